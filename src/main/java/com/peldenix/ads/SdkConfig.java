/*
 * Holds the app id, key, Application and enabled flag in volatile fields, so writes from one
 * thread are visible to others.
 */
package com.peldenix.ads;

import android.app.Application;

public final class SdkConfig {
    public volatile String appId;
    public volatile String appKey;
    public volatile Application application;
    public volatile boolean enabled;

    /**
     * Checks application, then appId, then appKey, and throws IllegalArgumentException at the
     * first missing one; enabled is not checked.
     */
    public void validate() {
        if (application == null) {
            throw new IllegalArgumentException("Application cannot be null");
        }
        if (appId == null || appId.isEmpty()) {
            throw new IllegalArgumentException("AppId cannot be null or empty");
        }
        if (appKey == null || appKey.isEmpty()) {
            throw new IllegalArgumentException("AppKey cannot be null or empty");
        }
    }
}

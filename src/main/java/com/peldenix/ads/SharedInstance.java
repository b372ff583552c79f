/*
 * Holds a single RemoteConfig, created when the class loads and shared through a static final
 * field.
 */
package com.peldenix.ads;

public abstract class SharedInstance {
    public static final RemoteConfig instance = new RemoteConfig();
}

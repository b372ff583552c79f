/*
 * Holds an InterstitialAdManager so other objects can reach that manager through one reference.
 */
package com.peldenix.ads;

public final class LegacyBannerAdRef {
    public final InterstitialAdManager manager;

    public LegacyBannerAdRef(InterstitialAdManager manager) {
        this.manager = manager;
    }
}

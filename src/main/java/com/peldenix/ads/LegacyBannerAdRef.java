package com.peldenix.ads;

/**
 * Holds the InterstitialAdManager passed at construction, which never changes afterwards.
 */
public final class LegacyBannerAdRef {
    public final InterstitialAdManager legacyBannerAd;

    public LegacyBannerAdRef(InterstitialAdManager legacyBannerAd) {
        this.legacyBannerAd = legacyBannerAd;
    }
}

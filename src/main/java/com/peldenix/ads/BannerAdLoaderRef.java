/*
 * Holds a BannerAdLoader so BannerAdView can reach the loader's current item, placement and
 * listener.
 */
package com.peldenix.ads;

public final class BannerAdLoaderRef {
    public final BannerAdLoader loader;

    public BannerAdLoaderRef(BannerAdLoader loader) {
        this.loader = loader;
    }
}

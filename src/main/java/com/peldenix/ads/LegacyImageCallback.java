package com.peldenix.ads;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

/**
 * Sets the manager's loaded flag on the calling thread, then posts onAdLoaded, or onAdLoadFailed
 * with code -1, to the main thread. Nothing is posted without a listener.
 */
public final class LegacyImageCallback implements ImageLoadCallback {
    public final InterstitialAdManager legacyBannerAd;

    public LegacyImageCallback(InterstitialAdManager legacyBannerAd) {
        this.legacyBannerAd = legacyBannerAd;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        legacyBannerAd.loaded = true;
        if (legacyBannerAd.listener != null) {
            Handler mainHandler = new Handler(Looper.getMainLooper());
            mainHandler.post(() ->
                    legacyBannerAd.listener.onAdLoaded()
            );
        }
    }

    @Override
    public void onLoadFailed(String error) {
        legacyBannerAd.loaded = false;
        if (legacyBannerAd.listener != null) {
            Handler mainHandler = new Handler(Looper.getMainLooper());
            mainHandler.post(() ->
                    legacyBannerAd.listener.onAdLoadFailed(-1, error)
            );
        }
    }
}

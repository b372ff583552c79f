/*
 * Finishes a BannerAdLoader load once its image result arrives. It sets loaded, and if a listener
 * is set it posts to the main thread. On success it pushes the item into the view and then reports
 * success; on failure it reports the error with code -1.
 */
package com.peldenix.ads;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

public final class BannerImageCallback implements ImageLoadCallback {
    public final BannerAdLoader adLoader;

    public BannerImageCallback(BannerAdLoader adLoader) {
        this.adLoader = adLoader;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        // loaded is set before the listener check, so the flag reflects the result even when no
        // listener is attached.
        adLoader.loaded = true;
        if (adLoader.listener != null) {
            Handler mainHandler = new Handler(Looper.getMainLooper());
            mainHandler.post(() -> {
                if (adLoader.adView != null) {
                    adLoader.adView.setMadData(adLoader.adItem);
                }
                adLoader.listener.onAdLoaded();
            });
        }
    }

    @Override
    public void onLoadFailed(String error) {
        adLoader.loaded = false;
        if (adLoader.listener != null) {
            Handler mainHandler = new Handler(Looper.getMainLooper());
            mainHandler.post(() ->
                    adLoader.listener.onAdLoadFailed(-1, error)
            );
        }
    }
}

/*
 * Image-load callback for InterstitialAdManager. It records the result in the manager's loaded
 * flag and, if a listener is set, posts success or the error with code -1 to the main thread.
 * Unlike BannerImageCallback it updates no view.
 */
package com.peldenix.ads;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

public final class LegacyImageCallback implements ImageLoadCallback {
    public final InterstitialAdManager manager;

    public LegacyImageCallback(InterstitialAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        // Set before the listener check, so the flag holds the result even when nobody is
        // listening.
        manager.loaded = true;
        if (manager.listener != null) {
            Handler mainHandler = new Handler(Looper.getMainLooper());
            mainHandler.post(() ->
                    manager.listener.onAdLoaded()
            );
        }
    }

    @Override
    public void onLoadFailed(String error) {
        manager.loaded = false;
        if (manager.listener != null) {
            Handler mainHandler = new Handler(Looper.getMainLooper());
            mainHandler.post(() ->
                    manager.listener.onAdLoadFailed(-1, error)
            );
        }
    }
}

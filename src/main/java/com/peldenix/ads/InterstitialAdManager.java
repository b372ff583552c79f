/*
 * Loads and shows one interstitial ad for a placement. loadAd picks a random AdItem from the
 * shared config, queues a load report and starts fetching its image with a LegacyImageCallback
 * bound to this manager. show needs both the loaded flag and a current ad, and the showing flag
 * blocks a second dialog. The dialog it opens gets a LegacyBannerAdRef back to this manager, so
 * its close handler can reset showing and loaded. Failures in loadAd reach the listener on the
 * main looper, while the show callbacks run on the caller's thread.
 */
package com.peldenix.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.solsavel.unicorn.sdk.chc.data.AdInfo;
import com.solsavel.unicorn.sdk.chc.sdk.listener.OnMidasAdListener;

import java.util.ArrayList;

public final class InterstitialAdManager {
    public final String placementId;
    public boolean loaded = false;
    public boolean showing = false;
    public AdItem currentAd;
    public OnMidasAdListener listener;
    public InterstitialDialog dialog;

    /**
     * The context is only checked, never stored. The placement id is checked first, so if both are
     * null the placement id message is the one thrown.
     */
    public InterstitialAdManager(Context context, String placementId) {
        if (placementId == null || placementId.isEmpty()) {
            throw new IllegalArgumentException("PlacementId cannot be null or empty");
        }
        if (context == null) {
            throw new IllegalArgumentException("Context cannot be null");
        }
        this.placementId = placementId;
    }

    public final void loadAdInBackground() {
        // Runs loadAd on the shared pool executor, which is why its failure callback is posted
        // back to the main looper.
        ThreadPoolManager.getInstance().executor.execute(this::loadAd);
    }

    public final void loadAd() {
        try {
            // Pick a random ad from the current config, if any
            AdConfig config = SharedInstance.instance.getAdConfig();
            AdItem picked;
            if (config != null && config.hasItems()) {
                ArrayList ads = config.items;
                if (ads != null && !ads.isEmpty()) {
                    // Math.random() is below 1, so the index is always in range; with 4 items,
                    // 0.73 × 4 = 2.92 truncates to index 2.
                    int index = (int) (Math.random() * config.items.size());
                    picked = (AdItem) config.items.get(index);
                } else {
                    picked = null;
                }
            } else {
                picked = null;
            }
            this.currentAd = picked;
            if (this.currentAd == null) {
                // Throwing here sends the no-data case through the same catch as any other load
                // failure, so the listener gets "Failed to load ad data: No ad data available".
                throw new Exception("No ad data available");
            }
            // Load report; the show report uses the same arguments except 3 in place of 2, and
            // dialog clicks use 4.
            AdReportUtils.reportEventQueued(ApiEndpoints.EVENT_URL, 2, 3, this.currentAd.id, this.placementId, 0.0f, 0.0f, new NoOpRequestCallbackB());
            ArrayList images = this.currentAd.images;
            // The first image's label takes priority over imageUrl. The dialog uses the same rule
            // to pick what it displays.
            ImageLoader.getInstance().loadImage(images != null && images.size() > 0
                    ? ((ImageSpec) this.currentAd.images.get(0)).label : this.currentAd.imageUrl, new LegacyImageCallback(this));
        } catch (Exception e) {
            e.getMessage();
            this.loaded = false;
            if (this.listener != null) {
                new Handler(Looper.getMainLooper()).post(() -> {
                    listener.onAdLoadFailed(-1, "Failed to load ad data: " + e.getMessage());
                });
            }
        }
    }

    public final void show(Activity activity) {
        // loaded is cleared on failure here and on close in the dialog; this class never sets it
        // to true.
        if (!this.loaded || this.currentAd == null) {
            if (this.listener != null) {
                this.listener.onAdShowFailed(-1, "Ad is not ready");
            }
            return;
        }
        // A second show while the dialog is open is ignored with no callback.
        if (this.showing) {
            return;
        }
        this.showing = true;
        if (this.listener != null) {
            try {
                // If building the mock AdInfo throws, the listener is still told the ad was shown,
                // with null instead of info.
                this.listener.onAdShown(AdInfo.createMockAdInfo(AdInfo.AdFormat.INTERSTITIAL));
            } catch (Exception e) {
                e.getMessage();
                this.listener.onAdShown(null);
            }
        }
        if (this.currentAd != null) {
            this.dialog = new InterstitialDialog(activity, this.currentAd, new LegacyBannerAdRef(this));
            this.dialog.dialog.show();
            AdReportUtils.reportEventQueued(ApiEndpoints.EVENT_URL, 3, 3, this.currentAd.id, this.placementId, 0.0f, 0.0f, new NoOpRequestCallbackB());
            // The show report and the daily quota update happen only after the dialog is on
            // screen.
            AdManager2.getInstance().persistDailyQuota(3);
        }
    }
}

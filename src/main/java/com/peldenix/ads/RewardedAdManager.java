/*
 * Loads and shows one rewarded video ad for a placement. loadAd takes a random ad from AdPicker,
 * queues a load report and, if the ad has video slots, marks it loaded and caches the first slot's
 * video before telling the listener on the main looper. isReady and show need loaded, a current ad
 * and at least one slot. show then opens a CustomRewardedVideoDialog wired to a
 * RewardedDialogListener, which later clears showing and loaded when the dialog closes.
 */
package com.peldenix.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.solsavel.unicorn.sdk.chc.data.AdInfo;
import com.solsavel.unicorn.sdk.chc.sdk.listener.OnMidasRewardedVideoAdListener;

import java.util.ArrayList;

public final class RewardedAdManager {
    public final String placementId;
    public boolean loaded = false;
    public boolean showing = false;
    public AdItem currentAd;
    public OnMidasRewardedVideoAdListener listener;
    public CustomRewardedVideoDialog dialog;

    /**
     * Same checks as the interstitial manager: the placement id is validated before the context,
     * and the context is not kept.
     */
    public RewardedAdManager(Context context, String placementId) {
        if(placementId != null && !placementId.isEmpty()) {
            if(context == null) {
                throw new IllegalArgumentException("Context cannot be null");
            } else {
                this.placementId = placementId;
            }
        } else {
            throw new IllegalArgumentException("PlacementId cannot be null or empty");
        }
    }

    /**
     * Both flags and a non-empty slot list are needed, because show plays slot 0's video.
     */
    public final boolean isReady() {
        if(loaded && currentAd != null) {
            ArrayList slots = currentAd.slots;
            return slots != null && !slots.isEmpty();
        } else {
            return false;
        }
    }

    public final void loadAdInBackground() {
        ThreadPoolManager.getInstance().executor.execute(this::loadAd);
    }

    public final void loadAd() {
        try {
            currentAd = AdPicker.pickRandomAd();
            // The load report is queued before the slot check, so it is sent even when the ad
            // turns out to have no slots.
            AdReportUtils.reportEventQueued(ApiEndpoints.EVENT_URL, 2, 2, currentAd.id, placementId, 0.0f, 0.0f, new EmptyAdEventCallback());
            if(currentAd == null || currentAd.slots == null || currentAd.slots.isEmpty()) {
                loaded = false;
                if(listener != null) {
                    new Handler(Looper.getMainLooper()).post(() -> {
                        listener.onAdLoadFailed(-1, "No ad data available");
                    });
                }
            } else {
                loaded = true;
                // The video for slot 0 is cached right away so it is fetched before show is
                // called.
                VideoMemoryCache.getInstance().cacheVideo(((AdSlotInfo) currentAd.slots.get(0)).label);
                if(listener != null) {
                    new Handler(Looper.getMainLooper()).post(() -> {
                        listener.onAdLoaded();
                    });
                }
            }
        } catch (Exception e) {
            e.getMessage();
            loaded = false;
            if(listener != null) {
                new Handler(Looper.getMainLooper()).post(() -> {
                    listener.onAdLoadFailed(-1, "Failed to load ad data");
                });
            }
        }
    }

    public final void show(Activity activity) {
        // A null or finishing activity fails fast with "Invalid activity" before readiness is
        // checked.
        if(activity != null && !activity.isFinishing()) {
            if(!isReady()) {
                if(listener != null) {
                    listener.onAdShowFailed(-1, "Ad is not ready");
                }

            } else if(!showing) {
                showing = true;
                if(listener != null) {
                    try {
                        listener.onAdShown(AdInfo.createMockAdInfo(AdInfo.AdFormat.REWARDED));
                    } catch (Exception e) {
                        e.getMessage();
                        listener.onAdShown(null);
                    }
                }

                if(currentAd != null) {
                    dialog = new CustomRewardedVideoDialog(activity, currentAd, new RewardedDialogListener(this));
                    // The window setup and countdown run after the dialog is shown, then the show
                    // report and the daily quota update follow.
                    dialog.dialog.show();
                    dialog.setupWindow();
                    dialog.startCountdown();
                    AdReportUtils.reportEventQueued(ApiEndpoints.EVENT_URL, 3, 2, currentAd.id, placementId, 0.0f, 0.0f, new EmptyAdEventCallback());
                    AdManager2.getInstance().persistDailyQuota(2);
                }
            }
        } else {
            if(listener != null) {
                listener.onAdShowFailed(-1, "Invalid activity");
            }
        }
    }
}

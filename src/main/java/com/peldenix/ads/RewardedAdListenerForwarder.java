/*
 * Receives a rewarded video ad's callbacks and passes each one to the wrapper's listener, skipping
 * it when the listener is null. A load failure is the only case handled differently. When the
 * manager's strategy for 2 is LoadStrategy.CONFIG, the failure is not reported. Instead, the
 * wrapper's current ad is replaced with a new RewardedAdManager for the same context and
 * placement, and that ad is loaded. The wrapper is shared state: this class reads its listener,
 * manager, context and placementId, and writes currentAd and loadingFallback.
 */
package com.peldenix.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxReward;
import com.solsavel.unicorn.sdk.chc.adapter.sdk.rewarded.APLRewardedVideoAd;
import com.solsavel.unicorn.sdk.chc.sdk.MidasAd;
import com.solsavel.unicorn.sdk.chc.sdk.listener.OnMidasAdListener;
import com.solsavel.unicorn.sdk.chc.sdk.listener.OnMidasRewardedVideoAdListener;

/**
 * 激励视频广告监听器转发器
 */
public final class RewardedAdListenerForwarder implements OnMidasRewardedVideoAdListener {

    public final RewardedAdWrapper wrapper;

    public RewardedAdListenerForwarder(RewardedAdWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void onAdLoaded() {
        if (wrapper.listener != null) {
            wrapper.listener.onAdLoaded();
        }
    }

    @Override
    public void onAdLoadFailed(int errorCode, String errorMessage) {
        // For any strategy other than CONFIG, the failure goes straight to the listener with the
        // original code and message.
        if (wrapper.manager.getStrategy(2) != LoadStrategy.CONFIG) {
            if (wrapper.listener != null) {
                wrapper.listener.onAdLoadFailed(errorCode, errorMessage);
            }
            return;
        }
        // 备用广告已在加载中，不再回调
        if (wrapper.loadingFallback) {
            return;
        }

        // The flag is set before the swap so that a failure arriving during the swap returns at
        // the check above; the finally block clears it on every exit, whether the swap succeeded
        // or not.
        wrapper.loadingFallback = true;
        try {
            // The old ad is destroyed before it is replaced, but only when it is an
            // APLRewardedVideoAd.
            if (wrapper.currentAd instanceof APLRewardedVideoAd) {
                ((APLRewardedVideoAd) wrapper.currentAd).destroy();
            }
            RewardedAdManager fallbackAd = new RewardedAdManager(wrapper.context, wrapper.placementId);
            // The replacement reports to the same listener, so its load result reaches the caller
            // as if it came from the original ad.
            fallbackAd.listener = wrapper.listener;
            wrapper.currentAd = fallbackAd;
            // When the SDK is not initialized, no load starts and the listener receives code -1.
            if (MidasAd.isInitialized()) {
                fallbackAd.loaded = false;
                fallbackAd.loadAdInBackground();
            } else {
                OnMidasAdListener l = fallbackAd.listener;
                if (l != null) {
                    l.onAdLoadFailed(-1, "SDK not initialized");
                }
            }
        } catch (Exception exception) {
            exception.getMessage();
            // Errors during the swap are reported as code -1, with the exception message added to
            // the text.
            if (wrapper.listener != null) {
                wrapper.listener.onAdLoadFailed(-1, "Fallback failed: " + exception.getMessage());
            }
        } finally {
            wrapper.loadingFallback = false;
        }
    }

    @Override
    public void onAdShown(MaxAd ad) {
        if (wrapper.listener != null) {
            wrapper.listener.onAdShown(ad);
        }
    }

    @Override
    public void onAdShowFailed(int errorCode, String errorMessage) {
        if (wrapper.listener != null) {
            wrapper.listener.onAdShowFailed(errorCode, errorMessage);
        }
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        if (wrapper.listener != null) {
            wrapper.listener.onAdClicked(ad);
        }
    }

    @Override
    public void onAdClosed(MaxAd ad) {
        if (wrapper.listener != null) {
            wrapper.listener.onAdClosed(ad);
        }
    }

    @Override
    public void onVideoStart() {
        if (wrapper.listener != null) {
            wrapper.listener.onVideoStart();
        }
    }

    @Override
    public void onVideoEnd() {
        if (wrapper.listener != null) {
            wrapper.listener.onVideoEnd();
        }
    }

    @Override
    public void onRewarded(MaxAd ad, MaxReward reward) {
        if (wrapper.listener != null) {
            wrapper.listener.onRewarded(ad, reward);
        }
    }
}

/*
 * Relays each callback from an APLBannerAd to the holder's listener, skipping it when that
 * listener is null. Load failure is handled differently when getStrategy(1) returns CONFIG. The
 * failed ad is destroyed, a new BannerAdLoader becomes the holder's current ad with the same
 * listener, and an async load starts. The caller then hears the fallback's outcome instead of the
 * original error. Under any other strategy the original error passes straight through.
 */
package com.peldenix.ads;

import com.applovin.mediation.MaxAd;
import com.solsavel.unicorn.sdk.chc.adapter.sdk.banner.APLBannerAd;
import com.solsavel.unicorn.sdk.chc.sdk.MidasAd;
import com.solsavel.unicorn.sdk.chc.sdk.listener.OnMidasAdListener;
import com.solsavel.unicorn.sdk.chc.sdk.listener.OnMidasBannerAdListener;

public final class ForwardingBannerListener implements OnMidasBannerAdListener {
    public final BannerAdHolder owner;

    public ForwardingBannerListener(BannerAdHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onAdLoaded() {
        if (owner.listener != null) {
            owner.listener.onAdLoaded();
        }
    }

    @Override
    public void onAdLoadFailed(int errorCode, String errorMessage) {
        AdManager2 manager = owner.manager;

        if (manager.getStrategy(1) == LoadStrategy.CONFIG) {
            // A failure callback that arrives while fallingBack is true is ignored under CONFIG;
            // finally clears the flag so a later failure can fall back again.
            if (!owner.fallingBack) {
                owner.fallingBack = true;
                try {
                    if (owner.currentAd instanceof APLBannerAd) {
                        ((APLBannerAd) owner.currentAd).destroy();
                    }
                    BannerAdLoader fallback = new BannerAdLoader(owner.context, owner.placementId);
                    fallback.listener = owner.listener;
                    owner.currentAd = fallback;

                    // Without SDK initialization the fallback is not loaded, and the listener gets
                    // an immediate failure with code -1 on the calling thread.
                    if (!MidasAd.isInitialized()) {
                        OnMidasAdListener l = fallback.listener;
                        if (l != null) {
                            l.onAdLoadFailed(-1, "SDK not initialized");
                        }
                    } else {
                        fallback.loaded = false;
                        fallback.loadAdAsync();
                    }
                } catch (Exception e) {
                    e.getMessage();
                    OnMidasAdListener l = owner.listener;
                    if (l != null) {
                        l.onAdLoadFailed(-1, "Fallback failed: " + e.getMessage());
                    }
                } finally {
                    // Cleared once setup returns, not when the async fallback load finishes.
                    owner.fallingBack = false;
                }
            }
        } else {
            OnMidasAdListener l = owner.listener;
            if (l != null) {
                l.onAdLoadFailed(errorCode, errorMessage);
            }
        }
    }

    @Override
    public void onAdShown(MaxAd ad) {
        OnMidasAdListener l = owner.listener;
        if (l != null) {
            l.onAdShown(ad);
        }
    }

    @Override
    public void onAdClosed(MaxAd ad) {
        OnMidasAdListener l = owner.listener;
        if (l != null) {
            l.onAdClosed(ad);
        }
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        OnMidasAdListener l = owner.listener;
        if (l != null) {
            l.onAdClicked(ad);
        }
    }

    @Override
    public void onAdShowFailed(int errorCode, String errorMessage) {
        OnMidasAdListener l = owner.listener;
        if (l != null) {
            l.onAdShowFailed(errorCode, errorMessage);
        }
    }

    @Override
    public void onBannerAutoRefreshed(MaxAd ad) {
        OnMidasBannerAdListener l = owner.listener;
        if (l != null) {
            l.onBannerAutoRefreshed(ad);
        }
    }

    @Override
    public void onBannerAutoRefreshFail(int errorCode, String errorMessage) {
        OnMidasBannerAdListener l = owner.listener;
        if (l != null) {
            l.onBannerAutoRefreshFail(errorCode, errorMessage);
        }
    }
}

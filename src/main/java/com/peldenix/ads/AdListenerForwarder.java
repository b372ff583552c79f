/*
 * Relays ad events from the ad SDK listener to the listener held by an InterstitialAdWrapper, and
 * skips each event when that listener is null. Load failures are the one case handled differently.
 * When the owner's manager returns LoadStrategy.CONFIG from getStrategy(3), a failure destroys the
 * current ad if it is an APLInterstitialAd, swaps in a new InterstitialAdManager for the same
 * context and placement, and loads that instead of passing the failure on. The forwarder reads and
 * writes the owner's fields directly, so both objects share that state.
 */
package com.peldenix.ads;

import com.applovin.mediation.MaxAd;
import com.solsavel.unicorn.sdk.chc.adapter.sdk.interstitial.APLInterstitialAd;
import com.solsavel.unicorn.sdk.chc.sdk.MidasAd;
import com.solsavel.unicorn.sdk.chc.sdk.listener.OnMidasAdListener;

public final class AdListenerForwarder implements OnMidasAdListener {

    public final InterstitialAdWrapper owner;

    public AdListenerForwarder(InterstitialAdWrapper owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdLoaded() {
        if (owner.listener != null) owner.listener.onAdLoaded();
    }

    @Override
    public final void onAdClosed(MaxAd ad) {
        if (owner.listener != null) owner.listener.onAdClosed(ad);
    }

    @Override
    public final void onAdLoadFailed(int code, String msg) {

        if (owner.manager.getStrategy(3) == LoadStrategy.CONFIG) {
            // loadingFallback blocks a nested fallback while this one is being set up. The finally
            // block clears it, so a later failure can trigger another fallback.
            if (!owner.loadingFallback) {
                owner.loadingFallback = true;
                try {
                    if (owner.currentAd instanceof com.solsavel.unicorn.sdk.chc.adapter.sdk.interstitial.APLInterstitialAd) {
                        ((APLInterstitialAd) owner.currentAd).destroy();
                    }

                    // The new manager takes over the owner's listener, so its own load results
                    // reach the same caller as before.
                    InterstitialAdManager fallback = new InterstitialAdManager(owner.context, owner.placementId);
                    fallback.listener = owner.listener;
                    owner.currentAd = fallback;

                    if (!MidasAd.isInitialized()) {
                        if (fallback.listener != null) {
                            fallback.listener.onAdLoadFailed(-1, "SDK not initialized");
                        }
                    } else {
                        fallback.loaded = false;
                        fallback.loadAd();
                    }

                } catch (Exception e) {
                    if (owner.listener != null) {
                        owner.listener.onAdLoadFailed(-1, "Fallback failed: " + e.getMessage());
                    }
                } finally {
                    owner.loadingFallback = false;
                }
            }
        } else {
            // Under any other strategy the SDK's code and message reach the listener unchanged.
            if (owner.listener != null) owner.listener.onAdLoadFailed(code, msg);
        }
    }

    @Override
    public final void onAdShown(MaxAd ad) {
        if (owner.listener != null) owner.listener.onAdShown(ad);
    }

    @Override
    public final void onAdClicked(MaxAd ad) {
        if (owner.listener != null) owner.listener.onAdClicked(ad);
    }

    @Override
    public final void onAdShowFailed(int code, String msg) {
        if (owner.listener != null) owner.listener.onAdShowFailed(code, msg);
    }
}

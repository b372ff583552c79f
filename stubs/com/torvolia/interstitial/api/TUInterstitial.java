package com.torvolia.interstitial.api;

import android.app.Activity;
import android.content.Context;

import com.torvolia.core.api.StandInAd;

/**
 * Stand-in for com.torvolia.interstitial.api.TUInterstitial of the outside ad SDK (not served by
 * any registry), with only the members com.torvolia.debug calls. load reports loaded; show reports
 * shown, then closed, and draws nothing.
 */
public class TUInterstitial extends StandInAd<TUInterstitialExListener> {

    public TUInterstitial(Context context, String placementId) {
        super(placementId, null);
    }

    public void load() {
        fill((listener, none) -> listener.onInterstitialAdLoaded());
    }

    public void show(Activity activity) {
        useUp((listener, adInfo) -> {
            listener.onInterstitialAdShow(adInfo);
            listener.onInterstitialAdClose(adInfo);
        });
    }
}

package com.torvolia.interstitial.api;

import android.app.Activity;
import android.content.Context;

import com.torvolia.core.api.StandInAdState;
import com.torvolia.core.api.TUAdInfo;
import com.torvolia.core.api.TUAdSourceStatusListener;
import com.torvolia.core.api.TUAdStatusInfo;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for com.torvolia.interstitial.api.TUInterstitial of the outside ad SDK (not served by
 * any registry), with only the members com.torvolia.debug calls. load reports loaded; show reports
 * shown, then closed, and draws nothing.
 */
public class TUInterstitial {
    private final StandInAdState state;
    private TUInterstitialExListener listener;

    public TUInterstitial(Context context, String placementId) {
        this.state = new StandInAdState(placementId);
    }

    public void setAdListener(TUInterstitialExListener listener) {
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        state.setLocalExtra(localExtra);
    }

    public void setAdSourceStatusListener(TUAdSourceStatusListener listener) {
        state.setAdSourceStatusListener(listener);
    }

    public void load() {
        state.post(() -> {
            state.setLoaded(true);
            if (listener != null) {
                listener.onInterstitialAdLoaded();
            }
        });
    }

    public boolean isAdReady() {
        return state.isLoaded();
    }

    public TUAdStatusInfo checkAdStatus() {
        return state.status();
    }

    public List<TUAdInfo> checkValidAdCaches() {
        return state.validAdCaches();
    }

    public void show(Activity activity) {
        if (!state.isLoaded()) {
            return;
        }
        TUAdInfo adInfo = state.adInfo();
        state.setLoaded(false);
        state.post(() -> {
            if (listener != null) {
                listener.onInterstitialAdShow(adInfo);
                listener.onInterstitialAdClose(adInfo);
            }
        });
    }
}

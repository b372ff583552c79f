package com.torvolia.rewardvideo.api;

import android.app.Activity;
import android.content.Context;

import com.torvolia.core.api.StandInAdState;
import com.torvolia.core.api.TUAdInfo;
import com.torvolia.core.api.TUAdSourceStatusListener;
import com.torvolia.core.api.TUAdStatusInfo;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for com.torvolia.rewardvideo.api.TURewardVideoAd of the outside ad SDK (not served by
 * any registry), with only the members com.torvolia.debug calls. load reports loaded; show reports
 * play start and end, the reward, then closed, and draws nothing.
 */
public class TURewardVideoAd {
    private final StandInAdState state;
    private TURewardVideoExListener listener;

    public TURewardVideoAd(Context context, String placementId) {
        this.state = new StandInAdState(placementId);
    }

    public void setAdListener(TURewardVideoExListener listener) {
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
                listener.onRewardedVideoAdLoaded();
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
                listener.onRewardedVideoAdPlayStart(adInfo);
                listener.onRewardedVideoAdPlayEnd(adInfo);
                listener.onReward(adInfo);
                listener.onRewardedVideoAdClosed(adInfo);
            }
        });
    }
}

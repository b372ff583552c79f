package com.torvolia.rewardvideo.api;

import android.app.Activity;
import android.content.Context;

import com.torvolia.core.api.StandInAd;

/**
 * Stand-in for com.torvolia.rewardvideo.api.TURewardVideoAd of the outside ad SDK (not served by
 * any registry), with only the members com.torvolia.debug calls. load reports loaded; show reports
 * play start and end, the reward, then closed, and draws nothing.
 */
public class TURewardVideoAd extends StandInAd<TURewardVideoExListener> {

    public TURewardVideoAd(Context context, String placementId) {
        super(placementId, null);
    }

    public void load() {
        fill((listener, none) -> listener.onRewardedVideoAdLoaded());
    }

    public void show(Activity activity) {
        useUp((listener, adInfo) -> {
            listener.onRewardedVideoAdPlayStart(adInfo);
            listener.onRewardedVideoAdPlayEnd(adInfo);
            listener.onReward(adInfo);
            listener.onRewardedVideoAdClosed(adInfo);
        });
    }
}

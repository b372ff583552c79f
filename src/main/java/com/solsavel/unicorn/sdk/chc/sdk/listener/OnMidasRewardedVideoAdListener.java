/*
 * Adds rewarded-video events to the general ad callbacks: playback start and end, and the reward
 * granted with its MaxAd.
 */
package com.solsavel.unicorn.sdk.chc.sdk.listener;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxReward;

public interface OnMidasRewardedVideoAdListener extends OnMidasAdListener {

    void onVideoStart();

    void onVideoEnd();

    /**
     * 激励视频广告奖励
     */
    void onRewarded(MaxAd maxAd, MaxReward maxReward);
}

/*
 * Groups a rewarded video ad with its context, placement id, listener and manager. The field ad
 * keeps the ad that was passed in. currentAd starts as the same object, and
 * RewardedAdListenerForwarder swaps it for a RewardedAdManager after a load failure under the
 * CONFIG strategy. For an APLRewardedVideoAd, the constructor attaches that forwarder, so its
 * callbacks reach this wrapper's listener.
 */
package com.peldenix.ads;

import android.content.Context;

import com.solsavel.unicorn.sdk.chc.adapter.sdk.rewarded.APLRewardedVideoAd;
import com.solsavel.unicorn.sdk.chc.sdk.listener.OnMidasRewardedVideoAdListener;

/**
 * 激励视频广告包装类
 */
public final class RewardedAdWrapper {

    /** 当前广告实例 */
    public Object currentAd;

    /** 初始广告实例 */
    public final Object ad;

    /** 应用上下文 */
    public final Context context;

    /** 广告位ID */
    public final String placementId;

    /** 广告监听器 */
    public final OnMidasRewardedVideoAdListener listener;

    /** 广告管理器 */
    public final AdManager2 manager;

    /** 备用广告加载中标志 */
    public boolean loadingFallback = false;

    public RewardedAdWrapper(Object ad, Context context, String placementId,
                              OnMidasRewardedVideoAdListener listener, AdManager2 manager) {
        this.ad = ad;
        this.context = context;
        this.placementId = placementId;
        this.listener = listener;
        this.manager = manager;
        this.currentAd = ad;
        if (ad instanceof APLRewardedVideoAd) {
            ((APLRewardedVideoAd) ad).setAdListener(new RewardedAdListenerForwarder(this));
        }
    }
}

/*
 * Groups an interstitial ad with the context, placement id, listener and manager needed to act on
 * it. The field ad keeps the ad that was passed in, while currentAd starts as the same object and
 * can be reassigned. loadingFallback starts false. When the ad is an APLInterstitialAd, the
 * constructor registers an AdListenerForwarder built with this wrapper, so the ad's callbacks go
 * to code that can read these fields.
 */
package com.peldenix.ads;

import android.content.Context;

import com.solsavel.unicorn.sdk.chc.adapter.sdk.interstitial.APLInterstitialAd;
import com.solsavel.unicorn.sdk.chc.sdk.listener.OnMidasAdListener;

/**
 * 插屏广告包装类
 */
public final class InterstitialAdWrapper {

    /** 当前广告实例 */
    public Object currentAd;

    /** 初始广告实例 */
    public final Object ad;

    /** 应用上下文 */
    public final Context context;

    /** 广告位ID */
    public final String placementId;

    /** 广告监听器 */
    public final OnMidasAdListener listener;

    /** 广告管理器 */
    public final AdManager2 manager;

    /** 备用广告加载中标志 */
    public boolean loadingFallback = false;

    public InterstitialAdWrapper(Object ad, Context context, String placementId,
                                  OnMidasAdListener listener, AdManager2 manager) {
        this.ad = ad;
        this.context = context;
        this.placementId = placementId;
        this.listener = listener;
        this.manager = manager;
        this.currentAd = ad;
        // 设置广告回调转发
        if (ad instanceof APLInterstitialAd) {
            ((APLInterstitialAd) ad).setAdListener(new AdListenerForwarder(this));
        }
    }
}

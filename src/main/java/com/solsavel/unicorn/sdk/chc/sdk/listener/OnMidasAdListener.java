/*
 * Callback contract for one ad's lifecycle: load success or failure, then show, click and close.
 * Events with an ad instance pass its MaxAd, and failures pass a code and message.
 */
package com.solsavel.unicorn.sdk.chc.sdk.listener;

import com.applovin.mediation.MaxAd;

public interface OnMidasAdListener {

    /**
     * 广告点击
     */
    void onAdClicked(MaxAd maxAd);

    /**
     * 广告关闭
     */
    void onAdClosed(MaxAd maxAd);

    /**
     * 广告加载失败
     */
    void onAdLoadFailed(int responseCode, String errorMsg);

    /**
     * 广告加载完成 （可以执行展示广告）
     */
    void onAdLoaded();

    /**
     * 广告展示失败
     */
    void onAdShowFailed(int responseCode, String errorMsg);

    /**
     * 广告展示中
     */
    void onAdShown(MaxAd maxAd);
}

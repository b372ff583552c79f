/*
 * Adds two banner events to the general ad callbacks: auto-refresh success with the new MaxAd, or
 * failure with a code.
 */
package com.solsavel.unicorn.sdk.chc.sdk.listener;

import com.applovin.mediation.MaxAd;

public interface OnMidasBannerAdListener extends OnMidasAdListener {

    /**
     * banner广告自动刷新失败
     */
    void onBannerAutoRefreshFail(int errorCode, String errorMessage);

    /**
     * banner广告自动刷新成功
     */
    void onBannerAutoRefreshed(MaxAd ad);
}

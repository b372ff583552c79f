package com.torvolia.interstitial.api;

import android.content.Context;

import com.torvolia.core.api.AdError;
import com.torvolia.core.api.TUAdInfo;
import com.torvolia.core.api.TUNetworkConfirmInfo;

/**
 * Stand-in for com.torvolia.interstitial.api.TUInterstitialExListener of the outside ad SDK (not
 * served by any registry): the callbacks com.torvolia.debug implements.
 */
public interface TUInterstitialExListener {
    void onInterstitialAdLoaded();

    void onInterstitialAdLoadFail(AdError adError);

    void onInterstitialAdClicked(TUAdInfo adInfo);

    void onInterstitialAdShow(TUAdInfo adInfo);

    void onInterstitialAdClose(TUAdInfo adInfo);

    void onInterstitialAdVideoStart(TUAdInfo adInfo);

    void onInterstitialAdVideoEnd(TUAdInfo adInfo);

    void onInterstitialAdVideoError(AdError adError);

    void onDeeplinkCallback(TUAdInfo adInfo, boolean isSuccess);

    void onDownloadConfirm(Context context, TUAdInfo adInfo, TUNetworkConfirmInfo networkConfirmInfo);
}

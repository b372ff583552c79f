package com.torvolia.nativead.api;

import com.torvolia.core.api.TUAdInfo;

/**
 * Stand-in for com.torvolia.nativead.api.TUNativeEventExListener of the outside ad SDK (not served
 * by any registry): the event callbacks com.torvolia.debug implements.
 */
public interface TUNativeEventExListener {
    void onAdImpressed(TUNativeAdView view, TUAdInfo adInfo);

    void onAdClicked(TUNativeAdView view, TUAdInfo adInfo);

    void onAdVideoStart(TUNativeAdView view);

    void onAdVideoEnd(TUNativeAdView view);

    void onAdVideoProgress(TUNativeAdView view, int progress);

    void onDeeplinkCallback(TUNativeAdView view, TUAdInfo adInfo, boolean isSuccess);
}

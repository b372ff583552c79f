package com.torvolia.core.api;

/**
 * Stand-in for com.torvolia.core.api.TUAdSourceStatusListener of the outside ad SDK (not served by
 * any registry): the callbacks com.torvolia.debug implements. The stand-in ads accept such a
 * listener and never call it.
 */
public interface TUAdSourceStatusListener {
    void onAdSourceBiddingAttempt(TUAdInfo adInfo);

    void onAdSourceBiddingFilled(TUAdInfo adInfo);

    void onAdSourceBiddingFail(TUAdInfo adInfo, AdError adError);

    void onAdSourceAttempt(TUAdInfo adInfo);

    void onAdSourceLoadFilled(TUAdInfo adInfo);

    void onAdSourceLoadFail(TUAdInfo adInfo, AdError adError);
}

package com.torvolia.nativead.api;

import com.torvolia.core.api.TUAdInfo;

/**
 * Stand-in for com.torvolia.nativead.api.TUNativeDislikeListener of the outside ad SDK (not served
 * by any registry): the close-button callback com.torvolia.debug implements.
 */
public interface TUNativeDislikeListener {
    void onAdCloseButtonClick(TUNativeAdView view, TUAdInfo adInfo);
}

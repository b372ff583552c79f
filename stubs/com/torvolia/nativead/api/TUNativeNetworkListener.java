package com.torvolia.nativead.api;

import com.torvolia.core.api.AdError;

/**
 * Stand-in for com.torvolia.nativead.api.TUNativeNetworkListener of the outside ad SDK (not served
 * by any registry): the load callbacks com.torvolia.debug implements.
 */
public interface TUNativeNetworkListener {
    void onNativeAdLoaded();

    void onNativeAdLoadFail(AdError adError);
}

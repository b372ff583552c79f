package com.torvolia.banner.api;

import android.content.Context;

import com.torvolia.core.api.AdError;
import com.torvolia.core.api.TUAdInfo;
import com.torvolia.core.api.TUNetworkConfirmInfo;

/**
 * Stand-in for com.torvolia.banner.api.TUBannerExListener of the outside ad SDK (not served by any
 * registry): the callbacks com.torvolia.debug implements.
 */
public interface TUBannerExListener {
    void onBannerLoaded();

    void onBannerFailed(AdError adError);

    void onBannerClicked(TUAdInfo adInfo);

    void onBannerShow(TUAdInfo adInfo);

    void onBannerClose(TUAdInfo adInfo);

    void onBannerAutoRefreshed(TUAdInfo adInfo);

    void onBannerAutoRefreshFail(AdError adError);

    void onDownloadConfirm(Context context, TUAdInfo adInfo, TUNetworkConfirmInfo networkConfirmInfo);

    void onDeeplinkCallback(boolean isRefresh, TUAdInfo adInfo, boolean isSuccess);
}

package com.torvolia.rewardvideo.api;

import android.content.Context;

import com.torvolia.core.api.AdError;
import com.torvolia.core.api.TUAdInfo;
import com.torvolia.core.api.TUNetworkConfirmInfo;

/**
 * Stand-in for com.torvolia.rewardvideo.api.TURewardVideoExListener of the outside ad SDK (not
 * served by any registry): the callbacks com.torvolia.debug implements.
 */
public interface TURewardVideoExListener {
    void onRewardedVideoAdLoaded();

    void onRewardedVideoAdFailed(AdError adError);

    void onRewardedVideoAdPlayStart(TUAdInfo adInfo);

    void onRewardedVideoAdPlayEnd(TUAdInfo adInfo);

    void onRewardedVideoAdPlayFailed(AdError adError, TUAdInfo adInfo);

    void onRewardedVideoAdClosed(TUAdInfo adInfo);

    void onRewardedVideoAdPlayClicked(TUAdInfo adInfo);

    void onReward(TUAdInfo adInfo);

    void onRewardFailed(TUAdInfo adInfo);

    void onRewardedVideoAdAgainPlayStart(TUAdInfo adInfo);

    void onRewardedVideoAdAgainPlayEnd(TUAdInfo adInfo);

    void onRewardedVideoAdAgainPlayFailed(AdError adError, TUAdInfo adInfo);

    void onRewardedVideoAdAgainPlayClicked(TUAdInfo adInfo);

    void onAgainReward(TUAdInfo adInfo);

    void onAgainRewardFailed(TUAdInfo adInfo);

    void onDeeplinkCallback(TUAdInfo adInfo, boolean isSuccess);

    void onDownloadConfirm(Context context, TUAdInfo adInfo, TUNetworkConfirmInfo networkConfirmInfo);
}

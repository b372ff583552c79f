/*
 * Holds one rewarded video ad for the withdraw task. It shows the ad on demand with callbacks, or
 * only when the ad is already loaded. nowShowRewardVideoAd installs a fresh listener, then either
 * shows at once or loads and sets isNowShow so that onAdLoaded shows the ad. destroy clears the
 * field, so the ad must be created again before it can load or show.
 */
package com.solsavel.unicorn.feature.withdraw;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxReward;
import com.solsavel.unicorn.resource.AdConfigConstants;
import com.solsavel.unicorn.sdk.chc.sdk.MidasRewardedVideo;
import com.solsavel.unicorn.sdk.chc.sdk.listener.OnMidasRewardedVideoAdListener;

public class WithdrawTaskAdManager {

    //激励视频
    private MidasRewardedVideo rewardedVideoAd;
    //是否立即展示
    boolean isNowShow = false;

    //*************激励视频*************//
    //初始化激励视频
    public void initRewardedVideoAd(Activity activity) {
        // Each call creates a new ad object for the given activity and the fixed rewarded
        // placement id.
        rewardedVideoAd = new MidasRewardedVideo(activity, AdConfigConstants.REWARDED_VIDEO_PLACEMENT_ID);
    }

    //加载激励视频
    public void loadRewardedVideoAd() {
        if (rewardedVideoAd != null)
            rewardedVideoAd.loadAd();
    }

    //激励视频是否已就绪
    public boolean isReady() {
        if (rewardedVideoAd != null)
            return rewardedVideoAd.isReady();
        return false;
    }

    //立即展示激励视频
    public void nowShowRewardVideoAd(Activity activity, OnRewardVideoListener listener) {
        // Cleared first so a pending request from an earlier call cannot cause a show before this
        // call decides whether to wait for a load.
        isNowShow = false;
        if (rewardedVideoAd == null)
            initRewardedVideoAd(activity);
        rewardedVideoAd.setAdListener(new OnMidasRewardedVideoAdListener() {
            // Kept per listener, so each call starts with no reward. onAdClosed reports whether
            // onRewarded fired during this show.
            boolean isReward = false;

            @Override
            public void onAdLoaded() {
                if (null != listener)
                    listener.onLoaded();
                if (isNowShow) {
                    // Shows only while a request is pending. Other loads still reach onLoaded but
                    // leave the ad unshown.
                    rewardedVideoAd.showAd(activity);
                    isNowShow = false;
                }
            }

            @Override
            public void onAdLoadFailed(int loadError, String error) {
                // A failed load ends this show request, so a later load does not show the ad.
                isNowShow = false;
                if (null != listener)
                    listener.onFailed(error);
            }


            @Override
            public void onAdClicked(MaxAd ad) {
            }

            @Override
            public void onAdShown(MaxAd ad) {
                if (null != listener)
                    listener.show();
            }

            @Override
            public void onAdShowFailed(int showError, String error) {
                if (null != listener)
                    listener.onFailed(error);
            }

            @Override
            public void onAdClosed(MaxAd ad) {
                if (null != listener)
                    listener.onClose(isReward);
            }


            @Override
            public void onRewarded(MaxAd ad, MaxReward reward) {
                isReward = true;
            }

            @Override
            public void onVideoStart() {
            }

            @Override
            public void onVideoEnd() {
            }

        });
        if (null != rewardedVideoAd && rewardedVideoAd.isReady()) {
            rewardedVideoAd.showAd(activity);
        } else {
            isNowShow = true;
            loadRewardedVideoAd();
        }
    }

    //展示激励视频
    public boolean showRewardedVideoAd(Activity activity) {
        // Sets no listener, so callbacks go to whatever listener nowShowRewardVideoAd installed
        // last, if any.
        if (null != rewardedVideoAd && rewardedVideoAd.isReady()) {
            rewardedVideoAd.showAd(activity);
            return true;
        }
        // A miss starts a load for a later attempt and returns false without waiting. A null ad is
        // neither created nor loaded.
        if (null != rewardedVideoAd)
            rewardedVideoAd.loadAd();
        return false;
    }

    //销毁广告
    public void destroy() {
        try {
            if (null != rewardedVideoAd) {
                rewardedVideoAd.destroy();
                // Clearing the field makes isReady return false and loadRewardedVideoAd do nothing
                // until initRewardedVideoAd or nowShowRewardVideoAd creates the ad again.
                rewardedVideoAd = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface OnRewardVideoListener {
        void onLoaded();
        void show();
        void onFailed(String error);
        void onClose(boolean isReward);
    }
}

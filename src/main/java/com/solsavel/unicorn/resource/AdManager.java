/*
 * Drives the Midas ad SDK for one rewarded video, one interstitial and one banner ad. initSDK
 * starts the SDK; its listener creates all three ads on the current activity and preloads only the
 * rewarded video. The load and show methods check that an ad exists and is ready before acting.
 * The listeners built by the create*Listener methods all forward events to the single
 * statusCallback field, so whichever call last set that field gets the events of every ad type.
 * nowShowRewardVideoAd swaps in its own rewarded listener and shows the ad as soon as it is ready,
 * while both showRewardedVideoAd overloads put the status listener back.
 */
package com.solsavel.unicorn.resource;

import android.app.Activity;
import android.app.Application;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxReward;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.solsavel.unicorn.core.base.BaseApplication;
import com.solsavel.unicorn.sdk.chc.sdk.MidasAd;
import com.solsavel.unicorn.sdk.chc.sdk.MidasBannerAd;
import com.solsavel.unicorn.sdk.chc.sdk.MidasInterstitialAd;
import com.solsavel.unicorn.sdk.chc.sdk.MidasRewardedVideo;
import com.solsavel.unicorn.sdk.chc.sdk.listener.OnMidasAdListener;
import com.solsavel.unicorn.sdk.chc.sdk.listener.OnMidasBannerAdListener;
import com.solsavel.unicorn.sdk.chc.sdk.listener.OnMidasInitializationListener;
import com.solsavel.unicorn.sdk.chc.sdk.listener.OnMidasRewardedVideoAdListener;

/**
 * 广告管理类
 * <p>
 * 负责初始化Midas SDK和广告的加载、展示
 * 支持横幅广告、插屏广告和激励视频广告
 */
public class AdManager {

    /**
     * Used for the log lines in the init failure path and the interstitial close event.
     */
    private static final String TAG = "AdDemoManager";


    // 广告状态更新回调
    public static int onAdLoaded = 1;
    /**
     * Codes 1 to 9 are the status values passed to StatusUpdateCallback.updateStatus. Each
     * listener method sends its own code with its name; for example, a show failure sends 4 with
     * "onAdShowFailed: " plus the error message.
     */
    public static int onAdLoadFailed = 2;
    public static int onAdShown = 3;
    public static int onAdShowFailed = 4;
    public static int onAdClicked = 5;
    public static int onAdClosed = 6;
    public static int onRewarded = 7;
    public static int onVideoStart = 8;
    public static int onVideoEnd = 9;


    // 横幅广告特有的回调
    public static int onBannerAutoRefreshed = 10;
    /**
     * Codes 10 and 11 come only from the banner listener's auto-refresh events.
     */
    public static int onBannerAutoRefreshFail = 11;

    // 广告状态回调
    private StatusUpdateCallback statusCallback;

    // 可用的广告实例
    private MidasInterstitialAd interstitialAd;

    /**
     * Set by loadBannerAd even when that call returns early. showBannerAd puts the banner view
     * into whatever container was stored last.
     */
    private LinearLayout bannerAdContainer;
    private MidasBannerAd bannerAd;

    /**
     * Replaced whenever initRewardedVideoAd runs, and its listener changes between the status
     * listener and the one built by nowShowRewardVideoAd.
     */
    private MidasRewardedVideo rewardedVideoAd;


    /**
     * 初始化Midas SDK
     *
     * @param application 应用程序实例
     * @return 初始化是否成功
     */
    public boolean initSDK(Application application) {
        try {
            // The listener runs later, so onSuccess and onFailed create the ads on the activity
            // that is current at callback time, not on the one current when initSDK was called.
            MidasAd.init(application, AdConfigConstants.APP_ID, AdConfigConstants.APP_KEY, false, new OnMidasInitializationListener() {
                @Override
                public void onSuccess() {
                    // Creates the rewarded, interstitial and banner ads on the current activity.
                    initAllAds(BaseApplication.Companion.getInstance().getCurrentActivity());
                    // Only the rewarded video is preloaded here. The interstitial and banner need
                    // loadInterstitialAd and loadBannerAd.
                    loadRewardedVideoAd();
                }

                // Ad creation does not wait for this callback; only onSuccess and onFailed create
                // the ads.
                @Override
                public void onSdkSuccess(AppLovinSdkConfiguration appLovinSdkConfiguration) {

                }

                @Override
                public void onFailed(Exception e) {
                    Log.e(TAG, "Midas SDK init failed", e);
                    // A failed init step still leaves the SDK started, so the ads are created and
                    // preloaded as on success; their loads report any failure through the listener.
                    initAllAds(BaseApplication.Companion.getInstance().getCurrentActivity());
                    loadRewardedVideoAd();
                }
            });
            // True only means MidasAd.init did not throw. The SDK reports success or failure later
            // through the listener; onFailed logs the error and creates the ads as onSuccess does.
            return true;
        } catch (Exception e) {
           // When init throws, no ads are created. Later load calls then do nothing and show calls
           // return false, except nowShowRewardVideoAd, which creates the rewarded ad itself.
           return false;
        }
    }


    /**
     * 创建所有类型的广告实例并设置监听器
     * 注意：在调用此方法前，必须确保MidasSDK已初始化
     */
    public void initAllAds(Activity activity) {
        // 创建激励视频广告
        initRewardedVideoAd(activity);

        // 创建插屏广告
        initInterstitialAd(activity);

        // 创建横幅广告
        initBannerAd(activity);
    }


    /**
     * 初始化横幅广告并设置监听器
     */
    private void initBannerAd(Activity activity) {
        // 创建横幅广告实例
        bannerAd = new MidasBannerAd(activity, AdConfigConstants.BANNER_PLACEMENT_ID);

        // 设置横幅广告监听器
        bannerAd.setAdListener(createBannerListener());

    }


    /**
     * 加载横幅广告
     *
     * @param container 展示横幅广告的容器
     */
    public void loadBannerAd(LinearLayout container, StatusUpdateCallback statusCallback) {
        // The container is stored before the null checks, so passing null replaces the previous
        // container and a later showBannerAd returns false.
        bannerAdContainer = container;
        if (bannerAd == null || bannerAdContainer == null) {
            return;
        }

        if (bannerAdContainer != null) {
            // The old banner is cleared and hidden while the new one loads. It becomes visible
            // again only when showBannerAd adds the view.
            bannerAdContainer.removeAllViews();
            bannerAdContainer.setVisibility(View.GONE);
        }

        // The callback is set only after the checks pass, so an early return keeps the previous
        // callback. Banner load events from this call go to the callback given here.
        this.statusCallback = statusCallback;
        // The size is set again before every load: 320 dp wide and 50 dp high.
        bannerAd.setBannerSizeDp(AdConfigConstants.BANNER_WIDTH_DP, AdConfigConstants.BANNER_HEIGHT_DP);

        // 加载广告
        bannerAd.loadAd();
    }

    /**
     * 展示横幅广告
     *
     * @return 是否成功展示广告
     */
    public boolean showBannerAd() {
        // When the banner is not ready, the container stays hidden as loadBannerAd left it, and no
        // new load is started.
        if (bannerAd == null || !bannerAd.isReady()) {
            return false;
        }

        if (bannerAdContainer == null) {
            return false;
        }

        // An exception from getting or adding the banner view becomes false. The container has
        // then already been emptied by removeAllViews.
        try {
            // 清除原有广告
            bannerAdContainer.removeAllViews();

            // 添加广告到界面
            bannerAdContainer.addView(bannerAd.getBannerView());
            bannerAdContainer.setVisibility(View.VISIBLE);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    //===================插屏广告=====================

    /**
     * 初始化插屏广告
     */
    private void initInterstitialAd(Activity activity) {
        // The interstitial is created with its status listener but does not load until
        // loadInterstitialAd is called.
        interstitialAd = new MidasInterstitialAd(activity, AdConfigConstants.INTERSTITIAL_PLACEMENT_ID);
        interstitialAd.setAdListener(createInterstitialListener());
    }

    /**
     * 加载插屏广告
     * 建议在调用showInterstitialAd前提前加载以提高用户体验
     */
    public void loadInterstitialAd() {
        // 确保广告已创建
        if (interstitialAd != null) {
            // A call made before the SDK listener has created the ad does nothing.
            interstitialAd.loadAd();
        }

    }

    /**
     * 显示插屏广告
     *
     * @param statusCallback 状态回调
     * @return 插屏广告是否准备好
     */
    public boolean showInterstitialAd(Activity activity, StatusUpdateCallback statusCallback) {
        // When the ad is not ready, this returns false without starting a load and without
        // changing statusCallback, so the caller has to call loadInterstitialAd first.
        if (interstitialAd == null || !interstitialAd.isReady()) {
            return false;
        }

        // 保存状态回调
        this.statusCallback = statusCallback;

        // 显示广告
        interstitialAd.showAd(activity);
        // True only means showAd was called. The outcome arrives later as onAdShown or
        // onAdShowFailed through statusCallback.
        return true;
    }

    // =================== 激励视频广告 ===================

    /**
     * 初始化激励视频广告
     */
    public void initRewardedVideoAd(Activity activity) {
        // 创建激励视频广告实例
        rewardedVideoAd = new MidasRewardedVideo(activity, AdConfigConstants.REWARDED_VIDEO_PLACEMENT_ID);
        // 设定监听器
        rewardedVideoAd.setAdListener(createRewardedVideoListener());
    }

    /**
     * This one field is read by the listeners of all three ad types, so the callback set here
     * receives rewarded, interstitial and banner events alike.
     */
    public void setStatusUpdateCallback(StatusUpdateCallback statusCallback) {
        this.statusCallback = statusCallback;
    }

    public void resetCallback() {
        // Until a new callback is set, every status listener event is dropped.
        this.statusCallback = null;
    }

    /**
     * 预加载视频广告
     * 建议在显示广告之前提前加载以提高用户体验
     */
    public void loadRewardedVideoAd() {
        // 确保广告已创建
        if (rewardedVideoAd != null) {
            // The load result goes to whichever listener the ad holds at that moment: either the
            // status listener or the one set by nowShowRewardVideoAd.
            rewardedVideoAd.loadAd();
        }
    }

    /**
     * Reports only on the rewarded video, not the interstitial or banner.
     */
    public boolean isReady() {
        if (rewardedVideoAd != null) {
            return rewardedVideoAd.isReady();
        }
        return false;
    }

    // 广告加载完成后是否立即展示
    boolean isNowShow = false;

    /**
     * 立即显示激励视频广告
     * @param activity
     * @param listener
     */
    public void nowShowRewardVideoAd(Activity activity, OnRewardVideoListener listener) {
        // The flag is cleared first. If the ad is ready, it is shown at once and the flag stays
        // false. Otherwise the flag is set to true and a load starts, and onAdLoaded shows the ad
        // and clears the flag.
        isNowShow = false;
        if (rewardedVideoAd == null) {
            // The ad is created on this activity when initSDK never created it. It gets the status
            // listener, which is replaced right below.
            initRewardedVideoAd(activity);
        }
        // From here on, statusCallback stops receiving rewarded video events until a
        // showRewardedVideoAd overload or initRewardedVideoAd sets the status listener again.
        rewardedVideoAd.setAdListener(new OnMidasRewardedVideoAdListener() {

            // Each call builds a new listener, so a reward earned in an earlier show does not
            // carry over into this one.
            boolean isReward = false;

            @Override
            public void onRewarded(@NonNull MaxAd ad, @NonNull MaxReward reward) {
                isReward = true;
            }

            @Override
            public void onAdLoaded() {
                // onLoaded fires for every load finished while this listener is set, including
                // loads started by loadRewardedVideoAd, even when isNowShow is false.
                if (listener != null) {
                    listener.onLoaded();
                }
                if (isNowShow) {
                    // The ad is shown on the activity passed to this call, even if the user has
                    // since left it.
                    rewardedVideoAd.showAd(activity);
                    isNowShow = false;
                }
            }

            @Override
            public void onAdLoadFailed(int errorCode, @NonNull String errorMessage) {
                isNowShow = false;
                if (listener != null) {
                    // Load failure disarms isNowShow, so a later successful load does not show
                    // the ad automatically.
                    listener.onFailed(errorMessage);
                }
            }

            @Override
            public void onAdShown(@NonNull MaxAd ad) {
                if (listener != null) {
                    listener.show();
                }
            }

            @Override
            public void onAdShowFailed(int errorCode, @NonNull String errorMessage) {
                // A show failure also reaches onFailed, so the caller gets the same method for
                // load and show failures.
                if (listener != null) {
                    listener.onFailed(errorMessage);
                }
            }

            @Override
            public void onAdClicked(@NonNull MaxAd ad) {

            }

            @Override
            public void onAdClosed(@NonNull MaxAd ad) {
                if (listener != null) {
                    // Reports whether onRewarded fired before the close. For example, a user who
                    // closes the video early gets onClose(false).
                    listener.onClose(isReward);
                }
            }

            @Override
            public void onVideoStart() {

            }

            @Override
            public void onVideoEnd() {

            }
        });
        // A ready ad is shown at once and no load is started.
        if (rewardedVideoAd != null && rewardedVideoAd.isReady()) {
            rewardedVideoAd.showAd(activity);
            return;
        }
        // The flag is set before the load starts so that the onAdLoaded callback sees it.
        isNowShow = true;
        loadRewardedVideoAd();
    }

    /**
     * 显示激励视频广告
     *
     * @param statusCallback 状态回调
     * @return 广告是否准备好 完全取决于rewardedVideoAd.isReady()，请在调用前先检查
     */
    public boolean showRewardedVideoAd(Activity activity, StatusUpdateCallback statusCallback) {
        if (rewardedVideoAd != null) {
            // An ad keeps the listener it was loaded with, so the forwarding listener that
            // nowShowRewardVideoAd replaced is put back before this call loads or shows.
            rewardedVideoAd.setAdListener(createRewardedVideoListener());
        }
        // 检查广告是否准备好
        if (rewardedVideoAd == null || !rewardedVideoAd.isReady()) {
            // When the ad is not ready, a load is started and false is returned. statusCallback is
            // not updated in this path, so the load result goes to the previously set callback.
            if (rewardedVideoAd != null) {
                rewardedVideoAd.loadAd();
            }
            return false;
        }
        // The callback is replaced only when the ad is actually about to be shown.
        this.statusCallback = statusCallback;

        rewardedVideoAd.showAd(activity);

        return true;
    }

    /**
     * 直接显示激励视频广告
     */
    public boolean showRewardedVideoAd(Activity activity) {
        if (rewardedVideoAd != null) {
            // Same steps as the overload above, but it keeps whatever statusCallback is already
            // set.
            rewardedVideoAd.setAdListener(createRewardedVideoListener());
        }
        if (rewardedVideoAd == null || !rewardedVideoAd.isReady()) {
            if (rewardedVideoAd != null) {
                rewardedVideoAd.loadAd();
            }
            return false;
        }
        rewardedVideoAd.showAd(activity);
        return true;
    }

    // =================== 监听器创建工具方法 ===================

    /**
     * 创建激励视频广告监听器
     */
    public OnMidasRewardedVideoAdListener createRewardedVideoListener() {
        // Each method reads the statusCallback field when the event fires, not when the listener
        // is created. A callback set or reset later therefore takes effect for ads that already
        // exist.
        return new OnMidasRewardedVideoAdListener() {
            @Override
            public void onAdLoaded() {
                if (statusCallback != null) {
                    statusCallback.updateStatus(onAdLoaded, "onAdLoaded");
                }
            }

            @Override
            public void onAdLoadFailed(int errorCode, @NonNull String errorMessage) {
                if (statusCallback != null) {
                    statusCallback.updateStatus(onAdLoadFailed, "onAdLoadFailed: " + errorMessage);
                }
            }

            @Override
            public void onAdShown(@NonNull MaxAd ad) {
                if (statusCallback != null) {
                    statusCallback.updateStatus(onAdShown, "onAdShown");
                }
            }

            @Override
            public void onAdShowFailed(int errorCode, @NonNull String errorMessage) {
                if (statusCallback != null) {
                    statusCallback.updateStatus(onAdShowFailed, "onAdShowFailed: " + errorMessage);
                }
            }

            @Override
            public void onAdClicked(@NonNull MaxAd ad) {
                if (statusCallback != null) {
                    statusCallback.updateStatus(onAdClicked, "onAdClicked");
                }
            }

            @Override
            public void onAdClosed(@NonNull MaxAd ad) {
                if (statusCallback != null) {
                    statusCallback.updateStatus(onAdClosed, "onAdClosed");
                }
            }

            @Override
            public void onRewarded(@NonNull MaxAd ad, @NonNull MaxReward reward) {
                if (statusCallback != null) {
                    // The message carries the reward label and amount. For example, label "coins"
                    // with amount 10 gives "获得奖励: coins x10".
                    statusCallback.updateStatus(onRewarded, "获得奖励: " + reward.getLabel() + " x" + reward.getAmount());
                }
            }

            @Override
            public void onVideoStart() {
                if (statusCallback != null) {
                    statusCallback.updateStatus(onVideoStart, "onVideoStart");
                }
            }

            @Override
            public void onVideoEnd() {
                if (statusCallback != null) {
                    statusCallback.updateStatus(onVideoEnd, "onVideoEnd");
                }
            }
        };
    }

    /**
     * 创建插屏广告监听器
     */
    public OnMidasAdListener createInterstitialListener() {
        return new OnMidasAdListener() {
            @Override
            public void onAdLoaded() {
                if (statusCallback != null) {
                    statusCallback.updateStatus(onAdLoaded, "onAdLoaded");
                }
            }

            @Override
            public void onAdLoadFailed(int errorCode, @NonNull String errorMessage) {
                if (statusCallback != null) {
                    statusCallback.updateStatus(onAdLoadFailed, "onAdLoadFailed: " + errorMessage);
                }
            }

            @Override
            public void onAdShown(@NonNull MaxAd ad) {
                if (statusCallback != null) {
                    statusCallback.updateStatus(onAdShown, "onAdShown");
                }
            }

            @Override
            public void onAdShowFailed(int errorCode, @NonNull String errorMessage) {
                if (statusCallback != null) {
                    statusCallback.updateStatus(onAdShowFailed, "onAdShowFailed: " + errorMessage);
                }
            }

            @Override
            public void onAdClicked(@NonNull MaxAd ad) {
                if (statusCallback != null) {
                    statusCallback.updateStatus(onAdClicked, "onAdClicked");
                }
            }

            @Override
            public void onAdClosed(@NonNull MaxAd ad) {
                Log.i(TAG, "激励视频广告关闭");
                if (statusCallback != null) {
                    statusCallback.updateStatus(onAdClosed, "onAdClosed");
                }
            }
        };
    }

    /**
     * 创建横幅广告监听器
     * 负责处理横幅广告的各种事件回调
     */
    public OnMidasBannerAdListener createBannerListener() {
        return new OnMidasBannerAdListener() {
            @Override
            public void onAdLoaded() {
                if (statusCallback != null) {
                    statusCallback.updateStatus(onAdLoaded, "onAdLoaded");
                }
            }

            @Override
            public void onAdLoadFailed(int errorCode, @NonNull String errorMessage) {
                if (statusCallback != null) {
                    statusCallback.updateStatus(onAdLoadFailed, "onAdLoadFailed: " + errorMessage);
                }
            }

            @Override
            public void onAdShown(@NonNull MaxAd ad) {
                if (statusCallback != null) {
                    statusCallback.updateStatus(onAdShown, "onAdShown");
                }
            }

            @Override
            public void onAdShowFailed(int errorCode, @NonNull String errorMessage) {
                if (statusCallback != null) {
                    statusCallback.updateStatus(onAdShowFailed, "onAdShowFailed: " + errorMessage);
                }
            }

            @Override
            public void onAdClicked(@NonNull MaxAd ad) {
                if (statusCallback != null) {
                    statusCallback.updateStatus(onAdClicked, "onAdClicked");
                }
            }

            @Override
            public void onAdClosed(@NonNull MaxAd ad) {
                if (statusCallback != null) {
                    statusCallback.updateStatus(onAdClosed, "onAdClosed");
                }
            }

            @Override
            public void onBannerAutoRefreshed(@NonNull MaxAd ad) {
                if (statusCallback != null) {
                    statusCallback.updateStatus(onBannerAutoRefreshed, "onBannerAutoRefreshed");
                }
            }

            @Override
            public void onBannerAutoRefreshFail(int errorCode, @NonNull String errorMessage) {
                if (statusCallback != null) {
                    statusCallback.updateStatus(onBannerAutoRefreshFail, "onBannerAutoRefreshFail");
                }
            }
        };
    }

    // =================== 资源清理方法 ===================

    /**
     * 释放广告资源
     * 在不再需要广告时调用，例如Activity销毁时
     */
    public void destroy() {
        // Only the rewarded and interstitial ads are released and set to null. Afterwards their
        // show calls return false until the ads are created again.
        try {
            // 释放激励视频广告
            if (rewardedVideoAd != null) {
                rewardedVideoAd.destroy();
                rewardedVideoAd = null;
            }

            // 释放插屏广告
            if (interstitialAd != null) {
                interstitialAd.destroy();
                interstitialAd = null;
            }

        } catch (Exception e) {
            // An exception from the first destroy is printed and skips the steps after it.
            e.printStackTrace();
        }
    }

    // =================== 接口定义 ===================

    /**
     * 广告状态更新回调接口
     */
    public interface StatusUpdateCallback {
        /**
         * 广告状态更新回调
         *
         * @param status  广告状态
         * @param message 状态信息
         */
        void updateStatus(int status, String message);
    }


    /**
     * Used only by nowShowRewardVideoAd. onFailed receives both load and show failure messages,
     * and onClose receives whether a reward was granted.
     */
    public interface OnRewardVideoListener {
        void onLoaded();

        void onFailed(String message);

        void show();

        void onClose(boolean isRewarded);
    }

}

/*
 * Drives one rewarded-video placement through the same cycle as the interstitial class, but under
 * type key 2. loadAd asks AdManager2 for an ad object. isReady, showAd and destroy then branch on
 * whether that object is a RewardedAdManager, an APLRewardedVideoAd, or a RewardedAdWrapper around
 * one of those. mCurrentAd is the only per-instance state they share: loadAd sets it and destroy
 * clears it, so the other methods act only after a load. The static methods tune and read settings
 * and statistics held under key 2 on AdSdkManager's adManager, shared by every instance. Errors
 * surface as listener callbacks with code -1, not as exceptions.
 */
package com.solsavel.unicorn.sdk.chc.sdk;

import android.app.Activity;
import android.content.Context;

import com.peldenix.ads.AdStatistics;
import com.peldenix.ads.LoadStrategy;
import com.peldenix.ads.AdManager2;
import com.peldenix.ads.RewardedAdManager;
import com.peldenix.ads.CustomRewardedVideoDialog;
import com.peldenix.ads.AdSdkManager;
import com.peldenix.ads.RewardedAdWrapper;
import com.solsavel.unicorn.sdk.chc.adapter.sdk.rewarded.APLRewardedVideoAd;
import com.solsavel.unicorn.sdk.chc.sdk.listener.OnMidasRewardedVideoAdListener;

/**
 * 激励视频广告
 */
public class MidasRewardedVideo {
    private static final String TAG = "YddMobUnifiedRewardedVideoAd";

    /**
     * 上下文
     */
    private Context mContext;
    /**
     * 广告位ID
     */
    private String mPlacementId;
    /**
     * 广告事件监听器
     */
    private OnMidasRewardedVideoAdListener mListener;

    /**
     * 广告策略管理器
     */
    private AdManager2 mAdStrategyManager;

    /**
     * 当前广告实例
     */
    private Object mCurrentAd;

    /**
     * 构造函数
     * @param context 上下文
     * @param placementId 广告位ID
     */
    public MidasRewardedVideo(Context context, String placementId) {
        this.mContext = context;
        this.mPlacementId = placementId;
        // Used only by loadAd. The static setters reach AdSdkManager's adManager field, so their
        // settings apply here only when both name the same manager.
        this.mAdStrategyManager = AdManager2.getInstance();
    }

    /**
     * 设置广告事件监听器
     * @param listener 监听器
     */
    public void setAdListener(OnMidasRewardedVideoAdListener listener) {
        // Takes effect for later calls. loadAd passes the current value to createWrapper, and the
        // failure paths in this class read it at the moment they fire.
        this.mListener = listener;
    }

    /**
     * Key 2 matches the type key loadAd passes to createWrapper, and the new strategy replaces any
     * earlier one.
     */
    public static void setAdStrategy(LoadStrategy strategy) {
        AdManager2 adManager = AdSdkManager.getInstance().adManager;
        adManager.strategyMap.put(2, strategy);
    }

    /**
     * Overwrites the key-2 flag unconditionally; any boolean is accepted.
     */
    public static void setTopOnAdEnabled(boolean value) {
        AdSdkManager.getInstance().adManager.topOnAdEnabledMap.put(2, value);
    }

    /**
     * Same pattern as the setter above, but for the custom-ad flag under key 2.
     */
    public static void setCustomAdEnabled(boolean value) {
        AdSdkManager.getInstance().adManager.customAdEnabledMap.put(2, value);
    }

    public static void setCustomAdRatio(float value) {
        AdManager2 adManager = AdSdkManager.getInstance().adManager;
        // 只接受 0 到 1 之间的比例
        if (!(value < 0.0f) && !(value > 1.0f)) {
            // Stored only when the value is in 0.0 to 1.0 inclusive. For example, 0.3 is kept
            // while -0.2 is dropped with no error. NaN fails both comparisons, so it is stored.
            adManager.customAdRatioMap.put(2, value);
        }
    }

    /**
     * Reports counters for key 2 across all instances, not per placement.
     */
    public static AdStatistics getAdStatistics() {
        return AdSdkManager.getInstance().adManager.getAdStatistics(2);
    }

    public static void resetAdStatistics() {
        AdSdkManager.getInstance().adManager.resetAdStatistics(2);
    }

    /**
     * 加载广告
     */
    public void loadAd() {
        // 检查SDK是否已初始化
        if (!MidasAd.isInitialized()) {
            // With no listener, this path gives no signal at all, and the previous mCurrentAd
            // stays unchanged.
            if (mListener != null) {
                mListener.onAdLoadFailed(-1, "SDK not initialized");
            }
            return;
        }
        // 使用广告策略管理器创建包装器
        mCurrentAd = mAdStrategyManager.createWrapper(2, mContext, this.mPlacementId, mListener);

        // 加载广告
        if (mCurrentAd != null) {
            // When createWrapper returns null, mCurrentAd is now null as well, so the old object
            // is no longer referenced by this instance.
            loadAdInstance(mCurrentAd);
        }
    }

    /**
     * 检查广告是否准备就绪
     * @return 广告是否准备就绪
     */
    public boolean isReady() {
        // False until loadAd has produced an object, and again after destroy.
        if (mCurrentAd == null) return false;
        return isAdInstanceReady(mCurrentAd);
    }

    /**
     * 显示广告
     * @param activity Activity上下文
     */
    public void showAd(Activity activity) {
        // Only a missing object is rejected here. A loaded-but-not-ready object is still passed on
        // to be shown.
        if (mCurrentAd == null) {
            if (mListener != null) {
                mListener.onAdShowFailed(-1, "No ad instance available");
            }
            return;
        }

        showAdInstance(mCurrentAd, activity);
    }

    /**
     * 显示广告实例
     * @param adInstance 广告实例
     * @param activity Activity上下文
     */
    private void showAdInstance(Object adInstance, Activity activity) {
        // Wraps the dispatch so that any exception becomes a show-failed callback carrying the
        // exception's message.
        try {
            if (adInstance instanceof RewardedAdManager) {
                ((RewardedAdManager) adInstance).show(activity);
            } else if (adInstance instanceof APLRewardedVideoAd) {
                ((APLRewardedVideoAd) adInstance).showAd(activity);
            } else if (adInstance instanceof RewardedAdWrapper) {
                // 包装器内的实际广告实例
                Object ad = ((RewardedAdWrapper) adInstance).currentAd;
                // The wrapper's currentAd decides what is shown. If it is null or of an unknown
                // class, the call does nothing and reports nothing.
                if (ad instanceof APLRewardedVideoAd) {
                    ((APLRewardedVideoAd) ad).showAd(activity);
                } else if (ad instanceof RewardedAdManager) {
                    ((RewardedAdManager) ad).show(activity);
                }
            }
        } catch (Exception e) {
            if (mListener != null) {
                mListener.onAdShowFailed(-1, "Failed to show ad: " + e.getMessage());
            }
        }
    }

    /**
     * 加载广告实例
     * @param adInstance 广告实例
     */
    private void loadAdInstance(Object adInstance) {
        try {
            if (adInstance instanceof RewardedAdManager) {
                RewardedAdManager adManager = (RewardedAdManager) adInstance;
                // The initialization check is repeated here. On failure, the error goes to the
                // manager's own listener field, not to mListener.
                if (MidasAd.isInitialized()) {
                    // Clearing loaded before loadAdInBackground keeps the manager from counting as
                    // loaded while the new request runs.
                    adManager.loaded = false;
                    adManager.loadAdInBackground();
                } else if (adManager.listener != null) {
                    adManager.listener.onAdLoadFailed(-1, "SDK not initialized");
                }
            } else if (adInstance instanceof APLRewardedVideoAd) {
                ((APLRewardedVideoAd) adInstance).loadAd();
            } else if (adInstance instanceof RewardedAdWrapper) {
                // 包装器内的实际广告实例
                Object ad = ((RewardedAdWrapper) adInstance).ad;
                // The wrapper's ad field is what gets loaded, and it goes through the same
                // two-class dispatch as the direct branches.
                if (ad instanceof APLRewardedVideoAd) {
                    ((APLRewardedVideoAd) ad).loadAd();
                } else if (ad instanceof RewardedAdManager) {
                    RewardedAdManager adManager = (RewardedAdManager) ad;
                    if (MidasAd.isInitialized()) {
                        adManager.loaded = false;
                        adManager.loadAdInBackground();
                    } else if (adManager.listener != null) {
                        adManager.listener.onAdLoadFailed(-1, "SDK not initialized");
                    }
                }
            }
        } catch (Exception e) {
            // Only exceptions raised during dispatch reach mListener from here, each with code -1.
            if (mListener != null) {
                mListener.onAdLoadFailed(-1, "Failed to load ad: " + e.getMessage());
            }
        }
    }

    /**
     * 检查广告实例是否准备就绪
     * @param adInstance 广告实例
     * @return 广告实例是否准备就绪
     */
    private boolean isAdInstanceReady(Object adInstance) {
        // Any exception while checking is swallowed and reported as not ready.
        try {
            if (adInstance instanceof RewardedAdManager) {
                // Unlike the interstitial class, readiness here is delegated to the manager's own
                // isReady instead of reading its fields.
                return ((RewardedAdManager) adInstance).isReady();
            } else if (adInstance instanceof APLRewardedVideoAd) {
                return ((APLRewardedVideoAd) adInstance).isReady();
            } else if (adInstance instanceof RewardedAdWrapper) {
                // 包装器内的实际广告实例
                Object ad = ((RewardedAdWrapper) adInstance).currentAd;
                // Only the wrapper's currentAd is consulted. A null or unknown object gives false.
                if (ad instanceof APLRewardedVideoAd) {
                    return ((APLRewardedVideoAd) ad).isReady();
                } else if (ad instanceof RewardedAdManager) {
                    return ((RewardedAdManager) ad).isReady();
                }
                return false;
            }
        } catch (Exception e) {
            // 检查失败时视为未就绪
        }
        return false;
    }

    /**
     * 销毁广告实例
     * @param adInstance 广告实例
     */
    private void destroyAdInstance(Object adInstance) {
        // Every exception is caught, so a failing teardown never stops destroy from clearing its
        // references.
        try {
            if (adInstance instanceof RewardedAdManager) {
                RewardedAdManager adManager = (RewardedAdManager) adInstance;
                if (adManager.dialog != null) {
                    CustomRewardedVideoDialog dialog = adManager.dialog;
                    if (dialog.dialog != null && dialog.dialog.isShowing()) {
                        // Video playback is stopped before the dialog is dismissed, and only when
                        // the dialog is open and has a video view.
                        if (dialog.videoView != null) {
                            dialog.videoView.stopPlayback();
                        }
                        dialog.dialog.dismiss();
                    }
                    // The dialog reference is dropped whether or not it was showing.
                    adManager.dialog = null;
                }
                // Resetting these fields leaves the manager not loaded and not showing, with no
                // current ad.
                adManager.loaded = false;
                adManager.showing = false;
                adManager.currentAd = null;
            } else if (adInstance instanceof APLRewardedVideoAd) {
                ((APLRewardedVideoAd) adInstance).destroy();
            } else if (adInstance instanceof RewardedAdWrapper) {
                // 包装器内的实际广告实例
                Object ad = ((RewardedAdWrapper) adInstance).ad;
                // The object in the wrapper's ad field is torn down with the same steps as the
                // unwrapped branches, including stopping playback.
                if (ad instanceof APLRewardedVideoAd) {
                    ((APLRewardedVideoAd) ad).destroy();
                } else if (ad instanceof RewardedAdManager) {
                    RewardedAdManager adManager = (RewardedAdManager) ad;
                    if (adManager.dialog != null) {
                        CustomRewardedVideoDialog dialog = adManager.dialog;
                        if (dialog.dialog != null && dialog.dialog.isShowing()) {
                            if (dialog.videoView != null) {
                                dialog.videoView.stopPlayback();
                            }
                            dialog.dialog.dismiss();
                        }
                        adManager.dialog = null;
                    }
                    adManager.loaded = false;
                    adManager.showing = false;
                    adManager.currentAd = null;
                }
            }
        } catch (Exception e) {
            // 销毁失败时忽略
        }
    }

    /**
     * 获取当前广告类型
     * @return 当前广告类型
     */
    public String getCurrentAdType() {
        // Gives Unknown when nothing is loaded, because no instanceof test matches null.
        return getAdInstanceType(mCurrentAd);
    }

    /**
     * 获取广告实例类型
     * @param adInstance 广告实例
     * @return 广告实例类型
     */
    private String getAdInstanceType(Object adInstance) {
        // Example: a RewardedAdWrapper whose ad is a RewardedAdManager reports Custom, the same as
        // a bare manager, while a wrapper with a null ad reports Unknown.
        if (adInstance instanceof RewardedAdManager) {
            return "Custom";
        } else if (adInstance instanceof APLRewardedVideoAd) {
            return "TopOn";
        } else if (adInstance instanceof RewardedAdWrapper) {
            // 包装器内的实际广告实例
            Object ad = ((RewardedAdWrapper) adInstance).ad;
            if (ad instanceof APLRewardedVideoAd) {
                return "TopOn";
            } else if (ad instanceof RewardedAdManager) {
                return "Custom";
            }
        }
        return "Unknown";
    }

    /**
     * 销毁广告实例
     */
    public void destroy() {
        // Clearing the listener too means later failures from this object go unreported until
        // setAdListener is called again.
        if (mCurrentAd != null) {
            destroyAdInstance(mCurrentAd);
        }
        mCurrentAd = null;
        mListener = null;
    }

    /**
     * 获取广告位ID
     * @return 广告位ID
     */
    public String getPlacementId() {
        return mPlacementId;
    }
}

/*
 * Wraps one interstitial placement. loadAd asks the shared AdManager2 to build an ad object for
 * type key 3. isReady, showAd and destroy then branch on that object's runtime class, which may be
 * an InterstitialAdManager, an APLInterstitialAd, or an InterstitialAdWrapper holding one of
 * those. loadAd must run first, because the other instance methods act on the object it stores in
 * mCurrentAd and treat null as no ad. The static methods write or read per-type settings and
 * statistics under key 3 on AdSdkManager's adManager, so all instances share them. Failures reach
 * the listener as load-failed or show-failed callbacks with code -1, not as exceptions.
 */
package com.solsavel.unicorn.sdk.chc.sdk;

import android.app.Activity;
import android.content.Context;

import com.peldenix.ads.AdStatistics;
import com.peldenix.ads.LoadStrategy;
import com.peldenix.ads.AdManager2;
import com.peldenix.ads.InterstitialAdManager;
import com.peldenix.ads.InterstitialDialog;
import com.peldenix.ads.InterstitialAdWrapper;
import com.peldenix.ads.AdSdkManager;
import com.solsavel.unicorn.sdk.chc.adapter.sdk.interstitial.APLInterstitialAd;
import com.solsavel.unicorn.sdk.chc.sdk.listener.OnMidasAdListener;

/**
 * 插屏广告
 */
public class MidasInterstitialAd {
    private static final String TAG = "MidasInterstitialAd";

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
    private OnMidasAdListener mListener;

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
    public MidasInterstitialAd(Context context, String placementId) {
        this.mContext = context;
        this.mPlacementId = placementId;
        // Serves as the factory for loadAd. The static configuration methods below go through
        // AdSdkManager's adManager field instead, so their settings reach this factory only if
        // both refer to the same manager.
        this.mAdStrategyManager = AdManager2.getInstance();
    }

    /**
     * 设置广告事件监听器
     * @param listener 监听器
     */
    public void setAdListener(OnMidasAdListener listener) {
        // Read at call time by loadAd, showAd and the catch blocks, and also handed to
        // createWrapper each time loadAd runs. Passing null silences every failure callback raised
        // by this class.
        this.mListener = listener;
    }

    /**
     * 加载广告
     */
    public void loadAd() {
        // 检查SDK是否已初始化
        if (!MidasAd.isInitialized()) {
            // With no listener, the uninitialized case returns silently and leaves any earlier
            // mCurrentAd in place.
            if (mListener != null) {
                mListener.onAdLoadFailed(-1, "SDK not initialized");
            }
            return;
        }

        // 使用广告策略管理器创建包装器
        mCurrentAd = mAdStrategyManager.createWrapper(3, mContext, mPlacementId, mListener);

        // 加载广告
        if (mCurrentAd != null) {
            // createWrapper may return null, and mCurrentAd is overwritten with it anyway. In that
            // case isReady reports false and showAd reports that no instance is available.
            loadAdInstance(mCurrentAd);
        }
    }

    /**
     * Uses the same key 3 that loadAd passes to createWrapper, and overwrites any earlier strategy
     * for that key.
     */
    public static void setAdStrategy(LoadStrategy strategy) {
        AdManager2 adManager = AdSdkManager.getInstance().adManager;
        adManager.strategyMap.put(3, strategy);
    }

    /**
     * Like the other flag setters, this overwrites the key-3 entry without any validation.
     */
    public static void setTopOnAdEnabled(boolean value) {
        AdSdkManager.getInstance().adManager.topOnAdEnabledMap.put(3, value);
    }

    public static void setCustomAdEnabled(boolean value) {
        AdSdkManager.getInstance().adManager.customAdEnabledMap.put(3, value);
    }

    public static void setCustomAdRatio(float value) {
        AdManager2 adManager = AdSdkManager.getInstance().adManager;
        // 只接受 0 到 1 之间的比例
        if (!(value < 0.0f) && !(value > 1.0f)) {
            // Reached for 0.0 and 1.0 inclusive. A value such as 1.5 falls through with no error
            // and the earlier ratio stays. NaN passes both negated comparisons and is stored.
            adManager.customAdRatioMap.put(3, value);
        }
    }

    /**
     * Static, so the counters cover key 3 as a whole, not only the ad held by this instance.
     */
    public static AdStatistics getAdStatistics() {
        return AdSdkManager.getInstance().adManager.getAdStatistics(3);
    }

    /**
     * Clears the same key-3 counters that getAdStatistics returns.
     */
    public static void resetAdStatistics() {
        AdSdkManager.getInstance().adManager.resetAdStatistics(3);
    }

    /**
     * 检查广告是否准备就绪
     * @return 广告是否准备就绪
     */
    public boolean isReady() {
        // Null before the first loadAd, after destroy, or when createWrapper returned nothing.
        if (mCurrentAd == null) return false;
        return isAdInstanceReady(mCurrentAd);
    }

    /**
     * 显示广告
     *
     * @param activity 上下文
     */
    public void showAd(Activity activity) {
        // A non-null object that is not yet ready still goes on to showAdInstance; only a missing
        // object is rejected here.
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
     * @param activity 上下文
     */
    private void showAdInstance(Object adInstance, Activity activity) {
        // Any exception thrown while showing becomes a show-failed callback carrying the exception
        // message. An object of none of the three classes is ignored with no callback.
        try {
            if (adInstance instanceof InterstitialAdManager) {
                ((InterstitialAdManager) adInstance).show(activity);
            } else if (adInstance instanceof APLInterstitialAd) {
                ((APLInterstitialAd) adInstance).showAd(activity);
            } else if (adInstance instanceof InterstitialAdWrapper) {
                // 包装器内的实际广告实例
                Object ad = ((InterstitialAdWrapper) adInstance).currentAd;
                // Shows whatever the wrapper holds in currentAd. When that is null or of another
                // class, nothing is shown and no callback fires.
                if (ad instanceof APLInterstitialAd) {
                    ((APLInterstitialAd) ad).showAd(activity);
                } else if (ad instanceof InterstitialAdManager) {
                    ((InterstitialAdManager) ad).show(activity);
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
        // Loading runs here only for a freshly created object, because loadAd is its only caller.
        try {
            if (adInstance instanceof InterstitialAdManager) {
                InterstitialAdManager adManager = (InterstitialAdManager) adInstance;
                // Checked again even though loadAd already checked it. When not initialized, the
                // failure goes to the manager's own listener rather than to mListener.
                if (MidasAd.isInitialized()) {
                    // Clearing the flag first makes isAdInstanceReady return false for this
                    // manager while the new load runs.
                    adManager.loaded = false;
                    adManager.loadAdInBackground();
                } else if (adManager.listener != null) {
                    adManager.listener.onAdLoadFailed(-1, "SDK not initialized");
                }
            } else if (adInstance instanceof APLInterstitialAd) {
                ((APLInterstitialAd) adInstance).loadAd();
            } else if (adInstance instanceof InterstitialAdWrapper) {
                // 包装器内的实际广告实例
                Object ad = ((InterstitialAdWrapper) adInstance).ad;
                // Loads the object in the wrapper's ad field, using the same two-class dispatch as
                // the unwrapped branches above.
                if (ad instanceof APLInterstitialAd) {
                    ((APLInterstitialAd) ad).loadAd();
                } else if (ad instanceof InterstitialAdManager) {
                    InterstitialAdManager adManager = (InterstitialAdManager) ad;
                    if (MidasAd.isInitialized()) {
                        adManager.loaded = false;
                        adManager.loadAdInBackground();
                    } else if (adManager.listener != null) {
                        adManager.listener.onAdLoadFailed(-1, "SDK not initialized");
                    }
                }
            }
        } catch (Exception e) {
            // Only exceptions thrown during this dispatch are reported here, with code -1 and the
            // exception message.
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
        // An exception during the check yields false, the same result as a null or unrecognised
        // object.
        try {
            if (adInstance instanceof InterstitialAdManager) {
                // Both the loaded flag and a non-null currentAd are required. A loaded flag without
                // an ad still counts as not ready.
                return ((InterstitialAdManager) adInstance).loaded && ((InterstitialAdManager) adInstance).currentAd != null;
            } else if (adInstance instanceof APLInterstitialAd) {
                return ((APLInterstitialAd) adInstance).isReady();
            } else if (adInstance instanceof InterstitialAdWrapper) {
                // 包装器内的实际广告实例
                Object ad = ((InterstitialAdWrapper) adInstance).currentAd;
                // A wrapper's readiness depends only on its currentAd. A null or unknown currentAd
                // falls through to false.
                if (ad instanceof APLInterstitialAd) {
                    return ((APLInterstitialAd) ad).isReady();
                } else if (ad instanceof InterstitialAdManager) {
                    return ((InterstitialAdManager) ad).loaded && ((InterstitialAdManager) ad).currentAd != null;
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
        // Swallows any exception, so destroy always goes on to clear its own references
        // afterwards.
        try {
            if (adInstance instanceof InterstitialAdManager) {
                InterstitialAdManager adManager = (InterstitialAdManager) adInstance;
                if (adManager.dialog != null) {
                    InterstitialDialog dialog = adManager.dialog;
                    // The isShowing check means dismiss runs only on an open dialog. The dialog
                    // reference is dropped either way.
                    if (dialog.dialog != null && dialog.dialog.isShowing()) {
                        dialog.dialog.dismiss();
                    }
                    adManager.dialog = null;
                }
                // Clearing these three fields makes isAdInstanceReady return false for this
                // manager afterwards.
                adManager.loaded = false;
                adManager.showing = false;
                adManager.currentAd = null;
            } else if (adInstance instanceof APLInterstitialAd) {
                ((APLInterstitialAd) adInstance).destroy();
            } else if (adInstance instanceof InterstitialAdWrapper) {
                // 包装器内的实际广告实例
                Object ad = ((InterstitialAdWrapper) adInstance).ad;
                // Tears down the object in the wrapper's ad field with the same steps as the
                // unwrapped branches.
                if (ad instanceof APLInterstitialAd) {
                    ((APLInterstitialAd) ad).destroy();
                } else if (ad instanceof InterstitialAdManager) {
                    InterstitialAdManager adManager = (InterstitialAdManager) ad;
                    if (adManager.dialog != null) {
                        InterstitialDialog dialog = adManager.dialog;
                        if (dialog.dialog != null && dialog.dialog.isShowing()) {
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
        // Returns Unknown before any load and after destroy, because instanceof is false for null.
        return getAdInstanceType(mCurrentAd);
    }
    
    /**
     * 获取广告实例类型
     * @param adInstance 广告实例
     * @return 广告实例类型
     */
    private String getAdInstanceType(Object adInstance) {
        // Example: a wrapper whose ad is an APLInterstitialAd gets the same label as a bare
        // APLInterstitialAd, and a wrapper whose ad is null gets Unknown.
        if (adInstance instanceof InterstitialAdManager) {
            return "Custom";
        } else if (adInstance instanceof APLInterstitialAd) {
            return "TopOn";
        } else if (adInstance instanceof InterstitialAdWrapper) {
            // 包装器内的实际广告实例
            Object ad = ((InterstitialAdWrapper) adInstance).ad;
            if (ad instanceof APLInterstitialAd) {
                return "TopOn";
            } else if (ad instanceof InterstitialAdManager) {
                return "Custom";
            }
        }
        return "Unknown";
    }

    /**
     * 销毁广告实例
     */
    public void destroy() {
        // After this, showAd with no listener returns silently. Call setAdListener and loadAd
        // again to reuse the object.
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

/*
 * Wraps one banner placement. loadAd asks AdManager2 for a wrapper under key 1 and keeps it in
 * mCurrentAd. Each later call dispatches on that object's runtime type: a BannerAdLoader, an
 * APLBannerAd, or a BannerAdHolder whose inner field holds one of those two. The static setters
 * write the key-1 entries of the shared manager's maps, so they affect every instance, not just
 * this one. Call setAdListener before loadAd, because the listener is handed to the wrapper at
 * creation. Most private helpers swallow exceptions and fall back to false, null or no action.
 */
package com.solsavel.unicorn.sdk.chc.sdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.peldenix.ads.AdManager2;
import com.peldenix.ads.AdSdkManager;
import com.peldenix.ads.AdStatistics;
import com.peldenix.ads.BannerAdHolder;
import com.peldenix.ads.BannerAdLoader;
import com.peldenix.ads.BannerAdView;
import com.peldenix.ads.LoadStrategy;
import com.solsavel.unicorn.sdk.chc.adapter.sdk.banner.APLBannerAd;
import com.solsavel.unicorn.sdk.chc.sdk.listener.OnMidasAdListener;
import com.solsavel.unicorn.sdk.chc.sdk.listener.OnMidasBannerAdListener;

/**
 * Banner广告SDK封装
 * 超级简单用法：
 * 1. 先初始化SDK: MidasAd.init(app, "appKey");
 * 2. 创建并加载: MidasBannerAd banner = new MidasBannerAd(context, "placementId");
 *              banner.setAdListener(listener); banner.loadAd();
 * 3. 在listener.onAdLoaded()回调中显示: container.addView(banner.getBannerView());
 */
public class MidasBannerAd {
    private static final String TAG = "MidasBannerAd";
    private Context mContext;
    private String mPlacementId;
    /**
     * This listener goes into createWrapper during loadAd. If it is replaced afterwards, only this
     * class's own failure reports use the new one.
     */
    private OnMidasBannerAdListener mListener;
    // 当前广告实例（可能是TopOn的APLBannerAd或Custom的BannerAdLoader）
    private Object mCurrentAd;
    // 广告策略管理器
    private AdManager2 mAdStrategyManager;
    
    /**
     * 创建Banner广告对象
     *
     * @param context 上下文
     * @param placementId 广告位ID
     */
    public MidasBannerAd(Context context, String placementId) {
        this.mContext = context;
        this.mPlacementId = placementId;
        // 初始化广告策略管理器
        this.mAdStrategyManager = AdManager2.getInstance();
    }
    
    public static void setCustomAdEnabled(boolean enabled) {
        // Key 1 is the same key that loadAd passes to createWrapper, so this setting covers all
        // banners.
        AdSdkManager.getInstance().adManager.customAdEnabledMap.put(1, enabled);
    }

    /**
     * 设置TopOn广告是否启用
     */
    public static void setTopOnAdEnabled(boolean enabled) {
        AdSdkManager.getInstance().adManager.topOnAdEnabledMap.put(1, enabled);
    }

    /**
     * 设置自己渲染的广告比例（超出0到1范围的值会被忽略）
     */
    public static void setCustomAdRatio(float ratio) {
        AdManager2 adManager = AdSdkManager.getInstance().adManager;
        // Written with negated comparisons. For example, 0.5 is stored while -0.1 and 1.5 are
        // dropped. NaN makes both comparisons false, so it is stored.
        if (!(ratio < 0.0F) && !(ratio > 1.0F)) {
            adManager.customAdRatioMap.put(1, ratio);
        }
    }

    /**
     * 设置广告策略
     */
    public static void setAdStrategy(LoadStrategy strategy) {
        AdSdkManager.getInstance().adManager.strategyMap.put(1, strategy);
    }

    /**
     * 获取数据统计
     */
    public static AdStatistics getAdStatistics() {
        return AdSdkManager.getInstance().adManager.getAdStatistics(1);
    }

    /**
     * 重置数据统计
     */
    public static void resetAdStatistics() {
        AdSdkManager.getInstance().adManager.resetAdStatistics(1);
    }
    
    /**
     * 加载广告
     * 
     * 使用广告策略管理器统一创建和管理广告包装类
     * 直接使用 AdManager2，无需反射检测
     */
    public void loadAd() {
        // If the SDK has not started, the listener gets code -1. The previous mCurrentAd is kept
        // untouched.
        if (!MidasAd.isInitialized()) {
            // 通过错误码和错误信息
            if (mListener != null) {
                mListener.onAdLoadFailed(-1, "SDK not initialized");
            }
            return;
        }

        // If createWrapper returns null, mCurrentAd becomes null, nothing loads, and this class
        // sends no callback.
        mCurrentAd = mAdStrategyManager.createWrapper(1, mContext, mPlacementId, mListener);
        if (mCurrentAd != null) {
            loadAdInstance(mCurrentAd);
        }
    }

    /**
     * For a loader, initialization is checked again and loaded is cleared before the async load,
     * so isReady reports false until the loader sets it. A holder is unwrapped through its
     * sourceAd field. Any exception is reported to mListener with code -1 and the exception
     * message.
     */
    private void loadAdInstance(Object ad) {
        try {
            if (ad instanceof BannerAdLoader) {
                BannerAdLoader loader = (BannerAdLoader) ad;
                if (MidasAd.isInitialized()) {
                    loader.loaded = false;
                    loader.loadAdAsync();
                } else {
                    OnMidasAdListener listener = loader.listener;
                    if (listener != null) {
                        listener.onAdLoadFailed(-1, "SDK not initialized");
                    }
                }
            } else if (ad instanceof APLBannerAd) {
                APLBannerAd aplBannerAd = (APLBannerAd) ad;
                aplBannerAd.loadAd();
            } else if (ad instanceof BannerAdHolder) {
                BannerAdHolder holder = (BannerAdHolder) ad;
                // BannerAdHolder不直接实现Midas接口，需要从sourceAd中获取
                Object sourceAd = holder.sourceAd;
                // A holder whose sourceAd is neither known type is skipped, with no callback.
                if (sourceAd instanceof APLBannerAd) {
                    APLBannerAd aplBannerAd = (APLBannerAd) sourceAd;
                    aplBannerAd.loadAd();
                } else if (sourceAd instanceof BannerAdLoader) {
                    BannerAdLoader loader = (BannerAdLoader) sourceAd;
                    if (MidasAd.isInitialized()) {
                        loader.loaded = false;
                        loader.loadAdAsync();
                    } else {
                        OnMidasAdListener listener = loader.listener;
                        if (listener != null) {
                            listener.onAdLoadFailed(-1, "SDK not initialized");
                        }
                    }
                }
            }
        } catch (Exception e) {
            if (mListener != null) {
                mListener.onAdLoadFailed(-1, "Failed to load ad: " + e.getMessage());
            }
        }
    }
    
    /**
     * 判断广告是否已准备好显示
     *
     * @return true表示广告已加载完成可以显示
     */
    public boolean isReady() {
        // With no wrapper yet, or after destroy, this is false.
        if (mCurrentAd == null) {
            return false;
        }

        return isAdInstanceReady(mCurrentAd);
    }

    /**
     * 检查广告实例是否就绪
     */
    private boolean isAdInstanceReady(Object ad) {
        // A loader counts as ready only when loaded is true and adItem is non-null. For a holder,
        // the check reads currentAd, not sourceAd. An unknown type or any exception gives false.
        try {
            if (ad instanceof BannerAdLoader) {
                BannerAdLoader loader = (BannerAdLoader) ad;
                return loader.loaded && loader.adItem != null;
            } else if (ad instanceof APLBannerAd) {
                APLBannerAd aplBannerAd = (APLBannerAd) ad;
                return aplBannerAd.isReady();
            } else if (ad instanceof BannerAdHolder) {
                BannerAdHolder holder = (BannerAdHolder) ad;
                // BannerAdHolder不直接实现Midas接口，需要从sourceAd中获取
                Object sourceAd = holder.currentAd;
                if (sourceAd instanceof APLBannerAd) {
                    APLBannerAd aplBannerAd = (APLBannerAd) sourceAd;
                    return aplBannerAd.isReady();
                } else if (sourceAd instanceof BannerAdLoader) {
                    BannerAdLoader loader = (BannerAdLoader) sourceAd;
                    return loader.loaded && loader.adItem != null;
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * 获取Banner广告View
     *
     * @return Banner广告的View，没有广告时返回null
     */
    public View getBannerView() {
        // Returns null before loadAd, after destroy, or when the wrapper has no view yet.
        if (mCurrentAd == null) {
            return null;
        }

        return getBannerViewInstance(mCurrentAd);
    }

    /**
     * 获取当前广告类型（用于调试）
     * @return "TopOn", "Custom" 或 "Unknown"
     */
    public String getCurrentAdType() {
        // With mCurrentAd null, instanceof fails on every branch, so the result is "Unknown".
        return getAdInstanceType(mCurrentAd);
    }
    
    /**
     * 设置广告监听器（统一在这里监听加载成功/失败回调）
     */
    public void setAdListener(OnMidasBannerAdListener listener) {
        this.mListener = listener;
    }
    
    /**
     * 重新设置Banner大小（像素，px）
     *
     * @param width Banner宽度（像素）
     * @param height Banner高度（像素）
     */
    public void setBannerSize(int width, int height) {
        // Sizes are in pixels and are forwarded only to APLBannerAd instances, including one
        // wrapped in a holder. Loaders ignore them.
        if (mCurrentAd == null) {
            return;
        }

        setBannerSizeInstance(mCurrentAd, width, height);
    }
    
    /**
     * 重新设置Banner大小（dp）
     *
     * @param widthDp Banner宽度（dp）
     * @param heightDp Banner高度（dp）
     */
    public void setBannerSizeDp(int widthDp, int heightDp) {
        if (mCurrentAd == null) {
            return;
        }

        // Same dispatch as setBannerSize, but with dp values.
        setBannerSizeDpInstance(mCurrentAd, widthDp, heightDp);
    }
    
    /**
     * 广告场景进入
     *
     * @param adScenario 广告场景标识
     */
    public void entryAdScenario(String adScenario) {
        if (mCurrentAd == null) {
            return;
        }

        // Only APLBannerAd instances receive the scenario; loaders ignore it.
        entryAdScenarioInstance(mCurrentAd, adScenario);
    }

    /**
     * 销毁广告（清理资源）
     */
    public void destroy() {
        if (mCurrentAd != null) {
            // Cleanup errors are swallowed inside destroyAdInstance, so the fields below are
            // always cleared. Afterwards isReady is false and getBannerView returns null.
            destroyAdInstance(mCurrentAd);
        }
        mCurrentAd = null;
        mListener = null;
    }

    /**
     * 销毁广告实例
     */
    private void destroyAdInstance(Object ad) {
        // For a loader, the view is removed from its parent and the loader's view, loaded flag and
        // adItem are reset, so a later readiness check on it fails. An APLBannerAd delegates to
        // its own destroy. A holder is unwrapped through sourceAd.
        try {
            if (ad instanceof BannerAdLoader) {
                BannerAdLoader loader = (BannerAdLoader) ad;
                View bannerView = loader.adView;
                if (bannerView != null) {
                    // 从父容器中移除
                    if (bannerView.getParent() != null) {
                        // The cast assumes the parent is a ViewGroup. Any other parent type
                        // throws, and the surrounding catch swallows it.
                        ViewGroup parent = (ViewGroup) bannerView.getParent();
                        parent.removeView(bannerView);
                    }
                    // 清理引用
                    loader.adView = null;
                }
                // 重置状态
                loader.loaded = false;
                loader.adItem = null;
            } else if (ad instanceof APLBannerAd) {
                APLBannerAd aplBannerAd = (APLBannerAd) ad;
                aplBannerAd.destroy();
            } else if (ad instanceof BannerAdHolder) {
                BannerAdHolder holder = (BannerAdHolder) ad;
                Object sourceAd = holder.sourceAd;
                if (sourceAd instanceof APLBannerAd) {
                    APLBannerAd aplBannerAd = (APLBannerAd) sourceAd;
                    aplBannerAd.destroy();
                } else if (sourceAd instanceof BannerAdLoader) {
                    BannerAdLoader loader = (BannerAdLoader) sourceAd;
                    View bannerView = loader.adView;
                    if (bannerView != null) {
                        if (bannerView.getParent() != null) {
                            ViewGroup parent = (ViewGroup) bannerView.getParent();
                            parent.removeView(bannerView);
                        }
                        loader.adView = null;
                    }
                    loader.loaded = false;
                    loader.adItem = null;
                }
            }
        } catch (Exception e) {
        }
    }
    
    /**
     * 获取广告位ID（用于识别配置）
     * 
     * @return 广告位ID
     */
    public String getPlacementId() {
        return mPlacementId;
    }

    /**
     * 获取广告实例类型
     */
    private String getAdInstanceType(Object ad) {
        // A holder is classified by its sourceAd field. A null or unrecognised object gives
        // "Unknown".
        if (ad instanceof BannerAdLoader) {
            return "Custom";
        } else if (ad instanceof APLBannerAd) {
            return "TopOn";
        } else if (ad instanceof BannerAdHolder) {
            BannerAdHolder holder = (BannerAdHolder) ad;
            Object sourceAd = holder.sourceAd;
            if (sourceAd instanceof APLBannerAd) {
                return "TopOn";
            } else if (sourceAd instanceof BannerAdLoader) {
                return "Custom";
            }
        }
        return "Unknown";
    }

    /**
     * 获取Banner广告View实例
     */
    private View getBannerViewInstance(Object ad) {
        // Only a bare loader with a non-null view records the daily quota for key 1, and it does
        // so on every call that finds a view. Holder and APLBannerAd paths return the view without
        // recording. A holder is read through currentAd here.
        try {
            if (ad instanceof BannerAdLoader) {
                BannerAdLoader loader = (BannerAdLoader) ad;
                BannerAdView bannerView = loader.adView;
                // 只有当广告View真正创建并返回时，才视为展示（不管是否准备好）
                if (bannerView != null) {
                    // 记录广告展示
                    AdManager2.getInstance().persistDailyQuota(1);
                }
                return bannerView;
            } else if (ad instanceof APLBannerAd) {
                return ((APLBannerAd) ad).getBannerView();
            } else if (ad instanceof BannerAdHolder) {
                Object sourceAd = ((BannerAdHolder) ad).currentAd;
                if (sourceAd instanceof APLBannerAd) {
                    return ((APLBannerAd) sourceAd).getBannerView();
                } else if (sourceAd instanceof BannerAdLoader) {
                    return ((BannerAdLoader) sourceAd).adView;
                }
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * 设置Banner大小实例（像素）
     */
    private void setBannerSizeInstance(Object ad, int width, int height) {
        // Each size or scenario helper does nothing for a loader or an unknown type, and swallows
        // exceptions from the ad.
        try {
            if (ad instanceof BannerAdLoader) {
                // 自渲染广告无需处理
            } else if (ad instanceof APLBannerAd) {
                ((APLBannerAd) ad).setBannerSize(width, height);
            } else if (ad instanceof BannerAdHolder) {
                // Resizing a holder goes through sourceAd, the same field load and destroy use.
                Object sourceAd = ((BannerAdHolder) ad).sourceAd;
                if (sourceAd instanceof APLBannerAd) {
                    ((APLBannerAd) sourceAd).setBannerSize(width, height);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * 设置Banner大小实例（dp）
     */
    private void setBannerSizeDpInstance(Object ad, int widthDp, int heightDp) {
        try {
            if (ad instanceof BannerAdLoader) {
                // 自渲染广告无需处理
            } else if (ad instanceof APLBannerAd) {
                ((APLBannerAd) ad).setBannerSizeDp(widthDp, heightDp);
            } else if (ad instanceof BannerAdHolder) {
                Object sourceAd = ((BannerAdHolder) ad).sourceAd;
                if (sourceAd instanceof APLBannerAd) {
                    ((APLBannerAd) sourceAd).setBannerSizeDp(widthDp, heightDp);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * 进入广告场景实例
     */
    private void entryAdScenarioInstance(Object ad, String adScenario) {
        // A null scenario string is forwarded unchanged; this method does not check it.
        try {
            if (ad instanceof BannerAdLoader) {
                // 自渲染广告无需处理
            } else if (ad instanceof APLBannerAd) {
                ((APLBannerAd) ad).entryAdScenario(adScenario);
            } else if (ad instanceof BannerAdHolder) {
                Object sourceAd = ((BannerAdHolder) ad).sourceAd;
                if (sourceAd instanceof APLBannerAd) {
                    ((APLBannerAd) sourceAd).entryAdScenario(adScenario);
                }
            }
        } catch (Exception e) {
        }
    }

}

/*
 * Decides, for each load of ad type 1, 2 or 3, whether to build a custom ad, an APL adapter ad, or
 * a wrapper that tries the adapter and falls back to the custom ad. createWrapper reads the type's
 * strategy and both enable flags and passes the call to one of three builders. Each builder
 * attaches the caller's listener and records one creation in statistics. The strategy, enable and
 * ratio maps are public concurrent maps read on every call, so a change applies from the next
 * createWrapper. persistDailyQuota keeps a separate per-type counter for the current day in
 * preferences.
 */
package com.peldenix.ads;

import android.content.Context;

import com.solsavel.unicorn.sdk.chc.adapter.sdk.banner.APLBannerAd;
import com.solsavel.unicorn.sdk.chc.adapter.sdk.interstitial.APLInterstitialAd;
import com.solsavel.unicorn.sdk.chc.adapter.sdk.rewarded.APLRewardedVideoAd;
import com.solsavel.unicorn.sdk.chc.sdk.listener.OnMidasAdListener;
import com.solsavel.unicorn.sdk.chc.sdk.listener.OnMidasBannerAdListener;
import com.solsavel.unicorn.sdk.chc.sdk.listener.OnMidasRewardedVideoAdListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 广告策略管理器
 *
 * 按广告类型（1 横幅，2 激励视频，3 插屏）决定每次加载用 MAX 广告（TopOn 通道）还是自有广告：
 * - CUSTOM_ONLY：只用自有广告
 * - TOPON_ONLY：只用 MAX 广告
 * - CONFIG（默认）：先用 MAX 广告，加载失败时由包装类换成自有广告
 * - AUTO：按自有广告比例随机选择
 * 关闭某一来源（setTopOnAdEnabled / setCustomAdEnabled）后不再选它。
 */
public final class AdManager2 {

    /**
     * Assigned once by getInstance and volatile, so a thread that reads it as non-null also sees
     * the maps built by the constructor.
     */
    public static volatile AdManager2 instance;

    /** 各类型的加载策略 */
    public final Map<Integer, LoadStrategy> strategyMap = new ConcurrentHashMap<>();

    /** 各类型是否允许 MAX 广告，未设置视为允许 */
    public final Map<Integer, Boolean> topOnAdEnabledMap = new ConcurrentHashMap<>();

    /** 各类型是否允许自有广告，未设置视为允许 */
    public final Map<Integer, Boolean> customAdEnabledMap = new ConcurrentHashMap<>();

    /** AUTO 策略下自有广告的比例（0 到 1），未设置为 0 */
    public final Map<Integer, Float> customAdRatioMap = new ConcurrentHashMap<>();

    /** 各类型的创建统计：总数、自有、MAX */
    private final Map<Integer, int[]> statistics = new ConcurrentHashMap<>();

    /**
     * The unlocked first check skips the lock once the instance exists. The second check under the
     * lock stops two threads that both saw null from each building a manager.
     */
    public static AdManager2 getInstance() {
        if (instance == null) {
            synchronized (AdManager2.class) {
                if (instance == null) {
                    instance = new AdManager2();
                }
            }
        }
        return instance;
    }

    public LoadStrategy getStrategy(int adType) {
        LoadStrategy strategy = strategyMap.get(adType);
        // A type with no strategy set falls back to CONFIG, which createWrapper handles in the
        // same branch as default.
        return strategy != null ? strategy : LoadStrategy.CONFIG;
    }

    /**
     * Builds the ad object for one load: a custom ad (BannerAdLoader, RewardedAdManager,
     * InterstitialAdManager), an AppLovin adapter, or, under CONFIG, a wrapper around the adapter
     * that falls back to the custom ad. The listener is attached to what is returned. Returns
     * null for an unknown type, when both sources are turned off, or when the ad cannot be built
     * (for example an empty placement id).
     */
    public Object createWrapper(int adType, Context context, String placementId, OnMidasAdListener listener) {
        // Out-of-range types return here before any counting, so statistics only ever hold keys 1,
        // 2 and 3.
        if (adType < 1 || adType > 3) {
            return null;
        }
        // Both flags are read once per call, so the branch below works on one consistent pair even
        // if the maps change meanwhile.
        boolean topOnEnabled = isEnabled(topOnAdEnabledMap, adType);
        boolean customEnabled = isEnabled(customAdEnabledMap, adType);
        try {
            switch (getStrategy(adType)) {
                case CUSTOM_ONLY:
                    return customEnabled ? createCustomAd(adType, context, placementId, listener) : null;
                case TOPON_ONLY:
                    return topOnEnabled ? createTopOnAd(adType, context, placementId, listener) : null;
                case AUTO:
                    // Example: both sources on and ratio 0.3. Math.random() falls in [0, 1), so
                    // about 30% of loads go custom. A null ratio picks custom only when the
                    // adapter is off, and so does a ratio of 0. A ratio of 1 always picks custom.
                    // With custom off, the adapter is used.
                    Float ratio = customAdRatioMap.get(adType);
                    boolean useCustom = customEnabled
                            && (!topOnEnabled || (ratio != null && Math.random() < ratio));
                    if (useCustom) {
                        return createCustomAd(adType, context, placementId, listener);
                    }
                    // Reached with both sources off, which gives null.
                    return topOnEnabled ? createTopOnAd(adType, context, placementId, listener) : null;
                case CONFIG:
                default:
                    // With one source off, CONFIG uses the other source alone. The fallback
                    // wrapper is built only when both are on.
                    if (!topOnEnabled) {
                        return customEnabled ? createCustomAd(adType, context, placementId, listener) : null;
                    }
                    if (!customEnabled) {
                        return createTopOnAd(adType, context, placementId, listener);
                    }
                    return createFallbackWrapper(adType, context, placementId, listener);
            }
        } catch (Exception e) {
            LogUtil.logError("AdManager2", "Failed to create ad: " + e.getMessage(), e);
            return null;
        }
    }

    private Object createCustomAd(int adType, Context context, String placementId, OnMidasAdListener listener) {
        Object ad;
        if (adType == 1) {
            BannerAdLoader loader = new BannerAdLoader(context, placementId);
            // For type 1 the listener must be an OnMidasBannerAdListener. Otherwise the cast
            // throws and createWrapper returns null.
            loader.listener = (OnMidasBannerAdListener) listener;
            ad = loader;
        } else if (adType == 2) {
            RewardedAdManager manager = new RewardedAdManager(context, placementId);
            manager.listener = (OnMidasRewardedVideoAdListener) listener;
            ad = manager;
        } else {
            InterstitialAdManager manager = new InterstitialAdManager(context, placementId);
            manager.listener = listener;
            ad = manager;
        }
        count(adType, 1);
        return ad;
    }

    private Object createTopOnAd(int adType, Context context, String placementId, OnMidasAdListener listener) {
        Object ad;
        if (adType == 1) {
            APLBannerAd bannerAd = new APLBannerAd(context, placementId);
            bannerAd.setAdListener((OnMidasBannerAdListener) listener);
            ad = bannerAd;
        } else if (adType == 2) {
            APLRewardedVideoAd rewardedAd = new APLRewardedVideoAd(context, placementId);
            rewardedAd.setAdListener((OnMidasRewardedVideoAdListener) listener);
            ad = rewardedAd;
        } else {
            APLInterstitialAd interstitialAd = new APLInterstitialAd(context, placementId);
            interstitialAd.setAdListener(listener);
            ad = interstitialAd;
        }
        count(adType, 2);
        return ad;
    }

    private Object createFallbackWrapper(int adType, Context context, String placementId, OnMidasAdListener listener) {
        Object ad;
        if (adType == 1) {
            ad = new BannerAdHolder(new APLBannerAd(context, placementId), context, placementId,
                    (OnMidasBannerAdListener) listener, this);
        } else if (adType == 2) {
            ad = new RewardedAdWrapper(new APLRewardedVideoAd(context, placementId), context, placementId,
                    (OnMidasRewardedVideoAdListener) listener, this);
        } else {
            ad = new InterstitialAdWrapper(new APLInterstitialAd(context, placementId), context, placementId,
                    listener, this);
        }
        // The source is only known once the load succeeds or falls back, so it counts as neither.
        count(adType, 0);
        return ad;
    }

    private static boolean isEnabled(Map<Integer, Boolean> map, int adType) {
        Boolean enabled = map.get(adType);
        // Only an explicit false disables a source. A missing entry counts as enabled.
        return enabled == null || enabled;
    }

    /** source: 1 自有，2 MAX，0 未定（CONFIG 包装类） */
    private void count(int adType, int source) {
        // The map is concurrent, but the get-then-put and the array increments are separate steps.
        // The lock keeps two counts from creating two arrays or losing an increment.
        synchronized (statistics) {
            int[] counts = statistics.get(adType);
            if (counts == null) {
                counts = new int[3];
                statistics.put(adType, counts);
            }
            // Index 0 is the total, 1 custom and 2 adapter. Source 0 only adds to the total.
            // Example: two custom ads, one adapter ad and one wrapper give {4, 2, 1}.
            counts[0]++;
            if (source > 0) {
                counts[source]++;
            }
        }
    }

    /**
     * remaining is the number of ads whose source was left to the load (CONFIG wrappers).
     */
    public AdStatistics getAdStatistics(int adType) {
        synchronized (statistics) {
            int[] counts = statistics.get(adType);
            if (counts == null) {
                return new AdStatistics(0, 0, 0, 0);
            }
            // With the counts {4, 2, 1}, remaining is 4 - 2 - 1 = 1.
            return new AdStatistics(counts[0], counts[1], counts[2], counts[0] - counts[1] - counts[2]);
        }
    }

    public void resetAdStatistics(int adType) {
        synchronized (statistics) {
            // This takes the same lock as count, so an increment lands either before the reset or
            // in a fresh array.
            statistics.remove(adType);
        }
    }

    /**
     * Counts one display of this type for today and saves it as "yyyyMMdd:count"; a count saved
     * on an earlier day starts over.
     */
    public void persistDailyQuota(int adType) {
        String key = "daily_quota_" + adType;
        // Date uses the device's default time zone, so the day changes at local midnight.
        // Locale.US keeps the digits ASCII, so the prefix comparison below matches.
        String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        String saved = PrefsUtil.getString(key, "");
        int count = 0;
        // The colon in the prefix keeps a date from matching a longer string by accident. Example:
        // a saved value of today plus ":4" stores ":5". A value from another day, or a count that
        // does not parse, stores ":1".
        if (saved.startsWith(today + ":")) {
            try {
                count = Integer.parseInt(saved.substring(today.length() + 1));
            } catch (NumberFormatException e) {
                count = 0;
            }
        }
        PrefsUtil.putString(key, today + ":" + (count + 1));
    }
}

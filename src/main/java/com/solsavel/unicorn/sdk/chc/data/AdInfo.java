/*
 * Implements MaxAd around one AdFormat value so the listener API can receive it; getFormat maps
 * that value onto MaxAdFormat, getNetworkName reads ApiEndpoints.networkName, and the remaining
 * getters return empty strings, null, zero or the caller's default.
 */
package com.solsavel.unicorn.sdk.chc.data;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdWaterfallInfo;
import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.applovin.sdk.AppLovinSdkUtils;
import com.peldenix.ads.ApiEndpoints;

/**
 * 自有广告回调给 Midas 监听器的广告信息。监听器只接受 MaxAd，自有广告没有真实的 MAX 数据，
 * 这里只带广告格式与网络名，其余为空值。
 */
public class AdInfo implements MaxAd {

    public enum AdFormat {
        BANNER,
        INTERSTITIAL,
        REWARDED
    }

    private final AdFormat adFormat;

    public AdInfo(AdFormat adFormat) {
        this.adFormat = adFormat;
    }

    /**
     * Same as calling the constructor; each call returns a new instance.
     */
    public static AdInfo createMockAdInfo(AdFormat adFormat) {
        return new AdInfo(adFormat);
    }

    @Override
    public MaxAdFormat getFormat() {
        // Null or REWARDED falls through to MaxAdFormat.REWARDED, since == on a null enum does not
        // throw.
        if (adFormat == AdFormat.BANNER) {
            return MaxAdFormat.BANNER;
        } else if (adFormat == AdFormat.INTERSTITIAL) {
            return MaxAdFormat.INTERSTITIAL;
        }
        return MaxAdFormat.REWARDED;
    }

    @Override
    public AppLovinSdkUtils.Size getSize() {
        // Callers must handle a null size, waterfall and native ad.
        return null;
    }

    @Override
    public String getAdUnitId() {
        return "";
    }

    @Override
    public String getNetworkName() {
        // Read on each call, so it reflects the field's value at that moment.
        return ApiEndpoints.networkName;
    }

    @Override
    public String getNetworkPlacement() {
        return "";
    }

    @Override
    public String getPlacement() {
        return "";
    }

    @Override
    public MaxAdWaterfallInfo getWaterfall() {
        return null;
    }

    @Override
    public long getRequestLatencyMillis() {
        return 0L;
    }

    @Override
    public String getCreativeId() {
        return "";
    }

    @Override
    public double getRevenue() {
        return 0.0;
    }

    @Override
    public String getRevenuePrecision() {
        return "";
    }

    @Override
    public String getDspName() {
        return "";
    }

    @Override
    public String getDspId() {
        return "";
    }

    @Override
    public String getAdValue(String key) {
        // Ignores key and returns an empty string.
        return "";
    }

    @Override
    public String getAdValue(String key, String defaultValue) {
        // Returns the supplied default whatever the key.
        return defaultValue;
    }

    @Override
    public MaxNativeAd getNativeAd() {
        return null;
    }

    @Override
    public String getAdReviewCreativeId() {
        return "";
    }
}

/*
 * Provides a placeholder MaxAd for use where AppLovin code expects an ad object. Its getters
 * return neutral values: empty strings, zero or null. The network name is the only exception and
 * comes from ApiEndpoints.networkName.
 */
package com.peldenix.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdWaterfallInfo;
import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.applovin.sdk.AppLovinSdkUtils;

public final class EmptyMaxAd implements MaxAd {
    @Override
    public final AppLovinSdkUtils.Size getSize() {
        // Returns null rather than an empty size, so callers must null-check the size, format,
        // native ad and waterfall.
        return null;
    }

    @Override
    public final String getAdReviewCreativeId() {
        return "";
    }

    @Override
    public final String getAdUnitId() {
        return "";
    }

    @Override
    public final String getAdValue(String key) {
        return "";
    }

    @Override
    public final String getAdValue(String key, String defaultValue) {
        // The supplied default is ignored, and every key yields "".
        return "";
    }

    @Override
    public final String getCreativeId() {
        return "";
    }

    @Override
    public final String getDspId() {
        return "";
    }

    @Override
    public final String getDspName() {
        return "";
    }

    @Override
    public final MaxAdFormat getFormat() {
        return null;
    }

    @Override
    public final MaxNativeAd getNativeAd() {
        return null;
    }

    @Override
    public final String getNetworkName() {
        // Read on every call, so a later change to ApiEndpoints.networkName is seen by existing
        // instances.
        return ApiEndpoints.networkName;
    }

    @Override
    public final String getNetworkPlacement() {
        return "";
    }

    @Override
    public final String getPlacement() {
        return "";
    }

    @Override
    public final long getRequestLatencyMillis() {
        // Latency and revenue report zero, so totals that include this ad are unchanged by it.
        return 0L;
    }

    @Override
    public final double getRevenue() {
        return 0.0;
    }

    @Override
    public final String getRevenuePrecision() {
        return "";
    }

    @Override
    public final MaxAdWaterfallInfo getWaterfall() {
        return null;
    }
}

/*
 * Tracks one banner request: the ad first supplied, whichever ad is currently in use, and the
 * context, placement and listener needed to build a replacement. When the source is an
 * APLBannerAd, the constructor installs a ForwardingBannerListener. On load failure that listener
 * may replace currentAd with a BannerAdLoader.
 */
package com.peldenix.ads;

import android.content.Context;

import com.solsavel.unicorn.sdk.chc.adapter.sdk.banner.APLBannerAd;
import com.solsavel.unicorn.sdk.chc.sdk.listener.OnMidasBannerAdListener;

public final class BannerAdHolder {
    public Object currentAd; // BannerAdLoader 或 APLBannerAd
    public final Object sourceAd;
    public final Context context;
    public final String placementId;
    public final OnMidasBannerAdListener listener;
    public final AdManager2 manager;
    /**
     * Set by ForwardingBannerListener while a fallback is being built, so a second failure
     * callback in that window does not start another one.
     */
    public boolean fallingBack = false;

    public BannerAdHolder(Object sourceAd, Context context,
                   String placementId, OnMidasBannerAdListener listener,
                   AdManager2 manager) {
        // currentAd starts as the source and is replaced when a fallback happens; sourceAd always
        // keeps the original object.
        this.currentAd = sourceAd;
        this.sourceAd = sourceAd;
        this.context = context;
        this.placementId = placementId;
        this.listener = listener;
        this.manager = manager;

        // APLBannerAd 加载失败时走降级判断
        if (sourceAd instanceof APLBannerAd) {
            ((APLBannerAd) sourceAd).setAdListener(new ForwardingBannerListener(this));
        }
    }
}

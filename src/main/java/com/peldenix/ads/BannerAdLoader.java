/*
 * Picks a random item from the shared ad config, reports an event for it and loads its image.
 * BannerImageCallback then fills the view and tells the listener. The view gets a
 * BannerAdLoaderRef back to this loader, so clicks read the loader's current item and listener.
 * loadAdAsync runs loadAdData on a pool thread, so the listener should be set first.
 */
package com.peldenix.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.solsavel.unicorn.sdk.chc.sdk.listener.OnMidasBannerAdListener;

import java.util.ArrayList;

public final class BannerAdLoader {
    // 广告位ID
    public final String placementId;
    // 加载状态
    public boolean loaded = false;
    // 当前广告数据
    public AdItem adItem;
    // 当前广告视图
    public BannerAdView adView;
    // 广告监听器
    public OnMidasBannerAdListener listener;

    public BannerAdLoader(Context context, String placementId) {
        if (placementId == null || placementId.isEmpty()) {
            throw new IllegalArgumentException("PlacementId cannot be null or empty");
        }
        if (context == null) {
            throw new IllegalArgumentException("Context cannot be null");
        }
        this.placementId = placementId;
        // adItem is always null at this point, so the view is first built with an empty
        // placeholder item until a load replaces it.
        if (adItem == null) {
            adItem = new AdItem();
        }
        adView = new BannerAdView(context, adItem, new BannerAdLoaderRef(this));
    }

    public void loadAdData() {
        try {
            AdConfig config = SharedInstance.instance.getAdConfig();
            AdItem item = null;
            if (config != null && config.hasItems()) {
                ArrayList<AdItem> items = config.items;
                if (items != null && !items.isEmpty()) {
                    // Math.random() is in [0,1), so the index stays in bounds; with 3 items it
                    // yields 0, 1 or 2.
                    int index = (int) (Math.random() * config.items.size());
                    item = (AdItem) config.items.get(index);

                    if (item == null) {
                        item = null;
                    }
                }
            }
            // Overwrites the current item even with null, so a missing or empty config ends in the
            // catch branch through the thrown exception.
            adItem = item;
            if (adItem == null) {
                throw new Exception("No ad data available");
            }
            AdReportUtils.reportEventQueued(ApiEndpoints.reportUrl,
                    2,
                    1,
                    adItem.id,
                    placementId,
                    0,
                    0,
                    new NoOpRequestCallbackA()
            );
            // loaded is left unchanged here; only BannerImageCallback sets it once the image
            // result arrives.
            ImageLoader.getInstance().loadImage(
                    adItem.imageUrl,
                    new BannerImageCallback(BannerAdLoader.this)
            );
        } catch (Exception e) {
            // Any failure, including a missing shared config, marks the loader unloaded. The error
            // is posted to the main thread because loadAdData normally runs on a worker.
            e.getMessage();
            loaded = false;
            if (listener != null) {
                Handler mainHandler = new Handler(Looper.getMainLooper());
                mainHandler.post(() ->
                        listener.onAdLoadFailed(-1, "Failed to load ad data: " + e.getMessage())
                );
            }
        }
    }

    /**
     * Returns at once; the load and every callback happen later on other threads.
     */
    public void loadAdAsync() {
        ThreadPoolManager.getInstance().executor.execute(this::loadAdData);
    }
}

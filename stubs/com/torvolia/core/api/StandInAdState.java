package com.torvolia.core.api;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in for the outside ad SDK under com.torvolia (not served by any registry):
 * the state every stand-in ad shares. A load always fills at once with one ad from the source
 * "stand-in"; a show uses that ad up. Callbacks run on the main thread, as the SDK's do.
 */
public final class StandInAdState {
    public static final String AD_SOURCE_ID = "stand-in";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private boolean loaded;
    private Map<String, Object> localExtra;
    private TUAdSourceStatusListener adSourceStatusListener;

    public StandInAdState(String placementId) {
        this.placementId = placementId;
    }

    public void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    public TUAdInfo adInfo() {
        return new TUAdInfo(AD_SOURCE_ID, placementId);
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        this.localExtra = localExtra;
    }

    public void setAdSourceStatusListener(TUAdSourceStatusListener listener) {
        this.adSourceStatusListener = listener;
    }

    public TUAdStatusInfo status() {
        return new TUAdStatusInfo(loaded, loaded ? adInfo() : null);
    }

    public List<TUAdInfo> validAdCaches() {
        List<TUAdInfo> caches = new ArrayList<>();
        if (loaded) {
            caches.add(adInfo());
        }
        return caches;
    }
}

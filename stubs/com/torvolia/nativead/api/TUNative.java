package com.torvolia.nativead.api;

import android.content.Context;

import com.torvolia.core.api.StandInAdState;
import com.torvolia.core.api.TUAdInfo;
import com.torvolia.core.api.TUAdSourceStatusListener;
import com.torvolia.core.api.TUAdStatusInfo;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for com.torvolia.nativead.api.TUNative of the outside ad SDK (not served by any
 * registry), with only the members com.torvolia.debug calls. makeAdRequest reports loaded;
 * getNativeAd hands the loaded ad out once, then null until the next load.
 */
public class TUNative {
    private final StandInAdState state;
    private final TUNativeNetworkListener listener;

    public TUNative(Context context, String placementId, TUNativeNetworkListener listener) {
        this.state = new StandInAdState(placementId);
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        state.setLocalExtra(localExtra);
    }

    public void setAdSourceStatusListener(TUAdSourceStatusListener listener) {
        state.setAdSourceStatusListener(listener);
    }

    public void makeAdRequest() {
        state.post(() -> {
            state.setLoaded(true);
            if (listener != null) {
                listener.onNativeAdLoaded();
            }
        });
    }

    public NativeAd getNativeAd() {
        if (!state.isLoaded()) {
            return null;
        }
        state.setLoaded(false);
        return new NativeAd(state);
    }

    public TUAdStatusInfo checkAdStatus() {
        return state.status();
    }

    public List<TUAdInfo> checkValidAdCaches() {
        return state.validAdCaches();
    }
}

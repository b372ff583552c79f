package com.torvolia.core.api;

import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in for the outside ad SDK under com.torvolia (not served by any registry):
 * what the stand-in full-screen ads share, their listener, their state and the status members
 * com.torvolia.debug calls on each of them.
 */
public abstract class StandInAd<L> {
    protected final StandInAdState state;
    protected L listener;

    protected StandInAd(String placementId, L listener) {
        this.state = new StandInAdState(placementId);
        this.listener = listener;
    }

    public void setAdListener(L listener) {
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        state.setLocalExtra(localExtra);
    }

    public void setAdSourceStatusListener(TUAdSourceStatusListener listener) {
        state.setAdSourceStatusListener(listener);
    }

    public boolean isAdReady() {
        return state.isLoaded();
    }

    public TUAdStatusInfo checkAdStatus() {
        return state.status();
    }

    public List<TUAdInfo> checkValidAdCaches() {
        return state.validAdCaches();
    }

    /** Callbacks to the listener, given the ad they are about. */
    protected interface Report<L> {
        void to(L listener, TUAdInfo adInfo);
    }

    /** A load fills at once: the ad is loaded, then the listener hears it on the main thread. */
    protected void fill(Report<L> loaded) {
        state.post(() -> {
            state.setLoaded(true);
            if (listener != null) {
                loaded.to(listener, null);
            }
        });
    }

    /** A show uses the loaded ad up and reports it on the main thread; false when none is loaded. */
    protected boolean useUp(Report<L> shown) {
        if (!state.isLoaded()) {
            return false;
        }
        TUAdInfo adInfo = state.adInfo();
        state.setLoaded(false);
        state.post(() -> {
            if (listener != null) {
                shown.to(listener, adInfo);
            }
        });
        return true;
    }
}

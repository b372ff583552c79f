package com.torvolia.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torvolia.core.api.StandInAdState;
import com.torvolia.core.api.TUAdInfo;
import com.torvolia.core.api.TUAdSourceStatusListener;
import com.torvolia.core.api.TUAdStatusInfo;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for com.torvolia.splashad.api.TUSplashAd of the outside ad SDK (not served by any
 * registry), with only the members com.torvolia.debug calls. loadAd reports loaded (never timed
 * out); show puts a plain "Ad" placeholder into the container and reports shown, then dismissed.
 */
public class TUSplashAd {
    /** Dismiss type the stand-in reports: the ad closed by itself. */
    public static final int DISMISS_TYPE_STAND_IN = 0;

    private final StandInAdState state;
    private TUSplashExListener listener;

    public TUSplashAd(Context context, String placementId, TUSplashExListener listener) {
        this.state = new StandInAdState(placementId);
        this.listener = listener;
    }

    public TUSplashAd(Context context, String placementId, TUSplashExListener listener, int fetchAdTimeout) {
        this(context, placementId, listener);
    }

    public void setAdListener(TUSplashExListener listener) {
        this.listener = listener;
    }

    /** The download listener is only ever cleared by the callers, so its type is left open. */
    public void setAdDownloadListener(Object downloadListener) {
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        state.setLocalExtra(localExtra);
    }

    public void setAdSourceStatusListener(TUAdSourceStatusListener listener) {
        state.setAdSourceStatusListener(listener);
    }

    public void loadAd() {
        state.post(() -> {
            state.setLoaded(true);
            if (listener != null) {
                listener.onAdLoaded(false);
            }
        });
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

    public void show(Activity activity, ViewGroup container) {
        show(activity, container, null);
    }

    public void show(Activity activity, ViewGroup container, String scenario) {
        if (!state.isLoaded()) {
            return;
        }
        state.setLoaded(false);
        if (container != null) {
            TextView placeholder = new TextView(activity);
            placeholder.setText("Ad");
            placeholder.setGravity(Gravity.CENTER);
            placeholder.setBackgroundColor(Color.LTGRAY);
            container.removeAllViews();
            container.addView(placeholder, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        TUAdInfo adInfo = state.adInfo();
        state.post(() -> {
            if (listener != null) {
                listener.onAdShow(adInfo);
                listener.onAdDismiss(adInfo, new TUSplashAdExtraInfo(DISMISS_TYPE_STAND_IN));
            }
        });
    }
}

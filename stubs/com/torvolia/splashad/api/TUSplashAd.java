package com.torvolia.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torvolia.core.api.StandInAd;

/**
 * Stand-in for com.torvolia.splashad.api.TUSplashAd of the outside ad SDK (not served by any
 * registry), with only the members com.torvolia.debug calls. loadAd reports loaded (never timed
 * out); show puts a plain "Ad" placeholder into the container and reports shown, then dismissed.
 */
public class TUSplashAd extends StandInAd<TUSplashExListener> {
    /** Dismiss type the stand-in reports: the ad closed by itself. */
    public static final int DISMISS_TYPE_STAND_IN = 0;

    public TUSplashAd(Context context, String placementId, TUSplashExListener listener) {
        super(placementId, listener);
    }

    public TUSplashAd(Context context, String placementId, TUSplashExListener listener, int fetchAdTimeout) {
        this(context, placementId, listener);
    }

    /** The download listener is only ever cleared by the callers, so its type is left open. */
    public void setAdDownloadListener(Object downloadListener) {
    }

    public void loadAd() {
        fill((listener, none) -> listener.onAdLoaded(false));
    }

    public void show(Activity activity, ViewGroup container) {
        show(activity, container, null);
    }

    public void show(Activity activity, ViewGroup container, String scenario) {
        if (!useUp((listener, adInfo) -> {
            listener.onAdShow(adInfo);
            listener.onAdDismiss(adInfo, new TUSplashAdExtraInfo(DISMISS_TYPE_STAND_IN));
        }) || container == null) {
            return;
        }
        TextView placeholder = new TextView(activity);
        placeholder.setText("Ad");
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setBackgroundColor(Color.LTGRAY);
        container.removeAllViews();
        container.addView(placeholder, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}

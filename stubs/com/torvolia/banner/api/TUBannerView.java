package com.torvolia.banner.api;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.torvolia.core.api.StandInAdState;
import com.torvolia.core.api.TUAdInfo;
import com.torvolia.core.api.TUAdSourceStatusListener;
import com.torvolia.core.api.TUAdStatusInfo;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for com.torvolia.banner.api.TUBannerView of the outside ad SDK (not served by any
 * registry), with only the members com.torvolia.debug calls. loadAd reports loaded; once loaded,
 * the view shows a plain "Ad" placeholder, and attaching it to a window reports shown, then
 * closed.
 */
public class TUBannerView extends FrameLayout {
    private StandInAdState state = new StandInAdState(null);
    private TUBannerExListener listener;
    private TextView placeholder;

    public TUBannerView(Context context) {
        super(context);
    }

    public void setBannerAdListener(TUBannerExListener listener) {
        this.listener = listener;
    }

    public void setPlacementId(String placementId) {
        state = new StandInAdState(placementId);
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
            showPlaceholder();
            if (listener != null) {
                listener.onBannerLoaded();
            }
        });
    }

    public TUAdStatusInfo checkAdStatus() {
        return state.status();
    }

    public List<TUAdInfo> checkValidAdCaches() {
        return state.validAdCaches();
    }

    public void timeUpRefreshView() {
        if (state.isLoaded()) {
            showPlaceholder();
        }
    }

    public void destroy() {
        removeAllViews();
        placeholder = null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!state.isLoaded()) {
            return;
        }
        TUAdInfo adInfo = state.adInfo();
        state.post(() -> {
            if (listener != null) {
                listener.onBannerShow(adInfo);
                listener.onBannerClose(adInfo);
            }
        });
    }

    private void showPlaceholder() {
        if (placeholder == null) {
            placeholder = new TextView(getContext());
            placeholder.setText("Ad");
            placeholder.setGravity(Gravity.CENTER);
            placeholder.setBackgroundColor(Color.LTGRAY);
            addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }
}

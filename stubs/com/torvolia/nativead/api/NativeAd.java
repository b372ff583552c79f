package com.torvolia.nativead.api;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torvolia.core.api.StandInAdState;
import com.torvolia.core.api.TUAdInfo;

/**
 * Stand-in for com.torvolia.nativead.api.NativeAd of the outside ad SDK (not served by any
 * registry), with only the members com.torvolia.debug calls. It is a self-rendered ad with plain
 * text material; prepare reports impressed, then the close button clicked.
 */
public class NativeAd {
    private final StandInAdState state;
    private final TUNativeMaterial material =
            new TUNativeMaterial("Ad title", "Ad description", "Go");
    private TUNativeEventExListener eventListener;
    private TUNativeDislikeListener dislikeListener;

    NativeAd(StandInAdState state) {
        this.state = state;
    }

    public void setNativeEventListener(TUNativeEventExListener listener) {
        this.eventListener = listener;
    }

    public void setDislikeCallbackListener(TUNativeDislikeListener listener) {
        this.dislikeListener = listener;
    }

    public boolean isNativeExpress() {
        return false;
    }

    public TUNativeMaterial getAdMaterial() {
        return material;
    }

    public void renderAdContainer(TUNativeView nativeView, View selfRenderView) {
        if (nativeView == null) {
            return;
        }
        View content = selfRenderView;
        if (content == null) {
            TextView placeholder = new TextView(nativeView.getContext());
            placeholder.setText("Ad");
            placeholder.setGravity(Gravity.CENTER);
            placeholder.setBackgroundColor(Color.LTGRAY);
            content = placeholder;
        }
        if (content.getParent() instanceof ViewGroup) {
            ((ViewGroup) content.getParent()).removeView(content);
        }
        nativeView.addView(content);
    }

    public void prepare(TUNativeView nativeView, TUNativePrepareExInfo prepareInfo) {
        TUAdInfo adInfo = state.adInfo();
        state.post(() -> {
            if (eventListener != null) {
                eventListener.onAdImpressed(null, adInfo);
            }
            if (dislikeListener != null) {
                dislikeListener.onAdCloseButtonClick(null, adInfo);
            }
        });
    }

    public void destory() {
        eventListener = null;
        dislikeListener = null;
    }
}

package com.torvolia.nativead.api;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for com.torvolia.nativead.api.TUNativeAdView of the outside ad SDK (not served by any
 * registry). com.torvolia.debug only receives it in callbacks; the stand-in passes null there.
 */
public class TUNativeAdView extends FrameLayout {
    public TUNativeAdView(Context context) {
        super(context);
    }
}

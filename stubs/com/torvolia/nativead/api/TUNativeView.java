package com.torvolia.nativead.api;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for com.torvolia.nativead.api.TUNativeView of the outside ad SDK (not served by any
 * registry): the container a native ad renders into. Only the member com.torvolia.debug calls,
 * destory() (the SDK's spelling), which empties it.
 */
public class TUNativeView extends FrameLayout {
    public TUNativeView(Context context) {
        super(context);
    }

    public void destory() {
        removeAllViews();
    }
}

/*
 * Clips a view to a rounded rectangle covering its full bounds. Each instance has one fixed
 * radius, and subclasses choose it through the protected constructor.
 */
package com.peldenix.ads;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * 底部栏图标的圆角裁剪，半径 8 px，与图标背景的圆角一致
 */
public class RoundOutlineProvider extends ViewOutlineProvider {
    private final float radius;

    public RoundOutlineProvider(CustomRewardedVideoDialog dialog) {
        this(8f);
    }

    protected RoundOutlineProvider(float radius) {
        this.radius = radius;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        // Width and height are read each time the outline is built, so a resized view keeps the
        // clip over its whole area.
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
    }
}

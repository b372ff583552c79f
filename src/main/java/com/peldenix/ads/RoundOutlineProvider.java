package com.peldenix.ads;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * 底部栏图标的圆角裁剪，半径 8 px，与图标背景的圆角一致
 */
public final class RoundOutlineProvider extends ViewOutlineProvider {
    public final CustomRewardedVideoDialog dialog;

    public RoundOutlineProvider(CustomRewardedVideoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 8f);
    }
}

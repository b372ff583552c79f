package com.peldenix.ads;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * 结束卡片图标的圆角裁剪，半径 20 px，与图标背景的圆角一致
 */
public final class CoverOutlineProvider extends ViewOutlineProvider {
    public final CustomRewardedVideoDialog dialog;

    public CoverOutlineProvider(CustomRewardedVideoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 20f);
    }
}

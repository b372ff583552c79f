/*
 * A RoundOutlineProvider that sets a different corner radius.
 */
package com.peldenix.ads;

/**
 * 结束卡片图标的圆角裁剪，半径 20 px，与图标背景的圆角一致
 */
public final class CoverOutlineProvider extends RoundOutlineProvider {

    public CoverOutlineProvider(CustomRewardedVideoDialog dialog) {
        super(20f);
    }
}

/*
 * Converts between dp, sp and pixels using the system display metrics, adding 0.5 before
 * truncating so non-negative results round to the nearest pixel.
 */
package com.solsavel.unicorn.core.utils

import android.content.res.Resources

/**
 * 尺寸转换工具，按系统屏幕密度换算，结果四舍五入为整数像素
 */
object SizeUtils {

    /**
     * dp 转 px
     */
    fun dp2px(dpValue: Float): Int {
        // Example: density 2.75 turns 10dp into 27.5 + 0.5 = 28 px.
        val scale = Resources.getSystem().displayMetrics.density
        return (dpValue * scale + 0.5f).toInt()
    }

    fun dp2px(dpValue: Int): Int = dp2px(dpValue.toFloat())

    /**
     * px 转 dp
     */
    fun px2dp(pxValue: Float): Int {
        val scale = Resources.getSystem().displayMetrics.density
        return (pxValue / scale + 0.5f).toInt()
    }

    /**
     * sp 转 px
     */
    fun sp2px(spValue: Float): Int {
        // scaledDensity also carries the user's font-size setting, so sp results change with it.
        val fontScale = Resources.getSystem().displayMetrics.scaledDensity
        return (spValue * fontScale + 0.5f).toInt()
    }

    /**
     * px 转 sp
     */
    fun px2sp(pxValue: Float): Int {
        val fontScale = Resources.getSystem().displayMetrics.scaledDensity
        return (pxValue / fontScale + 0.5f).toInt()
    }
}

package com.solsavel.unicorn.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.core.view.WindowInsetsCompat

/**
 * 动态顶部高度占位 View
 *
 * 作用：根据系统窗口 Insets 自动调整 View 的高度
 * - 高度设置为系统栏（systemBars）的顶部 inset（状态栏）
 *
 * 使用方式：
 * 将此 View 放在 Activity / Fragment 最顶部即可占位状态栏
 */
class TopInsetView : View {

    // 当前应用的顶部高度
    private var specHeight = -1

    /**
     * 代码创建时构造
     */
    constructor(context: Context) : super(context) {
        // 监听 WindowInsets 变化
        setOnApplyWindowInsetsListener { view, insets ->
            val wic = WindowInsetsCompat.toWindowInsetsCompat(insets, view)
            // 取系统栏的顶部 inset 高度
            val insetHeight = wic.getInsets(WindowInsetsCompat.Type.systemBars()).top
            // 更新当前高度
            setSpecHeight(insetHeight)
            insets
        }
    }

    /**
     * XML属性创建构造
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // 监听 WindowInsets 变化
        setOnApplyWindowInsetsListener { view, insets ->
            val wic = WindowInsetsCompat.toWindowInsetsCompat(insets, view)
            // 取系统栏的顶部 inset 高度
            val insetHeight = wic.getInsets(WindowInsetsCompat.Type.systemBars()).top
            // 更新当前高度
            setSpecHeight(insetHeight)
            insets
        }
    }

    /**
     * 设置当前高度
     *
     * height 由外部（Insets监听）传入
     */
    private fun setSpecHeight(height: Int) {
        specHeight = height
        val params = layoutParams ?: return
        params.height = height
        layoutParams = params
    }
}

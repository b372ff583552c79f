/*
 * Gives a FontSansBlackTextView's text a linear gradient by setting a shader on its paint. The
 * work is posted to the view so it runs after layout, when the width and height can be read. A
 * horizontal gradient spans the view width, or the measured text width if the width is still 0. A
 * vertical gradient spans the view height.
 */
package com.solsavel.unicorn.three

import android.graphics.LinearGradient
import android.graphics.Shader
import com.solsavel.unicorn.widget.FontSansBlackTextView

object TextViewUtils {
    /**
     * 设置渐变色文本
     * @param textView 目标 TextView（必须为 FontSansBlackTextView）
     * @param colors 渐变颜色数组（至少两种颜色）
     * @param orientation 渐变方向（从左到右或从上到下）
     */
    fun setGradientText(
        textView: FontSansBlackTextView,
        colors: IntArray,
        orientation: GradientOrientation
    ) {
        // 参数校验
        if (colors.size < 2) return

        // 在 TextView 布局完成后执行（确保获取正确尺寸）
        textView.post {
            // 获取 TextView 实际宽高
            val width = textView.width.toFloat()
            val height = textView.height.toFloat()

            // 若宽度为 0（未测量），使用文本内容宽度
            val measuredWidth = if (width == 0f) {
                // Example: if the view width is 0 and the text measures 30px, the gradient runs
                // from 0 to 30px.
                textView.paint.measureText(textView.text.toString())
            } else {
                width
            }

            // 创建渐变着色器
            val shader = when (orientation) {
                // Passing null positions spreads the colours evenly; with three colours they sit
                // at 0, 0.5 and 1. CLAMP repeats the end colours beyond the gradient's ends.
                GradientOrientation.LEFT_RIGHT -> LinearGradient(
                    0f, 0f, measuredWidth, 0f,
                    colors, null, Shader.TileMode.CLAMP
                )

                // Only the width has a fallback; the height is used exactly as read.
                GradientOrientation.TOP_BOTTOM -> LinearGradient(
                    0f, 0f, 0f, height,
                    colors, null, Shader.TileMode.CLAMP
                )
            }

            // 设置渐变到文本画笔
            textView.paint.shader = shader
            // The shader stays on the paint, so later redraws keep the gradient until it is
            // replaced.
            textView.invalidate() // 刷新绘制
        }
    }

    /**
     * 渐变方向枚举
     */
    enum class GradientOrientation {
        LEFT_RIGHT, // 从左到右渐变
        TOP_BOTTOM  // 从上到下渐变
    }
}

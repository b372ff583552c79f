/*
 * Text view that paints its own background behind text in a fixed tertiary color. The background
 * is a fixed neutral color with only the bottom-left corner rounded by 10dp. The constructors
 * clear any existing background, and onDraw fills the rounded path before FontTextView draws the
 * text.
 */
package com.solsavel.unicorn.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet

import com.solsavel.unicorn.extensions.getColor
import com.solsavel.unicorn.resource.R

/**
 * 自定义 TextView：
 * - 自定义背景色
 * - 仅左下角带 10dp 圆角
 * - 文字为特定颜色
 */
class LeftBottomRoundedTextView : FontTextView {

    // 颜色值
    private val bgColor = R.color.color_neutral_divider_zxs_02.getColor()
    private val textColorHex = R.color.text_tertiary_wzs_03.getColor()

    // 背景画笔（仅初始化一次）
    private val bgPaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            color = bgColor
        }
    }

    private val bgPath = Path()
    private val rectF = RectF()

    constructor(context: Context) : super(context) {
        initStyle()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initStyle()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initStyle()
    }

    /** 初始化样式（文字颜色、去除背景） */
    private fun initStyle() {
        setTextColor(textColorHex)
        setBackground(null)  // 禁用系统背景，避免冲突
    }

    /** 绘制自定义圆角背景 */
    override fun onDraw(canvas: Canvas) {
        // Recomputed on every draw from the current density, so at density 3 the radius is 30 px.
        val radius = dpToPx(10f) // 左下角圆角半径

        rectF.set(0f, 0f, width.toFloat(), height.toFloat())

        // 仅左下角圆角 (radii 顺序：左上、右上、右下、左下)
        val radii = floatArrayOf(
            0f, 0f,      // 左上
            0f, 0f,      // 右上
            0f, 0f,      // 右下
            radius, radius // 左下
        )

        // addRoundRect reads radii as x, y pairs in the order top-left, top-right, bottom-right,
        // bottom-left, so only the last pair is non-zero.
        bgPath.reset()
        bgPath.addRoundRect(rectF, radii, Path.Direction.CW)

        // 绘制背景，不污染文字绘制
        val saveCount = canvas.save()
        canvas.clipPath(bgPath)
        canvas.drawColor(bgColor)   // 直接填充
        // Restoring to the saved count removes the clip, so the text drawn next is not limited to
        // the rounded shape.
        canvas.restoreToCount(saveCount)

        // 最后绘制文字
        super.onDraw(canvas)
    }

    private fun dpToPx(dp: Float): Float {
        return dp * resources.displayMetrics.density
    }
}

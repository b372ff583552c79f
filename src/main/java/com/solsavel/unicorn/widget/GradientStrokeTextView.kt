/*
 * Draws text with an optional vertical gradient fill and an optional outline. The gradient shader
 * depends on the view height, so it is built when the size changes or lazily in onDraw, and stays
 * null until the height is positive. onDraw paints the text twice on the TextView's own paint,
 * first as a stroke and then as a fill, and then puts the paint state back.
 */
package com.solsavel.unicorn.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Shader
import android.util.AttributeSet
import android.util.TypedValue

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.solsavel.unicorn.extensions.getColor

/**
 * 支持：
 * - LinearGradient 渐变填充
 * - 文字描边
 */
class GradientStrokeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatTextView(context, attrs, defStyle) {

    /**
     * null means no gradient. When set, it holds at least two colors.
     */
    private var gradientColors: IntArray? = null
    private var strokeWidthPx: Float = 0f
    private var textShader: Shader? = null
    private var strokeColor: Int = Color.WHITE

    /** 设置文本渐变，必须至少两个颜色 */
    fun setGradientColors(@ColorInt colors: IntArray) {
        // A call with fewer than two colors is ignored and leaves the previous gradient in place.
        // Copying the array keeps later changes to the caller's array from altering the gradient.
        if (colors.size < 2) return
        gradientColors = colors.copyOf()
        createShaderIfPossible()
        invalidate()
    }

    /** 设置文本渐变（颜色资源） */
    fun setGradientColorsRes(@ColorRes vararg colorRes: Int) {
        if (colorRes.size < 2) return
        val colors = IntArray(colorRes.size) { index ->
            ContextCompat.getColor(context, colorRes[index])
        }
        setGradientColors(colors)
    }

    /**
     * 设置描边
     * @param strokeDp 描边宽度（dp）
     * @param strokeColorRes 描边颜色（颜色资源）
     */
    fun setStroke(strokeDp: Float, @ColorRes strokeColorRes: Int) {
        // Converts dp to pixels using the display density, so 2dp at density 3 gives 6 px. A width
        // of zero or less turns the outline off in onDraw.
        strokeWidthPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            strokeDp,
            resources.displayMetrics
        )
        this.strokeColor = strokeColorRes.getColor()
        invalidate()
    }

    private fun createShaderIfPossible() {
        val colors = gradientColors ?: run {
            textShader = null
            return
        }

        if (height <= 0) {
            textShader = null
            return
        }

        // The gradient runs from the top edge (y = 0) to the bottom edge. With null positions the
        // colors are spread evenly, so three colors sit at the top, the middle and the bottom.
        // CLAMP extends the edge colors beyond that range.
        textShader = LinearGradient(
            0f, 0f, 0f, height.toFloat(),
            colors,
            null,
            Shader.TileMode.CLAMP
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        createShaderIfPossible()
    }

    /**
     * The stroke pass is drawn first, so the fill pass lands on top of the inner half of the
     * outline.
     */
    override fun onDraw(canvas: Canvas) {
        val paint = paint

        val oldShader = paint.shader
        val oldStyle = paint.style
        val oldStrokeWidth = paint.strokeWidth
        val oldColor = paint.color
        val oldFakeBold = paint.isFakeBoldText
        val oldColorFilter = paint.colorFilter

        // 1. STROKE 描边
        if (strokeWidthPx > 0f) {
            paint.shader = null
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = strokeWidthPx * 1
            paint.color = strokeColor
            paint.strokeJoin = Paint.Join.ROUND
            paint.strokeCap = Paint.Cap.ROUND
            // TextView.onDraw resets the paint color to the text color, so the stroke color is
            // applied through a color filter instead.
            paint.colorFilter = PorterDuffColorFilter(strokeColor, PorterDuff.Mode.SRC_IN)
            super.onDraw(canvas)
            // The filter is removed before the fill pass so the fill keeps its gradient or text
            // colors.
            paint.colorFilter = oldColorFilter
        }

        // 2. FILL 文字渐变
        if (textShader == null && gradientColors != null && height > 0) {
            createShaderIfPossible()
        }
        if (textShader != null) {
            paint.shader = textShader
        } else {
            // Without a shader, the first gradient color is set on the paint.
            paint.shader = null
            val colors = gradientColors
            if (colors != null && colors.isNotEmpty()) {
                paint.color = colors[0]
            }
        }

        paint.style = Paint.Style.FILL
        paint.strokeWidth = 0f
        super.onDraw(canvas)

        // 恢复原状态
        paint.shader = oldShader
        paint.style = oldStyle
        paint.strokeWidth = oldStrokeWidth
        paint.color = oldColor
        paint.isFakeBoldText = oldFakeBold
    }
}

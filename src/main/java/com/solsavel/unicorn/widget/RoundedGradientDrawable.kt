/*
 * Drawable that paints a left-aligned rounded bar whose width follows its level, for use as a
 * progress fill. The level, from 0 to 10000, sets the filled fraction of the bounds. A horizontal
 * gradient from startColor to endColor is stretched across only the filled part.
 */
package com.solsavel.unicorn.widget

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable

class RoundedGradientDrawable(
    private val startColor: Int,
    private val endColor: Int,
    private val cornerRadius: Float
) : Drawable() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()

    override fun draw(canvas: Canvas) {
        // Level 5000 on 200px-wide bounds gives a fraction of 0.5 and a 100px bar; level 0 draws
        // nothing.
        val progressFraction = level / 10000f
        if (progressFraction <= 0) return

        rect.set(bounds)
        val fullWidth = rect.width()
        val currentProgressWidth = fullWidth * progressFraction.coerceIn(0f, 1f)

        rect.right = rect.left + currentProgressWidth

        // 创建线性渐变 Shader
        val shader = LinearGradient(
            rect.left, rect.top, rect.right, rect.top,
            startColor, endColor, Shader.TileMode.CLAMP
        )

        // A new shader is built on each draw because its end point follows the filled width, so
        // the whole color range always shows.
        paint.shader = shader
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)
    }



    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun getAlpha(): Int {
        return paint.alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    /**
     * The result is translucent because the corners and the unfilled part stay transparent.
     */
    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    /**
     * Returning true reports that the drawable's look changed with the level.
     */
    override fun onLevelChange(level: Int): Boolean {
        invalidateSelf()
        return true
    }
}

/*
 * Text span that draws its characters in a chosen color over a rounded rectangle padded around the
 * text. getSize reports the text width plus the horizontal padding to the layout, and draw fills
 * that same width around the baseline. The font metrics are left unchanged, so vertical padding
 * can reach past the line bounds.
 */
package com.solsavel.unicorn.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan
import androidx.annotation.ColorRes
import com.solsavel.unicorn.extensions.getColor

class RoundedBackgroundSpan(
    context: Context,
    @ColorRes bgColorRes: Int,
    @ColorRes textColorRes: Int,
    private val cornerRadius: Float,
    private val paddingH: Float,
    private val paddingV: Float
) : ReplacementSpan() {

    /**
     * Both colors are resolved once, when the span is created.
     */
    private val backgroundColor = bgColorRes.getColor()
    private val textColor = textColorRes.getColor()

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        // For example, text measuring 40px with paddingH 8 reserves 56px.
        return (paint.measureText(text, start, end) + 2 * paddingH).toInt()
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val textWidth = paint.measureText(text, start, end)
        val fontMetrics = paint.fontMetrics
        // ascent is negative, so the rect runs from paddingV above the font's ascent to paddingV
        // below its descent, measured from baseline y.
        val rectF = RectF(
            x,
            y + fontMetrics.ascent - paddingV,
            x + textWidth + 2 * paddingH,
            y + fontMetrics.descent + paddingV
        )
        // The paint is shared with the rest of the text, so its color and anti-alias flag are put
        // back after drawing.
        val oldColor = paint.color
        val oldAntiAlias = paint.isAntiAlias
        paint.isAntiAlias = true
        paint.color = backgroundColor
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint)
        paint.color = textColor
        canvas.drawText(text, start, end, x + paddingH, y.toFloat(), paint)
        paint.color = oldColor
        paint.isAntiAlias = oldAntiAlias
    }
}

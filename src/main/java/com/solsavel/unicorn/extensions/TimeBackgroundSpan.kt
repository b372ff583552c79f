/*
 * Replaces a text range with a pill: the text is drawn in its own color, size and typeface on a
 * rounded background, padded 5dp on each side. Both getSize and draw configure the shared Paint
 * first, so the measured width matches the drawn width.
 */
package com.solsavel.unicorn.extensions

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.style.ReplacementSpan
import android.util.TypedValue

internal class TimeBackgroundSpan(
    private val backgroundColor: Int,
    private val textColor: Int,
    private val textSize: Int,
    private val typeface: Typeface?,
    private val context: Context
) : ReplacementSpan() {

    /**
     * Converted from dp to pixels once, so the padding scales with screen density.
     */
    private val paddingHorizontal = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        5f,
        context.resources.displayMetrics
    ) // hPadding dp

    private fun setupPaint(paint: Paint) {
        paint.color = textColor
        paint.textSize = textSize.toFloat()
        paint.typeface = typeface
    }

    /**
     * The width is the text width plus both paddings, truncated to Int. For example, 40px of text
     * on a 3x density screen gives 40 + 15 * 2 = 70.
     */
    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        setupPaint(paint)
        return (paint.measureText(text, start, end) + paddingHorizontal * 2).toInt()
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        setupPaint(paint)
        val textWidth = paint.measureText(text, start, end)
        val fontMetrics = paint.fontMetrics
        val textY          // baseline
            = y.toFloat()
        val textTop =
            textY + fontMetrics.ascent
        val textBottom =
            textY + fontMetrics.descent
        // The background runs from ascent to descent around the baseline y rather than the full
        // line top and bottom, so it hugs the glyphs.
        val rect = Rect(
            x.toInt(), textTop.toInt(),
            (x + textWidth + paddingHorizontal * 2).toInt(),
            textBottom.toInt()
        )
        // Paint background with rounded corners
        val background = GradientDrawable()
        background.setColor(backgroundColor) // Set the background color
        background.cornerRadius = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            4f,
            context.resources.displayMetrics
        ) // corner radius dp
        background.setBounds(rect)
        background.draw(canvas)
        // Draw the text after the horizontal padding
        canvas.drawText(text!!, start, end, x + paddingHorizontal, textY, paint)
    }
}

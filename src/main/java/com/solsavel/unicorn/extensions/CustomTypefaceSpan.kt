/*
 * A span that swaps the paint's typeface for a given one, applied both when measuring and when
 * drawing text.
 */
package com.solsavel.unicorn.extensions

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/**
 * 给一段文字设置指定字体的 Span
 */
class CustomTypefaceSpan(private val typeface: Typeface?) : MetricAffectingSpan() {

    override fun updateDrawState(paint: TextPaint) {
        applyTypeface(paint)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyTypeface(paint)
    }

    private fun applyTypeface(paint: Paint) {
        // A null typeface clears whatever typeface the paint had.
        paint.typeface = typeface
    }
}

/*
 * Draws one horizontal dashed line across the full width at the vertical middle, in a neutral
 * divider color that setLineColor can replace.
 */
package com.solsavel.unicorn.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import com.solsavel.unicorn.extensions.getColor
import com.solsavel.unicorn.resource.R

class DashedLineView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

  /**
   * Stroke width, dash length and gap are each 6dp converted by the display density. At density 2
   * that gives dashes 12 px thick and 12 px long, with 12 px gaps. The stroke is centered on the
   * line, so a view shorter than 6dp cuts part of it off.
   */
  private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
    style = Paint.Style.STROKE
    strokeWidth = dpToPx(6f)
    pathEffect = DashPathEffect(floatArrayOf(dpToPx(6f), dpToPx(6f)), 0f)
    color = R.color.color_neutral_divider_zxs_02.getColor()
  }

  fun setLineColor(color: Int) {
    paint.color = color
    invalidate()
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    val y = height / 2f
    canvas.drawLine(0f, y, width.toFloat(), y, paint)
  }

  private fun dpToPx(dp: Float): Float {
    return dp * resources.displayMetrics.density
  }
}

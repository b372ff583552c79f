/*
 * Clips the image to a circle. onDraw rebuilds a circular path centered in the view with a radius
 * of half the shorter side, clips the canvas to it, lets the image draw, then restores the canvas.
 * For a 200×100 px view the circle is centered at (100, 50) with radius 50.
 */
package com.solsavel.unicorn.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

class CircleImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : AppCompatImageView(context, attrs, defStyle) {

  private val path = Path()
  private val rect = RectF()

  override fun onDraw(canvas: Canvas) {
    val radius = width.coerceAtMost(height).toFloat() / 2
    rect[0f, 0f, width.toFloat()] = height.toFloat()
    path.reset()
    path.addCircle(width / 2f, height / 2f, radius, Path.Direction.CW)
    canvas.save()
    canvas.clipPath(path)
    super.onDraw(canvas)
    canvas.restore()
  }
}

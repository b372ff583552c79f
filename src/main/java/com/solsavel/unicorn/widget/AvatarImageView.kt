/*
 * Clips the drawn image to a circle centred in the view, with a radius of half the shorter side.
 * For example, a 120x80 view gets a radius-40 circle at (60,40), so the left and right edges of
 * the image are cut away.
 */
package com.solsavel.unicorn.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class AvatarImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    private val path = Path()
    private val rect = RectF()

    override fun onDraw(canvas: Canvas) {
        val radius = width.coerceAtMost(height) / 2f
        rect.set(0f, 0f, width.toFloat(), height.toFloat())

        path.reset()
        path.addCircle(width / 2f, height / 2f, radius, Path.Direction.CW)

        // save and restore confine the clip to this draw, so anything drawn later on the canvas is
        // not clipped.
        canvas.save()
        canvas.clipPath(path)
        super.onDraw(canvas) // 正常绘制图片，支持 FIT_CENTER/CENTER_CROP
        canvas.restore()
    }
}

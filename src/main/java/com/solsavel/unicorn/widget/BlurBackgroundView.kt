/*
 * A FrameLayout that draws a rounded rectangle with a semi-transparent black fill and a white
 * stroke, and clips itself to a matching rounded outline. On API 31 and above, it also applies a
 * 10px blur RenderEffect, which blurs this view's own rendered content, children included.
 * Children are drawn after onDraw, so they appear over the fill and stroke.
 */
package com.solsavel.unicorn.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.RenderEffect
import android.graphics.Shader
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import com.solsavel.unicorn.core.dip2px

class BlurBackgroundView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val cornerRadius = 20.dip2px().toFloat()
    /**
     * The stroke is centred on the path, which runs along the view edge, so the outline clip cuts
     * away its outer half.
     */
    private val strokeWidth = 4f.dip2px().toFloat()

    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#80000000") // 半透明黑色
        style = Paint.Style.FILL
    }

    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        this.strokeWidth = this@BlurBackgroundView.strokeWidth
    }

    private val rect = RectF()
    private val path = Path()

    init {
        // Without this, a FrameLayout skips onDraw and the fill and stroke would never appear.
        setWillNotDraw(false) // 让 ViewGroup 支持自定义绘制

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            setBackgroundColor(Color.TRANSPARENT)
            setLayerType(LAYER_TYPE_HARDWARE, null)
            setRenderEffect(
                RenderEffect.createBlurEffect(
                    10f, 10f,
                    Shader.TileMode.CLAMP
                )
            )
        }

        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // Uses the same cornerRadius as the drawn path, so the clip and the stroke follow
                // the same curve.
                outline.setRoundRect(0, 0, view.width, view.height, cornerRadius)
            }
        }

        clipToOutline = true
    }

    override fun onDraw(canvas: Canvas) {
        // The path is rebuilt on every draw from the current size, so a resize needs no extra
        // handling.
        super.onDraw(canvas)
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        path.reset()
        path.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW)
        canvas.drawPath(path, backgroundPaint)
        canvas.drawPath(path, strokePaint)
    }
}

/*
 * A pill-shaped card whose bottom child is a full-size ImageView showing a Glide-loaded image
 * blurred with BlurTransformation. A 2dp white stroke is drawn over all children. The corner
 * radius is half the shorter side and is computed in onSizeChanged; the outline clip and the
 * stroke path both read it. Call setBlurImage after construction; the tinted background colour
 * shows until the image arrives.
 */
package com.solsavel.unicorn.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.solsavel.unicorn.extensions.getColor
import com.solsavel.unicorn.resource.R
import jp.wasabeef.glide.transformations.BlurTransformation
import kotlin.math.min

/**
 * 毛玻璃卡片View，支持背景模糊和白色描边。
 */
class BlurCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Stays 0 until the first size change. For example, a 300x100 card gets a radius of 50.
     */
    private var cornerRadius = 0f
    private val strokeWidth = context.resources.displayMetrics.density * 2f // 2dp
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        this.strokeWidth = this@BlurCardView.strokeWidth
    }
    private val rect = RectF()
    private val path = Path()

    // 背景图
    private val bgImageView: ImageView = ImageView(context).apply {
        scaleType = ImageView.ScaleType.CENTER_CROP
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        setBackgroundColor(
            R.color.text_white_wzs_06.getColor(50)
        )
    }

    init {
        // Index 0 keeps the image beneath children that are added later, such as those inflated
        // from XML.
        addView(bgImageView, 0)
        setWillNotDraw(false)
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, cornerRadius)
            }
        }
        clipToOutline = true
        setLayerType(LAYER_TYPE_HARDWARE, null)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Recomputed on every resize, so the outline and stroke keep the pill shape at any size.
        cornerRadius = min(w, h) / 2f
    }

    /**
     * The stroke is drawn after the children, so it shows over bgImageView and any other child.
     */
    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        path.reset()
        path.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW)
        canvas.drawPath(path, strokePaint)
    }

    /**
     * 设置本地drawable模糊背景
     */
    fun setBlurImage(resId: Int, blurRadius: Int = 10, sampling: Int = 2) {
        // blurRadius and sampling go straight to BlurTransformation. Each call starts a new load
        // into bgImageView, which replaces the previous image.
        Glide.with(context)
            .load(resId)
            .transform(BlurTransformation(blurRadius,sampling)).into(bgImageView)
    }

    /**
     * 设置网络图片模糊背景
     */
    fun setBlurImage(url: String, blurRadius: Int = 10, sampling: Int = 2) {
        // Uses the same blur pipeline as the resource overload, only loading from a URL.
        Glide.with(context)
            .load(url)
            .transform(BlurTransformation(blurRadius,sampling)).into(bgImageView)
    }
}

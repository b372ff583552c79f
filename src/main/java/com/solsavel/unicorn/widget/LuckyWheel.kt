/*
 * Draws a six-segment prize wheel from a bitmap and spins it so that a chosen segment stops under
 * a pointer at the top. The bitmap is drawn once from a drawable resource, rescaled in
 * onSizeChanged to a square of the view's smaller side, and drawn each frame through a matrix that
 * turns it by currentRotation about the view center. With no bitmap, a plain gray sector wheel is
 * drawn instead. spin() drives currentRotation with a ValueAnimator and reports the prize through
 * onWinListener when the animator ends. The view owns both bitmaps and recycles them when they are
 * replaced and on detach.
 */
package com.solsavel.unicorn.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import com.solsavel.unicorn.resource.R

class LuckyWheel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Source bitmap at its own pixel size; it is null when the resource failed to load or after
     * detach, and onDraw then uses the fallback drawing.
     */
    private var wheelBitmap: Bitmap? = null
    /**
     * Square copy sized to the wheel diameter, rebuilt whenever the view size or the source
     * changes.
     */
    private var scaledWheelBitmap: Bitmap? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        isFilterBitmap = true
        isDither = true
    }
    private val matrix = Matrix()
    /**
     * Degrees of clockwise turn applied to the wheel, kept below 360 by the update listener.
     */
    private var currentRotation = 0f
    private var centerX = 0f
    private var centerY = 0f
    private var radius = 0f
    private var rotationAnimator: ValueAnimator? = null
    /**
     * True from spin() until the animator ends or stop() is called, and any spin() made in that
     * time is ignored.
     */
    var isSpinning = false
        private set

    var onWinListener: ((prize: String, index: Int) -> Unit)? = null

    /**
     * Index i names segment i, so the list must have six entries; the initial list is not passed
     * through the setter.
     */
    var prizes: List<String> = listOf("Prize 1", "Prize 2", "Prize 3", "Prize 4", "Prize 5", "Prize 6")
        set(value) {
            require(value.size == 6) { "Prize count must be 6" }
            field = value
        }

    init {
        // Render into a hardware layer
        setLayerType(LAYER_TYPE_HARDWARE, null)

        // Draws the drawable into an ARGB_8888 bitmap at its intrinsic size; a drawable with no
        // positive intrinsic size makes createBitmap throw, which is printed and leaves
        // wheelBitmap null.
        try {
            val drawable = context.resources.getDrawable(R.drawable.pic_tc_zp, null)
            wheelBitmap = android.graphics.Bitmap.createBitmap(
                drawable.intrinsicWidth,
                drawable.intrinsicHeight,
                android.graphics.Bitmap.Config.ARGB_8888
            ).also { bitmap ->
                val canvas = android.graphics.Canvas(bitmap)
                drawable.setBounds(0, 0, canvas.width, canvas.height)
                drawable.draw(canvas)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Asks for the bitmap's size; resolveSize keeps an exact spec as given and caps the size
        // at an at-most bound, so a 600px bitmap in an at-most 400 spec measures 400.
        wheelBitmap?.let { bitmap ->
            val width = resolveSize(bitmap.width, widthMeasureSpec)
            val height = resolveSize(bitmap.height, heightMeasureSpec)
            setMeasuredDimension(width, height)
        } ?: super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        centerX = w / 2f
        centerY = h / 2f
        // The wheel fits the smaller side: a 300x500 view gives center (150, 250), radius 150 and
        // a 300x300 scaled bitmap.
        radius = minOf(w, h) / 2f

        // 创建缩放后的 bitmap
        createScaledBitmap()
    }

    private fun createScaledBitmap() {
        val source = wheelBitmap ?: return
        // 回收旧的缩放 bitmap（如果存在）
        scaledWheelBitmap?.recycle()

        // Both sides use the diameter, so a source that is not square is stretched into a square.
        val targetSize = (radius * 2).toInt()
        scaledWheelBitmap = android.graphics.Bitmap.createScaledBitmap(
            source,
            targetSize,
            targetSize,
            true
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Before the first size change there is no scaled copy, so the source is drawn at its own
        // size.
        val bitmap = scaledWheelBitmap ?: wheelBitmap

        if (bitmap != null) {
            // The order matters: moving the bitmap center to the origin first makes the rotation
            // turn the bitmap about its own center, and the last translate puts that center on the
            // view center.
            matrix.reset()
            matrix.postTranslate(-bitmap.width / 2f, -bitmap.height / 2f)
            matrix.postRotate(currentRotation)
            matrix.postTranslate(centerX, centerY)

            canvas.drawBitmap(bitmap, matrix, paint)
        } else {
            // Fallback drawing
            drawWithCanvas(canvas)
        }
    }

    /**
     * Draws six 60-degree pie outlines shifted by currentRotation; angle 0 points to 3 o'clock and
     * angles grow clockwise.
     */
    private fun drawWithCanvas(canvas: Canvas) {
        paint.style = Paint.Style.FILL
        paint.color = android.graphics.Color.LTGRAY
        canvas.drawCircle(centerX, centerY, radius, paint)

        // Draw dividers
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = 2f
        paint.color = android.graphics.Color.BLACK
        for (i in 0 until 6) {
            val angle = i * 60f + currentRotation
            canvas.drawArc(
                centerX - radius,
                centerY - radius,
                centerX + radius,
                centerY + radius,
                angle,
                60f,
                true,
                paint
            )
        }

        // Center circle
        paint.style = Paint.Style.FILL
        paint.color = android.graphics.Color.WHITE
        canvas.drawCircle(centerX, centerY, radius * 0.1f, paint)
        paint.style = Paint.Style.STROKE
        paint.color = android.graphics.Color.BLACK
        canvas.drawCircle(centerX, centerY, radius * 0.1f, paint)
    }

    /**
     * A call made during a spin returns before the index check, so a bad index is only rejected
     * when the wheel is idle.
     */
    fun spin(targetIndex: Int) {
        if (isSpinning) return
        require(targetIndex in 0..5) { "目标索引必须在0-5之间" }

        isSpinning = true
        rotationAnimator?.cancel()

        val segmentAngle = 360f / 6  // 每个格子的角度
        // 计算目标角度：让目标格子到达顶部指针位置
        // 指针在270度位置（顶部），所以目标格子的中心点需要旋转到270度
        val targetAngle = 270f - (segmentAngle * targetIndex + segmentAngle / 2)
        // 加上5圈旋转（360度 * 5）
        val finalRotation = targetAngle + 360f * 5

        // The animator counts from 0 on every spin. Index 0 gives 270 - 30 = 240, a final value of
        // 2040 and an end angle of 240; index 5 gives -60, a final value of 1740 and an end angle
        // of 300.
        rotationAnimator = ValueAnimator.ofFloat(0f, finalRotation).apply {
            duration = 3000
            interpolator = DecelerateInterpolator(2f)
            addUpdateListener { animation ->
                val newRotation = animation.animatedValue as Float
                val delta = Math.abs(newRotation - currentRotation)
                if (delta > 1f) { // Update only if rotation changed significantly
                    // The modulo keeps the stored angle below 360 while the animated value climbs
                    // into the thousands.
                    currentRotation = newRotation % 360
                    invalidate()
                }
            }
            addListener(object : Animator.AnimatorListener {
                // ValueAnimator also calls onAnimationEnd after cancel, so this also runs after
                // stop() and on detach.
                override fun onAnimationEnd(animation: Animator) {
                    isSpinning = false
                    onWinListener?.invoke(prizes[targetIndex], targetIndex)
                }

                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
        }

        rotationAnimator?.start()
    }

    /**
     * The view takes ownership of the bitmap and recycles both earlier bitmaps, so callers must
     * not reuse a bitmap they handed over before.
     */
    fun setWheelBitmap(bitmap: Bitmap) {
        wheelBitmap?.recycle()
        scaledWheelBitmap?.recycle()
        scaledWheelBitmap = null
        wheelBitmap = bitmap
        // The view size may stay the same, so rescale right away
        if (radius > 0f) createScaledBitmap()
        // A new layout is needed because the measured size follows the bitmap's size.
        requestLayout()
        invalidate()
    }

    fun stop() {
        rotationAnimator?.cancel()
        isSpinning = false
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stop()
        // After detach both bitmaps are gone, so a reattached wheel draws the gray fallback until
        // setWheelBitmap is called.
        wheelBitmap?.recycle()
        scaledWheelBitmap?.recycle()
        wheelBitmap = null
        scaledWheelBitmap = null
    }
}

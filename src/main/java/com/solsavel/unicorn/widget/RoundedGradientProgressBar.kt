/*
 * Horizontal progress bar that draws its progress with RoundedGradientDrawable, giving both
 * gradient ends the same color so the bar is solid with 20px corners. Progress is turned into the
 * drawable's level, scaled from 0 to max onto 0 to 10000.
 */
package com.solsavel.unicorn.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar
import com.solsavel.unicorn.extensions.getColor
import com.solsavel.unicorn.resource.R

class RoundedGradientProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.progressBarStyleHorizontal
) : ProgressBar(context, attrs, defStyleAttr) {

    private val cornerRadius = 20f
    val startColor = R.color.planting_trees_progressbar_end_color_hds_02.getColor()

    init {
        // The initial level comes from the current progress, and is 0 when max is not positive.
        progressDrawable = RoundedGradientDrawable(
            startColor,
            startColor,
            cornerRadius
        ).apply {
            // 初始化层级
            level = max.takeIf { it > 0 }?.let { ((progress * 10000f) / it).toInt() } ?: 0
        }
    }

    /**
     * Max 100 and progress 30 give level 3000. The raw argument is used here rather than the
     * clamped progress, so coerceIn caps 150 of 100 at 10000. The as? cast skips the update while
     * the progress drawable is some other type.
     */
    override fun setProgress(progress: Int) {
        super.setProgress(progress)
        (progressDrawable as? RoundedGradientDrawable)?.apply {
            // 更新进度层级
            level = (if (max > 0) ((progress * 10000f) / max).toInt() else 0).coerceIn(0, 10000)
        }
        invalidate()
    }
}

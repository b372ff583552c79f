/*
 * An ImageView that starts with the icon_jb drawable.
 */
package com.solsavel.unicorn.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.solsavel.unicorn.resource.R

/**
 * 金币图标 ImageView
 */
class GoldImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    init {
        // Runs after the superclass constructor, so it replaces any src given in XML.
        setImageResource(R.drawable.icon_jb)
    }
}

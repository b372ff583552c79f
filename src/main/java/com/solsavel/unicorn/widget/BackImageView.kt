/*
 * An image view that sets up its own look in init: the round badge background, tinted with
 * text_primary_wzs_01 passed through getColor(50), and the icon_fh image. A layout needs no extra
 * attributes to show it styled.
 */
package com.solsavel.unicorn.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.solsavel.unicorn.extensions.getColor
import com.solsavel.unicorn.resource.R

class BackImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    init {
        setBackgroundResource(R.drawable.bg_badge_round)
        backgroundTintList = ColorStateList.valueOf(R.color.text_primary_wzs_01.getColor(50))
        setImageResource(R.drawable.icon_fh)
    }
}

/*
 * A TextView drawing fonts/medium.otf, loaded from assets by each constructor with normal style,
 * so the medium weight comes from the file itself.
 */
package com.solsavel.unicorn.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * 使用 medium 字体的 TextView
 */
class FontMediumTextView : AppCompatTextView {
  constructor(context: Context) : super(context) {
    // Applied after super, so the asset font replaces any typeface or textStyle set through XML
    // attributes.
    setTypeface(Typeface.createFromAsset(context.assets, "fonts/medium.otf"), Typeface.NORMAL)
  }

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
    setTypeface(Typeface.createFromAsset(context.assets, "fonts/medium.otf"), Typeface.NORMAL)
  }

  constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
    setTypeface(Typeface.createFromAsset(context.assets, "fonts/medium.otf"), Typeface.NORMAL)
  }

}

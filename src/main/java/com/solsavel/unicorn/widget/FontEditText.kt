/*
 * An EditText that loads fonts/regular.otf from assets in each constructor and applies it with
 * normal style.
 */
package com.solsavel.unicorn.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * 使用 regular 字体的 EditText
 */
class FontEditText : AppCompatEditText {
  constructor(context: Context) : super(context) {
    // Set after super, so it overrides any XML font; a missing asset makes createFromAsset throw
    // during inflation.
    setTypeface(Typeface.createFromAsset(context.assets, "fonts/regular.otf"), Typeface.NORMAL)
  }

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
    setTypeface(Typeface.createFromAsset(context.assets, "fonts/regular.otf"), Typeface.NORMAL)
  }

  constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
    setTypeface(Typeface.createFromAsset(context.assets, "fonts/regular.otf"), Typeface.NORMAL)
  }

}

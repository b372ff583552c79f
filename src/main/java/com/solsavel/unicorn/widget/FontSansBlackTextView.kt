/*
 * Uses the same asset and bold style as FontBoldTextView; each constructor loads fonts/bold.otf
 * and applies it after super.
 */
package com.solsavel.unicorn.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * 使用最粗字体（bold）的 TextView，用于金额、标题等醒目文字
 */
class FontSansBlackTextView : AppCompatTextView {
  constructor(context: Context) : super(context) {
    // Because it runs after super, an XML textStyle or fontFamily on this view has no effect on
    // the final typeface.
    setTypeface(Typeface.createFromAsset(context.assets, "fonts/bold.otf"), Typeface.BOLD)
  }

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
    setTypeface(Typeface.createFromAsset(context.assets, "fonts/bold.otf"), Typeface.BOLD)
  }

  constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
    setTypeface(Typeface.createFromAsset(context.assets, "fonts/bold.otf"), Typeface.BOLD)
  }

}

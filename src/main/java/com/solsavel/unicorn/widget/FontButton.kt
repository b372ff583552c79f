/*
 * Button that uses fonts/regular.otf. All three constructors repeat the same setup after super:
 * zero minimum size, the font, and no state list animator. Any change to the setup has to be made
 * in each constructor.
 */
package com.solsavel.unicorn.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.Button

/**
 * 使用 regular 字体的 Button：
 * - 默认 minWidth=0, minHeight=0
 * - 去除按压时的状态动画
 */
class FontButton : Button {

  constructor(context: Context) : super(context) {
    minWidth = 0
    minHeight = 0
    // Reads the asset again for each instance, and createFromAsset throws when the file is absent.
    // The NORMAL style adds no bold or italic.
    setTypeface(Typeface.createFromAsset(context.assets, "fonts/regular.otf"), Typeface.NORMAL)
    stateListAnimator = null
  }

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
    minWidth = 0
    minHeight = 0
    setTypeface(Typeface.createFromAsset(context.assets, "fonts/regular.otf"), Typeface.NORMAL)
    stateListAnimator = null
  }

  constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
    minWidth = 0
    minHeight = 0
    setTypeface(Typeface.createFromAsset(context.assets, "fonts/regular.otf"), Typeface.NORMAL)
    stateListAnimator = null
  }

}

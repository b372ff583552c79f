/*
 * Button drawn with the bold font asset. Each constructor sets the minimum width and height to
 * zero so the button sizes to its content. It also loads fonts/bold.otf with the BOLD style and
 * removes the state list animator.
 */
package com.solsavel.unicorn.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.Button

class FontBoldButton : Button {
  constructor(context: Context) : super(context) {
    minWidth = 0
    minHeight = 0
    // Typeface.createFromAsset throws when the asset is missing, and it loads the font again for
    // every button created.
    setTypeface(Typeface.createFromAsset(context.assets, "fonts/bold.otf"), Typeface.BOLD)
    stateListAnimator = null  // 去除按压时的状态动画
  }

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
    minWidth = 0
    minHeight = 0
    setTypeface(Typeface.createFromAsset(context.assets, "fonts/bold.otf"), Typeface.BOLD)
    stateListAnimator = null
  }

  constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
    minWidth = 0
    minHeight = 0
    setTypeface(Typeface.createFromAsset(context.assets, "fonts/bold.otf"), Typeface.BOLD)
    stateListAnimator = null
  }

}

/*
 * Button that uses fonts/medium.otf with the NORMAL style. Its three constructors repeat the same
 * setup: zero minimum size, the font, and no state list animator. Any change has to go into each
 * of them.
 */
package com.solsavel.unicorn.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.Button

class FontMediumButton : Button {
  constructor(context: Context) : super(context) {
    minWidth = 0
    minHeight = 0
    // createFromAsset reads the file for every instance and throws if the file is missing.
    setTypeface(Typeface.createFromAsset(context.assets, "fonts/medium.otf"), Typeface.NORMAL)
    stateListAnimator = null
  }

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
    minWidth = 0
    minHeight = 0
    setTypeface(Typeface.createFromAsset(context.assets, "fonts/medium.otf"), Typeface.NORMAL)
    stateListAnimator = null
  }

  constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
    minWidth = 0
    minHeight = 0
    setTypeface(Typeface.createFromAsset(context.assets, "fonts/medium.otf"), Typeface.NORMAL)
    stateListAnimator = null
  }

}

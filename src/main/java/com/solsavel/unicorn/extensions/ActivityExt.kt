/*
 * Hides the soft keyboard of whichever view currently holds focus in this activity.
 */
package com.solsavel.unicorn.extensions

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

/**
 * 隐藏软键盘
 */
fun Activity.hideKeyboard() {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    val focusView = currentFocus
    // 没有获得焦点的 View 时没有 windowToken，不做处理
    if (focusView != null && imm != null) {
        // Flag 0 asks for no special hide conditions.
        focusView.windowToken?.let { imm.hideSoftInputFromWindow(it, 0) }
    }
}

/*
 * Forwards clicks to listener while timing them on a monotonic clock that ignores wall-clock
 * changes.
 */
package com.solsavel.unicorn.extensions

import android.os.SystemClock
import android.view.View

/**
 * 防抖点击监听：距上一次有效点击不足 delayMillis 的点击被忽略
 */
class OnSingleClickListener(
    private val listener: (View) -> Unit,
    private val delayMillis: Long = 500L
) : View.OnClickListener {

    private var lastClickTime = 0L

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        // Zero means no click has been accepted yet; at 500 ms, clicks at 1000, 1300 and 1600
        // pass, drop and pass.
        if (lastClickTime != 0L && now - lastClickTime < delayMillis) return
        lastClickTime = now
        listener(v)
    }
}

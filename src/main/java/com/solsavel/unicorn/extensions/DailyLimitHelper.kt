/*
 * Counts uses per local day in preferences keyed by name; canUseToday treats a stale day as zero
 * uses, and recordOnce restarts the count then.
 */
package com.solsavel.unicorn.extensions

import com.solsavel.unicorn.core.utils.SharedPreferencesDelegate
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 每日次数限制：按 name 在偏好设置里记录当天已使用的次数，每天最多 maxCount 次，跨天重新计数
 */
class DailyLimitHelper(name: String, private val maxCount: Int) {

    // 最后一次使用的日期（yyyyMMdd）
    private var lastDay: String by SharedPreferencesDelegate("${name}_day", "")

    // lastDay 当天已使用的次数
    private var usedCount: Int by SharedPreferencesDelegate("${name}_count", 0)

    /**
     * Uses the default time zone, so days end at local midnight.
     */
    private fun today(): String = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date())

    /**
     * 今天是否还有剩余次数
     */
    fun canUseToday(): Boolean {
        val count = if (lastDay == today()) usedCount else 0
        return count < maxCount
    }

    /**
     * 记录今天使用了一次
     */
    fun recordOnce() {
        val today = today()
        // Reads lastDay before it is overwritten; for example, a count of 3 from yesterday becomes
        // 1.
        usedCount = if (lastDay == today) usedCount + 1 else 1
        lastDay = today
    }
}

/*
 * Keeps, per ad source id, the last ad shown, in a process-wide map guarded by the companion's
 * lock; null ids form their own key.
 */
package com.torvolia.debug.manager

import com.torvolia.core.api.TUAdInfo

/**
 * 调试器的广告记录
 */
class DebuggerAdHelper {
    companion object {
        /** 每个广告源最近一次展示的广告 */
        private val shownAdMap = HashMap<String?, TUAdInfo?>()

        /** 记录已展示的广告 */
        @Synchronized
        fun recordShownAd(adSourceId: String?, adInfo: TUAdInfo?) {
            shownAdMap[adSourceId] = adInfo
        }
    }
}

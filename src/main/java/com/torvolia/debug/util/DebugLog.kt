/*
 * Gates Android debug logging behind the BuildConfig.isDebug flag.
 */
package com.torvolia.debug.util

import android.util.Log
import com.torvolia.debug.BuildConfig

/**
 * 调试库日志，仅 debug 构建输出
 */
object DebugLog {
    fun d(tag: String, msg: String) {
        if (BuildConfig.isDebug) {
            Log.d(tag, msg)
        }
    }
}

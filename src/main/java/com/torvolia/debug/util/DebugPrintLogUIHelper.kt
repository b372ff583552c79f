/*
 * printLog writes each line through DebugLog, which is silent outside debug builds, then hands it
 * to the current listener; setting a new listener replaces the old one.
 */
package com.torvolia.debug.util

/**
 * 把广告事件的日志行转给调试界面（同一时间只有一个监听者）
 */
object DebugPrintLogUIHelper {
    private var logListener: ((String) -> Unit)? = null

    fun setLogListener(listener: ((String) -> Unit)?) {
        logListener = listener
    }

    fun printLog(log: String) {
        DebugLog.d("DebugPrintLogUIHelper", log)
        logListener?.invoke(log)
    }
}

/*
 * Resolves strings against the process Application, found once by reflection, since callers pass
 * no Context.
 */
package com.torvolia.debug.util

import android.content.Context
import android.content.res.Resources
import androidx.annotation.StringRes

/**
 * 调试库不持有上下文，字符串从当前进程的 Application 读取
 */
private val appContext: Context by lazy {
    // Calls the static currentApplication on ActivityThread on first access; lazy caches the
    // result afterwards.
    Class.forName("android.app.ActivityThread")
        .getMethod("currentApplication")
        .invoke(null) as Context
}

fun getResString(@StringRes resId: Int): String = appContext.getString(resId)

fun getString(@StringRes resId: Int, vararg formatArgs: Any): String =
    appContext.getString(resId, *formatArgs)

/** 调试提示文字，可带格式化参数 */
fun debugString(@StringRes resId: Int, vararg formatArgs: Any): String =
    getString(resId, *formatArgs)

/**
 * For example, 10 at density 2.75 gives 27.5 + 0.5 = 28.
 */
fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

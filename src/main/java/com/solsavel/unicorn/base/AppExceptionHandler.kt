/*
 * Logs the stack trace of any uncaught exception, then passes it to the handler that was installed
 * before, so normal crash handling still runs.
 */
package com.solsavel.unicorn.base

import android.app.Application
import android.os.Looper
import android.util.Log

import java.io.PrintWriter
import java.io.StringWriter

class AppExceptionHandler(
    private val application: Application
) : Thread.UncaughtExceptionHandler {

    /**
     * Read during construction, before init replaces the default, so it holds the previous handler
     * rather than this one.
     */
    private val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        val sw = StringWriter()
        throwable.printStackTrace(PrintWriter(sw))
        Log.e("AppCrash", sw.toString())

        if (Looper.myLooper() == Looper.getMainLooper()) {
        }

        defaultHandler?.uncaughtException(thread, throwable)
    }

    companion object {
        fun init(application: Application) {
            Thread.setDefaultUncaughtExceptionHandler(
                AppExceptionHandler(application)
            )
        }
    }
}

/*
 * Gates Android error logging on a global switch and a minimum level; enabled starts false, so
 * nothing is logged until it is set.
 */
package com.peldenix.ads;

import android.util.Log;

public abstract class LogUtil {

    /** 是否启用日志 */
    public static boolean enabled;

    /** 默认日志级别（Log.INFO） */
    public static int minLevel = Log.INFO;

    public static boolean isLoggable(int logLevel) {
        // Example: with minLevel at Log.INFO, Log.ERROR passes and Log.DEBUG does not.
        return enabled && logLevel >= minLevel;
    }

    public static void logError(String tag, String msg, Exception exception) {
        if (!LogUtil.isLoggable(Log.ERROR)) {
            return;
        }
        Log.e(tag, msg, exception);
    }
}

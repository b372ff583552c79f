/*
 * Reads and writes strings in the private SharedPreferences file named by PREF_NAME, which it
 * reaches through MidasAd.getApplication(). When that returns null, writes are dropped without
 * notice and reads return the caller's default.
 */
package com.peldenix.ads;

import android.content.Context;
import android.content.SharedPreferences;

import com.solsavel.unicorn.sdk.chc.sdk.MidasAd;

public abstract class PrefsUtil {

    private static final String PREF_NAME = "SharedPreferencesUtils";

    public static void putString(String key, String value) {

        if (MidasAd.getApplication() == null){
            return;
        }

        SharedPreferences.Editor edit = MidasAd.getApplication()
                .getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .edit();
        edit.putString(key, value);
        // apply writes to disk asynchronously; a getString that follows in the same process still
        // sees the new value from memory.
        edit.apply();
    }

    /**
     * Without an application the default is returned.
     */
    public static String getString(String key, String defaultValue) {
        if (MidasAd.getApplication() == null) {
            return defaultValue;
        }
        return MidasAd.getApplication()
                .getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .getString(key, defaultValue);
    }
}

/*
 * Stores a delegated property in BaseApplication.prefs under key, choosing the typed getter or
 * putter by the runtime type of the value at hand, and hands every written value to onComplete.
 */
package com.solsavel.unicorn.core.utils

import com.solsavel.unicorn.core.base.BaseApplication
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * 以 key 读写 BaseApplication.prefs 的属性委托；写入后回调 onComplete（可选）
 */
class SharedPreferencesDelegate<T>(
    private val key: String,
    private val default: T,
    private val onComplete: ((T) -> Unit)? = null
) : ReadWriteProperty<Any?, T> {

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        val prefs = BaseApplication.prefs
        // Dispatch uses default rather than T, so a null default reads through getString.
        return when (default) {
            is Boolean -> prefs.getBoolean(key, default)
            is Int -> prefs.getInt(key, default)
            is Long -> prefs.getLong(key, default)
            is Float -> prefs.getFloat(key, default)
            else -> prefs.getString(key, default as String?)
        } as T
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        BaseApplication.prefs.edit().apply {
            // A null value lands in putString(key, null), which removes the key.
            when (value) {
                is Boolean -> putBoolean(key, value)
                is Int -> putInt(key, value)
                is Long -> putLong(key, value)
                is Float -> putFloat(key, value)
                else -> putString(key, value as String?)
            }
        }.apply()
        // Runs once apply() has queued the write, before it reaches disk.
        onComplete?.invoke(value)
    }
}

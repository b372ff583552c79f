/*
 * Checks that SharedPreferencesDelegate properties of five types read their defaults on a fresh
 * Store and write through to BaseApplication.prefs. A second Store sees the written values, so the
 * values live in preferences and not in the delegate. Only the String property takes a callback,
 * and completed records each value handed to it.
 */
package com.solsavel.unicorn.core.utils

import com.solsavel.unicorn.core.base.BaseApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Values written through the delegate land in BaseApplication.prefs under the key and read back with their type. */
@RunWith(RobolectricTestRunner::class)
class SharedPreferencesDelegateTest {

    private val completed = mutableListOf<Any?>()

    /**
     * Inner so the text callback can add to completed; each instance gets its own delegates, so a
     * second instance can only see earlier writes through preferences.
     */
    private inner class Store {
        var flag by SharedPreferencesDelegate("t_flag", false)
        var count by SharedPreferencesDelegate("t_count", 3)
        var time by SharedPreferencesDelegate("t_time", 7L)
        var rate by SharedPreferencesDelegate("t_rate", 0.5f)
        var text: String? by SharedPreferencesDelegate("t_text", "none") { completed += it }
    }

    @Test
    fun valuesPersistByTypeUnderTheirKeys() {
        val first = Store()
        assertEquals(listOf(false, 3, 7L, 0.5f, "none"), with(first) { listOf(flag, count, time, rate, text) })

        first.flag = true
        first.count = 9
        first.time = 1_700_000_000_000L
        first.rate = 2.25f
        first.text = "cached"
        // Only the text write reached a callback; the four typed writes before it added nothing.
        assertEquals(listOf<Any?>("cached"), completed)

        val second = Store()
        assertEquals(listOf(true, 9, 1_700_000_000_000L, 2.25f, "cached"), with(second) { listOf(flag, count, time, rate, text) })
        // Reading the raw preference with a different default (0) shows 9 was stored as an Int
        // under the key itself.
        assertEquals(9, BaseApplication.prefs.getInt("t_count", 0))
        assertEquals("cached", BaseApplication.prefs.getString("t_text", null))

        second.text = null // a null string removes the value, so the default reads again
        assertEquals("none", Store().text)
        assertEquals(listOf<Any?>("cached", null), completed)
    }
}

/*
 * Covers DailyLimitHelper and three String extensions. DailyLimitHelper keeps a count and a day
 * per name in BaseApplication.prefs under "<name>_count" and "<name>_day". New helpers with the
 * same name therefore share the count, and a stored day other than today lets the next recordOnce
 * start over at 1. formatGold groups whole numbers, formatGoldAbbr shortens with k, M and B to at
 * most two decimals, and getMoney divides coins by DataStore.userConfig's coinConvertDollar and
 * prefixes its currencySymbol. tearDown clears userConfig so one test's config does not carry into
 * another.
 */
package com.solsavel.unicorn.extensions

import com.solsavel.unicorn.core.base.BaseApplication
import com.solsavel.unicorn.data.common.UserConfigPoJo
import com.solsavel.unicorn.datastroe.DataStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** DailyLimitHelper's per-day counter and the gold/money formatting of extensions. */
@RunWith(RobolectricTestRunner::class)
class DailyLimitAndMoneyTest {

    @After
    fun tearDown() {
        DataStore.userConfig = null
    }

    @Test
    fun dailyLimitCountsPerNameAndDayAndResetsOnANewDay() {
        val welcome = DailyLimitHelper("welcome", 2)
        assertTrue(welcome.canUseToday())
        welcome.recordOnce()
        assertTrue(DailyLimitHelper("welcome", 2).canUseToday())
        welcome.recordOnce()
        assertFalse(welcome.canUseToday())
        assertFalse(DailyLimitHelper("welcome", 2).canUseToday()) // kept in preferences
        assertTrue(DailyLimitHelper("newbie", 1).canUseToday()) // another name counts apart

        // the count belongs to the day it was made on: yesterday's full count no longer binds
        BaseApplication.prefs.edit().putString("welcome_day", "20000101").commit()
        assertTrue(welcome.canUseToday())
        welcome.recordOnce()
        // The old count of 2 was replaced, not added to: recordOnce on a new day stores 1.
        assertEquals(1, BaseApplication.prefs.getInt("welcome_count", -1))
        assertTrue(welcome.canUseToday())
    }

    @Test
    fun goldIsGroupedAndAbbreviated() {
        assertEquals("1,234,567", "1234567".formatGold())
        // Text with a fraction is not grouped and gives "0", as null does.
        assertEquals("0", "1234.5".formatGold())
        assertEquals("0", (null as String?).formatGold())

        // Grouping commas are accepted on input: 30378375082.65 / 10^9 = 30.378…, rounded to
        // 30.38B.
        assertEquals("30.38B", "30,378,375,082.65".formatGoldAbbr())
        assertEquals("2.5M", "2500000".formatGoldAbbr())
        assertEquals("1k", "1000".formatGoldAbbr())
        // 12345 / 1000 = 12.345, rounded to 12.35; trailing zeros are dropped, as in 1k and 0.5.
        assertEquals("12.35k", "12345".formatGoldAbbr())
        assertEquals("100", "100".formatGoldAbbr())
        assertEquals("0.5", "0.50".formatGoldAbbr())
        // Unparseable text comes back unchanged; null gives an empty string.
        assertEquals("abc", "abc".formatGoldAbbr())
        assertEquals("", (null as String?).formatGoldAbbr())
    }

    @Test
    fun coinsTurnIntoMoneyAtTheUserConfigRate() {
        // The cached preference is cleared as well as userConfig, so there is nothing to reload a
        // config from.
        DataStore.userConfigCachePreference = ""
        DataStore.userConfig = null
        assertEquals("$150.00", "150".getMoney()) // no user config: rate 1

        DataStore.userConfig = UserConfigPoJo(coinConvertDollar = "100", currencySymbol = "₹")
        // 150 coins at 100 per dollar = 1.50, with the config's symbol in place of $.
        assertEquals("₹1.50", "150".getMoney())
        assertEquals("₹0.00", "0".getMoney())
        // Non-numeric coins count as 0.
        assertEquals("₹0.00", "abc".getMoney())

        DataStore.userConfig = UserConfigPoJo(coinConvertDollar = "8", currencySymbol = "₹")
        assertEquals("₹0.13", "1".getMoney()) // 0.125 rounds half up

        DataStore.userConfig = UserConfigPoJo(coinConvertDollar = "0", currencySymbol = "₹")
        assertEquals("₹0.00", "150".getMoney()) // a zero rate is caught
    }
}

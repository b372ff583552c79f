/*
 * Feeds JSON answers to parseResponsePoJo, whose lambda here builds each CoinsPoJo with
 * BasePoJo.fromJson. It checks how the key map in DataStore.keyCachePreference steers that
 * parsing. The map names, for each CoinsPoJo property, the JSON field that carries it, so the
 * answers use c_n, d_y and t_p. A data object gives a single result, an array keeps only its
 * object elements, and other data gives ParsedData.None.
 */
package com.solsavel.unicorn.extensions

import com.solsavel.unicorn.constant.ParameterConstants
import com.solsavel.unicorn.data.common.BasePoJo
import com.solsavel.unicorn.data.common.CoinsPoJo
import com.solsavel.unicorn.datastroe.DataStore
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Answers parsed into PoJos through the key map cached in DataStore.keyCachePreference. */
@RunWith(RobolectricTestRunner::class)
class ResponseParsingTest {

    private fun String.parseCoins() = parseResponsePoJo { BasePoJo.fromJson(it.toString(), CoinsPoJo::class.java) }

    /**
     * Wraps the data under ParameterConstants.data, the field parseResponsePoJo reads it from.
     */
    private fun answer(data: Any) = JSONObject().put(ParameterConstants.data, data).toString()

    private fun coin(num: String, day: String, type: Int) = JSONObject().put("c_n", num).put("d_y", day).put("t_p", type)

    @Test
    fun dataIsReadUnderTheFieldNamesOfTheKeyMap() {
        DataStore.keyCachePreference = """{"coinNum":"c_n","day":"d_y","type":"t_p"}"""
        // Clearing key after setting the preference lets the next parse read the map from the new
        // preference.
        DataStore.key = null

        assertEquals(CoinsPoJo("12", "3", 2), answer(coin("12", "3", 2)).parseCoins().getSingle<CoinsPoJo>())
        // The string element is skipped, so two coins remain, in their order.
        val list = answer(JSONArray().put(coin("1", "1", 1)).put("not an object").put(coin("2", "2", 0))).parseCoins()
        assertEquals(listOf(CoinsPoJo("1", "1", 1), CoinsPoJo("2", "2", 0)), list.getMultiple<List<CoinsPoJo>>())
        // An array with no object elements counts as no data, like a bare string.
        assertEquals(ParsedData.None, answer(JSONArray().put(5)).parseCoins().data)
        assertEquals(ParsedData.None, answer("text").parseCoins().data)
    }

    @Test
    fun withoutAKeyMapFieldsTakeTheirDefaultsAndAnEmptyAnswerIsServiceError() {
        DataStore.keyCachePreference = ""
        DataStore.key = null
        assertNull(DataStore.key)
        // With no map, no field is found, so each property takes its default: coinNum "", day "0",
        // type 0.
        assertEquals(CoinsPoJo("", "0", 0), answer(coin("12", "3", 2)).parseCoins().getSingle<CoinsPoJo>())

        val empty = "".parseCoins()
        assertEquals(0, empty.code)
        assertEquals("service error", empty.message)
        assertNull(empty.data)
    }
}

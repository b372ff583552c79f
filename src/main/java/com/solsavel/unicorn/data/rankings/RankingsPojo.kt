/*
 * A ranking response is parsed here: top-level user fields plus an array of entries. Each array
 * element is turned into a RankingsListPojo by reflection, calling the method named by
 * DataStore.getBasePoJoMethodName on a fresh no-argument instance. parse clears and refills the
 * receiver's own rankingsList, then hands that same list to the object it returns. The two objects
 * therefore share one list, and a later parse on either of them changes both.
 */
package com.solsavel.unicorn.data.rankings

import com.solsavel.unicorn.core.isJson
import com.solsavel.unicorn.core.nullEmpty
import com.solsavel.unicorn.data.common.BasePoJo
import com.solsavel.unicorn.datastroe.DataStore

import java.lang.reflect.InvocationTargetException

import kotlinx.parcelize.Parcelize

import org.json.JSONException
import org.json.JSONObject

@Parcelize
data class RankingsPojo(
    val userId: String? = "",
    val num: Long? = 0,
    val coinNum: String? = "0",
    val userHeadUrl: String? = "",
    val startTime: String? = "",
    val endTime: String? = "",
    val inviteNum: String? = "",
    val rankingsList: MutableList<RankingsListPojo> = mutableListOf()
) : BasePoJo<RankingsPojo>(){
    @Throws(
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class,
        JSONException::class
    )
    override fun parse(jsonObject: JSONObject): RankingsPojo {
        // Clearing first stops entries from an earlier call from piling up, because the same
        // mutable list is reused below.
        rankingsList.clear()
        val jsonArray = jsonObject.optJSONArray(DataStore.key?.list)
        if (jsonArray != null && jsonArray.length() > 0) {
            for (index in 0 until jsonArray.length()) {
                // Elements that are missing or fail the isJson check are skipped rather than
                // ending the loop.
                val cJsonStr = jsonArray.optJSONObject(index).nullEmpty()
                // Items are built through the parse method whose name DataStore provides
                val item = if (cJsonStr != null && cJsonStr.isJson()) {
                    // The no-argument constructor exists because every constructor parameter has a
                    // default. Exceptions from the reflective lookup or invoke propagate out of
                    // parse, which the @Throws list declares.
                    RankingsListPojo::class.java
                        .getDeclaredMethod(DataStore.getBasePoJoMethodName, JSONObject::class.java)
                        .invoke(
                            RankingsListPojo::class.java.getDeclaredConstructor().newInstance(),
                            JSONObject(cJsonStr)
                        ) as? RankingsListPojo
                } else {
                    null
                }
                // Null results, including a result whose cast fails, are dropped.
                item?.let { rankingsList.add(it) }
            }
        }

        // The returned object keeps the receiver's list instance, not a copy.
        return RankingsPojo(
            userId = jsonObject.optString(DataStore.key?.userId),
            num = jsonObject.optLong(DataStore.key?.num),
            coinNum = jsonObject.optString(DataStore.key?.coinNum, "0"),
            userHeadUrl = jsonObject.optString(DataStore.key?.userHeadUrl, ""),
            startTime = jsonObject.optString(DataStore.key?.startTime, ""),
            endTime = jsonObject.optString(DataStore.key?.endTime, ""),
            inviteNum = jsonObject.optString(DataStore.key?.inviteNum, ""),
            rankingsList = rankingsList)
    }

    fun formatGold(valueStr: String): String {
        val value = valueStr.toDoubleOrNull() ?: return valueStr

        return if (value >= 1000) {
            val inK = value / 1000.0
            // For example, "3000" gives "3K" and "2500" gives "2.5K".
            if (inK % 1 == 0.0) {
                "${inK.toInt()}K"
            } else {
                String.format("%.1fK", inK)
            }
        } else {
            valueStr
        }
    }
}

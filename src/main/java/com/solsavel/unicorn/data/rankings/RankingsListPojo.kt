/*
 * A parcelable ranking entry is built from JSON whose field keys are read at runtime from
 * DataStore.key. parse builds and returns a fresh object rather than filling in the receiver.
 * formatGold shortens numeric strings of a thousand or more into a K form.
 */
package com.solsavel.unicorn.data.rankings

import com.solsavel.unicorn.data.common.BasePoJo
import com.solsavel.unicorn.datastroe.DataStore

import java.lang.reflect.InvocationTargetException

import kotlinx.parcelize.Parcelize

import org.json.JSONException
import org.json.JSONObject

@Parcelize
data class RankingsListPojo(
    val userId: String? = "",
    val num: Long? = 0,
    val coinNum: String? = "0",
    val userHeadUrl: String? = "",
    val startTime: String? = "",
    val endTime: String? = "",
    val inviteNum: String? = ""
) : BasePoJo<RankingsListPojo>(){
    @Throws(
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class,
        JSONException::class
    )
    /**
     * Keys missing from the JSON fall back to the defaults passed here, for example "0" for
     * coinNum.
     */
    override fun parse(jsonObject: JSONObject): RankingsListPojo {
        return RankingsListPojo(
            userId = jsonObject.optString(DataStore.key?.userId),
            num = jsonObject.optLong(DataStore.key?.num),
            coinNum = jsonObject.optString(DataStore.key?.coinNum, "0"),
            userHeadUrl = jsonObject.optString(DataStore.key?.userHeadUrl, ""),
            startTime = jsonObject.optString(DataStore.key?.startTime, ""),
            endTime = jsonObject.optString(DataStore.key?.endTime, ""),
            inviteNum = jsonObject.optString(DataStore.key?.inviteNum, "")
        )
    }

    fun formatGold(valueStr: String): String {
        // Input that is not a number, such as "abc", comes back unchanged.
        val value = valueStr.toDoubleOrNull() ?: return valueStr

        return if (value >= 1000) {
            val inK = value / 1000.0
            // Whole thousands drop the decimal, so "2000" gives "2K", while "1500" gives inK 1.5
            // and prints "1.5K".
            if (inK % 1 == 0.0) {
                "${inK.toInt()}K"
            } else {
                String.format("%.1fK", inK)
            }
        } else {
            // Values below 1000, such as "999.5", are returned as the original string without
            // reformatting.
            valueStr
        }
    }
}

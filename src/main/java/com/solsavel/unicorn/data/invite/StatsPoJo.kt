/*
 * Maps a JSON object onto a parcelable record of invite statistics plus rule text, a link and a
 * message. parse reads six values under names from DataStore.key and returns a new instance whose
 * var properties stay mutable afterwards.
 */
package com.solsavel.unicorn.data.invite

import com.solsavel.unicorn.data.common.BasePoJo
import com.solsavel.unicorn.datastroe.DataStore
import kotlinx.parcelize.Parcelize
import org.json.JSONException
import org.json.JSONObject
import java.lang.reflect.InvocationTargetException

@Parcelize
data class StatsPoJo(var rule: String? = null,
                     var link: String? = null,
                     var msg: String? = null,
                     var totalEarning: String? = null,
                     var userReferred: String? = null,
                     var earningLast: String? = null
): BasePoJo<StatsPoJo>() {

    @Throws(
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class,
        JSONException::class
    )
    override fun parse(jsonObject: JSONObject): StatsPoJo {

        // Each value falls back to an empty string when absent, so a parsed record has no null
        // fields even though the properties are nullable.
        val totalEarning = jsonObject.optString(DataStore.key?.totalEarning, "")
        val userReferred = jsonObject.optString(DataStore.key?.userReferred, "")
        val earningLast = jsonObject.optString(DataStore.key?.earningLast, "")
        val rule = jsonObject.optString(DataStore.key?.rule, "")
        val link = jsonObject.optString(DataStore.key?.link, "")
        val msg = jsonObject.optString(DataStore.key?.msg, "")

        // Named arguments let the constructor order differ from the reading order above without
        // swapping values.
        return StatsPoJo(
            rule = rule,
            link = link,
            msg = msg,
            totalEarning = totalEarning,
            userReferred = userReferred,
            earningLast = earningLast
        )
    }
}

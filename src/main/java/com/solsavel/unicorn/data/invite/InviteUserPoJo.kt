/*
 * Maps a JSON object onto a parcelable record of one invited user, with every field kept as text.
 * parse builds a fresh instance from names supplied by DataStore.key.
 */
package com.solsavel.unicorn.data.invite

import com.solsavel.unicorn.data.common.BasePoJo
import com.solsavel.unicorn.datastroe.DataStore
import kotlinx.parcelize.Parcelize
import org.json.JSONException
import org.json.JSONObject
import java.lang.reflect.InvocationTargetException

@Parcelize
data class InviteUserPoJo(
    val id: String? = "",
    val earn: String? = "",
    val date: String? = "",
    val coinNum: String? = "",
    val userName : String? = "",
    val userHeadUrl : String? = ""
): BasePoJo<InviteUserPoJo>() {

    @Throws(
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class,
        JSONException::class
    )
    override fun parse(jsonObject: JSONObject): InviteUserPoJo {
        // id and earn use the one-argument optString, whose fallback is also an empty string, so
        // every field reads as empty text when its value is absent.
        return InviteUserPoJo(
            id = jsonObject.optString(DataStore.key?.id),
            earn = jsonObject.optString(DataStore.key?.earn),
            date = jsonObject.optString(DataStore.key?.date,""),
            coinNum = jsonObject.optString(DataStore.key?.coinNum,""),
            userName = jsonObject.optString(DataStore.key?.userName,""),
            userHeadUrl = jsonObject.optString(DataStore.key?.userHeadUrl,"")
        )
    }
}

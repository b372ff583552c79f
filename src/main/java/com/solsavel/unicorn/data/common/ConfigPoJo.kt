/*
 * Holds app configuration values read from a JSON object and lets them travel between Android
 * components as a Parcelable. parse is called on an existing instance and returns a new one. Each
 * field is looked up under a key name taken from DataStore.key and falls back to the constructor
 * default when absent. writeToParcel and Creator.createFromParcel must keep the same field order,
 * since the parcel carries values by position, not by name.
 */
package com.solsavel.unicorn.data.common

import android.os.Parcel
import android.os.Parcelable

import com.solsavel.unicorn.datastroe.DataStore

import java.lang.reflect.InvocationTargetException

import org.json.JSONException
import org.json.JSONObject

data class ConfigPoJo(
    val tg: String = "",
    val email: String = "",
    val turntableUrl: String = "",
    val turntableRules: String = "",
    val privacyPolicy: String = "",
    val accountPolicy: String = "",
    val paypalRules: String = "",
    val currencySymbol: String = "",
    val coinConvertDollar: Double = 0.00,
    var language: String? = "en",
    var levelAuthorityUrl: String? = "",
    var areaCodes:MutableList<String> = arrayListOf(),
    var csTg: String? = "",
    var accountHelpUrl: String? = "",
    var faqUrl: String? = "",
    var areaCode: String? = ""
) : BasePoJo<ConfigPoJo>() {
    /**
     * Set only by parse, on the receiver rather than the returned instance. As a body property it
     * is left out of equals, hashCode, toString, copy and the parcel.
     */
    var jsonObject: JSONObject? = null

    @Throws(
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class,
        JSONException::class
    )
    override fun parse(jsonObject: JSONObject): ConfigPoJo {
        this.jsonObject = jsonObject
        // When the key is missing or not an array, the receiver's current areaCodes list is handed
        // to the result unchanged.
        val jsonArray = jsonObject.optJSONArray(DataStore.key?.areaCodes)
        if (jsonArray!=null){
            // The list is refilled in place and shared with the returned instance
            areaCodes.clear()
            (0 until jsonArray.length()).forEach { i ->
                areaCodes.add(jsonArray.optString(i))
            }
        }
        // Each optX call returns the given fallback when the key is absent. For example, a missing
        // language gives "en" and a missing coinConvertDollar gives 0.0.
        return ConfigPoJo(
            tg = jsonObject.optString(DataStore.key?.tg, ""),
            email = jsonObject.optString(DataStore.key?.email, ""),
            turntableUrl = jsonObject.optString(DataStore.key?.turntableUrl, ""),
            turntableRules = jsonObject.optString(DataStore.key?.turntableRules, ""),
            privacyPolicy = jsonObject.optString(DataStore.key?.privacyPolicy, ""),
            accountPolicy = jsonObject.optString(DataStore.key?.accountPolicy, ""),
            paypalRules = jsonObject.optString(DataStore.key?.paypalRules, ""),
            currencySymbol = jsonObject.optString(DataStore.key?.currencySymbol, ""),
            coinConvertDollar = jsonObject.optDouble(DataStore.key?.coinConvertDollar, 0.00),
            language = jsonObject.optString(DataStore.key?.language, "en"),
            levelAuthorityUrl = jsonObject.optString(DataStore.key?.levelAuthorityUrl, ""),
            areaCodes = areaCodes,
            csTg = jsonObject.optString(DataStore.key?.csTg, ""),
            accountHelpUrl = jsonObject.optString(DataStore.key?.accountHelpUrl, ""),
            faqUrl = jsonObject.optString(DataStore.key?.faqUrl, ""),
            areaCode = jsonObject.optString(DataStore.key?.areaCode, "")
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(tg)
            writeString(email)
            writeString(turntableUrl)
            writeString(turntableRules)
            writeString(privacyPolicy)
            writeString(accountPolicy)
            writeString(paypalRules)
            writeString(currencySymbol)
            writeDouble(coinConvertDollar)
            writeString(language)
            writeString(levelAuthorityUrl)
            writeStringList(areaCodes)
            writeString(csTg)
            writeString(accountHelpUrl)
            writeString(faqUrl)
            writeString(areaCode)
        }
    }

    class Creator : Parcelable.Creator<ConfigPoJo> {
        /**
         * Reads values in exactly the order writeToParcel wrote them. The !! on the first eight
         * strings and on the list rests on those fields being non-null when written.
         */
        override fun createFromParcel(parcel: Parcel): ConfigPoJo {
            return ConfigPoJo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ConfigPoJo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConfigPoJo> = Creator()
    }
}

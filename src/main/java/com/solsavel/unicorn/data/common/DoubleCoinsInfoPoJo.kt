/*
 * Carries a multiple label and a coin count, built from JSON by parse and passed between Android
 * components as a Parcelable.
 */
package com.solsavel.unicorn.data.common

import android.os.Parcel
import android.os.Parcelable

import com.solsavel.unicorn.datastroe.DataStore

import java.lang.reflect.InvocationTargetException

import org.json.JSONException
import org.json.JSONObject

data class DoubleCoinsInfoPoJo(
    var multiple: String = "",
    var coinNum: Long = 0,
) : BasePoJo<DoubleCoinsInfoPoJo>() {

    @Throws(
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class,
        JSONException::class
    )
    /**
     * Called on any instance and returns a new one. A missing multiple gives "", and a missing or
     * non-numeric coinNum gives 0.
     */
    override fun parse(jsonObject: JSONObject): DoubleCoinsInfoPoJo {
        return DoubleCoinsInfoPoJo(
            multiple = jsonObject.optString(DataStore.key?.multiple, ""),
            coinNum = jsonObject.optLong(DataStore.key?.coinNum, 0)
        )
    }

    /**
     * Compares the same two fields the data class would, so two instances with multiple "2" and
     * coinNum 100 are equal. hashCode is still the generated one over those fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as DoubleCoinsInfoPoJo
        if (multiple != other.multiple) return false
        return coinNum == other.coinNum
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(multiple)
            writeLong(coinNum)
        }
    }

    class Creator : Parcelable.Creator<DoubleCoinsInfoPoJo> {
        /**
         * Reads the string and then the long, matching the write order in writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): DoubleCoinsInfoPoJo {
            return DoubleCoinsInfoPoJo(
                parcel.readString()!!,
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<DoubleCoinsInfoPoJo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DoubleCoinsInfoPoJo> = Creator()
    }
}

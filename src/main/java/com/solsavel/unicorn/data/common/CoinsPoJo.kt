/*
 * Holds a coin amount, a day and a type, read from JSON whose keys come from DataStore.key and
 * sent between Android components as a Parcelable. parse returns a new instance instead of filling
 * this one, and writeToParcel and Creator must use the same field order.
 */
package com.solsavel.unicorn.data.common

import android.os.Parcel
import android.os.Parcelable
import com.solsavel.unicorn.datastroe.DataStore
import org.json.JSONObject

data class CoinsPoJo(
        var coinNum: String = "0",
        var day: String = "0",
        var type: Int = 0
) : BasePoJo<CoinsPoJo>() {
    override fun parse(jsonObject: JSONObject): CoinsPoJo {
        return CoinsPoJo(
                jsonObject.optString(DataStore.key?.coinNum),
                jsonObject.optString(DataStore.key?.day,"0"),
                jsonObject.optInt(DataStore.key?.type)
        )
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // Parcel values are positional, so this order of coinNum, day, type must match the reads
        // in createFromParcel.
        writeString(coinNum)
        writeString(day)
        writeInt(type)
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<CoinsPoJo> {
        override fun createFromParcel(parcel: Parcel): CoinsPoJo = with(parcel) {
            CoinsPoJo(readString()!!, readString()!!, readInt())
        }

        override fun newArray(size: Int): Array<CoinsPoJo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up by reflection to
         * rebuild parcelled instances.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CoinsPoJo> = Creator()
    }
}

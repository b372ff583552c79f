/*
 * Holds the reply from watching an ad to double coins: a coin count, a day and an integer type. It
 * is built from a JSON response through parse, or from a Parcel through Creator. parse looks up
 * each JSON key in DataStore.key, so the field names are set there. writeToParcel and
 * createFromParcel must keep the same order: coinNum, day, type.
 */
package com.solsavel.unicorn.data.common

import android.os.Parcel
import android.os.Parcelable

import com.solsavel.unicorn.core.nullEmpty
import com.solsavel.unicorn.datastroe.DataStore

import org.json.JSONObject

/**
 * 看广告翻倍金币返回的内容
 */
class WathAdDoubleCoinsInfoPoJo(
    var coinNum : String = "",
    var day : String = "",
    var type : Int = 0

): BasePoJo<WathAdDoubleCoinsInfoPoJo>(
) {
    /**
     * Returns a new instance and leaves this one unchanged. A missing key gives the default, ""
     * for text or 0 for type.
     */
    override fun parse(jsonObject: JSONObject): WathAdDoubleCoinsInfoPoJo {

        return WathAdDoubleCoinsInfoPoJo(
            jsonObject.optString(DataStore.key?.coinNum.nullEmpty(),""),
            jsonObject.optString(DataStore.key?.day.nullEmpty(),""),
            jsonObject.optInt(DataStore.key?.type.nullEmpty(),0)
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(coinNum)
        dest.writeString(day)
        dest.writeInt(type)
    }

    class Creator : Parcelable.Creator<WathAdDoubleCoinsInfoPoJo> {
        override fun createFromParcel(parcel: Parcel): WathAdDoubleCoinsInfoPoJo {
            return WathAdDoubleCoinsInfoPoJo(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<WathAdDoubleCoinsInfoPoJo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR a static Java field, which is where Android looks up a
         * Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<WathAdDoubleCoinsInfoPoJo> = Creator()
    }
}

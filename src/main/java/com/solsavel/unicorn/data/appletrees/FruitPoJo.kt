/*
 * Describes one fruit reward, filled from a JSON object by parse or rebuilt from a Parcel by
 * Creator, and nested inside AppleTreeInformationPoJo's parcel data.
 */
package com.solsavel.unicorn.data.appletrees

import android.os.Parcel
import android.os.Parcelable

import com.solsavel.unicorn.data.common.BasePoJo
import com.solsavel.unicorn.datastroe.DataStore

import org.json.JSONObject

data class FruitPoJo(
        val id: String? = "",
        var fruitType: String? = "",
        var fruitName: String? = "",
        var coinNum: Long = 0L,
        var pictureUrl: String? = "",
        var cash: String? = "",
        var extraType: Int = 0
) :
        BasePoJo<FruitPoJo>() {

    /**
     * Each key name comes from DataStore.key. Absent fields become an empty string, 0L or 0, so
     * the returned strings are non-null even though the properties allow null.
     */
    override fun parse(jsonObject: JSONObject): FruitPoJo {
        return FruitPoJo(
                id = jsonObject.optString(DataStore.key?.id, ""),
                fruitType = jsonObject.optString(DataStore.key?.fruitType, ""),
                fruitName = jsonObject.optString(DataStore.key?.fruitName, ""),
                coinNum = jsonObject.optLong(DataStore.key?.coinNum, 0L),
                pictureUrl = jsonObject.optString(DataStore.key?.pictureUrl, ""),
                cash = jsonObject.optString(DataStore.key?.cash, ""),
                extraType = jsonObject.optInt(DataStore.key?.extraType, 0)

        )
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcel.writeString accepts null, so nullable strings round-trip as null. These seven writes
     * must match createFromParcel's read order exactly, because AppleTreeInformationPoJo reads
     * this record inline from its own parcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.id)
        dest.writeString(this.fruitType)
        dest.writeString(this.fruitName)
        dest.writeLong(this.coinNum)
        dest.writeString(this.pictureUrl)
        dest.writeString(this.cash)
        dest.writeInt(this.extraType)
    }

    class Creator : Parcelable.Creator<FruitPoJo> {
        override fun createFromParcel(parcel: Parcel): FruitPoJo {
            return FruitPoJo(
                id = parcel.readString(),
                fruitType = parcel.readString(),
                fruitName = parcel.readString(),
                coinNum = parcel.readLong(),
                pictureUrl = parcel.readString(),
                cash = parcel.readString(),
                extraType = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<FruitPoJo?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FruitPoJo> = Creator()
    }

}

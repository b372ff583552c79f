/*
 * Holds one coin cash-out record of two cash strings and two coin counts, built from JSON by parse
 * or rebuilt from a Parcel by Creator. parse looks up each field under a key name taken from
 * DataStore.key. writeToParcel and createFromParcel must handle the four fields in the same order.
 */
package com.solsavel.unicorn.data.common

import android.os.Parcel
import android.os.Parcelable

import com.solsavel.unicorn.datastroe.DataStore

import org.json.JSONObject

data class UserCoinCashoutRecordPoJo(
    var cash: String = "",
    var actualCash: String = "",
    var coinNum: Long = 0,
    var totalCoinNum: Long = 0) : BasePoJo<UserCoinCashoutRecordPoJo>(), Parcelable {

    /**
     * Returns a new instance rather than filling this one; a missing key yields each opt call's
     * second argument.
     */
    override fun parse(jsonObject: JSONObject): UserCoinCashoutRecordPoJo {
        return UserCoinCashoutRecordPoJo(
            jsonObject.optString(DataStore.key?.cash, "$"),
            jsonObject.optString(DataStore.key?.actualCash, ""),
            jsonObject.optLong(DataStore.key?.coinNum, 0),
            jsonObject.optLong(DataStore.key?.totalCoinNum, 0)
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass means a subclass instance never equals this type.
        if (javaClass != other?.javaClass) return false

        other as UserCoinCashoutRecordPoJo

        if (cash != other.cash) return false
        if (actualCash != other.actualCash) return false
        if (coinNum != other.coinNum) return false
        if (totalCoinNum != other.totalCoinNum) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the same four fields equals compares, multiplying by 31 each step, so equal
        // records hash alike.
        var result = cash.hashCode()
        result = 31 * result + actualCash.hashCode()
        result = 31 * result + coinNum.hashCode()
        result = 31 * result + totalCoinNum.hashCode()
        return result
    }

    override fun toString(): String {
        return "UserCoinCashoutRecordPoJo(cash=$cash, actualCash=$actualCash, coinNum=$coinNum, totalCoinNum=$totalCoinNum)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(cash)
        dest.writeString(actualCash)
        dest.writeLong(coinNum)
        dest.writeLong(totalCoinNum)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<UserCoinCashoutRecordPoJo> {
        override fun createFromParcel(parcel: Parcel): UserCoinCashoutRecordPoJo {
            return UserCoinCashoutRecordPoJo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<UserCoinCashoutRecordPoJo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserCoinCashoutRecordPoJo> = Creator()
    }
}

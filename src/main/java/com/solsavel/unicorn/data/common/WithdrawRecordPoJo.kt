/*
 * Models one withdrawal record: amounts in coins and cash, a status code with display text, the
 * payout account and the order number. Records come from JSON through parse, which takes every key
 * from DataStore.key, or from a Parcel through Creator. writeToParcel writes the record back in
 * the same order. account, totalMoney and formatTimestamp turn the raw fields into text for
 * display.
 */
package com.solsavel.unicorn.data.common

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import com.solsavel.unicorn.core.nullEmpty
import com.solsavel.unicorn.datastroe.DataStore

import java.text.SimpleDateFormat
import java.util.Date

import org.json.JSONObject

class WithdrawRecordPoJo (
    var id: String = "",

    var title: String = "",

    var outCoin: String = "",

    var outCash: String = "",

    var status: Int = 0,

    var showStatus: String = "",

    var outUnit: String = "",

    var createTime: Long = 0,

    var accountBankNumber: String = "",

    var orderNo: String = "",

    var accountType: Int = 0,

    var accountPhoneNumber: String = "",

    var failureReason: String = "",

    var pictureUrl: String = ""
) : BasePoJo<WithdrawRecordPoJo>() {

    /**
     * Builds a new record from the JSON object and does not change this one, so any instance can
     * serve as the parser. Each missing key keeps the constructor default: "" for text and 0 for
     * numbers.
     */
    override fun parse(jsonObject: JSONObject): WithdrawRecordPoJo {
        return WithdrawRecordPoJo(
            jsonObject.optString(DataStore.key?.id.nullEmpty(), ""),
            jsonObject.optString(DataStore.key?.title.nullEmpty(), ""),
            jsonObject.optString(DataStore.key?.outCoin.nullEmpty(), ""),
            jsonObject.optString(DataStore.key?.outCash.nullEmpty(), ""),
            jsonObject.optInt(DataStore.key?.status.nullEmpty(), 0),
            jsonObject.optString(DataStore.key?.showStatus.nullEmpty(), ""),
            jsonObject.optString(DataStore.key?.outUnit.nullEmpty(), ""),
            jsonObject.optLong(DataStore.key?.createTime.nullEmpty(), 0),
            jsonObject.optString(DataStore.key?.accountBankNumber.nullEmpty(), ""),
            jsonObject.optString(DataStore.key?.orderNo.nullEmpty(), ""),

            jsonObject.optInt(DataStore.key?.accountType.nullEmpty(), 0),
            jsonObject.optString(DataStore.key?.accountPhoneNumber.nullEmpty(), ""),
            jsonObject.optString(DataStore.key?.failureReason.nullEmpty(), ""),
            jsonObject.optString(DataStore.key?.pictureUrl.nullEmpty(), "")

        )
    }

    val account: String get() {
        // Account types 3, 4 and 5 use the phone number, and every other type uses the bank
        // number. For example, accountType 4 gives accountPhoneNumber and accountType 0 gives
        // accountBankNumber.
        return if (accountType == 3 || accountType == 4 || accountType == 5) {
            accountPhoneNumber.nullEmpty()
        } else {
            accountBankNumber.nullEmpty()
        }
    }

    val totalMoney: String get() {
        // The unit comes first, so outUnit "$" and outCash "12.50" give "$12.50".
        return outUnit.nullEmpty() + outCash.nullEmpty()
    }

    @SuppressLint("SimpleDateFormat")
    fun formatTimestamp(): String {
        // createTime is read as milliseconds since the epoch and shown in the device's default
        // time zone. So createTime 0 shows as 1970-01-01 00:00 only where that zone is UTC. A new
        // formatter on each call avoids sharing a SimpleDateFormat across threads.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm")
        val date = Date(createTime)
        return sdf.format(date)
    }

    override fun describeContents(): Int {

        return 0

    }

    /**
     * This order is the wire format. createFromParcel must read the same fourteen values in
     * exactly this order, or values end up in the wrong fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        dest.writeString(outCoin)
        dest.writeString(outCash)
        dest.writeInt(status)
        dest.writeString(showStatus)
        dest.writeString(outUnit)
        dest.writeLong(createTime)
        dest.writeString(accountBankNumber)
        dest.writeString(orderNo)
        dest.writeInt(accountType)
        dest.writeString(accountPhoneNumber)
        dest.writeString(failureReason)
        dest.writeString(pictureUrl)
    }

    class Creator : Parcelable.Creator<WithdrawRecordPoJo> {
        override fun createFromParcel(parcel: Parcel): WithdrawRecordPoJo {
            return WithdrawRecordPoJo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<WithdrawRecordPoJo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WithdrawRecordPoJo> = Creator()
    }

}

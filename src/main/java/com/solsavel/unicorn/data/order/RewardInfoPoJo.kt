/*
 * Represents one coin reward record, parsed from JSON with keys taken from DataStore.key or
 * restored from a Parcel. It turns that record into display text, colour and time. A minus sign
 * anywhere in coinNum marks a deduction, and it decides the results of both coinContent and
 * coinColor. createTime is handed to Date, so it is taken as epoch milliseconds.
 */
package com.solsavel.unicorn.data.order

import android.os.Parcel
import android.os.Parcelable
import com.solsavel.unicorn.core.nullEmpty
import com.solsavel.unicorn.data.common.BasePoJo
import com.solsavel.unicorn.datastroe.DataStore
import com.solsavel.unicorn.extensions.formatGoldAbbr
import com.solsavel.unicorn.extensions.getColor
import com.solsavel.unicorn.resource.R
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date

class RewardInfoPoJo(
    val id: String = "",
    val url: String = "",
    val coinNum: String = "",
    val actionType: String = "",
    val createTime: Long = 0,
    val currencyType: Int = 0,
) : BasePoJo<RewardInfoPoJo>() {

    companion object CREATOR : Parcelable.Creator<RewardInfoPoJo> {
        override fun createFromParcel(parcel: Parcel): RewardInfoPoJo {
            // The non-null assertions rely on writeToParcel, which writes the four non-null String
            // fields first and in this order.
            return RewardInfoPoJo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<RewardInfoPoJo?> {
            return arrayOfNulls(size)
        }
    }

    override fun parse(jsonObject: JSONObject): RewardInfoPoJo {

        // Missing keys yield an empty string, so the String fields are never null.
        val id = jsonObject.optString(DataStore.key?.id.nullEmpty(), "")
        val url = jsonObject.optString(DataStore.key?.pictureUrl.nullEmpty(), "")
        val coinNum = jsonObject.optString(DataStore.key?.coinNum.nullEmpty(), "")
        val actionType = jsonObject.optString(DataStore.key?.actionType.nullEmpty(), "")

        return RewardInfoPoJo(
            id,
            url,
            coinNum,
            actionType,
            jsonObject.optLong(DataStore.key?.createTime.nullEmpty(), 0),
            jsonObject.optInt(DataStore.key?.currencyType, 0),
        )
    }


    fun coinContent(): String {
        // Removes every sign character before abbreviating, then adds exactly one sign. For
        // example, "-1500" becomes "-" plus abbreviated 1500, and both "1500" and "+1500" become
        // "+" plus abbreviated 1500.
        return if (coinNum.contains("-")) {
            "-${"${coinNum.replace("-", "").formatGoldAbbr()}"}"
        } else {
            "+${"${coinNum.replace("+","").formatGoldAbbr()}"}"
        }
    }

    fun coinColor(): Int {
        // Green for gains and pink for deductions, using the same minus test as coinContent.
        return if(isPlus()){
            R.color.color_accent_green_fzs_01.getColor()
        } else {
            R.color.color_accent_pink_fzs_02.getColor()
        }
    }

    fun isPlus(): Boolean {
        // An empty coinNum counts as a gain.
        return !coinNum.contains("-")
    }

    fun formatTimestamp(): String {
        // The pattern is formatted in the device's default time zone and locale, so the same
        // createTime can show a different time on different devices.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm")
        val date =Date(createTime)
        return dateFormat.format(date)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(url)
        parcel.writeString(coinNum)
        parcel.writeString(actionType)
        parcel.writeLong(createTime)
        parcel.writeInt(currencyType)
    }
}

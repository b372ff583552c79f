/*
 * Holds one prize-notice record, built from JSON and passed between Android components as a
 * Parcelable. parse reads each field under the key names held by DataStore.key, falling back to
 * empty strings and 0 when a key is absent. writeToParcel and CREATOR.createFromParcel must handle
 * the fields in the same order: lotId, remainNum, a 0/1 null flag followed by the timestamp when
 * present, then type and msg.
 */
package com.solsavel.unicorn.data.bonusDetails

import android.os.Parcel
import android.os.Parcelable

import com.solsavel.unicorn.data.common.BasePoJo
import com.solsavel.unicorn.datastroe.DataStore

import org.json.JSONObject

/**中奖提示信息*/
data class BonusTips(val lotId: String? = "",
                     var remainNum: String? = "",//剩余票数
                     var timestamp: Long? = 0L,
                     var type: String = "",
                     var msg: String = ""
) : BasePoJo<BonusTips>(), Parcelable {

    /**
     * Builds and returns a new instance from the JSON and never reads this object's own fields, so
     * any instance can be the receiver, including a blank one.
     */
    override fun parse(jsonObject: JSONObject): BonusTips {
        return BonusTips(
                jsonObject.optString(DataStore.key?.lotId, ""),
                jsonObject.optString(DataStore.key?.remainNum, ""),
                jsonObject.optLong(DataStore.key?.timestamp, 0L),
                jsonObject.optString(DataStore.key?.type, ""),
                jsonObject.optString(DataStore.key?.msg, "")
        )
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(lotId)
        parcel.writeString(remainNum)
        // 先写入是否为空的标记，再写入时间戳
        val timestamp = timestamp
        if (timestamp == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(timestamp)
        }
        parcel.writeString(type)
        parcel.writeString(msg)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BonusTips> {
        override fun createFromParcel(parcel: Parcel): BonusTips {
            return BonusTips(
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<BonusTips?> {
            return arrayOfNulls(size)
        }
    }

}

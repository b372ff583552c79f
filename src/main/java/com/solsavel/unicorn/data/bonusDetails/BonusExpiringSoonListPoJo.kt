/*
 * Describes one bonus entry, parses it from JSON keys named by DataStore and moves it across a
 * Parcel. writeToParcel and createFromParcel handle the fields in the same order, so adding or
 * reordering a field means changing both. formatTimestamp turns the timestamp offset into a
 * display string.
 */
package com.solsavel.unicorn.data.bonusDetails

import android.os.Parcel
import android.os.Parcelable
import com.solsavel.unicorn.data.common.BasePoJo
import com.solsavel.unicorn.datastroe.DataStore
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class BonusExpiringSoonListPoJo(
    val id: String? = "",
    var userId: String? = "",
    var grantNum: String? = "",
    var remainNum: String = "",
    // Offset added to the current time by formatTimestamp
    var timestamp: Long = 0,
    var actionType: String? = "",
    var cashOutId: String? = "",
    var createTime: String? = "",
    var updateTime: String? = "",
    var unusedPortionWillBeInvalid: Boolean? = false
) : BasePoJo<BonusExpiringSoonListPoJo>(), Parcelable {

    /**
     * Adds timestamp, in milliseconds, to the current time, so 3600000 yields the date and time
     * one hour from now in the default locale; if anything throws, it returns "--".
     */
    fun formatTimestamp():String{
        try {
            return SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(
                Date((System.currentTimeMillis() + this.timestamp))
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return "--"
    }

    /**
     * A missing string key becomes "" and a missing timestamp becomes 0.
     * unusedPortionWillBeInvalid is not read from JSON and keeps its default of false.
     */
    override fun parse(jsonObject: JSONObject): BonusExpiringSoonListPoJo {
        return BonusExpiringSoonListPoJo(
            jsonObject.optString(DataStore.key?.id, ""),
            jsonObject.optString(DataStore.key?.userId, ""),
            jsonObject.optString(DataStore.key?.grantNum, ""),
            jsonObject.optString(DataStore.key?.remainNum, ""),
            jsonObject.optLong(DataStore.key?.timestamp, 0),
            jsonObject.optString(DataStore.key?.actionType, ""),
            jsonObject.optString(DataStore.key?.cashOutId, ""),
            jsonObject.optString(DataStore.key?.createTime, ""),
            jsonObject.optString(DataStore.key?.updateTime, ""),
        )
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(userId)
        dest.writeString(grantNum)
        dest.writeString(remainNum)
        dest.writeLong(timestamp)
        dest.writeString(actionType)
        dest.writeString(cashOutId)
        dest.writeString(createTime)
        dest.writeString(updateTime)
        // The nullable Boolean is stored as a presence flag followed by a value: null writes 0,
        // false writes 1 then 0, and true writes 1 then 1.
        val invalid = unusedPortionWillBeInvalid
        if (invalid == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (invalid) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BonusExpiringSoonListPoJo> {
        override fun createFromParcel(parcel: Parcel): BonusExpiringSoonListPoJo {
            // Fields are read in exactly the order writeToParcel writes them. remainNum falls back
            // to "" because it is non-null. The last argument reads the second int only when the
            // presence flag is nonzero, so a 0 flag gives null.
            return BonusExpiringSoonListPoJo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString() ?: "",
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 }
            )
        }

        override fun newArray(size: Int): Array<BonusExpiringSoonListPoJo?> {
            return arrayOfNulls(size)
        }
    }

}

/*
 * Holds the four coin amounts of an invite task as strings. It is built either from a JSON object
 * whose field names come from DataStore.key, or from a Parcel. The reads in CREATOR must keep the
 * same field order as the writes in writeToParcel.
 */
package com.solsavel.unicorn.data.invite

import android.os.Parcel
import android.os.Parcelable
import com.solsavel.unicorn.data.common.BasePoJo
import com.solsavel.unicorn.datastroe.DataStore
import org.json.JSONObject

data class TaskInviteInfoPoJo(
    val basicRewardCoin: String? = "",
    val additionalRewardCoin: String? = "",
    val shareSuccessCoin: String? = "",
    val totalCoin: String? = ""
) : BasePoJo<TaskInviteInfoPoJo>() {

    companion object CREATOR : Parcelable.Creator<TaskInviteInfoPoJo> {
        override fun createFromParcel(parcel: Parcel): TaskInviteInfoPoJo {
            // Reads the four strings in the order writeToParcel wrote them. A null that was
            // written comes back as null, which the nullable fields accept.
            return TaskInviteInfoPoJo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TaskInviteInfoPoJo?> {
            return arrayOfNulls(size)
        }
    }

    override fun parse(jsonObject: JSONObject): TaskInviteInfoPoJo {

        // Any missing field falls back to an empty string.
        return TaskInviteInfoPoJo(
            jsonObject.optString(DataStore.key?.basicRewardCoin, ""),
            jsonObject.optString(DataStore.key?.additionalRewardCoin, ""),
            jsonObject.optString(DataStore.key?.shareSuccessCoin, ""),
            jsonObject.optString(DataStore.key?.totalCoin, "")
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(basicRewardCoin)
        parcel.writeString(additionalRewardCoin)
        parcel.writeString(shareSuccessCoin)
        parcel.writeString(totalCoin)
    }
}

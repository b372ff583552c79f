/*
 * Holds one account entry (id, title, picture URL, country and a numeric type), builds it from
 * JSON through parse and passes it between Android components as a Parcelable. JSON field names
 * are looked up in DataStore.key. writeToParcel and CREATOR.createFromParcel must keep the same
 * field order.
 */
package com.solsavel.unicorn.data.withdraw

import android.os.Parcel
import android.os.Parcelable

import com.solsavel.unicorn.data.common.BasePoJo
import com.solsavel.unicorn.datastroe.DataStore

import org.json.JSONObject

data class AccountPoJo(
    val id: String = "",
    val title: String = "",
    val pictureUrl: String = "",
    val country: String = "",
    val accountType: Int = 0
) : BasePoJo<AccountPoJo>() {

    /**
     * Returns a new instance and leaves this one unchanged; a key missing from the JSON gives an
     * empty string, or 0 for accountType.
     */
    override fun parse(jsonObject: JSONObject): AccountPoJo {
        return AccountPoJo(
            jsonObject.optString(DataStore.key?.id, ""),
            jsonObject.optString(DataStore.key?.title, ""),
            jsonObject.optString(DataStore.key?.pictureUrl, ""),
            jsonObject.optString(DataStore.key?.country, ""),
            jsonObject.optInt(DataStore.key?.accountType, 0)
        )
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(pictureUrl)
        parcel.writeString(country)
        parcel.writeInt(accountType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AccountPoJo> {
        /**
         * Reads in the order writeToParcel wrote: four strings, then the int.
         */
        override fun createFromParcel(parcel: Parcel): AccountPoJo {
            return AccountPoJo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<AccountPoJo?> {
            return arrayOfNulls(size)
        }
    }
}

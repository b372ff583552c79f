/*
 * Holds an account type, title, background colour and two picture URLs together with a list of
 * WithdrawPoJo entries, filled either from JSON or from a Parcel. parse builds a new instance from
 * a JSONObject using key names taken from DataStore.key. The Parcel constructor and writeToParcel
 * mirror each other field by field, and CREATOR is what Android calls to rebuild the object.
 */
package com.solsavel.unicorn.data.withdraw

import android.os.Parcel
import android.os.Parcelable

import com.solsavel.unicorn.data.common.BasePoJo
import com.solsavel.unicorn.datastroe.DataStore

import org.json.JSONObject

data class WithdrawInfo(
    val accountType: Int? = 0,
    val title: String? = "",
    val bgColor: String? = "",
    val pictureUrl: String? = "",
    val pictureUrl2: String? = "",
    var withdrawPoJos: MutableList<WithdrawPoJo?> = mutableListOf()
) : BasePoJo<WithdrawInfo>(), Parcelable {
    /**
     * The receiver's own list is cleared, refilled and then handed to the returned object, so both
     * share one list; a later parse on either empties it for both.
     */
    override fun parse(jsonObject: JSONObject): WithdrawInfo {
        withdrawPoJos.clear()
        val array = jsonObject.optJSONArray(DataStore.key?.list)
        if (array != null && array.length() > 0) {
            for (i in 0 until array.length()) {
                val item = array.optJSONObject(i).toString()
                withdrawPoJos.add(fromJson(item, WithdrawPoJo::class.java))
            }
        }
        return WithdrawInfo(
            accountType = jsonObject.optInt(DataStore.key?.accountType, 0),
            title = jsonObject.optString(DataStore.key?.title, ""),
            bgColor = jsonObject.optString(DataStore.key?.bgColor, ""),
            pictureUrl = jsonObject.optString(DataStore.key?.pictureUrl, ""),
            pictureUrl2 = jsonObject.optString(DataStore.key?.pictureUrl2, ""),
            withdrawPoJos = withdrawPoJos
        )
    }

    /**
     * Reads in exactly the order writeToParcel writes: a presence flag then accountType, four
     * strings, the entry count, then a presence flag before each entry. Any change to one side
     * must be made on the other.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) {
            parcel.readInt()
        } else {
            null
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        mutableListOf<WithdrawPoJo?>().apply {
            repeat(parcel.readInt()) {
                add(
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        WithdrawPoJo.CREATOR.createFromParcel(parcel)
                    }
                )
            }
        }
    )

    /**
     * For example, accountType 3 with entries [null, p] writes 1, 3, the four strings, 2, then 0
     * for the null entry, then 1 followed by p's own fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (accountType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(accountType)
        }
        parcel.writeString(title)
        parcel.writeString(bgColor)
        parcel.writeString(pictureUrl)
        parcel.writeString(pictureUrl2)
        parcel.writeInt(withdrawPoJos.size)
        withdrawPoJos.forEach {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<WithdrawInfo> {
        override fun createFromParcel(parcel: Parcel): WithdrawInfo {
            return WithdrawInfo(parcel)
        }

        override fun newArray(size: Int): Array<WithdrawInfo?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Carries a nullable type code and a coin count, filled from JSON by parse or restored from a
 * Parcel by CREATOR. The nullable type travels through the parcel as a presence marker followed by
 * the value, so writeToParcel and createFromParcel must agree on that layout.
 */
package com.solsavel.unicorn.data.appletrees

import android.os.Parcel
import android.os.Parcelable
import com.solsavel.unicorn.data.common.BasePoJo
import com.solsavel.unicorn.datastroe.DataStore
import org.json.JSONObject

data class WateringPoJo(var type: Int? = 0, var coinNum:Long = 0) : BasePoJo<WateringPoJo>() {

    companion object CREATOR : Parcelable.Creator<WateringPoJo> {
        /**
         * For example, type=5 and coinNum=10 are written as 1, 5, 10L. The reader sees the marker
         * 1, which is not 0, reads 5 and then 10. A marker of 0 skips the value and yields null.
         */
        override fun createFromParcel(parcel: Parcel): WateringPoJo = WateringPoJo(parcel.run { if(parcel.readInt()==0) null else parcel.readInt() },parcel.readLong())

        override fun newArray(size: Int): Array<WateringPoJo?> = arrayOfNulls(size)
    }


    override fun parse(jsonObject: JSONObject): WateringPoJo {
        // Parse always passes an Int, so type is never null on this path.
        return WateringPoJo(jsonObject.optInt(DataStore.key?.type,0),
            jsonObject.optLong(DataStore.key?.coinNum,0))
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // presence marker followed by the value when type is set
        val type = this.type
        if (type == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(type)
        }
        dest.writeLong(coinNum)
    }
}

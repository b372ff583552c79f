/*
 * Wraps one page of a list together with a total count. parse converts each object in a JSON array
 * through BasePoJo.fromJson and reads the total separately. The Parcelable form is the item count,
 * each item, then total. CREATOR reads that order back into an untyped list.
 */
package com.solsavel.unicorn.data.common

import android.os.Parcel
import android.os.Parcelable

import com.solsavel.unicorn.core.nullEmpty
import com.solsavel.unicorn.datastroe.DataStore

import org.json.JSONObject

/**分页信息*/
data class BasePageData1<T : BasePoJo<T>>(
        var list: List<T> = ArrayList(),
        val total: Int = 0 //总条数
) : Parcelable {

    /**
     * total comes from the JSON, not from the list size. Skipped or non-object entries can make it
     * differ from list.size, and a missing total key gives 0.
     */
    fun parse(jsonObject: JSONObject, clazz: Class<T>): BasePageData1<T> {
        val dataList = jsonObject.optJSONArray(DataStore.key?.list.nullEmpty())
        val list = ArrayList<T>()
        for (i in 0 until (dataList?.length() ?: 0))
            dataList?.optJSONObject(i)?.toString()
                    ?.let { return@let BasePoJo.fromJson(it, clazz) }?.let { list.add(it) }
        return BasePageData1(list, jsonObject.optInt(DataStore.key?.total.nullEmpty()))
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        list.apply {
            parcel.writeInt(size)
            forEach {
                parcel.writeParcelable(it, flags)
            }
        }
        // Written after all items so that createFromParcel's final readInt picks it up.
        parcel.writeInt(total)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BasePageData1<*>> {
        override fun createFromParcel(parcel: Parcel): BasePageData1<*> {
            val size = parcel.readInt()
            val list = ArrayList<Parcelable?>(size)
            for (index in 0 until size)
                list.add(parcel.readParcelable<Parcelable>(BasePageData1::class.java.classLoader))
            @Suppress("UNCHECKED_CAST")
            return BasePageData1(list as List<Nothing>, parcel.readInt())
        }

        override fun newArray(size: Int): Array<BasePageData1<*>?> {
            return arrayOfNulls(size)
        }
    }
}

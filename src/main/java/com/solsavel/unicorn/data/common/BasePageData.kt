/*
 * Wraps one cursor-paged list. parse turns each object in a JSON array into a typed item through
 * BasePoJo.fromJson and keeps the next-page cursor string. For the Parcelable side, writeToParcel
 * stores the item count, each item and then the cursor, and CREATOR reads them back in that order.
 * The element type is not stored, so the rebuilt list holds items typed only as Parcelable behind
 * an unchecked cast.
 */
package com.solsavel.unicorn.data.common

import android.os.Parcel
import android.os.Parcelable

import com.solsavel.unicorn.core.nullEmpty
import com.solsavel.unicorn.datastroe.DataStore

import org.json.JSONObject

/**分页信息*/
data class BasePageData<T : BasePoJo<T>>(
        var dataList: List<T> = ArrayList(),
        val cursor: String? = null
) : Parcelable {

    /**
     * Array entries that are not objects, or that fromJson turns into null, are skipped. The
     * result can therefore be shorter than the array: [{..}, 5, {..}] gives two items. A missing
     * array gives an empty list and a missing cursor gives "".
     */
    fun parse(jsonObject: JSONObject, clazz: Class<T>): BasePageData<T> {
        val dataList = jsonObject.optJSONArray(DataStore.key?.dataList.nullEmpty())
        val list = ArrayList<T>()
        for (i in 0 until (dataList?.length() ?: 0))
            dataList?.optJSONObject(i)?.toString()
                    ?.let { return@let BasePoJo.fromJson(it, clazz) }?.let { list.add(it) }
        return BasePageData<T>(list, jsonObject.optString(DataStore.key?.cursor.nullEmpty(), ""))
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        dataList.apply {
            parcel.writeInt(size)
            forEach {
                parcel.writeParcelable(it, flags)
            }
        }
        parcel.writeString(cursor)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BasePageData<*>> {
        override fun createFromParcel(parcel: Parcel): BasePageData<*> {
            val size = parcel.readInt()
            val list = ArrayList<Parcelable?>(size)
            for (index in 0 until size)
                // Each item's class is looked up with BasePageData's class loader.
                list.add(parcel.readParcelable<Parcelable>(BasePageData::class.java.classLoader))
            @Suppress("UNCHECKED_CAST")
            return BasePageData(list as List<Nothing>, parcel.readString())
        }

        override fun newArray(size: Int): Array<BasePageData<*>?> {
            return arrayOfNulls(size)
        }
    }
}

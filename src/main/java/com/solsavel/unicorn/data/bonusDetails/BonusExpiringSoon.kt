/*
 * Holds two lists of BonusExpiringSoonListPoJo items, fills them from a JSON object whose key
 * names come from DataStore, and moves them across a Parcel. parse clears this instance's lists
 * and refills them. It builds each item reflectively and returns a new BonusExpiringSoon that
 * holds those same two list objects. Every item that lands in the second list is marked with
 * unusedPortionWillBeInvalid = true. writeToParcel and createFromParcel share one layout (list
 * size, then a 0/1 presence flag before each entry, first for list and then for list2), so
 * changing one means changing the other.
 */
package com.solsavel.unicorn.data.bonusDetails

import android.os.Parcel
import android.os.Parcelable
import com.solsavel.unicorn.core.isJson
import com.solsavel.unicorn.core.nullEmpty
import com.solsavel.unicorn.data.common.BasePoJo
import com.solsavel.unicorn.datastroe.DataStore
import org.json.JSONObject

data class BonusExpiringSoon(
    val list: MutableList<BonusExpiringSoonListPoJo?> = mutableListOf(),
    val list2: MutableList<BonusExpiringSoonListPoJo?> = mutableListOf()
) : BasePoJo<BonusExpiringSoon>() {

    companion object CREATOR : Parcelable.Creator<BonusExpiringSoon> {
        override fun createFromParcel(parcel: Parcel): BonusExpiringSoon {
            // This is the count written by writeToParcel. For example, a list of [item, null]
            // arrives as 2, then 1 followed by the item's fields, then 0.
            val _list = parcel.readInt()
            val __list = mutableListOf<BonusExpiringSoonListPoJo?>()
            repeat(_list) {
                // A flag of 0 marks a null entry, so null entries come back as null in the same
                // position.
                __list.add(
                    if (parcel.readInt() != 0) BonusExpiringSoonListPoJo.CREATOR.createFromParcel(
                        parcel
                    ) else null
                )
            }
            // The second list has to be read after the first because writeToParcel writes them in
            // that order.
            val _list_2 = parcel.readInt()
            val __list_2 = mutableListOf<BonusExpiringSoonListPoJo?>()
            repeat(_list_2) {
                __list_2.add(
                    if (parcel.readInt() != 0) BonusExpiringSoonListPoJo.CREATOR.createFromParcel(
                        parcel
                    ) else null
                )
            }
            return BonusExpiringSoon(__list, __list_2)
        }

        override fun newArray(size: Int): Array<BonusExpiringSoon?> {
            return arrayOfNulls(size)
        }
    }

    override fun parse(jsonObject: JSONObject): BonusExpiringSoon {
        // Clearing first makes repeated parse calls replace the contents rather than append; the
        // returned object shares these list instances with this one.
        list.clear()
        jsonObject.optJSONArray(DataStore.key?.list)?.apply {
            if (length() > 0) {
                for (i in 0 until length()) {
                    val json = optJSONObject(i).nullEmpty()
                    // Builds the item through the parse method whose name DataStore provides
                    val item = if (json != null && json.isJson()) {
                        // The receiver is a fresh instance made through the no-argument
                        // constructor, and the element is re-wrapped as a JSONObject before being
                        // handed to the named method.
                        BonusExpiringSoonListPoJo::class.java
                            .getDeclaredMethod(DataStore.getBasePoJoMethodName, JSONObject::class.java)
                            .invoke(
                                BonusExpiringSoonListPoJo::class.java.getDeclaredConstructor().newInstance(),
                                JSONObject(json)
                            ) as? BonusExpiringSoonListPoJo
                    } else {
                        null
                    }
                    // Entries that are null, not JSON, or whose result is not a
                    // BonusExpiringSoonListPoJo are dropped, so the list can end up shorter than
                    // the JSON array.
                    item?.apply {
                        list.add(this)
                    }
                }
            }
        }
        list2.clear()
        jsonObject.optJSONArray(DataStore.key?.list2)?.apply {
            if (length() > 0) {
                for (i in 0 until length()) {
                    val json = optJSONObject(i).nullEmpty()
                    val item = if (json != null && json.isJson()) {
                        BonusExpiringSoonListPoJo::class.java
                            .getDeclaredMethod(DataStore.getBasePoJoMethodName, JSONObject::class.java)
                            .invoke(
                                BonusExpiringSoonListPoJo::class.java.getDeclaredConstructor().newInstance(),
                                JSONObject(json)
                            ) as? BonusExpiringSoonListPoJo
                    } else {
                        null
                    }
                    item?.apply {
                        // Only items from list2 get this flag; the item's own parse leaves it
                        // false, so items in list keep false.
                        this.unusedPortionWillBeInvalid = true
                        list2.add(this)
                    }
                }
            }
        }

        return BonusExpiringSoon(list, list2)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        list.apply {
            // The size goes first so that createFromParcel knows how many flagged entries to read.
            dest.writeInt(size)
        }.forEach {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            }
        }
        list2.apply {
            dest.writeInt(size)
        }.forEach {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            }
        }
    }
}

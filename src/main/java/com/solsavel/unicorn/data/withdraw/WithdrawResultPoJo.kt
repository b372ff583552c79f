/*
 * Turns a JSON response into two lists of withdrawal tasks and carries them across Parcels. parse
 * reads one array into list and tags each task as needing confirmation again. It reads a second
 * array into list2 and tags each task as withdrawing. Each element is parsed by calling
 * WithdrawTaskPoJo's parse method through reflection, looked up by the method name held in
 * DataStore. writeToParcel and Creator.createFromParcel must keep the same order: list's size and
 * items, then list2's size and items.
 */
package com.solsavel.unicorn.data.withdraw

import android.os.Parcel
import android.os.Parcelable
import com.solsavel.unicorn.core.isJson
import com.solsavel.unicorn.data.common.BasePoJo
import com.solsavel.unicorn.datastroe.DataStore
import org.json.JSONObject

/**
 * Both lists are mutable and are passed into the object that parse returns, so that object and the
 * receiver share the same list instances.
 */
data class WithdrawResultPoJo(
    val list: MutableList<WithdrawTaskPoJo> = mutableListOf(),
    val list2: MutableList<WithdrawTaskPoJo> = mutableListOf()
) : BasePoJo<WithdrawResultPoJo>() {
    
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WithdrawResultPoJo> = Creator()
    }
    
    class Creator : Parcelable.Creator<WithdrawResultPoJo> {
        override fun createFromParcel(parcel: Parcel) = WithdrawResultPoJo(
            mutableListOf<WithdrawTaskPoJo>().apply {
                // Reads the count written by writeToParcel, then that many tasks, each taking its
                // fields off the same parcel in turn.
                val size = parcel.readInt()
                repeat(size) {
                    add(WithdrawTaskPoJo.CREATOR.createFromParcel(parcel))
                }
            },
            mutableListOf<WithdrawTaskPoJo>().apply {
                val size = parcel.readInt()
                repeat(size) {
                    add(WithdrawTaskPoJo.CREATOR.createFromParcel(parcel))
                }
            }
        )

        override fun newArray(size: Int) = arrayOfNulls<WithdrawResultPoJo>(size)
    }
    
    override fun parse(jsonObject: JSONObject): WithdrawResultPoJo {
        // Clearing first makes a repeated parse replace earlier results instead of appending, and
        // it also empties the lists shared with any object an earlier parse returned.
        list.clear()
        jsonObject.optJSONArray(DataStore.key?.list).let { listArr ->
            if (listArr != null && listArr.length() > 0) {
                for (i in 0 until listArr.length()) {
                    val json = listArr.optJSONObject(i).toString()
                    // 通过反射调用解析方法
                    val task = if (json.isJson()) {
                        WithdrawTaskPoJo::class.java
                            .getDeclaredMethod(DataStore.getBasePoJoMethodName, JSONObject::class.java)
                            .invoke(WithdrawTaskPoJo::class.java.getDeclaredConstructor().newInstance(), JSONObject(json)) as? WithdrawTaskPoJo
                    } else {
                        null
                    }
                    task?.let {
                        // The task's own parse always sets TYPE_WITHDRAWING, so entries from this
                        // array are re-tagged here.
                        it.type = WithdrawTaskPoJo.TYPE_CONFIRM_AGAIN
                        list.add(it)
                    }
                }
            }
        }
        
        list2.clear()
        jsonObject.optJSONArray(DataStore.key?.list2).let { listArr ->
            if (listArr != null && listArr.length() > 0) {
                for (i in 0 until listArr.length()) {
                    val json = listArr.optJSONObject(i).toString()
                    // 通过反射调用解析方法
                    val task = if (json.isJson()) {
                        WithdrawTaskPoJo::class.java
                            .getDeclaredMethod(DataStore.getBasePoJoMethodName, JSONObject::class.java)
                            .invoke(WithdrawTaskPoJo::class.java.getDeclaredConstructor().newInstance(), JSONObject(json)) as? WithdrawTaskPoJo
                    } else {
                        null
                    }
                    task?.let {
                        it.type = WithdrawTaskPoJo.TYPE_WITHDRAWING
                        list2.add(it)
                    }
                }
            }
        }
        return WithdrawResultPoJo(list, list2)
    }
    
    override fun describeContents() = 0
    
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(list.size)
        list.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(list2.size)
        list2.forEach { it.writeToParcel(dest, flags) }
    }
}

/*
 * Holds one task record with a target count, progress count, type codes, a completion flag, reward
 * amounts and time values. It is built either from a JSON object through parse or from a Parcel
 * through CREATOR, and written back out with writeToParcel. parse looks up every field under a key
 * name supplied by DataStore.key, not under literal strings. The Parcel round trip works only
 * while createFromParcel reads the sixteen fields in the same order and with the same types that
 * writeToParcel writes them.
 */
package com.solsavel.unicorn.data.appletrees

import android.os.Parcel
import android.os.Parcelable
import com.solsavel.unicorn.data.common.BasePoJo
import com.solsavel.unicorn.datastroe.DataStore
import org.json.JSONObject

/**
 * Parse and createFromParcel both call this constructor positionally, so reordering or inserting a
 * parameter must be mirrored in both of them.
 */
data class TreePlantingTaskList(val id:String = "",       // 	任务id
    val title:String = "",    //  	任务标题
    val configId:String = "",     //  	配置id
    val condition1:Long = 1,   //   	任务目标
    val actualVal1:Long = 0,   //   	已完成任务量
    val taskType:Int = 0,      //   	任务类型 (int)
    val type:Int = 0,          //   	是否一次性任务 (int)
    var finishFlag:Int = 0,     //   	完成状态
    val createTime:String = "",   //   	创建时间
    val updateTime:String = "",   //   	更新时间
    val userId:String = "",      //   	用户id
    val coinNum:Long = 0,      //  	金币数量
    val pictureUrl:String = "",   //   	图片地址
    val waterDrops:Int = 0,    //   	水滴数量 (int)
    val date:Long = 0,         //   	日期
    val timestamp:Long = 0     //   	时间戳
) : BasePoJo<TreePlantingTaskList>() {
    companion object CREATOR : Parcelable.Creator<TreePlantingTaskList> {
        /**
         * The read order is seven strings, five longs and four ints, interleaved exactly as
         * writeToParcel writes them. Each !! holds because writeToParcel only writes non-null
         * String properties.
         */
        override fun createFromParcel(parcel: Parcel): TreePlantingTaskList = TreePlantingTaskList(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readLong(),
            parcel.readLong(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readLong(),
            parcel.readLong())

        override fun newArray(size: Int): Array<TreePlantingTaskList?> = arrayOfNulls(size)
    }

    override fun parse(jsonObject: JSONObject): TreePlantingTaskList {
        // When a key is absent, the fallback values here apply. condition1 then becomes 0, not the
        // constructor default of 1.
        return TreePlantingTaskList(jsonObject.optString(DataStore.key?.id,""),
            jsonObject.optString(DataStore.key?.title,""),
            jsonObject.optString(DataStore.key?.configId,""),
            jsonObject.optLong(DataStore.key?.condition1,0),
            jsonObject.optLong(DataStore.key?.actualVal1,0),
            jsonObject.optInt(DataStore.key?.taskType,0),
            jsonObject.optInt(DataStore.key?.type,0),
            jsonObject.optInt(DataStore.key?.finishFlag,0),
            jsonObject.optString(DataStore.key?.createTime,""),
            jsonObject.optString(DataStore.key?.updateTime,""),
            jsonObject.optString(DataStore.key?.userId,""),
            jsonObject.optLong(DataStore.key?.coinNum,0),
            jsonObject.optString(DataStore.key?.pictureUrl,""),
            jsonObject.optInt(DataStore.key?.waterDrops,0),
            jsonObject.optLong(DataStore.key?.date,0),
            jsonObject.optLong(DataStore.key?.timestamp,0)
        )
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Changing the order or type of any write here without matching createFromParcel shifts every
     * later field on read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        dest.writeString(configId)
        dest.writeLong(condition1)
        dest.writeLong(actualVal1)
        dest.writeInt(taskType)
        dest.writeInt(type)
        // finishFlag is the only var, so this writes its current value, which may have changed
        // since parsing.
        dest.writeInt(finishFlag)
        dest.writeString(createTime)
        dest.writeString(updateTime)
        dest.writeString(userId)
        dest.writeLong(coinNum)
        dest.writeString(pictureUrl)
        dest.writeInt(waterDrops)
        dest.writeLong(date)
        dest.writeLong(timestamp)
    }
}

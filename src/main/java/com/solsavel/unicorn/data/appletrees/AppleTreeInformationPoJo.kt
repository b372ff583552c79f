/*
 * Holds one snapshot of an apple tree's state. The snapshot is built either from a JSON object or
 * from a Parcel. parse reads each field under the key name supplied by DataStore.key and hands
 * every entry of the fruits array to FruitPoJo.parse. writeToParcel and Creator.createFromParcel
 * move the same fields through a Parcel in one fixed order, nesting each fruit through FruitPoJo's
 * own parcel methods. A field change must be made in the constructor, parse, writeToParcel and
 * createFromParcel together.
 */
package com.solsavel.unicorn.data.appletrees

import android.os.Parcel
import android.os.Parcelable

import com.solsavel.unicorn.data.common.BasePoJo
import com.solsavel.unicorn.datastroe.DataStore

import org.json.JSONObject

data class AppleTreeInformationPoJo(
    val level: Int = 0,
    var waterDrops: Int = 0,
    val fruitReadyTime: Long = 0,
    val dailyHarvestCount: Int = 0,
    val totalFruits: Int = 0,
    var totalWaterDrops: Int = 0,
    val remainingFruits: Int = 0,
    val nextLevel: Int = 0,
    val nextWaterDrops: Int = 0,
    var waitFruits: Int = 0,
    val pictureUrl: String = "",
    var fruitList: List<FruitPoJo> = listOf()
) : BasePoJo<AppleTreeInformationPoJo>() {

    /**
     * Builds a new instance rather than filling the receiver. Any absent or mistyped field falls
     * back to 0, 0L or an empty string, and a missing fruits array yields an empty fruit list.
     */
    override fun parse(jsonObject: JSONObject): AppleTreeInformationPoJo {
        val fruits = jsonObject.optJSONArray(DataStore.key?.fruits)
        val rewardPoJos = ArrayList<FruitPoJo>()
        fruits?.run {
            for (index in 0 until this.length()) {
                // This local shadows the method parameter only inside the loop. Entries that are
                // not JSON objects come back null and are skipped, so an array of [obj, 5, obj]
                // yields two fruits.
                val jsonObject = fruits.optJSONObject(index)
                jsonObject?.run {
                    val rewardPoJo = FruitPoJo().parse(jsonObject)
                    rewardPoJos.add(rewardPoJo)
                }
            }
        }

        // Arguments are positional and must follow the constructor's parameter order, so
        // pictureUrl comes eleventh and the parsed list comes last.
        return AppleTreeInformationPoJo(
            jsonObject.optInt(DataStore.key?.level, 0),
            jsonObject.optInt(DataStore.key?.waterDrops, 0),
            jsonObject.optLong(DataStore.key?.fruitReadyTime, 0L),
            jsonObject.optInt(DataStore.key?.dailyHarvestCount, 0),
            jsonObject.optInt(DataStore.key?.totalFruits, 0),
            jsonObject.optInt(DataStore.key?.totalWaterDrops, 0),
            jsonObject.optInt(DataStore.key?.remainingFruits, 0),
            jsonObject.optInt(DataStore.key?.nextLevel, 0),
            jsonObject.optInt(DataStore.key?.nextWaterDrops, 0),
            jsonObject.optInt(DataStore.key?.waitFruits, 0),
            jsonObject.optString(DataStore.key?.pictureUrl, ""),
            rewardPoJos
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(level)
        dest.writeInt(waterDrops)
        dest.writeLong(fruitReadyTime)
        dest.writeInt(dailyHarvestCount)
        dest.writeInt(totalFruits)
        dest.writeInt(totalWaterDrops)
        dest.writeInt(remainingFruits)
        dest.writeInt(nextLevel)
        dest.writeInt(nextWaterDrops)
        dest.writeInt(waitFruits)
        dest.writeString(pictureUrl)
        // The count goes before the fruits so the reader knows how many nested FruitPoJo records
        // to consume. All writes above must stay in exactly the order createFromParcel reads them.
        dest.writeInt(fruitList.size)
        fruitList.forEach { it.writeToParcel(dest,flags) }
    }

    class Creator : Parcelable.Creator<AppleTreeInformationPoJo> {
        override fun createFromParcel(parcel: Parcel): AppleTreeInformationPoJo {
            val level = parcel.readInt()
            val waterDrops = parcel.readInt()
            val fruitReadyTime = parcel.readLong()
            val dailyHarvestCount = parcel.readInt()
            val totalFruits = parcel.readInt()
            val totalWaterDrops = parcel.readInt()
            val remainingFruits = parcel.readInt()
            val nextLevel = parcel.readInt()
            val nextWaterDrops = parcel.readInt()
            val waitFruits = parcel.readInt()
            val pictureUrl = parcel.readString()!!
            val size = parcel.readInt()
            val list = ArrayList<FruitPoJo>(size)
            for (index in 0 until size) {
                list.add(FruitPoJo.CREATOR.createFromParcel(parcel))
            }
            return AppleTreeInformationPoJo(level,waterDrops,fruitReadyTime,dailyHarvestCount,totalFruits,totalWaterDrops,remainingFruits
            ,nextLevel,nextWaterDrops,waitFruits, pictureUrl, list)
        }

        override fun newArray(size: Int): Array<AppleTreeInformationPoJo?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AppleTreeInformationPoJo> = Creator()
    }
}

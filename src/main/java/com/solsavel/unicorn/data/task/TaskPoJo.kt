/*
 * Holds one task record: it is built from JSON, formats its own display text and button colors,
 * and is passed between Android components as a Parcelable. parse reads every field from a
 * JSONObject, using key names taken from DataStore.key. The display helpers derive their output
 * from actionType, condition1, actualVal1, finishFlag and coinNum. writeToParcel and
 * Creator.createFromParcel must handle the fields in exactly the same order, because a parcel is
 * read by position, not by name.
 */
package com.solsavel.unicorn.data.task

import android.os.Parcel
import android.os.Parcelable
import com.solsavel.unicorn.core.nullEmpty
import com.solsavel.unicorn.core.nullZero
import com.solsavel.unicorn.data.common.BasePoJo
import com.solsavel.unicorn.datastroe.DataStore
import com.solsavel.unicorn.extensions.getColor
import com.solsavel.unicorn.resource.R
import org.json.JSONObject

data class TaskPoJo(val id: String? = "",
                    val taskId: String? = "",
                    val title: String? = "",
                    val condition1: Int? = 0,
                    val actualVal1: Int? = 0,
                    val actionType: Int? = 0,
                    val finishFlag: Int? = 0,
                    val coinNum: String? = "",
                    val shortUrl: String? = "",
                    val stepId: String? = "",
                    val eventName: String = "",
                    val isExtraReward: Int = 0,
                    val extraRewardCoin: String = "",
                    val extraPercent: Int = 0,
                    var timestamp: Long = 0,
                    val extraCoin: String? = "") : BasePoJo<TaskPoJo>() {

    /**
     * Returns a new instance and leaves the receiver untouched. Missing keys become "" for strings
     * and 0 for optInt/optLong, so parsed numeric fields are never null.
     */
    override fun parse(jsonObject: JSONObject): TaskPoJo {
        return TaskPoJo(id = jsonObject.optString(DataStore.key?.id, ""),
                taskId = jsonObject.optString(DataStore.key?.taskId, ""),
                title = jsonObject.optString(DataStore.key?.title, ""),
                condition1 = jsonObject.optInt(DataStore.key?.condition1),
                actualVal1 = jsonObject.optInt(DataStore.key?.actualVal1),
                actionType = jsonObject.optInt(DataStore.key?.actionType),
                finishFlag = jsonObject.optInt(DataStore.key?.finishFlag),
                coinNum = jsonObject.optString(DataStore.key?.coinNum, ""),
                shortUrl = jsonObject.optString(DataStore.key?.shortUrl, ""),
                stepId = jsonObject.optString(DataStore.key?.stepId, ""),
                eventName = jsonObject.optString(DataStore.key?.eventName, ""),
                isExtraReward = jsonObject.optInt(DataStore.key?.isExtraReward),
                extraRewardCoin = jsonObject.optString(DataStore.key?.extraRewardCoin),
                extraPercent = jsonObject.optInt(DataStore.key?.extraPercent),
                timestamp = jsonObject.optLong(DataStore.key?.timestamp),
                extraCoin = jsonObject.optString(DataStore.key?.extraCoin))
    }

    /**
     * Turns the coin string into a number: "15" gives 15, while null, "", "1.5" or a value beyond
     * Int range give 0.
     */
    fun rewardInt() = coinNum?.toIntOrNull() ?: 0

    /**
     * Type 3 always shows progress with an "s" suffix, so title "Watch", actualVal1 30 and
     * condition1 60 give "Watch (30/60s)". Other types show progress only when condition1 is above
     * 1: 1 of 3 gives "Read (1/3)", but a condition of 1 shows the title alone.
     */
    fun taskActionType() = when (actionType) {
        3 -> "${title} (${actualVal1}/${condition1}s)"
        else -> if (condition1.nullZero() > 1) "${title} (${actualVal1}/${condition1})" else title.nullEmpty()
    }

    /**
     * Flag 0 passes 20 to getColor on the accent color, and 1 uses the plain accent color. Flag 2,
     * any other value and null all share the not-enabled color.
     */
    fun taskBtnColor() = when (finishFlag) {
        0 -> R.color.color_accent_orange_fzs_03.getColor(20)
        1 -> R.color.color_accent_orange_fzs_03.getColor()
        2 -> R.color.text_not_enabled_zxs_03.getColor()
        else -> R.color.text_not_enabled_zxs_03.getColor()
    }

    /**
     * Uses the same finishFlag cases as taskBtnColor, so the text and button colors of a state
     * change together.
     */
    fun taskBtnTextColor() = when (finishFlag) {
        0 -> R.color.color_primary_zs_01.getColor()
        1 -> R.color.text_white_wzs_06.getColor()
        2 -> R.color.text_tertiary_wzs_03.getColor()
        else -> R.color.text_tertiary_wzs_03.getColor()
    }

    /**
     * The order of writes here is the contract that createFromParcel reads back; adding or moving
     * a field means changing both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(taskId)
        parcel.writeString(title)
        // each nullable number is preceded by a flag telling whether a value follows
        if (condition1 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(condition1!!)
        }
        if (actualVal1 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(actualVal1!!)
        }
        if (actionType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(actionType!!)
        }
        if (finishFlag == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(finishFlag!!)
        }
        parcel.writeString(coinNum)
        parcel.writeString(shortUrl)
        parcel.writeString(stepId)
        parcel.writeString(eventName)
        // Non-nullable fields are written directly, with no presence flag before them.
        parcel.writeInt(isExtraReward)
        parcel.writeString(extraRewardCoin)
        parcel.writeInt(extraPercent)
        parcel.writeLong(timestamp)
        parcel.writeString(extraCoin)
    }

    /**
     * Returning 0 declares that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<TaskPoJo> {
        override fun createFromParcel(parcel: Parcel): TaskPoJo {
            return TaskPoJo(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readLong(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<TaskPoJo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TaskPoJo> = Creator()
    }
}

/*
 * Holds one guide task's title, id, coin amounts and finish flag, built by parse from a JSONObject
 * using key names taken from DataStore.key.
 */
package com.solsavel.unicorn.data.task

import com.solsavel.unicorn.data.common.BasePoJo
import com.solsavel.unicorn.datastroe.DataStore
import kotlinx.parcelize.Parcelize
import org.json.JSONException
import org.json.JSONObject
import java.lang.reflect.InvocationTargetException

@Parcelize
data class TaskGuideBasePoJo(val taskTitle: String? = "",
                             val taskItemId: Int? = 0,
                             val coinNum: String? = "0",
                             val extraRewardCoin: String? = "0",
                             val finishFlag: Int? = 0) : BasePoJo<TaskGuideBasePoJo>() {
    @Throws(IllegalAccessException::class, InstantiationException::class, NoSuchMethodException::class,
            InvocationTargetException::class, JSONException::class)
    /**
     * Returns a new instance and ignores the receiver; missing keys give an empty title, an id and
     * flag of 0, and coin strings of "0".
     */
    override fun parse(jsonObject: JSONObject): TaskGuideBasePoJo {
        val taskTitle = jsonObject.optString(DataStore.key?.taskTitle, "")
        val taskItemId = jsonObject.optInt(DataStore.key?.taskItemId, 0)
        // Coin amounts are kept as strings, so a numeric value in the JSON is carried as its text
        // form.
        val coinNum = jsonObject.optString(DataStore.key?.coinNum, "0")
        val extraRewardCoin = jsonObject.optString(DataStore.key?.extraRewardCoin, "0")
        val finishFlag = jsonObject.optInt(DataStore.key?.finishFlag, 0)
        return TaskGuideBasePoJo(taskTitle, taskItemId, coinNum, extraRewardCoin, finishFlag)
    }
}

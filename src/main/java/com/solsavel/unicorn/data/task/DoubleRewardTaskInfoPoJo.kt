/*
 * Holds a double-reward task's title, coin count, status and percent, read from JSON by parse
 * using DataStore.key names, with empty or zero defaults for missing fields.
 */
package com.solsavel.unicorn.data.task

import com.solsavel.unicorn.data.common.BasePoJo
import com.solsavel.unicorn.datastroe.DataStore
import kotlinx.parcelize.Parcelize
import org.json.JSONException
import org.json.JSONObject
import java.lang.reflect.InvocationTargetException

@Parcelize
data class DoubleRewardTaskInfoPoJo(val title: String? = "", val coinNum: Int = 0, val status:
Int = 0, val percent: Int = 0, val dataJsonStr: String? = null) : BasePoJo<DoubleRewardTaskInfoPoJo>() {
    @Throws(IllegalAccessException::class, InstantiationException::class, NoSuchMethodException::class,
            InvocationTargetException::class, JSONException::class)
    override fun parse(jsonObject: JSONObject): DoubleRewardTaskInfoPoJo {
        val title = jsonObject.optString(DataStore.key?.title, "")
        val coinNum = jsonObject.optInt(DataStore.key?.coinNum, 0)
        val status = jsonObject.optInt(DataStore.key?.status, 0)
        val percent = jsonObject.optInt(DataStore.key?.percent, 0)
        // Keeps the whole source object as text in dataJsonStr, including fields not mapped here;
        // instances built directly leave it null.
        return DoubleRewardTaskInfoPoJo(title, coinNum, status, percent, jsonObject.toString())
    }
}

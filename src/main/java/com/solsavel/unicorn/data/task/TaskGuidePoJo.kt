/*
 * Turns a JSON object into a task guide, reading its fields with key names supplied by DataStore
 * and turning each element of the list array into a TaskGuideBasePoJo by reflection. parse refills
 * this instance's own guideSubList and passes that same list into the instance it returns.
 */
package com.solsavel.unicorn.data.task

import com.solsavel.unicorn.core.isJson
import com.solsavel.unicorn.core.nullEmpty
import com.solsavel.unicorn.data.common.BasePoJo
import com.solsavel.unicorn.datastroe.DataStore
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

@Parcelize
data class TaskGuidePoJo(
    val taskId: String? = "",
    val title: String? = "",
    val pictureUrl: String? = "",
    val guideSubList: MutableList<TaskGuideBasePoJo?> = mutableListOf()
) : BasePoJo<TaskGuidePoJo>() {
    override fun parse(jsonObject: JSONObject): TaskGuidePoJo {
        // The returned object shares this list, so a later parse on the same receiver also empties
        // an earlier result's guide items.
        guideSubList.clear()
        jsonObject.optJSONArray(DataStore.key?.list)?.also { jsonArray ->
            if (jsonArray.length() > 0) {
                for (index in 0 until jsonArray.length()) {
                    val json = jsonArray.optJSONObject(index).nullEmpty()
                    // Each item is built through the parse method whose name DataStore provides
                    val item = if (json != null && json.isJson()) {
                        // The target is a fresh instance from the no-argument constructor;
                        // getDeclaredMethod sees only methods declared on TaskGuideBasePoJo
                        // itself, and a failed lookup throws out of parse.
                        TaskGuideBasePoJo::class.java
                            .getDeclaredMethod(DataStore.getBasePoJoMethodName, JSONObject::class.java)
                            .invoke(
                                TaskGuideBasePoJo::class.java.getDeclaredConstructor().newInstance(),
                                JSONObject(json)
                            ) as? TaskGuideBasePoJo
                    } else {
                        null
                    }
                    // A null item, from a failed isJson check or an as? cast, is skipped and never
                    // stored.
                    item?.let {
                        guideSubList.add(it)
                    }
                }
            }
        }

        return TaskGuidePoJo(
            jsonObject.optString(DataStore.key?.taskId, ""),
            jsonObject.optString(DataStore.key?.title, ""),
            jsonObject.optString(DataStore.key?.pictureUrl),
            guideSubList = guideSubList
        )
    }
}

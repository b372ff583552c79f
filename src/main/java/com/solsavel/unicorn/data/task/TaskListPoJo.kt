/*
 * Builds a task list from two JSON arrays whose key names come from DataStore. Each list on the
 * receiver is cleared and refilled, then both are passed into the returned instance. Daily tasks
 * are built by a reflected parse on a new TaskPoJo, and unique tasks by fromJson on each element's
 * text.
 */
package com.solsavel.unicorn.data.task

import com.solsavel.unicorn.core.isJson
import com.solsavel.unicorn.core.nullEmpty
import com.solsavel.unicorn.data.common.BasePoJo
import com.solsavel.unicorn.datastroe.DataStore
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

@Parcelize
data class TaskListPoJo(
    val dailyTasks: MutableList<TaskPoJo?> = mutableListOf(),
    val uniqueTasks: MutableList<TaskPoJo?> = mutableListOf()
) : BasePoJo<TaskListPoJo>() {
    override fun parse(jsonObject: JSONObject): TaskListPoJo {
        // The returned object shares this list, so parsing again on the same receiver clears the
        // earlier result's daily tasks.
        dailyTasks.clear()
        jsonObject.optJSONArray(DataStore.key?.dailyTasks)?.also { jsonArray ->
            if (jsonArray.length() > 0) {
                for (index in 0 until jsonArray.length()) {
                    val json = jsonArray.optJSONObject(index).nullEmpty()
                    // Each item is built through the parse method whose name DataStore provides
                    val item = if (json != null && json.isJson()) {
                        TaskPoJo::class.java
                            .getDeclaredMethod(DataStore.getBasePoJoMethodName, JSONObject::class.java)
                            .invoke(
                                TaskPoJo::class.java.getDeclaredConstructor().newInstance(),
                                JSONObject(json)
                            ) as? TaskPoJo
                    } else {
                        null
                    }
                    // A result of another type becomes null through as? and is dropped here.
                    item?.also {
                        dailyTasks.add(it)
                    }
                }
            }
        }

        uniqueTasks.clear()
        jsonObject.optJSONArray(DataStore.key?.uniqueTasks)?.also { jsonArray ->
            if (jsonArray.length() > 0) {
                for (index in 0 until jsonArray.length()) {
                    // Every index adds one entry. A non-object element makes optJSONObject return
                    // null, whose toString() is the text "null", and whatever fromJson returns is
                    // added without a filter.
                    uniqueTasks.add(fromJson(jsonArray.optJSONObject(index).toString(), TaskPoJo::class.java))
                }
            }
        }

        return TaskListPoJo(
            dailyTasks = dailyTasks,
            uniqueTasks = uniqueTasks
        )
    }
}

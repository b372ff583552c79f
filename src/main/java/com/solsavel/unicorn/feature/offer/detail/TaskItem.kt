/*
 * Row model for TaskAdapter: either a section title or one task.
 */
package com.solsavel.unicorn.feature.offer.detail

import com.solsavel.unicorn.data.task.TaskPoJo

sealed class TaskItem {
    data class Title(val text: String) : TaskItem()
    data class Task(val task: TaskPoJo) : TaskItem()
}

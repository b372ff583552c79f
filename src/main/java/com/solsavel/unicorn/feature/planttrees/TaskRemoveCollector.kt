/*
 * Removes a task from the waterdrop task list adapter for each positive emitted value and ignores
 * zero and negative values.
 */
package com.solsavel.unicorn.feature.planttrees

import kotlinx.coroutines.flow.FlowCollector

private class TaskRemoveCollector(private val fragment: PlantTreesFragment) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        if (value > 0) {
            fragment.waterdropTaskListAdapter.removeTask(value)
        }
    }
}

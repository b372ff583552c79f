package com.solsavel.unicorn.feature.planttrees

import kotlinx.coroutines.flow.FlowCollector

private class TaskFinishFlagCollector(private val fragment: PlantTreesFragment) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        // Zero and negative values are ignored; only positive values reach the adapter.
        if (value > 0) {
            // 2 marks the task as finished but not yet claimed
            fragment.waterdropTaskListAdapter.updateTaskFinishFlag(
                value,
                2
            )
        }
    }
}

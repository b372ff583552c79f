/*
 * On each emission, switches to the main thread and asks the home ViewModel for the task guide.
 * Its callback then hides the guide and reloads the new-account tasks.
 */
package com.solsavel.unicorn.feature.home

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

internal class HomeFragmentTaskGuideCollector(
    private val fragment: HomeFragment
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        withContext(Dispatchers.Main) {
            fragment.homeViewModel.taskGuide { list ->
                fragment.hideTaskGuide()
                // Reads the current newAccountTaskByOffer value from the ViewModel rather than the
                // callback's list.
                fragment.loadNewAccountTaskData(data = fragment.homeViewModel.newAccountTaskByOffer.value)
            }
        }
    }
}

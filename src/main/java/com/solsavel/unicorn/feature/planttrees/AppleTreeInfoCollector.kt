/*
 * Reacts to a Boolean flow: on true, it passes the view model's apple tree data, when that data is
 * present, to the fragment to redraw.
 */
package com.solsavel.unicorn.feature.planttrees

import kotlinx.coroutines.flow.FlowCollector

private class AppleTreeInfoCollector(private val fragment: PlantTreesFragment) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (value) {
            fragment.viewModel.appleTreeInfoData?.let { appleTreeInfoData ->
                fragment.initAppleTreeInformation(appleTreeInfoData)
            }
        }
    }
}

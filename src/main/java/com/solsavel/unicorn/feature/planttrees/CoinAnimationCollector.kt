/*
 * Starts the fragment's coin animation each time the collected flow emits true and ignores false
 * values.
 */
package com.solsavel.unicorn.feature.planttrees

import kotlinx.coroutines.flow.FlowCollector

private class CoinAnimationCollector(private val fragment: PlantTreesFragment) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (value) {
            fragment.coinAnimation()
        }
    }
}

/*
 * On a true emission, stops and hides the folded info's Lottie animation and resets the watering
 * can image. The null-checked calls do nothing when the binding is null.
 */
package com.solsavel.unicorn.feature.planttrees

import android.view.View
import com.solsavel.unicorn.resource.R
import kotlinx.coroutines.flow.FlowCollector

private class FoldedInfoResetCollector(private val fragment: PlantTreesFragment) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (value) {
            fragment.binding?.foldedInfo?.lottieView?.cancelAnimation()
            fragment.binding?.foldedInfo?.lottieView?.visibility = View.GONE
            fragment.binding?.foldedInfo?.wateringCan?.setImageResource(R.drawable.icon_zs_jsh_ysd)
        }
    }
}

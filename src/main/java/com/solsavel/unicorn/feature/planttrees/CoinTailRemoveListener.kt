/*
 * Removes a coin view from its parent when its animation ends, so finished coins do not pile up in
 * the layout.
 */
package com.solsavel.unicorn.feature.planttrees

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.ViewGroup
import android.widget.ImageView

private class CoinTailRemoveListener(
    private val parentView: ViewGroup,
    private val coin: ImageView
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        parentView.removeView(coin)
    }
}

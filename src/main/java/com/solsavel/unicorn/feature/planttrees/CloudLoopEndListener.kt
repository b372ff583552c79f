/*
 * Restarts a cloud's drift each time its animation ends, so the cloud keeps looping at the same
 * speed.
 */
package com.solsavel.unicorn.feature.planttrees

import android.animation.Animator
import android.widget.ImageView

private class CloudLoopEndListener(
    private val cloud: ImageView,
    private val cloudWidth : Int,
    private val fragment : PlantTreesFragment,
    private val speedPxPerSec : Float
) : Animator.AnimatorListener {

    override fun onAnimationStart(animator: Animator) {}

    override fun onAnimationEnd(animator: Animator) {
        // Shifts the cloud left by its own width, so the next pass starts from there.
        cloud.translationX = -cloudWidth.toFloat()
        fragment.loopCloud(cloud, speedPxPerSec)
    }

    override fun onAnimationCancel(animator: Animator) {}

    override fun onAnimationRepeat(animator: Animator) {}
}

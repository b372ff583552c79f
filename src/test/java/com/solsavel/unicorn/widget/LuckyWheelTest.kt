/*
 * Spins a LuckyWheel to each of its six segments, checks that a second spin during the animation
 * is ignored, and steps the main looper in 100 ms slices. The win callback must stay silent at 2.5
 * s, fire exactly once with the requested index by 4 s, and leave the private currentRotation with
 * that segment's middle under the pointer.
 */
package com.solsavel.unicorn.widget

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LuckyWheelTest {

    /**
     * Advances in 100 ms slices, so a remainder below 100 is dropped; small slices let each frame
     * of the paused choreographer run.
     */
    private fun idle(ms: Long) = repeat((ms / 100).toInt()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }

    private fun rotationOf(wheel: LuckyWheel) =
        LuckyWheel::class.java.getDeclaredField("currentRotation").apply { isAccessible = true }.getFloat(wheel)

    @Test
    fun spinTakesThreeSecondsAndStopsWithTheTargetSegmentUnderThePointer() {
        // The pointer is at 270 degrees; segment i spans [60i, 60i+60), so its middle needs 240 - 60i (mod 360).
        ShadowChoreographer.setPaused(true) // a frame each time the looper's clock passes a vsync
        // From 240 - 60i: target 4 gives 0 and target 5 gives -60, which wraps to 300.
        val expected = listOf(240f, 180f, 120f, 60f, 0f, 300f)
        for (target in 0..5) {
            val wheel = LuckyWheel(RuntimeEnvironment.getApplication())
            val wins = mutableListOf<Int>()
            wheel.onWinListener = { _, index -> wins += index }
            wheel.spin(target)
            assertTrue(wheel.isSpinning)
            wheel.spin((target + 1) % 6) // ignored while spinning
            idle(2_500)
            assertTrue(wins.isEmpty())
            idle(1_500)
            assertEquals(listOf(target), wins)
            assertFalse(wheel.isSpinning)
            assertEquals("segment $target", expected[target], rotationOf(wheel), 0.01f)
        }
        // Index 6 is outside segments 0 to 5 and is refused.
        assertThrows(IllegalArgumentException::class.java) { LuckyWheel(RuntimeEnvironment.getApplication()).spin(6) }
    }
}

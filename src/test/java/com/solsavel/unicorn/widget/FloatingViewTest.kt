package com.solsavel.unicorn.widget

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The floating ad icon's widget: a drag snaps to the nearest side, only a short touch that did not move reaches the icon. */
@RunWith(RobolectricTestRunner::class)
class FloatingViewTest {

    @Test
    fun dragSnapsToTheNearestEdgeAndOnlyATapReachesTheChild() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val parent = FrameLayout(activity)
        activity.setContentView(parent, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        val floating = FloatingView(activity)
        var clicks = 0
        floating.addView(View(activity).apply { setOnClickListener { clicks++ } }, FrameLayout.LayoutParams(SIZE, SIZE))
        parent.addView(floating, FrameLayout.LayoutParams(SIZE, SIZE))
        idle()
        val right = (parent.width - SIZE).toFloat()

        // a quick drag into the right half: no click, snaps to the right edge, full alpha again
        gesture(floating, dx = right * 0.7f)
        assertEquals(0, clicks)
        assertEquals(right, floating.x, 0.5f)
        assertEquals(1f, floating.alpha, 0f)

        // back into the left half: snaps to the left edge
        gesture(floating, dx = -right * 0.7f)
        assertEquals(0f, floating.x, 0.5f)

        // a tap stays in place and is replayed to the child as a click
        gesture(floating, dx = 0f)
        assertEquals(1, clicks)
        assertEquals(0f, floating.x, 0.5f)
    }

    private fun gesture(view: View, dx: Float) {
        val t = SystemClock.uptimeMillis()
        val x = SIZE / 2f
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, x, 0))
        if (dx != 0f) view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x + dx, x, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, x + dx, x, 0))
        idle()
    }

    /** The snap animation runs on the wall clock for 400 ms, re-posting itself; idle() runs it to the end. */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private companion object {
        const val SIZE = 60
    }
}

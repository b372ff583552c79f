/*
 * Exercises MyRecyclerView's load-more rule by scrolling real laid-out lists of 40 px TextView
 * rows in Robolectric activities and counting calls to the listener given to setListMoreListener.
 * isRequesting and isMoreData gate each call; the test flips them by hand, as a caller finishing a
 * page would.
 */
package com.solsavel.unicorn.widget

import android.app.Activity
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The coin details list's paging rule: load more near the end, once per request, only while more data is expected and the list has left the top. */
@RunWith(RobolectricTestRunner::class)
class MyRecyclerViewTest {

    @Test
    fun loadMoreFiresNearTheEndOncePerRequestAndOnlyWhileMoreDataIsExpected() {
        // 50 rows of 40 px make 2000 px of content, enough to scroll far from the top.
        val list = listOf(50)
        var loads = 0
        list.setListMoreListener { loads++ }
        assertFalse(list.isRequesting)

        // Scrolling past the end fires one load, which also marks the list as requesting.
        list.scrollBy(0, 100_000)
        assertEquals(1, loads)
        assertTrue(list.isRequesting)
        // Scrolling back and forth near the end does not load again while a request is marked as
        // running.
        list.scrollBy(0, -100); list.scrollBy(0, 100)
        assertEquals(1, loads) // still requesting

        // The caller clears isRequesting when its page arrives.
        list.isRequesting = false
        list.isMoreData = false
        list.scrollBy(0, -100); list.scrollBy(0, 100)
        assertEquals(1, loads) // no more pages

        list.isMoreData = true
        list.scrollBy(0, -100); list.scrollBy(0, 100)
        // With both flags set again, the same small scroll near the end loads a second time.
        assertEquals(2, loads)

        list.isRequesting = false
        list.scrollBy(0, -20_000) // far from the end
        assertEquals(2, loads)
    }

    @Test
    fun aListThatNeverLeavesTheTopOrHadNoAdapterYetNeverLoads() {
        var loads = 0
        // Three rows fit on screen, so neither scrolling nor a fresh layout leaves the top, and no
        // load happens.
        val short = listOf(3)
        short.setListMoreListener { loads++ }
        short.scrollBy(0, 100)
        short.requestLayout(); shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, loads)

        val early = MyRecyclerView(short.context)
        early.setListMoreListener { loads++ } // no adapter yet: no listener is attached
        // Setting the adapter afterwards does not attach the listener, so even a scroll to the end
        // loads nothing.
        early.adapter = rows(50)
        show(early).scrollBy(0, 100_000)
        assertEquals(0, loads)
    }

    /** A MyRecyclerView on screen with [count] rows of 40 px. */
    private fun listOf(count: Int): MyRecyclerView {
        // Each list gets its own freshly started activity.
        val list = MyRecyclerView(Robolectric.buildActivity(Activity::class.java).setup().get())
        list.adapter = rows(count)
        return show(list)
    }

    private fun show(list: MyRecyclerView): MyRecyclerView {
        (list.context as Activity).setContentView(list)
        // Idling the main looper lays the list out and binds its rows before the test scrolls.
        shadowOf(Looper.getMainLooper()).idle()
        return list
    }

    private fun rows(count: Int) = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = count
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            TextView(parent.context).apply { layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 40) }) {}
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = "row $position"
        }
    }
}

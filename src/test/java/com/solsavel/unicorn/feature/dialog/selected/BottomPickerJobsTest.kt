package com.solsavel.unicorn.feature.dialog.selected

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solsavel.unicorn.AppTestSupport
import com.solsavel.unicorn.R
import com.solsavel.unicorn.data.common.ConfigPoJo
import com.solsavel.unicorn.datastroe.DataStore
import com.solsavel.unicorn.feature.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The bottom wheel picker as login's area-code choice opens it: endless wheel, centre selection, confirm. */
@RunWith(RobolectricTestRunner::class)
class BottomPickerJobsTest {

    @Test
    fun areaPickerOpensOnTheCurrentCodeAndConfirmsTheCentredRow() {
        DataStore.config = ConfigPoJo(areaCodes = mutableListOf("55", "1", "91", "44"), areaCode = "91")
        val login = AppTestSupport.launch(LoginActivity::class.java)
        val area = login.findViewById<TextView>(R.id.area)

        // Not scrolled: the current code is centred and confirmed as is.
        assertEquals("91", pick(login) { })
        assertEquals("+91", area.text.toString())

        // One row down from "91": "44".
        assertEquals("44", pick(login) { it.smoothScrollBy(0, pitch(it)) })
        // One row down from the last code wraps round to the first (the wheel is endless).
        assertEquals("55", pick(login) { it.smoothScrollBy(0, pitch(it)) })
        // A scroll that stops between rows snaps to the nearer one: 0.4 row up from "55" stays "55", 0.6 goes to "44".
        assertEquals("55", pick(login) { it.smoothScrollBy(0, -pitch(it) * 2 / 5) })
        assertEquals("44", pick(login) { it.smoothScrollBy(0, -pitch(it) * 3 / 5) })
        assertEquals("+44", area.text.toString())
    }

    /** Opens the picker from the area label, lets it settle, scrolls the wheel with [scroll], confirms; returns the centred row. */
    private fun pick(login: LoginActivity, scroll: (RecyclerView) -> Unit): String {
        login.findViewById<android.view.View>(R.id.areaRoot).performClick()
        val dialog = ShadowDialog.getLatestDialog() as BottomPickerDialog
        val wheel = dialog.findViewById<WheelPickerView>(R.id.wheelPicker)!!
        val rv = wheel.getChildAt(0) as RecyclerView
        settleWheel(rv)
        assertEquals(Int.MAX_VALUE, rv.adapter!!.itemCount)
        scroll(rv)
        settleWheel(rv)
        val centred = centredText(rv)
        AppTestSupport.assertOnScreen(centredRow(rv))
        dialog.findViewById<android.view.View>(R.id.btnPickerConfirm)!!.also { AppTestSupport.assertOnScreen(it) }.performClick()
        AppTestSupport.settle(250)
        assertFalse(dialog.isShowing)
        assertEquals(centred, login.findViewById<TextView>(R.id.area).text.toString().removePrefix("+"))
        return centred
    }

    /** Runs the looper until the wheel holds its list (diffed on a background thread) and has stopped moving. */
    private fun settleWheel(rv: RecyclerView) {
        AppTestSupport.settle(1000)
        repeat(20) {
            val moving = rv.scrollState != RecyclerView.SCROLL_STATE_IDLE || rv.itemAnimator?.isRunning == true
            if (moving || (rv.adapter as PickerAdapter).currentList.isEmpty()) AppTestSupport.settle(250)
        }
    }

    private fun pitch(rv: RecyclerView): Int {
        val rows = (0 until rv.childCount).map { rv.getChildAt(it) }.sortedBy { rv.getChildAdapterPosition(it) }
        return rows[1].top - rows[0].top
    }

    private fun centredRow(rv: RecyclerView) =
        (0 until rv.childCount).map { rv.getChildAt(it) }.minByOrNull { Math.abs(it.top + it.height / 2 - rv.height / 2) }!!

    private fun centredText(rv: RecyclerView): String = centredRow(rv).findViewById<TextView>(R.id.tvOption).text.toString()
}



/*
 * Drives the plant-trees tab through its three prize dialogs in one flow. Tapping the first fruit
 * opens the lottery dialog, and its withdrawal button closes it. A surprise wheel dialog is then
 * looked for, which closes itself when its spin ends, and showWinning opens the winning dialog
 * last. For each dialog, assertStaysOpen checks that outside touches don't cancel it and that a
 * full back press leaves it showing. All three are looked up in the plant fragment's child
 * FragmentManager, so the order of steps matters: the wheel is only found after the lottery has
 * closed.
 */
package com.solsavel.unicorn.feature.dialog

import android.app.Dialog
import android.view.KeyEvent
import android.view.View
import com.solsavel.unicorn.AppTestSupport
import com.solsavel.unicorn.R
import com.solsavel.unicorn.core.base.BaseApplication
import com.solsavel.unicorn.data.withdraw.WithdrawPoJo
import com.solsavel.unicorn.feature.main.MainActivity
import com.solsavel.unicorn.feature.planttrees.PlantTreesFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/** The plant-tree prize dialogs can't be backed or tapped away; only their button or the wheel's end closes them. */
@RunWith(RobolectricTestRunner::class)
class PlantPrizeDialogsTest {

    /**
     * Sends both key-down and key-up so back handling that acts on either half of the press is
     * exercised.
     */
    private fun pressBack(dialog: Dialog) {
        dialog.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        dialog.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        // The settle lets any dismissal posted by the key events run before isShowing is read.
        AppTestSupport.settle(250)
    }

    private fun assertStaysOpen(dialog: Dialog) {
        // Reads the flag from the Robolectric shadow, since Dialog itself exposes no getter for
        // it.
        assertFalse(shadowOf(dialog).isCancelableOnTouchOutside)
        pressBack(dialog)
        assertTrue(dialog.isShowing)
    }

    @Test
    fun prizeDialogsIgnoreBackAndOutsideTouches() {
        ShadowChoreographer.setPaused(true) // frames follow the looper's clock, so the wheel takes its 3 s
        // Seeds the same field names that the stored JSON below uses, before the activity starts
        // reading it.
        AppTestSupport.seedKeyMap("fruits", "id", "fruitType", "cash")
        // Stores one CASH fruit before launch, so the tab has a fruit at index 0 for the tap
        // below.
        BaseApplication.prefs.edit()
            .putString("m;+Hqh}!=oNw*b", """{"fruits":[{"id":"a","fruitType":"CASH","cash":"1"}]}""").commit()
        val main = AppTestSupport.launch(MainActivity::class.java)
        (main.findViewById<View>(R.id.tab_planting_trees).parent as View).performClick()
        AppTestSupport.settle(1000)
        // single() fails the test if zero or more than one PlantTreesFragment is attached.
        val frag = main.supportFragmentManager.fragments.filterIsInstance<PlantTreesFragment>().single()
        val fm = frag.childFragmentManager

        frag.fruitRoots[0]!!.performClick()
        AppTestSupport.settle(250)
        val lottery = fm.fragments.filterIsInstance<LotteryDialogFragment>().single()
        assertStaysOpen(lottery.requireDialog())
        AppTestSupport.assertOnScreen(lottery.binding!!.withdrawalInformation) // the way out is there to tap
        lottery.binding!!.withdrawalInformation.performClick()
        AppTestSupport.settle(250)
        assertFalse(lottery.isAdded)

        // Looked up only after the lottery is gone; the test expects the wheel in the same child
        // manager once withdrawal was tapped.
        val wheel = fm.fragments.filterIsInstance<SurpriseWheelDialogFragment>().single()
        assertStaysOpen(wheel.requireDialog())
        assertTrue(wheel.binding!!.luckyWheel.isSpinning)
        // 3 s of looper time covers the spin described above, after which the wheel dismisses
        // itself.
        AppTestSupport.settle(3_000)
        assertFalse(wheel.isAdded) // closed by the wheel's end

        // Opens the winning dialog directly with the label "$1" and a prize of cash "1".
        frag.showWinning("$1", WithdrawPoJo(cash = "1"))
        AppTestSupport.settle(250)
        val winning = fm.fragments.filterIsInstance<WinningDialogFragment>().single()
        assertStaysOpen(winning.requireDialog())
        AppTestSupport.assertOnScreen(winning.binding!!.withdrawalInformation)
        winning.binding!!.withdrawalInformation.performClick()
        AppTestSupport.settle(250)
        assertFalse(winning.isAdded)
    }
}

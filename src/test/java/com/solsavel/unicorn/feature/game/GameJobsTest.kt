/*
 * Checks the game tab of MainActivity. The tab keeps only cached offers whose taskType is "3", in
 * their original order, and tapping a row starts GameWebActivity with that offer parcelled under
 * "data". Requests go to one MockWebServer per class, which answers each call with a default empty
 * response.
 */
package com.solsavel.unicorn.feature.game

import android.view.View
import com.solsavel.unicorn.AppTestSupport
import com.solsavel.unicorn.R
import com.solsavel.unicorn.data.common.OfferPoJo
import com.solsavel.unicorn.datastroe.OfferDataStore
import com.solsavel.unicorn.feature.main.MainActivity
import com.solsavel.unicorn.feature.web.GameWebActivity
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GameJobsTest {


    // The game tab lists the cached offers of taskType "3"; a row opens the in-app game.
    @Test
    fun gameTabListsH5GamesAndOpensOne() {
        // Done before launch so any request the activity makes reaches the class's mock server.
        AppTestSupport.pointAt(server)
        // The offer with an empty taskType sits between the two games, so the filter has to drop
        // it without reordering "g1" and "g2".
        OfferDataStore.offerPoJos = mutableListOf(
            OfferPoJo(taskId = "g1", taskName = "Runner", taskType = "3"),
            OfferPoJo(taskId = "a1", taskName = "App", taskType = ""),
            OfferPoJo(taskId = "g2", taskName = "Puzzle", taskType = "3"),
        )
        val main = AppTestSupport.launch(MainActivity::class.java)
        (main.findViewById<View>(R.id.tab_game).parent as View).performClick()
        // 1000 ms lets the page switch and the game fragment's list bind.
        AppTestSupport.settle(1000)
        val game = main.supportFragmentManager.fragments.filterIsInstance<GameFragment>().single()
        val list = game.binding!!.list
        assertEquals(listOf("g1", "g2"), game.gameAdapter.currentList.map { it.taskId })
        // Both rows are laid out as children, so child 1 is the "g2" row tapped below.
        assertEquals(2, list.childCount)

        AppTestSupport.assertOnScreen(list.getChildAt(1), game.binding!!.userRootInclude.btnWithdraw)
        // Clears activities started so far, so nextStartedActivity returns the one started by this
        // click.
        AppTestSupport.drainStarted()
        list.getChildAt(1).performClick()
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(GameWebActivity::class.java.name, started.component?.className)
        // The row's offer travels as a Parcelable extra under "data"; its taskId identifies which
        // row was opened.
        assertEquals("g2", started.getParcelableExtra<OfferPoJo>("data")?.taskId)
    }

    companion object {
        /** One server per class: endpoint URLs are fixed from the domain setting once per JVM (ServiceConstants' lazy paths). */
        private val server = MockWebServer().apply {
            dispatcher = object : Dispatcher() {
                // A bare MockResponse is a 200 with an empty body, so every call succeeds without
                // data.
                override fun dispatch(request: RecordedRequest) = MockResponse()
            }
            // Started once when the companion loads and shared by every test in the class.
            start()
        }
    }
}

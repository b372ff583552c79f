/*
 * Checks the rankings tab inside the invite tab. The board is drawn first from a ranking JSON
 * seeded into preferences, while a MockWebServer holds every answer on a latch. After the answer
 * is released, the empty reply clears the cached value but leaves the board as drawn. Editing the
 * view model's LiveData then shows that row ranks follow list position. The latch is also released
 * in tearDown, so a held answer cannot block shutdown.
 */
package com.solsavel.unicorn.feature.rankings

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.solsavel.unicorn.AppTestSupport
import com.solsavel.unicorn.R
import com.solsavel.unicorn.core.base.BaseApplication
import com.solsavel.unicorn.data.rankings.RankingsListPojo
import com.solsavel.unicorn.databinding.ItemRankingsBinding
import com.solsavel.unicorn.feature.MainPanel
import com.solsavel.unicorn.feature.invite.InviteRankingsFragment
import com.solsavel.unicorn.feature.invite.rule.HtmlActivity
import com.solsavel.unicorn.feature.main.MainActivity
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.solsavel.unicorn.datastroe.DataStore
import java.util.concurrent.CountDownLatch

/** The leaderboard page of the invite tab, from the cached ranking while the request is out. */
@RunWith(RobolectricTestRunner::class)
class RankingsJobsTest {

    /**
     * One server for each test instance, started in setUp and shut down in tearDown.
     */
    private val server = MockWebServer()
    /**
     * A count of one: a single countDown releases every held answer.
     */
    private val answers = CountDownLatch(1)

    @Before
    fun setUp() {
        // Started before pointAt so the app is aimed at a live port.
        server.start()
        AppTestSupport.pointAt(server)
        AppTestSupport.seedKeyMap("userId", "num", "coinNum", "inviteNum", "list", "rule")
        DataStore.key
        // Every answer is empty (hidden key and paths); each is held until the test has seen the screen from the cache.
        server.dispatcher = AppTestSupport.heldAnswers(answers)
    }

    @After
    fun tearDown() {
        // Opening the invite tab can emit on this shared flow, and a replayed value would reach
        // collectors in the next test.
        MainPanel.switchMainPageEvent.resetReplayCache()
        answers.countDown()
        server.shutdown()
    }

    @Test
    fun leaderboardShowsCachedPodiumRankedRowsAndMyRowWithMaskedIdsAfterAnEmptyAnswer() {
        val row = { id: String, invites: String, coins: String ->
            JSONObject().put("userId", id).put("inviteNum", invites).put("coinNum", coins)
        }
        // The ranking cache: the user is seventh with 2500 coins and 3 invites, followed by three
        // rows in list order.
        seed("5#R)O3t)s4m1L%", JSONObject().put("userId", "me123456").put("num", 7).put("coinNum", "2500").put("inviteNum", "3")
            .put("list", JSONArray().put(row("abcdefg", "9", "12000")).put(row("abcd", "5", "800")).put(row("xy98765", "2", "1000")))
            .toString())
        // A second cache entry carries the rule link that the rule button opens.
        seed("c9]H!VLs9EO1?B", JSONObject().put("rule", "https://u.test/rule").toString())
        val rankings = openLeaderboard()
        val b = rankings.binding!!
        // Answers are still held, so everything drawn after this wait comes from the cache.
        AppTestSupport.settle(1000)

        // Podium: ids longer than four characters keep two at each end (ab***fg), shorter ones show whole.
        assertEquals("ab***fg", b.rankingsInfo.tvLevelName1.text.toString())
        assertEquals("abcd", b.rankingsInfo.tvLevelName2.text.toString())
        assertEquals("xy***65", b.rankingsInfo.tvLevelName3.text.toString())

        // Binds every attached row view. Only three rows are seeded, so all of them are laid out.
        val rows = (0 until b.rvRankings.childCount).map { ItemRankingsBinding.bind(b.rvRankings.getChildAt(it)) }
        assertEquals(listOf("1", "2", "3"), rows.map { it.tvRanking.text.toString() })
        assertEquals(listOf("ab***fg", "abcd", "xy***65"), rows.map { it.tvUsername.text.toString() })
        // Coins are shortened to K: 12000 gives 12K, 1000 gives 1K, and 800 stays as it is.
        assertEquals(listOf("12K", "800", "1K"), rows.map { it.tvCoinNum.text.toString() })

        // The user's rank is the cached num, 7, and 2500 coins reads as 2.5K.
        assertEquals("7", b.myRankings.tvRanking.text.toString())
        assertEquals("me***56", b.myRankings.tvUsername.text.toString())
        assertEquals("3", b.myRankings.tvInviteNum.text.toString())
        assertEquals("2.5K", b.myRankings.tvCoinNum.text.toString())
        AppTestSupport.assertOnScreen(b.rankingsInfo.tvLevelName1, b.rankingsInfo.tvLevelName3, rows[2].tvCoinNum, b.myRankings.tvUsername, b.rankingsInfo.btnRule)

        b.rankingsInfo.btnRule.performClick()
        val app = RuntimeEnvironment.getApplication()
        var next = shadowOf(app).nextStartedActivity
        // Skips earlier queued starts, such as the main screen, until the HTML page's intent
        // appears.
        while (next != null && next.component?.className != HtmlActivity::class.java.name) next = shadowOf(app).nextStartedActivity
        assertEquals("https://u.test/rule", next!!.getStringExtra("data"))

        // The empty answer empties the ranking cache but leaves the board as it is.
        answers.countDown()
        // Polls until the released empty answer has overwritten the cached ranking with an empty
        // string.
        AppTestSupport.waitFor { BaseApplication.prefs.getString("5#R)O3t)s4m1L%", null) == "" }
        AppTestSupport.settle(500)
        assertEquals("ab***fg", b.rankingsInfo.tvLevelName1.text.toString())
        assertEquals(3, b.rvRankings.childCount)
        assertEquals("me***56", b.myRankings.tvUsername.text.toString())

        // A newcomer takes the lead: the rows that only moved down show their new ranks.
        val ranking = ViewModelProvider(rankings)[RankingsViewModel::class.java].rankingsLiveData
        // copy keeps every other field and puts a newcomer at the front of the list.
        ranking.value = ranking.value!!.copy(rankingsList = (listOf(RankingsListPojo(userId = "newcomer")) + ranking.value!!.rankingsList).toMutableList())
        AppTestSupport.settle(1000)
        // The !! fails if any of the four positions has no bound holder after the wait.
        val ranks = (0 until 4).map { ItemRankingsBinding.bind(b.rvRankings.findViewHolderForAdapterPosition(it)!!.itemView).tvRanking.text.toString() }
        // The former first, second and third rows now read 2, 3 and 4, so ranks come from
        // position, not from cached values.
        assertEquals(listOf("1", "2", "3", "4"), ranks)
    }

    /**
     * Launches the main screen, taps the invite tab, and selects the second sub-tab. It returns
     * that container's rankings fragment. single() fails unless exactly one InviteRankingsFragment
     * is attached.
     */
    private fun openLeaderboard(): RankingsFragment {
        val main = AppTestSupport.launch(MainActivity::class.java)
        (main.findViewById<View>(R.id.tab_invite).parent as View).performClick()
        AppTestSupport.settle(1000)
        val container = main.supportFragmentManager.fragments.filterIsInstance<InviteRankingsFragment>().single()
        container.binding!!.tabLayout.getTabAt(1)!!.select()
        AppTestSupport.settle(1000)
        return container.rankingsFragment!!
    }

    /**
     * commit() writes synchronously, so the value is in preferences before the screen reads it.
     */
    private fun seed(key: String, value: String) {
        BaseApplication.prefs.edit().putString(key, value).commit()
    }
}

package com.solsavel.unicorn.feature.home

import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.solsavel.unicorn.AppTestSupport
import com.solsavel.unicorn.R
import com.solsavel.unicorn.constant.SharedPreferencesConstants
import com.solsavel.unicorn.core.base.BaseApplication
import com.solsavel.unicorn.data.common.OfferPoJo
import com.solsavel.unicorn.data.common.UserConfigPoJo
import com.solsavel.unicorn.data.common.UserPoJo
import com.solsavel.unicorn.data.task.TaskGuidePoJo
import com.solsavel.unicorn.datastroe.OfferDataStore
import com.solsavel.unicorn.datastroe.UserInfoManager
import com.solsavel.unicorn.feature.dialog.NewUserTaskDialogFragment
import com.solsavel.unicorn.feature.MainPanel
import com.solsavel.unicorn.feature.main.MainActivity
import com.solsavel.unicorn.feature.main.MainPageState
import com.solsavel.unicorn.feature.offer.OfferAdapter
import com.solsavel.unicorn.feature.offer.OfferFragment
import com.solsavel.unicorn.feature.offer.detail.OfferDetailActivity
import com.solsavel.unicorn.feature.profile.ProfileActivity
import com.solsavel.unicorn.feature.profile.gold.GoldDetailActivity
import com.solsavel.unicorn.feature.web.GameWebActivity
import com.solsavel.unicorn.feature.withdraw.WithdrawActivity
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun pointAtServer() {
        AppTestSupport.pointAt(server)
    }

    @After
    fun clearSharedState() {
        // Kotlin objects outlive a test in Robolectric's sandbox: leave them as a fresh start finds them.
        OfferDataStore.offerPoJos = null
        UserInfoManager.instance.token = ""
        @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
        MainPanel.switchMainPageEvent.resetReplayCache()
    }

    private fun openHome(user: UserPoJo, offers: List<OfferPoJo> = emptyList()): Pair<MainActivity, HomeFragment> {
        OfferDataStore.offerPoJos = offers.toMutableList()
        UserInfoManager.instance.updateUser(user)
        val main = AppTestSupport.launch(MainActivity::class.java)
        return main to main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
    }

    private fun nextStarted() = shadowOf(app).nextStartedActivity?.component?.className

    /** Runs the main looper while real requests travel, until [done] or 5 s of real time. */
    private fun waitFor(done: () -> Boolean) {
        repeat(100) {
            if (done()) return
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    private fun drainStarted() { while (shadowOf(app).nextStartedActivity != null) Unit }

    // C1: balance counted up and abbreviated, unread dot, avatar/withdraw/balance buttons.
    @Test
    fun homeHeaderShowsTheCachedUserAndOpensProfileAndWithdraw() {
        UserInfoManager.instance.userConfigLiveData.value = UserConfigPoJo(withdrawalIsRead = 0, awardIsRead = 1)
        val (main, home) = openHome(UserPoJo(coin = "12000", bonusNum = "500", withdrawalTaskStatus = 4))
        val top = home.binding!!.userRootInclude
        assertEquals("12.5k", top.tvBalance.text.toString())
        assertTrue(top.withdrawalUnread.isShown)
        assertFalse(top.appleWithdrawalUnread.isShown)
        drainStarted()

        top.ivAvatar.performClick()
        assertEquals(ProfileActivity::class.java.name, nextStarted())
        top.btnWithdraw.performClick()
        assertEquals(WithdrawActivity::class.java.name, nextStarted())
        AppTestSupport.settle(600)
        top.tvBalance.performClick()
        assertEquals(WithdrawActivity::class.java.name, nextStarted())
        main.finish()
    }

    // C2 + rule "carousel looping": 5 s auto-advance wraps 0,1,2,0,... across the adapter's reset point, dots follow.
    // C3: newbie card from the new-account list; status 1 shows the dialog at most 3 times a day; the button starts the offer.
    // C4 + rule "badge text": three tabs open on "recommend", rows filtered per tab, in-progress badge capped at "99+".
    // C5: shortcut icons; pull-to-refresh without a reachable server still stops the spinner.
    @Test
    fun shortcutIconsNavigateAndRefreshEndsOffline() {
        val (_, home) = openHome(UserPoJo(withdrawalTaskStatus = 4))
        val b = home.binding!!
        drainStarted()
        b.withdrawButton.performClick()
        assertEquals(WithdrawActivity::class.java.name, nextStarted())
        b.coinDetailButton.performClick()
        assertEquals(GoldDetailActivity::class.java.name, nextStarted())

        // Pull-to-refresh: TASK_LIST, USER_INFO and USER_CONFIG go out, then the spinner stops; it also stops when
        // the requests fail before reaching a server (no domain set).
        val refresh = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(b.swipeRefresh) as SwipeRefreshLayout.OnRefreshListener
        val before = server.requestCount
        b.swipeRefresh.isRefreshing = true
        refresh.onRefresh()
        waitFor { server.requestCount - before >= 3 && !b.swipeRefresh.isRefreshing }
        assertEquals(3, server.requestCount - before)
        assertFalse(b.swipeRefresh.isRefreshing)
        BaseApplication.prefs.edit().remove(SharedPreferencesConstants.SP_DOMAIN).commit()
        b.swipeRefresh.isRefreshing = true
        refresh.onRefresh()
        AppTestSupport.settle(2000)
        assertFalse(b.swipeRefresh.isRefreshing)

        // Rank asks the shell for the invite tab's leaderboard (the switch itself is the shell's job, G1).
        b.rankButton.performClick()
        Thread.sleep(200)
        assertEquals(MainPageState.MineStateAndRank, MainPanel.switchMainPageEvent.replayCache.lastOrNull())
    }

    companion object {
        /** One server per class: endpoint URLs are fixed from the domain setting once per JVM (ServiceConstants' lazy paths). */
        private val server = MockWebServer().apply {
            dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest) = MockResponse()
            }
            start()
        }
    }
}

/*
 * Exercises the home screen of MainActivity: the user header, the task-guide carousel, the newbie
 * task card and its daily dialog, the three offer tabs with their in-progress badge, and the
 * shortcut icons and pull-to-refresh. openHome seeds OfferDataStore and UserInfoManager before
 * launch, so HomeFragment reads them on first creation. Started activities are read one at a time
 * through the application shadow after drainStarted clears older ones. Requests go to one
 * MockWebServer per class that answers everything empty. clearSharedState resets the singletons
 * and the replayed page-switch event after each test.
 */
package com.solsavel.unicorn.feature.home

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import com.solsavel.unicorn.AppTestSupport
import com.solsavel.unicorn.R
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

@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {

    /**
     * A getter, so each use reads the application of the current test's sandbox.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun pointAtServer() {
        // Runs before each test, so every launch sends its requests to this class's server.
        AppTestSupport.pointAt(server)
    }

    @After
    fun clearSharedState() {
        // Kotlin objects outlive a test in Robolectric's sandbox: leave them as a fresh start finds them.
        OfferDataStore.offerPoJos = null
        // The newbie test sets a token; clearing it keeps later tests from starting logged in.
        UserInfoManager.instance.token = ""
        // Without clearing the replay cache, a later test's collectors would receive the last page
        // switch made here, such as the rank tab.
        @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
        MainPanel.switchMainPageEvent.resetReplayCache()
    }

    /**
     * Seeds offers and the user before launching, then returns the activity and its single
     * HomeFragment; single() fails if the fragment isn't attached yet.
     */
    private fun openHome(user: UserPoJo, offers: List<OfferPoJo> = emptyList()): Pair<MainActivity, HomeFragment> {
        OfferDataStore.offerPoJos = offers.toMutableList()
        UserInfoManager.instance.updateUser(user)
        val main = AppTestSupport.launch(MainActivity::class.java)
        return main to main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
    }

    /**
     * Each call consumes one started intent, so consecutive calls match consecutive clicks; it
     * gives null when none was started.
     */
    private fun nextStarted() = shadowOf(app).nextStartedActivity?.component?.className

    // Header: balance counted up and abbreviated, unread dot, avatar/withdraw/balance buttons.
    @Test
    fun homeHeaderShowsTheCachedUserAndOpensProfileAndWithdraw() {
        // Set before launch so the header binds these read flags on first display.
        UserInfoManager.instance.userConfigLiveData.value = UserConfigPoJo(withdrawalIsRead = 0, awardIsRead = 1)
        val (_, home) = openHome(UserPoJo(coin = "12000", bonusNum = "500", withdrawalTaskStatus = 4))
        val top = home.binding!!.userRootInclude
        // 12000 coins + 500 bonus = 12500, which the header shows as "12.5k".
        assertEquals("12.5k", top.tvBalance.text.toString())
        assertTrue(top.withdrawalUnread.isShown)
        assertFalse(top.appleWithdrawalUnread.isShown)
        AppTestSupport.assertOnScreen(top.ivAvatar, top.btnWithdraw, top.tvBalance, top.withdrawalUnread, top.ivCustomerService)
        AppTestSupport.drainStarted()

        top.ivAvatar.performClick()
        assertEquals(ProfileActivity::class.java.name, nextStarted())
        top.btnWithdraw.performClick()
        assertEquals(WithdrawActivity::class.java.name, nextStarted())
        AppTestSupport.settle(600)
        top.tvBalance.performClick()
        assertEquals(WithdrawActivity::class.java.name, nextStarted())
    }

    // Task guide carousel: 5 s auto-advance wraps 0,1,2,0,... across the adapter's reset point, dots follow.
    @Test
    fun taskGuideCarouselLoopsEveryFiveSecondsAndEarnOpensTheMatchingOffer() {
        val offer = OfferPoJo(taskId = "g2", taskName = "Guide offer")
        val (_, home) = openHome(UserPoJo(withdrawalTaskStatus = 4), listOf(offer))
        val guides = listOf("g1", "g2", "g3").map { TaskGuidePoJo(taskId = it, title = "title $it") }
        // The three guides are fed straight into the view model, and the banner is rebuilt from
        // them without a network load.
        home.homeViewModel.guideList = guides
        home.hideTaskGuide()
        home.homeViewModel.updateBannerData(guides)
        AppTestSupport.settle(500)

        val pager = home.binding!!.headViewPage
        val dots = home.binding!!.headIndicator
        assertEquals(3, dots.childCount)
        // The adapter holds more pages than guides, and currentItem % 3 maps a page back to its
        // guide.
        assertTrue(pager.adapter!!.itemCount > 3)
        // The expected filter is built from an ImageView tinted with the primary colour, so
        // comparing each dot's filter with it finds the selected dot.
        val selectedDot = ImageView(app).apply {
            setColorFilter(app.getColor(com.solsavel.unicorn.resource.R.color.color_primary_zs_01))
        }.colorFilter
        val seen = mutableListOf<Int>()
        // Nine 5 s steps read pages 0,1,2 three times over, which shows the timer wrapping past
        // the last guide.
        repeat(9) {
            val actual = pager.currentItem % 3
            seen += actual
            assertEquals(actual, home.homeViewModel.currentPage.value)
            assertEquals(actual, (0 until 3).single { i -> (dots.getChildAt(i) as ImageView).colorFilter == selectedDot })
            AppTestSupport.settle(5000)
        }
        assertEquals(listOf(0, 1, 2, 0, 1, 2, 0, 1, 2), seen)
        // A swipe moves the page the timer goes on from.
        pager.setCurrentItem(pager.currentItem + 1, false)
        AppTestSupport.settle(250)
        assertEquals(pager.currentItem % 3, home.homeViewModel.currentPage.value)

        // Back on the second guide ("g2"): its earn button opens that offer's detail page.
        while (pager.currentItem % 3 != 1) AppTestSupport.settle(5000)
        AppTestSupport.drainStarted()
        // ViewPager2's first child is its internal RecyclerView, which gives the holder bound at
        // the current position.
        val rv = pager.getChildAt(0) as RecyclerView
        val holder = rv.findViewHolderForAdapterPosition(pager.currentItem) as BannerAdapter.ViewHolder
        assertEquals("title g2", holder.title.text.toString())
        AppTestSupport.assertOnScreen(holder.title, holder.earn, dots)
        holder.earn.performClick()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(OfferDetailActivity::class.java.name, started.component?.className)
        // The opened detail page receives the offer from the data store with the guide's taskId,
        // "g2".
        assertEquals("g2", started.getParcelableExtra<OfferPoJo>("data")?.taskId)
    }

    // Newbie card from the new-account list; status 1 shows the dialog at most 3 times a day; the button starts the offer.
    @Test
    fun newbieCardShowsTheTaskAndItsDialogThreeTimesADay() {
        // Set on the manager as well as on the user below, so the home screen sees a logged-in
        // user.
        UserInfoManager.instance.token = "token"
        val (_, home) = openHome(UserPoJo(withdrawalTaskStatus = 1, token = "token"))
        val task = OfferPoJo(taskId = "n1", taskName = "Newbie game", taskType = "3", coinNum = "300", taskLink = "http://127.0.0.1/g")
        var shows = 0
        // The same list is pushed four times; each time the dialog is found by tag, counted and
        // dismissed, and only three shows are expected.
        repeat(4) {
            home.homeViewModel.newAccountTaskByOffer.value = listOf(task)
            AppTestSupport.settle(300)
            (home.childFragmentManager.findFragmentByTag("6&C>F0OItgHW0O") as? NewUserTaskDialogFragment)?.let {
                shows++
                it.dismiss()
                AppTestSupport.settle(300)
            }
        }
        // Three, not four: the fourth push is expected to be held back by the three-a-day limit.
        assertEquals(3, shows)
        val b = home.binding!!
        assertTrue(b.llTaskCard.visibility == View.VISIBLE)
        assertEquals(View.GONE, b.llMissionCriticalCard.visibility)
        assertEquals("Newbie game", b.headAppName.text.toString())
        AppTestSupport.assertOnScreen(b.headAppName, b.headAppBtn, b.headRefresh)

        AppTestSupport.drainStarted()
        b.headAppBtn.performClick()
        assertEquals(GameWebActivity::class.java.name, nextStarted())
        AppTestSupport.settle(300)
        // Starting the newbie offer is expected to set the user's withdrawalTaskStatus to -1.
        assertEquals(-1, UserInfoManager.instance.userInfoLiveData.value?.withdrawalTaskStatus)
    }

    // Offer tabs: three tabs open on "recommend", rows filtered per tab, in-progress badge text capped at "99+".
    @Test
    fun offerTabsShowTheirSubsetsAndTheInProgressBadge() {
        // Three offers split the tabs: "top" has isTop, "run" has isRun and "plain" has neither.
        val top = OfferPoJo(taskId = "top", taskName = "Top", isTop = 1, taskType = "4", style = OfferPoJo.STYLE_LARGE)
        val run = OfferPoJo(taskId = "run", taskName = "Run", isRun = true, style = OfferPoJo.STYLE_SMALL)
        val plain = OfferPoJo(taskId = "plain", taskName = "Plain", style = OfferPoJo.STYLE_IMAGE)
        val (_, home) = openHome(UserPoJo(withdrawalTaskStatus = 4), listOf(top, run, plain))
        val b = home.binding!!
        assertEquals(3, b.tabLayout.tabCount)
        // The pager opens on index 1, the "recommend" tab.
        assertEquals(1, b.viewPager.currentItem)

        // Selects tab i, waits, and reads the list of the page that FragmentStateAdapter tags "f"
        // plus its item id.
        fun rowsOfTab(i: Int): List<String> {
            AppTestSupport.assertOnScreen(b.tabLayout.getTabAt(i)!!.view)
            b.tabLayout.getTabAt(i)!!.select()
            AppTestSupport.settle(500)
            val page = home.childFragmentManager.findFragmentByTag("f$i") as OfferFragment
            return ((page.binding!!.recyclerView.adapter) as OfferAdapter).currentList.map { it.taskId }
        }
        // Tab 0 holds every offer, tab 2 only isRun offers and tab 1 only isTop offers.
        assertEquals(listOf("top", "run", "plain"), rowsOfTab(0))
        assertEquals(listOf("run"), rowsOfTab(2))
        assertEquals(listOf("top"), rowsOfTab(1))

        val badge = b.tabLayout.getTabAt(2)!!.view.findViewById<TextView>(R.id.tabBadge)
        // 150 is above 99, so the badge caps its text at "99+".
        UserInfoManager.instance.userConfigLiveData.value = UserConfigPoJo(orderTaskNum = 150)
        AppTestSupport.settle(500)
        assertEquals("99+", badge.text.toString())
        AppTestSupport.assertOnScreen(badge)
        UserInfoManager.instance.userConfigLiveData.value = UserConfigPoJo(orderTaskNum = 7)
        AppTestSupport.settle(500)
        assertEquals("7", badge.text.toString())
        UserInfoManager.instance.userConfigLiveData.value = UserConfigPoJo(orderTaskNum = 0)
        AppTestSupport.settle(500)
        // A count of 0 hides the badge.
        assertFalse(badge.isShown)

        // A tab whose subset is empty shows the empty view.
        OfferDataStore.offerPoJos = mutableListOf(plain)
        AppTestSupport.settle(300)
        b.tabLayout.getTabAt(2)!!.select()
        AppTestSupport.settle(500)
        (home.childFragmentManager.findFragmentByTag("f2") as OfferFragment).binding!!.let {
            AppTestSupport.assertOnScreen(it.listNoData.noDataYetText)
            assertFalse(it.loadingRoot.isShown)
        }
        // Restores all three offers, so tab 1 again starts with "top".
        OfferDataStore.offerPoJos = mutableListOf(top, run, plain)
        b.tabLayout.getTabAt(1)!!.select()
        AppTestSupport.settle(500)

        // A row tap routes the offer: taskType "4" opens the in-app game.
        AppTestSupport.drainStarted()
        val page = home.childFragmentManager.findFragmentByTag("f1") as OfferFragment
        // Position 0 of tab 1 is "top", whose taskType "4" routes to GameWebActivity.
        val row = page.binding!!.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView
        AppTestSupport.assertOnScreen(row)
        row.performClick()
        assertEquals(GameWebActivity::class.java.name, nextStarted())
    }

    // Shortcut icons; pull-to-refresh without a reachable server still stops the spinner.
    @Test
    fun shortcutIconsNavigateAndRefreshEndsOffline() {
        val (main, home) = openHome(UserPoJo(withdrawalTaskStatus = 4))
        val b = home.binding!!
        AppTestSupport.assertOnScreen(b.withdrawButton, b.coinDetailButton, b.rankButton, b.iconAdButton)
        AppTestSupport.drainStarted()
        b.withdrawButton.performClick()
        assertEquals(WithdrawActivity::class.java.name, nextStarted())
        b.coinDetailButton.performClick()
        assertEquals(GoldDetailActivity::class.java.name, nextStarted())

        // Pull-to-refresh: TASK_LIST, USER_INFO and USER_CONFIG go out, then the spinner stops (offline: HomeOfflineTest).
        val refresh = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(b.swipeRefresh) as SwipeRefreshLayout.OnRefreshListener
        // Counts from here, so only requests caused by this refresh are compared.
        val before = server.requestCount
        b.swipeRefresh.isRefreshing = true
        refresh.onRefresh()
        // Waits for three requests and a stopped spinner; the exact-3 check then shows no extra
        // call went out.
        AppTestSupport.settleUntil { server.requestCount - before >= 3 && !b.swipeRefresh.isRefreshing }
        assertEquals(3, server.requestCount - before)
        assertFalse(b.swipeRefresh.isRefreshing)

        // Rank switches the shell to the invite tab's leaderboard.
        b.rankButton.performClick()
        // The shell's pager is expected to move to page 3 once the rank event is collected.
        AppTestSupport.settleUntil { main.findViewById<ViewPager2>(R.id.view_pager).currentItem == 3 }
        assertEquals(MainPageState.MineStateAndRank, MainPanel.switchMainPageEvent.replayCache.lastOrNull())
        assertEquals(3, main.findViewById<ViewPager2>(R.id.view_pager).currentItem)
    }

    companion object {
        /** One server per class: endpoint URLs are fixed from the domain setting once per JVM (ServiceConstants' lazy paths). */
        private val server = MockWebServer().apply {
            // Every request gets an empty 200 response, which is enough for the refresh to finish.
            dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest) = MockResponse()
            }
            start()
        }
    }
}

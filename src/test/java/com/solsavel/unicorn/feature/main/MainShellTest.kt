/*
 * Robolectric tests that drive MainActivity against a local MockWebServer, which answers every
 * request with an empty response and records each request's method. setUp resets the state the app
 * keeps in singletons, and tearDown hands the started controllers to AppTestSupport.end before the
 * server stops. Each test starts the activity through start, then advances the main looper with
 * settle, until or quiet, and reads the result from views, the request list, started intents or
 * shown dialogs. Shared flows are emitted from an IO coroutine and the looper is stepped so their
 * collectors run. Reading started intents drains Robolectric's queue, so tests call
 * startedActivities once just to drop earlier starts.
 */
package com.solsavel.unicorn.feature.main

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.solsavel.unicorn.AppTestSupport
import com.solsavel.unicorn.R
import com.solsavel.unicorn.constant.StringConstants
import com.solsavel.unicorn.core.CommonFlow
import com.solsavel.unicorn.core.base.BaseApplication
import com.solsavel.unicorn.data.common.UserConfigPoJo
import com.solsavel.unicorn.data.task.TaskGuidePoJo
import com.solsavel.unicorn.datastroe.DataStore
import com.solsavel.unicorn.datastroe.UserInfoManager
import com.solsavel.unicorn.feature.MainPanel
import com.solsavel.unicorn.feature.dialog.common.CommonConfirmDialog
import com.solsavel.unicorn.feature.home.HomeFragment
import com.solsavel.unicorn.feature.login.LoginActivity
import com.solsavel.unicorn.feature.offer.detail.OfferDetailActivity
import com.solsavel.unicorn.feature.withdraw.WithdrawActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/** Areas A (start, bootstrap, 401, deep links, permission) and B (tabs, floating icon, tips, resume) through MainActivity. */
@RunWith(RobolectricTestRunner::class)
class MainShellTest {

    /**
     * A getter, so every use reads the current application instead of one captured when the test
     * instance was built.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Assigned in setUp before each test and shut down in tearDown.
     */
    private lateinit var server: MockWebServer
    /** Methods of the requests that reached the server, in order. */
    private val requests = CopyOnWriteArrayList<String>()

    @Before
    fun setUp() {
        // ServiceConstants read SP_DOMAIN once per test JVM (lazy), and each test class has its own JVM: one port.
        server = AppTestSupport.serve(PORT) {
            // orEmpty records a request with a null method as "", so every request still adds
            // exactly one entry and size-based counts stay right.
            requests += it.method.orEmpty()
            // A default MockResponse is a 200 with an empty body; every endpoint gets this same
            // answer.
            MockResponse()
        }
        // State the app keeps in objects for the life of the process.
        MainPanel.switchMainPageEvent.resetReplayCache()
        // Tests that need a token set it after this reset, so nothing from an earlier test decides
        // which requests the bootstrap sends.
        UserInfoManager.instance.updateToken("")
        // With these caches null, only seedCaches can give the activity a key map or user config
        // at start.
        DataStore.key = null
        DataStore.config = null
        DataStore.userConfig = null
        // Null here is the no-config case that the withdraw-dot test checks first.
        UserInfoManager.instance.userConfigLiveData.value = null
        // Clears Robolectric's list of shown dialogs, so confirmDialogs only ever sees dialogs
        // shown during this test.
        ShadowDialog.reset()
    }

    @After
    fun tearDown() {
        // Gets every controller that start added during this test.
        AppTestSupport.end(controllers)
        server.shutdown()
    }

    // ---------------------------------------------------------------- jobs

    @Test
    fun bootstrapRunsOfflineFromTheCachedKeyMapAndUserConfig() {
        // Seeded before start, so the activity reads the cached key map and user config when it is
        // created.
        seedCaches()
        val main = start().get()

        // init succeeds on empty answers: key, config, visitor account, user config, then the success event's requests
        assertTrue(until { initSucceeded() })
        // the key map and user config read from the preferences at start stay in use
        assertEquals("iconAd", DataStore.key?.iconAd)
        // The picture URL comes only from the seeded preference JSON, because every server answer
        // is empty.
        assertEquals(ICON, DataStore.userConfig?.iconAdTask?.pictureUrl)
        assertEquals(View.VISIBLE, main.binding.interactiveAdvertising.visibility)
        // The empty visitor-account answer gives no token, so the value set in setUp remains.
        assertEquals("", UserInfoManager.instance.token)
    }

    @Test
    fun tabsSwitchPagesThroughMainPanelAndBackKeepsTheApp() {
        val main = start().get()
        val pager = main.binding.viewPager
        val tabs = listOf(R.id.tab_home, R.id.tab_game, R.id.tab_planting_trees, R.id.tab_invite).map { main.findViewById<View>(it) }
        assertTrue(tabs[0].isSelected)

        // Visits tabs out of order and ends on home, so each click leaves a different page than
        // the one before it.
        for (i in listOf(2, 1, 3, 0)) {
            AppTestSupport.assertOnScreen(tabs[i])
            (tabs[i].parent as View).performClick()
            // The pager change can be posted, so the check polls instead of reading the pager
            // right away.
            assertTrue("tab $i", until { pager.currentItem == i })
            // Exactly one tab, the one just clicked, is selected after each switch.
            tabs.forEachIndexed { j, tab -> assertEquals(i == j, tab.isSelected) }
        }
        // other screens switch pages the same way
        MainPanel.notifySwitchMainPage(MainPageState.MineStateAndRank)
        // MineStateAndRank lands on page 3, the invite tab.
        assertTrue(until { pager.currentItem == 3 })
        assertTrue(tabs[3].isSelected)

        main.onBackPressed()
        // Back on the main screen leaves the activity running.
        assertFalse(main.isFinishing)
    }

    // A page the pager let go offscreen comes back as a new page: Home's carousel still turns after every tab was seen.
    @Test
    fun homeStillTurnsItsCarouselAfterEveryTabWasVisited() {
        val main = start().get()
        // Visits every other tab before returning home, so the pager has had the chance to drop
        // Home while it was offscreen.
        listOf(R.id.tab_game, R.id.tab_planting_trees, R.id.tab_invite, R.id.tab_home).forEach {
            (main.findViewById<View>(it).parent as View).performClick()
            // Lets each page switch finish before the next click.
            settle()
        }
        // single() fails if an old Home instance is still attached next to the new one.
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        // Two banner items, so the carousel has a page 1 to move to.
        home.homeViewModel.updateBannerData(listOf("g1", "g2").map { TaskGuidePoJo(taskId = it) })
        settle(5500)
        // One turn from page 0 within 5.5 s of simulated time.
        assertEquals(1, home.homeViewModel.currentPage.value)
    }

    @Test
    fun floatingIconTapAsksForItsLinkAndAFailedAnswerToasts() {
        seedCaches()
        val main = start().get()
        val icon = main.binding.interactiveAdvertising
        // Waits for a laid-out width as well, because tap aims at the view's center and a zero
        // size would put the touch at 0,0.
        assertTrue(until { icon.visibility == View.VISIBLE && icon.width > 0 })
        AppTestSupport.assertOnScreen(main.binding.imageViewFl)
        // Requests counted from here on are the ones caused by the tap.
        val before = requests.size

        // A real down/up touch pair instead of performClick, so a view that reads its touch events
        // sees the tap.
        tap(icon)
        assertTrue(until { AppTestSupport.shownToastText() != null })
        // The empty answer to the link request ends in this toast.
        assertEquals("service error", AppTestSupport.shownToastText())
        assertTrue(requests.size > before)
        // With no link in the answer, the HTML page never starts.
        assertTrue(startedActivities().none { it == HTML })
    }

    @Test
    fun tipsBannerShowsAKindAndItsCloseHidesIt() {
        val main = start().get()
        val tips = main.binding.tipsRootInclude
        // the expired tip's countdown stops when another kind replaces it
        main.tipsManager!!.showTips(TipsManager.TipsType.EXPIRED)
        // REWARD replaces the EXPIRED tip shown just before it.
        main.tipsManager!!.showTips(TipsManager.TipsType.REWARD)
        settle()

        assertEquals(View.VISIBLE, tips.root.visibility)
        // The reward title is shown with one trailing space.
        assertEquals(StringConstants.instance().reward_claim + " ", tips.title.text.toString())
        assertEquals(StringConstants.instance().free_reward_available, tips.desc.text.toString())
        AppTestSupport.assertOnScreen(tips.iconStart, tips.title, tips.desc, tips.go, tips.close)
        tips.close.performClick()
        // Hiding can be posted, so the check polls.
        assertTrue(until { tips.root.visibility == View.GONE })
    }

    @Test
    fun resumeReloadsUserDataFromTheSecondResumeAfterInit() {
        val controller = start()
        assertTrue(until { initSucceeded() })
        // Waits out the requests that follow init, so the counts below only see what the resumes
        // cause.
        quiet()
        val gets = { requests.count { it == "GET" } }
        val before = gets()

        // The first pause/resume after init is expected to send no GET.
        controller.pause().resume()
        quiet()
        assertEquals("first resume after init is skipped", before, gets())

        controller.pause().resume()
        quiet()
        // From the second resume on, each resume sends one GET.
        assertEquals("USER_INFO is the reload's GET", before + 1, gets())
    }

    @Test
    fun loggedInElsewhereDialogClearsTheTokenAndRestarts() {
        // Set after setUp's reset, so there is a token for the dialog to clear.
        UserInfoManager.instance.updateToken("tok")
        val main = start().get()
        emitCode(401)
        assertTrue(until { confirmDialogs().isNotEmpty() })

        val dialog = confirmDialogs().single()
        assertEquals(StringConstants.instance().account_logged_in_elsewhere, dialog.binding!!.tvContent.text.toString())
        // Drains intents started so far, so the next started intent read below is the restart.
        startedActivities()
        dialog.binding!!.btnConfirm.performClick()

        assertEquals("", UserInfoManager.instance.token)
        val restart = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart.component?.className)
        // Both CLEAR_TASK and NEW_TASK must be set on the restart intent.
        assertTrue(restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0 && restart.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        assertTrue(main.isFinishing)
    }

    @Test
    fun deepLinkThroughSplashOpensItsPage() {
        // Splash gets the VIEW intent and is expected to forward it to MainActivity.
        AppTestSupport.launch(SplashActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("unicorn://open?page=withdraw")))
        // The intent Splash started is fed back into a fresh MainActivity.
        val forwarded = shadowOf(app).nextStartedActivity
        start(forwarded)
        // waitForStarted keeps polling because the routing can happen after start returns.
        assertTrue(waitForStarted(WithdrawActivity::class.java.name) != null)
    }

    @Test
    fun notificationPermissionIsAskedWhenNotGranted() {
        start()
        // Robolectric records a permission request as a started intent, which permissionRequests
        // picks out.
        val asks = permissionRequests()
        assertEquals(1, asks.size)
        assertTrue(asks.single().contains(Manifest.permission.POST_NOTIFICATIONS))
    }

    // ---------------------------------------------------------------- rules

    @Test
    fun tipsChecksAllFallThroughOnEmptyAnswersAndShowNothing() {
        val main = start().get()
        // Lets init finish, so only the checks' requests are counted.
        quiet()
        val before = requests.size
        main.tipsManager!!.checkout()
        quiet()

        // withdraw tasks, tree fruits, bonus tips, invite code: each empty check goes on to the next
        assertEquals(4, requests.size - before)
        // Four requests: each empty answer falls through to the next check and the last one shows
        // nothing.
        assertEquals(View.GONE, main.binding.tipsRootInclude.root.visibility)
    }

    @Test
    fun tipKindsOpenTheirTargetsAndCloseEventsHideOnlyTheShownKind() {
        val main = start().get()
        val tips = main.tipsManager!!
        val root = main.binding.tipsRootInclude.root
        val pager = main.binding.viewPager
        // Drains earlier starts, so only starts caused by the tip clicks are compared later.
        startedActivities()

        tips.showTips(TipsManager.TipsType.REWARD)
        root.performClick()
        // A REWARD tip moves the pager to the planting page.
        assertTrue(until { pager.currentItem == MainPageState.PlanTingState.position })
        tips.showTips(TipsManager.TipsType.INVITE)
        root.performClick()
        // An INVITE tip moves the pager to the mine page.
        assertTrue(until { pager.currentItem == MainPageState.MineState.position })
        tips.showTips(TipsManager.TipsType.WITHDRAWAL)
        root.performClick()
        settle()
        // A WITHDRAWAL tip starts WithdrawActivity and nothing else.
        assertEquals(listOf(WithdrawActivity::class.java.name), startedActivities())
        tips.showTips(TipsManager.TipsType.INVITE_REWARD)
        val before = requests.size
        root.performClick()
        // An INVITE_REWARD tip sends a request instead of switching pages.
        assertTrue("the lottery asks the server", until { requests.size > before })

        // a close event for another kind leaves the banner; its own kind hides it
        tips.showTips(TipsManager.TipsType.WITHDRAWAL)
        settle()
        emitClose(TipsManager.TipsType.REWARD)
        // A close event for REWARD leaves the WITHDRAWAL banner showing.
        assertEquals(View.VISIBLE, root.visibility)
        emitClose(TipsManager.TipsType.WITHDRAWAL)
        assertTrue(until { root.visibility == View.GONE })

        tips.showTips(TipsManager.TipsType.EXPIRED)
        settle()
        root.performClick()
        assertTrue(until { root.visibility == View.GONE })
        // Clicking the EXPIRED tip hides the banner and again starts only WithdrawActivity.
        assertEquals(listOf(WithdrawActivity::class.java.name), startedActivities())
    }

    @Test
    fun withdrawDotOnResumeFollowsAwardIsReadAndOrderTaskNum() {
        val controller = start()
        val dot = controller.get().binding.withdrawalUnread
        // Sets the user config and runs one pause/resume, then returns the dot's visibility as
        // read right after the resume.
        fun resumeWith(config: UserConfigPoJo?): Int {
            UserInfoManager.instance.userConfigLiveData.value = config
            controller.pause().resume()
            return dot.visibility
        }
        assertEquals(View.GONE, resumeWith(null))
        // awardIsRead 0 shows the dot.
        assertEquals(View.VISIBLE, resumeWith(UserConfigPoJo(awardIsRead = 0)))
        assertEquals(View.GONE, resumeWith(UserConfigPoJo(awardIsRead = 1)))
        // Even with awardIsRead 1, orderTaskNum 2 shows the dot.
        assertEquals(View.VISIBLE, resumeWith(UserConfigPoJo(awardIsRead = 1, orderTaskNum = 2)))
    }

    @Test
    fun only401ShowsTheDialogAndOnlyOnce() {
        start()
        emitCode(500)
        emitCode(200)
        settle()
        // Codes 500 and 200 never open the confirm dialog.
        assertTrue(confirmDialogs().isEmpty())

        emitCode(401)
        assertTrue(until { confirmDialogs().isNotEmpty() })
        emitCode(401)
        settle()
        // A second 401 while the dialog shows does not open another.
        assertEquals(1, confirmDialogs().size)
    }

    @Test
    fun deepLinkRoutesByPageIgnoringCase() {
        // Starts MainActivity with the given query and returns the app's activities it started;
        // the controller is destroyed so the next call starts fresh.
        fun open(query: String): List<String> {
            val controller = start(Intent(Intent.ACTION_VIEW, Uri.parse("unicorn://open?$query")))
            settle()
            // Only class names in the app package are kept, so Robolectric's permission-request
            // intents are left out.
            return startedActivities().filter { it.startsWith("com.solsavel") }.also { controller.pause().stop().destroy() }
        }
        // "SignUp" routes to login even though its case differs.
        assertEquals(listOf(LoginActivity::class.java.name), open("page=SignUp"))
        // An unknown page starts nothing, even when it carries an id.
        assertEquals(emptyList<String>(), open("page=unknown&id=3"))

        // detail asks for the offer list and opens the offer with that id; none matches, so no detail page opens
        assertEquals(emptyList<String>(), open("page=detail"))
        val before = requests.size
        val detail = start(Intent(Intent.ACTION_VIEW, Uri.parse("unicorn://open?page=DETAIL&id=7&type=2")))
        // A DETAIL link sends the offer-list request.
        assertTrue(until { requests.size > before })
        settle()
        // The empty offer list has no offer with id 7, so no detail page starts.
        assertTrue(startedActivities().none { it == OfferDetailActivity::class.java.name })
        detail.pause().stop().destroy()

        val tree = start(Intent(Intent.ACTION_VIEW, Uri.parse("unicorn://open?page=bigtree"))).get()
        // "bigtree" lands on the planting page and selects its tab.
        assertTrue(until { tree.binding.viewPager.currentItem == MainPageState.PlanTingState.position })
        assertTrue(tree.findViewById<View>(R.id.tab_planting_trees).isSelected)
    }

    @Test
    fun notificationPermissionIsNotAskedWhenGranted() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        start()
        // With the permission already granted, no request is recorded.
        assertTrue(permissionRequests().isEmpty())
    }

    // ---------------------------------------------------------------- helpers

    private fun seedCaches() {
        // Seeds a key map in which the field iconAd is named "iconAd", which the bootstrap test
        // checks.
        AppTestSupport.seedKeyMap("iconAd", "pictureUrl")
        // Stores {"iconAd":{"pictureUrl":ICON}}; read through the seeded key map, this becomes
        // userConfig.iconAdTask.pictureUrl.
        DataStore.userConfigCachePreference = JSONObject().put("iconAd", JSONObject().put("pictureUrl", ICON)).toString()
        // what a fresh process does on its first read of the user config
        UserInfoManager.instance.userConfigLiveData.value = DataStore.userConfig
    }

    /**
     * Every controller start builds, so tearDown can end them all.
     */
    private val controllers = mutableListOf<ActivityController<MainActivity>>()

    /**
     * setup() takes the activity through create, start and resume; settle(500) then lets the work
     * those calls post run.
     */
    private fun start(intent: Intent? = null): ActivityController<MainActivity> =
        (if (intent == null) Robolectric.buildActivity(MainActivity::class.java)
        else Robolectric.buildActivity(MainActivity::class.java, intent)).setup().also { controllers += it; settle(500) }

    /** Without a token the bootstrap itself sends no GET; the success event's cash-out record and double-coins info do. */
    private fun initSucceeded() = requests.count { it == "GET" } >= 2

    /**
     * Runs the looper for the given simulated time, one second by default.
     */
    private fun settle(millis: Long = 1000) = AppTestSupport.settle(millis)

    /** Steps the main looper (100 ms of simulated time at a time) until [cond] holds or 40 s of real time pass. */
    private fun until(cond: () -> Boolean): Boolean {
        // The 40 s limit is wall-clock time, not looper time.
        val end = System.currentTimeMillis() + 40_000
        while (System.currentTimeMillis() < end) {
            // Each pass moves simulated time 100 ms and runs the main-looper tasks that come due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (cond()) return true
            // The real sleep gives background threads (server, IO coroutines) time to deliver work
            // to the looper.
            Thread.sleep(20)
        }
        // One last check after the deadline, so a condition met on the final pass still counts.
        return cond()
    }

    /** Runs the looper until no request has reached the server for 3 s of simulated time. */
    private fun quiet() {
        // Starts at -1, so the first pass always counts as a change and resets still.
        var seen = -1
        var still = 0
        val end = System.currentTimeMillis() + 20_000
        // Twelve unchanged passes of 250 ms make the 3 s of quiet; 20 s of real time caps the
        // wait.
        while (still < 12 && System.currentTimeMillis() < end) {
            Thread.sleep(40)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            if (requests.size == seen) still++ else { seen = requests.size; still = 0 }
        }
    }

    /**
     * Reads the queue until it returns null; each intent can be read only once.
     */
    private fun startedIntents(): List<Intent> = generateSequence { shadowOf(app).nextStartedActivity }.toList()

    private fun waitForStarted(name: String): Intent? {
        var found: Intent? = null
        // Keeps the first match, because each poll drains the queue and a later poll would no
        // longer see it.
        until { found = found ?: startedIntents().firstOrNull { it.component?.className == name }; found != null }
        return found
    }

    /**
     * Intents without a component, such as permission requests, are dropped.
     */
    private fun startedActivities(): List<String> = startedIntents().mapNotNull { it.component?.className }

    private fun permissionRequests(): List<List<String>> = startedIntents()
        .filter { it.action == "android.content.pm.action.REQUEST_PERMISSIONS" }
        .map { it.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!.toList() }

    /** Showing confirm dialogs of the current MainActivity (activities of earlier tests may still collect). */
    private fun confirmDialogs() = ShadowDialog.getShownDialogs().filterIsInstance<CommonConfirmDialog>()
        .filter { it.isShowing && owner(it) === BaseApplication.instance.mainActivity }.distinct()

    /**
     * Unwraps ContextWrapper layers until it reaches an Activity or a context that is not a
     * wrapper, so a dialog built on a themed wrapper still finds its activity.
     */
    private fun owner(dialog: Dialog): Context? {
        var context: Context? = dialog.context
        while (context is ContextWrapper && context !is Activity) context = context.baseContext
        return context
    }

    private fun emitCode(code: Int) {
        // emit suspends, so it runs in a coroutine, and collectors on the main thread only run
        // once the looper is stepped.
        CoroutineScope(Dispatchers.IO).launch { CommonFlow.responseCodeEvent.emit(code) }
        // 300 ms lets the collector react before the test checks anything.
        settle(300)
    }

    private fun emitClose(type: TipsManager.TipsType) {
        CoroutineScope(Dispatchers.IO).launch { MainPanel.closeTipsEvent.emit(type) }
        settle(300)
    }

    private fun tap(view: View) {
        // Both events share the down time t; the up comes 50 ms later.
        val t = SystemClock.uptimeMillis()
        // Touches at the view's center, which needs the view to be laid out first.
        val x = view.width / 2f
        val y = view.height / 2f
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
    }

    private companion object {
        /**
         * Fixed because the app reads its domain setting only once per test JVM.
         */
        const val PORT = 18476
        const val ICON = "file:///android_asset/none.png"
        /**
         * The HTML page's class name, compared against started activity names.
         */
        const val HTML = "com.solsavel.unicorn.feature.invite.rule.HtmlActivity"
    }
}

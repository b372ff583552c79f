/*
 * Robolectric tests that drive the plant-trees page of MainActivity, the third pager page, through
 * a real activity. Each test seeds preference caches or view-model fields, then opens the tab
 * offline through openPlantTab. Where a test needs the network, goOnline switches it to a local
 * MockWebServer whose dispatcher answers every request with an empty body, and the tests expect
 * that answer to end in the "service error" centre toast. The endpoint Lazy objects in
 * ServiceConstants are rewritten by reflection, so tearDown restores each one from pathsAsFound,
 * which was captured when the test instance was built. Timing uses AppTestSupport.settle, and
 * await polls the main looper with real sleeps for work that finishes on background dispatchers.
 */
package com.solsavel.unicorn.feature.planttrees

import android.os.Looper
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.widget.ViewPager2
import com.solsavel.unicorn.AppTestSupport
import com.solsavel.unicorn.R
import com.solsavel.unicorn.constant.ServiceConstants
import com.solsavel.unicorn.constant.StringConstants
import com.solsavel.unicorn.core.base.BaseApplication
import com.solsavel.unicorn.data.appletrees.AppleTreeInformationPoJo
import com.solsavel.unicorn.data.appletrees.FruitPoJo
import com.solsavel.unicorn.data.appletrees.TreePlantingTaskList
import com.solsavel.unicorn.data.common.ConfigPoJo
import com.solsavel.unicorn.data.withdraw.WithdrawPoJo
import com.solsavel.unicorn.datastroe.DataStore
import com.solsavel.unicorn.feature.dialog.LotteryDialogFragment
import com.solsavel.unicorn.feature.dialog.SurpriseWheelDialogFragment
import com.solsavel.unicorn.feature.dialog.WinningDialogFragment
import com.solsavel.unicorn.feature.dialog.reward.RewardDialogFragment
import com.solsavel.unicorn.feature.dialog.withdraw.WithdrawPreviewDialogFragment
import com.solsavel.unicorn.feature.invite.rule.HtmlActivity
import com.solsavel.unicorn.feature.login.LoginActivity
import com.solsavel.unicorn.feature.main.MainActivity
import com.solsavel.unicorn.widget.LuckyWheel
import kotlinx.coroutines.launch
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast

/** The plant-trees tab (MainActivity's third page) and the rules it rests on. */
@RunWith(RobolectricTestRunner::class)
class PlantTreesJobsTest {

    /**
     * JUnit builds a new instance for each test, so each test gets its own server, started in
     * setUp and shut down in tearDown.
     */
    private val server = MockWebServer()
    /**
     * This is a getter, so every use reads the application Robolectric set up for the current
     * test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * The order matters: the key is read and the endpoints are blanked before any test opens the
     * tab.
     */
    @Before
    fun setUp() {
        // Frames follow the looper's clock instead of pushing it on by a frame per vsync, so timings hold.
        ShadowChoreographer.setPaused(true)
        // Every path is a hidden string, so every request lands on "/" and gets the empty answer.
        server.dispatcher = object : Dispatcher() {
            // The answer ignores the path and the method, so every endpoint sees the same empty
            // body.
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody("")
        }
        server.start()
        // Clearing the toast and the config means centerToastText and config reads only see what
        // this test causes.
        AppTestSupport.clearCenterToast()
        DataStore.config = null
        // These are the JSON field names used by the cached trees, fruits, tasks and config that
        // these tests build.
        AppTestSupport.seedKeyMap(
            "level", "nextLevel", "waterDrops", "totalWaterDrops", "nextWaterDrops", "waitFruits", "fruitReadyTime",
            "pictureUrl", "fruits", "id", "fruitType", "cash", "extraType", "title", "taskType", "type", "finishFlag",
            "timestamp", "condition1", "actualVal1", "coinNum", "levelAuthorityUrl"
        )
        DataStore.key // read at start, as the app's first parse does: a failed key answer later can't unset it
        aimPaths("") // the tab starts offline: no request leaves, so no answer clears a cache
    }

    @After
    fun tearDown() {
        // The server goes down first, so nothing still in flight can reach it while the endpoints
        // are being restored.
        server.shutdown()
        // Each Lazy gets back both its captured slots by the same index. A Lazy that was unread
        // when the instance was built therefore goes back to unread, and a later test computes it
        // afresh.
        paths.forEachIndexed { i, path ->
            path.slot("initializer").set(path, pathsAsFound[i][0])
            path.slot("_value").set(path, pathsAsFound[i][1])
        }
        // Both caches are cleared, so the next setUp reads them again from preferences.
        DataStore.config = null
        DataStore.key = null
    }

    // ---- helpers ----

    private fun fruitJson(id: String, type: String = "COIN", cash: String = "", extra: Int = 0) =
        """{"id":"$id","fruitType":"$type","cash":"$cash","extraType":$extra}"""

    /** The tree cache PlantTreesViewModel reads from the preferences. */
    private fun seedTreeCache(json: String) = BaseApplication.prefs.edit().putString("m;+Hqh}!=oNw*b", json).commit()

    /** Starts the app offline (no SP_DOMAIN: no request leaves, no answer clears a cache) and opens the Plant tab. */
    private fun openPlantTab(): Pair<MainActivity, PlantTreesFragment> {
        // The activity starts with every endpoint blanked, so whatever the tab loads at start
        // comes from the caches.
        val main = AppTestSupport.launch(MainActivity::class.java)
        (main.findViewById<View>(R.id.tab_planting_trees).parent as View).performClick()
        AppTestSupport.settle(1000)
        // Index 2 confirms the click reached the plant-trees page before the fragment is looked
        // up.
        assertEquals(2, main.findViewById<ViewPager2>(R.id.view_pager).currentItem)
        // Clearing started activities here means later nextStartedActivity checks see only what
        // the test itself triggers.
        AppTestSupport.drainStarted()
        // single() fails the test if the pager holds no PlantTreesFragment, or more than one.
        return main to main.supportFragmentManager.fragments.filterIsInstance<PlantTreesFragment>().single()
    }

    /**
     * Endpoints this tab calls. Each is `lazy { "".decrypt().addDomain() }`, frozen at its first read in this JVM, so
     * the ones read already are aimed by hand, and each is put back as found after the test.
     */
    private val paths = listOf(
        "APPLE_TREE_INFO", "WATERING", "HARVEST_THE_FRUITS", "LOTTERY_APPLE", "WATERING_DAILY_TASK_LIST",
        "WATERING_CLAIM_COINS", "USER_CONFIG_TASK_URL", "COMPLETE_TASK"
    ).map { ServiceConstants::class.java.getDeclaredField("$it\$delegate").apply { isAccessible = true }.get(ServiceConstants) as Lazy<*> }
    /**
     * The field is looked up on the runtime class of the Lazy, which holds both the "initializer"
     * and "_value" slots.
     */
    private fun Lazy<*>.slot(name: String) = javaClass.getDeclaredField(name).apply { isAccessible = true }
    /**
     * This runs while the instance is built, before setUp's aimPaths. Each entry is a pair of
     * [initializer, _value].
     */
    private val pathsAsFound = paths.map { listOf(it.slot("initializer").get(it), it.slot("_value").get(it)) }

    /**
     * Only Lazies already computed are overwritten. Any other one still runs its own initializer
     * on its first read.
     */
    private fun aimPaths(url: String) = paths.filter { it.isInitialized() }.forEach { it.slot("_value").set(it, url) }

    /** Points the app at the local server once the tab is open; answers are empty. */
    private fun goOnline(): Int {
        // The domain is set first, so endpoints first read from now on also resolve against the
        // server.
        AppTestSupport.pointAt(server)
        aimPaths(server.url("/").toString())
        // The count is taken after settling, so any request that going online triggers is already
        // in the baseline. For example, if one request leaves here, a single harvest afterwards
        // must bring the count to 2.
        AppTestSupport.settle(500)
        return server.requestCount
    }

    /** Runs what is due on the main looper, clock unmoved, while background answers and dispatchers arrive. */
    private fun await(tries: Int = 300, done: () -> Boolean) {
        // Each try checks the condition, sleeps 10 ms of real time and runs due main-looper work
        // without moving the clock, so 300 tries last at least 3 s. On timeout it just returns,
        // and the caller's next assertion reports the failure.
        repeat(tries) {
            if (done()) return
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * The level is fixed at 2. The defaults give a tree with no fruits, no drops and no waiting
     * fruits.
     */
    private fun tree(fruits: List<FruitPoJo> = emptyList(), drops: Int = 0, wait: Int = 0, readyAt: Long = 0) =
        AppleTreeInformationPoJo(level = 2, waterDrops = drops, fruitReadyTime = readyAt, waitFruits = wait, fruitList = fruits)

    /**
     * Only the fragment's own child dialogs are found here. RewardDialogFragment is looked up in
     * the parent or activity manager instead.
     */
    private inline fun <reified T> PlantTreesFragment.dialogs() = childFragmentManager.fragments.filterIsInstance<T>()

    /** The task rows once the list (diffed off the main thread) is laid out. */
    private fun rows(frag: PlantTreesFragment): List<WaterDropTaskListAdapter.ViewHolder> {
        // The list is diffed off the main thread, so view holders can be missing for a while after
        // the data is set.
        val list = frag.binding!!.recyclerView
        val count = { frag.waterdropTaskListAdapter.itemCount }
        var tries = 0
        // This settles 250 ms at a time, at most 20 times, until every adapter position has a
        // holder.
        while (tries++ < 20 && (0 until count()).any { list.findViewHolderForAdapterPosition(it) == null }) AppTestSupport.settle(250)
        // The cast throws if a position still has no holder after the retries.
        return (0 until count()).map { list.findViewHolderForAdapterPosition(it) as WaterDropTaskListAdapter.ViewHolder }
    }

    /** Online, a tree whose extra fruit is a coin one is harvested untapped, with one request to the server. */
    private fun harvestsAnExtraCoinFruitWithOneRequest(vm: PlantTreesViewModel) {
        val before = goOnline()
        // Setting the tree alone must trigger the harvest, since no slot is clicked.
        vm.appleTreeInfoData = tree(listOf(FruitPoJo(id = "y", fruitType = "COIN", extraType = 1)))
        AppTestSupport.settle(250)
        // Waiting for the first request, then settling 500 ms, leaves room for a duplicate request
        // before the exact count is checked.
        await { server.requestCount > before }
        AppTestSupport.settle(500)
        assertEquals(before + 1, server.requestCount)
    }

    // ---- one test a job ----

    @Test
    fun treeViewShowsTheCachedTree() {
        // The tree is level 3 with 5 drops, 30 of 50 drops towards the next level, and three ripe
        // coin fruits.
        seedTreeCache(
            """{"level":3,"nextLevel":4,"waterDrops":5,"totalWaterDrops":30,"nextWaterDrops":50,
               "fruits":[${fruitJson("a")},${fruitJson("b")},${fruitJson("c")}]}"""
        )
        val (_, frag) = openPlantTab()
        val b = frag.binding!!
        assertEquals("Lv3", b.starNumber.text.toString())
        assertEquals("X5", b.waterDroplets.text.toString())
        // "X3" is the number of fruits in the list.
        assertEquals("X3", b.apple.text.toString())
        assertEquals("LV3", b.foldedInfo.levelStart.text.toString())
        assertEquals("LV4", b.foldedInfo.levelEnd.text.toString())
        // The bar's maximum comes from nextWaterDrops (50) and its progress from totalWaterDrops
        // (30).
        assertEquals(50, b.foldedInfo.levelProgressBar.max)
        assertEquals(30, b.foldedInfo.levelProgressBar.progress)
        // There are four slots and three fruits, so the fourth slot stays hidden.
        assertEquals(listOf(true, true, true, false), frag.fruitRoots.map { it!!.isShown })
        assertTrue(frag.fruitBindings[0]!!.fruitImage.isShown)
        // A ripe fruit shows its image. The card, used for the countdown, stays hidden.
        assertFalse(frag.fruitBindings[0]!!.cardView.isShown)
        AppTestSupport.assertOnScreen(b.starNumber, b.waterDroplets, b.apple, b.foldedInfo.levelStart, b.foldedInfo.levelProgressBar,
            b.foldedInfo.levelEnd, *frag.fruitRoots.take(3).map { it!! }.toTypedArray())
    }

    @Test
    fun wateringToastsWithoutDropsAndOtherwiseAsksOnceWhileBusy() {
        // With zero drops, a tap on the can only toasts and never sets isWatering.
        seedTreeCache("""{"level":1,"waterDrops":0}""")
        val (_, frag) = openPlantTab()
        val folded = frag.binding!!.foldedInfo
        val before = goOnline()

        AppTestSupport.assertOnScreen(folded.wateringCan, folded.watering, folded.waterNumber)
        folded.wateringCan.performClick()
        assertEquals(StringConstants.instance().msg_no_water_drops, ShadowToast.getTextOfLatestToast())
        assertFalse(frag.viewModel.isWatering)

        // The drop count is changed in place on the tree the view model already holds, then the UI
        // is given 600 ms before the next tap.
        frag.viewModel.appleTreeInfoData!!.waterDrops = 5
        AppTestSupport.settle(600)
        folded.wateringCan.performClick()
        // The watering state and its animation start at the tap, before any request leaves.
        assertTrue(frag.viewModel.isWatering)
        assertEquals(View.VISIBLE, folded.lottieView.visibility)
        AppTestSupport.settle(500)
        AppTestSupport.assertOnScreen(folded.lottieView)
        // A composition with layers shows that the animation file really loaded, not only that the
        // view became visible.
        assertTrue("the watering animation draws a shape", folded.lottieView.composition!!.layers.isNotEmpty())
        AppTestSupport.assertOnScreen(folded.startWatering)
        folded.startWatering.performClick() // busy: ignored
        AppTestSupport.settle(1500) // the request leaves after 1 s
        await { AppTestSupport.centerToastText() != null }

        // The tap on startWatering while busy sends nothing: exactly one request left for both
        // taps.
        assertEquals(before + 1, server.requestCount)
        assertEquals("service error", AppTestSupport.centerToastText())
        // After the failed answer, the busy flag and the animation are both reset, and no reward
        // dialog opens.
        assertFalse(frag.viewModel.isWatering)
        assertEquals(View.GONE, folded.lottieView.visibility)
        assertTrue(frag.parentFragmentManager.fragments.none { it is RewardDialogFragment })
    }

    @Test
    fun harvestingAFruitAsksTheServerAndToastsTheFailure() {
        // A single ripe coin fruit fills slot 0.
        seedTreeCache("""{"level":1,"fruits":[${fruitJson("a")}]}""")
        val (main, frag) = openPlantTab()
        val before = goOnline()

        AppTestSupport.assertOnScreen(frag.fruitRoots[0]!!)
        frag.fruitRoots[0]!!.performClick()
        await { AppTestSupport.centerToastText() != null }
        AppTestSupport.settle(500)

        // One tap sends one harvest request. When it fails, the fruit stays on the tree and
        // neither a reward nor a lottery dialog appears.
        assertEquals(before + 1, server.requestCount)
        assertEquals("service error", AppTestSupport.centerToastText())
        assertTrue(frag.fruitRoots[0]!!.isShown)
        assertTrue(main.supportFragmentManager.fragments.none { it is RewardDialogFragment })
        assertTrue(frag.dialogs<LotteryDialogFragment>().isEmpty())
    }

    @Test
    fun cashFruitRunsLotteryThenWheelThenAsksTheServer() {
        // A cash fruit with id "7" and cash "30" takes the lottery path instead of a direct
        // harvest.
        seedTreeCache("""{"level":1,"fruits":[${fruitJson("7", "CASH", "30")}]}""")
        val (_, frag) = openPlantTab()
        val before = goOnline()

        frag.fruitRoots[0]!!.performClick()
        // The lottery dialog opens at once on the tap, with no request yet.
        AppTestSupport.settle(500)
        val lottery = frag.dialogs<LotteryDialogFragment>().single()
        lottery.binding!!.withdrawalInformation.performClick()
        AppTestSupport.settle(500)
        // Confirming the lottery closes it and opens the wheel, which is already spinning.
        assertTrue(frag.dialogs<LotteryDialogFragment>().isEmpty())
        val wheel = frag.dialogs<SurpriseWheelDialogFragment>().single().binding!!.luckyWheel
        assertTrue(wheel.isSpinning)
        AppTestSupport.assertOnScreen(wheel)
        // The 200 px minimum checks that the wheel was laid out at a real size.
        assertTrue("wheel ${wheel.width}x${wheel.height}", minOf(wheel.width, wheel.height) >= 200) // a wheel, not a dot
        // The server is not asked while the wheel spins.
        assertEquals(before, server.requestCount)

        // After the spin time passes, the wheel stops, closes itself, and only then sends the one
        // harvest request.
        AppTestSupport.settle(3000)
        await { AppTestSupport.centerToastText() != null }
        assertFalse(wheel.isSpinning)
        assertEquals(60f, rotationOf(wheel), 0.01f) // type defaults to 1: segment 3 under the pointer
        assertTrue(frag.dialogs<SurpriseWheelDialogFragment>().isEmpty())
        assertEquals(before + 1, server.requestCount)
        assertEquals("service error", AppTestSupport.centerToastText())
        assertTrue(frag.dialogs<WinningDialogFragment>().isEmpty())

        // A prize that arrives: the winning dialog shows unit+cash, then the withdraw preview when its account data is there.
        frag.showWinning("$0.30", WithdrawPoJo(unit = "$", cash = "0.30", title = "PayPal", accountType = 1, pictureUrl2 = "p.png"))
        AppTestSupport.settle(500)
        val winning = frag.dialogs<WinningDialogFragment>().single()
        assertEquals("$0.30", winning.binding!!.cash.text.toString())
        AppTestSupport.assertOnScreen(winning.binding!!.cash)
        // Tapping withdraw in the winning dialog swaps it for exactly one withdraw preview.
        winning.binding!!.withdrawalInformation.performClick()
        AppTestSupport.settle(1000)
        assertTrue(frag.dialogs<WinningDialogFragment>().isEmpty())
        assertEquals(1, frag.dialogs<WithdrawPreviewDialogFragment>().size)
    }

    @Test
    fun waterDropTaskRowsShowTheCachedListsAndClaim() {
        // One preference holds the one-time tasks and the other holds the daily water tasks. The
        // rows list the one-time tasks first.
        BaseApplication.prefs.edit()
            .putString("oneTime*&^Hjs", """[{"id":"1","title":"Invite","taskType":1,"type":1,"finishFlag":0,"condition1":3,"actualVal1":1}]""")
            .putString("WATER*&^Hjs", """[{"id":"2","title":"Daily","taskType":12,"type":2,"finishFlag":1}]""")
            .commit()
        val (_, frag) = openPlantTab()
        val b = frag.binding!!
        assertTrue(b.recyclerView.isShown)
        assertFalse(b.listNoData.root.isShown)
        val (oneTime, daily) = rows(frag)
        // The one-time row adds progress to its title as "actualVal1/condition1", here 1/3.
        assertEquals("Invite 1/3", oneTime.explanation.text.toString())
        // Only the daily row shows the daily-task label, and its finishFlag 1 turns the button
        // into the claim label.
        assertFalse(oneTime.dailyQuests.isShown)
        assertEquals("Daily", daily.explanation.text.toString())
        assertTrue(daily.dailyQuests.isShown)
        assertEquals(StringConstants.instance().daily_task, daily.dailyQuests.text.toString())
        assertEquals(StringConstants.instance().get, daily.btnGet.text.toString())
        b.appBar.setExpanded(false, false) // the user pushes the list up over the tree
        AppTestSupport.settle(250)
        // This checks that all four views are still on screen after the app bar collapses over the
        // tree.
        AppTestSupport.assertOnScreen(oneTime.explanation, daily.dailyQuests, daily.explanation, daily.btnGet)

        val before = goOnline()
        daily.btnGet.performClick() // finishFlag 1: claim
        await { AppTestSupport.centerToastText() != null }
        // A claim sends exactly one request, and its failure is toasted.
        assertEquals(before + 1, server.requestCount)
        assertEquals("service error", AppTestSupport.centerToastText())
    }

    @Test
    fun levelAuthorityCardOpensTheConfiguredPage() {
        // The config cache holds only the level-rules page URL.
        BaseApplication.prefs.edit().putString("gjhSHO*^gjh", """{"levelAuthorityUrl":"https://example.com/level"}""").commit()
        DataStore.config // read from its cache at start
        val (_, frag) = openPlantTab()
        AppTestSupport.assertOnScreen(frag.binding!!.foldedInfo.levelAuthority)
        frag.binding!!.foldedInfo.levelAuthorityCard.performClick()
        // The card opens HtmlActivity with the URL in the "data" extra.
        val started = shadowOf(app).nextStartedActivity
        assertEquals(HtmlActivity::class.java.name, started.component?.className)
        assertEquals("https://example.com/level", started.getStringExtra("data"))

        // With a null URL in the config, the same card opens nothing.
        DataStore.config = ConfigPoJo(levelAuthorityUrl = null)
        AppTestSupport.settle(600)
        frag.binding!!.foldedInfo.levelAuthorityCard.performClick()
        assertNull(shadowOf(app).nextStartedActivity)
    }

    // ---- rules ----

    @Test
    fun fruitsArePlacedByCountAndWaitingSlotsCountDownThenReRequest() {
        val (_, frag) = openPlantTab()
        val vm = frag.viewModel
        val density = frag.resources.displayMetrics.density
        // These are the horizontal offsets in dp for each slot, keyed by how many slots are shown
        // (1 to 4).
        val offsetsDp = mapOf(1 to listOf(0), 2 to listOf(-52, 50), 3 to listOf(-85, 0, 90), 4 to listOf(-110, -50, 42, 105))
        // A count of 6 checks the cap: the label still reads "X6", but only four slots show, with
        // the four-slot offsets.
        for (count in listOf(1, 2, 3, 4, 6)) {
            vm.appleTreeInfoData = tree(List(count) { FruitPoJo(id = "f$it", fruitType = "COIN") })
            AppTestSupport.settle(250)
            val shown = minOf(count, 4)
            assertEquals("X$count", frag.binding!!.apple.text.toString())
            frag.fruitRoots.forEachIndexed { i, slot ->
                assertEquals("count $count slot $i", i < shown, slot!!.isShown)
                // Each offset is scaled by the screen density and compared with a 1 px tolerance.
                if (i < shown) assertEquals(offsetsDp.getValue(shown)[i] * density, slot.translationX, 1f)
            }
        }

        // No ripe fruit but fruits on the way: the slots show the time left, then the tree is asked for again.
        vm.appleTreeInfoData = tree(wait = 3, readyAt = System.currentTimeMillis() + 65_000)
        AppTestSupport.settle(250)
        assertEquals(listOf(true, true, true, false), frag.fruitRoots.map { it!!.isShown })
        val slot = frag.fruitBindings[0]!!
        assertTrue(slot.cardView.isShown)
        assertFalse(slot.fruitImage.isShown)
        // The regex allows a few seconds of slack for time passing between building the tree and
        // reading the label.
        assertTrue(slot.time.text.toString(), slot.time.text.matches(Regex("00:01:0[3-5]")))
        val before = goOnline()
        // Passing the ripening time clears the label and makes the tab ask the server for the tree
        // again.
        AppTestSupport.settle(66_000)
        assertEquals("", slot.time.text.toString())
        await { server.requestCount > before }
        assertTrue(server.requestCount > before)
    }

    @Test
    fun eachSlotHarvestsItsFruitAndAnExtraFruitIsHarvestedUntapped() {
        val (_, frag) = openPlantTab()
        val vm = frag.viewModel
        // slot -> fruit (1-based): slot 1 -> 1; slot 2 -> 2 else 1; slot 3 -> 3 else last; slot 4 -> last
        val expected = mapOf(4 to listOf(1, 2, 3, 4), 2 to listOf(1, 2, 2, 2), 1 to listOf(1, 1, 1, 1))
        for ((count, picks) in expected) {
            // cash is the 1-based fruit number, so the lottery's cash argument shows which fruit a
            // slot picked.
            vm.appleTreeInfoData = tree(List(count) { FruitPoJo(id = "f$it", fruitType = "CASH", cash = "${it + 1}") })
            AppTestSupport.settle(250)
            picks.forEachIndexed { slot, fruit ->
                frag.fruitRoots[slot]!!.performClick()
                AppTestSupport.settle(250)
                val lottery = frag.dialogs<LotteryDialogFragment>().single()
                assertEquals("count $count slot ${slot + 1}", "$fruit", lottery.requireArguments().getString("c;7svg3NPA:w^M"))
                // Each lottery is dismissed before the next tap, so single() finds only the new
                // one.
                lottery.dismiss()
                AppTestSupport.settle(500)
            }
        }

        // extraType 1: harvested as soon as the tree arrives, the cash one through the lottery ...
        vm.appleTreeInfoData = tree(listOf(FruitPoJo(id = "n"), FruitPoJo(id = "x", fruitType = "CASH", cash = "9", extraType = 1)))
        AppTestSupport.settle(500)
        assertEquals("9", frag.dialogs<LotteryDialogFragment>().single().requireArguments().getString("c;7svg3NPA:w^M"))
        frag.dialogs<LotteryDialogFragment>().single().dismiss()
        // ... any other straight to the server.
        harvestsAnExtraCoinFruitWithOneRequest(vm)
        // The coin-type extra fruit opens no lottery.
        assertTrue(frag.dialogs<LotteryDialogFragment>().isEmpty())
    }

    @Test
    fun aRebuiltViewGetsWorkingFruitSlotsAndHarvestsAnExtraFruitOnce() {
        val (main, frag) = openPlantTab()
        val vm = frag.viewModel
        // The fragment stays while its view is destroyed and made again, as detaching and attaching it does.
        main.supportFragmentManager.beginTransaction().detach(frag).commitNow()
        main.supportFragmentManager.beginTransaction().attach(frag).commitNow()
        AppTestSupport.settle(500)
        // The tree is set after the view is rebuilt, so the slots it fills belong to the new
        // binding.
        vm.appleTreeInfoData = tree(listOf(FruitPoJo(id = "f0", fruitType = "CASH", cash = "2")))
        AppTestSupport.settle(250)
        // Clicking through the new binding's fruit1 shows that the click handlers are wired to the
        // rebuilt views.
        frag.binding!!.foldedInfo.fruit1.root.performClick()
        AppTestSupport.settle(250)
        assertEquals("2", frag.dialogs<LotteryDialogFragment>().single().requireArguments().getString("c;7svg3NPA:w^M"))
        frag.dialogs<LotteryDialogFragment>().single().dismiss()

        // Exactly one request here shows that the rebuilt view does not add a second harvest of
        // the extra fruit.
        harvestsAnExtraCoinFruitWithOneRequest(vm)
    }

    @Test
    fun wateringAnswerEventsFlyCoinsAndAskForTheTree() {
        val (_, frag) = openPlantTab()
        val vm = frag.viewModel
        val head = frag.binding!!.foldedInfo.headRoot
        val children = head.childCount
        // type 1 answer: coin meteor from the can to the balance, each coin removed when it lands
        vm.viewModelScope.launch { vm.coinAnimation.emit(true) }
        AppTestSupport.settle(250)
        // Eight coin views are added to the header, and after 2 s all of them are gone again.
        assertEquals(children + 8, head.childCount)
        AppTestSupport.settle(2000)
        assertEquals(children, head.childCount)
        // any finished watering: the tree is asked for again
        val before = goOnline()
        // A true wateringStatus makes the tab request the tree again, once.
        vm.viewModelScope.launch { vm.wateringStatus.emit(true) }
        await { server.requestCount > before }
        AppTestSupport.settle(500)
        assertEquals(before + 1, server.requestCount)
    }

    @Test
    fun taskRowCountsDownThenTurnsClaimable() {
        val (_, frag) = openPlantTab()
        // The first task counts down from timestamp 5000. The second, with finishFlag 2, is
        // already finished.
        frag.viewModel.oneTimeTasksPoJos = mutableListOf(
            TreePlantingTaskList(id = "1", title = "Sign in", taskType = 2, type = 1, finishFlag = 0, actualVal1 = 0, condition1 = 1, timestamp = 5_000),
            TreePlantingTaskList(id = "3", title = "Done", taskType = 9, type = 1, finishFlag = 2)
        )
        AppTestSupport.settle(250)
        val row = rows(frag)[0]
        // The countdown is appended after the progress "0/1", and the regex allows 3 to 5 seconds
        // left.
        assertTrue(row.explanation.text.toString(), row.explanation.text.matches(Regex("Sign in 0/1 00:00:0[3-5]")))
        row.btnGet.performClick() // finishFlag 0: go do it (type 2 -> login)
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)

        val before = goOnline()
        rows(frag)[1].btnGet.performClick() // finishFlag 2: nothing
        // Six seconds outlast the 5-second countdown. The finished row's tap meanwhile opens
        // nothing and sends nothing.
        AppTestSupport.settle(6_000)
        assertNull(shadowOf(app).nextStartedActivity)
        assertEquals(before, server.requestCount)

        // When the countdown ends, the row's finishFlag moves from 0 to 1 and the timer leaves the
        // text.
        assertEquals(1, frag.waterdropTaskListAdapter.currentList[0].finishFlag)
        assertEquals("Sign in 0/1", rows(frag)[0].explanation.text.toString()) // and its countdown is over
        rows(frag)[0].btnGet.performClick() // now claimable
        await { server.requestCount > before }
        AppTestSupport.settle(500)
        assertNull(shadowOf(app).nextStartedActivity)
        // The claim sends one request and opens no screen.
        assertEquals(before + 1, server.requestCount)
    }

    @Test
    fun taskTypesRouteToTheirPlaces() {
        val (main, frag) = openPlantTab()
        val pager = main.findViewById<ViewPager2>(R.id.view_pager)
        // Types 3 and 14 switch to page 0, the middle group to page 3, and 4, 6, 7 and 15 leave
        // the pager on page 2.
        for ((types, page) in listOf(listOf(3, 14) to 0, listOf(1, 8, 9, 10, 11, 18, 19) to 3, listOf(4, 6, 7, 15) to 2)) {
            for (type in types) {
                // The pager is put back on page 2 before each type, so a switch can be told apart
                // from staying put.
                pager.setCurrentItem(2, false)
                AppTestSupport.settle(250)
                frag.jumpTask(type)
                await(if (page == 2) 30 else 300) { pager.currentItem != 2 } // switches come from another dispatcher
                AppTestSupport.settle(250)
                assertEquals("type $type", page, pager.currentItem)
                assertNull("type $type", shadowOf(app).nextStartedActivity)
            }
        }
        // Type 2 opens LoginActivity instead of switching pages.
        pager.setCurrentItem(2, false)
        AppTestSupport.settle(250)
        frag.jumpTask(2)
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)

        val before = goOnline()
        frag.jumpTask(5) // task link from the server; the empty answer opens nothing
        await { AppTestSupport.centerToastText() != null }
        AppTestSupport.settle(250)
        // Type 5 asks the server for its link. The failure is toasted and nothing opens.
        assertEquals(before + 1, server.requestCount)
        assertEquals("service error", AppTestSupport.centerToastText())
        assertNull(shadowOf(app).nextStartedActivity)

        // The earlier toast is cleared so the wait below sees only the video message.
        AppTestSupport.clearCenterToast()
        frag.jumpTask(12) // rewarded video not ready offline
        await { AppTestSupport.centerToastText() != null }
        assertEquals(StringConstants.instance().no_data_yet, AppTestSupport.centerToastText())
    }

    /**
     * This reads the wheel's private currentRotation field, which holds the final angle after a
     * spin.
     */
    private fun rotationOf(wheel: LuckyWheel) =
        LuckyWheel::class.java.getDeclaredField("currentRotation").apply { isAccessible = true }.getFloat(wheel)
}

package com.solsavel.unicorn.feature.offer.detail

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.solsavel.unicorn.AppTestSupport
import com.solsavel.unicorn.constant.StringConstants
import com.solsavel.unicorn.data.common.OfferPoJo
import com.solsavel.unicorn.data.common.UserConfigPoJo
import com.solsavel.unicorn.data.task.CheckInRewardPoJo
import com.solsavel.unicorn.data.task.TaskListPoJo
import com.solsavel.unicorn.data.task.TaskPoJo
import com.solsavel.unicorn.datastroe.DataStore
import com.solsavel.unicorn.extensions.safeFormat
import com.solsavel.unicorn.feature.dialog.reward.CheckInDoubleRewardDialogFragment
import com.solsavel.unicorn.feature.dialog.reward.DoubleRewardConfirmDialog
import com.solsavel.unicorn.feature.web.GameWebActivity
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class OfferDetailJobsTest {

    private val app get() = RuntimeEnvironment.getApplication()

    /** Answers are held back until released, so the cached task list shows first. */
    private val release = CountDownLatch(1).also { hold = it }

    private val offer = OfferPoJo(
        taskId = "T1", taskName = "Space Game", taskTitle = "Reach level 5", coinNum = "2500",
        taskType = "3", taskLink = "http://127.0.0.1/game", status = 1
    )

    @Before
    fun setUp() {
        AppTestSupport.pointAt(server)
        AppTestSupport.seedKeyMap(
            "dailyTasks", "uniqueTasks", "id", "taskId", "title", "condition1", "actualVal1", "actionType", "finishFlag",
            "coinNum", "shortUrl", "stepId", "eventName", "isExtraReward", "extraRewardCoin", "extraPercent", "timestamp"
        )
        AppTestSupport.clearCenterToast()
    }

    @After
    fun tearDown() {
        release.countDown()
        DataStore.userConfig = null
    }

    private fun task(step: String, finishFlag: Int, extra: Int = 0, timestamp: Long = 0) = JSONObject()
        .put("id", step).put("taskId", "T1").put("title", "Step $step").put("stepId", step).put("finishFlag", finishFlag)
        .put("coinNum", "100").put("isExtraReward", extra).put("extraRewardCoin", "300").put("extraPercent", 50)
        .put("timestamp", timestamp).put("shortUrl", "s.io/$step")

    /** Seeds the per-offer task-list cache the page shows before its request answers, then opens the page. */
    private fun openDetail(daily: List<JSONObject>, oneTime: List<JSONObject> = emptyList()): OfferDetailActivity {
        AppTestSupport.run {
            com.solsavel.unicorn.core.base.BaseApplication.prefs.edit().putString(
                "Wy52tD{_t#y7>#T1",
                JSONObject().put("dailyTasks", JSONArray(daily)).put("uniqueTasks", JSONArray(oneTime)).toString()
            ).commit()
        }
        // The intent the app sends (getIntentByParcelable): the offer under "data".
        return AppTestSupport.launch(OfferDetailActivity::class.java, Intent(app, OfferDetailActivity::class.java).putExtra("data", offer))
    }

    private fun step(id: String, finishFlag: Int, extra: Int = 0, timestamp: Long = 0) = TaskPoJo(
        id = id, taskId = "T1", title = "Step $id", stepId = id, finishFlag = finishFlag, coinNum = "100",
        isExtraReward = extra, extraRewardCoin = "300", extraPercent = 50, timestamp = timestamp, shortUrl = "s.io/$id"
    )

    /** Opens the page once its (empty) answer has come, then gives it a task list through its view model. */
    private fun openWithTasks(vararg daily: TaskPoJo, oneTime: List<TaskPoJo> = emptyList()): OfferDetailActivity {
        release.countDown()
        val a = openDetail(emptyList())
        val vm = ViewModelProvider(a)[OfferDetailViewMode::class.java]
        AppTestSupport.settleUntil { vm.taskListLiveData.value == null }
        vm.taskListLiveData.value = TaskListPoJo(daily.toMutableList(), oneTime.toMutableList())
        AppTestSupport.settle(300)
        return a
    }

    /** Taps [button]: one claim goes to the server, and its failed answer is toasted. */
    private fun claimsOnceAndToastsTheFailure(button: View) {
        val before = server.requestCount
        button.performClick()
        AppTestSupport.settleUntil { AppTestSupport.centerToastText() != null }
        assertEquals(before + 1, server.requestCount)
        assertEquals("service error", AppTestSupport.centerToastText())
    }

    private fun rows(a: OfferDetailActivity) = a.binding!!.taskList

    /** The row at [position], once the list (diffed off the main thread) has laid it out. */
    private fun row(a: OfferDetailActivity, position: Int): View {
        AppTestSupport.settleUntil { rows(a).findViewHolderForAdapterPosition(position) != null }
        return AppTestSupport.rowAt(rows(a), position)
    }

    // Header, offline notice, cached daily/one-time sections, play; a null answer then hides the task section.
    @Test
    fun offerDetailShowsHeaderCachedTasksPlaysAndHidesTasksOnANullAnswer() {
        val a = openDetail(listOf(task("d1", 0)), listOf(task("u1", 0), task("u2", 2)))
        val b = a.binding!!
        assertEquals("Space Game", b.name.text.toString())
        assertEquals("Reach level 5", b.desc.text.toString())
        assertEquals("2.5k", b.averageReward.text.toString())
        AppTestSupport.assertOnScreen(b.name, b.averageReward, b.tvDemoContent, b.infoSubmit, b.btnPlayEarnBottom)
        val items = (rows(a).adapter as TaskAdapter).currentList
        assertEquals(
            listOf(StringConstants.instance().daily_task, "d1", StringConstants.instance().one_time_task, "u1", "u2"),
            items.map { if (it is TaskItem.Title) it.text else (it as TaskItem.Task).task.id }
        )
        AppTestSupport.assertOnScreen(row(a, 4))
        assertEquals(1, rows(a).itemDecorationCount)

        b.infoSubmit.performClick()
        assertEquals(GameWebActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)

        release.countDown()
        AppTestSupport.settleUntil { b.taskRoot.visibility == View.GONE }
        assertEquals(View.GONE, b.taskRoot.visibility)
        assertEquals(0, rows(a).adapter!!.itemCount)
    }

    // A step's tap by its finish flag: 0 starts the offer, 2 is already claimed, 1 claims (failure -> server message).
    @Test
    fun claimingAStepFollowsItsFinishFlag() {
        val a = openWithTasks(step("s0", 0), step("s1", 1), step("s2", 2))
        AppTestSupport.assertOnScreen(row(a, 1))
        row(a, 1).performClick()
        AppTestSupport.settleUntil { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(GameWebActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)

        row(a, 3).performClick()
        AppTestSupport.settleUntil { AppTestSupport.centerToastText() != null }
        assertEquals(StringConstants.instance().reward_already_claimed, AppTestSupport.centerToastText())

        AppTestSupport.clearCenterToast()
        val before = server.requestCount
        row(a, 2).performClick()
        AppTestSupport.settleUntil { AppTestSupport.centerToastText() != null }
        assertTrue(server.requestCount > before)
        assertEquals("service error", AppTestSupport.centerToastText())
    }

    // An extra-reward row counts down, its check-in dialog counts HH:MM:SS and only closes while
    // counting, then offers "get N" and claims the doubled step; the other extra kind opens the confirm dialog.
    @Test
    fun doubleRewardRowsCountDownAndOpenTheirDialogs() {
        val a = openWithTasks(step("x2", 1, extra = 2, timestamp = 5_000))
        val title = row(a, 1).findViewById<TextView>(com.solsavel.unicorn.R.id.extTitle)
        val reward = (StringConstants.instance().bonus_percent_s_s + "  ").safeFormat("50")
        assertTrue(title.text.toString(), title.text.matches(Regex(Regex.escape(reward) + "00:00:0[1-5]")))
        AppTestSupport.assertOnScreen(title)
        // The greyed reward of a step awaiting its extra stays readable on its grey background.
        val coin = row(a, 1).findViewById<TextView>(com.solsavel.unicorn.R.id.tvReward)
        assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(coin.currentTextColor,
            row(a, 1).findViewById<View>(com.solsavel.unicorn.R.id.rewardRoot).backgroundTintList!!.defaultColor) >= 3)

        row(a, 1).performClick()
        AppTestSupport.settleUntil { a.supportFragmentManager.fragments.any { it is CheckInDoubleRewardDialogFragment } }
        var dialog = a.supportFragmentManager.fragments.filterIsInstance<CheckInDoubleRewardDialogFragment>().single()
        assertTrue(dialog.binding!!.tvMainButtonText.text.matches(Regex("00:00:0[1-5]")))
        val requests = server.requestCount
        dialog.binding!!.tvMainButtonText.performClick()
        AppTestSupport.settle(600)
        assertTrue(a.supportFragmentManager.fragments.none { it is CheckInDoubleRewardDialogFragment })
        assertEquals(requests, server.requestCount)
        AppTestSupport.settle(5000)
        assertEquals(reward, title.text.toString())

        // Counted down: the reward list (the view model's answer) gives "get N" of the first claimable item.
        row(a, 1).performClick()
        AppTestSupport.settleUntil { a.supportFragmentManager.fragments.any { it is CheckInDoubleRewardDialogFragment } }
        dialog = a.supportFragmentManager.fragments.filterIsInstance<CheckInDoubleRewardDialogFragment>().single()
        ViewModelProvider(a)[OfferDetailViewMode::class.java].doubleRewardTaskInfoLiveData.value =
            listOf(CheckInRewardPoJo(coinNum = 40, status = 2), CheckInRewardPoJo(coinNum = 80, status = 1))
        AppTestSupport.settle(500)
        assertEquals("${StringConstants.instance().get} 80", dialog.binding!!.tvMainButtonText.text.toString())
        AppTestSupport.assertOnScreen(dialog.binding!!.tvTitle, dialog.binding!!.checkInList, dialog.binding!!.tvMainButtonText)
        claimsOnceAndToastsTheFailure(dialog.binding!!.tvMainButtonText)

        // isExtraReward 1: the confirm dialog; its main button reports the extra claim.
        AppTestSupport.clearCenterToast()
        val c = openWithTasks(step("x1", 1, extra = 1))
        row(c, 1).performClick()
        AppTestSupport.settle(300)
        val confirm = c.supportFragmentManager.fragments.filterIsInstance<DoubleRewardConfirmDialog>().single()
        assertEquals("${StringConstants.instance().get} 300", confirm.binding!!.tvMainButtonText.text.toString())
        AppTestSupport.assertOnScreen(confirm.binding!!.tvTitle, confirm.binding!!.tvMainButtonText, confirm.binding!!.tvSecondaryOption)
        claimsOnceAndToastsTheFailure(confirm.binding!!.tvMainButtonText)
    }

    // The (one-time) invite task's share block shares userConfig.taskShare with its short link; copy puts it on the
    // clipboard. The invite event name is a hidden string, so here every task's "" matches it.
    @Test
    fun inviteShareBlockSharesTheTaskLink() {
        DataStore.userConfig = UserConfigPoJo(taskShare = "Play with me {link}")
        val a = openWithTasks(oneTime = listOf(step("i1", 0)))
        val share = a.binding!!.shareItemInclude
        AppTestSupport.assertOnScreen(share.shareCoin, share.copy, share.whatsApp, share.tg, share.facebook)
        assertEquals("100", share.shareCoin.text.toString())

        share.copy.performClick()
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip
        assertEquals("Play with me s.io/i1", clip?.getItemAt(0)?.text.toString())

        val before = server.requestCount
        share.whatsApp.performClick()
        AppTestSupport.settleUntil { server.requestCount > before && AppTestSupport.centerToastText() != null }
        assertTrue(server.requestCount > before)
        assertEquals(StringConstants.instance().install_placeholder_to_share.safeFormat(com.solsavel.unicorn.feature.invite.ShareManager.ShareApp.WHATSAPP.appName), AppTestSupport.centerToastText())

        // No task at all: the block stays hidden.
        assertTrue(!openWithTasks().binding!!.shareItemInclude.root.isShown)
    }


    companion object {
        @Volatile private var hold = CountDownLatch(0)

        /** One server per class: endpoint URLs are fixed from the domain setting once per JVM (ServiceConstants' lazy paths). */
        private val server = MockWebServer().apply {
            dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest): MockResponse {
                    hold.await(5, TimeUnit.SECONDS)
                    return MockResponse()
                }
            }
            start()
        }
    }
}

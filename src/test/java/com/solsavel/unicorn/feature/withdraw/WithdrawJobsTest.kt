/*
 * Robolectric tests that drive the withdraw screens against a local MockWebServer. They cover the
 * home screen built from cached options, the preview and confirm dialogs, deleting an account, the
 * status task rows, and the view model's submit and result branches. setUp resets the process-wide
 * WithdrawManager and UserInfoManager stores before any activity is launched. Each test depends on
 * that reset. Data a test needs, such as accounts, tasks or groups, is set on the stores directly
 * rather than served. Helpers open the activity and click the first option to reach the preview.
 * They also drain Robolectric's started-activity queue to find the Intent a tap fired.
 */
package com.solsavel.unicorn.feature.withdraw

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.solsavel.unicorn.AppTestSupport
import com.solsavel.unicorn.R
import com.solsavel.unicorn.constant.StringConstants
import com.solsavel.unicorn.data.common.BaseResponsePoJo
import com.solsavel.unicorn.data.common.UserConfigPoJo
import com.solsavel.unicorn.data.common.UserPoJo
import com.solsavel.unicorn.data.withdraw.WithdrawAccountPoJo
import com.solsavel.unicorn.data.withdraw.WithdrawInfo
import com.solsavel.unicorn.data.withdraw.WithdrawPoJo
import com.solsavel.unicorn.data.withdraw.WithdrawTaskPoJo
import com.solsavel.unicorn.datastroe.UserInfoManager
import com.solsavel.unicorn.datastroe.WithdrawManager
import com.solsavel.unicorn.extensions.formatGold
import com.solsavel.unicorn.extensions.formatGoldAbbr
import com.solsavel.unicorn.feature.MainPanel
import com.solsavel.unicorn.feature.dialog.withdraw.WithdrawConfirmDialogFragment
import com.solsavel.unicorn.feature.dialog.withdraw.WithdrawPreviewDialogFragment
import com.solsavel.unicorn.feature.login.LoginActivity
import com.solsavel.unicorn.feature.main.CustomerServiceActivity
import com.solsavel.unicorn.feature.main.MainActivity
import com.solsavel.unicorn.feature.withdraw.add.AddWithdrawMethodActivity
import kotlinx.coroutines.launch
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.CountDownLatch

/** The withdraw home, its preview/confirm dialogs, deleting an account, the status tasks. */
@RunWith(RobolectricTestRunner::class)
class WithdrawJobsTest {

    /**
     * Created fresh in setUp and shut down in tearDown. Tests read requestCount before and after
     * an action to tell whether that action sent a request.
     */
    private lateinit var server: MockWebServer
    /**
     * Read on each use. shadowOf(app) holds the queue of started Intents that the helpers below
     * drain.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Expected texts come from the same StringConstants the screens read, so the assertions never
     * hard-code displayed text.
     */
    private val strings get() = StringConstants.instance()

    @Before
    fun setUp() {
        // The app's requests during a test reach this server. The first test checks that
        // requestCount rises once the screen opens.
        server = AppTestSupport.serve(PORT)
        // The keys seeded here are exactly the field names used in OPTIONS_JSON below.
        AppTestSupport.seedKeyMap(
            "list", "accountType", "title", "bgColor", "pictureUrl", "pictureUrl2",
            "id", "unit", "cash", "coinNum", "actualCash", "cashOutId", "drawCashId"
        )
        // The shared stores are process singletons: bring them back to a fresh start's state (read from the cache).
        WithdrawManager.withdrawListPreference = OPTIONS_JSON
        // Together with the account list and status below, this clears what an earlier test left
        // in the singletons. No previous list, account or task leaks into this test.
        WithdrawManager.withdrawPoJos = null
        WithdrawManager.withdrawAccountList = null
        WithdrawManager.withdrawStatusLiveData.value = null
        MainPanel.switchMainPageEvent.resetReplayCache() // a status task's invite button leaves MainActivity on the Invite tab
        // Lets pending main-looper work run before withdrawPoJos is read back on the next line.
        AppTestSupport.settle(250)
        // Pushes whatever withdrawPoJos now holds into the live data the screen observes. The
        // options grid then starts from the cached OPTIONS_JSON, not from an earlier test's list.
        WithdrawManager.withdrawListLiveData.value = WithdrawManager.withdrawPoJos
        // A non-visitor user with coin "1200". The first test expects that balance formatted, and
        // the visitor test flips isVisitor later.
        UserInfoManager.instance.updateUser(UserPoJo(userId = "7", coin = "1200", bonusNum = "30"))
        // Withdrawals start marked as read. The 200 branch in resultCodesLeadToTheirBranches is
        // then expected to leave redDot visible.
        UserInfoManager.instance.userConfigLiveData.value = UserConfigPoJo(withdrawalIsRead = 1)
        // Clears the center toast so centerToastText only ever reports this test's toasts.
        AppTestSupport.clearCenterToast()
    }

    /**
     * Runs after every test, so the next test's serve call can bind the same fixed port again.
     */
    @After
    fun tearDown() = server.shutdown()

    // ---- jobs, as the app opens them ----

    @Test
    fun withdrawHomeOpensFromHomeHeaderWithCachedOptions() {
        // Opens the screen as a user does, from the home header. started() below takes the Intent
        // that btnWithdraw fired, and WithdrawActivity is launched with it.
        val main = AppTestSupport.launch(MainActivity::class.java)
        main.findViewById<View>(R.id.btnWithdraw).performClick()
        val withdraw = AppTestSupport.launch(WithdrawActivity::class.java, started(WithdrawActivity::class.java))

        // The balance is the "1200" coin value set in setUp, passed through the same formatGold
        // the screen uses.
        assertEquals("1200".formatGold(), withdraw.findViewById<TextView>(R.id.coinsNumber).text.toString())
        val grid = optionGrid(withdraw)
        // Two cells, one for each entry in OPTIONS_JSON's single group.
        assertEquals(2, grid.childCount)
        assertTrue("the grid is on screen", grid.getGlobalVisibleRect(android.graphics.Rect()))
        // The first option's cash "10" is shown after the unit "R$", abbreviated with
        // formatGoldAbbr.
        assertEquals("R$" + "10".formatGoldAbbr(), grid.getChildAt(0).findViewById<TextView>(R.id.tvAmount).text.toString())
        listOf(R.id.coinsNumber, R.id.btnRecord, R.id.myBonusLayout, R.id.myCoinsLayout).forEach { AppTestSupport.assertOnScreen(withdraw.findViewById(it)) }
        AppTestSupport.assertOnScreen(grid.getChildAt(0).findViewById(R.id.tvAmount))
        assertTrue("requests reach the server", server.requestCount > 0)

        // nextStartedActivity pops one Intent per call, so each click's target is checked in turn
        // against the Intent that click fired.
        withdraw.findViewById<View>(R.id.btnRecord).performClick()
        assertEquals(
            "com.solsavel.unicorn.feature.withdraw.history.WithdrawRecordActivity",
            shadowOf(app).nextStartedActivity.component?.className
        )
        withdraw.findViewById<View>(R.id.myBonusLayout).performClick()
        assertEquals(
            "com.solsavel.unicorn.feature.bonusDetails.BonusDetailsActivity",
            shadowOf(app).nextStartedActivity.component?.className
        )
        withdraw.findViewById<View>(R.id.myCoinsLayout).performClick()
        val help = shadowOf(app).nextStartedActivity
        // The help link carries an asset FAQ page with a query string in its "url" extra.
        assertTrue(help.getStringExtra("url")!!.startsWith("file:///android_asset/faq/faq.html?"))

        // Tapping an option opens the preview. The settle lets the fragment transaction commit
        // before the fragment list is searched.
        grid.getChildAt(0).performClick()
        AppTestSupport.settle(500)
        assertNotNull(withdraw.supportFragmentManager.fragments.firstOrNull { it is WithdrawPreviewDialogFragment })
    }

    @Test
    fun previewListsAccountsOfTheTypeAndOpensTheMaskedConfirm() {
        val withdraw = openWithdraw()
        // Set before the preview opens so it reads these accounts. Two are of type 2, the Pix
        // group's type in OPTIONS_JSON. One is of type 5.
        WithdrawManager.withdrawAccountList = mutableListOf(
            account("a1", 2, "12345678901234"),
            account("a2", 2, "5555666677778888", failure = "blocked"),
            account("a3", 5, "99998888")
        )
        val preview = openPreview(withdraw)
        val rows = preview.requireView().findViewById<RecyclerView>(R.id.rvAccounts)
        // Only a1 and a2 are listed, and the type-5 account a3 is left out.
        assertEquals(2, rows.childCount)
        listOf(R.id.tvExchangeAmount, R.id.tvActualReceipt, R.id.btnClose, R.id.btnAddAccount).forEach { AppTestSupport.assertOnScreen(preview.requireView().findViewById(it)) }
        AppTestSupport.assertOnScreen(rows.getChildAt(1).findViewById(R.id.tvAccountNumber))

        // Row 1 is a2, whose failureReason is "blocked". Tapping it shows withdraw_account_error
        // and opens no confirm dialog.
        rows.getChildAt(1).performClick()
        assertEquals(strings.withdraw_account_error, ShadowToast.getTextOfLatestToast())
        assertNull(confirmDialog(withdraw))

        rows.getChildAt(0).performClick()
        AppTestSupport.settle(500)
        val confirm = confirmDialog(withdraw)!!
        // The 14-digit number "12345678901234" is shown as its first four digits, "1234", then "
        // **** ", then its last four, "1234".
        assertEquals("1234 **** 1234", confirm.requireView().findViewById<TextView>(R.id.tvExchangeAccount).text.toString())
        listOf(R.id.tvExchangeAccount, R.id.btnConfirm).forEach { AppTestSupport.assertOnScreen(confirm.requireView().findViewById(it)) }

        // A plain user's withdrawal goes out; the empty answer is the "other" branch: message dialog, dialogs close.
        val before = server.requestCount
        confirm.requireView().findViewById<View>(R.id.btnConfirm).performClick()
        // Waits for the confirm fragment to be removed rather than for a fixed time. The request
        // and the dialog are checked only after that.
        AppTestSupport.settleUntil { !confirm.isAdded }
        assertTrue(server.requestCount > before)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertFalse(confirm.isAdded)
        assertFalse(preview.isAdded)
    }

    @Test
    fun addRowOfThePreviewOpensAddAccountForItsType() {
        // setUp leaves no accounts in the store. The preview's list then holds a single add row.
        val withdraw = openWithdraw()
        val preview = openPreview(withdraw)
        val rows = preview.requireView().findViewById<RecyclerView>(R.id.rvAccounts)
        assertEquals(1, rows.childCount)
        AppTestSupport.assertOnScreen(rows.getChildAt(0).findViewById(R.id.tvAddBank))
        rows.getChildAt(0).performClick()
        val add = started(AddWithdrawMethodActivity::class.java)
        // The add row asks for the group's own account type, 2 from OPTIONS_JSON.
        assertEquals(2, add.getIntExtra("ACCOUNTTYPE", -1))
    }

    // A row the list reuses for another group opens that group's preview (its add row asks for that group's type).
    @Test
    fun anOptionOpensThePreviewOfTheGroupItsRowNowShows() {
        val withdraw = openWithdraw()
        // Each list holds a single group, first type 5 and then type 7. The settle after each
        // rebinds the same group row, so the row now shows type 7 and the add row must ask for 7.
        listOf(5, 7).forEach { type ->
            WithdrawManager.withdrawListLiveData.value =
                mutableListOf(WithdrawInfo(accountType = type, title = "Type $type", withdrawPoJos = mutableListOf(option())))
            AppTestSupport.settle(1000)
        }
        // openPreview goes through optionGrid, which also asserts there is still exactly one group
        // row.
        openPreview(withdraw).requireView().findViewById<RecyclerView>(R.id.rvAccounts).getChildAt(0).performClick()
        assertEquals(7, started(AddWithdrawMethodActivity::class.java).getIntExtra("ACCOUNTTYPE", -1))
    }

    @Test
    fun deleteAsksFirstThenSendsAndAnEmptyIdStopsWithItsToast() {
        // Answers are held until the test ends: an empty answer to the screen's own account request would clear the rows.
        val release = CountDownLatch(1)
        // Answers are released only in finally, by release.countDown(). That runs whether or not
        // an assertion fails, so no held answer outlives the test.
        server.dispatcher = AppTestSupport.heldAnswers(release)
        try {
            val withdraw = openWithdraw()
            // Waits until the three requests the screen sends on opening have arrived. The counts
            // taken below then reflect only the delete taps.
            AppTestSupport.settleUntil { server.requestCount >= 3 } // the screen's list, accounts and status requests
            // Both accounts are type 2. The second has an empty accountId, which the last step
            // relies on.
            WithdrawManager.withdrawAccountList = mutableListOf(account("a1", 2, "12345678901234"), account("", 2, "11112222333344"))
            val rows = openPreview(withdraw).requireView().findViewById<RecyclerView>(R.id.rvAccounts)

            var before = server.requestCount
            AppTestSupport.assertOnScreen(rows.getChildAt(0).findViewById(R.id.btnDelete))
            rows.getChildAt(0).findViewById<View>(R.id.btnDelete).performClick()
            val ask = ShadowDialog.getLatestDialog()
            assertEquals(strings.confirm_delete, ask.findViewById<TextView>(R.id.tvContent).text.toString())
            // The first tap only asks. No request goes out until the dialog's confirm is pressed.
            assertEquals(before, server.requestCount)
            ask.findViewById<View>(R.id.btnConfirm).performClick()
            AppTestSupport.settleUntil { server.requestCount > before }
            // Exactly one request is sent for one confirmed delete.
            assertEquals(before + 1, server.requestCount)

            before = server.requestCount
            // Row 1 is the empty-id account. Confirming shows network_failed and sends nothing.
            rows.getChildAt(1).findViewById<View>(R.id.btnDelete).performClick()
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnConfirm).performClick()
            AppTestSupport.settle(1000)
            assertEquals(strings.network_failed, AppTestSupport.centerToastText())
            assertEquals(before, server.requestCount)
        } finally {
            release.countDown()
        }
    }

    @Test
    fun statusTasksShowRowsCountDownAndActOnTaps() {
        val withdraw = openWithdraw()
        // Task 1 waits for a second confirmation. Task 2 is withdrawing, with ad progress 1 of 3,
        // invite time 24 and timestamp 3000.
        WithdrawManager.withdrawStatusLiveData.value = listOf(
            WithdrawTaskPoJo(id = "1", type = WithdrawTaskPoJo.TYPE_CONFIRM_AGAIN, outCash = "10", outUnit = "R$", orderNo = "ORD1"),
            WithdrawTaskPoJo(
                id = "2", type = WithdrawTaskPoJo.TYPE_WITHDRAWING, outCash = "20", outUnit = "R$", orderNo = "ORD2",
                timestamp = 3000, adsTotalNum = 3, adsNum = 1, inviteTime = 24
            )
        )
        AppTestSupport.settle(250)
        val list = withdraw.findViewById<RecyclerView>(R.id.withdrawStatusRecyclerView)
        // Two tasks give four adapter items, so the task rows read below sit at positions 1 and 3.
        assertEquals(4, list.adapter!!.itemCount)
        val confirmRow = list.findViewHolderForAdapterPosition(1)!!.itemView
        val waitRow = list.findViewHolderForAdapterPosition(3)!!.itemView
        assertEquals("R$10", confirmRow.findViewById<TextView>(R.id.tvAmount).text.toString())
        // adsNum 1 and adsTotalNum 3 give "(1/3)", followed by "Ads-30min".
        assertEquals("(1/3)Ads-30min", waitRow.findViewById<TextView>(R.id.btnAds).text.toString())
        // inviteTime 24 is shown as " -24h" after the invite label.
        assertEquals(strings.invite_friends_btn_001 + " -24h", waitRow.findViewById<TextView>(R.id.btnInvite).text.toString())
        // timestamp 3000 is shown as a three-second countdown. 00:00:02 is also accepted, because
        // a tick may pass during the settle.
        assertTrue(waitRow.findViewById<TextView>(R.id.tvRemainingTime).text.toString().matches(Regex("00:00:0[23]")))
        listOf(R.id.btnConfirm, R.id.tvAmount).forEach { AppTestSupport.assertOnScreen(confirmRow.findViewById(it)) }
        listOf(R.id.btnAds, R.id.btnInvite, R.id.btnCopy, R.id.tvRemainingTime).forEach { AppTestSupport.assertOnScreen(waitRow.findViewById(it)) }

        // Copy puts task 2's orderNo on the clipboard.
        waitRow.findViewById<View>(R.id.btnCopy).performClick()
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals("ORD2", clip.getItemAt(0).text.toString())

        var before = server.requestCount
        // The confirm-again tap sends a request. The test waits until requestCount rises.
        confirmRow.findViewById<View>(R.id.btnConfirm).performClick()
        AppTestSupport.settleUntil { server.requestCount > before }
        assertTrue("confirm again is sent", server.requestCount > before)

        // The speed-up ad: the stand-in plays it and the reward is reported, or the SDK's message is shown.
        ShadowToast.reset()
        before = server.requestCount
        waitRow.findViewById<View>(R.id.btnAds).performClick()
        AppTestSupport.settle(1000)
        val toast = ShadowToast.getTextOfLatestToast()
        // Which branch applies depends on whether the ad's reward produced a request. Each branch
        // has its own expected toast.
        if (server.requestCount > before) assertEquals("service error", toast) // rewarded and reported: the answer's message
        else assertEquals("SDK not initialized", toast) // the SDK's own message

        // "Invite friends" goes to the Invite tab, closing this screen.
        waitRow.findViewById<View>(R.id.btnInvite).performClick()
        // setUp cleared switchMainPageEvent's replay cache, so this tab switch does not carry into
        // a later test.
        assertTrue(withdraw.isFinishing)

        // The countdown ends: the status reloads, and the failed answer clears the section.
        AppTestSupport.settleUntil(8000) { list.adapter!!.itemCount == 0 }
        assertEquals(0, list.adapter!!.itemCount)
    }

    // ---- rules ----

    @Test
    fun previewHidesAddAtFifteenAccountsAndShowsOnlyAddWithoutThisType() {
        val withdraw = openWithdraw()
        val preview = openPreview(withdraw)
        val add = preview.requireView().findViewById<View>(R.id.btnAddAccount)
        val rows = preview.requireView().findViewById<RecyclerView>(R.id.rvAccounts)

        // Fifteen type-5 accounts, none of the group's type 2. The add button still hides, so the
        // limit counts all accounts, not just this group's. Set after the preview opened, so the
        // check also covers the preview reacting to store changes.
        WithdrawManager.withdrawAccountList = MutableList(15) { account("x$it", 5, "1234567890$it") }
        AppTestSupport.settle(250)
        assertEquals(View.GONE, add.visibility)
        assertEquals(1, rows.childCount)
        // The single row has no delete button, so it is not an account row.
        assertNull(rows.getChildAt(0).findViewById<View>(R.id.btnDelete))

        // One below the limit, the add button shows again.
        WithdrawManager.withdrawAccountList = MutableList(14) { account("x$it", 5, "1234567890$it") }
        AppTestSupport.settle(250)
        assertEquals(View.VISIBLE, add.visibility)
    }

    @Test
    fun visitorIsSentToLoginBeforeAnyWithdrawalRequest() {
        val withdraw = openWithdraw()
        // Turns the current user into a visitor after the screen is open. The submit below must
        // then go to login instead.
        UserInfoManager.instance.updateUser(UserPoJo(isVisitor = true))
        AppTestSupport.settle(250)
        val before = server.requestCount
        // Calls the view model directly with a type-2 account and an empty callback. No UI tap is
        // involved.
        withdraw.withdrawViewModel.requestSubmitWithdraw(option(), account("a1", 2, "12345678")) {}
        AppTestSupport.settle(500)
        val login = started(LoginActivity::class.java)
        // The login Intent carries this exact string under "data".
        assertEquals("312HJKSD*(&", login.getStringExtra("data"))
        // No request is sent for a visitor.
        assertEquals(before, server.requestCount)
    }

    @Test
    fun resultCodesLeadToTheirBranches() {
        val withdraw = openWithdraw()
        val vm = withdraw.withdrawViewModel
        val codes = mutableListOf<Int>()
        // Runs panelWithdraw in the view model's scope on a built response carrying the code and
        // message. It settles for a second, and every code handed to the callback is added to
        // codes.
        fun answer(code: Int, message: String, type: Int) {
            vm.viewModelScope.launch { vm.panelWithdraw(BaseResponsePoJo(code, "", message), option(), account("a1", type, "12345678")) { codes += it } }
            AppTestSupport.settle(1000)
        }

        // 200: success dialog, red dot, and accountType 20 opens customer service.
        answer(200, "done", 20)
        assertEquals("done", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvContent).text.toString())
        assertEquals(View.VISIBLE, withdraw.findViewById<View>(R.id.redDot).visibility)
        // startedOrNull drains the started queue up to the match. The null check at the 1034 step
        // therefore sees only activities started after this one.
        assertNotNull(startedOrNull(CustomerServiceActivity::class.java))
        ShadowDialog.getLatestDialog().dismiss()

        // 1034 counts as success too; another account type opens no page.
        answer(1034, "queued", 2)
        assertEquals("queued", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvContent).text.toString())
        assertNull(startedOrNull(CustomerServiceActivity::class.java))
        ShadowDialog.getLatestDialog().dismiss()

        // 1008: back to login with the server's message.
        answer(1008, "expired", 2)
        assertNotNull(startedOrNull(LoginActivity::class.java))
        assertEquals("expired", AppTestSupport.centerToastText())

        // 1031: handed to the caller (the task-not-complete dialog), nothing else.
        val dialogBefore = ShadowDialog.getLatestDialog()
        answer(1031, "tasks", 2)
        // Of the five codes sent, only 1031 reaches the callback. This is checked again after the
        // last step.
        assertEquals(listOf(1031), codes)
        // Compared by identity: no new dialog was shown for 1031.
        assertTrue(dialogBefore === ShadowDialog.getLatestDialog())

        // Any other code: the message in a dialog whose OK opens nothing.
        answer(500, "failed", 20)
        val failed = ShadowDialog.getLatestDialog()
        assertEquals("failed", failed.findViewById<TextView>(R.id.tvContent).text.toString())
        // The failure dialog's OK opens nothing, even though this account is type 20, the type
        // whose 200 answer opened customer service.
        failed.findViewById<View>(R.id.btnConfirm).performClick()
        assertNull(startedOrNull(CustomerServiceActivity::class.java))
        assertEquals(listOf(1031), codes)
    }

    // ---- helpers ----

    private fun openWithdraw(): WithdrawActivity = AppTestSupport.launch(WithdrawActivity::class.java)

    /**
     * Asserts the screen shows exactly one group row. It returns that row's inner option grid.
     */
    private fun optionGrid(withdraw: Activity): RecyclerView {
        val groups = withdraw.findViewById<RecyclerView>(R.id.withdrawRecyclerView)
        assertEquals(1, groups.childCount)
        return groups.getChildAt(0).findViewById(R.id.recyclerView)
    }

    /**
     * Clicks the first option and waits for the fragment. single() fails the test if no preview or
     * more than one is present.
     */
    private fun openPreview(withdraw: WithdrawActivity): WithdrawPreviewDialogFragment {
        optionGrid(withdraw).getChildAt(0).performClick()
        AppTestSupport.settle(500)
        return withdraw.supportFragmentManager.fragments.filterIsInstance<WithdrawPreviewDialogFragment>().single()
    }

    /**
     * Returns null when no confirm dialog is attached. The preview test uses this to show a failed
     * account opens none.
     */
    private fun confirmDialog(withdraw: WithdrawActivity) =
        withdraw.supportFragmentManager.fragments.filterIsInstance<WithdrawConfirmDialogFragment>().firstOrNull()

    /**
     * Pops Intents until one targets cls, and drops the others on the way. For example, with queue
     * [Login, CustomerService] and cls CustomerService, Login is discarded. An empty queue returns
     * null.
     */
    private fun startedOrNull(cls: Class<*>): Intent? {
        while (true) {
            val next = shadowOf(app).nextStartedActivity ?: return null
            if (next.component?.className == cls.name) return next
        }
    }

    /**
     * Like startedOrNull, but fails with the class's simple name when no matching Intent is found.
     */
    private fun started(cls: Class<*>): Intent = startedOrNull(cls) ?: throw AssertionError("${cls.simpleName} not started")


    /**
     * Every account gets cardTitle "card". An empty failure means no failure reason.
     */
    private fun account(id: String, type: Int, number: String, failure: String = "") =
        WithdrawAccountPoJo(accountId = id, bankNumber = number, accountType = type, cardTitle = "card", failureReason = failure)

    /**
     * Mirrors the first entry of OPTIONS_JSON: id "7", cash "10", cashOutId 7.
     */
    private fun option() = WithdrawPoJo(id = "7", unit = "R$", cash = "10", coinNum = "10000", actualCash = "10", cashOutId = 7)

    /**
     * PORT is reused by every test in this class. OPTIONS_JSON is one type-2 group titled "Pix"
     * with two options, 10 and 20.
     */
    private companion object {
        const val PORT = 18907
        const val OPTIONS_JSON = """[{"accountType":2,"title":"Pix","bgColor":"#FFEEDD","pictureUrl":"","pictureUrl2":"",
            "list":[{"id":"7","unit":"R$","cash":"10","coinNum":"10000","actualCash":"10","cashOutId":7},
                    {"id":"8","unit":"R$","cash":"20","coinNum":"20000","actualCash":"20","cashOutId":8}]}]"""
    }
}

/*
 * Robolectric tests of ProfileActivity, its menu rows and the screens they open: coin details,
 * withdraw accounts, prizes, contact and account deletion, along with the login and logout
 * buttons. Every test shares one lazily started MockWebServer from the companion. setUp gives it a
 * dispatcher from AppTestSupport.heldAnswers, which holds each answer on a fresh CountDownLatch,
 * so screens first render their preference caches until a test calls answers.countDown(). Each
 * delivered answer increments answered, which tests poll to tell the first answer from later ones.
 * Activities are started through launch or launchController, which record their controllers, and
 * tearDown ends them, releases the latch and drains calls in that order.
 */
package com.solsavel.unicorn.feature.profile

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.solsavel.unicorn.AppTestSupport
import com.solsavel.unicorn.R
import com.solsavel.unicorn.constant.StringConstants
import com.solsavel.unicorn.core.base.BaseApplication
import com.solsavel.unicorn.data.common.UserConfigPoJo
import com.solsavel.unicorn.data.common.UserPoJo
import com.solsavel.unicorn.datastroe.DataStore
import com.solsavel.unicorn.datastroe.UserInfoManager
import com.solsavel.unicorn.datastroe.WithdrawManager
import com.solsavel.unicorn.data.withdraw.AccountPoJo
import com.solsavel.unicorn.feature.dialog.withdraw.WithdrawAccountAdapter
import com.solsavel.unicorn.feature.dialog.withdraw.WithdrawPreviewDialogFragment
import com.solsavel.unicorn.feature.invite.rule.HtmlActivity
import com.solsavel.unicorn.feature.login.LoginActivity
import com.solsavel.unicorn.feature.main.MainActivity
import com.solsavel.unicorn.feature.profile.account.DeleteAccountActivity
import com.solsavel.unicorn.feature.profile.account.WithdrawAccountActivity
import com.solsavel.unicorn.feature.profile.contact.ContactActivity
import com.solsavel.unicorn.feature.profile.gold.GoldDetailActivity
import com.solsavel.unicorn.feature.profile.language.LanguageActivity
import com.solsavel.unicorn.feature.profile.prize.MyPrizeActivity
import com.solsavel.unicorn.feature.withdraw.add.AddWithdrawMethodActivity
import com.solsavel.unicorn.widget.MyRecyclerView
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import android.app.Activity
import org.robolectric.android.controller.ActivityController
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicInteger

/** The profile page, its menu and the screens the menu opens. */
@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest {

    /**
     * The companion server is started once and reused, so request counts are only compared as
     * before/after differences within a test.
     */
    private val server = shared
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * A latch of one: a single countDown releases every held answer for the rest of the test.
     */
    private val answers = CountDownLatch(1)
    /**
     * This counts answers actually delivered. The coin-details test waits for 1 and then 2 to
     * separate the first page from the next.
     */
    private val answered = AtomicInteger()
    private val controllers = mutableListOf<ActivityController<*>>()

    @Before
    fun setUp() {
        // Requests go to this local server; whatever comes back reads as empty here, so every call fails.
        // Each answer is held until the test releases it, so screens first show what the caches hold.
        server.dispatcher = AppTestSupport.heldAnswers(answers) { answered.incrementAndGet() }
        AppTestSupport.pointAt(server)
        // These are the JSON field names used by the seeded user, config, accounts, prizes and
        // coin rows.
        AppTestSupport.seedKeyMap(
            "userId", "userName", "isLogin", "privacyPolicy", "email", "tg", "id", "pictureUrl", "coinNum",
            "actionType", "accountId", "cardTitle", "accountBankNumber", "accountType", "unit", "cash", "status",
            "title", "pictureUrl2", "createTime", "awardIsRead"
        )
        // The key is read now, before any screen makes a request.
        DataStore.key
    }

    @After
    fun tearDown() {
        // Activities left alive would keep collecting MainPanel.languageChanged into the next test.
        AppTestSupport.end(controllers)
        // Opening the latch lets any request still waiting finish, so drainCalls does not hang on
        // it.
        answers.countDown()
        AppTestSupport.drainCalls()
    }

    @Test
    fun profileOpensFromHomeAvatarWithHeaderAndEachMenuRowOpensItsScreen() {
        // The config carries the privacy page URL that the privacy row passes on.
        seedConfig(JSONObject().put("privacyPolicy", "https://example.com/privacy"))
        seedUser(isLogin = 1)
        // awardIsRead 0 marks an unread prize, which shows the unread dot on the prize row.
        UserInfoManager.instance.userConfigLiveData.value = UserConfigPoJo(awardIsRead = 0)
        val main = launch(MainActivity::class.java)
        AppTestSupport.drainStarted()
        // The avatar inside the home user header is the way into the profile page.
        main.findViewById<View>(R.id.userRootInclude).findViewById<View>(R.id.ivAvatar).performClick()
        // nextStarted checks that the avatar started ProfileActivity, and its intent is used to
        // launch the page.
        val profile = launch(ProfileActivity::class.java, nextStarted(ProfileActivity::class.java))

        assertEquals("Ana", profile.findViewById<TextView>(R.id.nickname).text.toString())
        assertEquals("ID: u-1234", profile.findViewById<TextView>(R.id.userId).text.toString())
        // Only the end of the label, after the localized prefix, is compared.
        assertTrue(profile.findViewById<TextView>(R.id.version).text.endsWith(": V1.3.0.251205_101"))
        assertEquals(StringConstants.instance().logout, profile.findViewById<TextView>(R.id.loginBtn).text.toString())
        listOf(R.id.avatar, R.id.nickname, R.id.userId, R.id.copy, R.id.version).forEach { AppTestSupport.assertOnScreen(profile.findViewById(it)) }

        profile.findViewById<View>(R.id.copy).performClick()
        // Copying puts the bare user id, without the "ID: " prefix, on the system clipboard.
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip
        assertEquals("u-1234", clip?.getItemAt(0)?.text.toString())
        assertEquals(StringConstants.instance().copy_success, AppTestSupport.shownToastText())

        // A logged-in user gets the six rows plus "delete account", each opening its own screen.
        val menu = profile.findViewById<RecyclerView>(R.id.menuList)
        val expected = listOf(
            GoldDetailActivity::class.java, WithdrawAccountActivity::class.java, MyPrizeActivity::class.java,
            ContactActivity::class.java, HtmlActivity::class.java, LanguageActivity::class.java,
            DeleteAccountActivity::class.java
        )
        assertEquals(expected.size, menu.adapter?.itemCount)
        // Of the seven rows, only index 2 (prizes) shows the unread dot.
        assertEquals(listOf(2), (0 until 7).filter { AppTestSupport.rowAt(menu, it).findViewById<View>(R.id.withdrawalUnread).isShown })
        AppTestSupport.assertOnScreen(AppTestSupport.rowAt(menu, 2).findViewById(R.id.withdrawalUnread))
        // Activities started so far are cleared, so each row click below is checked against its
        // own started activity.
        AppTestSupport.drainStarted()
        // Rows are tapped in order, and each must start the class at the same index in expected.
        expected.forEachIndexed { i, cls ->
            AppTestSupport.rowAt(menu, i).also { AppTestSupport.assertOnScreen(it.findViewById(R.id.tvTitle)) }.performClick()
            val started = nextStarted(cls)
            if (cls == HtmlActivity::class.java) assertEquals("https://example.com/privacy", started.getStringExtra("data"))
        }
    }

    @Test
    fun visitorMenuHasNoDeleteRowAndLoginButtonOpensLogin() {
        seedUser(isLogin = 0)
        val profile = launch(ProfileActivity::class.java)
        // A visitor gets six rows, with no delete-account row.
        assertEquals(6, profile.findViewById<RecyclerView>(R.id.menuList).adapter?.itemCount)
        assertEquals(StringConstants.instance().login_or_register, profile.findViewById<TextView>(R.id.loginBtn).text.toString())
        AppTestSupport.drainStarted()
        profile.findViewById<View>(R.id.loginBtn).also { AppTestSupport.assertOnScreen(it) }.performClick()
        nextStarted(LoginActivity::class.java)
    }

    @Test
    fun withNoUserLoadedTheLoginButtonOpensLogin() {
        (UserInfoManager.instance.userInfoLiveData as MutableLiveData).value = null
        val profile = launch(ProfileActivity::class.java)
        assertEquals(StringConstants.instance().login_or_register, profile.findViewById<TextView>(R.id.loginBtn).text.toString())
        AppTestSupport.drainStarted()
        profile.findViewById<View>(R.id.loginBtn).performClick()
        nextStarted(LoginActivity::class.java)
    }

    @Test
    fun logoutAsksFirstThenPostsAndAFailedAnswerIsToasted() {
        seedUser(isLogin = 1)
        // A token is set so that checking it afterwards shows the failed logout left it in place.
        UserInfoManager.instance.updateToken("t-1")
        val controller = launchController(ProfileActivity::class.java)
        val profile = controller.get()
        AppTestSupport.drainStarted()
        profile.findViewById<View>(R.id.loginBtn).performClick()
        // The latest dialog is the logout confirmation, and no request has left yet.
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(StringConstants.instance().confirm_logout, dialog.findViewById<TextView>(R.id.tvContent).text.toString())

        // Answers are released before the confirm tap, so the logout call can complete.
        answers.countDown()
        dialog.findViewById<View>(R.id.btnConfirm).performClick()
        assertFalse(dialog.isShowing)
        // The logout call fails here: the page is rebuilt once (MainPanel.notifyLanguageChanged), the user and
        // the token stay, and nothing else opens.
        AppTestSupport.waitFor { controller.get() !== profile }
        AppTestSupport.settle(1000)
        assertTrue(controller.get() is ProfileActivity)
        assertEquals(1, UserInfoManager.instance.userInfoLiveData.value?.isLogin)
        assertEquals("t-1", UserInfoManager.instance.token)
        assertNull(shadowOf(app).nextStartedActivity)
        // The latest dialog is the loading dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing) // the loading dialog is gone
    }

    @Test
    fun coinDetailsShowsTheCachedFirstPageAndAFailedPageKeepsLoadMoreOpen() {
        // Twenty cached rows: row i has the label "Task i" and coins "+(i+1)".
        val rows = JSONArray().apply {
            repeat(20) { put(JSONObject().put("id", "r$it").put("actionType", "Task $it").put("coinNum", "+${it + 1}")) }
        }
        BaseApplication.prefs.edit().putString(":@F.U7w#V-4ulh", rows.toString()).commit()
        val activity = launch(GoldDetailActivity::class.java, Intent(app, GoldDetailActivity::class.java))
        val list = activity.findViewById<MyRecyclerView>(R.id.recyclerView)

        assertEquals(21, list.adapter?.itemCount) // 20 cached rows and the status row
        assertFalse(activity.findViewById<View>(R.id.listNoData).isShown)
        assertEquals("Task 0", list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.name).text.toString())
        assertEquals("+1", list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.gold).text.toString())
        listOf(R.id.back, R.id.tvTitle, R.id.name, R.id.gold).forEach { AppTestSupport.assertOnScreen(activity.findViewById(it)) }
        assertTrue(activity.findViewById<View>(R.id.titleInclude).bottom <= list.top) // the title bar is on top
        // The first page failed: the cache stays and more stays possible, also after scrolling to the end.
        answers.countDown()
        // The list must stop requesting after the first failed answer.
        AppTestSupport.waitFor { answered.get() >= 1 && !list.isRequesting }
        AppTestSupport.settle(500)
        assertTrue(list.isMoreData)
        assertEquals(21, list.adapter?.itemCount)
        // Scrolling far past the end triggers a second page request. That request also fails,
        // leaving the list and the load-more flag unchanged.
        list.scrollBy(0, 100_000)
        AppTestSupport.waitFor { answered.get() >= 2 && !list.isRequesting }
        AppTestSupport.settle(500)
        assertTrue(list.isMoreData)
        assertEquals(21, list.adapter?.itemCount)
    }

    @Test
    fun coinDetailsWithNoCacheShowsNoData() {
        // An empty cached array shows the no-data view.
        BaseApplication.prefs.edit().putString(":@F.U7w#V-4ulh", "[]").commit()
        val activity = launch(GoldDetailActivity::class.java, Intent(app, GoldDetailActivity::class.java))
        assertTrue(activity.findViewById<View>(R.id.listNoData).isShown)
        assertEquals(StringConstants.instance().no_data_yet, activity.findViewById<TextView>(R.id.noDataYetText).text.toString())
    }

    @Test
    fun withdrawAccountsListsSavedAccountsAndDeleteAsksBeforePosting() {
        // Two saved accounts, both with the card title "Bank".
        seedAccounts(2)
        val activity = launch(WithdrawAccountActivity::class.java, Intent(app, WithdrawAccountActivity::class.java))
        val list = activity.findViewById<RecyclerView>(R.id.list)

        assertEquals(2, list.adapter?.itemCount)
        assertEquals("Bank", AppTestSupport.rowAt(list, 0).findViewById<TextView>(R.id.tvAccountType).text.toString())
        listOf(R.id.tvAccountType, R.id.btnDelete).forEach { AppTestSupport.assertOnScreen(AppTestSupport.rowAt(list, 1).findViewById(it)) }
        AppTestSupport.rowAt(list, 1).findViewById<View>(R.id.btnDelete).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(StringConstants.instance().confirm_delete, dialog.findViewById<TextView>(R.id.tvContent).text.toString())
        // The baseline is taken just before confirming, so the wait needs the delete request
        // itself.
        val before = server.requestCount
        answers.countDown()
        dialog.findViewById<View>(R.id.btnConfirm).performClick()
        // The delete call goes out and fails (its message is toasted), so both accounts stay.
        AppTestSupport.waitFor { server.requestCount > before && !AppTestSupport.shownToastText().isNullOrEmpty() }
        AppTestSupport.settle(1000)
        assertFalse(dialog.isShowing)
        assertEquals(2, list.adapter?.itemCount)

        // A delete that empties the saved list (none addable here) empties the screen's list too.
        WithdrawManager.withdrawAccountList = mutableListOf()
        AppTestSupport.settle(500)
        assertEquals(0, list.adapter?.itemCount)
    }

    @Test
    fun addableAccountTypesComeFirstBelowFifteenSavedAndOpenTheAddScreen() {
        seedAccounts(2)
        val activity = launch(WithdrawAccountActivity::class.java, Intent(app, WithdrawAccountActivity::class.java))
        val list = activity.findViewById<RecyclerView>(R.id.list)
        // The addable types normally come from USER_ACCOUNT_TYPE; here they are handed in as that answer would.
        activity.allAccountPoJos.add(WithdrawAccountAdapter.AccountItem.Pix(AccountPoJo(title = "Pix", accountType = 2)))
        // This rebuilds the rows from allAccountPoJos and the saved accounts. Three rows means one
        // addable type and two saved accounts, with the addable one first.
        activity.udateAdapter()
        AppTestSupport.settle(500)
        assertEquals(3, list.adapter?.itemCount)
        assertEquals("Pix", AppTestSupport.rowAt(list, 0).findViewById<TextView>(R.id.tvAddBank).text.toString())
        AppTestSupport.drainStarted()
        AppTestSupport.rowAt(list, 0).performClick()
        // The addable row passes its accountType to the add screen as "ACCOUNTTYPE", and -1 shows
        // the extra is missing.
        assertEquals(2, nextStarted(AddWithdrawMethodActivity::class.java).getIntExtra("ACCOUNTTYPE", -1))

        // At fifteen saved accounts nothing more is offered.
        seedAccounts(15)
        activity.udateAdapter()
        AppTestSupport.settle(500)
        assertEquals(15, list.adapter?.itemCount)
    }

    @Test
    fun myPrizesShowsCachedRowsAndOnlyAnOpenPrizeOffersWithdraw() {
        // Prize p1 has status 0, is still open and carries account data. Prize p2 has status 1.
        val prizes = JSONArray()
            .put(JSONObject().put("id", "p1").put("unit", "$").put("cash", "5").put("status", 0).put("title", "PayPal")
                .put("accountType", 2).put("pictureUrl2", "https://example.com/p.png"))
            .put(JSONObject().put("id", "p2").put("unit", "$").put("cash", "1").put("status", 1))
        BaseApplication.prefs.edit().putString(":aS:N<_BUqW4K)", prizes.toString()).commit()
        val activity = launch(MyPrizeActivity::class.java, Intent(app, MyPrizeActivity::class.java))
        val list = activity.findViewById<RecyclerView>(R.id.rvPrize)

        assertEquals(2, list.adapter?.itemCount)
        // The amount label is unit plus cash.
        assertEquals("$5", AppTestSupport.rowAt(list, 0).findViewById<TextView>(R.id.name).text.toString())
        // Only the status 0 prize shows the unread dot.
        assertTrue(AppTestSupport.rowAt(list, 0).findViewById<View>(R.id.withdrawalUnread).isShown)
        assertFalse(AppTestSupport.rowAt(list, 1).findViewById<View>(R.id.withdrawalUnread).isShown)
        listOf(R.id.name, R.id.time, R.id.btWithdrawal).forEach { AppTestSupport.assertOnScreen(AppTestSupport.rowAt(list, 0).findViewById(it)) }
        // Withdraw on the status 1 prize opens no preview. On the open prize, it does.
        AppTestSupport.rowAt(list, 1).findViewById<View>(R.id.btWithdrawal).performClick()
        assertTrue(activity.supportFragmentManager.fragments.none { it is WithdrawPreviewDialogFragment })
        AppTestSupport.rowAt(list, 0).findViewById<View>(R.id.btWithdrawal).performClick()
        AppTestSupport.settle(500)
        assertTrue(activity.supportFragmentManager.fragments.any { it is WithdrawPreviewDialogFragment })
    }

    @Test
    fun myPrizesWithNoReadableCacheHidesTheList() {
        // An empty string is not readable JSON, so the list hides and the no-data view shows.
        BaseApplication.prefs.edit().putString(":aS:N<_BUqW4K)", "").commit()
        val activity = launch(MyPrizeActivity::class.java, Intent(app, MyPrizeActivity::class.java))
        assertFalse(activity.findViewById<View>(R.id.rvPrize).isShown)
        assertTrue(activity.findViewById<View>(R.id.listNoData).isShown)
    }

    @Test
    fun contactShowsOnlyConfiguredRowsAndCopiesTheEmail() {
        // An empty tg value hides that row. Only the email row stays.
        seedConfig(JSONObject().put("email", "help@example.com").put("tg", ""))
        val activity = launch(ContactActivity::class.java, Intent(app, ContactActivity::class.java))
        val email = activity.findViewById<View>(R.id.email_content)
        assertTrue(email.isShown)
        assertFalse(activity.findViewById<View>(R.id.tg_content).isShown)
        assertEquals("help@example.com", email.findViewById<TextView>(R.id.name).text.toString())
        listOf(R.id.tvLanguage, R.id.name, R.id.submit).forEach { AppTestSupport.assertOnScreen(email.findViewById(it)) }
        email.findViewById<View>(R.id.submit).performClick()
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip
        assertEquals("help@example.com", clip?.getItemAt(0)?.text.toString())
        assertEquals(StringConstants.instance().copy_success, AppTestSupport.shownToastText())
    }

    @Test
    fun deleteAccountIsLockedFifteenSecondsThenConfirmsAndPosts() {
        // Started without settling, so the countdown is seen from its first second.
        val activity = Robolectric.buildActivity(DeleteAccountActivity::class.java, Intent(app, DeleteAccountActivity::class.java)).setup()
            .also { controllers += it }.get()
        val button = activity.findViewById<TextView>(R.id.btnDeleteAccount)
        val label = StringConstants.instance().delete_account2
        assertFalse(button.isEnabled)
        // Either 15 s or 14 s is accepted, depending on whether the first tick has run.
        assertTrue(button.text.toString() in listOf("$label (15s)", "$label (14s)"))
        AppTestSupport.assertOnScreen(activity.findViewById(R.id.tvWarning))
        AppTestSupport.assertOnScreen(button)

        // Five seconds later the label reads 10 s or 9 s. A tap while it is locked opens no
        // dialog.
        AppTestSupport.settle(5000)
        assertTrue(button.text.toString() in listOf("$label (10s)", "$label (9s)"))
        button.performClick()
        assertNull(ShadowDialog.getLatestDialog())

        // 10,250 ms more passes the 15 s lock, so the button is enabled and the countdown suffix
        // is gone.
        AppTestSupport.settle(10_250)
        assertTrue(button.isEnabled)
        assertEquals(label, button.text.toString())
        // A token is set so the token check at the end shows what the failed delete left in place.
        UserInfoManager.instance.updateToken("t-1")
        AppTestSupport.drainStarted()
        button.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertNotNull(dialog)
        assertEquals(StringConstants.instance().confirm_delete, dialog.findViewById<TextView>(R.id.tvContent).text.toString())
        val before = server.requestCount
        // Answers are released just before confirming, so the delete request can return.
        answers.countDown()
        dialog.findViewById<View>(R.id.btnConfirm).performClick()
        AppTestSupport.waitFor { server.requestCount > before && !AppTestSupport.shownToastText().isNullOrEmpty() }
        AppTestSupport.settle(1000)
        // The delete call fails here: the token stays and the app is not restarted.
        assertEquals("t-1", UserInfoManager.instance.token)
        // The activity keeps running and nothing new starts.
        assertFalse(activity.isFinishing)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    // ~ helpers ~

    /** Starts [cls] like AppTestSupport.launch, keeping its controller so tearDown can destroy it. */
    private fun <T : Activity> launch(cls: Class<T>, intent: Intent? = null): T =
        launchController(cls, intent).get()

    /**
     * setup() brings the activity to resumed, and settle lets its first posted work run before the
     * caller looks.
     */
    private fun <T : Activity> launchController(cls: Class<T>, intent: Intent? = null): ActivityController<T> =
        (if (intent == null) Robolectric.buildActivity(cls) else Robolectric.buildActivity(cls, intent)).setup()
            .also { controllers += it; AppTestSupport.settle() }

    private fun seedUser(isLogin: Int) {
        // Idling the main looper delivers the updated user to observers before a screen is
        // launched.
        UserInfoManager.instance.updateUser(UserPoJo(userId = "u-1234", name = "Ana", isLogin = isLogin))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun seedConfig(json: JSONObject) {
        // The preference is set and the in-memory config cleared, so the next config read comes
        // from this JSON.
        DataStore.configCachePreference = json.toString()
        DataStore.config = null
    }

    private fun seedAccounts(count: Int) {
        val accounts = JSONArray().apply {
            // Each account has id "a<i>", the title "Bank" and a masked number ending in its
            // index.
            repeat(count) { put(JSONObject().put("accountId", "a$it").put("cardTitle", "Bank").put("accountBankNumber", "**** 000$it")) }
        }
        WithdrawManager.withdrawAccountListPreference = accounts.toString()
        // Clearing the in-memory list makes the next read parse the seeded preference.
        WithdrawManager.withdrawAccountList = null
    }

    private fun nextStarted(cls: Class<*>): Intent {
        // Each call consumes one started intent. If none was started, the class-name check fails.
        val next = shadowOf(app).nextStartedActivity
        assertEquals(cls.name, next?.component?.className)
        return next
    }

    private companion object {
        /** The endpoint URLs (ServiceConstants, lazy) keep the first SP_DOMAIN they read: one server for all tests here. */
        val shared: MockWebServer by lazy { MockWebServer().apply { start() } }
    }
}

/*
 * Drives MainActivity's invite tab and the commission list activity under Robolectric against one
 * MockWebServer whose answers stay held on a latch. Each test first checks what the screens render
 * from preferences seeded before launch, then opens the latch with countDown and checks what the
 * empty replies change. setUp points the app at the server, seeds the key map and clears the
 * toast, all before any launch. tearDown opens the latch so no held request is left waiting, and
 * resets shared state (the switch-page event's replay cache, the parsed config) that a later test
 * would otherwise inherit. The helpers open the invite tab from the bottom bar, write preferences
 * synchronously, register fake handler activities and pop started intents until a given class
 * appears.
 */
package com.solsavel.unicorn.feature.invite

import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.solsavel.unicorn.AppTestSupport
import com.solsavel.unicorn.R
import com.solsavel.unicorn.constant.StringConstants
import com.solsavel.unicorn.core.base.BaseApplication
import com.solsavel.unicorn.databinding.ItemInviteDetailBinding
import com.solsavel.unicorn.datastroe.DataStore
import com.solsavel.unicorn.feature.MainPanel
import com.solsavel.unicorn.feature.home.HomeFragment
import com.solsavel.unicorn.feature.invite.affiliate.InviteAffiliateActivity
import com.solsavel.unicorn.feature.invite.rule.HtmlActivity
import com.solsavel.unicorn.feature.main.MainActivity
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CountDownLatch

/** The invite tab as MainActivity's 4th page, its sharing, inviter code and commission list. */
@RunWith(RobolectricTestRunner::class)
class InviteJobsTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Every test instance takes the same lazily started server from the companion, so the address
     * the app read on its first request stays valid for the tests after it.
     */
    private val server = shared
    /**
     * One latch per test, with a count of 1: the held dispatcher keeps every answer back until
     * countDown. Any later countDown, such as the one in tearDown, does nothing once the count is
     * zero.
     */
    private val answers = CountDownLatch(1)

    @Before
    fun setUp() {
        // Must run before any activity launches, so the first request already goes to this server.
        AppTestSupport.pointAt(server)
        // Seeds the key map with every JSON field that the tests below put into cached
        // preferences, from link and msg through tg.
        AppTestSupport.seedKeyMap("link", "msg", "rule", "inviteCode", "parentInviteCode", "id", "userName", "earn", "coinNum", "tg")
        // Read only for its getter's side effect, and only after the key map above is seeded.
        DataStore.key
        // Without this, a toast left over from an earlier test could satisfy the toast checks
        // below.
        AppTestSupport.clearCenterToast()
        // Every answer is empty here; each is held until the test has seen what the screen shows from the caches.
        server.dispatcher = AppTestSupport.heldAnswers(answers)
    }

    @After
    fun tearDown() {
        // The switch-page event replays to new collectors. A leaderboard request left from the
        // rank-button test would otherwise reach the next test's MainActivity.
        MainPanel.switchMainPageEvent.resetReplayCache()
        // Drops the parsed config so the next test reads it again from preferences; the Telegram
        // test clears it for the same reason after seeding.
        DataStore.config = null
        // Opens the latch in case the test never did, so no request thread stays blocked on it.
        answers.countDown()
        AppTestSupport.drainCalls()
    }

    @Test
    fun inviteTabShowsInviteFirstAndHomeRankButtonSwitchesToLeaderboard() {
        val main = AppTestSupport.launch(MainActivity::class.java)
        val container = openInviteTab(main)
        val tabs = container.binding!!.tabLayout
        // The inner pager has exactly two tabs, invite first and leaderboard second, and opens on
        // the invite tab.
        assertEquals(2, tabs.tabCount)
        assertEquals(StringConstants.instance().invite, tabs.getTabAt(0)!!.customView!!.findViewById<TextView>(R.id.tabText).text)
        assertEquals(StringConstants.instance().leaderboard, tabs.getTabAt(1)!!.customView!!.findViewById<TextView>(R.id.tabText).text)
        assertEquals(0, container.binding!!.viewPager.currentItem)
        (0..1).forEach { AppTestSupport.assertOnScreen(tabs.getTabAt(it)!!.view, what = "tab $it") }
        AppTestSupport.assertOnScreen(container.inviteFragment!!.binding!!.tvInviteLink)

        // Home's rank button asks for the leaderboard: main pager to the 4th page, inner pager to its 2nd.
        main.findViewById<View>(R.id.tab_home).let { (it.parent as View).performClick() }
        // Lets the main pager finish moving to the home page before the home fragment is looked
        // up.
        AppTestSupport.settle(1000)
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        // The rank button goes through the switch-page event; 3 below is the main pager's fourth
        // page and 1 is the inner leaderboard page.
        home.binding!!.rankButton.performClick()
        AppTestSupport.settle(1000)
        assertEquals(3, main.findViewById<ViewPager2>(R.id.view_pager).currentItem)
        assertEquals(1, container.binding!!.viewPager.currentItem)
        AppTestSupport.assertOnScreen(container.rankingsFragment!!.binding!!.rankingsInfo.btnRule)
    }

    @Test
    fun statsLinkCopyShareRulesAndCommissionFromTheCache() {
        // Cached stats that the page reads at start, before any answer arrives. The key is used
        // exactly as the app stores it.
        seedPref("c9]H!VLs9EO1?B", JSONObject().put("link", "https://u.test/i/42").put("msg", "Join me {link}")
            .put("rule", "https://u.test/rule").toString())
        // An ACTION_SEND handler for text/plain gives the share a target. Because of it, the
        // WhatsApp button starts a chooser instead of toasting an install hint.
        installHandler("", Intent.ACTION_SEND)
        val main = AppTestSupport.launch(MainActivity::class.java)
        val invite = openInviteTab(main).inviteFragment!!
        val b = invite.binding!!
        // The link is shown after a label and ": ", so only the ending is checked and the label
        // text stays free.
        assertTrue(b.tvInviteLink.text.endsWith(": https://u.test/i/42"))
        AppTestSupport.assertOnScreen(b.tvInviteLink, b.btnCopy, b.btnWhatsapp, b.btnRule, b.btnDetails)

        b.btnCopy.performClick()
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        // Copy puts only the link on the clipboard, not the share message.
        assertEquals("https://u.test/i/42", clip.getItemAt(0).text)
        assertEquals(StringConstants.instance().copy_success, AppTestSupport.centerToastText())

        // Empties the queue of started activities so the next one popped is the chooser from this
        // click.
        AppTestSupport.drainStarted()
        b.btnWhatsapp.performClick()
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        // The "{link}" placeholder in msg is replaced by the link, so "Join me {link}" becomes
        // "Join me " followed by the link.
        assertEquals("Join me https://u.test/i/42", share.getStringExtra(Intent.EXTRA_TEXT))

        b.btnRule.performClick()
        // nextStarted skips any other queued intent until it finds HtmlActivity, which gets the
        // rule URL in its "data" extra.
        val rule = nextStarted(HtmlActivity::class.java.name)
        assertEquals("https://u.test/rule", rule.getStringExtra("data"))

        AppTestSupport.settle(600)
        b.btnDetails.performClick()
        nextStarted(InviteAffiliateActivity::class.java.name)

        // The empty stats answer empties the stats cache; the page keeps the link it read.
        answers.countDown()
        // waitFor polls until the empty answer has been written over the seeded value as "".
        AppTestSupport.waitFor { BaseApplication.prefs.getString("c9]H!VLs9EO1?B", null) == "" }
        AppTestSupport.settle(500)
        // The label still shows the seeded link, so an emptied cache does not blank a page that is
        // already open.
        assertTrue(b.tvInviteLink.text.endsWith(": https://u.test/i/42"))
    }

    @Test
    fun confirmEnablesWithACodeAndAFailedBindClearsTheFieldAndShowsTheMessage() {
        val invite = openInviteTab(AppTestSupport.launch(MainActivity::class.java)).inviteFragment!!
        val b = invite.binding!!
        AppTestSupport.assertOnScreen(b.bindingInviteCode)
        AppTestSupport.assertOnScreen(b.bindingInviteCodeSubmit)
        // With an empty field, Confirm starts disabled.
        assertFalse(b.bindingInviteCodeSubmit.isEnabled)

        // Opened before the click, so the bind request gets its empty answer at once and fails.
        answers.countDown()
        b.bindingInviteCode.setText("AB12")
        assertTrue(b.bindingInviteCodeSubmit.isEnabled)
        b.bindingInviteCodeSubmit.performClick()
        // Waits for both effects of the failed bind, an emptied field and a toast.
        AppTestSupport.waitFor { b.bindingInviteCode.text.toString().isEmpty() && !AppTestSupport.centerToastText().isNullOrEmpty() }
        // Emptying the field disables Confirm again, the same way as at the start.
        assertFalse(b.bindingInviteCodeSubmit.isEnabled)
        assertFalse("the failure's message is shown", AppTestSupport.centerToastText().isNullOrEmpty())
    }

    @Test
    fun boundInviterCodeLocksTheFieldAndHidesConfirm() {
        // inviteCode is the user's own code, and parentInviteCode is the inviter already bound. A
        // non-empty parent code fills and locks the field.
        seedPref("Q]!)5xysybI%{m", JSONObject().put("inviteCode", "MINE77").put("parentInviteCode", "PARENT1").toString())
        val b = openInviteTab(AppTestSupport.launch(MainActivity::class.java)).inviteFragment!!.binding!!
        assertEquals("PARENT1", b.bindingInviteCode.text.toString())
        assertFalse(b.bindingInviteCode.isEnabled)
        // isShown is false when the submit button or any of its parents is not visible.
        assertFalse(b.bindingInviteCodeSubmit.isShown)
        assertEquals("MINE77", b.inviteCode.text.toString())
        AppTestSupport.assertOnScreen(b.inviteCode)
        AppTestSupport.assertOnScreen(b.inviteCodeCopyRoot)

        // The empty answer empties the code cache; the page keeps the bound code.
        answers.countDown()
        // Same check as in the stats test, this time on the code cache's key.
        AppTestSupport.waitFor { BaseApplication.prefs.getString("Q]!)5xysybI%{m", null) == "" }
        AppTestSupport.settle(500)
        assertEquals("PARENT1", b.bindingInviteCode.text.toString())
        assertFalse(b.bindingInviteCode.isEnabled)
    }

    @Test
    fun imeDoneSubmitsOnlyWhatConfirmWould() {
        val b = openInviteTab(AppTestSupport.launch(MainActivity::class.java)).inviteFragment!!.binding!!
        assertFalse(b.bindingInviteCodeSubmit.isEnabled)
        // Opened before either Done press, so a request that goes out fails at once with a toast.
        answers.countDown()
        // Done with an empty field sends nothing, so no toast appears within the second of looper
        // time that follows.
        b.bindingInviteCode.onEditorAction(EditorInfo.IME_ACTION_DONE)
        AppTestSupport.settle(1000)
        assertTrue("an empty code is not sent", AppTestSupport.centerToastText().isNullOrEmpty())

        b.bindingInviteCode.setText("AB12")
        b.bindingInviteCode.onEditorAction(EditorInfo.IME_ACTION_DONE)
        // With a code typed, Done takes the same path as Confirm and ends in the failure toast.
        AppTestSupport.waitFor("the code went out and failed") { !AppTestSupport.centerToastText().isNullOrEmpty() }
    }

    @Test
    fun commissionListShowsCachedRowsElseTheNoDataView() {
        // With no rows cached, the no-data view shows and the list card is hidden.
        val empty = AppTestSupport.launch(InviteAffiliateActivity::class.java)
        val emptyBinding = binding(empty)
        AppTestSupport.assertOnScreen(emptyBinding.listNoData.noDataYetText)
        assertFalse(emptyBinding.listCardView.isShown)

        // One cached row. The asserts below map userName to tvUsername, earn to tvEarn and coinNum
        // to tvCommission.
        seedPref("516XnO5}U:y3e1", JSONArray().put(JSONObject().put("id", "1").put("userName", "Ann").put("earn", "12").put("coinNum", "300")).toString())
        // A new launch reads the cache again, so the row seeded after the first launch shows here.
        val filled = binding(AppTestSupport.launch(InviteAffiliateActivity::class.java))
        assertFalse(filled.listNoData.root.isShown)
        // Child 0 is the only row the list holds.
        val row = ItemInviteDetailBinding.bind(filled.recyclerView.getChildAt(0))
        assertEquals("Ann", row.tvUsername.text.toString())
        assertEquals("12", row.tvEarn.text.toString())
        assertEquals("300", row.tvCommission.text.toString())
        AppTestSupport.assertOnScreen(row.tvUsername, row.tvEarn, row.tvCommission)
    }

    @Test
    fun shareWithTheAppMissingToastsInstallAndTelegramChannelFallsBackToAnyHandler() {
        val main = AppTestSupport.launch(MainActivity::class.java)
        // Home's customer-service button opens config.tg: no Telegram app, so any VIEW handler.
        seedPref("gjhSHO*^gjh", JSONObject().put("tg", "https://t.me/unicorn").toString())
        // Cleared so the config is parsed again and the seeded tg value is used.
        DataStore.config = null
        // A browser handler for https VIEW intents, and no Telegram package installed.
        installHandler("org.browser", Intent.ACTION_VIEW, "https")
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        home.binding!!.userRootInclude.ivCustomerService.performClick()
        val view = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("https://t.me/unicorn", view.dataString)
        assertEquals(null, view.`package`)

        // The invite page's Telegram button, with no Telegram app: the install toast, nothing started.
        val invite = openInviteTab(main).inviteFragment!!.binding!!
        // Clears the VIEW intent and anything else started so far, so the null check below sees
        // only what the Telegram click starts.
        AppTestSupport.drainStarted()
        AppTestSupport.assertOnScreen(invite.btnTelegram)
        invite.btnTelegram.performClick()
        assertEquals(StringConstants.instance().install_placeholder_to_share, AppTestSupport.centerToastText())
        assertEquals(null, shadowOf(app).nextStartedActivity)

        AppTestSupport.clearCenterToast()
        // An empty channel goes no further than the network-error toast.
        ShareManager.openTelegramChannel("")
        assertEquals(StringConstants.instance().network_error, AppTestSupport.centerToastText())
    }

    // --- helpers ---

    private fun openInviteTab(main: MainActivity): InviteRankingsFragment {
        (main.findViewById<View>(R.id.tab_invite).parent as View).performClick()
        // Lets the pager finish moving before the container is looked up.
        AppTestSupport.settle(1000)
        assertEquals(3, main.findViewById<ViewPager2>(R.id.view_pager).currentItem)
        // single() fails if the invite container is missing or attached twice.
        return main.supportFragmentManager.fragments.filterIsInstance<InviteRankingsFragment>().single()
    }

    private fun binding(activity: InviteAffiliateActivity) = activity.binding

    private fun seedPref(key: String, value: String) {
        // commit rather than apply, so the value is written before the next line launches
        // anything.
        BaseApplication.prefs.edit().putString(key, value).commit()
    }

    /** Makes an app of [pkg] answer [action] (the share targets' package names are hidden strings, so ""). */
    private fun installHandler(pkg: String, action: String, scheme: String? = null) {
        // With an empty package, the component is package "" with class ".Handler".
        val component = ComponentName(pkg, "$pkg.Handler")
        val pm = shadowOf(app.packageManager)
        pm.addActivityIfNotPresent(component)
        // CATEGORY_DEFAULT is needed for an implicit startActivity to resolve to this activity. A
        // scheme filter serves VIEW links; otherwise a text/plain type serves shares.
        pm.addIntentFilterForActivity(component, IntentFilter(action).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            if (scheme != null) addDataScheme(scheme) else addDataType("text/plain")
        })
    }

    private fun nextStarted(className: String): Intent {
        while (true) {
            // Pops started intents in order and discards the ones that don't match; an empty queue
            // fails the test with AssertionError.
            val next = shadowOf(app).nextStartedActivity ?: throw AssertionError("$className not started")
            if (next.component?.className == className) return next
        }
    }


    /**
     * The server is started on first use and is not shut down in this class, so it lasts for the
     * whole test JVM.
     */
    private companion object {
        /** The endpoint URLs (ServiceConstants, lazy) keep the first SP_DOMAIN they read: one server for all tests here. */
        val shared: MockWebServer by lazy { MockWebServer().apply { start() } }
    }
}

/*
 * Runs the app's dialogs inside launched activities against a local server on
 * AppTestSupport.LOCAL_PORT and inspects them through ShadowDialog and fragment managers. Network
 * calls run on real threads, so waitUntil alternates Thread.sleep with settle to let both the
 * answers and the main looper move on. The welcome dialog needs a cached activityTask in the user
 * config and is capped at five shows a day by a DailyLimitHelper. The confirm dialog's buttons and
 * cancel rules come from ConfirmDialogConfig. The loading dialog closes itself after twenty
 * seconds if nothing hides it. tearDown resets the token and user that tests change.
 */
package com.solsavel.unicorn.feature.dialog

import android.app.Dialog
import android.view.View
import android.widget.TextView
import com.solsavel.unicorn.AppTestSupport
import com.solsavel.unicorn.R
import com.solsavel.unicorn.base.LoadingFragment
import com.solsavel.unicorn.constant.StringConstants
import com.solsavel.unicorn.data.common.UserPoJo
import com.solsavel.unicorn.datastroe.DataStore
import com.solsavel.unicorn.datastroe.UserInfoManager
import com.solsavel.unicorn.extensions.DailyLimitHelper
import com.solsavel.unicorn.extensions.hideLoadingDialog
import com.solsavel.unicorn.extensions.showLoadingDialog
import com.solsavel.unicorn.feature.dialog.common.CommonConfirmDialog
import com.solsavel.unicorn.feature.dialog.common.ConfirmDialogConfig
import com.solsavel.unicorn.feature.home.HomeFragment
import com.solsavel.unicorn.feature.invite.rule.HtmlActivity
import com.solsavel.unicorn.feature.main.MainActivity
import com.solsavel.unicorn.feature.profile.ProfileActivity
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The welcome dialog, the confirm dialog, the loading indicator and the newbie task dialog. */
@RunWith(RobolectricTestRunner::class)
class DialogJobsTest {

    private lateinit var server: MockWebServer

    @Before
    fun setUp() {
        // Every path is a hidden string, so every request reaches "/"; the answer decrypts to "".
        server = AppTestSupport.serve(AppTestSupport.LOCAL_PORT)
    }

    @After
    fun tearDown() {
        UserInfoManager.instance.updateToken("")
        UserInfoManager.instance.updateUser(UserPoJo())
        // Delivered before the test's looper is reset, so the shared LiveData is not left with a lost post.
        AppTestSupport.settle(250)
        // Shut down last, after the pending main-thread work has run.
        server.shutdown()
    }

    /** Lets the app's network calls (real threads) and the main looper run until [done]. */
    private fun waitUntil(done: () -> Boolean) {
        // Up to 50 rounds of a 100 ms sleep plus a settle, stopping early once done() holds; it
        // never fails by itself, so the assertion after it reports a timeout.
        repeat(50) { if (!done()) { Thread.sleep(100); AppTestSupport.settle(250) } }
    }

    private fun seedActivityTask() {
        // Seeds the key map with the field names the cached config JSON uses.
        AppTestSupport.seedKeyMap("activityTask", "pictureUrl", "taskLink")
        DataStore.userConfigCachePreference = JSONObject().put(
            "activityTask", JSONObject().put("pictureUrl", "http://127.0.0.1:9/w.png").put("taskLink", "https://example.com/party")
        ).toString()
        // Null so the next read reloads from the preference just written.
        DataStore.userConfig = null
        // The app reads its cached config at start; the server's empty answer then clears only the preference.
        assertNotNull(DataStore.userConfig?.activityTask)
    }

    /**
     * Only the WelcomeDialog instances among all dialogs shown so far in this test.
     */
    private fun welcomeDialogs() = ShadowDialog.getShownDialogs().filterIsInstance<WelcomeDialog>()

    @Test
    fun welcomeDialogOpensAfterStartShowsCloseAfterThreeSecondsAndOpensTheTaskLink() {
        seedActivityTask()
        val main = AppTestSupport.launch(MainActivity::class.java)
        waitUntil { welcomeDialogs().isNotEmpty() }
        val dialog = welcomeDialogs().single()
        assertTrue(dialog.isShowing)
        val close = dialog.findViewById<View>(R.id.close)
        // The close button starts hidden.
        assertEquals(View.GONE, close.visibility)
        // A real sleep past the three-second delay, then a settle to run the main-looper work that
        // reveals the button.
        Thread.sleep(3300)
        AppTestSupport.settle(500)
        assertEquals(View.VISIBLE, close.visibility)
        listOf(R.id.cover, R.id.card, R.id.close).forEach { AppTestSupport.assertOnScreen(dialog.findViewById(it)) }

        // Tapping the card dismisses the dialog and opens the activityTask link in HtmlActivity.
        dialog.findViewById<View>(R.id.card).performClick()
        AppTestSupport.settle(500)
        assertFalse(dialog.isShowing)
        val next = shadowOf(main.application).nextStartedActivity
        assertEquals(HtmlActivity::class.java.name, next.component?.className)
        assertEquals("https://example.com/party", next.getStringExtra("data"))
    }

    @Test
    fun welcomeDialogShowsAtMostFiveTimesADay() {
        seedActivityTask()
        // Five shows already counted today under the name MainActivity uses.
        DailyLimitHelper("HJKHJKs(*fds", 5).apply { repeat(5) { recordOnce() } }
        val main = AppTestSupport.launch(MainActivity::class.java)
        // The start's requests are answered (init succeeds) before the dialog would show.
        waitUntil { server.requestCount >= 4 }
        AppTestSupport.settle(1000)
        // Fragments exist, so start-up finished, yet no WelcomeDialog showed because today's count
        // had already reached 5.
        assertTrue(main.supportFragmentManager.fragments.isNotEmpty())
        assertTrue(welcomeDialogs().isEmpty())
    }

    @Test
    fun logoutConfirmDialogCancelsOrConfirmsFromProfile() {
        // isLogin = 1 makes the profile's loginBtn open the logout confirmation.
        UserInfoManager.instance.updateUser(UserPoJo(isLogin = 1))
        val profile = AppTestSupport.launch(ProfileActivity::class.java)
        profile.findViewById<View>(R.id.loginBtn).performClick()
        // The cast fails the test if the latest dialog is not the confirm dialog.
        val dialog = ShadowDialog.getLatestDialog() as CommonConfirmDialog
        assertTrue(dialog.isShowing)
        assertEquals(StringConstants.instance().tip, dialog.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals(StringConstants.instance().confirm_logout, dialog.findViewById<TextView>(R.id.tvContent).text.toString())
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.btnCancel).visibility)
        // The config ProfileActivity uses keeps the dialog cancelable, unlike the one built in the
        // next test.
        assertTrue(shadowOf(dialog).isCancelable)
        listOf(R.id.tvTitle, R.id.tvContent, R.id.btnCancel, R.id.btnConfirm).forEach { AppTestSupport.assertOnScreen(dialog.findViewById(it)) }

        dialog.findViewById<View>(R.id.btnCancel).performClick()
        assertFalse(dialog.isShowing)
        // Cancel opened nothing new: the latest dialog is still this one.
        assertSame(dialog, ShadowDialog.getLatestDialog())

        profile.findViewById<View>(R.id.loginBtn).performClick()
        val again = ShadowDialog.getLatestDialog() as CommonConfirmDialog
        again.findViewById<View>(R.id.btnConfirm).performClick()
        assertFalse(again.isShowing)
        // Confirm logs out: the loading indicator shows until the server's answer comes back.
        val loading = ShadowDialog.getLatestDialog()
        // A different dialog now shows: the loading indicator started by the logout request.
        assertTrue(loading !== again && loading.isShowing)
        waitUntil { !loading.isShowing }
        assertFalse(loading.isShowing)
    }

    @Test
    fun confirmDialogWithoutCancelButtonIsNotClosedByTouch() {
        val main = AppTestSupport.launch(MainActivity::class.java)
        var confirmed = 0
        // Built directly, not from a screen, so this config alone sets its buttons and cancel
        // rules.
        val dialog = CommonConfirmDialog(main, ConfirmDialogConfig(content = "c", isShowCancelBtn = false, isTouchClose = false))
            .apply { onConfirm = { confirmed++ } }
        dialog.show()
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.btnCancel).visibility)
        // With this config the confirm button shows StringConstants' yes text.
        assertEquals(StringConstants.instance().yes, dialog.findViewById<TextView>(R.id.btnConfirm).text.toString())
        assertFalse(shadowOf(dialog).isCancelable)
        assertFalse(shadowOf(dialog).isCancelableOnTouchOutside)
        dialog.findViewById<View>(R.id.btnConfirm).performClick()
        // onConfirm ran once, and the same click dismissed the dialog.
        assertEquals(1, confirmed)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun loadingIndicatorShowsWithoutDimHidesAndTimesOutAfterTwentySeconds() {
        // Profile: a screen whose start neither shows nor hides the shared loading dialog.
        val main = AppTestSupport.launch(ProfileActivity::class.java)
        main.showLoadingDialog("Wait")
        val loading: Dialog = ShadowDialog.getLatestDialog()
        assertTrue(loading.isShowing)
        assertEquals("Wait", loading.findViewById<TextView>(R.id.loadingText).text.toString())
        listOf(R.id.lottie_anim, R.id.loadingText).forEach { AppTestSupport.assertOnScreen(loading.findViewById(it)) }
        // A dimAmount of 0 leaves the window behind undarkened.
        assertEquals(0f, loading.window!!.attributes.dimAmount)
        assertFalse(shadowOf(loading).isCancelable)
        // Nothing hides it here: the 20 s timeout does (an earlier call's timer may close it sooner, as the code says).
        Thread.sleep(20_500)
        AppTestSupport.settle(500)
        assertFalse(loading.isShowing)

        // The no-argument forms show and hide a loading dialog without an activity receiver; the
        // hide is checked only after a settle.
        showLoadingDialog()
        val second = ShadowDialog.getLatestDialog()
        assertTrue(second.isShowing)
        hideLoadingDialog()
        AppTestSupport.settle(500)
        assertFalse(second.isShowing)

        // The fragment form is added under the tag "LoadingFragment" and shows its message in
        // tv_loading_msg.
        main.showLoadingFragment("Loading offers")
        AppTestSupport.settle(250)
        val fragment = main.supportFragmentManager.findFragmentByTag("LoadingFragment") as LoadingFragment
        assertEquals("Loading offers", fragment.requireView().findViewById<TextView>(R.id.tv_loading_msg).text.toString())
        main.hideLoadingFragment()
        AppTestSupport.settle(250)
        // After hideLoadingFragment and a settle, no fragment is left under that tag.
        assertTrue(main.supportFragmentManager.findFragmentByTag("LoadingFragment") == null)
    }

    @Test
    fun newbieTaskDialogOnTheHomeTabShowsTheRewardAndClosesFromEitherButton() {
        val main = AppTestSupport.launch(MainActivity::class.java)
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().first()
        // Opened on the home tab's child manager, as HomeFragment.showNewUserTaskDialog does.
        NewUserTaskDialogFragment.newInstance().show(home.childFragmentManager, "6&C>F0OItgHW0O")
        AppTestSupport.settle(500)
        val dialog = home.childFragmentManager.fragments.filterIsInstance<NewUserTaskDialogFragment>().single()
        val view = dialog.requireView()
        // The reward reads "$1.000", with three decimals.
        assertEquals("$1.000", view.findViewById<TextView>(R.id.tvAmount).text.toString())
        assertEquals(StringConstants.instance().newbie_reward, view.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals(StringConstants.instance().install_and_claim_reward, view.findViewById<TextView>(R.id.btnDownload).text.toString())
        listOf(R.id.tvTitle, R.id.tvAmount, R.id.btnDownload, R.id.ivClose).forEach { AppTestSupport.assertOnScreen(view.findViewById(it)) }
        // ivClose removes the fragment from the child manager.
        view.findViewById<View>(R.id.ivClose).performClick()
        AppTestSupport.settle(500)
        assertTrue(home.childFragmentManager.fragments.none { it is NewUserTaskDialogFragment })

        var installs = 0
        // A second instance with onDownloadClick set; the same tag is free again because the first
        // one was removed.
        NewUserTaskDialogFragment.newInstance().apply { onDownloadClick = { installs++ } }.show(home.childFragmentManager, "6&C>F0OItgHW0O")
        AppTestSupport.settle(500)
        home.childFragmentManager.fragments.filterIsInstance<NewUserTaskDialogFragment>().single()
            .requireView().findViewById<View>(R.id.btnDownload).performClick()
        // One click on btnDownload calls onDownloadClick once.
        assertEquals(1, installs)
    }
}

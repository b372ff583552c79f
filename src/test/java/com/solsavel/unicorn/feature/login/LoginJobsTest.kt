/*
 * Drives LoginActivity under Robolectric against a MockWebServer on a fixed port that counts
 * requests and answers each with an empty MockResponse. setUp clears the token and the parsed
 * config, then seeds a config preference with a default area code, two picker codes and a policy
 * URL. The tests check button enabling, the send-code countdown driven through LoginViewModel, the
 * area picker, the agreement link, and where a successful login leads. Every activity is built
 * through open, which records its controller so that tearDown can end them all before the server
 * shuts down. until steps the main looper while also sleeping in real time, because answers arrive
 * on other threads.
 */
package com.solsavel.unicorn.feature.login

import android.content.Intent
import android.os.Looper
import android.view.inputmethod.EditorInfo
import android.widget.Button
import androidx.lifecycle.ViewModelProvider
import com.solsavel.unicorn.AppTestSupport
import com.solsavel.unicorn.R
import com.solsavel.unicorn.constant.StringConstants
import com.solsavel.unicorn.datastroe.DataStore
import com.solsavel.unicorn.datastroe.UserInfoManager
import com.solsavel.unicorn.feature.dialog.selected.BottomPickerDialog
import com.solsavel.unicorn.feature.main.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
import java.util.concurrent.atomic.AtomicInteger

/** Phone-and-code login, opened the way the app opens it (Profile login, signup link, plant task, withdraw as visitor). */
@RunWith(RobolectricTestRunner::class)
class LoginJobsTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * A new server for each test, always on the same PORT.
     */
    private lateinit var server: MockWebServer
    /**
     * Incremented on the server's thread and read on the test thread, hence atomic.
     */
    private val requests = AtomicInteger()

    @Before
    fun setUp() {
        // ServiceConstants read SP_DOMAIN once per test JVM (lazy), and each test class has its own JVM: one port.
        server = AppTestSupport.serve(PORT) {
            // Each call is counted, and the default response is a 200 with an empty body.
            requests.incrementAndGet()
            MockResponse()
        }
        UserInfoManager.instance.updateToken("")
        DataStore.config = null
        // Key-map entries for the three config fields seeded on the next line.
        AppTestSupport.seedKeyMap("areaCode", "areaCodes", "accountPolicy")
        // Area code "1" shows as "+1", the two codes feed the area picker, and the policy URL is
        // what the agreement link opens.
        DataStore.configCachePreference = JSONObject().put("areaCode", "1")
            .put("areaCodes", JSONArray(listOf("91", "62"))).put("accountPolicy", POLICY).toString()
        // Reset so getLatestDialog sees only the dialogs this test opens.
        ShadowDialog.reset()
    }

    @After
    fun tearDown() {
        // Ends every controller that open recorded, before the server goes away.
        AppTestSupport.end(controllers)
        server.shutdown()
    }

    @Test
    fun phoneLoginSendsTheCodeAndSubmitsAndFailedAnswersToast() {
        val login = open().get()
        val b = login.binding
        assertEquals("+1", b.area.text.toString())
        AppTestSupport.assertOnScreen(b.area, b.phone, b.code, b.sendCode, b.submit, b.userAgreement)
        // With an empty phone, both buttons start disabled.
        assertFalse(b.sendCode.isEnabled)
        assertFalse(b.submit.isEnabled)

        b.phone.setText("5551234")
        assertTrue(b.sendCode.isEnabled)
        b.sendCode.performClick()
        // The empty answer ends in a "service error" toast after exactly one request.
        assertTrue(until { AppTestSupport.shownToastText() == "service error" })
        assertEquals(1, requests.get())
        // no countdown after a failed send
        assertEquals(StringConstants.instance().get_otp, b.sendCode.text.toString())
        // After a failed send there is no countdown, and the button works again.
        assertTrue(b.sendCode.isEnabled)

        AppTestSupport.settle(2500) // the message goes away
        b.code.setText("123456")
        assertTrue(b.submit.isEnabled)
        b.submit.performClick()
        assertTrue(until { AppTestSupport.shownToastText() == "service error" })
        // Submit sent the second request; its failure keeps the activity open and starts nothing.
        assertEquals(2, requests.get())
        assertFalse(login.isFinishing)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun buttonsNeedAPhoneAndASixCharacterCodeAndDoneSubmitsOnlyWhatConfirmWould() {
        val b = open().get().binding
        b.code.setText("123456")
        assertFalse("no phone", b.submit.isEnabled)
        b.phone.setText("5")
        // A one-digit phone is enough. The code must have six characters: five leaves submit off.
        assertTrue(b.submit.isEnabled)
        b.code.setText("12345")
        assertFalse("short code", b.submit.isEnabled)
        b.code.setText("123456")
        b.phone.setText("")
        assertFalse(b.submit.isEnabled)
        // Send-code depends only on the phone, so clearing the phone disables it too.
        assertFalse(b.sendCode.isEnabled)

        // the keyboard's Done submits only what Confirm would
        b.phone.setText("5")
        b.code.setText("12")
        b.code.onEditorAction(EditorInfo.IME_ACTION_DONE)
        AppTestSupport.settle(1000)
        // A two-character code keeps Done from sending anything, so the count stays 0.
        assertEquals(0, requests.get())
        b.code.setText("123456")
        b.code.onEditorAction(EditorInfo.IME_ACTION_DONE)
        assertTrue(until { requests.get() == 1 && AppTestSupport.shownToastText() == "service error" })
    }

    @Test
    fun sendCodeCountdownRunsSixtySecondsThenRestoresTheButton() {
        val login = open().get()
        val b = login.binding
        b.phone.setText("5551234")
        // Fetched through the activity as its ViewModelStoreOwner, so this is the same view model
        // the screen observes.
        val viewModel = ViewModelProvider(login)[LoginViewModel::class.java]

        // Starts the countdown directly, without a send request.
        viewModel.startCountdown()
        idleFor(1_000)
        // After the first second of looper time the button reads "60s" and is disabled.
        assertEquals("60s", b.sendCode.text.toString())
        assertFalse(b.sendCode.isEnabled)
        idleFor(29_000)
        // Ignored at 30 s in. Had it restarted, the text at 59 s would be near "31s" instead of
        // matching the check below.
        viewModel.startCountdown() // ignored while counting
        idleFor(29_000)
        // 1 + 29 + 29 = 59 s have passed, so 1 or 2 s remain depending on when the ticks fall.
        assertTrue(b.sendCode.text.toString().matches(Regex("[12]s")))
        assertFalse(b.sendCode.isEnabled)
        // At 61 s the countdown is over and the button is restored.
        idleFor(2_000)
        assertEquals(StringConstants.instance().get_otp, b.sendCode.text.toString())
        assertTrue(b.sendCode.isEnabled)
    }

    @Test
    fun areaPickerSetsTheAreaAndTheAgreementOpensThePolicy() {
        val login = open().get()
        val b = login.binding
        b.areaRoot.performClick()
        AppTestSupport.settle(500)
        val picker = ShadowDialog.getLatestDialog() as BottomPickerDialog
        // Confirming without scrolling picks one of the two seeded codes.
        picker.findViewById<Button>(R.id.btnPickerConfirm)!!.performClick()
        assertTrue(b.area.text.toString() in setOf("+91", "+62")) // the picked one of config.areaCodes

        b.userAgreement.performClick()
        val html = shadowOf(app).nextStartedActivity
        assertEquals("com.solsavel.unicorn.feature.invite.rule.HtmlActivity", html.component?.className)
        // The agreement opens HtmlActivity with the config's accountPolicy as "data".
        assertEquals(POLICY, html.getStringExtra("data"))
        login.finish()

        // without a config there is nothing to pick and no policy to open
        DataStore.configCachePreference = ""
        DataStore.config = null
        ShadowDialog.reset()
        val bare = open().get().binding
        bare.areaRoot.performClick()
        bare.userAgreement.performClick()
        AppTestSupport.settle(500)
        assertNull(ShadowDialog.getLatestDialog())
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun loginSuccessOpensMainOrOnlyFinishesWhenCalledForAResult() {
        val login = open()
        succeed(login.get())
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
        assertTrue(login.get().isFinishing)
        // After success exactly one request goes out, the withdraw-accounts fetch.
        assertTrue("withdraw accounts are fetched", until { requests.get() == 1 })

        // With the CALL extra, success only finishes the activity and starts nothing.
        val called = open(Intent(app, LoginActivity::class.java).putExtra("data", LoginActivity.CALL))
        succeed(called.get())
        assertTrue(called.get().isFinishing)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    // ---------------------------------------------------------------- helpers

    private val controllers = mutableListOf<ActivityController<LoginActivity>>()

    /**
     * setup runs create, start and resume; the controller is recorded for tearDown, and the settle
     * lets startup work run.
     */
    private fun open(intent: Intent = Intent(app, LoginActivity::class.java)): ActivityController<LoginActivity> =
        Robolectric.buildActivity(LoginActivity::class.java, intent).setup().also { controllers += it; AppTestSupport.settle(500) }

    private fun succeed(login: LoginActivity) {
        val viewModel = ViewModelProvider(login)[LoginViewModel::class.java]
        // Emits a successful login from a background coroutine, standing in for a real answer.
        CoroutineScope(Dispatchers.IO).launch { viewModel.loginStatus.emit(true) }
        // Lets the activity's collector on the main looper react to the emitted value.
        AppTestSupport.settle(500)
    }

    /**
     * Moves the paused main looper's clock forward by millis and runs whatever falls due.
     */
    private fun idleFor(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** Steps the main looper until [cond] holds or 40 s of real time pass. */
    private fun until(cond: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 40_000
        while (System.currentTimeMillis() < end) {
            idleFor(100)
            if (cond()) return true
            // A real-time pause between looper steps gives the server and network threads time to
            // deliver.
            Thread.sleep(20)
        }
        // One last check once the 40 s have passed.
        return cond()
    }

    private companion object {
        /**
         * The same port AppStartTest pins the domain to, so the domain read first in a run points
         * here.
         */
        const val PORT = 18476
        /**
         * Handed to the agreement link through the seeded config and expected back as
         * HtmlActivity's "data".
         */
        const val POLICY = "https://policy.example/terms"
    }
}

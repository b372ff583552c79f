package com.solsavel.unicorn.extensions

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import com.solsavel.unicorn.AppTestSupport
import com.solsavel.unicorn.data.common.OfferPoJo
import com.solsavel.unicorn.feature.invite.rule.HtmlActivity
import com.solsavel.unicorn.feature.main.MainActivity
import com.solsavel.unicorn.feature.offer.detail.OfferDetailActivity
import com.solsavel.unicorn.feature.web.GameWebActivity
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

/** Offer routing: `OfferPoJo.gotoPage`/`clickButton` and `gotoKakaActivity`, run from the app's main screen. */
@RunWith(RobolectricTestRunner::class)
class OfferRoutingTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun openMain() {
        AppTestSupport.pointAt(server)
        AppTestSupport.launch(MainActivity::class.java)
        AppTestSupport.drainStarted()
    }

    private fun started(): Intent? = shadowOf(app).nextStartedActivity

    // Offers route by task type; one clicked before opens its detail page.
    @Test
    fun offersRouteByTaskTypeAndOpenTheirDetailOnceClickedBefore() {
        (null as OfferPoJo?).gotoPage()
        AppTestSupport.settle(200)
        assertEquals("error", AppTestSupport.centerToastText())

        // An offer with details goes through clickButton the first time, to its detail page once clicked before.
        val game = OfferPoJo(taskId = "G1", taskType = "3", isDetails = true, taskLink = "http://127.0.0.1/h5")
        val requests = server.requestCount
        game.gotoPage()
        started()!!.let {
            assertEquals(GameWebActivity::class.java.name, it.component?.className)
            assertEquals("G1", it.getParcelableExtra<OfferPoJo>("data")?.taskId)
        }
        game.gotoPage()
        assertEquals(OfferDetailActivity::class.java.name, started()?.component?.className)
        // Each click also completes the "click an offer" task (COMPLETE_TASK) on the server.
        AppTestSupport.settle(500)
        assertTrue(server.requestCount >= requests + 2)
        // The flag is per offer, and an offer without details is always routed by its type.
        OfferPoJo(taskId = "G2", taskType = "4", isDetails = true).gotoPage()
        assertEquals(GameWebActivity::class.java.name, started()?.component?.className)
        val plain = OfferPoJo(taskId = "G3", taskType = "4")
        plain.gotoPage(); plain.gotoPage()
        assertEquals(GameWebActivity::class.java.name, started()?.component?.className)
        assertEquals(GameWebActivity::class.java.name, started()?.component?.className)

        // "" and "5": the app by package when installed, else the link in Chrome (scheme added when missing).
        assertTrue(OfferPoJo(taskType = "", pkg = "com.not.installed", taskLink = "example.com/a").clickButton())
        started()!!.let {
            assertEquals(Intent.ACTION_VIEW, it.action)
            assertEquals("com.android.chrome", it.`package`)
            assertEquals("http://example.com/a", it.dataString)
        }
        val installed = ComponentName("com.example.game", "com.example.game.Main")
        shadowOf(app.packageManager).apply {
            addActivityIfNotPresent(installed)
            addIntentFilterForActivity(installed, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
        assertTrue(OfferPoJo(taskType = "", pkg = installed.packageName, taskLink = "example.com/a").clickButton())
        assertEquals(installed, started()?.component)
        assertTrue(OfferPoJo(taskType = "5", taskLink = "https://example.com/k").clickButton())
        assertEquals("https://example.com/k", started()?.dataString)
        // "6": the key page; any other type does nothing.
        assertTrue(OfferPoJo(taskType = "6", taskLink = "https://example.com/kaka").clickButton())
        assertEquals(HtmlActivity::class.java.name, started()?.component?.className)
        assertFalse(OfferPoJo(taskType = "9", taskLink = "https://example.com/x").clickButton())
        assertNull(started())
    }

    // A jump_type other than "0" opens the browser (Chrome first); none or "0" shows the link in HtmlActivity.
    @Test
    fun kakaLinksOpenTheBrowserOnlyForANonZeroJumpType() {
        "https://example.com/p?jump_type=1".gotoKakaActivity()
        started()!!.let {
            assertEquals(Intent.ACTION_VIEW, it.action)
            assertEquals("com.android.chrome", it.`package`)
        }
        "https://example.com/p?jump_type=0".gotoKakaActivity()
        started()!!.let {
            assertEquals(HtmlActivity::class.java.name, it.component?.className)
            assertEquals("https://example.com/p?jump_type=0", it.getStringExtra("data"))
        }
        "https://example.com/p".gotoKakaActivity()
        assertEquals(HtmlActivity::class.java.name, started()?.component?.className)
        (null as String?).gotoKakaActivity()
        assertNull(started())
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

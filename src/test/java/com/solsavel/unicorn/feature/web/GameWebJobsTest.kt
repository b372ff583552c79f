package com.solsavel.unicorn.feature.web

import android.content.Intent
import android.os.Looper
import android.view.View
import com.solsavel.unicorn.AppTestSupport
import com.solsavel.unicorn.constant.ParameterConstants
import com.solsavel.unicorn.data.common.OfferPoJo
import com.solsavel.unicorn.data.task.TaskPoJo
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class GameWebJobsTest {


    @Before
    fun setUp() {
        AppTestSupport.pointAt(server)
    }

    private fun waitForRequests(count: Int) {
        repeat(100) {
            if (server.requestCount >= count) return
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    // The H5 game as offer routing opens it (extras "data" and "listData"): loading overlay, the page, the JS ad bridge
    // (ignored for 3 s after resume) reporting the first unfinished step of action types 1 and 2, and type 3 on leaving.
    @Test
    fun gamePageLoadsItsLinkAndReportsStepsThroughTheJsBridge() {
        val offer = OfferPoJo(taskId = "T7", taskName = "Runner", taskType = "3", taskLink = server.url("/game").toString())
        val steps = arrayListOf(
            TaskPoJo(id = "a", taskId = "T7", actionType = 1, finishFlag = 1),
            TaskPoJo(id = "b", taskId = "T7", actionType = 1, finishFlag = 0),
            TaskPoJo(id = "c", taskId = "T7", actionType = 2, finishFlag = 0),
            TaskPoJo(id = "d", taskId = "T7", actionType = 3, finishFlag = 0),
        )
        val intent = Intent(RuntimeEnvironment.getApplication(), GameWebActivity::class.java)
            .putExtra("data", offer).putParcelableArrayListExtra("listData", steps)
        val controller = Robolectric.buildActivity(GameWebActivity::class.java, intent).setup()
        val activity = controller.get()
        val b = activity.binding!!
        assertEquals(View.VISIBLE, b.loadingRoot.visibility)
        assertEquals("Runner", b.appName.text.toString())
        shadowOf(b.webView).webChromeClient.onProgressChanged(b.webView, 40)
        assertEquals("40%", b.progressTextView.text.toString())
        AppTestSupport.assertOnScreen(b.iconImageView, b.appName, b.progressTextView)
        val web = shadowOf(b.webView)
        assertEquals(offer.taskLink, web.lastLoadedUrl)
        assertTrue(b.webView.settings.javaScriptEnabled)
        assertTrue(b.webView.settings.domStorageEnabled)

        val bridge = web.getJavascriptInterface(ParameterConstants.trendAd) as GameWebActivity.GameJsAdInterface
        val before = server.requestCount
        bridge.loadAd("ad1", 1)
        AppTestSupport.settle(500)
        assertEquals(before, server.requestCount)

        Thread.sleep(3100)
        AppTestSupport.settle(3500)
        bridge.loadAd("ad1", 1)
        waitForRequests(before + 2)
        assertEquals(before + 2, server.requestCount)

        // The page has loaded: the overlay goes with its icon, name and progress, and the game fills the window.
        web.webViewClient.onPageFinished(b.webView, offer.taskLink)
        assertTrue(!b.appName.isShown && !b.progressTextView.isShown && b.webView.isShown)
        assertEquals(800, b.webView.measuredHeight) // Robolectric's WebView keeps no frame: its measured size is its room

        controller.pause().stop().destroy()
        waitForRequests(before + 3)
        assertEquals(before + 3, server.requestCount)
    }

    // The party page opens its "data" URL (https:// added) with the loading animation on screen until the page loads.
    @Test
    fun partyPageShowsTheLoadingAnimationUntilItsPageLoads() {
        val page = AppTestSupport.launch(PartyWebView::class.java,
            Intent(RuntimeEnvironment.getApplication(), PartyWebView::class.java).putExtra("data", "example.com/party"))
        val b = page.binding!!
        assertEquals("https://example.com/party", shadowOf(b.webView).lastLoadedUrl)
        AppTestSupport.assertOnScreen(b.lottieAnim)
        shadowOf(b.webView).webViewClient.onPageFinished(b.webView, "https://example.com/party")
        assertTrue(!b.lottieAnim.isShown && b.webView.isShown && b.webView.measuredHeight == 800)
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

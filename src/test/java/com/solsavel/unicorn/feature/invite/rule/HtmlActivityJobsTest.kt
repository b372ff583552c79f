/*
 * Opens HtmlActivity with a URL in its "data" extra and checks what its WebView does. The checks
 * cover the URL loaded, the JS bridge registered as "unicorn", the title bar that screen=1 hides,
 * how the WebViewClient routes each scheme, and the bridge methods that start another page or
 * finish this one. The bridge methods are called by reflection. Each test launches its own
 * activity through open. It reads started intents from the application's shadow, clearing that
 * queue first so that only the steps under test count.
 */
package com.solsavel.unicorn.feature.invite.rule

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.View
import android.webkit.WebView
import com.solsavel.unicorn.AppTestSupport
import com.solsavel.unicorn.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The generic H5 page, its URL routing and its JS bridge ("unicorn", the app name in lower case). */
@RunWith(RobolectricTestRunner::class)
class HtmlActivityJobsTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun pageLoadsTheGivenUrlWithTheBridgeAndScreenOneHidesTheTitle() {
        // Loads the URL from the extra unchanged.
        val page = open("https://example.com/rule")
        val web = shadowOf(page.findViewById<WebView>(R.id.webView))
        assertEquals("https://example.com/rule", web.lastLoadedUrl)
        // The bridge is registered under "unicorn", so page scripts reach it by that name.
        assertNotNull(web.getJavascriptInterface("unicorn"))
        listOf(R.id.titleInclude, R.id.back).forEach { AppTestSupport.assertOnScreen(page.findViewById(it)) }
        // The room under the title bar (Robolectric's WebView keeps no frame, so its measured size is checked).
        assertEquals(800 - page.findViewById<View>(R.id.titleInclude).height, page.findViewById<View>(R.id.webView).measuredHeight)

        // A screen=1 query parameter opens the same page with its title bar hidden.
        val bare = open("https://example.com/rule?screen=1")
        assertFalse(bare.findViewById<View>(R.id.titleInclude).isShown)
    }

    @Test
    fun urlRoutingFollowsTheScheme() {
        val page = open("https://example.com/rule")
        val view = page.findViewById<WebView>(R.id.webView)
        val client = shadowOf(view).webViewClient
        val started = shadowOf(app)
        // Intents started while the page opened are dropped, so each check below sees only what
        // its own URL started.
        started.clearNextStartedActivities()

        // A mailto link is handed to another app: the client returns true and starts an intent
        // carrying that URI.
        assertTrue(client.shouldOverrideUrlLoading(view, "mailto:help@example.com"))
        assertEquals(Uri.parse("mailto:help@example.com"), started.nextStartedActivity.data)

        // An https link is loaded in the same WebView and starts nothing.
        assertTrue(client.shouldOverrideUrlLoading(view, "https://example.com/next"))
        assertEquals("https://example.com/next", shadowOf(view).lastLoadedUrl)
        assertNull(started.nextStartedActivity)

        // The app's own scheme with host "open" decodes its url parameter and starts a new
        // HtmlActivity with it as "data".
        assertTrue(client.shouldOverrideUrlLoading(view, "unicorn://open?url=https%3A%2F%2Fexample.com%2Fx"))
        val inner = started.nextStartedActivity
        assertEquals(HtmlActivity::class.java.name, inner.component?.className)
        assertEquals("https://example.com/x", inner.getStringExtra("data"))
        // Any other host of the app scheme is not handled, so the client returns false.
        assertFalse(client.shouldOverrideUrlLoading(view, "unicorn://other"))

        // Another scheme goes to whatever app handles it, and stays in the page when none does.
        assertFalse(client.shouldOverrideUrlLoading(view, "tg://resolve?domain=unicorn"))
        // Nothing resolves the tg link yet, so nothing is started and the page keeps it.
        assertNull(started.nextStartedActivity)
        // Registers a resolver for exactly this VIEW intent, so the same URL now finds an app.
        shadowOf(app.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_VIEW, Uri.parse("tg://resolve?domain=unicorn")),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "org.telegram"; name = "Main" } }
        )
        assertTrue(client.shouldOverrideUrlLoading(view, "tg://resolve?domain=unicorn"))
        val tg = started.nextStartedActivity
        assertEquals(Uri.parse("tg://resolve?domain=unicorn"), tg.data)
        // The handed-off intent carries FLAG_ACTIVITY_NEW_TASK.
        assertTrue(tg.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)

        assertFalse(page.isFinishing)
        // The close host finishes this activity and still returns true.
        assertTrue(client.shouldOverrideUrlLoading(view, "unicorn://close"))
        assertTrue(page.isFinishing)
    }

    @Test
    fun bridgeOpensAnotherPageAndClosesThisOne() {
        val page = open("https://example.com/rule")
        val bridge = shadowOf(page.findViewById<WebView>(R.id.webView)).getJavascriptInterface("unicorn")
        fun call(name: String, vararg args: Any?) = bridge.javaClass.declaredMethods.first { it.name == name }
            .apply { isAccessible = true }.invoke(bridge, *args)
        // Clears the queue so the intent checked below comes only from the bridge call.
        shadowOf(app).clearNextStartedActivities()

        // The first declared method with this name is invoked directly. The settle lets anything
        // the call posts to the main looper run.
        call("openWebview", "https://example.com/y")
        AppTestSupport.settle(250)
        val next = shadowOf(app).nextStartedActivity
        assertEquals(HtmlActivity::class.java.name, next.component?.className)
        assertEquals("https://example.com/y", next.getStringExtra("data"))

        call("close")
        AppTestSupport.settle(250)
        assertTrue(page.isFinishing)
    }

    /** Opens the page with the intent `String.gotoHtml()` sends. */
    private fun open(url: String): HtmlActivity =
        AppTestSupport.launch(HtmlActivity::class.java, Intent(app, HtmlActivity::class.java).putExtra("data", url))
}

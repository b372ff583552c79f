/*
 * Checks the help page that the withdraw screen opens from its coins area. The page loads the
 * bundled FAQ, tagged with the device language, when no FAQ URL is configured. Its title bar
 * background goes from partly to fully opaque as the web view scrolls.
 */
package com.solsavel.unicorn.feature.web

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.webkit.WebView
import com.solsavel.unicorn.AppTestSupport
import com.solsavel.unicorn.R
import com.solsavel.unicorn.datastroe.DataStore
import com.solsavel.unicorn.feature.withdraw.WithdrawActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Locale

/** The help page the withdraw screen opens, with its title fading in on scroll. */
@RunWith(RobolectricTestRunner::class)
class HelpWebViewJobsTest {

    @Test
    fun withdrawHelpOpensTheBundledFaqAndTheTitleFadesInOnScroll() {
        val app = RuntimeEnvironment.getApplication()
        // With a null config there is no faqUrl, so the asset path is expected.
        DataStore.config = null // no faqUrl configured: the bundled page is used
        val withdraw = AppTestSupport.launch(WithdrawActivity::class.java)
        // Clears starts queued while launching, so the next intent read is the one from the click.
        shadowOf(app).clearNextStartedActivities()
        AppTestSupport.assertOnScreen(withdraw.findViewById(R.id.myCoinsLayout))
        withdraw.findViewById<View>(R.id.myCoinsLayout).performClick()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(HelpWebViewActivity::class.java.name, intent.component?.className)

        // Launched with the captured intent, so the help page gets exactly the extras the withdraw
        // screen sent.
        val help = AppTestSupport.launch(HelpWebViewActivity::class.java, intent)
        val web = help.findViewById<WebView>(R.id.webView)
        // The query is the language of the JVM default locale, for example "?en".
        assertEquals("file:///android_asset/faq/faq.html?${Locale.getDefault().language}", shadowOf(web).lastLoadedUrl)

        val title = help.findViewById<View>(R.id.titleInclude)
        AppTestSupport.assertOnScreen(help.findViewById(R.id.back))
        // Robolectric's window is 800 px tall, and the web view gets what the title leaves.
        assertEquals(800 - title.height, web.measuredHeight) // the room under the title (Robolectric's WebView keeps no frame)
        web.scrollTo(0, 100)
        // At 100 px of scroll the title is about half opaque (alpha 127 of 255); by 400 px it is
        // fully opaque.
        assertEquals(127, Color.alpha((title.background as ColorDrawable).color))
        web.scrollTo(0, 400)
        assertEquals(255, Color.alpha((title.background as ColorDrawable).color))
    }
}

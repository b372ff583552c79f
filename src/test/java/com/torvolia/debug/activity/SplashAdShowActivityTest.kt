/*
 * Loads and shows a DebugSplashAd from a plain host, then builds SplashAdShowActivity from the
 * intent that show started. It checks that the screen finished, that its last toast is the
 * expected text, and that the load-succeeded resource string, onAdShow and onAdDismiss reached
 * onMessage in that order. onMessage is the only listener method overridden, so the log holds just
 * those forwarded messages.
 */
package com.torvolia.debug.activity

import android.app.Activity
import android.os.Looper
import com.torvolia.debug.R
import com.torvolia.debug.bean.DebugAdListener
import com.torvolia.debug.bean.DebugSplashAd
import com.torvolia.debug.bean.LoadAdBean
import com.torvolia.debug.util.getResString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The splash screen the splash wrapper starts loads its ad, shows it and finishes once it closes. */
@RunWith(RobolectricTestRunner::class)
class SplashAdShowActivityTest {

    @Test
    fun splashScreenShowsItsAdAndFinishesAfterItCloses() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val log = mutableListOf<String>()
        val wrapper = DebugSplashAd(LoadAdBean(host, "splash-1"))
        wrapper.setAdListener(object : DebugAdListener {
            override fun onMessage(message: String) { log += message }
        })
        wrapper.loadAd()
        // Idling runs the queued load callbacks before show is called.
        idle()
        wrapper.show(host)

        // The screen is built from the intent that show started on the host.
        val screen = Robolectric.buildActivity(SplashAdShowActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        idle()
        assertTrue(screen.get().isFinishing)
        assertEquals("start your MainActivity.", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf(getResString(R.string.torvolia_debug_debugger_load_ad_succeed), "onAdShow", "onAdDismiss"), log)
        // Releases the wrapper at the end of the test.
        wrapper.release()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}

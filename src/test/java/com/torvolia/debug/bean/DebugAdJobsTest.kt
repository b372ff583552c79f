/*
 * Runs under Robolectric and checks three things: the exact event sequence each Debug*Ad wrapper
 * reports, the single message each reports when it cannot show, and the AdFormat and PlcType
 * mapping helpers. record attaches a listener that turns every callback into a string in a list.
 * loadAndShow then calls loadAd and show, draining the main looper after each call so that posted
 * callbacks have run before the list is compared. The host Activity and its container are built
 * lazily and shared by the wrappers within one test.
 */
package com.torvolia.debug.bean

import android.app.Activity
import android.os.Looper
import android.widget.FrameLayout
import com.torvolia.core.api.AdError
import com.torvolia.core.api.TUAdInfo
import com.torvolia.debug.R
import com.torvolia.debug.activity.SplashAdShowActivity
import com.torvolia.debug.util.getResString
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The Debug*Ad wrappers report each SDK event to their listener; the format helpers. */
@RunWith(RobolectricTestRunner::class)
class DebugAdJobsTest {

    /**
     * setup drives the Activity through create, start and resume to visible, so its content view
     * is attached to a window; shadowOf(host) later reads the intents it started.
     */
    private val host by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }
    /**
     * Becomes the host's content view when first read, so views added to it later are attached to
     * the host's window.
     */
    private val container by lazy { FrameLayout(host).also { host.setContentView(it) } }

    @Test
    fun eachWrapperReportsLoadThenItsShowEventsInOrder() {
        // Each expected list is the whole recorded sequence, so an extra, missing or reordered
        // callback fails the assertion.
        assertEquals(listOf("loaded", "shown", "closed"), loadAndShow(DebugBannerAd(LoadAdBean(host, "b", adContainer = container))))
        assertEquals(listOf("loaded", "shown", "closed"), loadAndShow(DebugInterstitialAd(LoadAdBean(host, "i"))))
        // The native wrapper is expected to end with a message carrying the close-button text from
        // resources, not with a closed callback.
        assertEquals(listOf("loaded", "shown", "message:${getResString(R.string.torvolia_debug_ad_close_btn_click)}"),
            loadAndShow(DebugNativeAd(LoadAdBean(host, "n", adContainer = container))))
        // Reward video expects video start before shown, and the reward reported as a message
        // between video end and closed.
        assertEquals(listOf("loaded", "video start", "shown", "video end", "message:${getResString(R.string.torvolia_debug_ad_rewarded)}", "closed"),
            loadAndShow(DebugRewardVideoAd(LoadAdBean(host, "r"))))
        // Splash records only loaded; its show is instead expected to start SplashAdShowActivity,
        // with the placement id passed as the placementId extra.
        val splash = DebugSplashAd(LoadAdBean(host, "s"))
        assertEquals(listOf("loaded"), loadAndShow(splash))
        val started = shadowOf(host).nextStartedActivity
        assertEquals(SplashAdShowActivity::class.java.name, started.component?.className)
        assertEquals("s", started.getStringExtra("placementId"))
    }

    @Test
    fun showBeforeLoadOrWithoutAnActivityOnlyReportsAMessage() {
        val notReady = "message:${getResString(R.string.torvolia_debug_ad_not_ready)}"
        val notActivity = "message:${getResString(R.string.torvolia_debug_context_not_activity)}"
        val app = RuntimeEnvironment.getApplication()
        // These wrappers were never loaded, so show must report only the not-ready message; the
        // class name labels a failing assertion.
        listOf(DebugBannerAd(LoadAdBean(host, "b", adContainer = container)), DebugInterstitialAd(LoadAdBean(host, "i")),
            DebugNativeAd(LoadAdBean(host, "n")), DebugRewardVideoAd(LoadAdBean(host, "r")), DebugSplashAd(LoadAdBean(host, "s"))
        ).forEach { ad ->
            val events = record(ad)
            ad.show(host)
            idle()
            assertEquals(ad.javaClass.simpleName, listOf(notReady), events)
        }
        // These are built on the Application context: the load still succeeds, but show with a
        // non-Activity context must report only the not-activity message.
        listOf(DebugInterstitialAd(LoadAdBean(app, "i")), DebugRewardVideoAd(LoadAdBean(app, "r")), DebugSplashAd(LoadAdBean(app, "s")))
            .forEach { ad ->
                val events = record(ad)
                ad.loadAd()
                idle()
                ad.show(app)
                idle()
                assertEquals(ad.javaClass.simpleName, listOf("loaded", notActivity), events)
            }
        // Nothing was started from the Application context, so the splash wrapper did not launch
        // SplashAdShowActivity without an Activity.
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }

    @Test
    fun formatHelpersMapCodesLabelsAndPlacementTypes() {
        // Integer codes map in this order: 0 native, 1 reward video, 2 banner, 3 interstitial, 4
        // splash, 5 media video.
        assertEquals(listOf(AdFormat.NATIVE, AdFormat.REWARD_VIDEO, AdFormat.BANNER, AdFormat.INTERSTITIAL, AdFormat.SPLASH, AdFormat.MEDIA_VIDEO),
            (0..5).map { it.toAdFormat() })
        assertEquals(AdFormat.BANNER, getResString(R.string.torvolia_debug_sdk_format_banner).toAdFormat())
        // A string that matches no format label falls back to MEDIA_VIDEO.
        assertEquals(AdFormat.MEDIA_VIDEO, "anything else".toAdFormat())
        assertEquals(getResString(R.string.torvolia_debug_network_splash), AdFormat.SPLASH.toNetworkName())
        assertEquals(getResString(R.string.torvolia_debug_network_media_info), AdFormat.MEDIA_VIDEO.toNetworkName())
        // Codes 0 and 2 both give SHARE, and 1 gives NORMAL.
        assertEquals(listOf(PlcType.SHARE, PlcType.NORMAL, PlcType.SHARE), listOf(0, 1, 2).map { it.toPlcType() })
    }

    /**
     * The list returned is the one the listener fills. Idling after loadAd lets the posted load
     * callback run before show is called.
     */
    private fun loadAndShow(ad: BaseAdOperate): List<String> {
        val events = record(ad)
        ad.loadAd()
        idle()
        ad.show(host)
        idle()
        return events
    }

    /**
     * Appends one label per callback. Messages keep their text after a "message:" prefix, so tests
     * can compare them with resource strings.
     */
    private fun record(ad: BaseAdOperate) = mutableListOf<String>().also { events ->
        ad.setAdListener(object : DebugAdListener {
            override fun onAdLoaded() { events += "loaded" }
            override fun onAdLoadFailed(adError: AdError?) { events += "load failed" }
            override fun onAdShow(adInfo: TUAdInfo?) { events += "shown" }
            override fun onAdShowFailed(adError: AdError?) { events += "show failed" }
            override fun onAdClicked(adInfo: TUAdInfo?) { events += "clicked" }
            override fun onAdClosed(adInfo: TUAdInfo?) { events += "closed" }
            override fun onVideoStart() { events += "video start" }
            override fun onVideoEnd() { events += "video end" }
            override fun onMessage(message: String) { events += "message:$message" }
        })
    }

    /**
     * Runs the tasks queued on the main looper, where the ad callbacks are posted; without this,
     * the lists could still be empty at the assertions.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}

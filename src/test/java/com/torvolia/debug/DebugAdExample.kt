/*
 * Runs every Debug*Ad wrapper in turn on one Robolectric host activity: each gets a printing
 * listener, loads and is shown, and the main looper is idled after each step so queued callbacks
 * print before the next format starts. The banner and native wrappers share one FrameLayout that
 * is the host's content view. Nothing is asserted; the splash wrapper's show starts an activity,
 * whose intent is taken from the host's shadow to build SplashAdShowActivity, and the output
 * reports whether that screen is finishing.
 */
package com.torvolia.debug

import android.app.Activity
import android.os.Looper
import android.widget.FrameLayout
import com.torvolia.core.api.AdError
import com.torvolia.core.api.TUAdInfo
import com.torvolia.core.api.TUNetworkConfirmInfo
import com.torvolia.debug.activity.SplashAdShowActivity
import com.torvolia.debug.bean.BaseAdOperate
import com.torvolia.debug.bean.DebugAdListener
import com.torvolia.debug.bean.DebugBannerAd
import com.torvolia.debug.bean.DebugInterstitialAd
import com.torvolia.debug.bean.DebugNativeAd
import com.torvolia.debug.bean.DebugRewardVideoAd
import com.torvolia.debug.bean.DebugSplashAd
import com.torvolia.debug.bean.LoadAdBean
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Example host of the com.torvolia.debug library, not a test (no "Test" suffix, so the normal run skips it):
 *   mvn -B test -Dtest=DebugAdExample -Dsurefire.failIfNoSpecifiedTests=false
 * It creates each Debug*Ad wrapper with a listener that prints every event, loads and shows each format
 * (against the stand-in SDK in stubs/), then starts the splash screen the splash wrapper asks for.
 */
@RunWith(RobolectricTestRunner::class)
class DebugAdExample {

    @Test
    fun run() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val container = FrameLayout(host).also { host.setContentView(it) }
        // A list of pairs keeps a fixed order, so the splash wrapper runs last.
        val ads = listOf<Pair<String, BaseAdOperate>>(
            "banner" to DebugBannerAd(LoadAdBean(host, "banner-placement", adContainer = container)),
            "interstitial" to DebugInterstitialAd(LoadAdBean(host, "interstitial-placement")),
            "native" to DebugNativeAd(LoadAdBean(host, "native-placement", adContainer = container)),
            "rewarded video" to DebugRewardVideoAd(LoadAdBean(host, "reward-placement")),
            "splash" to DebugSplashAd(LoadAdBean(host, "splash-placement")),
        )
        for ((format, ad) in ads) {
            ad.setAdListener(PrintingListener(format))
            ad.loadAd()
            // Idling between load and show lets the load callbacks run first.
            idle()
            ad.show(host)
            idle()
        }
        // Takes an intent the host started from its shadow; the component name and placementId
        // extra are printed.
        val splashIntent = shadowOf(host).nextStartedActivity
        println("splash: started ${splashIntent.component?.shortClassName} placementId=${splashIntent.getStringExtra("placementId")}")
        val splash = Robolectric.buildActivity(SplashAdShowActivity::class.java, splashIntent).setup().get()
        idle()
        // Prints whether the splash screen has already finished after its queued work ran.
        println("splash: screen finishing=${splash.isFinishing}")
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Prefixes each line with the format name so the interleaved output of the five wrappers can
     * be told apart.
     */
    private class PrintingListener(private val format: String) : DebugAdListener {
        private fun print(event: String) = println("$format: $event")
        override fun onAdLoaded() = print("loaded")
        override fun onAdLoadFailed(adError: AdError?) = print("load failed $adError")
        override fun onAdShow(adInfo: TUAdInfo?) = print("shown $adInfo")
        override fun onAdShowFailed(adError: AdError?) = print("show failed $adError")
        override fun onAdClicked(adInfo: TUAdInfo?) = print("clicked")
        override fun onAdClosed(adInfo: TUAdInfo?) = print("closed")
        override fun onVideoStart() = print("video start")
        override fun onVideoEnd() = print("video end")
        override fun onVideoProgress() = print("video progress")
        override fun onVideoError(adError: AdError?) = print("video error $adError")
        // Prints only the success flag, not the ad info.
        override fun onDeeplinkCallback(adInfo: TUAdInfo?, isSuccess: Boolean) = print("deeplink success=$isSuccess")
        override fun onDownloadConfirm(adInfo: TUAdInfo?, networkConfirmInfo: TUNetworkConfirmInfo?) = print("download confirm")
        override fun onMessage(message: String) = print("message \"$message\"")
    }
}

/*
 * Tests how the Midas wrappers choose between MAX adapters (APL*), house ads (RewardedAdManager,
 * BannerAdLoader) and fallback wrappers, a choice AdManager2 makes from per-format strategy,
 * enable flags and a custom-ad ratio written by static setters on MidasRewardedVideo,
 * MidasInterstitialAd and MidasBannerAd. A MAX load failure is imitated by calling onAdLoadFailed
 * on the listener an adapter keeps in mListener, and the fallback then loads the house ad that
 * serveHouseAd put into SharedInstance. Events records each callback as a string, which the tests
 * compare with expected lists or poll for. tearDown clears the maps and the config, because the
 * setters write into the shared AdManager2.
 */
package com.solsavel.unicorn.sdk.chc.sdk

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.sdk.AppLovinSdkConfiguration
import com.peldenix.ads.AdConfig
import com.peldenix.ads.AdItem
import com.peldenix.ads.AdManager2
import com.peldenix.ads.AdSdkManager
import com.peldenix.ads.AdSlotInfo
import com.peldenix.ads.BannerAdHolder
import com.peldenix.ads.BannerAdLoader
import com.peldenix.ads.BannerAdView
import com.peldenix.ads.EmptyMaxAd
import com.peldenix.ads.HouseAdsJobsTest.Events
import com.peldenix.ads.ImageLoader
import com.peldenix.ads.InterstitialAdManager
import com.peldenix.ads.InterstitialAdWrapper
import com.peldenix.ads.LoadStrategy
import com.peldenix.ads.RewardedAdManager
import com.peldenix.ads.RewardedAdWrapper
import com.peldenix.ads.SharedInstance
import com.solsavel.unicorn.AppTestSupport
import com.solsavel.unicorn.feature.profile.ProfileActivity
import com.solsavel.unicorn.sdk.chc.adapter.sdk.interstitial.APLInterstitialAd
import com.solsavel.unicorn.sdk.chc.adapter.sdk.rewarded.APLRewardedVideoAd
import com.solsavel.unicorn.sdk.chc.sdk.listener.OnMidasAdListener
import com.solsavel.unicorn.sdk.chc.sdk.listener.OnMidasInitializationListener
import com.solsavel.unicorn.sdk.chc.sdk.listener.OnMidasRewardedVideoAdListener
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
import org.robolectric.shadows.ShadowDialog

/** The Midas mediation layer (init, strategy choice between AppLovin MAX and house ads, fallback). */
@RunWith(RobolectricTestRunner::class)
class MidasMediationTest {

    /**
     * The singleton the Midas static setters write to, so the tests can read and clear those
     * settings here.
     */
    private val strategies = AdManager2.getInstance()

    @Before
    fun setUp() {
        AppTestSupport.offlineAdSdk()
    }

    @After
    fun tearDown() {
        AdSdkManager.getInstance().store.initStarted = false
        // Clearing all four maps means the next test sees none of this test's strategy, flag or
        // ratio settings.
        strategies.strategyMap.clear(); strategies.topOnAdEnabledMap.clear()
        strategies.customAdEnabledMap.clear(); strategies.customAdRatioMap.clear()
        SharedInstance.instance.setAdConfig(null)
    }

    /**
     * Puts a single house ad into the shared config; image defaults to empty and is set only where
     * a test needs the ad to display one.
     */
    private fun serveHouseAd(image: String = "") = SharedInstance.instance.setAdConfig(AdConfig().apply {
        items.add(AdItem().apply {
            id = "house-1"; title = "Unicorn Farm"; clickUrl = "https://example.com/farm"; imageUrl = image
            slots.add(AdSlotInfo().apply { label = "http://127.0.0.1:9/ad.mp4" })
        })
    })

    /**
     * Reads a private field of the owner's own class by reflection; inherited fields are not found
     * this way.
     */
    private fun field(owner: Any, name: String): Any? =
        owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(owner)

    /** MAX answers a load with a failure, through the listener our adapter gave it. */
    private fun maxFailsToLoad(adapter: Any) =
        (field(adapter, "mListener") as OnMidasAdListener).onAdLoadFailed(204, "No fill")

    /**
     * Up to 40 rounds of sleep and looper run, returning as soon as any recorded event starts with
     * what; it does not fail on timeout.
     */
    private fun waitFor(events: Events, what: String) {
        repeat(40) { if (events.all.any { it.startsWith(what) }) return; Thread.sleep(100); AppTestSupport.settle(250) }
    }

    @Test
    fun midasInitStartsAppLovinAndReportsItsOfflineResult() {
        val app = RuntimeEnvironment.getApplication()
        // The app's own hidden ids read as "" and are refused before anything starts.
        assertEquals(
            "AppId cannot be null or empty",
            runCatching { MidasAd.init(app, "", "", false, null) }.exceptionOrNull()?.message
        )
        assertFalse(MidasAd.isInitialized())

        val results = mutableListOf<String>()
        // Records only the success and failure callbacks; the SDK configuration callback is
        // ignored.
        val listener = object : OnMidasInitializationListener {
            override fun onSuccess() { results += "success" }
            override fun onSdkSuccess(configuration: AppLovinSdkConfiguration?) {}
            override fun onFailed(e: Exception?) { results += "failed: ${e?.message}" }
        }
        MidasAd.init(app, "unicorn-app", "unicorn-key", false, listener)
        // A call while the first runs waits for that run instead of starting another over its config.
        MidasAd.init(app, "other-app", "other-key", false, listener)
        // Waits until both calls have reported, or until the 40 rounds run out.
        repeat(40) { if (results.size < 2) { Thread.sleep(100); AppTestSupport.settle(250) } }
        // Offline the config fetch and the id upload fail (their hidden addresses are ""); device info succeeds.
        val failed = "failed: Some initialization tasks failed: Config retrieval failed; Init report failed; "
        // Both calls report the same failure text, consistent with the second call joining the
        // first run.
        assertEquals(listOf(failed, failed), results)
        // Initialized even though tasks failed, and the ids are the first call's; the second
        // call's ids were not applied.
        assertTrue(MidasAd.isInitialized())
        assertEquals("unicorn-app", MidasAd.getAppId())
        assertEquals("unicorn-key", MidasAd.getAppKey())

        // Once finished, a later init reports that run's result at once.
        MidasAd.init(app, "unicorn-app", "unicorn-key", false, listener)
        AppTestSupport.settle(250)
        assertEquals(listOf(failed, failed, failed), results)
    }

    @Test
    fun strategyPicksMaxAdaptersHouseAdsOrAFallbackWrapper() {
        val activity = AppTestSupport.launch(ProfileActivity::class.java)
        // Builds a wrapper for an ad type (below, 1 is banner, 2 rewarded and 3 interstitial) on a
        // slot named after that type, and returns its class, or null when nothing can be built.
        fun pick(type: Int) = strategies.createWrapper(type, activity, "slot_$type", Events())?.javaClass

        // With both sources enabled the fallback wrapper is chosen; turning either source off
        // leaves only the other one.
        assertEquals(RewardedAdWrapper::class.java, pick(2))
        assertEquals(InterstitialAdWrapper::class.java, pick(3))
        MidasRewardedVideo.setTopOnAdEnabled(false)
        assertEquals(RewardedAdManager::class.java, pick(2))
        MidasRewardedVideo.setTopOnAdEnabled(true)
        MidasRewardedVideo.setCustomAdEnabled(false)
        assertEquals(APLRewardedVideoAd::class.java, pick(2))
        MidasRewardedVideo.setCustomAdEnabled(true)

        // A fixed strategy picks one source per format; with both sources disabled the
        // interstitial gets no wrapper at all.
        MidasRewardedVideo.setAdStrategy(LoadStrategy.CUSTOM_ONLY)
        MidasInterstitialAd.setAdStrategy(LoadStrategy.TOPON_ONLY)
        MidasBannerAd.setAdStrategy(LoadStrategy.CUSTOM_ONLY)
        assertEquals(RewardedAdManager::class.java, pick(2))
        assertEquals(APLInterstitialAd::class.java, pick(3))
        assertEquals(BannerAdLoader::class.java, pick(1))
        MidasInterstitialAd.setCustomAdEnabled(false)
        MidasInterstitialAd.setTopOnAdEnabled(false)
        assertNull(pick(3))

        // Under AUTO the custom ratio decides: 1 and 1.5 both give the house ad, and 0 gives the
        // MAX adapter.
        MidasRewardedVideo.setAdStrategy(LoadStrategy.AUTO)
        MidasRewardedVideo.setCustomAdRatio(1f)
        assertEquals(RewardedAdManager::class.java, pick(2))
        MidasRewardedVideo.setCustomAdRatio(1.5f)
        assertEquals(RewardedAdManager::class.java, pick(2))
        MidasRewardedVideo.setCustomAdRatio(0f)
        assertEquals(APLRewardedVideoAd::class.java, pick(2))

        // Type 4 has no wrapper.
        assertNull(pick(4))
        // The app's own placement ids are hidden (""), so nothing can be built for them.
        assertNull(strategies.createWrapper(2, activity, "", Events()))
    }

    @Test
    fun underConfigAFailedMaxLoadFallsBackToAHouseAdThatShows() {
        val activity = AppTestSupport.launch(ProfileActivity::class.java)
        // Loads are refused unless init is marked as started.
        AdSdkManager.getInstance().store.markInitStarted()
        val image = "https://cdn.example.com/house.png"
        // The bitmap is cached under the image URL's hashCode as a string, so the house ad can
        // display without fetching the image.
        ImageLoader.getInstance().memoryCache[image.hashCode().toString()] =
            android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)
        serveHouseAd(image)

        val events = Events()
        val rewarded = MidasRewardedVideo(activity, "reward_slot").apply { setAdListener(events) }
        rewarded.loadAd()
        // Under the default settings the first attempt goes to MAX, which is reported as TopOn.
        assertEquals("TopOn", rewarded.currentAdType)
        maxFailsToLoad((field(rewarded, "mCurrentAd") as RewardedAdWrapper).ad)
        waitFor(events, "loaded")
        // Only loaded reaches the app; the fallback absorbed the MAX failure.
        assertEquals(listOf("loaded"), events.all)
        assertTrue(rewarded.isReady)
        rewarded.showAd(activity)
        assertEquals(listOf("loaded", "shown"), events.all)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        ((field(rewarded, "mCurrentAd") as RewardedAdWrapper).currentAd as RewardedAdManager).dialog.countdownFinished = true
        ShadowDialog.getLatestDialog().dismiss()

        val interEvents = Events()
        val interstitial = MidasInterstitialAd(activity, "inter_slot").apply { setAdListener(interEvents) }
        interstitial.loadAd()
        // Same pattern for the interstitial: the wrapper's inner ad is the MAX adapter that is
        // made to fail.
        maxFailsToLoad((field(interstitial, "mCurrentAd") as InterstitialAdWrapper).ad)
        waitFor(interEvents, "loaded")
        assertTrue(interstitial.isReady)
        interstitial.showAd(activity)
        assertEquals(listOf("loaded", "shown"), interEvents.all)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)

        val bannerEvents = Events()
        val banner = MidasBannerAd(activity, "banner_slot").apply { setAdListener(bannerEvents) }
        banner.loadAd()
        // The banner holder keeps its MAX ad in sourceAd.
        maxFailsToLoad((field(banner, "mCurrentAd") as BannerAdHolder).sourceAd)
        waitFor(bannerEvents, "loaded")
        assertTrue(banner.isReady)
        // After the fallback, the banner view is the house BannerAdView.
        assertTrue(banner.bannerView is BannerAdView)
    }

    @Test
    fun maxRewardedEventsHandTheAppTheAdItself() {
        val activity = AppTestSupport.launch(ProfileActivity::class.java)
        val seen = mutableListOf<MaxAd?>()
        // Events answers every callback not overridden here, and the three overrides record the
        // MaxAd they receive.
        val adapter = APLRewardedVideoAd(activity, "reward_slot").apply {
            setAdListener(object : OnMidasRewardedVideoAdListener by Events() {
                override fun onAdShown(maxAd: MaxAd?) { seen += maxAd }
                override fun onAdClicked(maxAd: MaxAd?) { seen += maxAd }
                override fun onAdClosed(maxAd: MaxAd?) { seen += maxAd }
            })
        }
        // MAX keeps the listener our adapter gave it on its rewarded ad's implementation.
        val max = Class.forName("com.applovin.impl.mediation.ads.a").getDeclaredField("adListener")
            .apply { isAccessible = true }.get(field(field(adapter, "mRewardVideoAd")!!, "a")) as MaxRewardedAdListener
        val ad = EmptyMaxAd()
        max.onAdDisplayed(ad); max.onAdClicked(ad); max.onAdHidden(ad)
        // Each MAX callback hands the app the very MaxAd object it received.
        assertEquals(listOf(ad, ad, ad), seen)
    }

    @Test
    fun onlyTheConfigStrategyFallsBackOtherwiseTheMaxFailureReachesTheApp() {
        val activity = AppTestSupport.launch(ProfileActivity::class.java)
        AdSdkManager.getInstance().store.markInitStarted()
        serveHouseAd()
        val events = Events()
        val rewarded = MidasRewardedVideo(activity, "reward_slot").apply { setAdListener(events) }
        rewarded.loadAd()
        // The strategy changes after loadAd built the fallback wrapper, so the wrapper is shown to
        // check the current strategy when MAX fails and to pass the failure on.
        MidasRewardedVideo.setAdStrategy(LoadStrategy.TOPON_ONLY)
        val wrapper = field(rewarded, "mCurrentAd") as RewardedAdWrapper
        maxFailsToLoad(wrapper.ad)
        AppTestSupport.settle(500)
        assertEquals(listOf("loadFailed:204:No fill"), events.all)
        // The wrapper still holds the MAX adapter, since no house ad was loaded in its place.
        assertTrue(wrapper.currentAd is APLRewardedVideoAd)
        assertFalse(rewarded.isReady)

        // Before init nothing loads at all.
        AdSdkManager.getInstance().store.initStarted = false
        rewarded.loadAd()
        // Code -1 is reported at once, with no MAX call to simulate.
        assertEquals("loadFailed:-1:SDK not initialized", events.all.last())
    }
}

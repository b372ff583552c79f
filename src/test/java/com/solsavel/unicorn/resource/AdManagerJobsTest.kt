/*
 * Drives the app's ad facade, AdManager, under Robolectric with the ad SDK kept offline, both as a
 * fresh instance and as the instance NovaApplication keeps privately. The app's private adManager
 * and rewardedVideoAd fields are reached by reflection, so a rewarded video on a local placement
 * can replace the app's own and then go through the app's real load, show and reward-dialog paths.
 * Status codes sent through setStatusUpdateCallback are collected into lists and compared with
 * AdManager's constants. tearDown resets the process-wide singletons the tests change, because
 * they outlive each test.
 */
package com.solsavel.unicorn.resource

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import com.peldenix.ads.AdConfig
import com.peldenix.ads.AdItem
import com.peldenix.ads.AdManager2
import com.peldenix.ads.AdSdkManager
import com.peldenix.ads.AdSlotInfo
import com.peldenix.ads.CustomRewardedVideoDialog
import com.peldenix.ads.EmptyMaxAd
import com.peldenix.ads.EmptyReward
import com.peldenix.ads.LoadStrategy
import com.peldenix.ads.RewardedAdManager
import com.peldenix.ads.SharedInstance
import com.solsavel.unicorn.AppTestSupport
import com.solsavel.unicorn.base.NovaApplication
import com.solsavel.unicorn.extensions.showReward
import com.solsavel.unicorn.feature.dialog.reward.RewardDialogFragment
import com.solsavel.unicorn.feature.main.MainActivity
import com.solsavel.unicorn.feature.profile.ProfileActivity
import com.solsavel.unicorn.sdk.chc.sdk.MidasAd
import com.solsavel.unicorn.sdk.chc.sdk.MidasRewardedVideo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's ad facade as NovaApplication drives it, and the reward dialog's rewarded video. */
@RunWith(RobolectricTestRunner::class)
class AdManagerJobsTest {

    /**
     * Every test starts from the offline ad SDK that AppTestSupport prepares.
     */
    @Before
    fun setUp() {
        AppTestSupport.offlineAdSdk()
    }

    @After
    fun tearDown() {
        // The SDK store, strategy map and shared ad config are singletons, so a test that marked
        // init started or chose CUSTOM_ONLY would otherwise change what the next test's ads build.
        AdSdkManager.getInstance().store.initStarted = false
        AdManager2.getInstance().strategyMap.clear()
        SharedInstance.instance.setAdConfig(null)
    }

    /**
     * Returns the Field with access opened, not its value, so callers can either get or set it.
     */
    private fun field(owner: Any, name: String) = owner.javaClass.getDeclaredField(name).apply { isAccessible = true }

    /**
     * The same AdManager object the app's own calls use, so its state is what the app sees.
     */
    private fun appAdManager(): AdManager = NovaApplication.getInstance().let { field(it, "adManager").get(it) as AdManager }

    /**
     * The app's placement ids are hidden strings that read as "", so no ad can be built for them here: the test
     * gives the app's AdManager a rewarded video on a placement of its own, listened to as initRewardedVideoAd does.
     */
    private fun giveTheAppARewardedVideo(activity: Activity): MidasRewardedVideo {
        // Marks the SDK as started so loads are not refused, and makes rewarded video use custom
        // ads only, so the wrapper is built from the house ad configured below.
        AdSdkManager.getInstance().store.markInitStarted()
        MidasRewardedVideo.setAdStrategy(LoadStrategy.CUSTOM_ONLY)
        SharedInstance.instance.setAdConfig(AdConfig().apply {
            items.add(AdItem().apply {
                id = "house-1"; title = "Unicorn Farm"; clickUrl = "https://example.com/farm"
                slots.add(AdSlotInfo().apply { label = "http://127.0.0.1:9/ad.mp4" })
            })
        })
        val adManager = appAdManager()
        // The listener comes from the app's AdManager so video events reach its status callback,
        // and the video replaces the field that the app's load and show calls read.
        return MidasRewardedVideo(activity, "test_rewarded").also {
            it.setAdListener(adManager.createRewardedVideoListener())
            field(adManager, "rewardedVideoAd").set(adManager, it)
        }
    }

    /**
     * Up to 20 rounds, each sleeping 100 ms for background work and then running the looper so
     * that posted callbacks run; once check holds the remaining rounds do nothing, and it never
     * fails on timeout, leaving that to the assertion after it.
     */
    private fun waitUntil(check: () -> Boolean) {
        repeat(20) { if (!check()) { Thread.sleep(100); AppTestSupport.settle(250) } }
    }

    @Test
    fun appStartInitialisesTheFacadeThroughMidasAdAndNothingIsReadyOffline() {
        // Launching MainActivity starts the application, whose ad setup has already run when
        // MidasAd is read below.
        val main = AppTestSupport.launch(MainActivity::class.java)
        val app = NovaApplication.getInstance()
        // NovaApplication handed itself and the (hidden, empty) ids to MidasAd.init; the ids are refused.
        assertSame(app, MidasAd.getApplication())
        assertEquals(AdConfigConstants.APP_ID, MidasAd.getAppId())
        assertFalse(MidasAd.isInitialized())
        // A fresh AdManager's initSDK is refused as well, and with nothing loaded the app's show
        // returns false.
        assertFalse(AdManager().initSDK(app))
        assertFalse(app.isReady())
        assertFalse(appAdManager().showRewardedVideoAd(main))
    }

    @Test
    fun statusCallbackGetsEachEventCodeUntilReset() {
        val seen = mutableListOf<Int>()
        val manager = AdManager().apply { setStatusUpdateCallback { status, _ -> seen += status } }
        val rewarded = manager.createRewardedVideoListener()
        // Each listener callback reports its own code: the nine rewarded events and the two banner
        // refresh events arrive as 1 to 11 in call order, which fixes each constant's value.
        rewarded.onAdLoaded(); rewarded.onAdLoadFailed(1, "x"); rewarded.onAdShown(EmptyMaxAd()); rewarded.onAdShowFailed(1, "y")
        rewarded.onAdClicked(EmptyMaxAd()); rewarded.onAdClosed(EmptyMaxAd()); rewarded.onRewarded(EmptyMaxAd(), EmptyReward())
        rewarded.onVideoStart(); rewarded.onVideoEnd()
        manager.createBannerListener().apply { onBannerAutoRefreshed(EmptyMaxAd()); onBannerAutoRefreshFail(1, "z") }
        assertEquals((1..11).toList(), seen)
        // After resetCallback no event reaches the callback, so the interstitial close leaves the
        // count at 11.
        manager.resetCallback()
        manager.createInterstitialListener().onAdClosed(EmptyMaxAd())
        assertEquals(11, seen.size)
    }

    @Test
    fun theBannerThatInitAllAdsCreatesLoadsIntoTheGivenContainer() {
        val main = AppTestSupport.launch(ProfileActivity::class.java)
        val seen = mutableListOf<Int>()
        // The container holds one placeholder child so the test can see that loading removes the
        // old banner.
        val container = LinearLayout(main).apply { addView(View(main)) }
        // initAllAds must run first to create the banner that loadBannerAd then fills.
        AdManager().apply { initAllAds(main) }.loadBannerAd(container) { status, _ -> seen += status }
        // The old banner is cleared while the new one loads; offline the SDK has not started, so the load fails.
        assertEquals(0, container.childCount)
        assertEquals(View.GONE, container.visibility)
        assertEquals(listOf(AdManager.onAdLoadFailed), seen)
    }

    @Test
    fun notReadyShowStartsALoadThenTheReadyVideoShows() {
        val main = AppTestSupport.launch(MainActivity::class.java)
        giveTheAppARewardedVideo(main)
        val seen = mutableListOf<Int>()
        val adManager = appAdManager()
        adManager.setStatusUpdateCallback { status, _ -> seen += status }
        // With a video in place but not loaded, show returns false and starts a load instead.
        assertFalse(adManager.showRewardedVideoAd(main))
        // The load completes off the main thread, so the test polls until the callback has
        // received a status.
        waitUntil { seen.isNotEmpty() }
        assertTrue(adManager.isReady)
        assertEquals(listOf(AdManager.onAdLoaded), seen)
        assertTrue(adManager.showRewardedVideoAd(main))
        assertEquals(AdManager.onAdShown, seen.last())
    }

    @Test
    fun rewardDialogDoublingWatchesTheVideoAndReportsTheRewardWhenItCloses() {
        // The local server counts the app's requests, so the reward report shows up as exactly one
        // extra request.
        val server = AppTestSupport.serve(AppTestSupport.LOCAL_PORT)
        // A quiet screen as host, so the only request after the video is the one under test.
        val main = AppTestSupport.launch(ProfileActivity::class.java)
        val video = giveTheAppARewardedVideo(main)
        // Loads through NovaApplication, the path the dialog's watch button relies on, and waits
        // until the video is ready.
        NovaApplication.getInstance().loadRewardedVideoAd()
        waitUntil { NovaApplication.getInstance().isReady() }

        // Opens the reward dialog for an amount of 100; its watch button starts the rewarded
        // video.
        main.supportFragmentManager.showReward("100")
        AppTestSupport.settle(500)
        val reward = main.supportFragmentManager.fragments.filterIsInstance<RewardDialogFragment>().single()
        reward.binding!!.watch.performClick()
        AppTestSupport.settle(500)
        // The player dialog sits inside the RewardedAdManager that the MidasRewardedVideo
        // currently holds.
        val player: CustomRewardedVideoDialog = (field(video, "mCurrentAd").get(video) as RewardedAdManager).dialog
        assertTrue(player.dialog.isShowing)

        // Skip to one second before the reward; the looper runs often, as a device's main thread would.
        player.countdown = 16
        // Up to 80 looper runs of 250 ms, stopping once the countdown has revealed the close
        // button.
        repeat(80) { if (player.closeButton.visibility != android.view.View.VISIBLE) AppTestSupport.settle(250) }
        var before = -1
        // Repeats full 20-round waits until the request count no longer changes, so every request
        // made during playback is counted before the baseline is taken.
        while (before != server.requestCount) { before = server.requestCount; waitUntil { false } }
        // Closes the player, then clicks the last child of the end card; the test then waits for
        // the count to rise above the baseline.
        player.closeButton.performClick()
        player.endCardLayout.getChildAt(player.endCardLayout.childCount - 1).performClick()
        waitUntil { server.requestCount > before }
        player.countdownFinished = true
        // Rewarded, then closed: the doubling is reported to the server (TASK_COINS_DOUBOLE).
        assertEquals(before + 1, server.requestCount)
        assertFalse(player.dialog.isShowing)
        server.shutdown()
    }
}

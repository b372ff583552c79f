/*
 * Robolectric tests drive the house rewarded video, interstitial and banner against a
 * MockWebServer, checking the listener sequence recorded in Events, the dialog views, the opened
 * link and the per-type daily quota in prefs. Further tests cover ImageLoader's memory and disk
 * cache, VideoMemoryCache's hash-named files, eviction and ranged download, and the device id and
 * AES-GCM helpers. setUp takes the ad SDK offline and starts the server before each test. tearDown
 * clears the served config so one test's ads never reach the next.
 */
package com.peldenix.ads

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaPlayer
import android.view.View
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxReward
import com.solsavel.unicorn.AppTestSupport
import com.solsavel.unicorn.feature.profile.ProfileActivity
import com.solsavel.unicorn.sdk.chc.sdk.listener.OnMidasBannerAdListener
import com.solsavel.unicorn.sdk.chc.sdk.listener.OnMidasRewardedVideoAdListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The house rewarded video, interstitial and banner, and the media caches and id helpers. */
@RunWith(RobolectricTestRunner::class)
class HouseAdsJobsTest {

    /**
     * A fresh server per test keeps requestCount local, which the image loader tests assert equals
     * 1.
     */
    private val server = MockWebServer()
    /**
     * Non-uniform content, so assertArrayEquals can tell when ranged chunks land at the wrong
     * offsets.
     */
    private val big = ByteArray(8 * 1024 * 1024) { (it % 251).toByte() }
    /**
     * Served as the /img.png body; the image loader tests expect it to decode to a Bitmap.
     */
    private val png = java.util.Base64.getDecoder().decode(
        "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg=="
    )
    /**
     * Date prefix the quota asserts expect, as in "$today:1"; Locale.US keeps the digits ASCII.
     */
    private val today: String = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date())

    @Before
    fun setUp() {
        // Runs before the dispatcher so the ad SDK starts without reaching a real network or Play
        // services.
        AppTestSupport.offlineAdSdk()
        // /big.mp4 honours "Range: bytes=from-to" with a 206 and the inclusive slice (bytes=0-9
        // gives copyOfRange(0, 10), ten bytes), and without a Range header it sends all 8 MiB with
        // Accept-Ranges; unknown paths get 404.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = when (request.path) {
                "/img.png" -> MockResponse().setBody(Buffer().write(png))
                "/ad.mp4" -> MockResponse().setBody(Buffer().write(ByteArray(2048)))
                "/big.mp4" -> request.getHeader("Range")?.removePrefix("bytes=")?.split("-")?.let { (from, to) ->
                    MockResponse().setResponseCode(206)
                        .setBody(Buffer().write(big.copyOfRange(from.toInt(), to.toInt() + 1)))
                } ?: MockResponse().addHeader("Accept-Ranges", "bytes").setBody(Buffer().write(big))
                else -> MockResponse().setResponseCode(404)
            }
        }
        // Listens on a free port; tests build URLs through server.url, so the port never needs to
        // be known.
        server.start()
    }

    @After
    fun tearDown() {
        // With the config cleared, a manager built in the next test finds no house ads until that
        // test calls serve.
        SharedInstance.instance.setAdConfig(null)
        server.shutdown()
    }

    /** Records the listener calls an ad makes (also used by the mediation tests). */
    class Events : OnMidasRewardedVideoAdListener, OnMidasBannerAdListener {
        /**
         * Each callback appends one token in call order, so tests can assert exact sequences; load
         * failures keep code and message, show failures only the message.
         */
        val all = mutableListOf<String>()
        override fun onAdLoaded() { all += "loaded" }
        override fun onAdLoadFailed(responseCode: Int, errorMsg: String?) { all += "loadFailed:$responseCode:$errorMsg" }
        override fun onAdShown(maxAd: MaxAd?) { all += "shown" }
        override fun onAdShowFailed(responseCode: Int, errorMsg: String?) { all += "showFailed:$errorMsg" }
        override fun onAdClicked(maxAd: MaxAd?) { all += "clicked" }
        override fun onAdClosed(maxAd: MaxAd?) { all += "closed" }
        override fun onVideoStart() { all += "videoStart" }
        override fun onVideoEnd() { all += "videoEnd" }
        override fun onRewarded(maxAd: MaxAd?, maxReward: MaxReward?) { all += "rewarded" }
        /**
         * Auto-refresh callbacks record nothing, so banner sequences contain only loaded, clicked
         * and closed.
         */
        override fun onBannerAutoRefreshFail(errorCode: Int, errorMessage: String?) {}
        override fun onBannerAutoRefreshed(ad: MaxAd?) {}
    }

    /**
     * The single slot's label carries the video URL; an empty label plus an image URL serves the
     * interstitial and banner.
     */
    private fun houseAd(video: String, image: String = "") = AdItem().apply {
        id = "house-1"; title = "Unicorn Farm"; description = "Grow a golden tree"
        clickUrl = "https://example.com/farm"; imageUrl = image
        slots.add(AdSlotInfo().apply { label = video })
    }

    /** The ads config the server would send, built from the house-ad classes. */
    private fun serve(vararg ads: AdItem) = SharedInstance.instance.setAdConfig(AdConfig().apply { ads.forEach { items.add(it) } })

    /**
     * Up to 40 rounds of 100 ms real sleep plus 250 ms of looper time; on timeout it returns
     * quietly and the caller's assert reports the failure.
     */
    private fun waitFor(events: Events, what: String) {
        repeat(40) { if (what in events.all) return; Thread.sleep(100); AppTestSupport.settle(250) }
    }

    /**
     * nextStartedActivity consumes the intent, so each call sees the next start; starts that are
     * not ACTION_VIEW give null.
     */
    private fun openedUrl(activity: Activity): String? =
        shadowOf(activity).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW }?.dataString

    /**
     * Stored as "yyyyMMdd:count"; an empty string means no show of that type was ever persisted.
     */
    private fun quota(type: Int) = PrefsUtil.getString("daily_quota_$type", "")

    @Test
    fun houseRewardedVideoCountsDownRewardsAtFifteenSecondsAndClosesFromItsEndCard() {
        val activity = AppTestSupport.launch(ProfileActivity::class.java)
        val video = server.url("/ad.mp4").toString()
        serve(houseAd(video))
        val events = Events()
        val manager = RewardedAdManager(activity, "reward_slot").apply { listener = events }
        // Loading downloads the 2048-byte video into VideoMemoryCache before reporting loaded, as
        // the cached-path assert shows.
        manager.loadAd()
        AppTestSupport.settle(300)
        assertEquals(listOf("loaded"), events.all)
        assertTrue(manager.isReady)
        assertNotNull(VideoMemoryCache.getInstance().getCachedPath(video))

        manager.show(activity)
        val dialog = manager.dialog
        assertTrue(dialog.dialog.isShowing)
        assertTrue(shadowOf(dialog.videoView).videoURIString.startsWith("file://"))
        // Countdown begins at 30 with close hidden, and showing has already persisted one type-2
        // show for today.
        assertEquals("30", dialog.countdownText.text.toString())
        assertEquals(View.GONE, dialog.closeButton.visibility)
        assertEquals("Unicorn Farm", dialog.titleText.text.toString())
        assertEquals("$today:1", quota(2))

        // The platform prepares the video: playback starts and mute silences it.
        val player = MediaPlayer()
        // Robolectric never prepares the video itself, so the test fires onPrepared with its own
        // player to reach the mute handling.
        shadowOf(dialog.videoView).onPreparedListener.onPrepared(player)
        dialog.muteButton.performClick()
        assertFalse(dialog.soundOn)
        assertEquals(0f, shadowOf(player).leftVolume)

        // Skip to one second before the close button is due; the looper runs often, as a device's main thread would.
        dialog.countdown = 16
        repeat(80) { if (dialog.closeButton.visibility != View.VISIBLE) AppTestSupport.settle(250) }
        assertEquals(View.VISIBLE, dialog.closeButton.visibility)
        assertEquals(View.GONE, dialog.countdownText.visibility)
        // The reward arrives together with the close button and only once.
        assertEquals(1, events.all.count { it == "rewarded" })

        // The go button opens the ad's click URL and reports clicked.
        dialog.goButton.performClick()
        assertEquals("https://example.com/farm", openedUrl(activity))
        assertTrue("clicked" in events.all)

        // The first close shows the end card and reports videoEnd; only the end card's last child
        // then dismisses the dialog.
        dialog.closeButton.performClick()
        assertEquals(View.VISIBLE, dialog.endCardLayout.visibility)
        assertTrue("videoEnd" in events.all)
        dialog.endCardLayout.getChildAt(dialog.endCardLayout.childCount - 1).performClick()
        assertFalse(dialog.dialog.isShowing)
        assertEquals("closed", events.all.last())
        // After closing, the manager is no longer ready, so another loadAd is needed before the
        // next show.
        assertFalse(manager.isReady)
        dialog.countdownFinished = true
    }

    @Test
    fun rewardComesOnceWhenFifteenSecondsRemainOrAtTheEndAtLatest() {
        val activity = AppTestSupport.launch(ProfileActivity::class.java)
        val events = Events()
        val manager = RewardedAdManager(activity, "reward_slot").apply { listener = events }
        val ad = houseAd("http://127.0.0.1:9/none.mp4")
        // The dialog is built directly, without a load, so each updateCountdown call is the only
        // thing moving its state.
        val dialog = CustomRewardedVideoDialog(activity, ad, RewardedDialogListener(manager))

        dialog.countdown = 16
        dialog.updateCountdown()
        assertEquals("16", dialog.countdownText.text.toString())
        // At 16 a close click does nothing: no end card and no events.
        dialog.onCloseClicked(dialog.closeButton)
        assertEquals(View.GONE, dialog.endCardLayout.visibility)
        assertTrue(events.all.isEmpty())

        // The updates at 15 and 14 yield one reward between them and reveal the close button.
        dialog.countdown = 15
        dialog.updateCountdown()
        dialog.countdown = 14
        dialog.updateCountdown()
        assertEquals(listOf("rewarded"), events.all)
        assertEquals(View.VISIBLE, dialog.closeButton.visibility)

        // A countdown that reaches 0 without the 15 s step still rewards once and shows the end card.
        val late = Events()
        val other = CustomRewardedVideoDialog(activity, ad, RewardedDialogListener(RewardedAdManager(activity, "p").apply { listener = late }))
        // The first update at 0 gives rewarded then videoEnd; the second update at 0 adds nothing,
        // as the exact list shows.
        other.countdown = 0
        other.updateCountdown()
        other.updateCountdown()
        assertEquals(listOf("rewarded", "videoEnd"), late.all)
        assertEquals(View.VISIBLE, other.endCardLayout.visibility)
    }

    @Test
    fun rewardComesWithTheCloseButtonWhenTheUpdateFirstSeesFourteen() {
        val activity = AppTestSupport.launch(ProfileActivity::class.java)
        val events = Events()
        val manager = RewardedAdManager(activity, "reward_slot").apply { listener = events }
        val dialog = CustomRewardedVideoDialog(activity, houseAd("http://127.0.0.1:9/none.mp4"), RewardedDialogListener(manager))
        // A busy main thread ran its update only after the worker had counted past 15.
        dialog.countdown = 14
        dialog.updateCountdown()
        assertEquals(View.VISIBLE, dialog.closeButton.visibility)
        assertEquals(listOf("rewarded"), events.all)
    }

    @Test
    fun dailyQuotaCountsShowsPerTypeAndStartsOverOnANewDay() {
        AppTestSupport.launch(ProfileActivity::class.java)
        // Two type-2 persists today read back as count 2.
        AdManager2.getInstance().persistDailyQuota(2)
        AdManager2.getInstance().persistDailyQuota(2)
        // A stored type-3 value from an earlier day restarts at 1 rather than becoming 8; type 1
        // is never written and reads as empty.
        PrefsUtil.putString("daily_quota_3", "20000101:7")
        AdManager2.getInstance().persistDailyQuota(3)
        assertEquals("$today:2", quota(2))
        assertEquals("$today:1", quota(3))
        assertEquals("", quota(1))
    }

    @Test
    fun houseInterstitialShowsItsCardOpensTheLinkAndClosesOnlyByItsCross() {
        val activity = AppTestSupport.launch(ProfileActivity::class.java)
        // Empty video label plus an image URL; the load finishes asynchronously, which is why
        // waitFor is used.
        serve(houseAd("", image = server.url("/img.png").toString()))
        val events = Events()
        val manager = InterstitialAdManager(activity, "inter_slot").apply { listener = events }
        manager.loadAd()
        waitFor(events, "loaded")
        assertTrue(manager.loaded)

        manager.show(activity)
        val dialog = manager.dialog
        assertTrue(dialog.dialog.isShowing)
        // Not cancelable, so back and outside taps leave it open; only the cross dismisses it.
        assertFalse(shadowOf(dialog.dialog).isCancelable)
        assertEquals("Unicorn Farm", dialog.titleView.text.toString())
        assertEquals("Grow a golden tree", dialog.descView.text.toString())
        assertEquals("$today:1", quota(3))

        // The action opens the link while the dialog stays up; the full sequence shows shown fired
        // once, before clicked.
        dialog.actionButton.performClick()
        assertEquals("https://example.com/farm", openedUrl(activity))
        assertTrue(dialog.dialog.isShowing)
        dialog.closeButton.performClick()
        assertFalse(dialog.dialog.isShowing)
        assertEquals(listOf("loaded", "shown", "clicked", "closed"), events.all)
        // loaded resets after close, so the manager must load again before another show.
        assertFalse(manager.loaded)
    }

    @Test
    fun houseBannerFillsItsViewOpensTheLinkAndCloseOnlyNotifies() {
        val activity = AppTestSupport.launch(ProfileActivity::class.java)
        serve(houseAd("", image = server.url("/img.png").toString()))
        val events = Events()
        val loader = BannerAdLoader(activity, "banner_slot").apply { listener = events }
        loader.loadAdData()
        waitFor(events, "loaded")
        val banner = loader.adView
        assertEquals("Unicorn Farm", banner.titleView.text.toString())
        assertEquals("Go", banner.actionView.text.toString())
        // The banner's layout height is asserted as exactly 80.
        assertEquals(80, banner.layoutParams.height)

        banner.actionView.performClick()
        assertEquals("https://example.com/farm", openedUrl(activity))
        // Close only reports closed; the view stays VISIBLE, so hiding it is not done by the
        // banner itself.
        banner.closeView.performClick()
        assertEquals(listOf("loaded", "clicked", "closed"), events.all)
        assertEquals(View.VISIBLE, banner.visibility)
    }

    @Test
    fun imageLoaderKeepsDownloadsInMemoryAndOnDisk() {
        AppTestSupport.launch(ProfileActivity::class.java)
        val url = server.url("/img.png").toString()
        val loader = ImageLoader()
        var loaded: Bitmap? = null
        val callback = object : ImageLoadCallback {
            override fun onBitmapLoaded(bitmap: Bitmap) { loaded = bitmap }
            override fun onLoadFailed(error: String?) {}
        }
        // The first load fetches from the server and delivers the bitmap later, hence the 4 s
        // polling; the file is named by url.hashCode(), and the memory key is that hash as a
        // string.
        loader.loadImage(url, callback)
        repeat(40) { if (loaded == null) Thread.sleep(100) }
        assertNotNull(loaded)
        val file = loader.getCacheFile(url)
        assertEquals(File(RuntimeEnvironment.getApplication().cacheDir, "image_cache/${url.hashCode()}.jpg"), file)
        assertTrue(file.length() > 0)
        assertTrue(loader.memoryCache.containsKey(url.hashCode().toString()))

        // The second load is served from memory at once: loaded is set with no wait, and the
        // server still saw only one request.
        loaded = null
        loader.loadImage(url, callback)
        assertNotNull(loaded)
        assertEquals(1, server.requestCount)
    }

    /** Native graphics, as on a device: a file that is no image decodes to null. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun imageLoaderDownloadsAgainWhenItsCachedFileCannotBeRead() {
        AppTestSupport.launch(ProfileActivity::class.java)
        val url = server.url("/img.png").toString()
        val loader = ImageLoader()
        // Under native graphics this unreadable cached file decodes to null, so the loader
        // downloads once and still delivers a bitmap.
        loader.getCacheFile(url).writeBytes("not an image".toByteArray())
        var loaded: Bitmap? = null
        loader.loadImage(url, object : ImageLoadCallback {
            override fun onBitmapLoaded(bitmap: Bitmap) { loaded = bitmap }
            override fun onLoadFailed(error: String?) {}
        })
        repeat(40) { if (loaded == null) Thread.sleep(100) }
        assertNotNull(loaded)
        assertEquals(1, server.requestCount)
    }

    @Test
    fun videoFilesAreNamedByUrlHashAndFoundAgainAfterARestart() {
        AppTestSupport.launch(ProfileActivity::class.java)
        val url = "https://cdn.example.com/ads/farm.mp4"
        // Video files sit directly in cacheDir as video_cache_<hashCode>.mp4, so a new cache
        // instance finds an existing file by path alone.
        val file = VideoMemoryCache().getCacheFile(url)
        assertEquals(File(RuntimeEnvironment.getApplication().cacheDir, "video_cache_${url.hashCode()}.mp4"), file)
        file.writeBytes(ByteArray(10))
        assertEquals(file.absolutePath, VideoMemoryCache().getCachedPath(url))
        // A URL with no file on disk returns null.
        assertNull(VideoMemoryCache().getCachedPath("https://cdn.example.com/ads/other.mp4"))
    }

    @Test
    fun evictionDropsTheLeastRecentlyAddedVideosUntilTheNewOneFits() {
        AppTestSupport.launch(ProfileActivity::class.java)
        val mib = 1024L * 1024L
        val cache = VideoMemoryCache()
        // Seeds the entry map and the size counter together, because evictUntil reads both;
        // lastAccess decides which entry is oldest.
        fun add(url: String, at: Long, size: Long) {
            cache.entries[url] = AdTimingInfo().apply { id = url; lastAccess = at; this.size = size * mib }
            cache.cacheSize.addAndGet(size * mib)
        }
        add("a", 3, 50)
        add("b", 1, 2000)
        add("c", 2, 1000)
        // 3050 MiB cached, 200 MiB incoming: the limit of 3072 MiB needs 178 MiB freed, the oldest entry goes.
        cache.evictUntil(200 * mib)
        assertEquals(setOf("a", "c"), cache.entries.keys)
        assertEquals(1050 * mib, cache.cacheSize.get())
        // 1050 + 3000 = 4050 MiB exceeds 3072 by 978; dropping c (lastAccess 2, older than a's 3)
        // frees 1000, and 3050 fits, so a stays.
        cache.evictUntil(3000 * mib)
        assertEquals(setOf("a"), cache.entries.keys)
    }

    @Test
    fun largeVideosDownloadInThreeByteRangesSmallOnesInOne() {
        AppTestSupport.launch(ProfileActivity::class.java)
        val cache = VideoMemoryCache()
        val url = server.url("/big.mp4").toString()
        // For /big.mp4 the cache sends one request without Range and three ranged ones, four in
        // all.
        assertTrue(cache.cacheFile(url))
        val ranges = (1..server.requestCount).map { server.takeRequest().getHeader("Range") }
        // third = 8388608 / 3 = 2796202; the last range starts at 5592404 and runs to 8388607,
        // taking the 2 leftover bytes.
        val third = big.size / 3L
        assertEquals(
            setOf(null, "bytes=0-${third - 1}", "bytes=$third-${2 * third - 1}", "bytes=${2 * third}-${big.size - 1}"),
            ranges.toSet()
        )
        assertEquals(4, ranges.size)
        // The chunks reassemble byte for byte in order, and the entry records the full size.
        assertArrayEquals(big, cache.getCacheFile(url).readBytes())
        assertEquals(big.size.toLong(), cache.entries[url]!!.size)

        val small = server.url("/ad.mp4").toString()
        assertTrue(cache.cacheFile(small))
        // takeRequest returns the next request after the four already taken: the small file comes
        // in one unranged request.
        assertNull(server.takeRequest().getHeader("Range"))
        assertEquals(2048L, cache.getCacheFile(small).length())
    }

    @Test
    fun deviceIdStaysTheSameAndAesGcmSealsWithANonceThatOpensOnlyWithItsKey() {
        val app = RuntimeEnvironment.getApplication()
        val id = DeviceIdUtil.getDeviceId(app)
        // 36 hex digits and dashes, the length of a UUID string, and the same on every call.
        assertTrue(id.matches(Regex("[0-9a-f-]{36}")))
        assertEquals(id, DeviceIdUtil.getDeviceId(app))

        val key = android.util.Base64.encodeToString(ByteArray(32) { it.toByte() }, android.util.Base64.NO_WRAP)
        val sealed = AesGcmUtil.encrypt("hello", key)
        // The decoded output holds a 12-byte nonce, the 5 plaintext bytes and a 16-byte tag, 33
        // bytes in all.
        assertEquals(12 + 5 + 16, android.util.Base64.decode(sealed, android.util.Base64.DEFAULT).size)
        assertEquals("hello", AesGcmUtil.decrypt(sealed, key))
        val otherKey = android.util.Base64.encodeToString(ByteArray(32), android.util.Base64.NO_WRAP)
        // A different key or a too-short input does not throw; decrypt returns an empty string.
        assertEquals("", AesGcmUtil.decrypt(sealed, otherKey))
        assertEquals("", AesGcmUtil.decrypt("AAAA", key))
    }
}

package com.solsavel.unicorn

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solsavel.unicorn.constant.SharedPreferencesConstants
import com.solsavel.unicorn.core.base.BaseApplication
import com.solsavel.unicorn.datastroe.DataStore
import com.solsavel.unicorn.widget.CenterToast
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl
import java.lang.ref.WeakReference
import java.net.InetAddress
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.time.Duration

/** Shared test plumbing: the app's own caches seeded the way it reads them offline, a local server, the looper. */
object AppTestSupport {

    /**
     * The loopback port that the ad, reward and dialog tests point the app at (ServiceConstants builds every path
     * once per test JVM from SP_DOMAIN); with no server listening there, a request fails as it does offline.
     */
    const val LOCAL_PORT = 39871

    /**
     * Points the app at [LOCAL_PORT] with no Play services, as on a device without them: the advertising id lookup
     * fails cleanly, and the ad SDK starts offline.
     */
    fun offlineAdSdk() {
        pointAt(LOCAL_PORT)
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START")
    }

    /** Points every request of the app at [server] (127.0.0.1) through the SP_DOMAIN setting. */
    fun pointAt(server: MockWebServer) = pointAt(server.url("/").toString())

    /** Points every request of the app at 127.0.0.1:[port]; with nothing listening there, a request fails as offline. */
    fun pointAt(port: Int) = pointAt("http://127.0.0.1:$port/")

    private fun pointAt(domain: String) {
        BaseApplication.prefs.edit().putString(SharedPreferencesConstants.SP_DOMAIN, domain).commit()
    }

    /**
     * Starts a local server on 127.0.0.1:[port] and points the app at it. Each request gets [answer]'s response,
     * by default an empty body, which the app reads as a failed call; with [answer] null, what the test enqueues.
     * A test class keeps one port: the app builds each endpoint's address from the domain once per JVM.
     */
    fun serve(port: Int = 0, answer: ((RecordedRequest) -> MockResponse)? = { MockResponse().setBody("") }): MockWebServer =
        MockWebServer().apply {
            if (answer != null) dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest) = answer(request)
            }
            start(InetAddress.getByName("127.0.0.1"), port)
            pointAt(this)
        }

    /**
     * Empty answers that each wait until [release] opens (60 s at most), so a screen is first seen as its caches show
     * it; [onAnswer] runs as each goes out.
     */
    fun heldAnswers(release: CountDownLatch, onAnswer: () -> Unit = {}) = object : Dispatcher() {
        override fun dispatch(request: RecordedRequest): MockResponse {
            release.await(60, TimeUnit.SECONDS)
            onAnswer()
            return MockResponse().setBody("")
        }
    }

    /** Runs the looper until the app's calls still out have ended (20 s at most): later, they would land in the next test. */
    fun drainCalls() {
        val calls = com.solsavel.unicorn.dao.Api.client.dispatcher
        val end = System.currentTimeMillis() + 20_000
        while (calls.runningCallsCount() + calls.queuedCallsCount() > 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Ends the activities of [controllers] and runs the looper, so their coroutines finish cancelling before the
     * looper is cleared; left alive, they would keep collecting the app's shared flows into the next test.
     */
    fun end(controllers: List<ActivityController<*>>) {
        controllers.forEach { runCatching { it.pause().stop().destroy() } }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Seeds the key map (field name -> server field name, here the same name) the PoJo parsers read. */
    fun seedKeyMap(vararg names: String) {
        DataStore.keyCachePreference = JSONObject().apply { names.forEach { put(it, it) } }.toString()
        DataStore.key = null
    }

    /** Runs the main looper for [millis] of simulated time, letting background work finish between steps. */
    fun settle(millis: Long = 2000) {
        repeat((millis / 250).toInt().coerceAtLeast(1)) {
            Thread.sleep(30)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
        }
    }

    /** Runs the looper in 100 ms steps while real requests travel, until [done] or [millis] of simulated time. */
    fun settleUntil(millis: Long = 10_000, done: () -> Boolean) {
        var waited = 0L
        while (!done() && waited < millis) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            waited += 100
        }
    }

    /** Runs the main looper without moving the clock until [done] holds (answers arrive on other threads). */
    fun waitFor(what: String = "condition not met in time", done: () -> Boolean) {
        repeat(750) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        assertTrue(what, done())
    }

    /** The row of [list] at [position], scrolled to and laid out at the list's size. */
    fun rowAt(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idle()
        list.measure(View.MeasureSpec.makeMeasureSpec(list.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(list.height, View.MeasureSpec.EXACTLY))
        list.layout(list.left, list.top, list.right, list.bottom)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Fails unless each of [views] is on screen as a user sees it: shown, with a width and height,
     * and inside its window once the scrolling containers that hold it are scrolled to it.
     */
    fun assertOnScreen(vararg views: View, what: String? = null) = views.forEach { view ->
        val name = what ?: view.toString()
        view.requestRectangleOnScreen(android.graphics.Rect(0, 0, view.width, view.height), true)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("$name is not shown", view.isShown)
        assertTrue("$name has no size (${view.width}x${view.height})", view.width > 0 && view.height > 0)
        val seen = android.graphics.Rect()
        val root = view.rootView
        assertTrue("$name is outside its window", view.getGlobalVisibleRect(seen) &&
            seen.intersect(0, 0, root.width, root.height) && !seen.isEmpty)
    }

    private val centerToastView = CenterToast::class.java.getDeclaredField("toastViewRef").apply { isAccessible = true }

    /** The text of the last message CenterToast showed (it keeps that view after the message goes), or null. */
    fun centerToastText(): String? =
        ((centerToastView.get(CenterToast) as WeakReference<*>?)?.get() as? TextView)?.text?.toString()

    /** Forgets CenterToast's last message, so the next check sees only what a step shows. */
    fun clearCenterToast() = centerToastView.set(CenterToast, null)

    /** The text of CenterToast's message while it is on the current activity's window (a bare TextView window), or null. */
    fun shownToastText(): String? {
        val activity = BaseApplication.instance.currentActivity ?: return null
        val wm = Shadow.extract<ShadowWindowManagerImpl>(activity.getSystemService(android.content.Context.WINDOW_SERVICE))
        return wm.views.filterIsInstance<TextView>().lastOrNull()?.text?.toString()
    }

    /** Forgets the activities started so far, so the next check sees only what a step starts. */
    fun drainStarted() {
        while (shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity != null) Unit
    }

    /** Starts [cls] as the app would (created, started, resumed, visible) and lets it settle. */
    fun <T : Activity> launch(cls: Class<T>, intent: android.content.Intent? = null): T =
        (if (intent == null) Robolectric.buildActivity(cls) else Robolectric.buildActivity(cls, intent))
            .setup().get().also { settle() }
}

package com.solsavel.unicorn

import android.app.Activity
import android.os.Looper
import com.solsavel.unicorn.constant.SharedPreferencesConstants
import com.solsavel.unicorn.core.base.BaseApplication
import com.solsavel.unicorn.datastroe.DataStore
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Shared test plumbing: the app's own caches seeded the way it reads them offline, a local server, the looper. */
object AppTestSupport {

    /** Points every request of the app at [server] (127.0.0.1) through the SP_DOMAIN setting. */
    fun pointAt(server: MockWebServer) {
        BaseApplication.prefs.edit().putString(SharedPreferencesConstants.SP_DOMAIN, server.url("/").toString()).commit()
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

    /** Starts [cls] as the app would (created, started, resumed, visible) and lets it settle. */
    fun <T : Activity> launch(cls: Class<T>, intent: android.content.Intent? = null): T =
        (if (intent == null) Robolectric.buildActivity(cls) else Robolectric.buildActivity(cls, intent))
            .setup().get().also { settle() }
}

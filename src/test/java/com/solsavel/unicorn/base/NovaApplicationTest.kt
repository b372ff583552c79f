/*
 * A single test checks what NovaApplication sets up at process start: the shared instance, the
 * preferences file, the ad SDK's application and the device snapshot written in the background. It
 * also checks that currentActivity follows the resumed activity while mainActivity stays on
 * MainActivity.
 */
package com.solsavel.unicorn.base

import android.content.Context
import android.os.Looper
import com.solsavel.unicorn.core.base.BaseApplication
import com.solsavel.unicorn.datastroe.DeviceDataStore
import com.solsavel.unicorn.feature.main.MainActivity
import com.solsavel.unicorn.feature.main.SplashActivity
import com.solsavel.unicorn.sdk.chc.sdk.MidasAd
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** What NovaApplication.initMain starts in the process. */
@RunWith(RobolectricTestRunner::class)
class NovaApplicationTest {

    @Test
    fun processStartInitsDeviceDataAndAdsAndTracksTheResumedAndMainActivity() {
        val app = RuntimeEnvironment.getApplication() as NovaApplication
        assertSame(app, BaseApplication.instance)
        assertSame(app, NovaApplication.getInstance())
        // preferences file named from the app label
        BaseApplication.prefs.edit().putString("probe", "x").commit()
        // Reading the key back through the app context confirms which file BaseApplication.prefs
        // writes to.
        assertEquals("x", app.getSharedPreferences("Unicorn_false", Context.MODE_PRIVATE).getString("probe", null))

        // ad system: the manager exists (isReady would throw otherwise) and the SDK was handed this app
        assertFalse(app.isReady())
        assertSame(app, MidasAd.getApplication())
        // DeviceDataStore.init runs on a background coroutine and stores the device snapshot
        val end = System.currentTimeMillis() + 10_000
        // Polls for up to 10 s of real time, advancing the looper 50 ms per step, until the
        // background init stores a non-empty snapshot.
        while (DeviceDataStore.deviceSp.isNullOrEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        assertFalse(DeviceDataStore.deviceSp.isNullOrEmpty())

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        assertSame(splash.get(), app.currentActivity)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        assertSame(main.get(), app.currentActivity)
        assertSame(main.get(), app.mainActivity)

        // After main pauses and splash resumes, currentActivity moves to splash while mainActivity
        // keeps pointing at MainActivity.
        main.pause()
        splash.pause().resume()
        assertSame(splash.get(), app.currentActivity)
        assertSame(main.get(), app.mainActivity)

        // Both activities are torn down and the looper idled, so their lifecycle work finishes
        // inside this test.
        main.stop().destroy()
        splash.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }
}

package com.solsavel.unicorn.feature.main

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import androidx.viewpager2.widget.ViewPager2
import com.solsavel.unicorn.AppTestSupport
import com.solsavel.unicorn.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Before
    fun pinDomain() {
        // ServiceConstants read SP_DOMAIN once per run (lazy): pinned to the address the tests' local server uses
        // (MainShellTest, LoginJobsTest), so a start without a server here does not leave them an empty domain.
        AppTestSupport.pointAt(18476)
    }

    @Test
    fun launcherReachesMainActivityWithItsFourTabs() {
        val app = RuntimeEnvironment.getApplication()
        val launcher = app.packageManager.queryIntentActivities(
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName), 0
        ).single().activityInfo
        assertEquals(SplashActivity::class.java.name, launcher.name)

        // The logo shows, in another colour than the window it sits on.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val logo = splash.findViewById<ImageView>(R.id.iv_app_logo)
        AppTestSupport.assertOnScreen(logo)
        assertNotEquals((splash.window.decorView.background as ColorDrawable).color, (logo.drawable as BitmapDrawable).bitmap.getPixel(24, 24))
        AppTestSupport.settle()
        val next = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)

        val controller = Robolectric.buildActivity(MainActivity::class.java, next).setup()
        AppTestSupport.settle()
        val main = controller.get()
        val pager = main.findViewById<ViewPager2>(R.id.view_pager)
        assertEquals(4, pager.adapter?.itemCount)
        listOf(R.id.tab_home, R.id.tab_game, R.id.tab_planting_trees, R.id.tab_invite).forEach {
            AppTestSupport.assertOnScreen(main.findViewById<View>(it))
        }
        // Ended, and the looper run, so its collectors of the app-wide flows (MainPanel.onInitSuccessEvent, ...)
        // finish cancelling: the looper is cleared between tests, and a collector left suspended there holds
        // the flow so a later test's MainActivity never gets its init event.
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun splashForwardsTheDeepLinkAndExtrasToMainThenFinishes() {
        val link = Uri.parse("unicorn://open?page=detail&id=7&type=2")
        val splash = AppTestSupport.launch(SplashActivity::class.java, Intent(Intent.ACTION_VIEW, link).putExtra("from", "push"))

        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)
        assertEquals(link, next.data)
        assertEquals("push", next.getStringExtra("from"))
        assertTrue(splash.isFinishing)
    }
}

package com.solsavel.unicorn.feature.main

import android.content.Intent
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.solsavel.unicorn.AppTestSupport
import com.solsavel.unicorn.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun launcherReachesMainActivityWithItsFourTabs() {
        val app = RuntimeEnvironment.getApplication()
        val launcher = app.packageManager.queryIntentActivities(
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName), 0
        ).single().activityInfo
        assertEquals(SplashActivity::class.java.name, launcher.name)

        AppTestSupport.launch(SplashActivity::class.java)
        val next = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)

        val main = AppTestSupport.launch(MainActivity::class.java, next)
        val pager = main.findViewById<ViewPager2>(R.id.view_pager)
        assertEquals(4, pager.adapter?.itemCount)
        listOf(R.id.tab_home, R.id.tab_game, R.id.tab_planting_trees, R.id.tab_invite).forEach {
            assertTrue(main.findViewById<View>(it).isShown)
        }
    }
}

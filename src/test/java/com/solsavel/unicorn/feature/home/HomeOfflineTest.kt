package com.solsavel.unicorn.feature.home

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.solsavel.unicorn.AppTestSupport
import com.solsavel.unicorn.feature.main.MainActivity
import com.solsavel.unicorn.feature.offer.OfferFragment
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The app as built here has no server domain until SP_DOMAIN is set (the release domain is a hidden string), so every
 * request fails before it leaves. Its own class: endpoint URLs are fixed once per JVM from the first domain read.
 */
@RunWith(RobolectricTestRunner::class)
class HomeOfflineTest {

    // Error paths: the offer tab's failed first load, and a refresh whose requests fail still stops the spinner.
    @Test
    fun pullToRefreshStopsTheSpinnerWhenItsRequestsFail() {
        val main = AppTestSupport.launch(MainActivity::class.java)
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        // No cached offers and a failed list request: the open tab ends on its empty view, not the loading animation.
        val tab = home.childFragmentManager.findFragmentByTag("f1") as OfferFragment
        AppTestSupport.assertOnScreen(tab.binding!!.listNoData.noDataYetText)
        assertFalse(tab.binding!!.loadingRoot.isShown)

        val swipe = home.binding!!.swipeRefresh
        val refresh = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(swipe) as SwipeRefreshLayout.OnRefreshListener
        swipe.isRefreshing = true
        refresh.onRefresh()
        AppTestSupport.settle(1000)
        assertFalse(swipe.isRefreshing)
    }
}

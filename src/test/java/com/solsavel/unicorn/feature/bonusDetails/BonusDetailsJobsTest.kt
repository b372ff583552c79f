/*
 * Launches BonusDetailsActivity against a local server on port 18907 and checks what it draws from
 * the bonus list cached in BaseApplication.prefs. The key map is seeded with the field names the
 * cached JSON uses. Entries under list fill expiringSoonList and entries under list2 fill
 * invalidList. With both filled, both section layouts show and listNoData is hidden. With nothing
 * cached and an empty server answer, only the no-data view shows.
 */
package com.solsavel.unicorn.feature.bonusDetails

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solsavel.unicorn.AppTestSupport
import com.solsavel.unicorn.R
import com.solsavel.unicorn.core.base.BaseApplication
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Bonus details, from the cached bonus list; nothing cached -> the no-data view. */
@RunWith(RobolectricTestRunner::class)
class BonusDetailsJobsTest {

    private lateinit var server: MockWebServer

    @Before
    fun setUp() {
        server = AppTestSupport.serve(18907)
        // The key map must name these fields, or the cached JSON below would not be read into
        // bonus entries.
        AppTestSupport.seedKeyMap("list", "list2", "id", "remainNum", "timestamp", "actionType")
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun cachedBonusesShowInTheirTwoSections() {
        // One hour ahead of now, a future time for the list entries; the list2 entry uses 1000,
        // long past.
        val soon = System.currentTimeMillis() + 3_600_000
        // The preference key is the one the activity reads its cached bonuses from; commit writes
        // it before launch.
        BaseApplication.prefs.edit().putString(
            "pM_Q0?EEbO8.Pj",
            """{"list":[{"id":"1","remainNum":"30","timestamp":$soon,"actionType":"task"},{"id":"2","remainNum":"5","timestamp":$soon,"actionType":"invite"}],
               "list2":[{"id":"3","remainNum":"8","timestamp":1000,"actionType":"old"}]}"""
        ).commit()
        val bonus = AppTestSupport.launch(BonusDetailsActivity::class.java)

        val soonList = bonus.findViewById<RecyclerView>(R.id.expiringSoonList)
        assertEquals(2, soonList.adapter!!.itemCount)
        // Rows keep cached order: the first row shows the first entry's actionType.
        assertEquals("task", soonList.getChildAt(0).findViewById<TextView>(R.id.tvExpiringSoon).text.toString())
        listOf(R.id.tvExpiringSoon, R.id.tvExpiringSoonCoins).forEach { AppTestSupport.assertOnScreen(soonList.getChildAt(1).findViewById(it)) }
        AppTestSupport.assertOnScreen(bonus.findViewById<RecyclerView>(R.id.invalidList).getChildAt(0).findViewById(R.id.tvExpiringSoonCoins))
        assertEquals(1, bonus.findViewById<RecyclerView>(R.id.invalidList).adapter!!.itemCount)
        assertEquals(View.VISIBLE, bonus.findViewById<View>(R.id.tvExpiringSoonLayout).visibility)
        assertEquals(View.VISIBLE, bonus.findViewById<View>(R.id.tvInvalidLayout).visibility)
        assertEquals(View.GONE, bonus.findViewById<View>(R.id.listNoData).visibility)
        // Even with a cache, the activity makes exactly one request at launch.
        assertEquals(1, server.requestCount)
    }

    @Test
    fun nothingCachedAndAnEmptyAnswerShowTheNoDataView() {
        val bonus = AppTestSupport.launch(BonusDetailsActivity::class.java)
        assertEquals(View.VISIBLE, bonus.findViewById<View>(R.id.listNoData).visibility)
        assertEquals(View.GONE, bonus.findViewById<View>(R.id.tvExpiringSoonLayout).visibility)
        assertEquals(View.GONE, bonus.findViewById<View>(R.id.tvInvalidLayout).visibility)
    }
}

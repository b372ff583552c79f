/*
 * Robolectric test of WithdrawRecordActivity and CustomerServiceActivity. The server records each
 * request path into paths and answers with an empty body. The test learns which status each tab
 * asked for by searching the recorded paths. setUp starts with withdrawals unread, so the screen
 * marking them read on open can be seen. Record rows are pushed straight into the "all" page's
 * view model, and the customer-service screen is launched with the Intent its icon fired.
 */
package com.solsavel.unicorn.feature.withdraw.history

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.solsavel.unicorn.AppTestSupport
import com.solsavel.unicorn.R
import com.solsavel.unicorn.constant.StringConstants
import com.solsavel.unicorn.data.common.UserConfigPoJo
import com.solsavel.unicorn.data.common.WithdrawRecordPoJo
import com.solsavel.unicorn.datastroe.UserInfoManager
import com.solsavel.unicorn.feature.main.CustomerServiceActivity
import com.solsavel.unicorn.feature.withdraw.history.fragment.WithdrawRecordFragment
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Collections

/** The records screen (four status tabs, paging, copy, customer service) and CustomerServiceActivity. */
@RunWith(RobolectricTestRunner::class)
class WithdrawRecordJobsTest {

    private lateinit var server: MockWebServer
    /**
     * Synchronized because MockWebServer appends from its own threads while the test thread counts
     * and searches.
     */
    private val paths = Collections.synchronizedList(mutableListOf<String>())
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Records every path, with null kept as an empty string, and answers each request with an
        // empty body.
        server = AppTestSupport.serve(18907) {
            paths += it.path.orEmpty()
            MockResponse().setBody("")
        }
        // Starts unread so the change to 1 after opening is visible.
        UserInfoManager.instance.userConfigLiveData.value = UserConfigPoJo(withdrawalIsRead = 0)
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun recordsShowFourStatusTabsPageOnAndOpenCustomerService() {
        val records = AppTestSupport.launch(WithdrawRecordActivity::class.java)
        val strings = StringConstants.instance()
        val tabs = records.findViewById<TabLayout>(R.id.tabLayout)
        assertEquals(
            listOf(strings.exchange_all, strings.exchangeing, strings.exchange_success, strings.exchange_fail),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.tabText).text.toString() }
        )
        // Opening marks the withdrawals as read.
        assertEquals(1, UserInfoManager.instance.userConfigLiveData.value?.withdrawalIsRead)
        // The "all" page's first request arrives with path "/?=0".
        AppTestSupport.settleUntil { paths.contains("/?=0") }
        assertTrue(paths.toString(), paths.contains("/?=0"))

        // Each tab asks for its own status: success "3", fail "2", exchanging "1".
        listOf(2 to "/?=3", 3 to "/?=2", 1 to "/?=1").forEach { (tab, path) ->
            tabs.getTabAt(tab)!!.select()
            AppTestSupport.settleUntil { paths.contains(path) }
            assertTrue("$tab: $paths", paths.contains(path))
        }
        // Back on "all", the page (dropped by the pager meanwhile) asks again.
        tabs.getTabAt(0)!!.select()
        // A second "/?=0" shows the "all" page was rebuilt and asked again.
        AppTestSupport.settleUntil { paths.count { it == "/?=0" } == 2 }
        assertEquals(paths.toString(), 2, paths.count { it == "/?=0" })

        // The "all" page is the fragment whose argument under this key equals TYPE_ALL.
        val page = records.supportFragmentManager.fragments.filterIsInstance<WithdrawRecordFragment>()
            .first { it.arguments?.getString("HKYKL^*(GHJ") == WithdrawRecordFragment.TYPE_ALL }
        // Ten rows are set. Row 0 is accountType 20 and the rest are 2, which decides where the
        // customer-service icon shows.
        page.viewModel.withdrawRecordLiveData.value = MutableList(10) {
            WithdrawRecordPoJo(
                id = "$it", outCash = "5.00", outUnit = "$", status = 1, showStatus = "pending",
                accountBankNumber = "1234567890", orderNo = "NO$it", accountType = if (it == 0) 20 else 2
            )
        }
        AppTestSupport.settle(250)
        val list = page.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        // outUnit "$" followed by outCash "5.00".
        assertEquals("$5.00", first.findViewById<TextView>(R.id.tvAmount).text.toString())
        assertEquals(View.VISIBLE, first.findViewById<View>(R.id.ivCustomerService).visibility)
        // Row 1, of type 2, hides the icon. Only the type-20 row shows it.
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.ivCustomerService).visibility)
        AppTestSupport.assertOnScreen(tabs.getTabAt(3)!!.customView!!.findViewById(R.id.tabText))
        listOf(R.id.tvAmount, R.id.tvStatus, R.id.ivCustomerService).forEach { AppTestSupport.assertOnScreen(first.findViewById(it)) }

        // Tapping a row copies its orderNo, "NO0" for row 0.
        first.performClick()
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals("NO0", clip.getItemAt(0).text.toString())

        // Near the end of the list the next page is asked for, with the same status.
        val asked = paths.count { it == "/?=0" }
        // Scrolling to the last of ten rows triggers the next page, requested with the same "/?=0"
        // path.
        list.scrollToPosition(9)
        AppTestSupport.settleUntil { paths.count { it == "/?=0" } > asked }
        assertTrue(paths.toString(), paths.count { it == "/?=0" } > asked)

        first.findViewById<View>(R.id.ivCustomerService).performClick()
        val cs = shadowOf(app).nextStartedActivity
        assertEquals(CustomerServiceActivity::class.java.name, cs.component?.className)
        // Launched with the Intent the icon fired, so the account and amount shown come from that
        // tapped record.
        val service = AppTestSupport.launch(CustomerServiceActivity::class.java, cs)
        assertEquals("1234567890", service.findViewById<TextView>(R.id.tvAccount).text.toString())
        assertEquals("$5.00", service.findViewById<TextView>(R.id.tvExchange).text.toString())
        assertEquals(strings.contact_customer_service, service.findViewById<TextView>(R.id.tvTitle).text.toString())
        listOf(R.id.tvAccount, R.id.tvExchange, R.id.btnAddCustomerService).forEach { AppTestSupport.assertOnScreen(service.findViewById(it)) }
    }
}

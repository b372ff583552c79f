/*
 * Robolectric tests of AddWithdrawMethodActivity. Each test opens it through open() with an
 * ACCOUNTTYPE extra. They check which fields each type shows and requires, and when btnConfirm
 * becomes enabled. They also check that types 2 and 10 refuse "pix" or "pagbank" text before
 * sending, and which rules page the WebView loads. setUp resets DataStore.config to a default
 * ConfigPoJo, so without a help URL the bundled page is expected. A fresh server counts requests
 * so a test can tell whether submit went out. Extension helpers on the activity fill fields and
 * read visibility and enabling.
 */
package com.solsavel.unicorn.feature.withdraw.add

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import com.solsavel.unicorn.AppTestSupport
import com.solsavel.unicorn.R
import com.solsavel.unicorn.constant.StringConstants
import com.solsavel.unicorn.data.common.ConfigPoJo
import androidx.lifecycle.lifecycleScope
import com.solsavel.unicorn.data.withdraw.WithdrawAccountPoJo
import com.solsavel.unicorn.datastroe.DataStore
import com.solsavel.unicorn.datastroe.WithdrawManager
import kotlinx.coroutines.launch
import com.solsavel.unicorn.feature.dialog.selected.BottomPickerDialog
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Adding a withdraw account — fields per type, the confirm button's enabling, the pix/pagbank check, the rules page. */
@RunWith(RobolectricTestRunner::class)
class AddWithdrawMethodJobsTest {

    /**
     * Shut down after each test so the next setUp can bind the same port again.
     */
    private lateinit var server: MockWebServer
    private val strings get() = StringConstants.instance()

    @Before
    fun setUp() {
        server = AppTestSupport.serve(18907)
        // Clears a help URL left by an earlier test. types2And10 expects the bundled page until it
        // sets its own URL.
        DataStore.config = ConfigPoJo()
        AppTestSupport.clearCenterToast()
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun walletAccountIsFilledInAndSent() {
        val add = open(20)
        assertEquals(strings.amazon_card_recipient_info, add.text(R.id.tvSubTitle))
        // Disabled while the account and first name are still empty.
        assertFalse(add.findViewById<View>(R.id.btnConfirm).isEnabled)
        add.type(R.id.etAccount, "wallet@example.com")
        add.type(R.id.etFirstName, "Ana")
        assertTrue(add.findViewById<View>(R.id.btnConfirm).isEnabled)
        listOf(R.id.etAccount, R.id.etFirstName, R.id.btnConfirm).forEach { AppTestSupport.assertOnScreen(add.findViewById(it)) }

        val before = server.requestCount
        add.findViewById<View>(R.id.btnConfirm).performClick()
        AppTestSupport.settle(1000)
        assertTrue(server.requestCount > before)
        // The empty answer is a failure: its message is shown and the screen stays for another try.
        assertEquals("service error", AppTestSupport.centerToastText())
        assertFalse(add.isFinishing)
        // An account added (the store's add event) closes the screen.
        add.lifecycleScope.launch { WithdrawManager.accountAddEvent.emit(WithdrawAccountPoJo(bankNumber = "wallet@example.com", accountType = 20)) }
        AppTestSupport.settle(250)
        assertTrue(add.isFinishing)
    }

    @Test
    fun eachTypeShowsAndRequiresItsOwnFields() {
        // 20/4/11/12: account and first name; the ID and account-type rows are hidden.
        open(4).apply {
            assertEquals(strings.add_e_wallet_account, text(R.id.tvSubTitle))
            assertFalse(shown(R.id.layoutAccountTypeCardView) || shown(R.id.layoutIdTypeCardView) || shown(R.id.etIdNumber))
            assertFalse(shown(R.id.etPhoneNumber) || shown(R.id.etEmail))
            // For type 4 the account alone leaves confirm disabled.
            type(R.id.etAccount, "123")
            assertFalse(confirmEnabled())
            type(R.id.etFirstName, "Ana")
            assertTrue(confirmEnabled())
        }
        // 0: account, first and last name, phone and e-mail; no ID rows.
        open(0).apply {
            assertEquals(strings.bank_withdraw_tip, text(R.id.tvSubTitle))
            assertTrue(shown(R.id.etPhoneNumber) && shown(R.id.etEmail))
            assertFalse(shown(R.id.layoutIdTypeCardView) || shown(R.id.etIdNumber))
            // After each of the first four fields confirm stays disabled. Only the fifth, the
            // e-mail, enables it.
            listOf(R.id.etAccount to "123", R.id.etFirstName to "Ana", R.id.etLastName to "Lima", R.id.etPhoneNumber to "5511").forEach { (id, v) ->
                type(id, v)
                assertFalse(confirmEnabled())
            }
            type(R.id.etEmail, "a@b.c")
            assertTrue(confirmEnabled())
            // Clearing a field disables confirm again, so enabling is rechecked on every change,
            // not just on the first fill.
            type(R.id.etLastName, "")
            assertFalse(confirmEnabled())
        }
        // Others (here 5): the account-type and ID-type pickers are needed too, on top of every text field.
        open(5).apply {
            assertTrue(shown(R.id.layoutAccountTypeCardView) && shown(R.id.layoutIdTypeCardView) && shown(R.id.etIdNumber))
            assertFalse(shown(R.id.etPhoneNumber) || shown(R.id.etEmail) || shown(R.id.webViewPixRules))
            listOf(R.id.etAccount, R.id.etFirstName, R.id.etLastName, R.id.etIdNumber).forEach { type(it, "x1") }
            // All four text fields are filled, but the two pickers are still unset.
            assertFalse(confirmEnabled())
            // Opens the account-type picker. Its confirm button closes the dialog.
            findViewById<View>(R.id.layoutAccountType).performClick()
            AppTestSupport.settle(1000)
            val picker = ShadowDialog.getLatestDialog() as BottomPickerDialog
            assertTrue(picker.isShowing)
            picker.findViewById<View>(R.id.btnPickerConfirm)!!.performClick()
            assertFalse(picker.isShowing)
        }
    }

    @Test
    fun pixOrPagbankInAFieldOfType2Or10StopsWithItsTip() {
        // Type 10, complete or not: the check runs first, nothing is sent.
        open(10).apply {
            // Only the first name is filled. The tip still appears and nothing is sent, so the
            // word check runs before completeness. "PagBank" and "pIx" show the match ignores
            // case.
            type(R.id.etFirstName, "my PagBank")
            val before = server.requestCount
            findViewById<View>(R.id.btnConfirm).performClick()
            AppTestSupport.settle(500)
            assertEquals(strings.withdraw_pix_error_tips, AppTestSupport.centerToastText())
            assertEquals(before, server.requestCount)
        }
        // Type 2 through the keyboard's Done on the last field.
        AppTestSupport.clearCenterToast()
        open(2).apply {
            type(R.id.etIdNumber, "pIx-123")
            // Done on the last field runs the same check as the confirm button.
            findViewById<EditText>(R.id.etIdNumber).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE)
            AppTestSupport.settle(500)
            assertEquals(strings.withdraw_pix_error_tips, AppTestSupport.centerToastText())
        }
        // Other types do not check: a wallet named "pix" is sent.
        AppTestSupport.clearCenterToast()
        open(20).apply {
            // Type 20 has no word check. The request goes out and the server's answer is shown.
            type(R.id.etAccount, "pix wallet")
            type(R.id.etFirstName, "Ana")
            val before = server.requestCount
            findViewById<View>(R.id.btnConfirm).performClick()
            AppTestSupport.settle(1000)
            assertEquals("the answer's message, not the tip", "service error", AppTestSupport.centerToastText())
            assertTrue(server.requestCount > before)
        }
    }

    @Test
    fun types2And10ShowTheRulesPageAndItsFaqButton() {
        val add = open(2)
        // For type 2 both the rules WebView and the faq button are shown.
        assertTrue(add.shown(R.id.webViewPixRules) && add.shown(R.id.faq))
        AppTestSupport.assertOnScreen(add.findViewById(R.id.faq))
        // Robolectric's WebView takes no frame (its setFrame goes to a stand-in provider): its measured size is checked.
        assertTrue(add.findViewById<View>(R.id.webViewPixRules).measuredHeight > 0)
        // No help address in the config: the bundled page.
        assertEquals(
            "file:///android_asset/help/account_help.html",
            shadowOf(add.findViewById<WebView>(R.id.webViewPixRules)).lastLoadedUrl
        )
        // Set before open(10), since the rules page loaded is fixed when the screen opens.
        DataStore.config = ConfigPoJo(accountHelpUrl = "https://help.example/rules")
        assertEquals("https://help.example/rules", shadowOf(open(10).findViewById<WebView>(R.id.webViewPixRules)).lastLoadedUrl)
        // Type 11 does not show the faq button.
        assertFalse(open(11).shown(R.id.faq))
    }

    // ---- helpers ----

    private fun open(type: Int): AddWithdrawMethodActivity = AppTestSupport.launch(
        AddWithdrawMethodActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), AddWithdrawMethodActivity::class.java).putExtra("ACCOUNTTYPE", type)
    )

    /**
     * setText notifies the field's text watchers, so it counts as typing for the confirm button's
     * enabling.
     */
    private fun AddWithdrawMethodActivity.type(id: Int, value: String) = findViewById<EditText>(id).setText(value)
    private fun AddWithdrawMethodActivity.text(id: Int) = findViewById<TextView>(id).text.toString()
    /**
     * isShown is false when any ancestor is hidden, not only the view itself.
     */
    private fun AddWithdrawMethodActivity.shown(id: Int) = findViewById<View>(id).isShown
    private fun AddWithdrawMethodActivity.confirmEnabled() = findViewById<View>(R.id.btnConfirm).isEnabled

}

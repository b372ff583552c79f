/*
 * Shows a withdrawal record's account, amount and time beside localized labels, and has a button
 * that opens the customer-service Telegram channel taken from the stored config. init fills the
 * texts first and then attaches the click handlers. The back button's top padding follows the
 * status bar height so that it sits below the system bar.
 */
package com.solsavel.unicorn.feature.main

import com.solsavel.unicorn.base.AppBaseActivity
import com.solsavel.unicorn.constant.StringConstants
import com.solsavel.unicorn.core.nullEmpty
import com.solsavel.unicorn.data.common.WithdrawRecordPoJo
import com.solsavel.unicorn.databinding.ActivityCustomerServiceBinding
import com.solsavel.unicorn.datastroe.DataStore
import com.solsavel.unicorn.extensions.setOnSingleClickListener
import com.solsavel.unicorn.feature.invite.ShareManager

class CustomerServiceActivity :
    AppBaseActivity<ActivityCustomerServiceBinding, WithdrawRecordPoJo>(
        ActivityCustomerServiceBinding::inflate
    ) {
    /**
     * Fills the views before attaching listeners. Every step goes through the nullable binding, so
     * nothing is applied while it is null.
     */
    override fun init() {
        loadText()
        click()
    }

    override fun observable() {

    }

    private fun click() {
        binding?.back?.setOnSingleClickListener {
            onBackPressed()
        }

        binding?.btnAddCustomerService?.setOnSingleClickListener {
            ShareManager.openTelegramChannel(DataStore.config?.csTg.toString().nullEmpty())
        }
    }

    private fun loadText(){
        binding?.tvTitle?.text = StringConstants.instance().contact_customer_service
        binding?.tvAccountTitle?.text = StringConstants.instance().account_label
        // The base class types data as WithdrawRecordPoJo. Each shown value passes through
        // nullEmpty, which covers a null record as well as a null field.
        binding?.tvAccount?.text = data?.account.nullEmpty()
        binding?.tvExchangeTitle?.text = StringConstants.instance().withdraw
        binding?.tvExchange?.text = data?.totalMoney.nullEmpty()
        binding?.tvTimeTitle?.text = StringConstants.instance().time_label
        binding?.tvTime?.text = data?.formatTimestamp().nullEmpty()
        binding?.btnAddCustomerService?.text = StringConstants.instance().add_customer_service_btn_001
        binding?.tvNote?.text = StringConstants.instance().giftcard_add_cs_001
    }

    override fun onSystemBarsChanged(statusBarHeight: Int, navigationBarHeight: Int) {
        super.onSystemBarsChanged(statusBarHeight, navigationBarHeight)

        // Replaces only the top padding with the status bar height and keeps the start, end and
        // bottom values. For example, a height of 72 sets the top padding to 72 whatever it was
        // before.
        binding?.back?.let { view ->
            view.setPadding(
                view.paddingStart,
                statusBarHeight,
                view.paddingEnd,
                view.paddingBottom
            )
        }
    }
}

/*
 * Shows a screen that lists withdraw accounts by merging the saved accounts held in
 * WithdrawManager with addable user accounts fetched through WithdrawViewModel. init builds the
 * adapter and title, requests the saved accounts, then fetches the user accounts into
 * allAccountPoJos. udateAdapter rebuilds the displayed list from both sources. It runs when the
 * user accounts arrive and whenever the saved-account LiveData emits. Add and delete events from
 * WithdrawManager re-request the saved accounts.
 */
package com.solsavel.unicorn.feature.profile.account

import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.solsavel.unicorn.base.AppBaseActivity
import com.solsavel.unicorn.constant.StringConstants
import com.solsavel.unicorn.core.nullEmpty
import com.solsavel.unicorn.core.nullMutableList
import com.solsavel.unicorn.dao.NetCoroutineException
import com.solsavel.unicorn.data.withdraw.AccountPoJo
import com.solsavel.unicorn.databinding.ActivityWithdrawAccountListBinding
import com.solsavel.unicorn.datastroe.WithdrawManager
import com.solsavel.unicorn.extensions.dip2Px
import com.solsavel.unicorn.extensions.setOnSingleClickListener
import com.solsavel.unicorn.feature.dialog.withdraw.WithdrawAccountAdapter
import com.solsavel.unicorn.feature.dialog.withdraw.WithdrawAccountAdapter.AccountItem
import com.solsavel.unicorn.feature.withdraw.WithdrawViewModel
import kotlinx.coroutines.launch

class WithdrawAccountActivity :
    AppBaseActivity<ActivityWithdrawAccountListBinding, Any>(ActivityWithdrawAccountListBinding::inflate) {

    private val withdrawViewModel: WithdrawViewModel by viewModels()

    private lateinit var accountAdapter: WithdrawAccountAdapter


    /**
     * initAdapter must run first because accountAdapter is lateinit and udateAdapter calls
     * submitList on it.
     */
    override fun init() {
        initAdapter()
        initUI()
        withdrawViewModel.requestWithdrawAccount()
        initAddAccount()
    }

    /**
     * Holds the user accounts wrapped as Pix items, written by initAddAccount and read by
     * udateAdapter. It is empty until the user-account callback fires, so a refresh before then
     * shows only saved accounts.
     */
    var allAccountPoJos : MutableList<AccountItem.Pix> = mutableListOf()

    /**
     * A null result leaves the list and adapter untouched. A non-null result replaces
     * allAccountPoJos entirely rather than appending, so repeated calls do not duplicate rows.
     */
    private fun initAddAccount() {
        getUserAccount {
            it?.let {

                allAccountPoJos.clear()

                for (item in it) {
                    val account =
                        AccountItem.Pix(item)
                    allAccountPoJos.add(element = account)
                    
                }

                udateAdapter()
            }
        }

    }


    fun getUserAccount(onResult: (List<AccountPoJo>?) -> Unit){
        withdrawViewModel.getUserAccount{
            onResult(it)
        }
    }

    /**
     * Delete passes the item's accountId, after nullEmpty, to delAccount. Add hands the clicked
     * item to requestPayStyle with an empty callback. Plain account clicks do nothing.
     */
    private fun initAdapter() {
        accountAdapter = WithdrawAccountAdapter(
            onAccountClick = { account ->

            },
            onDeleteClick = { account ->
                withdrawViewModel.delAccount(account.accountId.nullEmpty())
            },
            onAddClick = {
                withdrawViewModel.requestPayStyle(it) {
                }
            }
        )
        binding?.list?.apply {
            setPadding(15.dip2Px(), 8.dip2Px(), 15.dip2Px(), 8.dip2Px())
            layoutManager = LinearLayoutManager(this@WithdrawAccountActivity)
            adapter = accountAdapter
        }
    }

    private fun initUI() {
        binding?.titleInclude?.tvTitle?.text = StringConstants.instance().withdraw_account_manage
        binding?.titleInclude?.titleRoot?.setOnSingleClickListener {
            finish()
        }

    }

    /**
     * With no saved accounts, only the Pix items are shown. Otherwise the saved accounts become
     * Account items. For example, 3 saved and 2 user accounts give 5 rows with the user ones
     * first, while 15 or more saved accounts give only the saved rows.
     */
    fun udateAdapter() {

        var accountPoJos: List<AccountItem>

        if (WithdrawManager.withdrawAccountList.isNullOrEmpty()) {
            accountPoJos = allAccountPoJos
        } else {

            val accounts: MutableList<AccountItem> = mutableListOf()
            for (item in WithdrawManager.withdrawAccountList.nullMutableList()) {
                val account =
                    AccountItem.Account(item)
                accounts.add(element = account)
            }
            accountPoJos = accounts

            // Below the account limit the addable user accounts are listed before the saved ones
            if (WithdrawManager.withdrawAccountList.nullMutableList().size < TOTAL_ACCOUNT) {
                accountPoJos = allAccountPoJos + accountPoJos
            }
        }

        // An empty result is submitted too, so a deleted last account leaves the list.
        accountAdapter.submitList(accountPoJos)
    }

    /**
     * The observer skips only null emissions, so an empty list still triggers a rebuild. Each
     * collector re-requests the saved accounts and stops when lifecycleScope is cancelled with the
     * activity.
     */
    override fun observable() {
        WithdrawManager.withdrawAccountListLiveData.observe(this) {
            it?.let {
                udateAdapter()
            }
        }

        lifecycleScope.launch(NetCoroutineException()) {
            WithdrawManager.accountAddEvent.collect {
                withdrawViewModel.requestWithdrawAccount()
            }
        }

        lifecycleScope.launch(NetCoroutineException()) {
            WithdrawManager.accountDelEvent.collect {
                withdrawViewModel.requestWithdrawAccount()
            }
        }
    }


    /**
     * Pads the title below the status bar and sets the bottom view's height to the navigation bar
     * height, so content clears both system bars.
     */
    override fun onSystemBarsChanged(statusBarHeight: Int, navigationBarHeight: Int) {
        super.onSystemBarsChanged(statusBarHeight, navigationBarHeight)
        binding?.titleInclude?.titleRoot?.setPadding(0, statusBarHeight, 0, 0)
        binding?.bottom?.updateLayoutParams<ViewGroup.LayoutParams> {
            height = navigationBarHeight
        }
    }

    companion object {
        private const val TOTAL_ACCOUNT = 15
    }
}

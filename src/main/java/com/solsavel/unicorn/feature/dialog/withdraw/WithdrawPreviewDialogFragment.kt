/*
 * Shows a bottom-sheet withdrawal preview with the coin amount, the actual cash and the saved
 * withdrawal accounts of one type, and lets the user pick, delete or add an account. newInstance
 * packs the withdrawal data, title, account type and picture URL into arguments, and initData
 * reads them back, seeds the adapter and fills the amounts. The account list comes from
 * WithdrawManager's shared LiveData, filtered to the current type. Add and delete events from
 * WithdrawManager trigger a reload through the WithdrawViewModel shared with the host, and the
 * withdraw event closes the dialog.
 */
package com.solsavel.unicorn.feature.dialog.withdraw

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.solsavel.unicorn.base.BaseDialogFragment
import com.solsavel.unicorn.constant.StringConstants
import com.solsavel.unicorn.core.isNullEmpty
import com.solsavel.unicorn.core.nullEmpty
import com.solsavel.unicorn.core.nullList
import com.solsavel.unicorn.dao.NetCoroutineException
import com.solsavel.unicorn.data.withdraw.WithdrawPoJo
import com.solsavel.unicorn.databinding.DialogWithdrawPreviewBinding
import com.solsavel.unicorn.datastroe.WithdrawManager
import com.solsavel.unicorn.extensions.dip2Px
import com.solsavel.unicorn.extensions.setOnSingleClickListener
import com.solsavel.unicorn.extensions.toast
import com.solsavel.unicorn.feature.withdraw.WithdrawViewModel
import com.solsavel.unicorn.resource.R
import com.solsavel.unicorn.three.AnalyticsEvent
import com.solsavel.unicorn.three.AnalyticsUtils
import kotlinx.coroutines.launch

// 提现
class WithdrawPreviewDialogFragment :
    BaseDialogFragment<DialogWithdrawPreviewBinding>(DialogWithdrawPreviewBinding::inflate) {

    /**
     * Built in initView, so initView must run before initData, which calls setData on it;
     * otherwise the lateinit access throws.
     */
    private lateinit var accountAdapter: WithdrawAccountAdapter

    /**
     * Uses the parent fragment, else the activity, else this dialog as the store owner, so the
     * view model is shared with whoever hosts the dialog rather than scoped to it.
     */
    private val withdrawViewModel: WithdrawViewModel by viewModels(ownerProducer = {
        (parentFragment ?: activity) as ViewModelStoreOwner? ?: this
    })

    private var data: WithdrawPoJo? = null
    private var title: String? = ""
    private var pictureUrl: String? = ""
    /**
     * When the argument is missing, Bundle.getInt returns 0, so this is only null if arguments
     * itself is null.
     */
    private var accountType: Int? = 0

    companion object {
        /**
         * Cap on the total number of accounts across all types; at or above it the add button is
         * hidden.
         */
        private const val TOTAL_ACCOUNT = 15

        fun newInstance(
            data: WithdrawPoJo,
            title: String,//提现标题
            accountType: Int,
            pictureUrl: String,
        ): WithdrawPreviewDialogFragment {
            val fragment = WithdrawPreviewDialogFragment()
            val args = Bundle().apply {
                // These keys must match the ones read back in initData exactly, or the values come
                // back null.
                putParcelable("6RuyYHtbFy(BXc", data)
                putString("xe{09Toy{YXwQ1", title)
                putInt("Z1Vdc:QIVfc<fq", accountType)
                putString("#RVFTfzqCuzz#s", pictureUrl)
            }
            fragment.arguments = args
            return fragment
        }
    }

    override fun dialogStyle(): Int = R.style.DialogAnim_SlideBottom

    override fun initView() {
        setCanceledOnTouchOutside(true)
        setDialogCancelable(true)
        initAdapter()
        initBaseStr()
    }

    override fun initData() {
        data = arguments?.getParcelable("6RuyYHtbFy(BXc")
        title = arguments?.getString("xe{09Toy{YXwQ1")
        accountType = arguments?.getInt("Z1Vdc:QIVfc<fq")
        pictureUrl = arguments?.getString("#RVFTfzqCuzz#s")

        // 初始化adapter数据 - 确保标题始终存在
        accountAdapter.setData(
            title = title ?: "",
            accountType = accountType ?: 0,
            pictureUrl = pictureUrl ?: ""
        )

        // Also visible when data is null, since a null drawCashId counts as empty.
        binding?.tvExchangeLayout?.visibility =
            if (data?.drawCashId.isNullOrEmpty()) View.VISIBLE else View.GONE

        data?.let {
            updateUI(it)
        }
    }

    override fun setListeners() {
        binding?.btnClose?.setOnSingleClickListener {
            dismiss()
        }

        binding?.btnAddAccount?.setOnSingleClickListener {
            AnalyticsUtils.trackEvent(AnalyticsEvent.WithdrawClickCashPopWithdrawalAdd)
            // The empty callback ignores the result of the request.
            withdrawViewModel.requestPayStyle(accountType?:0) {}
        }
    }

    override fun observable() {
        // Example: with 3 accounts where 2 match accountType, the list shows those 2. With 0
        // matching, or with a null or empty list, it shows only the Add row. Null entries are
        // dropped before filtering.
        WithdrawManager.withdrawAccountListLiveData.observe(this) { accounts ->
            // 过滤出当前类型的账户
            val data =  if (!accounts.isNullOrEmpty()) {//列表不为空
                val filterAccounts = accounts?.filterNotNull()
                    ?.filter { account -> return@filter account.accountType == accountType }
                    ?.map { account -> return@map WithdrawAccountAdapter.AccountItem.Account(account) }
                    ?: emptyList()
                if (filterAccounts.isEmpty()) {//不为空但是当前这个类型没有数据
                    listOf(WithdrawAccountAdapter.AccountItem.Add) + filterAccounts
                } else {//不为空而且当前类型有数据
                    filterAccounts
                }
            } else {//数据为空整个列表
                listOf(WithdrawAccountAdapter.AccountItem.Add)
            } as List<WithdrawAccountAdapter.AccountItem>
            accountAdapter.submitList(data)
            // Counts every account of every type, including null entries, so 14 accounts keep the
            // button visible and 15 hide it.
            binding?.btnAddAccount?.visibility = if (accounts.nullList().size < TOTAL_ACCOUNT) View.VISIBLE else View.GONE
        }

        lifecycleScope.launch(NetCoroutineException()) {
            // Adding or deleting an account asks the view model to fetch the account list again.
            WithdrawManager.accountAddEvent.collect {
                withdrawViewModel.requestWithdrawAccount()
            }
        }

        lifecycleScope.launch(NetCoroutineException()) {
            WithdrawManager.accountDelEvent.collect {
                withdrawViewModel.requestWithdrawAccount()
            }
        }

        lifecycleScope.launch(NetCoroutineException()) {
            // A completed withdrawal closes this preview.
            WithdrawManager.withdrawEvent.collect {
                dismiss()
            }
        }
    }

    override fun setDialogAttributes() {
        super.setDialogAttributes()
        setDialogWidth(-1)
        setDialogBackground(android.R.color.transparent)
        setDialogDimAmount(0.74f)
        dialog?.window?.let { window ->
            val layoutParams = window.attributes
            // Anchors the window to the bottom edge, to go with the slide-from-bottom style.
            layoutParams.gravity = Gravity.BOTTOM
            window.attributes = layoutParams
        }
    }

    /**
     * Accounts with a non-empty failureReason only show an error toast. Other accounts open the
     * confirm dialog, but nothing happens when the withdrawal data or the bank number is null.
     */
    private fun initAdapter() {
        accountAdapter = WithdrawAccountAdapter(
            onAccountClick = { account ->
                val data = this.data
                if (account.failureReason.isNullEmpty()) {
                    if (data != null && account.bankNumber != null) {
                        val dialog = WithdrawConfirmDialogFragment.newInstance(data, account)
                        // Shown on the parent fragment manager, so the confirm dialog is not a
                        // child of this dialog.
                        dialog.show(parentFragmentManager, "aXQk*2fnH<c{0;")
                    }
                } else {
                    StringConstants.instance().withdraw_account_error.toast()
                }
            },
            onDeleteClick = { account ->
                withdrawViewModel.delAccount(account.accountId.nullEmpty())
            },
            onAddClick = {
                binding?.btnAddAccount?.performClick()
            }
        )

        binding?.rvAccounts?.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = accountAdapter
        }
    }

    private fun initBaseStr() {
        binding?.tvTitle?.text = StringConstants.instance().withdraw_option
        binding?.tvExchange?.text = StringConstants.instance().withdraw_coin
        binding?.tvActualArrival?.text = StringConstants.instance().actual_arrival
        binding?.layoutAccountTitle?.text = StringConstants.instance().withdraw_account
        binding?.tvHint?.text = StringConstants.instance().click_account_to_withdraw
    }

    private fun updateUI(data: WithdrawPoJo) {
        binding?.tvExchangeAmount?.text = data.coinNum.nullEmpty()
        binding?.tvActualReceipt?.text = data.actualCashStr
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }


    /**
     * The bottom padding adds the navigation bar height to the fixed margin, so the last account
     * is not drawn under the system bar.
     */
    override fun onSystemBarsChanged(statusBarHeight: Int, navigationBarHeight: Int) {
        super.onSystemBarsChanged(statusBarHeight, navigationBarHeight)

        // Padding of RecyclerView - bottom also covers the system navigation bar
        binding?.rvAccounts?.setPadding(
            15.dip2Px(),
            9.dip2Px(),
            15.dip2Px(),
            navigationBarHeight + 14.dip2Px()
        )
    }
}

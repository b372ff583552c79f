/*
 * Shows one tab of the withdrawal history list, filtered by a type string passed in through
 * arguments by newInstance. On init the type is mapped to a status filter code and the first page
 * is requested. Scrolling to the end asks the view model for more. Results arrive through
 * withdrawRecordLiveData and go to the adapter, with the no-data view shown when the list is
 * empty. listStatusByStatus runs after every request to update the paging flags.
 */
package com.solsavel.unicorn.feature.withdraw.history.fragment

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.solsavel.unicorn.base.AppBaseFragment
import com.solsavel.unicorn.constant.StringConstants
import com.solsavel.unicorn.core.equal
import com.solsavel.unicorn.databinding.FragmentWithdrawRecordBinding
import com.solsavel.unicorn.extensions.gotoPage
import com.solsavel.unicorn.extensions.isNotEmptyOrNull

class WithdrawRecordFragment :
    AppBaseFragment<FragmentWithdrawRecordBinding>(FragmentWithdrawRecordBinding::inflate) {

    val viewModel: WithdrawRecordViewModel by viewModels()
    val withdrawRecordAdapter: WithdrawRecordAdapter by lazy {
        // A customer-service icon tap navigates by calling gotoPage on the tapped record.
        WithdrawRecordAdapter {
            it.gotoPage()
        }
    }
    private var type: String? = null

    override fun observable() {
    }

    override fun init() {
        type = arguments?.getString(ARG_TYPE)

        binding?.apply {
            recyclerView.apply {
                setLayoutManager(LinearLayoutManager(requireContext()))
                adapter = withdrawRecordAdapter
                // Later pages pass only the callback; the filter code and the true flag are given
                // only on the first request in init.
                setListMoreListener {
                    viewModel.requestList { listStatusByStatus(it) }
                }
            }
            listNoData.noDataYetText.text = StringConstants.instance().no_data_yet
        }

        viewModel.withdrawRecordLiveData.observe(viewLifecycleOwner) {
            withdrawRecordAdapter.submitList(it)
            binding?.listNoData?.root?.isVisible = it.isEmpty()
        }
        // Records the view model already holds are posted again so the list is filled before the
        // new request returns.
        if (viewModel.withdrawRecordPoJos.isNotEmptyOrNull()) {
            viewModel.withdrawRecordLiveData.value = viewModel.withdrawRecordPoJos
        }
        // TYPE_ALL maps to "0", TYPE_EXCHANGEING to "1", TYPE_EXCHANGEFAIL to "2" and
        // TYPE_EXCHANGESUCCESS to "3"; a missing or unknown type maps to "".
        val typeString = when {
            type.equal(TYPE_ALL) -> "0"
            type.equal(TYPE_EXCHANGEING) -> "1"
            type.equal(TYPE_EXCHANGEFAIL) -> "2"
            type.equal(TYPE_EXCHANGESUCCESS) -> "3"
            else -> ""
        }
        viewModel.requestList(true, typeString) { listStatusByStatus(it) }
    }

    /**
     * The request result sets both the adapter's loading flag and the list's more-data flag, and
     * the requesting flag is cleared after every response.
     */
    private fun listStatusByStatus(it: Boolean) {
        withdrawRecordAdapter.isLoading = it
        binding?.recyclerView?.isRequesting = false
        binding?.recyclerView?.isMoreData = it
    }

    companion object {
        private const val ARG_TYPE = "HKYKL^*(GHJ"
        const val TYPE_ALL = "recommend"
        const val TYPE_EXCHANGEING = "Exchangeing"
        const val TYPE_EXCHANGEFAIL = "ExchangeFail"
        const val TYPE_EXCHANGESUCCESS = "ExchangeSuccess"

        /**
         * The type is stored in the arguments bundle so it is restored when the system recreates
         * the fragment.
         */
        fun newInstance(arg: String): WithdrawRecordFragment {
            val args = Bundle()
            args.putString(ARG_TYPE, arg)
            val fragment = WithdrawRecordFragment()
            fragment.arguments = args
            return fragment
        }
    }
}

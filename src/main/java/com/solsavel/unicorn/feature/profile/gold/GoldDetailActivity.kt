/*
 * Shows a paged list of reward entries from GoldDetailViewModel in GoldDetailAdapter. init first
 * seeds the LiveData with the view model's goldDetailPoJos if it holds nothing, then requests the
 * first page with true. The list's more-listener requests later pages. Every request reports a
 * Boolean to listStatusByStatus, and observable submits each new LiveData value to the adapter.
 */
package com.solsavel.unicorn.feature.profile.gold

import androidx.activity.viewModels
import androidx.core.view.isVisible
import com.solsavel.unicorn.base.AppBaseActivity
import com.solsavel.unicorn.constant.StringConstants
import com.solsavel.unicorn.databinding.ActivityGoldDetailBinding
import com.solsavel.unicorn.extensions.setOnSingleClickListener

class GoldDetailActivity : AppBaseActivity<ActivityGoldDetailBinding, Any>(ActivityGoldDetailBinding::inflate) {

    private val viewModel: GoldDetailViewModel by viewModels()

    private val rewardDetailAdapter = GoldDetailAdapter()

    override fun init() {
        binding?.titleInclude?.back?.setOnSingleClickListener {
            onBackPressed()
        }
        binding?.titleInclude?.tvTitle?.text = StringConstants.instance().coinDetails
        binding?.listNoData?.noDataYetText?.text = StringConstants.instance().no_data_yet

        binding?.recyclerView?.apply {
            adapter = rewardDetailAdapter
            setListMoreListener {
                viewModel.requestList { b ->
                    listStatusByStatus(b)
                }
            }
        }

        val value = viewModel.goldDetailLiveData.value
        // Seeds only when empty, so a view model that survives recreation keeps the list it
        // already has.
        if (value.isNullOrEmpty()) {
            viewModel.goldDetailLiveData.value = viewModel.goldDetailPoJos
        }

        viewModel.requestList(true) { b ->
            listStatusByStatus(b)
        }
    }

    /**
     * One flag drives both the adapter's loading state and isMoreData, so false ends paging, and
     * isRequesting is cleared on every callback.
     */
    private fun listStatusByStatus(status: Boolean) {
        rewardDetailAdapter.isLoading = status
        binding?.recyclerView?.isRequesting = false
        binding?.recyclerView?.isMoreData = status
    }

    override fun observable() {
        viewModel.goldDetailLiveData.observe(this) {
            rewardDetailAdapter.submitList(it)
            // The no-data view shows whenever the submitted list is null or empty.
            binding?.listNoData?.root?.isVisible = it.isNullOrEmpty()
        }
    }

    override fun onSystemBarsChanged(statusBarHeight: Int, navigationBarHeight: Int) {
        super.onSystemBarsChanged(statusBarHeight, navigationBarHeight)
        binding?.titleInclude?.titleRoot?.setPadding(0, statusBarHeight, 0, 0)
    }

}

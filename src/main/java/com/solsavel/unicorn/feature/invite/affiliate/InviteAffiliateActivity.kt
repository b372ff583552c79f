/*
 * Shows the user's affiliate list with localized headers and an empty state. init wires the title
 * bar, labels and RecyclerView adapter, then asks InviteViewModel for data. observable pushes each
 * emitted list into the adapter and switches the no-data view and list card.
 */
package com.solsavel.unicorn.feature.invite.affiliate

import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.solsavel.unicorn.base.AppBaseActivity
import com.solsavel.unicorn.constant.StringConstants
import com.solsavel.unicorn.databinding.ActivityInviteDetailBinding
import com.solsavel.unicorn.extensions.isNotEmptyOrNull
import com.solsavel.unicorn.extensions.setOnSingleClickListener
import com.solsavel.unicorn.feature.invite.InviteViewModel

class InviteAffiliateActivity : AppBaseActivity<ActivityInviteDetailBinding, Any>(ActivityInviteDetailBinding::inflate) {
    /**
     * The viewModels delegate scopes the view model to this activity, so it outlives configuration
     * changes.
     */
    private val inviteViewModel by viewModels<InviteViewModel>()
    private val inviteAffiliateAdapter: InviteAffiliateAdapter by lazy { InviteAffiliateAdapter() }
    override fun init() {
        binding?.titleInclude?.tvTitle?.text = StringConstants.instance().subordinate
        binding?.titleInclude?.back?.setOnSingleClickListener {
            onBackPressed()
        }
        binding?.referral?.text = StringConstants.instance().subordinate
        binding?.earn?.text = StringConstants.instance().earn
        binding?.commission?.text = StringConstants.instance().reward
        binding?.recyclerView?.layoutManager = LinearLayoutManager(this)
        binding?.recyclerView?.adapter = inviteAffiliateAdapter
        binding?.listNoData?.noDataYetText?.text = StringConstants.instance().no_data_yet
        // The request is sent after the adapter is attached, so the first list posted to
        // inviteUserLiveData lands in a ready RecyclerView.
        inviteViewModel.requestUserRelationDarnData()
    }
    override fun observable() {
        inviteViewModel.inviteUserLiveData.observe(this) { list ->
            inviteAffiliateAdapter.submitList(list)
            // A null or empty list shows the no-data view; a list with items hides it.
            binding?.listNoData?.root?.visibility = if (list.isNullOrEmpty()) View.VISIBLE else View.GONE
            binding?.listCardView?.visibility = if (!list.isNotEmptyOrNull()) View.GONE else View.VISIBLE
        }
    }
    override fun onSystemBarsChanged(statusBarHeight: Int, navigationBarHeight: Int) {
        super.onSystemBarsChanged(statusBarHeight, navigationBarHeight)
        // Top padding equal to the status bar height keeps the title row clear of the status bar.
        binding?.titleInclude?.titleRoot?.setPadding(0, statusBarHeight, 0, 0)
    }
}

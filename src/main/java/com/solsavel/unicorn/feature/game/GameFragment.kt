/*
 * Shows the game screen: a header with balance, avatar and unread badges above a list of offers
 * whose taskType is "3". init wires the header taps and attaches the adapter. observable keeps the
 * list and header in step with the shared offer and user stores for as long as the view lives.
 * onResume re-reads the award badge state each time the screen comes back.
 */
package com.solsavel.unicorn.feature.game

import android.view.View
import com.solsavel.unicorn.base.AppBaseFragment
import com.solsavel.unicorn.core.equal
import com.solsavel.unicorn.core.nullEmpty
import com.solsavel.unicorn.databinding.FragmentGameBinding
import com.solsavel.unicorn.datastroe.OfferDataStore
import com.solsavel.unicorn.datastroe.UserInfoManager
import com.solsavel.unicorn.extensions.animateGoldAbbr
import com.solsavel.unicorn.extensions.dip2Px
import com.solsavel.unicorn.extensions.gotoPage
import com.solsavel.unicorn.extensions.loadAvatar
import com.solsavel.unicorn.extensions.setOnSingleClickListener
import com.solsavel.unicorn.feature.invite.ShareManager
import com.solsavel.unicorn.feature.profile.ProfileActivity
import com.solsavel.unicorn.feature.withdraw.WithdrawActivity
import com.solsavel.unicorn.three.AnalyticsEvent
import com.solsavel.unicorn.three.AnalyticsUtils

class GameFragment : AppBaseFragment<FragmentGameBinding>(FragmentGameBinding::inflate) {
    val gameAdapter: GameAdapter by lazy { GameAdapter() }
    override fun init() {
        binding?.userRootInclude?.btnWithdraw?.setOnSingleClickListener {
            WithdrawActivity::class.java.gotoPage()
            AnalyticsUtils.trackEvent(AnalyticsEvent.HomeClickWithdraw)
        }

        binding?.userRootInclude?.ivAvatar?.setOnSingleClickListener {
            AnalyticsUtils.trackEvent(AnalyticsEvent.HomeClickMe)
            ProfileActivity::class.java.gotoPage()
        }

        // Tapping the balance reuses the withdraw button's handler, so it opens the withdraw
        // screen and logs the same event.
        binding?.userRootInclude?.tvBalance?.setOnSingleClickListener {
            binding?.userRootInclude?.btnWithdraw?.performClick()
        }

        binding?.userRootInclude?.ivCustomerService?.setOnSingleClickListener {
            ShareManager.openTelegramChannel()
        }
        binding?.list?.adapter = gameAdapter
    }

    override fun observable() {
        OfferDataStore.offerList.observe(viewLifecycleOwner) {
            // Only offers with taskType "3" reach this list. A null list is skipped and leaves the
            // current rows in place.
            it?.filter {
                it.taskType.equal("3")
            }?.let {
                gameAdapter.submitList(it)
            }
        }

        UserInfoManager.instance.apply {
            coinsNumLiveData.observe(viewLifecycleOwner) {
                binding?.userRootInclude?.tvBalance?.animateGoldAbbr(to = it)
            }
            userInfoLiveData.observe(viewLifecycleOwner) {
                binding?.userRootInclude?.ivAvatar.loadAvatar(it?.avatar.nullEmpty())
            }
            userConfigLiveData.observe(viewLifecycleOwner) { userConfig->
                binding?.userRootInclude?.withdrawalUnread?.let {
                    // A missing config defaults to 1, so the withdrawal badge stays hidden until a
                    // config with withdrawalIsRead 0 arrives.
                    val withdrawalIsRead = userConfig?.withdrawalIsRead ?: 1
                    val showNewMessage = withdrawalIsRead==0
                    it.visibility = if (showNewMessage) View.VISIBLE else View.GONE
                }
                // This can only show the award badge. Hiding it is left to onResume, so if
                // awardIsRead later changes to 1 the badge stays visible until the screen resumes.
                if (userConfig != null && userConfig.awardIsRead==0){
                    binding?.userRootInclude?.appleWithdrawalUnread?.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onSystemBarsChanged(statusBarHeight: Int, navigationBarHeight: Int) {
        super.onSystemBarsChanged(statusBarHeight, navigationBarHeight)
        binding?.userRootInclude?.userRoot?.let {
            // Top padding is replaced with the status bar height plus 20 converted by dip2Px
            // rather than added to the current value, so repeated inset callbacks don't stack.
            it.setPadding(
                it.paddingStart,
                statusBarHeight + 20.dip2Px(),
                it.paddingEnd,
                it.paddingBottom
            )
        }
    }

    override fun onResume() {
        super.onResume()
        if (UserInfoManager.instance.userConfigLiveData != null){
            val value = UserInfoManager.instance.userConfigLiveData.value
            // Unlike the observer, this both shows and hides the award badge, so the badge clears
            // once awardIsRead is no longer 0 or the config is null.
            if (value != null && value.awardIsRead == 0){
                binding?.userRootInclude?.appleWithdrawalUnread?.visibility = View.VISIBLE
            }else{
                binding?.userRootInclude?.appleWithdrawalUnread?.visibility = View.GONE
            }
        }
    }
}

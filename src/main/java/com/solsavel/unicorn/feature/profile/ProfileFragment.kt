/*
 * Profile screen fragment that shows the current user's avatar, name and ID, a menu list and a
 * login/logout button. init sets up the click handlers and fills the menu once. observable then
 * redraws the header and resubmits the menu each time the shared user-info LiveData emits. The
 * visitor flag decides the button text and is passed to ProfileViewModel to build the menu list.
 * Menu taps go through onMenuClick to other screens, some logging an analytics event first, and
 * system bar heights set the padding on the back button and version label.
 */
package com.solsavel.unicorn.feature.profile

import android.annotation.SuppressLint
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.solsavel.unicorn.base.AppBaseFragment
import com.solsavel.unicorn.constant.StringConstants
import com.solsavel.unicorn.core.isNullTrue
import com.solsavel.unicorn.core.nullEmpty
import com.solsavel.unicorn.databinding.FragmentProfileBinding
import com.solsavel.unicorn.datastroe.DataStore
import com.solsavel.unicorn.datastroe.UserInfoManager
import com.solsavel.unicorn.extensions.content
import com.solsavel.unicorn.extensions.copyToClipboard
import com.solsavel.unicorn.extensions.gotoContact
import com.solsavel.unicorn.extensions.gotoGoldDetail
import com.solsavel.unicorn.extensions.gotoHtml
import com.solsavel.unicorn.extensions.gotoLanguage
import com.solsavel.unicorn.extensions.gotoPage
import com.solsavel.unicorn.extensions.loadAvatar
import com.solsavel.unicorn.extensions.setOnSingleClickListener
import com.solsavel.unicorn.feature.dialog.common.CommonConfirmDialog
import com.solsavel.unicorn.feature.dialog.common.ConfirmDialogConfig
import com.solsavel.unicorn.feature.login.LoginActivity
import com.solsavel.unicorn.feature.profile.account.DeleteAccountActivity
import com.solsavel.unicorn.feature.profile.account.WithdrawAccountActivity
import com.solsavel.unicorn.feature.profile.prize.MyPrizeActivity
import com.solsavel.unicorn.three.AnalyticsEvent
import com.solsavel.unicorn.three.AnalyticsUtils

@SuppressLint("SetTextI18n")
class ProfileFragment :
    AppBaseFragment<FragmentProfileBinding>(FragmentProfileBinding::inflate) {

    /**
     * Lazy, so the shared LiveData from UserInfoManager is fetched on first use and the same
     * instance serves both click handlers and the observer.
     */
    private val userInfoLiveData by lazy {
        UserInfoManager.instance.userInfoLiveData
    }

    /**
     * The adapter callback forwards each tapped ProfileAction to onMenuClick.
     */
    private val menuAdapter by lazy {
        ProfileMenuAdapter {
            onMenuClick(it)
        }
    }

    private val profileViewModel : ProfileViewModel by viewModels()

    override fun init() {
        binding?.menuList?.let {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = menuAdapter
            // Initial list only; observable replaces it on every user-info emission.
            menuAdapter.submitList(profileViewModel.getMenuList())
        }

        binding?.copy?.setOnSingleClickListener {
            // Reads userId from the LiveData value at click time, not a value captured during
            // setup.
            it.context.copyToClipboard(userInfoLiveData.value?.userId)
        }

        binding?.back?.setOnSingleClickListener {
            activity?.onBackPressed()
        }

        binding?.loginBtn?.setOnSingleClickListener {
            // Visitors are sent to login; otherwise logout waits for a confirmation dialog.
            if (userInfoLiveData.value?.isVisitor.isNullTrue()) {
                AnalyticsUtils.trackEvent(AnalyticsEvent.MeClickBind)
                LoginActivity::class.java.gotoPage()
            } else {
                activity?.let {
                    CommonConfirmDialog(
                        it,
                        ConfirmDialogConfig(
                            StringConstants.instance().tip,
                            StringConstants.instance().confirm_logout,
                            StringConstants.instance().no,
                            StringConstants.instance().yes,
                        )
                    ).apply {
                        // The event is tracked and logout runs only when the dialog's confirm
                        // action fires.
                        onConfirm = {
                            AnalyticsUtils.trackEvent(AnalyticsEvent.MeClickCancelAccount)
                            UserInfoManager.instance.logout()
                        }
                    }.show()
                }
            }
        }

        AnalyticsUtils.trackEvent(AnalyticsEvent.EnterMe)

        // Joins the localized version prefix with a version string written into the code.
        binding?.version?.text = "${StringConstants.instance().current_version}: V1.3.0.251205_101"

    }

    override fun observable() {
        // Tied to viewLifecycleOwner so updates stop once the view is destroyed and never reach a
        // released binding.
        userInfoLiveData.observe(viewLifecycleOwner) {
            binding?.avatar?.loadAvatar(it?.avatar.nullEmpty())
            binding?.nickname?.text = it?.name.nullEmpty()
            // If userId is null, Kotlin string templates render this as "ID: null".
            binding?.userId?.content("ID: ${it?.userId}")
            val nullTrue = it?.isVisitor.isNullTrue()
            binding?.loginBtn?.text = if (nullTrue)
                StringConstants.instance().login_or_register
            else
                StringConstants.instance().logout
            // Resubmitting on every emission keeps the menu in step with the current visitor flag.
            menuAdapter.submitList(profileViewModel.checkoutCancelAccountItem(nullTrue))
        }
    }

    private fun onMenuClick(action: ProfileAction) {
        when (action) {
            ProfileAction.GOLD_COIN_DETAILS ->
                requireContext().gotoGoldDetail()

            ProfileAction.WITHDRAWAL_ACCOUNT -> {
                AnalyticsUtils.trackEvent(AnalyticsEvent.MeClickBankCard)
                WithdrawAccountActivity::class.java.gotoPage()
            }

            ProfileAction.CONTACT_DETAILS ->
                requireContext().gotoContact()

            ProfileAction.PRIVACY_POLICY -> {
                AnalyticsUtils.trackEvent(AnalyticsEvent.MeClickPrivacy)
                // The config is nullable, so gotoHtml may receive a null URL.
                DataStore.config?.privacyPolicy.gotoHtml()
            }

            ProfileAction.LANGUAGE_CHANGES ->
                requireContext().gotoLanguage()

            ProfileAction.CANCEL_ACCOUNT -> {
                DeleteAccountActivity::class.java.gotoPage()
            }

            ProfileAction.MY_PRIZE -> {
                MyPrizeActivity::class.java.gotoPage()
            }
        }
    }

    override fun onSystemBarsChanged(statusBarHeight: Int, navigationBarHeight: Int) {
        super.onSystemBarsChanged(statusBarHeight, navigationBarHeight)
        // setPadding replaces all four sides, so any other padding on these views is set to zero.
        binding?.back?.setPadding(0, statusBarHeight, 0, 0)
        binding?.version?.setPadding(0, 0, 0, navigationBarHeight)
    }

}

/*
 * Shows the profile screen: a menu list built by ProfileViewModel, the avatar, name and ID taken
 * from UserInfoManager's user LiveData, and a login/logout button. init wires the list with the
 * view model's starting menu and sets up the click handlers. observable then rebinds the user
 * fields and resubmits the menu on each user emission, keeping or dropping the cancel-account
 * entry by login state. Menu taps go through onMenuClick to activities or navigation helpers. The
 * lazy LiveData fields are shared state, read by both the click handlers and the observers.
 */
package com.solsavel.unicorn.feature.profile

import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.solsavel.unicorn.base.AppBaseActivity
import com.solsavel.unicorn.constant.StringConstants
import com.solsavel.unicorn.core.nullEmpty
import com.solsavel.unicorn.databinding.ActivityProfileBinding
import com.solsavel.unicorn.datastroe.DataStore
import com.solsavel.unicorn.datastroe.UserInfoManager
import com.solsavel.unicorn.extensions.copyToClipboard
import com.solsavel.unicorn.extensions.content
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

class ProfileActivity : AppBaseActivity<ActivityProfileBinding, Any>(ActivityProfileBinding::inflate) {

    /**
     * Click handlers read .value at tap time, so they see the latest user, or null if none has
     * been set yet.
     */
    private val userInfoLiveData by lazy {
        UserInfoManager.instance.userInfoLiveData
    }

    private val userConfigLiveData by lazy {
        UserInfoManager.instance.userConfigLiveData
    }

    /**
     * Each tapped item is forwarded to onMenuClick.
     */
    private val menuAdapter by lazy {
        ProfileMenuAdapter { menuItem -> onMenuClick(menuItem) }
    }

    private val profileViewModel:ProfileViewModel by viewModels()

    override fun init() {
        binding?.menuList?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = menuAdapter
            // This starting list is replaced by checkoutCancelAccountItem's result once the first
            // user emission arrives.
            menuAdapter.submitList(profileViewModel.getMenuList())
        }
        binding?.copy?.setOnSingleClickListener {
            // The userId passed here may be null when no user is loaded.
            it.context.copyToClipboard(userInfoLiveData.value?.userId)
        }
        binding?.back?.setOnSingleClickListener { 
            onBackPressed()
        }

        binding?.loginBtn?.setOnSingleClickListener {
            val isLogin = userInfoLiveData.value?.isLogin
            // Any isLogin() other than 1, including no user loaded, opens login. Only a result of
            // 1 asks to confirm logout.
            if (isLogin != 1) {
                AnalyticsUtils.trackEvent(AnalyticsEvent.MeClickBind)
                LoginActivity::class.java.gotoPage()
            } else {
                // 注销登录，二次确认
                CommonConfirmDialog(
                    this@ProfileActivity,
                    ConfirmDialogConfig(
                        title = StringConstants.instance().tip,
                        content = StringConstants.instance().confirm_logout,
                        cancelText = StringConstants.instance().no,
                        confirmText = StringConstants.instance().yes
                    )
                ).apply {
                    // Logout and its analytics event run only from onConfirm, so login state
                    // changes only when the dialog's confirm action fires.
                    onConfirm = {
                        AnalyticsUtils.trackEvent(AnalyticsEvent.MeClickCancelAccount)
                        UserInfoManager.instance.logout();
                    }
                }.show()
            }
        }
        AnalyticsUtils.trackEvent(AnalyticsEvent.EnterMe)
        binding?.version?.text = "${StringConstants.instance().current_version}: V1.3.0.251205_101"
    }

    override fun observable() {
        userInfoLiveData.observe(this) { user ->
            binding?.avatar?.loadAvatar(user?.avatar.nullEmpty())
            binding?.nickname?.text = user?.name.nullEmpty()
            // With a null user, the interpolation yields the text "ID: null".
            binding?.userId?.content("ID: ${user?.userId}")
            // This uses the same rule as the button handler: only isLogin == 1 counts as logged
            // in. A null user gives false.
            val isLogin = user?.isLogin == 1
            binding?.loginBtn?.text = if (isLogin) StringConstants.instance().logout else StringConstants.instance().login_or_register
            // 动态调整菜单（注销账户排除）
            val updatedMenu =  profileViewModel.checkoutCancelAccountItem(!isLogin)
            menuAdapter.submitList(updatedMenu)
        }

        userConfigLiveData.observe(this) {
            // A config change redraws only the row at adapter position 2 and does not resubmit the
            // list.
            menuAdapter.notifyItemChanged(2)
        }
    }

    private fun onMenuClick(menuItem: ProfileAction) {
        // Every ProfileAction constant has a branch here. A new constant needs its own branch
        // before tapping it does anything.
        when (menuItem) {
            ProfileAction.GOLD_COIN_DETAILS -> this.gotoGoldDetail()
            ProfileAction.WITHDRAWAL_ACCOUNT -> {
                AnalyticsUtils.trackEvent(AnalyticsEvent.MeClickBankCard)
                WithdrawAccountActivity::class.java.gotoPage()
            }
            ProfileAction.MY_PRIZE -> MyPrizeActivity::class.java.gotoPage()
            ProfileAction.CONTACT_DETAILS -> this.gotoContact()
            ProfileAction.PRIVACY_POLICY -> {
                AnalyticsUtils.trackEvent(AnalyticsEvent.MeClickPrivacy)
                // privacyPolicy is read through a safe call, so a null config passes null to
                // gotoHtml.
                DataStore.config?.privacyPolicy.gotoHtml()
            }
            ProfileAction.LANGUAGE_CHANGES -> this.gotoLanguage()
            ProfileAction.CANCEL_ACCOUNT -> DeleteAccountActivity::class.java.gotoPage()
        }
    }

    override fun onSystemBarsChanged(
        statusBarHeight: Int,
        navigationBarHeight: Int
    ) {
        super.onSystemBarsChanged(statusBarHeight, navigationBarHeight)
        // setPadding overwrites all four sides, so the back button and the version label also lose
        // any left and right padding. Only the status and navigation bar insets are applied.
        binding?.back?.setPadding(0, statusBarHeight, 0, 0)
        binding?.version?.setPadding(0, 0, 0, navigationBarHeight)
    }
}

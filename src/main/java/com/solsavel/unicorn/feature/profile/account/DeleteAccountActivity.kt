/*
 * Shows a delete-account screen whose button stays disabled through a 15-second countdown before
 * it can open a confirmation dialog. init sets the texts, wires the listeners and then starts the
 * timer. Each second the timer rewrites the button label, and when it finishes it re-enables and
 * recolours the button. Confirming the dialog posts the delete request inside lifecycleScope. On
 * success the stored token is cleared, a new account is requested and the app restarts; otherwise
 * the returned message is shown. The timer is kept in a field so it can be cancelled on restart
 * and in onDestroy.
 */
package com.solsavel.unicorn.feature.profile.account

import android.os.CountDownTimer

import androidx.lifecycle.lifecycleScope

import com.solsavel.unicorn.base.AppBaseActivity
import com.solsavel.unicorn.constant.ServiceConstants
import com.solsavel.unicorn.constant.StringConstants
import com.solsavel.unicorn.dao.Api
import com.solsavel.unicorn.dao.NetCoroutineException
import com.solsavel.unicorn.databinding.ActivityDeleteAccountBinding
import com.solsavel.unicorn.datastroe.UserInfoManager
import com.solsavel.unicorn.extensions.hideLoadingDialog
import com.solsavel.unicorn.extensions.setOnSingleClickListener
import com.solsavel.unicorn.extensions.showLoadingDialog
import com.solsavel.unicorn.extensions.showToast
import com.solsavel.unicorn.feature.dialog.common.CommonConfirmDialog
import com.solsavel.unicorn.feature.dialog.common.ConfirmDialogConfig
import com.solsavel.unicorn.resource.R

import kotlinx.coroutines.launch

class DeleteAccountActivity : AppBaseActivity<ActivityDeleteAccountBinding, Any>(ActivityDeleteAccountBinding::inflate) {

    private var countDownTimer: CountDownTimer? = null
    /**
     * A 15-second countdown that ticks every 1000 ms.
     */
    private val countdownDuration: Long = 15000L
    private val countdownInterval: Long = 1000L

    override fun init() {
        initUI()
        setListeners()
        startCountdown()
    }

    override fun observable() {

    }

    private fun initUI() {
        binding?.layoutTitle?.tvTitle?.text = StringConstants.instance().delete_account
        binding?.tvWarning?.text = StringConstants.instance().delete_account_warning
        binding?.btnDeleteAccount?.text = StringConstants.instance().delete_account2
    }

    private fun setListeners() {
        binding?.layoutTitle?.titleRoot?.setOnSingleClickListener {
            finish()
        }
        binding?.btnDeleteAccount?.setOnSingleClickListener {
            binding?.btnDeleteAccount?.let { btn ->
                if (btn.isEnabled) {
                    CommonConfirmDialog(
                        this@DeleteAccountActivity,
                        ConfirmDialogConfig(
                            StringConstants.instance().tip,
                            StringConstants.instance().confirm_delete,
                            StringConstants.instance().no,
                            StringConstants.instance().yes
                        )
                    ).apply {
                        onConfirm = {
                            deleteAccount()
                        }
                    }.show()
                }
            }
        }
    }

    private fun startCountdown() {
        binding?.btnDeleteAccount?.isEnabled = false
        binding?.btnDeleteAccount?.backgroundTintList = resources.getColorStateList(R.color.text_not_enabled_zxs_03, theme)
        // Cancels any earlier timer, so a second call cannot leave two timers writing the label.
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(countdownDuration, countdownInterval) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates, so 14999 ms gives 14 and 999 ms gives 0.
                val secondsRemaining = (millisUntilFinished / 1000).toInt()
                // A value of 0 is skipped. The previous label stays until onFinish sets the plain
                // text.
                if (secondsRemaining > 0) {
                    binding?.btnDeleteAccount?.text = "${StringConstants.instance().delete_account2} (${secondsRemaining}s)"
                }
            }

            override fun onFinish() {
                binding?.btnDeleteAccount?.isEnabled = true
                binding?.btnDeleteAccount?.backgroundTintList = resources.getColorStateList(R.color.color_accent_pink_fzs_02, theme)
                binding?.btnDeleteAccount?.text = StringConstants.instance().delete_account2
            }
        }.start()

        // Sets the starting label to the full count, 15000 / 1000 = 15, shown as "(15s)".
        binding?.btnDeleteAccount?.text = "${StringConstants.instance().delete_account2} (${countdownDuration / 1000}s)"
    }

    private fun deleteAccount() {
        showLoadingDialog()
        // The block given to NetCoroutineException hides the loading dialog. This covers a request
        // that fails before reaching the hide call below.
        lifecycleScope.launch(NetCoroutineException {
            hideLoadingDialog()
        }) {
            val result = Api.postByDataJson(ServiceConstants.DELETE_ACCOUNT)
            hideLoadingDialog()
            if (result?.isSuccess == true) {
                // Replaces the stored token with an empty one before a new account is requested
                // and the app restarts.
                UserInfoManager.instance.updateToken("")

                // 请求创建账号
                UserInfoManager.instance.requestCreateAccount()

                // 直接重启应用
                restartApp()
            } else {
                // If result is null, the safe calls skip the toast and nothing is shown.
                result?.message?.showToast()
            }
        }
    }

    override fun onSystemBarsChanged(statusBarHeight: Int, navigationBarHeight: Int) {
        super.onSystemBarsChanged(statusBarHeight, navigationBarHeight)
        // Pads the title bar down by the status bar height so it sits below it.
        binding?.layoutTitle?.titleRoot?.setPadding(0, statusBarHeight, 0, 0)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the timer so its callbacks no longer update the button after the activity is
        // destroyed.
        countDownTimer?.cancel()
    }
}

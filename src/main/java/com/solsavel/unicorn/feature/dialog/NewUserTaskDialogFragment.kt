/*
 * Shows a newbie reward dialog that offers an install-and-claim action, with texts from
 * StringConstants and an amount chosen by the saved language. The host may set onCloseClick and
 * onDownloadClick; a set callback replaces the default dismissal, so the host must then close the
 * dialog itself. Meanwhile a coroutine refreshes the user from the service and closes the dialog
 * once the withdrawal task status is above 2. Each dismissal made by this class goes through
 * safeDismiss.
 */
package com.solsavel.unicorn.feature.dialog

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.solsavel.unicorn.base.BaseDialogFragment
import com.solsavel.unicorn.constant.StringConstants
import com.solsavel.unicorn.core.nullZero
import com.solsavel.unicorn.databinding.DialogNewUserTaskBinding
import com.solsavel.unicorn.datastroe.DataStore
import com.solsavel.unicorn.datastroe.UserInfoManager
import com.solsavel.unicorn.feature.profile.language.LanguageType
import com.solsavel.unicorn.feature.profile.language.LanguageViewModel
import com.solsavel.unicorn.resource.R
import com.solsavel.unicorn.three.AnalyticsEvent
import com.solsavel.unicorn.three.AnalyticsUtils
import kotlinx.coroutines.launch

class NewUserTaskDialogFragment : BaseDialogFragment<DialogNewUserTaskBinding>(DialogNewUserTaskBinding::inflate) {

    private val languageViewModel: LanguageViewModel by viewModels()

    companion object {
        fun newInstance(): NewUserTaskDialogFragment {
            return NewUserTaskDialogFragment()
        }
    }

    override fun dialogStyle(): Int = R.style.DialogAnim_ScaleCenter

    var onCloseClick: (() -> Unit)? = null
    var onDownloadClick: (() -> Unit)? = null

    override fun initView() {
        binding?.apply {
            tvTitle.text = StringConstants.instance().newbie_reward
            tvDesc.text = StringConstants.instance().complete_newbie_task_to_get
            // In Portuguese, the configured currency symbol, or "$" without config, is put before
            // the fixed 5,000; any other language gets the fixed string $1.000.
            tvAmount.text = if (languageViewModel.getSavedLanguage() == LanguageType.PORTUGUESE) {
                val currencySymbol = DataStore.config?.currencySymbol ?: "$"
                "$currencySymbol" + "5,000"
            } else {
                "$1.000"
            }
            btnDownload.text = StringConstants.instance().install_and_claim_reward

            ivClose.setOnClickListener {
                if (onCloseClick != null) {
                    onCloseClick?.invoke()
                } else {
                    safeDismiss()
                }
            }
            btnDownload.setOnClickListener {
                AnalyticsUtils.trackEvent(AnalyticsEvent.HomeNewbieMaskClick)
                if (onDownloadClick != null) {
                    onDownloadClick?.invoke()
                } else {
                    safeDismiss()
                }
            }
        }

        lifecycleScope.launch {
            val res = UserInfoManager.instance.updateUserByService()
            // With status 3 the dialog closes; at 2 or below it stays open.
            if (res?.withdrawalTaskStatus.nullZero() > 2) {
                safeDismiss()
            }
        }

    }

    private fun safeDismiss() {
        try {
            // The refresh can finish after the user has already closed the dialog, so dismiss is
            // skipped for a fragment that is not added or is being removed, and any exception is
            // only logged.
            if (isAdded && !isRemoving) {
                dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun observable() {
    }


}

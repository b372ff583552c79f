/*
 * Shows a yes/no logout prompt with localized title, message and button labels. Confirm runs the
 * optional onConfirm callback and then dismisses; cancel only dismisses.
 */
package com.solsavel.unicorn.feature.profile

import com.solsavel.unicorn.base.BaseDialogFragment
import com.solsavel.unicorn.constant.StringConstants
import com.solsavel.unicorn.databinding.DialogLogoutConfirmBinding

class LogoutConfirmDialogFragment(private val onConfirm: (() -> Unit)? = null) :
    BaseDialogFragment<DialogLogoutConfirmBinding>(DialogLogoutConfirmBinding::inflate) {

    override fun initView() {
        binding?.tvTitle?.text = StringConstants.instance().tip
        binding?.tvContent?.text = StringConstants.instance().confirm_logout
        binding?.btnCancel?.text = StringConstants.instance().no
        binding?.btnConfirm?.text = StringConstants.instance().yes
        binding?.btnCancel?.setOnClickListener { dismiss() }
        binding?.btnConfirm?.setOnClickListener {
            // The callback runs before dismiss(), so it executes while the dialog is still shown.
            // With a null callback, confirm behaves exactly like cancel.
            onConfirm?.invoke()
            dismiss()
        }
    }

    override fun observable() {

    }

}

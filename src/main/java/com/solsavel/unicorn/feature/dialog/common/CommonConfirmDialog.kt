/*
 * Shows a confirm dialog whose title, content, button texts, cancel-button visibility and
 * cancelability come from a ConfirmDialogConfig. The constructor inflates the layout and makes the
 * dialog full width, non-cancellable and free of window padding. init() then reapplies
 * cancelability from isTouchClose and wires each button to run its callback and dismiss.
 */
package com.solsavel.unicorn.feature.dialog.common

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.solsavel.unicorn.constant.StringConstants
import com.solsavel.unicorn.core.base.BaseDialog
import com.solsavel.unicorn.core.isNullTrue
import com.solsavel.unicorn.databinding.DialogLogoutConfirmBinding
import com.solsavel.unicorn.resource.R

class CommonConfirmDialog(context: Context, data: ConfirmDialogConfig) :
    BaseDialog<DialogLogoutConfirmBinding, ConfirmDialogConfig>(context, 0, data) {

    var onCancel: (() -> Unit)? = null
    var onConfirm: (() -> Unit)? = null

    init {
        val binding = DialogLogoutConfirmBinding.inflate(layoutInflater)
        bindView(binding)
        layoutParams(
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            ),
        )
        canceledCancelable(false)
        canceledOnTouchOutside(false)
        decorViewWindowPadding(0, 0, 0, 0)
    }

    override fun init() {
        val dialogStyle = R.style.DialogAnim_ScaleCenter
        val data = getData()
        // This replaces the non-cancellable settings from the init block. Back press and outside
        // touch both follow the same flag.
        setCancelable(data?.isTouchClose.isNullTrue())
        setCanceledOnTouchOutside(data?.isTouchClose.isNullTrue())

        binding?.tvTitle?.text = data?.title ?: ""
        binding?.tvContent?.text = data?.content ?: ""

        binding?.btnCancel?.visibility =
            if (data?.isShowCancelBtn.isNullTrue()) View.VISIBLE else View.GONE
        // A null cancelText or confirmText falls back to the shared no/yes strings, which match
        // the config defaults.
        binding?.btnCancel?.text = data?.cancelText ?: StringConstants.instance().no
        binding?.btnConfirm?.text = data?.confirmText ?: StringConstants.instance().yes

        binding?.btnCancel?.setOnClickListener {
            onCancel?.invoke()
            dismiss()
        }
        binding?.btnConfirm?.setOnClickListener {
            onConfirm?.invoke()
            dismiss()
        }
    }
}

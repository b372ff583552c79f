/*
 * Shows a congratulations dialog with a cash amount taken from the fragment arguments and a redeem
 * button. initView styles the heading and the amount with gradient colours and a white stroke. It
 * fills the texts from StringConstants. It blocks outside touches and the back key, so the button
 * is the only way to close the dialog. Pressing the button runs the optional onDissDiloagClick
 * callback and then dismisses.
 */
package com.solsavel.unicorn.feature.dialog

import android.view.KeyEvent.KEYCODE_BACK
import com.solsavel.unicorn.base.BaseDialogFragment
import com.solsavel.unicorn.constant.StringConstants
import com.solsavel.unicorn.databinding.DialogWinningBinding
import com.solsavel.unicorn.extensions.getColor
import com.solsavel.unicorn.extensions.setOnSingleClickListener
import com.solsavel.unicorn.resource.R
import com.solsavel.unicorn.three.TextViewUtils

class WinningDialogFragment :
    BaseDialogFragment<DialogWinningBinding>(DialogWinningBinding::inflate) {
    companion object {
        fun newInstance(): WinningDialogFragment {
            return WinningDialogFragment()
        }
    }

    /**
     * Set by the caller before showing. It is invoked before dismiss(). When it is null, the
     * button only dismisses.
     */
    var onDissDiloagClick: (() -> Unit)? = null

    /**
     * Read lazily on first access from the arguments Bundle. It stays null when no arguments were
     * set or the key is missing, which leaves the amount text empty.
     */
    private val cash: String? by lazy {
        arguments?.getString("c;7svg3NPA:w^M")
    }

    override fun dialogStyle(): Int {
        return R.style.DialogAnim_ScaleCenter
    }


    override fun initView() {
        val color_6 = R.color.text_white_wzs_06.getColor()
        val color_4 = R.color.color_withdraw_progress_bg_hds_04.getColor()

        binding?.tvCongratulations?.let {
            TextViewUtils.setGradientText(
                it,
                intArrayOf(color_6, color_4),
                TextViewUtils.GradientOrientation.TOP_BOTTOM
            )
        }

        binding?.tvCongratulations?.text = StringConstants.instance().congrats
        binding?.withdrawalText?.text = StringConstants.instance().go_redeem
        binding?.cash?.text = cash
        binding?.withdrawalInformation?.setOnSingleClickListener {
            onDissDiloagClick?.invoke()
            dismiss()
        }
        val congratulationsStartColor =
            R.color.congratulations_start_color_wzs_11.getColor()
        val congratulationsEndColor =
            R.color.congratulations_end_color_wzs_11.getColor()
        binding?.cash?.setGradientColors(intArrayOf(congratulationsStartColor, congratulationsEndColor))
        binding?.cash?.setStroke(5f, R.color.text_white_wzs_06)
        setCanceledOnTouchOutside(false)
        // Swallow the back key so the dialog can only be closed through its button
        dialog?.setOnKeyListener { dialog, keyCode, event ->
            if (keyCode == KEYCODE_BACK) {
                // Returning true consumes the back key. Every other key returns false and keeps
                // its default handling.
                return@setOnKeyListener true
            }
            false
        }
    }

    override fun observable() {

    }

}

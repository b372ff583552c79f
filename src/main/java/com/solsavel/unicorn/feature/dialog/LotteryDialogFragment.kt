/*
 * Shows a congratulations dialog with a gradient title and texts from StringConstants. The host
 * builds it through newInstance, which stores a cash string in the arguments, and may set
 * onDissDiloagClick before showing it. Outside touches and the back key do not close it, so the
 * withdrawal information button is the only way out: it runs the callback, then dismisses.
 */
package com.solsavel.unicorn.feature.dialog

import android.view.KeyEvent
import androidx.core.os.bundleOf
import com.solsavel.unicorn.base.BaseDialogFragment
import com.solsavel.unicorn.constant.StringConstants
import com.solsavel.unicorn.databinding.DialogLotteryBinding
import com.solsavel.unicorn.extensions.getColor
import com.solsavel.unicorn.extensions.setOnSingleClickListener
import com.solsavel.unicorn.resource.R
import com.solsavel.unicorn.three.TextViewUtils

class LotteryDialogFragment : BaseDialogFragment<DialogLotteryBinding>(DialogLotteryBinding::inflate) {

    companion object {
        /**
         * The argument key must match the one read by the lazy cash property; changing only one of
         * them leaves cash null.
         */
        fun newInstance(cash: String): LotteryDialogFragment {
            val fragment = LotteryDialogFragment()
            fragment.arguments = bundleOf(
                "c;7svg3NPA:w^M" to cash,
            )
            return fragment
        }
    }

    /**
     * Resolved on first access, so it is null when the fragment was created without newInstance.
     */
    private val cash: String? by lazy {
        arguments?.getString("c;7svg3NPA:w^M")
    }

    var onDissDiloagClick: (() -> Unit)? = null

    override fun dialogStyle(): Int = R.style.DialogAnim_ScaleCenter


    override fun initView() {
        val startColor = R.color.congratulations_title_start_color_wzs_09.getColor()
        val endColor = R.color.congratulations_title_end_color_wzs_09.getColor()
        binding?.withdrawalText?.text = StringConstants.instance().go_get
        binding?.tvOpportunity?.text = StringConstants.instance().free_redeem
        binding?.tvCongratulations?.text = StringConstants.instance().congrats
        binding?.tvCongratulations?.apply {
            TextViewUtils.setGradientText(
                this,
                intArrayOf(startColor, endColor),
                TextViewUtils.GradientOrientation.LEFT_RIGHT
            )
        }
        setCanceledOnTouchOutside(false)
        // Consume the back key so the dialog stays open
        dialog?.setOnKeyListener { dialog, keyCode, event ->
            keyCode == KeyEvent.KEYCODE_BACK
        }

        // The callback runs before dismiss, so host code runs while the fragment is still
        // attached.
        binding?.withdrawalInformation?.setOnSingleClickListener {
            onDissDiloagClick?.invoke()
            dismiss()
        }
    }

    override fun observable() {
    }


}

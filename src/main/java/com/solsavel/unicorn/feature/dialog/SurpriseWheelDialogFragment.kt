/*
 * Shows a modal wheel dialog that starts spinning as soon as its view is set up and closes itself
 * once the wheel reports a result. initView styles the title with a top-to-bottom gradient and
 * sets the labels. It blocks outside touches and the back key, then calls spin. spin installs the
 * win listener before picking the target slot from type, so type must be set before the view is
 * initialized.
 */
package com.solsavel.unicorn.feature.dialog

import android.view.KeyEvent
import com.solsavel.unicorn.base.BaseDialogFragment
import com.solsavel.unicorn.constant.StringConstants
import com.solsavel.unicorn.core.isNullFalse
import com.solsavel.unicorn.databinding.DialogSurpriseWheelBinding
import com.solsavel.unicorn.extensions.getColor
import com.solsavel.unicorn.resource.R
import com.solsavel.unicorn.three.TextViewUtils

/**
 * 惊喜转盘弹框
 */
class SurpriseWheelDialogFragment :
    BaseDialogFragment<DialogSurpriseWheelBinding>(DialogSurpriseWheelBinding::inflate) {


    var onDissDiloagClick: (() -> Unit)? = null

    //抽奖类型  0 时转到第 0 项，其他转到第 3 项
    var type: Int = 1

    override fun dialogStyle(): Int {
        return R.style.DialogAnim_ScaleCenter
    }

    override fun initView() {
        val titleStart = R.color.text_white_wzs_06.getColor()
        val titleEnd = R.color.color_withdraw_progress_bg_hds_04.getColor()
        binding?.tvSurpriseWheel?.let {
            TextViewUtils.setGradientText(
                it, intArrayOf(
                    titleStart,
                    titleEnd
                ), TextViewUtils.GradientOrientation.TOP_BOTTOM
            )
        }
        binding?.tvSurpriseWheel?.setText(StringConstants.instance().reward_wheel)
        binding?.luckyWinner?.setText(StringConstants.instance().spin_action)
        setCanceledOnTouchOutside(false)
        // 拦截返回键
        dialog?.setOnKeyListener { dialog, keyCode, event ->
            keyCode == KeyEvent.KEYCODE_BACK
        }
        spin()
    }

    fun spin() {

        // A spin already in progress is left alone, so repeated calls do not restart or retarget
        // it.
        if (binding?.luckyWheel?.isSpinning.isNullFalse())
            return
        // The reported item and position are ignored; any result fires onDissDiloagClick and then
        // dismisses.
        binding?.luckyWheel?.onWinListener = { wheelItem, position ->
            onDissDiloagClick?.invoke()
            dismiss()
        }
        // type 0 lands on slot 0; any other value, including the default 1, lands on slot 3.
        if (type == 0) {
            binding?.luckyWheel?.spin(0)
        } else {
            binding?.luckyWheel?.spin(3)
        }
    }

    override fun observable() {
    }

}

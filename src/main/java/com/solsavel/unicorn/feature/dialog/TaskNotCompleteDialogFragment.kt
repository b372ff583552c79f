/*
 * Presents a full-width, bottom-aligned dialog saying a task must be finished before withdrawing,
 * with close and go-to-task buttons. initView fills in fixed texts and wires both buttons.
 * setDialogAttributes reshapes the window, and onSystemBarsChanged pads the root so content clears
 * the navigation bar. Each button hands control to its callback when one is set and dismisses only
 * when none is. A caller that supplies a callback must close the dialog itself.
 */
package com.solsavel.unicorn.feature.dialog

import android.view.Gravity
import android.widget.FrameLayout
import com.solsavel.unicorn.base.BaseDialogFragment
import com.solsavel.unicorn.constant.StringConstants
import com.solsavel.unicorn.databinding.DialogTaskNotCompleteBinding
import com.solsavel.unicorn.extensions.setOnSingleClickListener

/**
 * 任务未完成，无法提现弹框
 */
class TaskNotCompleteDialogFragment :
    BaseDialogFragment<DialogTaskNotCompleteBinding>(DialogTaskNotCompleteBinding::inflate) {

    var onCloseClick: (() -> Unit)? = null
    var onGoTaskClick: (() -> Unit)? = null

    override fun initView() {
        binding?.tvTitle?.setText(StringConstants.instance().withdrawal_no_tips1)
        // The progress text is the fixed string 0/1 and is not computed from any task state.
        binding?.tvProgress?.setText("0/1")
        binding?.tvProgressTitle?.setText(StringConstants.instance().withdrawal_no_tips2)
        binding?.tvHint?.setText(StringConstants.instance().complete_task_before_withdrawal)
        binding?.btnGoTask?.setText(StringConstants.instance().install_and_claim_reward)
        binding?.btnClose?.setOnSingleClickListener {
            // invoke() yields Unit, which is non-null, when a callback exists, so run (and
            // dismiss) happens only when onCloseClick is null.
            onCloseClick?.invoke() ?: run {
                dismiss()
            }
        }
        binding?.btnGoTask?.setOnSingleClickListener {
            onGoTaskClick?.invoke() ?: run {
                dismiss()
            }
        }
    }

    override fun setDialogAttributes() {
        super.setDialogAttributes()
        // 设置全屏宽度
        setDialogWidth(FrameLayout.LayoutParams.MATCH_PARENT)
        // 设置透明背景
        setDialogBackground(android.R.color.transparent)
        // 设置背景变暗程度
        setDialogDimAmount(0.74f)
        // 底部对齐
        dialog?.window?.let { window ->
            val layoutParams = window.attributes
            // The changed attributes are assigned back to window.attributes so the window applies
            // the new gravity.
            layoutParams.gravity = Gravity.BOTTOM
            window.attributes = layoutParams
        }
    }

    override fun onSystemBarsChanged(statusBarHeight: Int, navigationBarHeight: Int) {
        super.onSystemBarsChanged(statusBarHeight, navigationBarHeight)

        // 设置导航栏填充
        binding?.root?.setPadding(0, 0, 0, navigationBarHeight)
    }

    override fun observable() {
    }
}

/*
 * A bottom-anchored dialog that offers a bonus reward for a task, showing the extra percentage,
 * the extra coin amount on the main button and the base coin amount on a secondary option. The
 * TaskPoJo goes into the fragment arguments through newInstance and is read lazily. initView fills
 * the texts, and setListeners wires the close, main and secondary buttons, each of which dismisses
 * the dialog. setDialogAttributes sets the window's width, dim and position, onSystemBarsChanged
 * pads the bottom option by the navigation bar height, and onDestroyView fires onDismissCallback.
 */
package com.solsavel.unicorn.feature.dialog.reward

import android.view.Gravity
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.solsavel.unicorn.base.BaseDialogFragment
import com.solsavel.unicorn.constant.StringConstants
import com.solsavel.unicorn.core.nullEmpty
import com.solsavel.unicorn.data.task.TaskPoJo
import com.solsavel.unicorn.databinding.DialogDoubleRewardConfirmBinding
import com.solsavel.unicorn.extensions.dip2Px
import com.solsavel.unicorn.extensions.setOnSingleClickListener
import com.solsavel.unicorn.feature.offer.detail.OfferDetailViewMode
import com.solsavel.unicorn.resource.R

/**
 * 双倍奖励确认弹窗
 */
class DoubleRewardConfirmDialog :
    BaseDialogFragment<DialogDoubleRewardConfirmBinding>(DialogDoubleRewardConfirmBinding::inflate) {
    /**
     * Scoped to the parent fragment if there is one, otherwise to the activity, otherwise to this
     * dialog, so it can share an instance with the host screen.
     */
    val offerDetailViewModel: OfferDetailViewMode by viewModels(
        ownerProducer = {
            parentFragment ?: activity ?: this
        },
        factoryProducer = null
    )

    // 主按钮点击回调（参数：taskData数据）
    var onMainButtonClick: ((TaskPoJo) -> Unit)? = null

    // 次要按钮点击回调（参数：taskData数据）
    var onSecondaryButtonClick: ((TaskPoJo) -> Unit)? = null

    // 添加销毁监听
    var onDismissCallback: (() -> Unit)? = null

    companion object {
        private const val ARG_DATA = "0^nxU9<4)pqp(%"

        fun newInstance(data: TaskPoJo): DoubleRewardConfirmDialog {
            val fragment = DoubleRewardConfirmDialog()
            // The task is stored in the arguments bundle rather than in a field, and it is read
            // back with getParcelable, so TaskPoJo must be Parcelable.
            fragment.arguments = bundleOf(ARG_DATA to data)
            return fragment
        }
    }

    private val data: TaskPoJo? by lazy {
        // Evaluated once, on first access; the result is null when the arguments are missing.
        arguments?.getParcelable(ARG_DATA)
    }

    override fun initView() {
        super.initView()
        // Without data, every text view keeps its layout default.
        data ?: return

        // For example, an extraPercent of 50 gives the badge text "50%", while the title and
        // description format the same value through bonus_percent_s_s.
        val percent = "${data!!.extraPercent}%"
        binding?.tvTitle?.text = StringConstants.instance().bonus_percent_s_s.format(data!!.extraPercent)
        val context =
            "${StringConstants.instance().congratulations} ${StringConstants.instance().bonus_percent_s_s.format(data!!.extraPercent)}"
        binding?.tvDescription?.text = context
        binding?.tvRewardBadge?.text = percent

        // 主行动按钮 - 显示奖励金额
        val mainText = "${StringConstants.instance().get} ${data!!.extraRewardCoin.nullEmpty()}"
        binding?.tvMainButtonText?.text = mainText

        // 更新次要按钮 - 显示基础金币
        val baseAmountText = data!!.coinNum.nullEmpty()
        // For example, the label reads "only", then the localized get string, then the base coin
        // amount.
        binding?.tvSecondaryOption?.text = "only ${StringConstants.instance().get} $baseAmountText"
    }

    override fun observable() {

    }

    override fun setListeners() {
        super.setListeners()
        setupClickListeners()
    }

    override fun setDialogAttributes() {
        super.setDialogAttributes()

        setDialogWidth(ViewGroup.LayoutParams.MATCH_PARENT)

        // 1. 背景设为透明
        setDialogBackground(android.R.color.transparent)
        // 2. 设置全局背景蒙层透明度（变暗程度）
        setDialogDimAmount(0.74f)

        // 3. 将 Dialog 固定在屏幕底部
        dialog?.window?.let { window ->
            val params = window.attributes
            // Bottom gravity is combined with the DialogAnim_SlideBottom style returned by
            // dialogStyle, so the dialog slides up from the bottom edge.
            params.gravity = Gravity.BOTTOM
            window.attributes = params
        }
    }

    override fun dialogStyle(): Int = R.style.DialogAnim_SlideBottom

    // ==================== 点击事件 ====================
    private fun setupClickListeners() {
        // 关闭按钮 - 关闭弹窗
        binding?.ivClose?.setOnSingleClickListener {
            dismiss()
        }

        // 主行动按钮 - 触发主按钮点击回调
        binding?.tvMainButtonText?.setOnSingleClickListener {
            // The callback runs before dismiss, while the fragment is still attached; if data is
            // null, the button only dismisses.
            data?.let { onMainButtonClick?.invoke(it) }
            dismiss()
        }

        // 次要选项按钮 - 触发次要按钮点击回调
        binding?.tvSecondaryOption?.setOnSingleClickListener {
            data?.let { onSecondaryButtonClick?.invoke(it) }
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This runs on every view destruction, whether the dialog was closed by a button or in any
        // other way.
        onDismissCallback?.invoke()
    }

    override fun onSystemBarsChanged(statusBarHeight: Int, navigationBarHeight: Int) {
        // For example, with a density of 2 and a navigation bar of 48px, the bottom padding
        // becomes 28 + 48 = 76px.
        super.onSystemBarsChanged(statusBarHeight, navigationBarHeight)

        // 给底部按钮添加 navigationBarHeight padding（避免被导航栏遮挡）
        binding?.tvSecondaryOption?.apply {
            // 保持原有的左、上、右 padding，只修改底部
            setPadding(
                paddingStart,
                paddingTop,
                paddingRight,
                14.dip2Px() + navigationBarHeight
            )
        }
    }
}

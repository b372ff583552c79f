/*
 * Lists withdrawal tasks in two layouts chosen by each task's type: one asking the user to confirm
 * a withdrawal again, and one for a withdrawal in progress with a countdown, an ads-progress
 * button and an invite button. Button taps are forwarded through the optional callbacks rather
 * than handled here; copying the withdrawal ID is the only action done locally. When a countdown
 * ends, its task is passed to onRefreshItem.
 */
package com.solsavel.unicorn.feature.withdraw

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.solsavel.unicorn.constant.StringConstants
import com.solsavel.unicorn.core.nullEmpty
import com.solsavel.unicorn.data.withdraw.WithdrawTaskPoJo
import com.solsavel.unicorn.databinding.ItemWithdrawStatusConfirmBinding
import com.solsavel.unicorn.databinding.ItemWithdrawStatusWaitBinding
import com.solsavel.unicorn.extensions.copyToClipboard
import com.solsavel.unicorn.extensions.getColor
import com.solsavel.unicorn.extensions.setBackgroundDrawableRes
import com.solsavel.unicorn.extensions.setOnSingleClickListener
import com.solsavel.unicorn.extensions.setRichTextCountdownByWithdrawTask
import com.solsavel.unicorn.extensions.stopCountdown
import com.solsavel.unicorn.resource.R

class WithdrawTaskAdapter(
    private val onRefreshItem: ((WithdrawTaskPoJo) -> Unit)? = null,
    private val onConfirmClick: ((WithdrawTaskPoJo) -> Unit)? = null,
    private val onAdsClick: ((WithdrawTaskPoJo) -> Unit)? = null,
    private val onInviteClick: ((WithdrawTaskPoJo) -> Unit)? = null
) : ListAdapter<WithdrawTaskPoJo, RecyclerView.ViewHolder>(WithdrawStatusDiffCallback()) {

    // 定义视图类型常量
    companion object {
        const val TYPE_CONFIRM_AGAIN = 1
        const val TYPE_WITHDRAWING = 2
    }

    /**
     * The item's type is used directly as the view type, so it must equal TYPE_CONFIRM_AGAIN or
     * TYPE_WITHDRAWING. Any other value makes onCreateViewHolder throw.
     */
    override fun getItemViewType(position: Int): Int {
       return getItem(position).type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_CONFIRM_AGAIN -> {
                val binding = ItemWithdrawStatusConfirmBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                ConfirmAgainViewHolder(binding)
            }
            TYPE_WITHDRAWING -> {
                val binding = ItemWithdrawStatusWaitBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                WithdrawingViewHolder(binding)
            }
            else -> throw IllegalArgumentException("Unknown view type: $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is ConfirmAgainViewHolder -> holder.bind(item)
            is WithdrawingViewHolder -> holder.bind(item)
        }
    }

    // 确认再次提现的ViewHolder
    inner class ConfirmAgainViewHolder(
        private val binding: ItemWithdrawStatusConfirmBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: WithdrawTaskPoJo) {
            binding.tvAmount.setText(item.amountText.nullEmpty())
            // The copy button copies only the ID text, without the "ID: " prefix shown here.
            binding.tvWithdrawId.setText("ID: " + item.withdrawIdText.nullEmpty())
            binding.tvAccountNumber.setText(item.accountNumberText.nullEmpty())
            binding.tvHint.setText(StringConstants.instance().withdraw_confirm_fast_001)
            binding.btnConfirm.setText(StringConstants.instance().confirm)
            // Listeners are reassigned on every bind, so callbacks always receive the item the
            // recycled holder currently shows.
            binding.btnConfirm.setOnSingleClickListener {
                onConfirmClick?.invoke(item)
            }
            binding.btnCopy.setOnSingleClickListener { view ->
                view.context?.let { context ->
                    context.copyToClipboard(item.withdrawIdText.nullEmpty())
                }
            }
        }
    }

    // 提现中状态的ViewHolder
    inner class WithdrawingViewHolder(
        private val binding: ItemWithdrawStatusWaitBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: WithdrawTaskPoJo) {
            binding.tvAmount.setText(item.amountText.nullEmpty())
            // 设置倒计时
            val timeTextView = binding.tvRemainingTime
            // A recycled holder may still be running the countdown of a previously bound task.
            // Stopping it first means only this task's countdown drives the view and triggers
            // onRefreshItem.
            timeTextView.stopCountdown() // 强制停止可能存在的旧任务
            // item.timestamp is passed as the countdown duration in milliseconds. When it runs
            // out, this same item is handed to onRefreshItem.
            timeTextView.setRichTextCountdownByWithdrawTask(
                durationMillis = item.timestamp,
                task = item,
                onTimeUp =  {
                    onRefreshItem?.invoke(item)
                }
            )

            binding.tvWithdrawId.setText("ID: " + item.withdrawIdText.nullEmpty())
            binding.tvAccountNumber.setText(item.accountNumberText.nullEmpty())

            // 处理广告按钮状态
            binding.btnAds.setText(item.adsProgressText)
            // 根据是否完成设置按钮状态
            val isAdsCompleted = item.isAdsCompleted
            // When ads are completed, the button is disabled and gets the filled bg_round_20
            // background, tinted with the not-enabled color, and tertiary text. Otherwise it gets
            // the stroked background, and both tint and text use the primary color.
            val adsColorRes = if (isAdsCompleted) R.color.text_not_enabled_zxs_03 else R.color.color_primary_zs_01
            binding.btnAds.isEnabled = !isAdsCompleted // 已完成则禁用点击
            // 2. 设置背景资源（根据是否完成切换背景）
            val backgroundRes = if (isAdsCompleted) {
                R.drawable.bg_round_20 // 已完成背景
            } else {
                R.drawable.bg_round_20_stroke // 未完成背景
            }
            binding.btnAds.setBackgroundDrawableRes(backgroundRes)
            // 3. 设置背景边框颜色
            binding.btnAds.setBackgroundTintList(ColorStateList.valueOf(adsColorRes.getColor())) // 边框颜色
            val textColorRes = if (isAdsCompleted) R.color.text_tertiary_wzs_03 else R.color.color_primary_zs_01
            binding.btnAds.setTextColor(textColorRes.getColor()) // 文字颜色
            // 处理邀请按钮
            binding.btnInvite.setText(item.inviteText)
            // isAdsCompleted is captured at bind time, so this check repeats the disabled state
            // for the bound item. A rebind with new data replaces the listener.
            binding.btnAds.setOnSingleClickListener {
                // 点击广告按钮（仅未完成时触发）
                if (!isAdsCompleted) {
                    onAdsClick?.invoke(item)
                }
            }

            // 设置邀请按钮点击事件
            binding.btnInvite.setOnSingleClickListener {

                onInviteClick?.invoke(item)
            }
            binding.btnCopy.setOnSingleClickListener { view ->
                view.context?.let { context ->
                    context.copyToClipboard(item.withdrawIdText.nullEmpty())
                }
            }
        }
    }

    // DiffUtil实现
    private class WithdrawStatusDiffCallback : DiffUtil.ItemCallback<WithdrawTaskPoJo>() {
        override fun areItemsTheSame(oldItem: WithdrawTaskPoJo, newItem: WithdrawTaskPoJo): Boolean {
            // Identity needs both orderNo and type. An order switching between confirm and
            // withdrawing is therefore handled as removing the old row and inserting a new one,
            // not as an update.
            return oldItem.orderNo == newItem.orderNo && oldItem.type == newItem.type
        }

        override fun areContentsTheSame(oldItem: WithdrawTaskPoJo, newItem: WithdrawTaskPoJo): Boolean {
            // Full equality decides whether a row is redrawn. Because bind restarts the countdown,
            // any content change of a withdrawing task also restarts its timer from
            // item.timestamp.
            return oldItem == newItem
        }
    }
}

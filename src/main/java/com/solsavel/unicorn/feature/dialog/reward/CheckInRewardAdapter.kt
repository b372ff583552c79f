/*
 * Shows check-in reward days in a RecyclerView, where each row shows a title, a coin count, a coin
 * icon, a background and an opacity chosen from the item's status. When a new list is submitted,
 * ListAdapter uses CheckInRewardDiffCallback to work out which rows changed. onCreateViewHolder
 * inflates a row binding, and onBindViewHolder passes the item at that position to
 * ViewHolder.bind, which also attaches the optional click callback.
 */
package com.solsavel.unicorn.feature.dialog.reward

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.solsavel.unicorn.data.task.CheckInRewardPoJo
import com.solsavel.unicorn.databinding.ItemCheckinDoubleRewardBinding
import com.solsavel.unicorn.extensions.getColor
import com.solsavel.unicorn.resource.R

/**
 * When onItemClickListener is null, rows still get a click listener, but a tap does nothing.
 */
class CheckInRewardAdapter(
    private val onItemClickListener: ((CheckInRewardPoJo) -> Unit)? = null
) : ListAdapter<CheckInRewardPoJo, CheckInRewardAdapter.ViewHolder>(
    CheckInRewardDiffCallback()
) {

    inner class ViewHolder(
        private val binding: ItemCheckinDoubleRewardBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: CheckInRewardPoJo) {
            // --- 基础信息绑定 ---
            binding.day.text = item.title
            // The same status-derived colour is applied to both the title and the coin count, so
            // the two always match.
            binding.day.setTextColor(item.getStatusColor().getColor())

            binding.reward.text = item.coinNum.toString()
            binding.reward.setTextColor(item.getStatusColor().getColor())

            binding.gold.setImageResource(
                when (item.status) {
                    // Only status 0 selects the icon_jb_duo_h icon; every other status, including
                    // 2, uses icon_jb_duo.
                    0 -> R.drawable.icon_jb_duo_h
                    else -> R.drawable.icon_jb_duo
                }
            )

            // status == 2 时半透明显示 (0.4f)；否则不透明 (1.0f)
            binding.root.alpha = if (item.status == 2) 0.4f else 1.0f

            // --- 样式逻辑 (Logic) ---

            // 直接使用 POJO 的 statusGradientDrawable
            binding.root.background = item.getStatusGradientDrawable()

            // --- 监听器绑定 (Listeners) ---
            binding.root.setOnClickListener {
                // The lambda captures the item bound at this moment, and each rebind replaces the
                // listener, so a recycled row always reports its current item.
                onItemClickListener?.invoke(item)
            }
        }
    }

    private class CheckInRewardDiffCallback : DiffUtil.ItemCallback<CheckInRewardPoJo>() {
        override fun areItemsTheSame(
            oldItem: CheckInRewardPoJo,
            newItem: CheckInRewardPoJo
        ): Boolean =
            oldItem.title == newItem.title

        override fun areContentsTheSame(
            oldItem: CheckInRewardPoJo,
            newItem: CheckInRewardPoJo
        ): Boolean =
            oldItem == newItem
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        // attachToParent is false because RecyclerView attaches the row view itself.
        val binding = ItemCheckinDoubleRewardBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }
}

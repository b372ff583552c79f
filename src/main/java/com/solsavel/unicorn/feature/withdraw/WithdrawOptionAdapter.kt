/*
 * Renders one account's withdrawal options as cells showing the cash amount, an abbreviated coin
 * count and a fixed coin icon, and reports a tapped cell's WithdrawPoJo through onClick.
 * WithdrawAccountAdapter hosts it inside each account row and forwards the option together with
 * that account. Cells are diffed by cashOutId, with full equality deciding whether a cell is
 * redrawn.
 */
package com.solsavel.unicorn.feature.withdraw

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.solsavel.unicorn.data.withdraw.WithdrawPoJo
import com.solsavel.unicorn.databinding.ItemWithdrawOptionBinding
import com.solsavel.unicorn.extensions.formatGoldAbbr
import com.solsavel.unicorn.extensions.setOnSingleClickListener
import com.solsavel.unicorn.resource.R

class WithdrawOptionAdapter(
    private val onClick: ((WithdrawPoJo) -> Unit)? = null
) : ListAdapter<WithdrawPoJo, WithdrawOptionAdapter.ViewHolder>(WithdrawDiffCallback()) {

    var accountType: Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemWithdrawOptionBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    inner class ViewHolder(val binding: ItemWithdrawOptionBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: WithdrawPoJo) {
            binding.tvAmount.setText(item.actualCashStr)
            binding.tvCoinNum.setText(item.coinNum.formatGoldAbbr())
            binding.ivCoin.setImageResource(R.drawable.icon_jb_duo)

            // The listener is replaced on every bind, so a recycled cell invokes onClick with the
            // item it currently shows. If onClick is null, taps do nothing.
            binding.root.setOnSingleClickListener {
                onClick?.invoke(item)
            }
        }
    }

    // 核心 DiffUtil 实现
    private class WithdrawDiffCallback : DiffUtil.ItemCallback<WithdrawPoJo>() {
        // 判断是否是同一个 item（如通过唯一 ID 判断）
        override fun areItemsTheSame(oldItem: WithdrawPoJo, newItem: WithdrawPoJo): Boolean {
            // Only cashOutId decides identity, so a changed amount under the same id is handled as
            // an update of the existing cell, not as a new cell.
            return oldItem.cashOutId == newItem.cashOutId
        }

        // 判断 item 内容是否相同（此方法仅在 areItemsTheSame 返回 true 时调用）
        override fun areContentsTheSame(oldItem: WithdrawPoJo, newItem: WithdrawPoJo): Boolean {
            // 通常直接使用数据类（data class）的 equals 方法比较所有属性
            return oldItem == newItem
        }
    }

}

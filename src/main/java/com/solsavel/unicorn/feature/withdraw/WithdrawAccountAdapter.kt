/*
 * Shows a list of withdrawal accounts, each row holding its own three-column grid of withdrawal
 * options fed by WithdrawOptionAdapter. When an option in a row is tapped, the grid's callback
 * pairs that option with the row's currently bound account and passes both to onAccountClick. The
 * nested grid adapter is built once per view holder, and later binds only hand it a new option
 * list, so recycled rows reuse it. Rows are diffed by accountType, with full equality deciding
 * whether a row is redrawn.
 */
package com.solsavel.unicorn.feature.withdraw

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.solsavel.unicorn.data.withdraw.WithdrawInfo
import com.solsavel.unicorn.data.withdraw.WithdrawPoJo
import com.solsavel.unicorn.databinding.ItemWithdrawListAccoutBinding
import com.solsavel.unicorn.extensions.dip2Px
import com.solsavel.unicorn.extensions.getColor
import com.solsavel.unicorn.extensions.loadImage
import com.solsavel.unicorn.resource.R
import com.solsavel.unicorn.widget.GridSpacingItemDecoration

class WithdrawAccountAdapter(
    private val context: Context,
    private val onAccountClick: ((WithdrawPoJo, WithdrawInfo) -> Unit)? = null
) : ListAdapter<WithdrawInfo, WithdrawAccountAdapter.ViewHolder>(WithdrawDiffCallback()) {

    var accountType: Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemWithdrawListAccoutBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    inner class ViewHolder(val binding: ItemWithdrawListAccoutBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Holds the account last bound to this holder. The nested grid's callback reads it at
         * click time, so after recycling a tap reports the newly bound account, not the one bound
         * when the grid adapter was created.
         */
        private var currentItem: WithdrawInfo? = null

        fun bind(item: WithdrawInfo) {
            currentItem = item
            binding.name.setText(item.title)

            binding?.tabIcon?.loadImage(item.pictureUrl)
            // Layout manager, spacing decoration and adapter are set up only on a holder's first
            // bind. Each addItemDecoration call adds another decoration, so repeating it on every
            // rebind would stack the spacing.
            if (binding.recyclerView.adapter == null) { // 检查是否已设置过 Adapter
                val adapter = WithdrawOptionAdapter { withdrawPoJo ->
                    currentItem?.let { onAccountClick?.invoke(withdrawPoJo, it) }
                }
                binding.recyclerView.layoutManager = GridLayoutManager(context, 3)
                binding.recyclerView.adapter = adapter
                val padding = 12.dip2Px()
                binding.recyclerView.addItemDecoration(GridSpacingItemDecoration(3, padding, false))
                adapter.submitList(item.withdrawPoJos)
            } else {
                (binding.recyclerView.adapter as? WithdrawOptionAdapter)?.submitList(item.withdrawPoJos)
            }

            // The primary color is applied first so it stays as the tint when bgColor fails to
            // parse. A null or empty bgColor is replaced by white before parsing.
            binding.rootLayout.backgroundTintList = ColorStateList.valueOf(R.color.color_primary_zs_01.getColor())

            val bgColor = item.bgColor
            // 解析背景色为 Int 类型（Color 对象）
            try {
                val backgroundColor = Color.parseColor(if (item.bgColor.isNullOrEmpty()) "#FFFFFF" else bgColor)  // 返回 Int 类型
                binding.rootLayout.backgroundTintList = ColorStateList.valueOf(backgroundColor)
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            }

        }
    }

    // 核心 DiffUtil 实现
    private class WithdrawDiffCallback : DiffUtil.ItemCallback<WithdrawInfo>() {
        // 判断是否是同一个 item（如通过唯一 ID 判断）
        override fun areItemsTheSame(oldItem: WithdrawInfo, newItem: WithdrawInfo): Boolean {
            // Accounts with the same accountType count as the same row, so a change to any other
            // field is handled as a content update of that row.
            return oldItem.accountType == newItem.accountType
        }

        // 判断 item 内容是否相同（此方法仅在 areItemsTheSame 返回 true 时调用）
        override fun areContentsTheSame(oldItem: WithdrawInfo, newItem: WithdrawInfo): Boolean {
            // 通常直接使用数据类（data class）的 equals 方法比较所有属性
            return oldItem == newItem
        }
    }

}

/*
 * Fills a RecyclerView with three kinds of withdrawal rows: saved accounts, a single add entry,
 * and Pix entries. Each AccountItem subtype is mapped to a view type, which picks the holder, and
 * onBindViewHolder casts the holder back on that same mapping. The Add row reads title, pictureUrl
 * and accountType from adapter fields set by setData, while Pix rows carry their own AccountPoJo.
 * Clicks are reported through the optional constructor lambdas. DiffUtil matches accounts by
 * accountId and treats any two Add rows, or any two Pix rows, as the same item.
 */
package com.solsavel.unicorn.feature.dialog.withdraw

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.solsavel.unicorn.core.isNullEmpty
import com.solsavel.unicorn.data.withdraw.AccountPoJo
import com.solsavel.unicorn.data.withdraw.WithdrawAccountPoJo
import com.solsavel.unicorn.databinding.ItemWithdrawAccountAddBinding
import com.solsavel.unicorn.databinding.ItemWithdrawAccountBinding
import com.solsavel.unicorn.extensions.loadImage
import com.solsavel.unicorn.extensions.setOnSingleClickListener

/**
 * 提现账户适配器
 * 使用DiffUtil优化，集成ViewBinding，支持点击和删除操作
 */
class WithdrawAccountAdapter(
    private val onAccountClick: ((WithdrawAccountPoJo) -> Unit)? = null,
    private val onDeleteClick: ((WithdrawAccountPoJo) -> Unit)? = null,
    private val onAddClick: ((Int) -> Unit)? = null
) : ListAdapter<WithdrawAccountAdapter.AccountItem, RecyclerView.ViewHolder>(AccountDiffCallback()) {

    /**
     * Each AccountItem subtype must have its own constant here, because onBindViewHolder casts the
     * holder based on it.
     */
    companion object {
        private const val VIEW_TYPE_ACCOUNT = 0
        private const val VIEW_TYPE_ADD = 1
        private const val VIEW_TYPE_PIX = 2
    }

    /**
     * These are shared by every Add row and read only when that row binds.
     */
    private var title: String = ""
    private var pictureUrl: String = ""
    private var accountType: Int? = 0

    /**
     * 设置绑定数据
     */
    fun setData(title: String, accountType: Int, pictureUrl: String) {
        // Nothing is notified here, so an Add row that is already bound keeps its old text, image
        // and type until it is bound again.
        this.title = title
        this.accountType = accountType
        this.pictureUrl = pictureUrl
    }

    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is AccountItem.Account -> VIEW_TYPE_ACCOUNT
            is AccountItem.Add -> VIEW_TYPE_ADD
            is AccountItem.Pix -> VIEW_TYPE_PIX
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_ACCOUNT -> {
                val binding = ItemWithdrawAccountBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                AccountViewHolder(binding)
            }

            // Pix and Add inflate the same layout but use different holders, because Pix takes its
            // data from the item and Add takes it from the adapter fields.
            VIEW_TYPE_PIX -> {
                val binding = ItemWithdrawAccountAddBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                AddViewPixHolder(binding)
            }

            VIEW_TYPE_ADD -> {
                val binding = ItemWithdrawAccountAddBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                AddViewHolder(binding)
            }

            else -> throw IllegalArgumentException("Unknown viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is AccountItem.Account -> {
                (holder as AccountViewHolder).bind(item.data)
            }

            is AccountItem.Add -> {
                (holder as AddViewHolder).bind()
            }

            is AccountItem.Pix -> {
                (holder as AddViewPixHolder).bind(item.data)
            }
        }
    }

    /**
     * 账户列表项ViewHolder
     * 使用ViewBinding，支持点击和删除操作
     */
    inner class AccountViewHolder(
        private val binding: ItemWithdrawAccountBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: WithdrawAccountPoJo) {
            binding.tvAccountType.text = item.cardTitle
            // Shows bankCard() when isNullEmpty reports accountBankNumber as empty, and
            // accountBankNumber() otherwise.
            if (item.accountBankNumber.isNullEmpty()) {
                binding.tvAccountNumber.text = item.bankCard()
            } else {
                binding.tvAccountNumber.text = item.accountBankNumber()
            }
            val view = item.failureReason
            // Visibility is set in both branches because holders are recycled, so a reason from an
            // earlier item would otherwise stay visible.
            if (!TextUtils.isEmpty(view)) {
                binding.failureReason.text = view
                binding.failureReason.visibility = View.VISIBLE
            } else {
                binding.failureReason.visibility = View.GONE
            }

            binding.ivBankIcon.loadImage(item.pictureUrl)

            // 点击账户卡片
            binding.root.setOnSingleClickListener {
                onAccountClick?.invoke(item)
            }
            // 点击删除按钮
            binding.btnDelete.setOnSingleClickListener {
                onDeleteClick?.invoke(item)
            }
        }
    }

    /**
     * 添加新账户ViewHolder
     * 使用ViewBinding，支持添加操作
     */
    inner class AddViewHolder(
        private val binding: ItemWithdrawAccountAddBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            binding.tvAddBank.text = title
            binding.tvAddImage.loadImage(pictureUrl)
            binding.root.setOnSingleClickListener {
                // A null accountType is passed on as 0.
                onAddClick?.invoke(accountType ?: 0)
            }
        }
    }

    inner class AddViewPixHolder(
        private val binding: ItemWithdrawAccountAddBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: AccountPoJo) {
            binding.tvAddBank.text = item.title
            binding.tvAddImage.loadImage(item.pictureUrl)
            // The click reports this Pix item's own accountType, not the adapter-level one set by
            // setData.
            binding.root.setOnSingleClickListener {
                item.let {
                    onAddClick?.invoke(it.accountType)
                }
            }
        }
    }

    /**
     * DiffUtil回调，用于提高列表更新效率
     */
    private class AccountDiffCallback : DiffUtil.ItemCallback<AccountItem>() {
        /**
         * Rows of different subtypes never match, so switching a row between kinds is treated as a
         * remove plus an insert.
         */
        override fun areItemsTheSame(oldItem: AccountItem, newItem: AccountItem): Boolean {
            return when {
                oldItem is AccountItem.Account && newItem is AccountItem.Account -> {
                    oldItem.data.accountId == newItem.data.accountId
                }

                oldItem is AccountItem.Add && newItem is AccountItem.Add -> {
                    // A Pix row is matched to any other Pix row, so a changed Pix entry is handled
                    // as a content change of that one row.
                    true // 添加项只有一个
                }

                oldItem is AccountItem.Pix && newItem is AccountItem.Pix -> {
                    true
                }

                else -> false
            }
        }

        override fun areContentsTheSame(oldItem: AccountItem, newItem: AccountItem): Boolean {
            // Account and Pix compare through data-class equals on their wrapped data, and Add is
            // an object, so two Add rows are always equal.
            return oldItem == newItem
        }
    }

    /**
     * 账户项密封类
     * 区分普通账户、Pix账户和添加按钮
     */
    sealed class AccountItem {
        data class Account(val data: WithdrawAccountPoJo) : AccountItem()
        data class Pix(val data: AccountPoJo) : AccountItem()

        object Add : AccountItem()
    }
}

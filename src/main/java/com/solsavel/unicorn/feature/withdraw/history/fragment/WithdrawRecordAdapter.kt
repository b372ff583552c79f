/*
 * Binds each withdrawal record into a list row showing time, account icon and id, amount, order
 * number and a status line. The status text and colour come from the failure reason when there is
 * one, and otherwise from the numeric status. Tapping a row copies its order number. Tapping the
 * customer-service icon passes the record to the constructor callback.
 */
package com.solsavel.unicorn.feature.withdraw.history.fragment

import android.text.TextUtils
import androidx.core.view.isVisible
import com.solsavel.unicorn.core.base.BaseListAdapter
import com.solsavel.unicorn.core.equal
import com.solsavel.unicorn.core.nullEmpty
import com.solsavel.unicorn.data.common.WithdrawRecordPoJo
import com.solsavel.unicorn.databinding.ItemWithdrawHistoryBinding
import com.solsavel.unicorn.extensions.copyToClipboard
import com.solsavel.unicorn.extensions.getColor
import com.solsavel.unicorn.extensions.loadImage
import com.solsavel.unicorn.extensions.playBounceAnimation
import com.solsavel.unicorn.extensions.setOnSingleClickListener
import com.solsavel.unicorn.resource.R

class WithdrawRecordAdapter(private val onItemIconClick: (data: WithdrawRecordPoJo) -> Unit) :
    BaseListAdapter<ItemWithdrawHistoryBinding, WithdrawRecordPoJo>(
        ItemWithdrawHistoryBinding::inflate, { oldItem, newItem -> oldItem.id.equal(newItem.id) }) {

    override fun isShowStatusItem() = true

    override fun dataBinder(
        binding: ItemWithdrawHistoryBinding, data: WithdrawRecordPoJo, position: Int
    ) {
        binding.apply {
            tvTime.text = data?.formatTimestamp().nullEmpty()
            ivAccountIcon.loadImage(data?.pictureUrl)
            tvAccountId.text = data?.account.nullEmpty()
        }

        // Tapping the item copies the order number
        binding.root.setOnSingleClickListener {
            it.context.copyToClipboard(data?.orderNo.nullEmpty())
            binding.ivCopy.playBounceAnimation()
        }

        binding.ivCustomerService.setOnSingleClickListener {
            data?.let { record -> onItemIconClick(record) }
        }
        binding.tvAmount.text = data?.totalMoney.nullEmpty()
        binding.tvOrderNumber.text = data?.orderNo
        val failReason = data?.failureReason
        // The customer-service icon shows only when accountType is 20; every other row sets it
        // hidden, which also resets recycled views.
        binding.ivCustomerService.isVisible =data?.accountType ==20
        // A non-empty failure reason overrides the status: a record with status 3 and reason
        // "timeout" shows "timeout" in pink, not green.
        if (!TextUtils.isEmpty(failReason)) {
            binding.tvStatus.setTextColor(R.color.color_accent_pink_fzs_02.getColor())
            binding.tvStatus.text = failReason
        } else {
            val status = data?.status
            // The text comes from showStatus while the colour is picked from the numeric status: 2
            // gives pink, 3 gives green, and 1, null or any other value gives the primary colour.
            binding.tvStatus.text = data?.showStatus
            when (status) {
                1 -> binding.tvStatus.setTextColor(R.color.color_primary_zs_01.getColor())
                2 -> binding.tvStatus.setTextColor(R.color.color_accent_pink_fzs_02.getColor())
                3 -> binding.tvStatus.setTextColor(R.color.color_accent_green_fzs_01.getColor())
                else -> binding.tvStatus.setTextColor(R.color.color_primary_zs_01.getColor())
            }
        }
    }

    /**
     * 保留前四位和后四位
     */
    fun setSubstring(text: String?): String {
        // A null input gives "", and text of four characters or fewer is returned unchanged.
        if (text == null) {
            return ""
        }
        if (text.length <= 4) {
            return text
        }

        // For "1234567890" the result is "1234**** ****7890". Between five and eight characters
        // the two parts overlap, so "abcde" gives "abcd**** ****bcde".
        val firstFourChars = text.substring(0, 4)
        val lastFourChars = text.substring(text.length - 4)

        return "$firstFourChars**** ****$lastFourChars"
    }

}

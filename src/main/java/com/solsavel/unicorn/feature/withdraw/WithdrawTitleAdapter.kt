/*
 * Shows one fixed section title as a single-row RecyclerView list: onCreateViewHolder inflates the
 * title item layout into a holder, and onBindViewHolder writes the constructor's title into its
 * text view.
 */
package com.solsavel.unicorn.feature.withdraw

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.solsavel.unicorn.databinding.ItemWithdrawSectionTitleBinding

class WithdrawTitleAdapter(private val title: String) :
    RecyclerView.Adapter<WithdrawTitleAdapter.TitleViewHolder>() {

    class TitleViewHolder(val binding: ItemWithdrawSectionTitleBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): WithdrawTitleAdapter.TitleViewHolder {
        /**
         * Passes false for attaching to parent because RecyclerView adds the row view itself.
         */
        return TitleViewHolder(ItemWithdrawSectionTitleBinding.inflate(
            LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: WithdrawTitleAdapter.TitleViewHolder, position: Int) {
        with(holder) {
            binding.tvTitle.text = title
        }
    }

    override fun getItemCount(): Int {
        // Always exactly one row, so onBindViewHolder ignores position.
        return 1
    }


}

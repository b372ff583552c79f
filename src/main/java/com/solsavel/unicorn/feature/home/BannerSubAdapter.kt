/*
 * Lists the subtasks of one banner page, where each row shows a title and two coin amounts and is
 * styled by completion state. The data arrives through ListAdapter.submitList, which diffs the new
 * list against the old one using the DiffCallback companion. Rows are matched by task item id and
 * rebound when their contents are not equal.
 */
package com.solsavel.unicorn.feature.home

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.solsavel.unicorn.R
import com.solsavel.unicorn.data.task.TaskGuideBasePoJo
import com.solsavel.unicorn.extensions.formatGoldAbbr
import com.solsavel.unicorn.extensions.getColor
import com.solsavel.unicorn.widget.FontBoldTextView
import com.solsavel.unicorn.widget.FontTextView
import com.solsavel.unicorn.widget.IconImageView
import com.solsavel.unicorn.resource.R as ResR

/**
 * The DiffCallback companion serves as the item callback, so submitList only rebinds rows that
 * actually changed.
 */
class BannerSubAdapter() :
    ListAdapter<TaskGuideBasePoJo, BannerSubAdapter.ViewHolder>(DiffCallback) {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.tv_subtasks)
        val ivReceive: IconImageView = view.findViewById(R.id.iv_receive_btn)
        val ivReceiveTextView: FontBoldTextView = view.findViewById(R.id.tv_receive)
        val ivReceiveDiscount: FontTextView = view.findViewById(R.id.tv_receive_btn_discount)
        val cardView: CardView = view.findViewById(R.id.cardView)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_sub_banner, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem reads from the list most recently submitted via submitList.
        val data = getItem(position)
        holder.title.text = data.taskTitle
        // The extra reward coin amount is the main label, and coinNum appears beside it in
        // struck-through text.
        holder.ivReceiveTextView.text = data.extraRewardCoin.formatGoldAbbr()
        holder.ivReceiveDiscount.text = data.coinNum.formatGoldAbbr()
        // A finishFlag of exactly 1 selects the highlighted style; any other value selects the
        // dimmed one. Both branches set every color, so a recycled row never keeps its previous
        // style.
        if (data.finishFlag == 1) {
            holder.ivReceive.setBackgroundResource(ResR.drawable.icon_jb_duo)
            holder.ivReceiveTextView.setTextColor(ResR.color.text_white_wzs_06.getColor())
            holder.ivReceiveDiscount.setTextColor(ResR.color.text_white_50_wzs_06.getColor())
            holder.cardView.setCardBackgroundColor(ResR.color.color_primary_zs_01.getColor())
        } else {
            holder.ivReceive.setBackgroundResource(ResR.drawable.icon_jb_duo_h)
            holder.ivReceiveTextView.setTextColor(ResR.color.text_tertiary_wzs_03.getColor())
            holder.ivReceiveDiscount.setTextColor(ResR.color.text_hint_wzs_04.getColor())
            holder.cardView.setCardBackgroundColor(ResR.color.text_not_enabled_zxs_03.getColor())
        }
        // The flags are combined with bitwise OR, so repeated binds leave them unchanged, and the
        // strike-through applies in both states.
        holder.ivReceiveDiscount.paintFlags =
            holder.ivReceiveDiscount.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
    }

    companion object DiffCallback : DiffUtil.ItemCallback<TaskGuideBasePoJo>() {
        override fun areItemsTheSame(
            oldItem: TaskGuideBasePoJo,
            newItem: TaskGuideBasePoJo
        ): Boolean {
            // Rows are identified by taskItemId, so a reordered list moves rows instead of
            // recreating them.
            return oldItem.taskItemId == newItem.taskItemId
        }

        override fun areContentsTheSame(
            oldItem: TaskGuideBasePoJo,
            newItem: TaskGuideBasePoJo
        ): Boolean {
            // Content equality relies on TaskGuideBasePoJo's equals; when it returns false, that
            // row is rebound.
            return oldItem == newItem
        }
    }
}

/*
 * Shows a list of OfferPoJo offers as rows built from item_recommend, each with an image, an ad
 * badge that can be hidden, two text lines and a formatted coin amount. Items arrive as whole
 * lists, and the DiffCallback companion picks out changed rows by matching ids and then comparing
 * with equality, so only those rows are rebound. Tapping a row calls clickButton on the offer it
 * was last bound to.
 */
package com.solsavel.unicorn.feature.dialog.reward

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.solsavel.unicorn.R
import com.solsavel.unicorn.data.common.OfferPoJo
import com.solsavel.unicorn.extensions.clickButton
import com.solsavel.unicorn.extensions.formatGoldAbbr
import com.solsavel.unicorn.extensions.loadImage
import com.solsavel.unicorn.extensions.setOnSingleClickListener

class DoubleTaskListAdapter :
    ListAdapter<OfferPoJo, DoubleTaskListAdapter.ViewHolder>(DiffCallback) {

    /**
     * Finds every child view once when the row is created, so each rebind only sets values.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val adLogo: TextView = view.findViewById(R.id.ad_logo)
        val taskLogo: ImageView = view.findViewById(R.id.taskLogo)
        val taskTitle: TextView = view.findViewById(R.id.taskTitle)
        val taskSteps: TextView = view.findViewById(R.id.taskSteps)
        val coinsText: TextView = view.findViewById(R.id.coinsText)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_recommend, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val currentItem = getItem(position)

        // 绑定数据到视图
        holder.taskLogo.loadImage(currentItem.pictureUrl)
        holder.adLogo.visibility = if (currentItem.isAdBoolean()) View.VISIBLE else View.GONE
        holder.taskTitle.text = currentItem.taskName
        holder.taskSteps.text = currentItem.taskTitle
        holder.coinsText.text = currentItem.coinNum.formatGoldAbbr()

        // The listener is replaced on each bind, so a recycled row acts on the offer it now shows
        // rather than an earlier one.
        holder.itemView.setOnSingleClickListener {
            currentItem.clickButton()
        }
    }

    companion object DiffCallback : DiffUtil.ItemCallback<OfferPoJo>() {
        override fun areItemsTheSame(oldItem: OfferPoJo, newItem: OfferPoJo) =
            oldItem.id == newItem.id

        /**
         * Called only for pairs whose ids match; returning false makes that row rebind with the
         * new item.
         */
        override fun areContentsTheSame(oldItem: OfferPoJo, newItem: OfferPoJo) =
            oldItem == newItem
    }
}

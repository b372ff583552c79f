/*
 * Shows ranking rows in a RecyclerView through a ListAdapter. DiffCallback matches rows by userId
 * and compares their contents with equals. After each list change, every row is rebound so that
 * its position-based rank stays correct. Each bind shows the avatar, the rank, the masked user id,
 * the invite count and the formatted coin amount.
 */
package com.solsavel.unicorn.feature.rankings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.solsavel.unicorn.R
import com.solsavel.unicorn.data.rankings.RankingsListPojo
import com.solsavel.unicorn.extensions.loadImage
import com.solsavel.unicorn.widget.AvatarImageView

class RankingsAdapter : ListAdapter<RankingsListPojo,RankingsAdapter.ViewHolder>(DiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_rankings, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.tvAvatar.loadImage(item.userHeadUrl)
        // The rank is one-based and comes from the position, so position 0 shows "1".
        holder.tvRanking.text = "${position+1}"
        // A null userId leaves the username text null.
        holder.tvUsername.text = item.userId?.let { maskString(it) }
        holder.tvInviteNum.text = "${item.inviteNum}"
        holder.tvCoinNum.text = "${item.coinNum?.let { item.formatGold(it) }}"
    }

    /**
     * The rank comes from the position, which the diff does not compare, so every row is rebound
     * after a new list: a row that only moved or shifted gets its new rank.
     */
    override fun onCurrentListChanged(previousList: MutableList<RankingsListPojo>, currentList: MutableList<RankingsListPojo>) {
        notifyItemRangeChanged(0, currentList.size)
    }

    /**
     * Keeps the first two and last two characters and puts three stars between them. For example,
     * "12345678" becomes "12***78" and "abcde" becomes "ab***de". Input of four characters or
     * fewer, such as "1234", is returned unchanged.
     */
    fun maskString(input: String): String {
        return if (input.length > 4) {
            val start = input.substring(0, 2)
            val end = input.substring(input.length - 2)
            "$start***$end"
        } else {
            input
        }
    }

    /**
     * The companion object is itself the item callback passed to the ListAdapter constructor.
     */
    companion object DiffCallback : DiffUtil.ItemCallback<RankingsListPojo>(){
        override fun areItemsTheSame(oldItem: RankingsListPojo, newItem: RankingsListPojo): Boolean {
            // Row identity is the userId alone, so two rows whose userId is null count as the same
            // item.
            return oldItem.userId == newItem.userId
        }

        override fun areContentsTheSame(oldItem: RankingsListPojo, newItem: RankingsListPojo): Boolean {
            // Content equality depends on the pojo's equals implementation.
            return oldItem == newItem
        }
    }

    /**
     * Each holder looks up its views once, so binding does not search the layout again.
     */
    class ViewHolder(view: View): RecyclerView.ViewHolder(view){
        val tvRanking: TextView = view.findViewById(R.id.tvRanking)
        val tvAvatar: AvatarImageView = view.findViewById(R.id.tvAvatar)
        val tvUsername: TextView = view.findViewById(R.id.tvUsername)
        val tvInviteNum: TextView = view.findViewById(R.id.tvInviteNum)
        val tvCoinNum: TextView = view.findViewById(R.id.tvCoinNum)
    }
}

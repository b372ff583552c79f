package com.solsavel.unicorn.feature.profile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.solsavel.unicorn.R
import com.solsavel.unicorn.datastroe.UserInfoManager

/**
 * Rows report only their item's ProfileAction on click; the screen decides what each action does.
 */
class ProfileMenuAdapter(
    private val onItemClick: (ProfileAction) -> Unit
) : ListAdapter<ProfileMenuItem, ProfileMenuAdapter.ProfileMenuViewHolder>(DiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfileMenuViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_profile_menu, parent, false)
        return ProfileMenuViewHolder(view)
    }

    override fun onBindViewHolder(holder: ProfileMenuViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }


    inner class ProfileMenuViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val ivIcon: ImageView = itemView.findViewById(R.id.ivIcon)
        private val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
        private val ivArrow: ImageView = itemView.findViewById(R.id.ivArrow)
        private val withdrawalUnread : ImageView = itemView.findViewById(R.id.withdrawalUnread)
        fun bind(item: ProfileMenuItem) {
            ivIcon.setImageResource(item.iconRes)
            tvTitle.text = item.title

            // The listener is set on every bind, so a recycled holder reports the action of the
            // item it now shows.
            itemView.setOnClickListener {
                onItemClick(item.action)
            }

            // The unread badge reads the user config once, at bind time. A later change to
            // awardIsRead shows only after this row is bound again. A null config leaves the badge
            // as it was.
            if (item.action == ProfileAction.MY_PRIZE) {
                val userInfo = UserInfoManager.instance.userConfigLiveData.value
                userInfo?.let {
                    if (userInfo.awardIsRead == 0) {
                        withdrawalUnread.visibility = View.VISIBLE
                    }
                }
            }
        }

    }

    /**
     * Rows are matched by action, so each action should appear at most once in a list. Contents
     * use data-class equality, so a changed icon or title rebinds the row.
     */
    companion object DiffCallback : DiffUtil.ItemCallback<ProfileMenuItem>() {
        override fun areItemsTheSame(oldItem: ProfileMenuItem, newItem: ProfileMenuItem): Boolean {
            return oldItem.action == newItem.action
        }

        override fun areContentsTheSame(oldItem: ProfileMenuItem, newItem: ProfileMenuItem): Boolean {
            return oldItem == newItem
        }
    }
}

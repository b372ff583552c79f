/*
 * Shows BonusExpiringSoonListPoJo rows in a RecyclerView through a ListAdapter. DiffCallback lets
 * a newly submitted list rebind only the rows that changed. onBindViewHolder fills each row with
 * its action type, an expiry line and the remaining amount. The amount turns pink with a leading
 * minus when unusedPortionWillBeInvalid is true. A countdown built by getTimeRemaining is hidden
 * when that method returns an empty string. ViewHolder looks up its four TextViews once per
 * inflated row, so binding does not search the view tree again.
 */
package com.solsavel.unicorn.feature.bonusDetails

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.solsavel.unicorn.R
import com.solsavel.unicorn.constant.StringConstants
import com.solsavel.unicorn.data.bonusDetails.BonusExpiringSoonListPoJo
import com.solsavel.unicorn.extensions.getColor
import java.util.concurrent.TimeUnit

class BonusExpiringSoonAdapter : ListAdapter<BonusExpiringSoonListPoJo, BonusExpiringSoonAdapter.ViewHolder>(DiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_bonus_expiring_soon, parent, false
        )
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.tvExpiringSoon.text = item.actionType
        // The expiry line is the expire_at text from StringConstants, a space, then the item's
        // formatted timestamp.
        holder.time.text = StringConstants.instance().expire_at.plus(" ").plus(item.formatTimestamp())
        // Comparing with true treats a null flag the same as false, so such rows get the primary
        // text color and no minus sign.
        if (item.unusedPortionWillBeInvalid == true) {
            holder.tvExpiringSoonCoins.setTextColor(com.solsavel.unicorn.resource.R.color.color_accent_pink_fzs_02.getColor())
            holder.tvExpiringSoonCoins.text = "-" + item.remainNum
        } else {
            holder.tvExpiringSoonCoins.setTextColor(com.solsavel.unicorn.resource.R.color.text_primary_wzs_01.getColor())
            holder.tvExpiringSoonCoins.text = item.remainNum
        }
        val timeRemaining = getTimeRemaining(item.timestamp)
        // An empty result, which comes from a null, zero or negative timestamp, hides the
        // countdown view. The else branch is needed because recycled holders may still be visible
        // from an earlier row.
        if (!TextUtils.isEmpty(timeRemaining)) {
            holder.intervalTime.visibility = View.VISIBLE
            holder.intervalTime.text = timeRemaining
        } else {
            holder.intervalTime.visibility = View.GONE
        }
    }

    /**
     * The argument is treated as a duration in milliseconds, not as a point in time. Each unit is
     * subtracted before the next smaller one is computed, so every part counts only the remainder.
     */
    fun getTimeRemaining(expireTime: Long?): String {
        if (expireTime == null || expireTime <= 0) {
            return ""
        }
        val currentTime = expireTime
        if (currentTime <= 0) {
            return ""
        }
        // For example, 90061000 ms gives 1 day, leaving 3661000. That is 1 hour, leaving 61000,
        // which is 1 minute, leaving 1000, which is 1 second. The result is "1d 1h 1m 1s".
        val days = TimeUnit.MILLISECONDS.toDays(currentTime)
        var remainingTime = currentTime - TimeUnit.DAYS.toMillis(days)
        val hours = TimeUnit.MILLISECONDS.toHours(remainingTime)
        remainingTime -= TimeUnit.HOURS.toMillis(hours)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(remainingTime)
        remainingTime -= TimeUnit.MINUTES.toMillis(minutes)
        val seconds = TimeUnit.MILLISECONDS.toSeconds(remainingTime)

        val result = StringBuilder()
        // Leading zero units are left out, but once a larger unit is shown every smaller one
        // follows even when zero. So 3600000 ms gives "1h 0m 0s".
        if (days > 0) {
            result.append("$days" + "d ")
        }
        if (hours > 0 || days > 0) {
            result.append("$hours" + "h ")
        }
        if (minutes > 0 || hours > 0 || days > 0) {
            result.append("$minutes" + "m ")
        }
        // Seconds are always appended, so any positive value under 1000 ms shows "0s".
        result.append("$seconds" + "s")
        return result.toString().trim()
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvExpiringSoon: TextView = view.findViewById(R.id.tvExpiringSoon)
        val tvExpiringSoonCoins: TextView = view.findViewById(R.id.tvExpiringSoonCoins)
        val time: TextView = view.findViewById(R.id.time)
        val intervalTime: TextView = view.findViewById(R.id.intervalTime)

    }

    companion object DiffCallback : DiffUtil.ItemCallback<BonusExpiringSoonListPoJo>() {
        override fun areItemsTheSame(
            oldItem: BonusExpiringSoonListPoJo, newItem: BonusExpiringSoonListPoJo
        ): Boolean {
            // Rows with the same id count as the same item, so a change in other fields is shown
            // as an update in place, not as a removal and insert.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: BonusExpiringSoonListPoJo, newItem: BonusExpiringSoonListPoJo
        ): Boolean {
            return oldItem.id == newItem.id && oldItem.userId == newItem.userId && oldItem.grantNum == newItem.grantNum && oldItem.remainNum == newItem.remainNum && oldItem.timestamp == newItem.timestamp && oldItem.actionType == newItem.actionType && oldItem.cashOutId == newItem.cashOutId && oldItem.createTime == newItem.createTime && oldItem.updateTime == newItem.updateTime
        }
    }
}

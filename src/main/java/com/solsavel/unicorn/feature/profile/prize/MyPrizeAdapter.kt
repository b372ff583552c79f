/*
 * Renders withdrawal prize items as rows showing amount, creation time and a withdraw button.
 * `ListAdapter` diffs each submitted list with the companion `DiffCallback`, matching rows by `id`
 * and redrawing them when `equals` differs. Only items with `status == 0` get the highlighted
 * button, the unread dot and a click that passes the item to the optional `onClick` callback. Any
 * other status gets dimmed colours and no click handler.
 */
package com.solsavel.unicorn.feature.profile.prize

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.solsavel.unicorn.R
import com.solsavel.unicorn.constant.StringConstants
import com.solsavel.unicorn.core.nullEmpty
import com.solsavel.unicorn.data.withdraw.WithdrawPoJo
import com.solsavel.unicorn.extensions.getColor
import com.solsavel.unicorn.extensions.setOnSingleClickListener
import com.solsavel.unicorn.widget.CircleImageView
import com.solsavel.unicorn.widget.FontBoldButton
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import com.solsavel.unicorn.resource.R as resR

/**
 * `onClick` is optional; when it is null, tapping an eligible row does nothing.
 */
class MyPrizeAdapter (
    private val onClick: ((pojo: WithdrawPoJo) -> Unit)? = null,
) : ListAdapter<WithdrawPoJo, MyPrizeAdapter.ViewHolder>(DiffCallback) {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.name)
        val time: TextView = view.findViewById(R.id.time)
        val btWithdrawal: FontBoldButton = view.findViewById(R.id.btWithdrawal)
        val withdrawalUnread: CircleImageView = view.findViewById(R.id.withdrawalUnread)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val adapterLayout = LayoutInflater.from(parent.context).inflate(R.layout.item_my_prize, parent, false)
        return ViewHolder(adapterLayout)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val info = getItem(position)
        // Unit and cash are joined with no separator; for example, unit "$" and cash "5" give
        // "$5".
        holder.name.text = "${info.unit}${info.cash}"
        holder.time.text = formatTimestamp(info.createTime.nullEmpty())
        holder.btWithdrawal.text = StringConstants.instance().withdraw
        if (info.status == 0) { // 可提现
            holder.btWithdrawal.setTextColor(resR.color.text_white_wzs_06.getColor())
            holder.btWithdrawal.backgroundTintList = ColorStateList.valueOf(resR.color.color_primary_zs_01.getColor())

            holder.withdrawalUnread.visibility = View.VISIBLE
            // A single-click guard wraps the callback so repeated taps do not fire it twice.
            holder.btWithdrawal.setOnSingleClickListener {
                onClick?.invoke(info)
            }
        } else {
            holder.btWithdrawal.setTextColor(resR.color.text_tertiary_wzs_03.getColor())
            holder.btWithdrawal.backgroundTintList = ColorStateList.valueOf(resR.color.my_prize_color_zxs_03.getColor())

            holder.withdrawalUnread.visibility = View.GONE
            // A recycled holder may still carry the click handler of a previous item
            holder.btWithdrawal.setOnClickListener(null)
        }
    }

    /**
     * Reads the string as epoch milliseconds and formats it in the device's default locale and
     * time zone. For example, "0" gives the epoch start in local time. A blank or non-numeric
     * string gives "". A new formatter is built on each call.
     */
    fun formatTimestamp(timestampStr: String): String {
        return try {
            val timestamp = timestampStr.toLong()
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            sdf.format(Date(timestamp))
        } catch (e: NumberFormatException) {
            ""
        }
    }

    /**
     * Passed to the `ListAdapter` constructor. Rows with the same `id` are treated as one item, so
     * a changed row is rebound in place instead of being removed and inserted.
     */
    companion object DiffCallback : DiffUtil.ItemCallback<WithdrawPoJo>() {
        override fun areItemsTheSame(oldItem: WithdrawPoJo, newItem: WithdrawPoJo): Boolean {
            return oldItem.id == newItem.id
        }
        override fun areContentsTheSame(oldItem: WithdrawPoJo, newItem: WithdrawPoJo): Boolean {
            return oldItem == newItem
        }
    }
}

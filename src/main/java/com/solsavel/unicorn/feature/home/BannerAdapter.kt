/*
 * Shows a horizontally paged banner carousel of task guides, in which each banner page has its own
 * nested list of subtasks. When there is more than one banner, the item count is effectively
 * endless and every adapter position is folded back onto the data by modulo. The pager code drives
 * scrolling through getStartPosition, getNextPosition and shouldResetPosition. updateData swaps
 * the list, and all of these helpers then use the new size.
 */
package com.solsavel.unicorn.feature.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solsavel.unicorn.R
import com.solsavel.unicorn.constant.StringConstants
import com.solsavel.unicorn.data.task.TaskGuidePoJo
import com.solsavel.unicorn.extensions.getCustomActivity
import com.solsavel.unicorn.extensions.loadImage
import com.solsavel.unicorn.widget.FontBoldButton
import com.solsavel.unicorn.widget.IconImageView

class BannerAdapter(private var bannerData: List<TaskGuidePoJo>,private val onItemClick: ((TaskGuidePoJo, Int) -> Unit)? = null) : RecyclerView.Adapter<BannerAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.banner_app_name)
        val icon: IconImageView = itemView.findViewById(R.id.banner_app_icon)
        val earn: FontBoldButton = itemView.findViewById(R.id.bt_earn)
        val recyclerView: RecyclerView = itemView.findViewById(R.id.recyclerView)
        /**
         * Each holder creates one sub-adapter and keeps it, so a recycled holder reuses its nested
         * list instead of rebuilding it.
         */
        val bannerSubAdapter = BannerSubAdapter()
        init {
            recyclerView.adapter = bannerSubAdapter
            recyclerView?.layoutManager = LinearLayoutManager(getCustomActivity())
        }
        /**
         * The position received here is already the real data index, not the virtual pager
         * position. The click listener is replaced on every bind, so it always reports the banner
         * that is currently shown.
         */
        fun bind(data: TaskGuidePoJo, position: Int, onItemClick: ((TaskGuidePoJo, Int) -> Unit)?) {
            icon.loadImage(data.pictureUrl)
            title.text = data.title
            earn.text = StringConstants.instance().earn
            earn.setOnClickListener {
                onItemClick?.invoke(data, position)
            }
            // When a holder is recycled, submitList diffs the new banner's subtasks against the
            // previous banner's list.
            bannerSubAdapter?.submitList(data.guideSubList)
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_banner, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The empty check keeps the modulo from dividing by zero.
        if (bannerData.isNotEmpty()) {
            // For example, with 3 banners, virtual position 7 maps to 7 % 3 = 1.
            val actualPosition = position % bannerData.size
            holder.bind(bannerData[actualPosition], actualPosition, onItemClick)
        }
    }

    // More than one banner loops, so the pager gets a virtual count around startPosition.
    override fun getItemCount(): Int = if (bannerData.size > 1) Int.MAX_VALUE else bannerData.size

    /**
     * Returns the real banner count, unlike getItemCount, which reports Int.MAX_VALUE for two or
     * more banners.
     */
    fun getActualDataSize() = bannerData.size

    fun updateData(data: List<TaskGuidePoJo>) {
        bannerData = data
        notifyDataSetChanged()
    }

    /**
     * 获取起始位置（多于一条数据时为数据条数，否则为0）
     */
    fun getStartPosition(): Int {
        // With 3 banners this returns 3, which maps to index 0, so the carousel opens on the first
        // banner with room to scroll backward.
        return if (bannerData.size > 1) {
            bannerData.size
        } else {
            0
        }
    }
    /**
     * 获取实际位置（对数据条数取模）
     */
    fun getActualPosition(position: Int): Int {
        return if (bannerData.isNotEmpty()) {
            // Matches the mapping in onBindViewHolder; with 4 banners, position 9 gives index 1.
            position % bannerData.size
        } else {
            0
        }
    }
    /**
     * 计算下一个位置（单张图片时位置不变）
     */
    fun getNextPosition(currentPosition: Int): Int {
        return if (bannerData.size <= 1) {
            currentPosition
        } else {
            // There is no wrap to 0, because the virtual count leaves room to keep incrementing.
            currentPosition + 1
        }
    }
    /**
     * 检查位置是否超出起始位置附近的范围，需要重置
     */
    fun shouldResetPosition(position: Int): Boolean {
        return if (bannerData.size <= 1) {
            false
        } else {
            val startPosition = getStartPosition()
            // With 3 banners the start is 3, so the allowed window is 0 to 9; position 10 returns
            // true.
            position < startPosition - bannerData.size || position > startPosition + bannerData.size * 2
        }
    }
}

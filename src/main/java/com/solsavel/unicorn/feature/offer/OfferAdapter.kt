/*
 * Shows a list of offers in a RecyclerView, choosing one of four row layouts for each item from
 * its style value. ListAdapter diffs each new list by taskId and by equality. getItemViewType
 * passes style to onCreateViewHolder, which inflates the matching binding, and onBindViewHolder
 * hands the item to that holder's bind. Every holder sends taps through onClickJump, which logs
 * analytics events and then opens the offer's page.
 */
package com.solsavel.unicorn.feature.offer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.solsavel.unicorn.constant.StringConstants
import com.solsavel.unicorn.core.nullZero
import com.solsavel.unicorn.data.common.OfferPoJo
import com.solsavel.unicorn.databinding.ItemOfferImageBinding
import com.solsavel.unicorn.databinding.ItemOfferLargeBinding
import com.solsavel.unicorn.databinding.ItemOfferMediumBinding
import com.solsavel.unicorn.databinding.ItemOfferSmallBinding
import com.solsavel.unicorn.extensions.gotoPage
import com.solsavel.unicorn.extensions.loadImage
import com.solsavel.unicorn.three.AnalyticsEvent
import com.solsavel.unicorn.three.AnalyticsUtils

class OfferAdapter : ListAdapter<OfferPoJo, RecyclerView.ViewHolder>(
    object : DiffUtil.ItemCallback<OfferPoJo>() {
        override fun areItemsTheSame(old: OfferPoJo, new: OfferPoJo): Boolean {
            // Rows are matched by taskId alone, so an offer whose other fields change is rebound
            // in place rather than removed and reinserted.
            return old.taskId == new.taskId
        }

        override fun areContentsTheSame(old: OfferPoJo, new: OfferPoJo): Boolean {
            // Any difference seen by OfferPoJo's equals makes a matched row rebind.
            return old == new
        }
    }

) {
    override fun getItemViewType(position: Int): Int {
        // getOrNull keeps an out-of-range position from throwing, and a missing item or null style
        // yields 0, the medium layout.
        return currentList.getOrNull(position)?.style ?: 0
    }

    // View types: 0 medium, 1 small, 2 large, 3 image; anything else falls back to medium
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every branch inflates with attachToRoot false because RecyclerView attaches the row view
        // itself.
        return when (viewType) {
            1 -> {
                OfferViewHolder.Small(
                    ItemOfferSmallBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            0 -> OfferViewHolder.Medium(
                ItemOfferMediumBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            2 -> OfferViewHolder.Large(
                ItemOfferLargeBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            3 -> OfferViewHolder.Image(
                ItemOfferImageBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            else -> {
                OfferViewHolder.Medium(
                    ItemOfferMediumBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
        }
    }

    override fun onBindViewHolder(vh: RecyclerView.ViewHolder, position: Int) {
        val data = getItem(position)
        // bind is declared on each subclass, not on the sealed base, so the holder is cast per
        // type. Holders come only from onCreateViewHolder, so one branch always matches.
        when (vh) {
            is OfferViewHolder.Small -> {
                vh.bind(data)
            }

            is OfferViewHolder.Large -> {
                vh.bind(data)
            }

            is OfferViewHolder.Image -> {
                vh.bind(data)
            }

            is OfferViewHolder.Medium -> {
                vh.bind(data)
            }
        }

    }

    // The private constructor limits holders to the nested subclasses, and each passes its
    // binding's root as the item view.
    sealed class OfferViewHolder private constructor(binding: ViewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        class Small(val binding: ItemOfferSmallBinding) : OfferViewHolder(binding) {
            fun bind(item: OfferPoJo) {
                // coinNum goes through nullZero before toInt. Only a count above zero shows the
                // number from formatNumberWithCommas; zero or less shows the play label.
                val hasCoin = (item.coinNum.nullZero().toInt() > 0)
                // Visibility is set in both branches so a recycled row never keeps the previous
                // item's ad logo.
                binding.adLogo.visibility = if (item.isAdBoolean()) View.VISIBLE else View.GONE
                binding.tvTitle.text = item.taskName
                binding.tvSubTitle.text = item.taskTitle
                binding.tvCoin.text = if (hasCoin) item.formatNumberWithCommas() else StringConstants.instance().play
                binding.imgBanner.loadImage(item.taskCover)
                // The coin container gets its own listener because a clickable child consumes the
                // tap and the root's listener would not fire for it.
                onClickJump(binding.coinContainer, item)
                onClickJump(binding.root, item)
            }
        }

        class Medium(val binding: ItemOfferMediumBinding) : OfferViewHolder(binding) {
            fun bind(item: OfferPoJo) {
                val hasCoin = (item.coinNum.nullZero().toInt() > 0)
                binding.adLogo.visibility = if (item.isAdBoolean()) View.VISIBLE else View.GONE
                binding.tvName.text = item.taskName
                binding.tvScore.text = item.recommend
                binding.tvCoin.text = if (hasCoin) item.formatNumberWithCommas() else StringConstants.instance().play
                // CENTER_CROP is passed as errorScaleType, so it applies only when loadImage falls
                // back after a failed load.
                binding.imgIcon.loadImage(item.pictureUrl, errorScaleType = ImageView.ScaleType.CENTER_CROP)
                onClickJump(binding.root, item)
            }
        }

        class Large(val binding: ItemOfferLargeBinding) : OfferViewHolder(binding) {
            fun bind(item: OfferPoJo) {
                val hasCoin = (item.coinNum.nullZero().toInt() > 0)
                binding.adLogo.visibility = if (item.isAdBoolean()) View.VISIBLE else View.GONE
                binding.tvTitle.text = item.taskName
                binding.tvSubTitle.text = item.taskTitle
                binding.tvCoin.text = if (hasCoin) item.formatNumberWithCommas() else StringConstants.instance().play
                binding.imgBanner.loadImage(item.taskCover)
                // Large is the only layout that loads both the banner cover and the icon picture.
                binding.imgIcon.loadImage(item.pictureUrl, errorScaleType = ImageView.ScaleType.CENTER_CROP)
                onClickJump(binding.coinContainer, item)
                onClickJump(binding.root, item)
            }
        }

        class Image(val binding: ItemOfferImageBinding) : OfferViewHolder(binding) {
            fun bind(item: OfferPoJo) {
                // The image layout shows no text or coin count, only the banner and the ad logo.
                binding.adLogo.visibility = if (item.isAdBoolean()) View.VISIBLE else View.GONE
                binding.imgBanner.loadImage(item.taskCover)
                onClickJump(binding.root, item)
             }
        }

        /**
         * Each bind replaces the view's listener, so a recycled row always acts on the item
         * captured at its latest bind.
         */
        fun onClickJump(view: View, data: OfferPoJo) {
            view.setOnClickListener {
                // isRun chooses between the progress and the commence event. HomeClickOrder is
                // then logged on every tap, and both events are sent before gotoPage navigates
                // away.
                if (data.isRun){
                    AnalyticsUtils.trackEvent(AnalyticsEvent.HomeProgressClickOrder(data.taskId))
                }else{
                    AnalyticsUtils.trackEvent(AnalyticsEvent.HomeCommencClickOrder(data.taskId))
                }
                AnalyticsUtils.trackEvent(AnalyticsEvent.HomeClickOrder(data.taskId))
                data.gotoPage()
            }
        }

    }
}

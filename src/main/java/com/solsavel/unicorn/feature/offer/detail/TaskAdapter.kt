/*
 * Shows a flat list of TaskItem rows as either section titles or task cards, with updates diffed
 * through DIFF. getItemViewType maps each subtype to a view type, onCreateViewHolder inflates the
 * matching binding, and onBindViewHolder casts the holder to match. TaskViewHolder.bind sets the
 * extra-reward block, the reward amounts, the colours for finished and unfinished states, and
 * routes clicks to one of the two callbacks. A finger hint animation is driven by the shared
 * OfferDataStore.finger value, which bind reads and clicks update.
 */
package com.solsavel.unicorn.feature.offer.detail

import android.content.res.ColorStateList
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.solsavel.unicorn.constant.StringConstants
import com.solsavel.unicorn.core.nullZero
import com.solsavel.unicorn.data.task.TaskPoJo
import com.solsavel.unicorn.databinding.ItemTaskBinding
import com.solsavel.unicorn.databinding.ItemTaskTitleBinding
import com.solsavel.unicorn.datastroe.OfferDataStore
import com.solsavel.unicorn.extensions.getColor
import com.solsavel.unicorn.extensions.formatGoldAbbr
import com.solsavel.unicorn.extensions.setOnSingleClickListener
import com.solsavel.unicorn.extensions.setRichTextCountdownByTask
import com.solsavel.unicorn.extensions.stopCountdown
import com.solsavel.unicorn.extensions.safeFormat

class TaskAdapter(
    val onItemClickListener: (TaskPoJo) -> Unit,
    val onExtClickListener: (TaskPoJo) -> Unit,
) : ListAdapter<TaskItem, RecyclerView.ViewHolder>(DIFF) {

    companion object {
        private const val TYPE_TITLE = 0
        private const val TYPE_TASK = 1

        /**
         * Titles match by text and tasks match by task id; a title never matches a task. Contents
         * use data-class equality on the wrapped value.
         */
        val DIFF = object : DiffUtil.ItemCallback<TaskItem>() {
            override fun areItemsTheSame(oldItem: TaskItem, newItem: TaskItem): Boolean {
                return when {
                    oldItem is TaskItem.Title && newItem is TaskItem.Title -> oldItem.text == newItem.text
                    oldItem is TaskItem.Task && newItem is TaskItem.Task -> oldItem.task.id == newItem.task.id
                    else -> false
                }
            }

            override fun areContentsTheSame(oldItem: TaskItem, newItem: TaskItem): Boolean =
                oldItem == newItem
        }
    }

    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is TaskItem.Title -> TYPE_TITLE
        is TaskItem.Task -> TYPE_TASK
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_TITLE) {
            TitleViewHolder(
                ItemTaskTitleBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        } else {
            TaskViewHolder(
                ItemTaskBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    /**
     * The casts rely on getItemViewType giving a TitleViewHolder to every Title and a
     * TaskViewHolder to every Task.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is TaskItem.Title -> (holder as TitleViewHolder).bind(item.text)
            is TaskItem.Task -> (holder as TaskViewHolder).bind(item.task)
        }
    }

    inner class TitleViewHolder(private val binding: ItemTaskTitleBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(text: String) {
            binding.tvTitle.text = text
        }
    }

    inner class TaskViewHolder(private val binding: ItemTaskBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Snapshots of the layout's original extra-reward colours, tint and icon, taken once per
         * holder. A recycled holder last bound to a finished task has these overwritten, so the
         * unfinished branch restores them from here.
         */
        private val extRewardTextColors = binding.extReward.textColors
        private val extRewardRootTint = binding.extRewardRoot.backgroundTintList
        private val extImgCoinDrawable = binding.extImgCoin.drawable

        fun bind(item: TaskPoJo) {
            val isExtraReward = item.isExtraReward == 2
            binding.extRoot.isVisible = isExtraReward
            // The hint visibility set here is replaced below for extra-reward tasks. The net
            // result is that the hint shows only when the task is extra-reward and finger == 1.
            binding.lottieView.isVisible = isExtraReward

            //第一次手指出现
            val isAnimation = item.isExtraReward == 2 && item.finishFlag == 1

            if (isExtraReward) {
                if (OfferDataStore.finger == 1) {
                    binding.lottieView.isVisible = true
                } else {
                    binding.lottieView.isVisible = false
                }
            }

            if (isExtraReward){
                // Stops any countdown started by an earlier bind of this recycled view before a
                // new one starts.
                binding.extTitle.stopCountdown()
                binding.extTitle.setRichTextCountdownByTask(
                    rewardText = (StringConstants.instance().bonus_percent_s_s + "  ").safeFormat(item.extraPercent.nullZero()),
                    durationMillis = item.timestamp,
                    task = item
                )
                binding.extReward.text = item.extraRewardCoin
            }

            binding.extRoot.isEnabled = isExtraReward

            // The image folder is set before the animation JSON so the animation's images load
            // from it.
            binding.lottieView.imageAssetsFolder = "Finger/images"
            binding.lottieView.setAnimation("Finger/data.json")

            // 文案
            binding.tvTaskDesc.text = item.taskActionType()

            // 奖励
            if (item.extraCoin.isNullOrEmpty()) {
                // With no extraCoin, only coinNum is shown. Otherwise extraCoin becomes the main
                // amount and coinNum is shown beside it with a strike-through.
                binding.tvextraReward.isVisible = false
                binding.tvReward.text = item.coinNum.nullZero().formatGoldAbbr()
            } else {
                binding.tvextraReward.isVisible = true
                binding.tvReward.text = item.extraCoin.nullZero().formatGoldAbbr()
                binding.tvextraReward.text = item.coinNum.nullZero().formatGoldAbbr()
                binding.tvextraReward.paintFlags =
                    binding.tvextraReward.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            }

            //活动奖励 展示
            val isDone = item.isExtraReward == 2 && item.finishFlag == 2
            // A finished extra-reward task (finishFlag 2) greys out both the main and extra
            // reward: struck-through text, grey colours, dimmed tint and the grey coin icon.
            if (isDone) {
                binding.tvReward.paintFlags = binding.tvReward.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                binding.tvReward.setTextColor(com.solsavel.unicorn.resource.R.color.double_task_list_info_wzs_04.getColor())

                binding.tvextraReward.setTextColor(com.solsavel.unicorn.resource.R.color.double_task_list_info_wzs_04.getColor())
                binding.rewardRoot.backgroundTintList = ColorStateList.valueOf(
                    com.solsavel.unicorn.resource.R.color.text_not_enabled_zxs_03.getColor()
                )
                binding.imgCoin.setImageResource(com.solsavel.unicorn.resource.R.drawable.icon_jb_duo_h)
                binding.extReward.setTextColor(com.solsavel.unicorn.resource.R.color.double_task_list_info_wzs_04.getColor())
                binding.extRewardRoot.backgroundTintList = ColorStateList.valueOf(
                    com.solsavel.unicorn.resource.R.color.text_not_enabled_zxs_03.getColor()
                )
                binding.extImgCoin.setImageResource(com.solsavel.unicorn.resource.R.drawable.icon_jb_duo_h)

            } else {
                // Clears only the strike-through bit, which a previous bind on this recycled view
                // may have set; all other paint flags are kept.
                binding.tvReward.paintFlags = binding.tvReward.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                //奖励 原态
                item.taskBtnColor()?.let {
                    binding.rewardRoot.backgroundTintList = ColorStateList.valueOf(it)
                }
                //文字颜色
                item.taskBtnTextColor()?.let {
                    binding.tvReward.setTextColor(it)
                    binding.tvextraReward.setTextColor(it)
                }
                binding.imgCoin.setImageResource(com.solsavel.unicorn.resource.R.drawable.icon_jb_duo)
                binding.extReward.setTextColor(extRewardTextColors)
                binding.extRewardRoot.backgroundTintList = extRewardRootTint
                binding.extImgCoin.setImageDrawable(extImgCoinDrawable)
                // An extra-reward task with finishFlag 1 shows its base reward greyed like a
                // finished one, while the extra block keeps the restored default look.
                if (isAnimation) {
                    binding.tvextraReward.setTextColor(com.solsavel.unicorn.resource.R.color.double_task_list_info_wzs_04.getColor())
                    binding.tvReward.paintFlags = binding.tvReward.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    binding.tvReward.setTextColor(com.solsavel.unicorn.resource.R.color.double_task_list_info_wzs_04.getColor())
                    binding.rewardRoot.backgroundTintList = ColorStateList.valueOf(
                        com.solsavel.unicorn.resource.R.color.text_not_enabled_zxs_03.getColor()
                    )
                    binding.imgCoin.setImageResource(com.solsavel.unicorn.resource.R.drawable.icon_jb_duo_h)
                }
            }
            // INVISIBLE still keeps the space the reward takes up, so a coinNum of 0 hides the
            // badge without shifting the row layout.
            binding.rewardRoot.visibility = if (item.coinNum.nullZero().toInt() <= 0) View.INVISIBLE else View.VISIBLE

            // The item goes to onItemClickListener when isExtraReward is 0 or finishFlag is not 1;
            // otherwise it goes to onExtClickListener. Only isExtraReward 2 changes the hint.
            // Example: finger starts at 0. The first click leaves saveFinger idle, the hint is
            // hidden, so finger becomes 1 and the hint appears on the next bind. The second click
            // turns finger into 2 in saveFinger, and from then on the hint stays off.
            binding.root.setOnSingleClickListener {
                saveFinger()
                if (item.isExtraReward == 0 || item.finishFlag != 1) {
                    onItemClickListener(item)
                } else {
                    if (item.isExtraReward == 2) {
                        if (binding.lottieView.isVisible) {
                            OfferDataStore.finger = 2
                        } else {
                            if (OfferDataStore.finger != 2) {
                                OfferDataStore.finger = 1
                            }
                        }
                        binding.lottieView.isVisible = false
                    }
                    onExtClickListener(item)
                }
            }
        }
    }

    /**
     * Moves finger from 1 to 2 and leaves every other value unchanged. It runs first on each task
     * row click.
     */
    fun saveFinger() {
        if (OfferDataStore.finger == 1) {
            OfferDataStore.finger = 2
        }
    }
}

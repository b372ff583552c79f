/*
 * Displays water-drop tasks in a RecyclerView, each row showing coin and water-drop rewards, a
 * title and a button whose colours and click action depend on finishFlag. For ONE_TIME_TASK rows,
 * onBindViewHolder passes the row's explanation view to startCountDown. startCountDown keeps at
 * most one CountDownTimer per TextView in countDownTimers and redraws the text on every tick
 * through setHighlightTextBoldExceptHighlight. When a timer finishes, the row shows its plain bold
 * title and onTimeEnd receives the taskType. updateTaskFinishFlag and removeTask edit a copy of
 * currentList and resubmit it, so DiffCallback decides which rows rebind.
 */
package com.solsavel.unicorn.feature.planttrees

import android.graphics.Typeface
import android.os.CountDownTimer
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.solsavel.unicorn.R
import com.solsavel.unicorn.constant.StringConstants
import com.solsavel.unicorn.data.appletrees.TreePlantingTaskList
import com.solsavel.unicorn.extensions.getCustomActivity
import com.solsavel.unicorn.extensions.getColor
import com.solsavel.unicorn.extensions.setOnSingleClickListener
import com.solsavel.unicorn.widget.FontButton
import com.solsavel.unicorn.widget.FontTextView
import com.solsavel.unicorn.widget.LeftBottomRoundedTextView
import com.solsavel.unicorn.widget.RoundedBackgroundSpan

/**
 * All three callbacks are optional, and a null one makes the matching event do nothing.
 * onBtnGetClick receives the whole task, while the other two receive only its taskType.
 */
class WaterDropTaskListAdapter(
    private val onBtnGetClick: ((TreePlantingTaskList) -> Unit)? = null,
    private val onBtnJumpTaskClick: ((Int) -> Unit)? = null,
    private val onTimeEnd: ((Int) -> Unit)? = null
) : ListAdapter<TreePlantingTaskList, WaterDropTaskListAdapter.ViewHolder>(DiffCallback) {

    /**
     * These are the item.type codes that choose how a row is drawn. A row of any other type shows
     * no daily badge, and neither branch below runs, so its explanation text is left as it was.
     */
    private var ONE_TIME_TASK = 1
    private var DAILY_QUESTS = 2

    // 存储唯一 CountDownTimer（Key=目标 TextView）
    private val countDownTimers = mutableMapOf<AppCompatTextView, CountDownTimer>()
    // 正则表达式：匹配时间格式（HH:MM:SS）
    private val timePattern = Regex("""\d{2}:\d{2}:\d{2}""")

    companion object DiffCallback : DiffUtil.ItemCallback<TreePlantingTaskList>() {
        override fun areItemsTheSame(
            oldItem: TreePlantingTaskList,
            newItem: TreePlantingTaskList
        ): Boolean {
            // Rows are matched on id and taskType together, so two tasks that share an id but
            // differ in taskType are treated as separate rows.
            return oldItem.id == newItem.id && oldItem.taskType == newItem.taskType
        }

        override fun areContentsTheSame(
            oldItem: TreePlantingTaskList,
            newItem: TreePlantingTaskList
        ): Boolean {
            // timestamp and type are not compared here. A change to only those fields leaves a
            // matched row unbound, while a change to finishFlag, progress or rewards rebinds it.
            return oldItem.id == newItem.id &&
                    oldItem.title == newItem.title &&
                    oldItem.finishFlag == newItem.finishFlag &&
                    oldItem.actualVal1 == newItem.actualVal1 &&
                    oldItem.condition1 == newItem.condition1 &&
                    oldItem.coinNum == newItem.coinNum &&
                    oldItem.waterDrops == newItem.waterDrops
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val explanation: FontTextView = view.findViewById(R.id.explanation)
        val btnGet: FontButton = view.findViewById(R.id.btnGet)
        val tvCoin: TextView = view.findViewById(R.id.tvCoin)
        val waterDropsNumber: TextView = view.findViewById(R.id.waterDropsNumber)
        val dailyQuests: LeftBottomRoundedTextView = view.findViewById(R.id.dailyQuests)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_water_drop_task, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.btnGet.text = StringConstants.instance().get

        holder.tvCoin.text = "" + item?.coinNum.toString()
        holder.waterDropsNumber.text = "" + item?.waterDrops.toString()

        // 显隐控制（设置文本，互不干扰）
        holder.dailyQuests.visibility = if (item.type == DAILY_QUESTS) View.VISIBLE else View.GONE
        holder.dailyQuests.text = StringConstants.instance().daily_task

        // The explanation view is reused when rows are recycled, so each branch either starts or
        // clears the timer tied to it. Without the clear, a daily row could inherit a running
        // timer that overwrites its title on the next tick.
        when (item.type) {
            ONE_TIME_TASK -> {
                // 基础文本（无任何样式，仅纯文本）
                val baseText = "${item.title} ${item.actualVal1}/${item.condition1}"
                // item.timestamp is passed as the remaining countdown length in milliseconds. A
                // value of zero or less shows the bold title at once.
                startCountDown(holder.explanation, item.timestamp, baseText, item.taskType)
            }

            DAILY_QUESTS -> {
                clearCountDownTimer(holder.explanation)
                holder.explanation.text = item.title
                holder.explanation.setTypeface(holder.explanation.typeface, Typeface.BOLD)
            }
        }

        // 颜色设置
        getCustomActivity()?.let { act ->
            val (bgColorRes, textColorRes, strokeColorRes) = when (item.finishFlag) {
                // By the click handler below, flag 0 leads to the task jump, flag 1 to the reward
                // claim and flag 2 to nothing. The third value is -1 in every case and is never
                // read. Because let is inline, any other flag returns from onBindViewHolder
                // itself, before the button is tinted or given a listener.
                0 -> Triple(
                    com.solsavel.unicorn.resource.R.color.color_accent_pink_zs_01_10,
                    com.solsavel.unicorn.resource.R.color.color_primary_zs_01,
                    -1
                )

                1 -> Triple(
                    com.solsavel.unicorn.resource.R.color.color_primary_zs_01,
                    com.solsavel.unicorn.resource.R.color.text_white_wzs_06,
                    -1
                )
                2 -> Triple(
                    com.solsavel.unicorn.resource.R.color.text_not_enabled_zxs_03,
                    com.solsavel.unicorn.resource.R.color.text_tertiary_wzs_03,
                    -1
                )
                else -> return
            }
            holder.btnGet.apply {
                backgroundTintList = ContextCompat.getColorStateList(act, bgColorRes)
                setTextColor(textColorRes.getColor())
            }
            // The handler reads finishFlag from the item captured at bind time, so a later flag
            // change takes effect only after the row rebinds.
            holder.btnGet.setOnSingleClickListener {
                when (item.finishFlag) {
                    1 -> onBtnGetClick?.invoke(item)
                    0 -> onBtnJumpTaskClick?.invoke(item.taskType)
                }
            }
        }
    }

    /**
     * Only the first task with a matching taskType is changed. When no task matches, nothing is
     * submitted and the method returns false.
     */
    fun updateTaskFinishFlag(taskType: Int, newFinishFlag: Int): Boolean {
        val currentList = currentList.toMutableList()
        val index = currentList.indexOfFirst { it.taskType == taskType }

        if (index != -1) {
            val originalItem = currentList[index]
            // A new list holding a copied item is submitted because ListAdapter diffs against the
            // previous list. The changed finishFlag then fails areContentsTheSame and the row
            // rebinds. Its remaining time is spent, so the rebind shows the title without
            // starting the countdown again.
            val updatedItem = originalItem.copy(finishFlag = newFinishFlag, timestamp = 0)
            currentList[index] = updatedItem

            submitList(currentList)
            return true
        }

        return false
    }

    /**
     * Only the first task with this taskType is removed, and an unknown taskType submits nothing.
     */
    fun removeTask(taskType: Int) {
        val currentList = currentList.toMutableList()
        val index = currentList.indexOfFirst { it.taskType == taskType }

        if (index != -1) {
            currentList.removeAt(index)
            submitList(currentList)
        }
    }

    fun startCountDown(
        textView: AppCompatTextView,
        remainMillis: Long,
        title: String,
        taskType: Int,
        intervalMillis: Long = 1000L
    ) {
        // Cancelling any timer already tied to this view means a recycled view never has two
        // timers writing to it.
        countDownTimers[textView]?.cancel()
        if (remainMillis <= 0L) {
            // 倒计时为0：直接设置完成文本
            textView.text = title
            textView.setTypeface(textView.typeface, Typeface.BOLD) // 加粗
            return
        }
        val countDownTimer = object : CountDownTimer(remainMillis, intervalMillis) {
            override fun onTick(millisUntilFinished: Long) {
                val timeStr = formatTime(millisUntilFinished)
                val fullText = "$title $timeStr"
                // Each tick rebuilds the full text from the fixed title plus the new time. The
                // time is rounded down to whole seconds, so 4999 ms shows 00:00:04.
                setHighlightTextBoldExceptHighlight(textView, fullText, timeStr)
            }
            override fun onFinish() {
                // 倒计时结束：直接设置完成文本
                textView.text = title
                // 加粗
                textView.setTypeface(textView.typeface, Typeface.BOLD)
                // 清除 Timer
                clearCountDownTimer(textView)
                // The timer is already out of the map at this point, so a caller that restarts
                // this view from onTimeEnd starts from an empty slot.
                onTimeEnd?.invoke(taskType)
            }
        }
        countDownTimers[textView] = countDownTimer
        countDownTimer.start()
    }

    /**
     * The value is rounded down to whole seconds and hours are not wrapped. For example, 3725999
     * ms becomes 3725 s, which is 1 h, 2 min and 5 s, giving 01:02:05, and 100 hours prints
     * 100:00:00.
     */
    fun formatTime(millis: Long): String {
        val totalSeconds = millis / 1000
        val hours = totalSeconds / 3600
        val minutes = (totalSeconds % 3600) / 60
        val seconds = totalSeconds % 60
        return String.format("%02d:%02d:%02d", hours, minutes, seconds)
    }

    /** 清空所有 Timer */
    fun clearAllCountDownTimers() {
        // Every tracked timer is cancelled and the map is emptied. The views keep the text they
        // last showed, and since a cancelled CountDownTimer does not run onFinish, onTimeEnd is
        // not called.
        countDownTimers.values.forEach { it.cancel() }
        countDownTimers.clear()
    }

    /** 取消指定 TextView 的 Timer */
    fun clearCountDownTimer(textView: AppCompatTextView) {
        // If the view has no timer, nothing happens. A cancelled timer never reaches onFinish, so
        // onTimeEnd is not fired for it.
        countDownTimers[textView]?.cancel()
        countDownTimers.remove(textView)
    }

    /** 给高亮文本加圆角底色，其余文本加粗
     * @param textView 显示文本的 TextView
     * @param fullText 完整拼接文本（格式："$title $timeStr"）
     * @param highlightText 需要高亮的文本（如时间 HH:MM:SS）
     */
    fun setHighlightTextBoldExceptHighlight(
        textView: TextView,
        fullText: String,
        highlightText: String
    ) {
        // An empty text has no range to style, so it is set unchanged.
        if (fullText.isEmpty()) {
            textView.text = fullText
            return
        }

        // 1. 初始化 SpannableString
        val spannableString = SpannableString(fullText)

        // 2. 定位高亮文本在原文中的索引
        val timeStartIndex = fullText.indexOf(highlightText)
        // 仅处理高亮文本存在的场景
        if (timeStartIndex >= 0) {
            // indexOf finds the first occurrence, so if the title itself contains the same
            // HH:MM:SS text, that earlier copy is the one highlighted. For example, "Watch 1/3
            // 00:04:59" gives a start of 10 and an end of 18, which equals the length, so only the
            // part before the time gets bold.
            val timeEndIndex = timeStartIndex + highlightText.length

            // 高亮部分：圆角底色 + 文字颜色 + 字号
            spannableString.setSpan(
                RoundedBackgroundSpan(
                    textView.context,
                    com.solsavel.unicorn.resource.R.color.color_accent_pink_fzs_02_12,
                    com.solsavel.unicorn.resource.R.color.color_accent_pink_fzs_02,
                    10f,
                    8f,
                    3f
                ),
                timeStartIndex,
                timeEndIndex,
                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The second argument true makes these sizes dp: 13 for the time and 15 for the text
            // around it.
            spannableString.setSpan(
                AbsoluteSizeSpan(13, true),
                timeStartIndex, timeEndIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // 高亮文本之前的部分加粗（若存在）
            if (timeStartIndex > 0) {
                spannableString.setSpan(
                    StyleSpan(Typeface.BOLD),
                    0, // 从字符串第0位开始
                    timeStartIndex, // 加粗到高亮文本起始位前
                    SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableString.setSpan(
                    AbsoluteSizeSpan(15, true),
                    0, timeStartIndex,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            // 高亮文本之后的部分加粗（若存在）
            if (timeEndIndex < fullText.length) {
                // These range checks skip empty spans when the time sits at the very start or end
                // of the text.
                spannableString.setSpan(
                    StyleSpan(Typeface.BOLD),
                    timeEndIndex, // 从高亮文本结束位开始
                    fullText.length, // 加粗到字符串最后
                    SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableString.setSpan(
                    AbsoluteSizeSpan(15, true),
                    timeEndIndex, fullText.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        } else {
            // 没有高亮文本时，整段加粗
            spannableString.setSpan(
                StyleSpan(Typeface.BOLD),
                0, fullText.length,
                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // This branch runs when highlightText is absent from fullText, and it gives the whole
            // text the same bold 15dp style used around a time.
            spannableString.setSpan(
                AbsoluteSizeSpan(15, true),
                0, fullText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // 3. 设置文本
        textView.text = spannableString
    }
}

/*
 * Shows a bottom-anchored dialog for a check-in task that doubles its reward. It reads the task
 * from its arguments, shows the bonus percent as the title and counts down the task's remaining
 * milliseconds on the main button. When the countdown ends, it asks the shared view model for the
 * reward list. That list fills a four-column grid and sets the button to the coin amount of the
 * first item with status 1.
 */
package com.solsavel.unicorn.feature.dialog.reward

import android.os.CountDownTimer
import android.view.Gravity
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.solsavel.unicorn.base.BaseDialogFragment
import com.solsavel.unicorn.constant.StringConstants
import com.solsavel.unicorn.core.nullEmpty
import com.solsavel.unicorn.core.nullZero
import com.solsavel.unicorn.data.task.CheckInRewardPoJo
import com.solsavel.unicorn.data.task.TaskPoJo
import com.solsavel.unicorn.databinding.DialogCheckinDoubleRewardBinding
import com.solsavel.unicorn.extensions.dip2Px
import com.solsavel.unicorn.extensions.loadGold
import com.solsavel.unicorn.extensions.setOnSingleClickListener
import com.solsavel.unicorn.feature.offer.detail.OfferDetailViewMode
import com.solsavel.unicorn.resource.R
import com.solsavel.unicorn.widget.GridSpacingItemDecoration
import java.util.Locale

/**
 * Check-in double reward dialog
 */
class CheckInDoubleRewardDialogFragment :
    BaseDialogFragment<DialogCheckinDoubleRewardBinding>(DialogCheckinDoubleRewardBinding::inflate) {

    private var countDownTimer: CountDownTimer? = null
    /**
     * Assigned by the caller after newInstance; these plain fields are not stored in the arguments
     * bundle.
     */
    var onMainButtonClick: ((TaskPoJo) -> Unit)? = null
    var onDismissCallback: (() -> Unit)? = null

    /**
     * Must use the same key that newInstance writes; the object is mutable, and onFinish clears
     * its timestamp.
     */
    private val data by lazy {
        arguments?.getParcelable<TaskPoJo>(
            "0^nxU9<4)pqp(%"
        )
    }
    private val checkInRewardAdapter: CheckInRewardAdapter by lazy {
        CheckInRewardAdapter { handleRewardClick(it) }
    }

    /**
     * Scoped to the parent fragment, or else to the activity, so the host can share the reward
     * list and request.
     */
    val offerDetailViewModel: OfferDetailViewMode by viewModels(ownerProducer = { parentFragment ?: activity ?: this })

    companion object {
        fun newInstance(data: TaskPoJo) = CheckInDoubleRewardDialogFragment().apply {
            arguments = bundleOf(
                "0^nxU9<4)pqp(%" to data,
            )
        }
    }

    override fun initView() {
        super.initView()
        setupRecyclerView()
        bindData()
    }

    override fun setDialogAttributes() {
        super.setDialogAttributes()
        setDialogWidth(ViewGroup.LayoutParams.MATCH_PARENT)
        setDialogBackground(android.R.color.transparent)
        setDialogDimAmount(0.74f)
        // Gravity BOTTOM together with full width and the slide-bottom style makes the dialog
        // behave like a bottom sheet.
        dialog?.window?.let { window ->
            val params = window.attributes
            params.gravity = Gravity.BOTTOM
            window.attributes = params
        }
    }

    override fun observable() {
        // Null emissions are skipped, so the grid and button keep their last state until a real
        // list arrives.
        offerDetailViewModel.doubleRewardTaskInfoLiveData.observe(this) {
            if (it != null) {
                updateCheckInRewards(it)
            }
        }
    }

    override fun dialogStyle(): Int = R.style.DialogAnim_SlideBottom

    /**
     * Tapping any reward item triggers the same click listener as the main button, including its
     * dismiss.
     */
    private fun handleRewardClick(reward: CheckInRewardPoJo) {
        // 执行与点击底部按钮相同的操作
        binding?.tvMainButtonText?.performClick()
    }

    private fun setupRecyclerView() {
        binding?.checkInList?.apply {
            // The span count of 4 must match the GridLayoutManager below, or the spacing is
            // computed for the wrong columns.
            addItemDecoration(GridSpacingItemDecoration(4, 10.dip2Px(), false))
            adapter = checkInRewardAdapter
            layoutManager = GridLayoutManager(context, 4)
        }
    }

    private fun updateCheckInRewards(rewardList: List<CheckInRewardPoJo>) {
        loadBtn(rewardList)
        checkInRewardAdapter.submitList(rewardList)
    }

    private fun bindData() {
        // 初始化显示
        updateButtonText(data?.timestamp.nullZero().formatCountdownTime())

        data?.let {
            binding?.tvTitle?.text =
                String.format(StringConstants.instance().bonus_percent_s_s, it.extraPercent)
            loadBtn()
        }
    }

    private fun loadBtn(rewardList: List<CheckInRewardPoJo>? = null) {
        // While time remains, the countdown owns the button text; once onFinish sets timestamp to
        // 0, later lists take the coin branch.
        if (data?.timestamp.nullZero() > 0) {
            startCountdown(data?.timestamp.nullZero())
        } else {
            if (rewardList?.isNotEmpty() == true) {
                val firstItem = rewardList.firstOrNull {
                    it.status == 1
                }
                val coinNum = firstItem?.coinNum.nullZero().toString()
                binding?.tvMainButtonText?.loadGold(coinNum, "${StringConstants.instance().get} ")
            } else {
                updateButtonText(StringConstants.instance().get)
            }
        }
    }

    private fun updateButtonText(text: String) {
        // 确保Fragment仍然附加到Activity且视图可见
        if (isAdded && !isDetached) {
            binding?.tvMainButtonText?.text = text
        }
    }

    /**
     * Format millisecond countdown time to HH:MM:SS format
     */
    private fun Long.formatCountdownTime(): String {
        // For example, 3,725,000 ms gives 3725 s, which shows as 01:02:05; hours are not wrapped,
        // so 90,000,000 ms shows 25:00:00.
        val totalSeconds = this / 1000
        val hours = totalSeconds / 3600
        val minutes = (totalSeconds % 3600) / 60
        val seconds = totalSeconds % 60
        return String.format("%02d:%02d:%02d", hours, minutes, seconds)
    }

    private fun setupClickListeners() {
        binding?.ivClose?.setOnSingleClickListener {
            dismiss()
        }

        binding?.tvMainButtonText?.setOnSingleClickListener {
            data?.let {
                // The comparison is case-insensitive under Locale.ROOT. A countdown label never
                // contains the get word, so tapping during the countdown only dismisses.
                if (binding?.tvMainButtonText?.text.toString().nullEmpty()
                        .lowercase(Locale.ROOT)
                        .contains(StringConstants.instance().get.lowercase(Locale.ROOT))
                ) {
                    onMainButtonClick?.invoke(it)
                }
            }
            dismiss()
        }
    }

    private fun startCountdown(timestamp: Long) {
        // Start countdown to update button text
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(timestamp, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Update button text with formatted countdown time
                val formattedTime = millisUntilFinished.formatCountdownTime()
                updateButtonText(formattedTime)
            }

            override fun onFinish() {
                // Clearing the timestamp first makes the loadBtn call triggered by the observer
                // show coins instead of restarting the timer.
                data?.timestamp = 0
                data?.let { offerDetailViewModel.requestDoubleRewardTaskInfo(it) }
            }
        }
        countDownTimer?.start()
    }

    private fun stopCountdown() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        stopCountdown()

        // Runs on every view teardown, whether the dialog was closed by the close icon, the main
        // button or the system.
        onDismissCallback?.invoke()
    }

    override fun setListeners() {
        super.setListeners()
        setupClickListeners()
    }

    override fun onSystemBarsChanged(statusBarHeight: Int, navigationBarHeight: Int) {
        super.onSystemBarsChanged(statusBarHeight, navigationBarHeight)

        // Adjust bottom padding to avoid navigation bar
        binding?.root?.apply {
            // Keeps a fixed 20dp gap above the navigation bar height.
            setPadding(paddingStart, paddingTop, paddingRight, 20.dip2Px() + navigationBarHeight)
        }
    }
}

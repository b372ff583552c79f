/*
 * Drives one bottom tip banner on the main screen. checkout() runs network checks in a fixed order
 * and shows the first tip that applies. Each tip type maps to a TipsConfig that holds an icon,
 * gradient colours, text, a countdown and a click action. showTips records currentTipsType and
 * writes the config into the shared binding, and hideTips slides the banner out only when the
 * requested type equals that recorded type. The invite-reward click starts lottery(), which leads
 * through a wheel dialog to a coin reward or a winning dialog, then a withdraw preview dialog.
 */
package com.solsavel.unicorn.feature.main

import android.graphics.drawable.GradientDrawable
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleCoroutineScope
import com.solsavel.unicorn.constant.StringConstants
import com.solsavel.unicorn.core.base.BaseApplication
import com.solsavel.unicorn.core.nullZero
import com.solsavel.unicorn.dao.NetCoroutineException
import com.solsavel.unicorn.data.appletrees.AppleTreeInformationPoJo
import com.solsavel.unicorn.data.bonusDetails.BonusTips
import com.solsavel.unicorn.data.invite.InviteCodePojo
import com.solsavel.unicorn.data.task.TaskPoJo
import com.solsavel.unicorn.data.withdraw.WithdrawPoJo
import com.solsavel.unicorn.data.withdraw.WithdrawResultPoJo
import com.solsavel.unicorn.databinding.DialogTipsBottomBinding
import com.solsavel.unicorn.datastroe.BonusManager
import com.solsavel.unicorn.datastroe.InviteManager
import com.solsavel.unicorn.datastroe.PlantingTreesManager
import com.solsavel.unicorn.datastroe.WithdrawManager
import com.solsavel.unicorn.extensions.ParsedData
import com.solsavel.unicorn.extensions.getColor
import com.solsavel.unicorn.extensions.gotoPage
import com.solsavel.unicorn.extensions.isAnimating
import com.solsavel.unicorn.extensions.isSuccess
import com.solsavel.unicorn.extensions.pulse
import com.solsavel.unicorn.extensions.setGradientBackground
import com.solsavel.unicorn.extensions.setOnSingleClickListener
import com.solsavel.unicorn.extensions.showReward
import com.solsavel.unicorn.extensions.slideIn
import com.solsavel.unicorn.extensions.slideOut
import com.solsavel.unicorn.extensions.startCountDown
import com.solsavel.unicorn.extensions.stopAnimation
import com.solsavel.unicorn.extensions.stopCountdown
import com.solsavel.unicorn.feature.MainPanel
import com.solsavel.unicorn.feature.dialog.SurpriseWheelDialogFragment
import com.solsavel.unicorn.feature.dialog.WinningDialogFragment
import com.solsavel.unicorn.feature.dialog.withdraw.WithdrawPreviewDialogFragment
import com.solsavel.unicorn.feature.withdraw.WithdrawActivity
import com.solsavel.unicorn.resource.R
import kotlinx.coroutines.launch

/**
 * @Description: 首页提示管理器
 * 统一管理首页各种提示的检查、显示、隐藏和倒计时
 * 使用不同渐变色的统一提示视图展示不同类型的提示信息
 * 优先级：提现状态 > 收集奖励 > 过期提示 > 邀请奖励
 */
class TipsManager(
    private val binding: DialogTipsBottomBinding,
    private val lifecycleScope: LifecycleCoroutineScope
) {

    /**
     * 提示类型枚举
     */
    enum class TipsType {
        /**
         * 无提示
         */
        NONE,

        /**
         * 过期提示
         */
        EXPIRED,

        /**
         * 收集奖励
         */
        REWARD,

        /**
         * 邀请奖励
         */
        INVITE_REWARD,

        /**
         * 提现
         */
        WITHDRAWAL,

        /**
         * 邀请
         */
        INVITE
    }

    /**
     * 当前显示的提示类型
     */
    var currentTipsType = TipsType.NONE

    /**
     * 检查所有提示状态
     * 按照优先级顺序检查：提现状态 > 收集奖励 > 过期提示 > 邀请奖励
     */
    fun checkout() {
        // Checks run one after another, each awaiting its request. The first match returns from
        // the launch block, so later requests are never made: with an empty withdraw list and a
        // non-empty fruit list, REWARD shows and the bonus and invite requests are skipped.
        lifecycleScope.launch(NetCoroutineException(false)) {
            //检查提现状态
            val withdrawStatusData = WithdrawManager.requestWithdrawStatusTask()
            // A response without a success code falls through to the fruit check.
            if (withdrawStatusData?.code.isSuccess()) {
                // The result is list followed by list2. It is null when the payload is not a
                // Single holding a WithdrawResultPoJo.
                val list =
                    ((withdrawStatusData?.data as? ParsedData.Single)?.data as? WithdrawResultPoJo)?.let {
                        it.list + it.list2
                    }
                // A null or empty combined list falls through to the next check.
                if (!list.isNullOrEmpty()) {
                    //更新
                    WithdrawManager.withdrawStatusLiveData.postValue(list)
                    showTips(TipsType.WITHDRAWAL)
                    /**
                     * 一旦有结果直接退出检查
                     */
                    return@launch
                }
            }

            //检查收集奖励
            val fruitTree =
                (PlantingTreesManager.requestAppleTreeInformationData()?.data as? ParsedData.Single)?.data as? AppleTreeInformationPoJo
            // A null tree or an empty fruit list falls through to the bonus check.
            if (
                !fruitTree?.fruitList.isNullOrEmpty()
            ) {
                showTips(TipsType.REWARD)
                return@launch
            }

            //检查过期提示
            val bonusTipsList = BonusManager.getBonusTipsList()
            // Any BonusTips payload is enough to show EXPIRED and stop. A payload of another type
            // falls through to the invite check.
            if (bonusTipsList?.code.isSuccess()) {
                ((bonusTipsList?.data as? ParsedData.Single)?.data as? BonusTips)?.let {
                    val timestamp = it.timestamp
                    // Starts from a fresh EXPIRED default and overwrites its two var fields, so
                    // the shared defaults are never changed.
                    showTips(TipsType.EXPIRED, getDefaultConfig(TipsType.EXPIRED).apply {
                        // The server timestamp replaces the default countdown of 10000L.
                        countdownTime = timestamp.nullZero()
                        // The remaining count is filled into the notice format string and replaces
                        // the unformatted default text.
                        desc = String.format(
                            StringConstants.instance().bonus_expire_notice, it.remainNum
                        )
                    })
                    return@launch
                }
            }

            //检查邀请成功
            val inviteCodeData = InviteManager.requestGetInvitationCode()
            if (inviteCodeData?.code.isSuccess()) {
                ((inviteCodeData?.data as? ParsedData.Single)?.data as? InviteCodePojo)?.let {
                    // finishFlag 1 shows INVITE_REWARD and 0 shows INVITE. Any other value shows
                    // nothing and leaves the banner and currentTipsType as they were.
                    if (it.finishFlag == 1) {
                        showTips(TipsType.INVITE_REWARD)
                    } else {
                        if (it.finishFlag == 0) {
                            showTips(TipsType.INVITE)
                        }
                    }
                }
            }
        }
    }

    /**
     * 显示提示
     * @param type 提示类型
     * @param customConfig 自定义配置，如果传null则使用默认配置
     */
    fun showTips(type: TipsType, customConfig: TipsConfig? = null) {
        // The type is recorded before the view is updated, so hideTips and lottery read the new
        // type.
        currentTipsType = type
        // A null customConfig falls back to the default config for the type.
        val config = customConfig ?: getDefaultConfig(type)
        applyConfig(config)
    }

    /**
     * 隐藏提示
     * @param type 要隐藏的提示类型，仅当其为当前显示的提示时才隐藏
     */
    fun hideTips(type: TipsType) {
        // A type that does not match is ignored, so hiding a stale type cannot dismiss a newer tip
        // that replaced it.
        if (currentTipsType == type) {
            /**
             * 停止幅度动画循环
             */
            binding.go.let {
                // The pulse started in applyConfig is stopped before the slide-out.
                if (it.isAnimating()) it.stopAnimation()
            }
            binding.root.slideOut()
        }
    }

    /**
     * 隐藏当前显示的提示
     */
    fun hideTips() {
        // Passes the recorded type, so the match check in hideTips always passes.
        hideTips(currentTipsType)
    }

    /**
     * 应用提示配置到视图
     * @param config 提示配置
     */
    private fun applyConfig(config: TipsConfig) {
        // Listeners and text are set again on every call, so clicks always run the latest config's
        // action.
        binding.apply {
            //设置关闭按钮
            close.setOnSingleClickListener {
                hideTips()
            }

            //设置图标
            iconStart.setImageResource(config.iconRes)
            //设置渐变背景
            bg.setGradientBackground(
                config.startColor, config.endColor, orientation = GradientDrawable.Orientation.LEFT_RIGHT
            )

            //设置标题
            title.text = config.title

            //设置描述（如果有）
            config.desc?.let { desc.text = it }

            //设置倒计时
            title.stopCountdown()
            // The previous countdown is stopped on the line above so that two timers do not write
            // to the title. Every type except EXPIRED keeps the default countdown of 0. The title
            // plus a space is passed as the prefix text.
            title.startCountDown(
                title, config.countdownTime,
                TaskPoJo(timestamp = config.countdownTime),
                rewardText = config.title + " ",
            )
            //设置点击事件
            root.setOnClickListener {
                // The lambda captures this call's config, so a later showTips replaces it.
                config.onClickAction()
            }
            //显示提示
            root.slideIn()
            //提示右侧按钮的脉冲动画
            go.pulse(500L)
        }
    }

    /**
     * 返回不同提示类型的默认配置
     * @param type 提示类型
     * @return 提示配置
     */
    private fun getDefaultConfig(type: TipsType): TipsConfig {
        // Types alternate between two colour pairs. The 15 pair is used by EXPIRED, INVITE_REWARD,
        // INVITE and the fallback, and the 16 pair by REWARD and WITHDRAWAL.
        return when (type) {
            // The default countdown of 10000L applies only when no custom config is passed.
            // checkout() always overrides it.
            TipsType.EXPIRED -> TipsConfig(
                iconRes = R.drawable.pic_lb_tc_jb,
                startColor = R.color.hds_start_15.getColor(),
                endColor = R.color.hds_end_15.getColor(),
                title = StringConstants.instance().countdown_label,
                desc = StringConstants.instance().bonus_expire_notice,
                countdownTime = 10000L,
                onClickAction = {
                    hideTips()
                    WithdrawActivity::class.java.gotoPage()
                }
            )

            // Switches the main page to the planting state without hiding the banner.
            TipsType.REWARD -> TipsConfig(
                iconRes = R.drawable.pic_lb_tc_jl,
                startColor = R.color.hds_start_16.getColor(),
                endColor = R.color.hds_end_16.getColor(),
                title = StringConstants.instance().reward_claim,
                desc = StringConstants.instance().free_reward_available,
                onClickAction = {
                    MainPanel.notifySwitchMainPage(MainPageState.PlanTingState)
                }
            )

            // The click runs while currentTipsType is INVITE_REWARD, and lottery passes that type
            // to the reward request.
            TipsType.INVITE_REWARD -> TipsConfig(
                iconRes = R.drawable.pic_lb_tc_pcj,
                startColor = R.color.hds_start_15.getColor(),
                endColor = R.color.hds_end_15.getColor(),
                title = StringConstants.instance().invite_friend_success,
                desc = StringConstants.instance().invite_friend_reward,
                onClickAction = {
                    lottery()
                }
            )

            // Reuses the reward_claim title with a withdraw-in-progress description. The click
            // opens the withdraw page without hiding the banner.
            TipsType.WITHDRAWAL -> TipsConfig(
                iconRes = R.drawable.pic_lb_tc_txjx,
                startColor = R.color.hds_start_16.getColor(),
                endColor = R.color.hds_end_16.getColor(),
                title = StringConstants.instance().reward_claim,
                desc = StringConstants.instance().withdraw_in_progress_click_now,
                onClickAction = {
                    WithdrawActivity::class.java.gotoPage()
                }
            )

            // Shares its icon and colours with INVITE_REWARD but switches to the mine page instead
            // of starting the lottery.
            TipsType.INVITE -> TipsConfig(
                iconRes = R.drawable.pic_lb_tc_pcj,
                startColor = R.color.hds_start_15.getColor(),
                endColor = R.color.hds_end_15.getColor(),
                title = StringConstants.instance().reward_claim,
                desc = StringConstants.instance().invite_reward_received,
                onClickAction = {
                    MainPanel.notifySwitchMainPage(MainPageState.MineState)
                }
            )

            else -> TipsConfig(
                iconRes = R.drawable.pic_lb_tc_jb,
                startColor = R.color.hds_start_15.getColor(),
                endColor = R.color.hds_end_15.getColor(),
                title = StringConstants.instance().countdown_label,
                desc = StringConstants.instance().bonus_expire_notice,
                countdownTime = 10000L,
                onClickAction = {
                    hideTips()
                    WithdrawActivity::class.java.gotoPage()
                }
            )
        }
    }

    /**
     * 提示的配置类
     * @param iconRes 图标资源ID
     * @param startColor 渐变起始颜色
     * @param endColor 渐变结束颜色
     * @param title 提示标题
     * @param desc 提示描述
     * @param countdownTime 倒计时时间
     * @param onClickAction 点击事件
     */
    data class TipsConfig(
        val iconRes: Int,
        val startColor: Int,
        val endColor: Int,
        val title: String,
        var desc: String? = null,
        var countdownTime: Long = 0,
        val onClickAction: () -> Unit
    )

    /**
     * 需要显示抽奖的提示
     */
    fun showSurpriseWheel(withdrawPoJo: WithdrawPoJo) {
        /**
         * This is null when there is no main activity. In that case no dialog is shown and the
         * dismiss callback never runs.
         */
        val supportFragmentManager =
            BaseApplication.instance.mainActivity?.supportFragmentManager
        //显示转盘提示框
        val surpriseAwardWheelDialog = SurpriseWheelDialogFragment()
        /**
         * A null type is given to the wheel as 0. The branch below compares the raw value, though,
         * so a null type still takes the winning-dialog path.
         */
        surpriseAwardWheelDialog.type = withdrawPoJo.type ?: 0
        /**
         * Runs when the wheel dialog is dismissed. Type 0 shows coins, and any other type shows
         * the winning dialog.
         */
        surpriseAwardWheelDialog.onDissDiloagClick = {
            //类型为0时展示金币奖励，其余类型展示中奖弹窗
            if (withdrawPoJo.type == 0) {
                // A null or empty coinNum shows nothing.
                withdrawPoJo.coinNum?.let {
                    if (it.isNotEmpty()) {
                        supportFragmentManager?.showReward(it)
                    }
                }
            } else {
                // The displayed amount joins unit and cash as text, so a unit of "$" and a cash of
                // "1.5" give "$1.5".
                showWinning(withdrawPoJo.unit + withdrawPoJo.cash, withdrawPoJo, supportFragmentManager)
            }
        }
        supportFragmentManager?.run {
            // An exception thrown by show is caught and dropped, so the wheel does not appear and
            // its callback never fires.
            try {
                surpriseAwardWheelDialog.show(supportFragmentManager, "phh;_d]G*9(sfb")
            } catch (e: Exception) {
            }
        }
    }

    /**
     * 抽奖
     */
    fun lottery() {
        // Sends the currently shown tip type with the reward request. The callback receives the
        // WithdrawPoJo that drives the wheel.
        lifecycleScope.launch(NetCoroutineException(false)) {
            //开始抽奖
            PlantingTreesManager.invitationReward(
                currentTipsType
            ) {
                //需要显示抽奖的提示
                showSurpriseWheel(it)
            }
        }
    }

    /**
     * - 弹出中奖弹窗
     * - 关闭后弹出提现说明弹窗
     */
    fun showWinning(
        cash: String,
        withdrawPoJo: WithdrawPoJo,
        supportFragmentManager: FragmentManager?
    ) {
        // The amount string travels to the dialog through its arguments bundle.
        val winningDialog = WinningDialogFragment().apply {
            arguments = bundleOf(
                "c;7svg3NPA:w^M" to cash
            )
            // On dismiss, actualCash is set to cash before the preview is built. The preview opens
            // only when title, accountType and pictureUrl2 are all non-null.
            onDissDiloagClick = {
                val title = withdrawPoJo.title
                val accountType = withdrawPoJo.accountType
                val pictureUrl2 = withdrawPoJo.pictureUrl2
                withdrawPoJo.actualCash = withdrawPoJo.cash
                if (title != null && accountType != null && pictureUrl2 != null) {
                    // The same fragment manager passed in is reused, so a null manager skips the
                    // preview too.
                    showWithdrawPreviewDialog(
                        withdrawOption = withdrawPoJo,
                        title = title,
                        accountType = accountType.toInt(),
                        pictureUrl2,
                        supportFragmentManager
                    )
                }
            }
        }
        // With a null manager the winning dialog is never shown and the preview chain stops here.
        supportFragmentManager?.run {
            winningDialog.show(supportFragmentManager, "mpkBG4CwapbxA%")
        }
    }

    /**
     * Builds the preview dialog from the option and the checked non-null fields and shows it only
     * when a fragment manager is present.
     */
    private fun showWithdrawPreviewDialog(
        withdrawOption: WithdrawPoJo,
        title: String,
        accountType: Int,
        pictureUrl: String,
        supportFragmentManager: FragmentManager?
    ) {
        val withdrawPreviewDialogFragment = WithdrawPreviewDialogFragment.newInstance(
            withdrawOption,
            title,
            accountType,
            pictureUrl
        )
        supportFragmentManager?.run {
            withdrawPreviewDialogFragment.show(supportFragmentManager, "HX,8M:m-%!CJ<D")
        }

    }
}

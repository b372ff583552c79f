/*
 * Shows the detail screen for one offer, held in data, with a header, reward info, a sectioned
 * task list and an invite-sharing card. The view model is built from data, and observable() routes
 * its task-list LiveData into loadTasks. loadTasks keeps a flat task list for the play button,
 * picks an invite task for the share card and hands header and task rows to TaskAdapter. Task
 * clicks go out through TaskManager.onClickTask and come back on TaskManager.clickTaskEvent, where
 * finishFlag selects start, claim or an already-claimed toast. An app bar offset listener fades
 * the back arrow, title and header foreground as the header collapses.
 */
package com.solsavel.unicorn.feature.offer.detail

import android.graphics.drawable.ColorDrawable
import android.view.View

import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.databinding.adapters.Converters.convertColorToColorStateList
import androidx.lifecycle.lifecycleScope

import com.google.android.material.appbar.AppBarLayout
import com.solsavel.unicorn.base.AppBaseActivity
import com.solsavel.unicorn.base.GenericViewModelFactory
import com.solsavel.unicorn.constant.ConfigParameterConstants
import com.solsavel.unicorn.constant.StringConstants
import com.solsavel.unicorn.core.equal
import com.solsavel.unicorn.core.dip2px
import com.solsavel.unicorn.core.log
import com.solsavel.unicorn.core.nullEmpty
import com.solsavel.unicorn.core.nullZero
import com.solsavel.unicorn.core.isNullFalse
import com.solsavel.unicorn.core.isNullTrue
import com.solsavel.unicorn.dao.NetCoroutineException
import com.solsavel.unicorn.data.common.OfferPoJo
import com.solsavel.unicorn.data.task.TaskListPoJo
import com.solsavel.unicorn.data.task.TaskPoJo
import com.solsavel.unicorn.databinding.ActivityOfferDetailBinding
import com.solsavel.unicorn.datastroe.DataStore
import com.solsavel.unicorn.datastroe.TaskManager
import com.solsavel.unicorn.extensions.getOrNull
import com.solsavel.unicorn.extensions.addStickyHeader
import com.solsavel.unicorn.extensions.clickButton
import com.solsavel.unicorn.extensions.copyToClipboard
import com.solsavel.unicorn.extensions.getColor
import com.solsavel.unicorn.extensions.hideLoadingDialog
import com.solsavel.unicorn.extensions.isNull
import com.solsavel.unicorn.extensions.loadImage
import com.solsavel.unicorn.extensions.setOnSingleClickListener
import com.solsavel.unicorn.extensions.showCheckInDoubleRewardDialog
import com.solsavel.unicorn.extensions.showDotWithAnimation
import com.solsavel.unicorn.extensions.showDoubleRewardConfirmDialog
import com.solsavel.unicorn.extensions.showLoadingDialog
import com.solsavel.unicorn.extensions.showReward
import com.solsavel.unicorn.extensions.showToast
import com.solsavel.unicorn.feature.invite.ShareManager
import com.solsavel.unicorn.feature.web.ReportTaskPanel

import kotlinx.coroutines.launch

class OfferDetailActivity : AppBaseActivity<ActivityOfferDetailBinding, OfferPoJo>(ActivityOfferDetailBinding::inflate) {

    /**
     * The factory lets the view model's constructor receive data; viewModels scopes the instance
     * to this activity, so it survives configuration changes.
     */
    private val tasksDetailViewModel by viewModels<OfferDetailViewMode> {
        GenericViewModelFactory(OfferDetailViewMode::class) {
            OfferDetailViewMode(data)
        }
    }

    /**
     * Stays false until the first loadTasks call; until then the play button shows an error toast
     * instead of acting.
     */
    private var isLoaded = false

    /**
     * The first callback handles a plain task click. The second handles the double-reward action.
     * Tasks with isExtraReward 2 open a loading dialog and request double-reward info; that dialog
     * is hidden when checkInDoubleRewardShowEvent emits in observable(). Any other task gets a
     * confirm dialog. Its first action reports the step, and the callback passed there toasts and
     * reloads the list. Its second action is treated as an ordinary task click.
     */
    private val taskAdapter by lazy {
        TaskAdapter({ task ->
            TaskManager.onClickTask(task)
        }) { task ->
            if (task.isExtraReward == 2) {
                showLoadingDialog()
                tasksDetailViewModel.requestDoubleRewardTaskInfo(task, true)
            } else {
                supportFragmentManager.showDoubleRewardConfirmDialog(task, {
                    tasksDetailViewModel.reportCompiledTaskByStepId(it.stepId.nullEmpty(), 1) {
                        StringConstants.instance().reward_not_available_now.showToast()
                        tasksDetailViewModel.requestTaskList()
                    }
                }, {
                    TaskManager.onClickTask(task)
                })

            }
        }
    }

    /**
     * Non-null daily tasks followed by non-null unique tasks from the latest load, handed to
     * clickButton; empty until the first load.
     */
    private var taskList: List<TaskPoJo> = mutableListOf()

    /**
     * Listeners are wired before loadData, which fills the static header fields from data.
     */
    override fun init() {
        initScrollColorChanger()  // 初始化滚动监听
        binding?.back?.setOnSingleClickListener {
            onBackPressed()

        }
        binding?.swipeRefresh?.setOnRefreshListener {
            requestTask()
        }
        // Moves the refresh spinner's end position 120dp down from the top.
        binding?.swipeRefresh?.setProgressViewOffset(false, 0, 120.dip2px())
        binding?.infoSubmit?.text = StringConstants.instance().play_earn
        binding?.rewardTitle?.text = StringConstants.instance().reward
        binding?.tvDemoContent?.text = StringConstants.instance().task_offline
        binding?.taskTitle?.text = StringConstants.instance().game_task_reward
        binding?.btnPlayEarnBottom?.text = StringConstants.instance().play_earn

        binding?.ivCustomerService?.setOnSingleClickListener {
            ShareManager.openTelegramChannel()
        }
        binding?.refresh?.apply {
            text = StringConstants.instance().refresh
            setOnSingleClickListener {
                requestTask()
            }
        }
        binding?.taskList?.apply {
            adapter = taskAdapter
            addStickyHeader(taskAdapter)
        }
        loadData()
    }

    /**
     * Shows the spinner right away; loadTask clears it after the adapter commits the new list, and
     * the scroll handler clears it once the header leaves the top.
     */
    private fun requestTask() {
        binding?.swipeRefresh?.isRefreshing = true
        tasksDetailViewModel.requestTaskList()
    }

    private fun loadData() {
        binding?.title?.text = data?.taskName.nullEmpty()
        binding?.imgBanner?.loadImage(data?.taskCover)
        binding?.icon.loadImage(data?.pictureUrl)
        binding?.name?.text = data?.taskName.nullEmpty()
        binding?.averageReward?.text =
            data?.formatNumberWithCommas()
        binding?.desc?.text = data?.taskTitle

        // The offline notice is shown only when isCloseOffer() gives true or isNullTrue accepts
        // its result; otherwise it is removed from layout.
        binding?.tvDemoContent?.visibility =
            if (data?.isCloseOffer().isNullTrue()) View.VISIBLE else View.GONE
        // Guarded by isLoaded so clickButton never runs with the empty initial taskList; bottomBar
        // forwards through performClick and so gets the same guard.
        binding?.infoSubmit?.setOnSingleClickListener {
            if (isLoaded) {
                data.clickButton(taskList)
            } else {
                StringConstants.instance().data_error_restart_game.showToast()
            }
        }
        binding?.bottomBar?.setOnSingleClickListener {
            binding?.infoSubmit?.performClick()
        }
    }


    /**
     * Clears the target, then adds only the first task whose eventName equals the invite constant,
     * so the list ends with zero or one entry.
     */
    fun List<TaskPoJo?>.extractInviteTasks(
        inviteTasks: MutableList<TaskPoJo> = mutableListOf(),
    ) {
        inviteTasks.clear()
        find { it?.eventName.equal(ConfigParameterConstants.invite) }?.let { inviteTask ->
            inviteTasks.add(inviteTask)
        }
    }

    /**
     * Daily tasks are searched first, and unique tasks only when no daily invite was found. For
     * example, with no daily invite and two unique invites, the first unique one feeds the share
     * card. isLoaded becomes true even for a null task, which yields an empty taskList and a
     * hidden share card.
     */
    internal fun loadTasks(task: TaskListPoJo?) {
        // 处理任务
        val inviteTasks = mutableListOf<TaskPoJo>()
        task?.let {
            it.dailyTasks.extractInviteTasks(inviteTasks)
            if (inviteTasks.isEmpty()) it.uniqueTasks.extractInviteTasks(inviteTasks)
        }
        isLoaded = true
        taskList = task?.let { it.dailyTasks.filterNotNull() + it.uniqueTasks.filterNotNull() }.orEmpty()
        loadShareItem(inviteTasks.getOrNull(0))
        loadTask(task)
    }


    /**
     * A null task list clears the adapter, stops the spinner and hides the task section once the
     * empty list is committed.
     */
    private fun loadTask(task: TaskListPoJo?) {
        if (task == null) {
            taskAdapter.submitList(emptyList()) {
                binding?.swipeRefresh?.isRefreshing = false
                binding?.taskRoot?.visibility = View.GONE
                // 检查是否可见
                if (binding?.taskRoot?.isVisible.isNullFalse()) {
                    binding?.taskDot?.let { taskDot ->
                        runOnUiThread {
                            taskDot.showDotWithAnimation()
                        }
                    }

                }
            }
            return
        }
        // Each non-empty group gets a Title row followed by its Task rows. A null entry makes map
        // throw before addAll, so that group keeps its title but adds no task rows. The exception
        // is logged.
        val taskList: MutableList<TaskItem> = mutableListOf<TaskItem>().apply {

            if (task.dailyTasks.isNotEmpty()) {
                val daily_task = StringConstants.instance().daily_task
                add(TaskItem.Title(daily_task))
                try {
                    addAll(task.dailyTasks.map { TaskItem.Task(it!!,) })
                } catch (e: Exception) {
                    e.log()
                }
            }
            if (task.uniqueTasks.isNotEmpty()) {
                val one_time_task = StringConstants.instance().one_time_task
                add(TaskItem.Title(one_time_task))
                try {
                    addAll(task.uniqueTasks.map { TaskItem.Task(it!!,) })
                } catch (e: Exception) {
                    e.log()
                }

            }
        }
        // Runs after the adapter commits the list. The section is visible only when at least one
        // row exists, and the dot animation is posted so it runs after that visibility change.
        taskAdapter.submitList(taskList) {
            binding?.swipeRefresh?.isRefreshing = false
            binding?.taskRoot?.visibility = if (taskList.isNotEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }

            // 检查是否可见
            if (binding?.taskRoot?.isVisible.isNullFalse()) {
                binding?.taskDot?.let { taskDot ->
                    taskDot.post {
                        taskDot.showDotWithAnimation()
                    }
                }
            }

        }

    }


    /**
     * 分享相关item
     */
    private fun loadShareItem(shareListPoJo: TaskPoJo? = null) {
        // Titles are set on every call; the card is shown only when an invite task exists, and the
        // rest is skipped when none does.
        binding?.shareItemInclude?.shareTitle?.text =
            StringConstants.instance().nvite_1_friend_reward
        binding?.shareItemInclude?.coinDesc?.text = StringConstants.instance().gold_coins
        binding?.shareItemInclude?.root?.visibility =
            if (shareListPoJo.isNull()) View.GONE else View.VISIBLE
        if(shareListPoJo.isNull()){
            return
        }
        binding?.shareItemInclude?.shareCoin?.text = shareListPoJo?.coinNum.nullZero()
        // When the configured share template exists, its {link} placeholder is replaced with the
        // short URL; for example, "Join {link}" with short URL "x" becomes "Join x". Without a
        // template, the short URL is used alone.
        val shareUrl: String =
            shareListPoJo?.shortUrl.nullEmpty().let { shortUrl->
                DataStore.userConfig?.taskShare?.replace("{link}", shortUrl)?:shortUrl
            }

        // All four share targets use the same shareUrl; each load replaces the listeners, so they
        // always share the newest link.
        binding?.shareItemInclude?.run {
            // 分享事件

            whatsApp.setOnSingleClickListener {
                ShareManager.toWhatsApp(shareUrl)

            }
            tg.setOnSingleClickListener {
                ShareManager.toTelegram(shareUrl)
            }
            facebook.setOnSingleClickListener {
                ShareManager.toFacebook(shareUrl)
            }

            copy.setOnSingleClickListener {
                copyToClipboard(shareUrl)
            }

        }
    }


    /**
     * Pads the toolbar by the status bar height and the bottom bar by the navigation bar height,
     * so content clears both system bars.
     */
    override fun onSystemBarsChanged(statusBarHeight: Int, navigationBarHeight: Int) {
        super.onSystemBarsChanged(statusBarHeight, navigationBarHeight)
        binding?.toolbar?.setPadding(0, statusBarHeight, 0, 0)
        binding?.bottomBar?.setPadding(0, 0, 0, navigationBarHeight)
    }

    /**
     * Collectors run in lifecycleScope, so they are cancelled when the activity is destroyed.
     */
    override fun observable() {
        tasksDetailViewModel.apply {
            taskListLiveData.observe(this@OfferDetailActivity) {
                loadTasks(it)
            }
            lifecycleScope.launch(NetCoroutineException()) {
                // Each emitted task first hides the loading dialog opened by the adapter's
                // double-reward path. Confirming the dialog claims the doubled step, shows the
                // coin reward and reloads the list when that reward view closes.
                checkInDoubleRewardShowEvent.collect { task ->
                    hideLoadingDialog()
                    supportFragmentManager.showCheckInDoubleRewardDialog(
                        task,
                        {
                            claimDoubledStepTask(task.stepId.nullEmpty()) { coin ->
                                supportFragmentManager.showReward(coin) {
                                    requestTaskList()
                                }

                            }
                        }
                    )
                }
            }
        }
        // Reloads only when the panel signals true; false values are ignored.
        ReportTaskPanel.updateGameRewardsListLiveData.observe(this) {
            if (it) {
                tasksDetailViewModel.requestTaskList()
            }
        }
        lifecycleScope.launch(NetCoroutineException()) {
            // finishFlag 0 starts the offer, 1 reports the step and shows the returned reward, and
            // 2 toasts that the reward is claimed. Other values do nothing.
            TaskManager.clickTaskEvent.collect { task ->
                when (task.finishFlag) {
                    0 -> { // start
                        data.clickButton()
                    }

                    1 -> { // need to claim
                        tasksDetailViewModel.reportCompiledTaskByStepId(task.stepId.nullEmpty()) { reward ->
                            supportFragmentManager.showReward(
                                reward.coinNum,coinsPoJo =  reward
                            )
                        }
                    }

                    2 -> {
                        StringConstants.instance().reward_already_claimed.showToast()
                    }
                }
            }
        }
    }

    /**
     * State lives in locals captured by the listener closure. An update is recorded only when the
     * scroll fraction moves by more than 0.01 or the at-top state flips. At most one runnable is
     * pending at a time, and it reads the newest offset when it runs. For example, range 400 and
     * offset -200 give fraction 0.5.
     */
    private fun initScrollColorChanger() {
        var lastOffset: Float = -1f
        var lastIsTop: Boolean = true
        var isUpdating = false  // 防重入标志
        var latestOffset = 0

        binding?.appBar?.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                val totalScrollRange = appBarLayout.totalScrollRange.toFloat()
                val scrollFraction = kotlin.math.abs(verticalOffset) / totalScrollRange
                // verticalOffset is 0 when the header is fully expanded and negative while
                // collapsing.
                val isTop = verticalOffset == 0

                // 避免重复更新：只有当偏移量变化超过阈值或顶部状态变化时才更新
                val offsetChanged = kotlin.math.abs(lastOffset - scrollFraction) > 0.01f
                val topStateChanged = lastIsTop != isTop

                if (offsetChanged || topStateChanged) {
                    latestOffset = verticalOffset
                    lastOffset = scrollFraction
                    lastIsTop = isTop
                    // 防重入：如果已有待执行的更新，由其使用最新偏移量
                    if (isUpdating) return@OnOffsetChangedListener

                    isUpdating = true

                    val maxScroll = totalScrollRange

                    // 使用view.post延迟执行
                    binding?.root?.post {
                        // Reads latestOffset rather than the value captured when posting, so the
                        // runnable applies the last offset recorded before it runs.
                        val verticalOffset = latestOffset
                        val scrollFraction = kotlin.math.abs(verticalOffset) / maxScroll
                        val isTop = verticalOffset == 0
                        try {
                            // 控制SwipeRefresh
                            binding?.swipeRefresh?.isEnabled = isTop
                            if (!isTop && binding?.swipeRefresh?.isRefreshing == true) {
                                binding?.swipeRefresh?.isRefreshing = false
                            }

                            // 更新返回箭头
                            binding?.backPic?.imageTintList =
                                convertColorToColorStateList(
                                    updateColorByScroll(
                                        verticalOffset,
                                        maxScroll.toInt(),
                                        com.solsavel.unicorn.resource.R.color.text_white_wzs_06.getColor(),
                                        com.solsavel.unicorn.resource.R.color.text_primary_wzs_01.getColor()
                                    )
                                )

                            // 背景渐变
                            val alpha = lerp(0.5f, 0.0f, scrollFraction)
                            binding?.backBg?.alpha = alpha

                            // 标题渐显
                            if (scrollFraction >=  SCROLL_TITLE_Y_START) {
                                // The title stays invisible below half collapse, then fades in
                                // linearly; fraction 0.75 gives (0.75 - 0.5) / 0.5 = 0.5 alpha.
                                val titleAlpha = (scrollFraction- SCROLL_TITLE_Y_START) / (SCROLL_Y_END - SCROLL_TITLE_Y_START)
                                binding?.title?.alpha = titleAlpha
                            } else {
                                binding?.title?.alpha = 0f
                            }

                            // 头部前景色渐变
                            if (scrollFraction >=  SCROLL_Y_START) {
                                // Remaps fractions 0.8 to 1.0 onto 0 to maxScroll pixels; with
                                // maxScroll 400 and fraction 0.9, (0.1 / 0.2) * 400 = 200. The
                                // result is passed where the back-arrow call passes the raw
                                // offset.
                                val headRootAlpha =
                                    ((scrollFraction - SCROLL_Y_START) / (SCROLL_Y_END - SCROLL_Y_START) * maxScroll).toInt()
                                binding?.headRoot?.let { headRoot ->
                                    val color = updateColorByScroll(
                                        headRootAlpha,
                                        maxScroll.toInt(),
                                        com.solsavel.unicorn.resource.R.color.color_neutral_bg_zxs_01.getColor(0),
                                        com.solsavel.unicorn.resource.R.color.color_neutral_bg_zxs_01.getColor()
                                    )
                                    headRoot.foreground = ColorDrawable(color)
                                }
                            } else {
                                binding?.headRoot?.foreground =
                                    ColorDrawable(com.solsavel.unicorn.resource.R.color.color_neutral_bg_zxs_01.getColor(0))
                            }
                        } finally {
                            // Clearing the flag in finally lets later offset changes post again
                            // even when an update throws.
                            isUpdating = false
                        }
                    }
                }
            }
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        taskAdapter.saveFinger()
    }
    /**
     * Thresholds are fractions of the app bar's total scroll range, from 0 when expanded to 1 when
     * fully collapsed.
     */
    companion object {
        const val SCROLL_Y_START = 0.8f
        const val SCROLL_TITLE_Y_START = 0.5f
        const val SCROLL_Y_END = 1.0f
    }

}

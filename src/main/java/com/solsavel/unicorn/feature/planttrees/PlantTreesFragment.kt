/*
 * Runs the tree-planting screen: the apple tree's level and water drops, up to four fruit slots
 * that can be harvested, watering, and the water-drop task list. init() wires the listeners and
 * asks the shared view model for tree data and for both task lists. observable() reacts to the
 * view model's LiveData and flows: it re-renders the tree, merges the two task lists into one
 * adapter list, and re-requests data after watering, claiming or task removal. "CASH" fruit goes
 * through lottery, wheel, winning and withdraw-preview dialogs, while other fruit is harvested
 * directly. View-bound state (countdown timers held in view tags, and the shake and cloud
 * animators kept in lists) is released in onDestroyView.
 */
package com.solsavel.unicorn.feature.planttrees

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.solsavel.unicorn.base.AppBaseFragment
import com.solsavel.unicorn.base.NovaApplication
import com.solsavel.unicorn.constant.StringConstants
import com.solsavel.unicorn.core.isNullFalse
import com.solsavel.unicorn.core.nullEmpty
import com.solsavel.unicorn.core.nullMutableList
import com.solsavel.unicorn.core.nullZero
import com.solsavel.unicorn.dao.NetCoroutineException
import com.solsavel.unicorn.data.appletrees.AppleTreeInformationPoJo
import com.solsavel.unicorn.data.withdraw.WithdrawPoJo
import com.solsavel.unicorn.databinding.FragmentPlantTreesBinding
import com.solsavel.unicorn.datastroe.DataStore
import com.solsavel.unicorn.datastroe.TaskManager
import com.solsavel.unicorn.datastroe.UserInfoManager
import com.solsavel.unicorn.extensions.animateGoldAbbr
import com.solsavel.unicorn.extensions.dip2Px
import com.solsavel.unicorn.extensions.getCustomApplication
import com.solsavel.unicorn.extensions.gotoHtml
import com.solsavel.unicorn.extensions.gotoPage
import com.solsavel.unicorn.extensions.isNotEmptyOrNull
import com.solsavel.unicorn.extensions.loadAvatar
import com.solsavel.unicorn.extensions.loadImage
import com.solsavel.unicorn.extensions.setOnSingleClickListener
import com.solsavel.unicorn.extensions.showReward
import com.solsavel.unicorn.extensions.showToast
import com.solsavel.unicorn.extensions.toast
import com.solsavel.unicorn.feature.MainPanel
import com.solsavel.unicorn.feature.dialog.LotteryDialogFragment
import com.solsavel.unicorn.feature.dialog.SurpriseWheelDialogFragment
import com.solsavel.unicorn.feature.dialog.WinningDialogFragment
import com.solsavel.unicorn.feature.dialog.withdraw.WithdrawPreviewDialogFragment
import com.solsavel.unicorn.feature.invite.ShareManager
import com.solsavel.unicorn.feature.login.LoginActivity
import com.solsavel.unicorn.feature.main.MainPageState
import com.solsavel.unicorn.feature.profile.ProfileActivity
import com.solsavel.unicorn.feature.withdraw.WithdrawActivity
import com.solsavel.unicorn.resource.AdManager
import com.solsavel.unicorn.resource.R
import com.solsavel.unicorn.three.AnalyticsEvent
import com.solsavel.unicorn.three.AnalyticsUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Locale
import kotlin.math.abs

/**
 * 种树页面：苹果树、浇水与水滴任务列表
 */
class PlantTreesFragment : AppBaseFragment<FragmentPlantTreesBinding>(FragmentPlantTreesBinding::inflate)  {
    /**
     * The owner producer picks the parent fragment, then the activity, then this fragment. The
     * view model is therefore shared with anything else scoped to that same owner, and
     * appleTreeInfoData and the task lists can be changed from outside this screen.
     */
    val viewModel by viewModels<PlantTreesViewModel> ({ parentFragment ?: activity ?: this })

    /**
     * Assigned in init() and attached to the RecyclerView there. The observers and onDestroyView
     * also use it, so init() must run before they do.
     */
    lateinit var waterdropTaskListAdapter: WaterDropTaskListAdapter

    /**
     * Set when the task-12 rewarded ad reports onRewarded. It is read and then cleared when that
     * ad closes, so task 12 is completed only if the reward arrived before the close.
     */
    private var isRewarded = false
    /**
     * Set when the task-13 ad reports onAdClicked. It is read and cleared on close, so task 13
     * counts only when the ad was clicked during that showing.
     */
    private var onAdClicked = false
    /**
     * Type codes passed to requestTreePlantingTaskList: 1 requests the one-time list and 2 the
     * daily list. The observers later merge both lists into a single adapter list.
     */
    private var ONE_TIME_TASK = 1
    private var DAILY_QUESTS = 2

    /**
     * The adapter must be built before initWaterdropTaskList attaches it. Its three callbacks
     * route a claim to wateringClaimCoins, a "go" tap to jumpTask, and a finished adapter timer to
     * updateTaskFinishFlag(taskType, 1), which runs only for positive task types.
     */
    override fun init() {
        // 1. 初始化界面
        initScrollColorChanger()
        // 创建适配器并传入点击回调
        waterdropTaskListAdapter = WaterDropTaskListAdapter(
            onBtnGetClick = { task ->
                // 在这里处理按钮点击事件
                wateringClaimCoins(task.taskType, task.waterDrops, task.type)
            },
            onBtnJumpTaskClick = { taskType ->
                jumpTask(taskType)
            },
            onTimeEnd = { taskType ->
                if (taskType > 0) waterdropTaskListAdapter.updateTaskFinishFlag(taskType, 1)
            })

        // 2. 更新界面
        viewModel.requestAppleTreeInformationData()

        // 3. 事件处理
        binding?.listNoData?.noDataYetText?.text = StringConstants.instance().no_data_yet
        binding?.foldedInfo?.levelAuthority?.text = StringConstants.instance().label_level_authority
        binding?.foldedInfo?.watering?.text = StringConstants.instance().action_watering
        binding?.dotasks?.text = StringConstants.instance().action_do_tasks

        // Opens the configured level-authority page. The tap does nothing while the config or its
        // URL is null.
        binding?.foldedInfo?.levelAuthorityCard?.setOnSingleClickListener{
            DataStore.config?.levelAuthorityUrl?.let { it.gotoHtml() }
        }

        //初始化任务列表
        initWaterdropTaskList()

        //初始化苹果树
        initAppleTree()

        //获取任务列表数据
        requestTreePlantingTaskList(ONE_TIME_TASK)
        // The two lists are requested by separate calls, so they can arrive in either order. Each
        // list observer rebuilds the merged list from both sides.
        requestTreePlantingTaskList(DAILY_QUESTS)

        //浇水
        binding?.foldedInfo?.startWatering?.setOnSingleClickListener{
            // Both the start button and the watering can call watering(), which itself ignores
            // taps while no drops are left or a watering is already running.
            watering()
        }
        //触发发送浇水动画
        binding?.foldedInfo?.wateringCan?.setOnSingleClickListener{
            watering()
        }

        // Slot 0 harvests the first fruit, but only when the list is non-empty; otherwise the tap
        // does nothing. fruitRoots is read when the tap happens, so the slot view comes from the
        // current binding.
        fruitRoots[0]?.setOnSingleClickListener {
            val fruitList = viewModel.appleTreeInfoData?.fruitList ?: emptyList()
            if (fruitList.size > 0) {
                val fruit = fruitList.getOrNull(0)
                val id = fruit?.id.nullZero()
                val fruitType = fruit?.fruitType.nullEmpty()
                val cash =  fruit?.cash.nullZero()
                harvestFruit( id , fruitType ,cash ,fruitRoots[0])
            }
        }

        fruitRoots[1]?.setOnSingleClickListener {
            val fruitList = viewModel.appleTreeInfoData?.fruitList ?: emptyList()
            // Slot 1 takes index 1 when there are at least two fruits, and index 0 otherwise. With
            // an empty list the fruit is null, and the nullZero and nullEmpty defaults are passed
            // to harvestFruit.
            val fruit = fruitList.getOrNull( if (fruitList.size > 1) 1 else 0 )
            val id = fruit?.id.nullZero()
            val fruitType = fruit?.fruitType.nullEmpty()
            val cash = fruit?.cash.nullZero()
            harvestFruit(id,fruitType,cash,fruitRoots[1])
        }

        fruitRoots[2]?.setOnSingleClickListener {
            val fruitList = viewModel.appleTreeInfoData?.fruitList ?: emptyList()
            // specialPick maps slot 2 onto the third fruit, or onto the last one when there are
            // fewer than three.
            val singleFruit = specialPick(fruitList)
            val id = singleFruit?.id.nullZero()
            val fruitType = singleFruit?.fruitType.nullEmpty()
            val cash = singleFruit?.cash.nullZero()
            harvestFruit(id,fruitType,cash,fruitRoots[2])
        }

        fruitRoots[3]?.setOnSingleClickListener {
            val fruitList = viewModel.appleTreeInfoData?.fruitList ?: emptyList()
            // Slot 3 always takes the last fruit. With two fruits it resolves to index 1, the same
            // fruit as slot 1.
            val lastFruit = fruitList.lastOrNull()
            val id = lastFruit?.id.nullZero()
            val fruitType = lastFruit?.fruitType.nullEmpty()
            val cash = lastFruit?.cash.nullZero()
            harvestFruit(id,fruitType,cash,fruitRoots[3])
        }

        initAvaterInfo()
    }

    /**
     * Returns the third element, falling back to the last element of a shorter list. For example,
     * size 5 gives index 2, size 2 gives index 1, size 1 gives index 0, and an empty list gives
     * null.
     */
    private fun <T> specialPick(list: List<T>): T? {
        return when {
            list.size >= 3 -> list[2]
            list.size == 2 -> list[1]
            list.size == 1 -> list.first()
            else -> null
        }
    }

    /**
     * The expanded header (avatarInfo) and the folded header (normalAvatarInfo) are wired the same
     * way. Tapping a balance forwards to that header's withdraw button through performClick, so
     * navigation and the HomeClickWithdraw event are defined in one place per header.
     */
    fun initAvaterInfo() {
        binding?.avatarInfo?.btnWithdraw?.setOnSingleClickListener{
            WithdrawActivity::class.java.gotoPage()
            AnalyticsUtils.trackEvent(AnalyticsEvent.HomeClickWithdraw)
        }
        binding?.avatarInfo?.ivAvatar?.setOnSingleClickListener{
            AnalyticsUtils.trackEvent(AnalyticsEvent.HomeClickMe)
            ProfileActivity::class.java.gotoPage()
        }
        binding?.avatarInfo?.tvBalance?.setOnSingleClickListener{
            binding?.avatarInfo?.btnWithdraw?.performClick()
        }
        binding?.foldedInfo?.normalAvatarInfo?.btnWithdraw?.setOnSingleClickListener{
            WithdrawActivity::class.java.gotoPage()
            AnalyticsUtils.trackEvent(AnalyticsEvent.HomeClickWithdraw)
        }
        binding?.foldedInfo?.normalAvatarInfo?.ivAvatar?.setOnSingleClickListener{
            AnalyticsUtils.trackEvent(AnalyticsEvent.HomeClickMe)
            ProfileActivity::class.java.gotoPage()
        }
        binding?.foldedInfo?.normalAvatarInfo?.tvBalance?.setOnSingleClickListener{
            binding?.foldedInfo?.normalAvatarInfo?.btnWithdraw?.performClick()
        }
    }

    /**
     * Maps a task type code to an action. 2 opens login; 3 and 14 switch to the home page; 1, 8,
     * 9, 10, 11, 18 and 19 switch to the mine page; 5 opens a URL; 6 calls openPush; 12 and 13
     * show a rewarded video. Any other code does nothing.
     */
    fun jumpTask(taskType: Int) {
        when (taskType) {
            2 -> LoginActivity::class.java.gotoPage()
            3,14 -> MainPanel.notifySwitchMainPage(MainPageState.HomeState)
            1, 18, 8, 9, 10, 11, 19 -> MainPanel.notifySwitchMainPage(MainPageState.MineState)
            5 -> gotoOkSip()
            6 -> openPush()
            12 -> {
                // When no ad is ready, a load is started and a toast is shown. The user has to tap
                // again once the load has finished.
                if (NovaApplication.getInstance().isReady()) {
                    val activity: Activity? = getCustomApplication().currentActivity
                    // Without a current activity the ad is not shown and no callback is installed.
                    if (activity != null) {
                        // The application holds this status callback. It is cleared with
                        // resetCallback on close, so later ad events stop reaching this fragment,
                        // and the next ad load is then started.
                        NovaApplication.getInstance().setStatusUpdateCallback { status, message ->
                            if (status == AdManager.onAdClosed) {
                                if (isRewarded) {
                                    // completeTask's callback refreshes both lists so the task's
                                    // new state shows. The coins value passed to the callback is
                                    // not used here.
                                    TaskManager.completeTask(12) { coins ->
                                        requestTreePlantingTaskList(ONE_TIME_TASK)
                                        requestTreePlantingTaskList(DAILY_QUESTS)
                                    }
                                    // The flag is cleared as soon as completion is requested,
                                    // without waiting for its result, so the next showing starts
                                    // from false.
                                    isRewarded = false
                                }
                                NovaApplication.getInstance().resetCallback()
                                NovaApplication.getInstance().loadRewardedVideoAd()// load next one
                            } else if ( status == AdManager.onRewarded ) {
                                isRewarded = true
                            }
                        }
                        NovaApplication.getInstance().showRewardedVideoAd(activity)
                    }
                } else {
                    NovaApplication.getInstance().loadRewardedVideoAd() // load next one
                    StringConstants.instance().no_data_yet.showToast()
                }
            }
            13 -> {
                if (NovaApplication.getInstance().isReady()) {
                    val activity: Activity? = getCustomApplication().currentActivity
                    if (activity != null) {
                        NovaApplication.getInstance().setStatusUpdateCallback { status, message ->
                            if (status == AdManager.onAdClosed) {
                                // Task 13 uses the same flow as 12, except that completion depends
                                // on onAdClicked having been reported instead of onRewarded.
                                if (onAdClicked) {
                                    TaskManager.completeTask(13) { coins ->
                                        requestTreePlantingTaskList(ONE_TIME_TASK)
                                        requestTreePlantingTaskList(DAILY_QUESTS)
                                    }
                                    onAdClicked = false
                                }
                                NovaApplication.getInstance().resetCallback()
                                NovaApplication.getInstance().loadRewardedVideoAd()// load next one
                            } else if ( status == AdManager.onAdClicked ) {
                                onAdClicked = true
                            }
                        }
                        NovaApplication.getInstance().showRewardedVideoAd(activity)
                    }
                } else {
                    NovaApplication.getInstance().loadRewardedVideoAd() // load next one
                    StringConstants.instance().no_data_yet.showToast()
                }
            }
        }
    }

    fun gotoOkSip() {
        // The view model supplies the URL through a callback. The page is opened and task 5 is
        // reported complete at that moment.
        viewModel.gotoOkSip{ url ->
            url.gotoHtml()
            TaskManager.completeTask(5)
        }
    }

    /**
     * Harvest crops
     */
    fun harvestFruit(id: String, fruitType: String, cash: String, viewGroup: RelativeLayout?, isUpdateApple: Boolean = false) {
        // A fruit of type "CASH" opens the lottery dialog, and dismissing that dialog opens the
        // wheel. Every other type goes to the three-argument overload. isUpdateApple is passed
        // unchanged down to the view model call.
        when (fruitType) {
            /* Prize draw fruit */
            "CASH" -> LotteryDialogFragment.newInstance(cash).apply {
                onDissDiloagClick = {
                    showSurpriseWheel(id, cash, viewGroup, isUpdateApple)
                }
                show(this@PlantTreesFragment.childFragmentManager, "SfjI^WcnY(!Jc?")
            }
            else -> harvestFruit(id,viewGroup,isUpdateApple)
        }
    }

    /**
     * Show pop-up window for spinning chances
     */
    fun showSurpriseWheel(id: String, cash: String, viewGroup: RelativeLayout?, isUpdateApple: Boolean = false) {
        // Dismissing the wheel calls lotteryFruit with the fruit id. On success, the slot is
        // hidden (there is no slot when the observer auto-harvests, because viewGroup is null) and
        // the win is shown as unit followed by cash; for example, unit "$" and cash "1.5" give
        // "$1.5".
        SurpriseWheelDialogFragment().apply {
            onDissDiloagClick = {
                /* call interface */
                this@PlantTreesFragment.viewModel.lotteryFruit(id,
                    { withdrawPoJo ->
                        viewGroup?.visibility = View.GONE
                        showWinning("${withdrawPoJo.unit}${withdrawPoJo.cash}",withdrawPoJo)
                    },isUpdateApple
                )
            }
            show(this@PlantTreesFragment.childFragmentManager, "phh;_d]G*9(sfb")
        }
    }

    /**
     * Show Winning Pop-up Window
     */
    fun showWinning(cash: String, withdrawPoJo: WithdrawPoJo) {
        // Dismissing the winning dialog first copies cash into actualCash. It then opens the
        // withdraw preview only when title, accountType and pictureUrl2 are all non-null;
        // otherwise the flow ends there.
        WinningDialogFragment().apply {
            onDissDiloagClick = {
                val title = withdrawPoJo.title
                val type = withdrawPoJo.accountType
                val url = withdrawPoJo.pictureUrl2
                withdrawPoJo.actualCash = withdrawPoJo.cash
                if ( title != null && type != null && url != null  ) {
                    // title is passed as the accountAccount argument, and accountType is converted
                    // to Int with toInt.
                    showWithdrawPreviewDialog(withdrawPoJo,
                        title,
                        type.toInt(),
                        url
                    )
                }
            }
            arguments = bundleOf("c;7svg3NPA:w^M" to cash)
            show(this@PlantTreesFragment.childFragmentManager, "mpkBG4CwapbxA%")
        }
    }

    /**
     * A thin wrapper that creates the preview dialog and shows it on the child fragment manager.
     */
    private fun showWithdrawPreviewDialog( withdrawOption: WithdrawPoJo ,accountAccount: String, accountType: Int, paymentIconUrl: String) {
        val dialog = WithdrawPreviewDialogFragment.newInstance(withdrawOption, accountAccount, accountType, paymentIconUrl)
        dialog.show(childFragmentManager,"HX,8M:m-%!CJ<D")
    }

    /**
     * Harvest crops
     */
    fun harvestFruit(id: String, viewGroup: RelativeLayout?, isUpdateApple: Boolean = false) {
        // On success, the slot is hidden and the reward dialog is shown on the parent fragment
        // manager with the coin count and the full result.
        viewModel.harvestFruit( id , { data ->
                viewGroup?.visibility = View.GONE
                parentFragmentManager.showReward(data.coinNum,data)
            },isUpdateApple
        )
    }

    /**
     * Do Watering
     */
    fun watering() {
        /* Obtain the count of watering drops */
        val num = viewModel.appleTreeInfoData?.waterDrops
        // Two guards run before anything starts: with no drops (null counts as zero) a toast is
        // shown, and while isWatering reads true the tap is ignored.
        if ( num.nullZero() <= 0 ) {
            StringConstants.instance().msg_no_water_drops.toast()
            return
        }
        /* Anti repeat-- */
        if ( viewModel.isWatering.isNullFalse() ) {
            return
        }
        // The flag is raised before the animation and the request, so a second tap within the
        // one-second delay is rejected.
        viewModel.isWatering = true

        binding?.foldedInfo?.apply {
            lottieView.visibility = View.VISIBLE
            lottieView.apply {
                imageAssetsFolder = "Watering/images"
                setAnimation("Watering/data.json")
                // Restarting from progress 0 makes each watering play the full animation, even if
                // the previous one is still running.
                if ( isAnimating ) {
                    cancelAnimation()
                    progress = 0f
                }
                playAnimation()
            }
            wateringCan.setImageResource( R.drawable.icon_zs_jsh_wh )
        }

        // The request is sent one second after the animation starts. This uses the fragment's
        // lifecycleScope, not the view's, so the delayed call survives a view recreation.
        lifecycleScope.launch(){
            delay(1000)
            viewModel.watering{ s ->
                parentFragmentManager.showReward(s)
            }
        }
    }

    /**
     * Coin animation
     */
    fun coinAnimation() {
        // The animation runs only when all three views exist. Eight coins start 120 ms apart and
        // each flies for 800 ms, so the last one lands after 7 × 120 + 800 = 1640 ms.
        val headRoot = binding?.foldedInfo?.headRoot
        val lottieView = binding?.foldedInfo?.lottieView
        val tvCoins = binding?.foldedInfo?.normalAvatarInfo?.tvCoins

        if ( headRoot != null && lottieView != null && tvCoins != null ) {
            animateCoinMeteorTail(
                parentView = headRoot,
                startView = lottieView,
                endView = tvCoins,
                coinDrawableRes = R.drawable.icon_jb_fly,
                tailCount = 8,           // tail quantity
                tailIntervalMs = 120L,   // interval time
                animationDuration = 800L
            )
        }
    }

    /**
     * Renders the tree from appleTreeInfoData in one of three states. With ripe fruit, up to four
     * slots show fruit images and shake. With fruit still growing, up to four slots show a
     * countdown. With neither, the slots are left as they were. Before the data arrives, the level
     * and counts read as zero through nullZero.
     */
    private fun initAppleTree() {
        binding?.starNumber?.text = "Lv" + viewModel.appleTreeInfoData?.level.nullZero()
        binding?.waterDroplets?.text = "X" + viewModel.appleTreeInfoData?.waterDrops.nullZero()
        val url = viewModel.appleTreeInfoData?.pictureUrl
        binding?.foldedInfo?.fruitTrees?.loadImage(if ( url != null ){ url.nullEmpty() } else null )

        val fruitList = viewModel.appleTreeInfoData?.fruitList ?: emptyList()
        val fruitCount = fruitList.size
        val waitingCount = viewModel.appleTreeInfoData?.waitFruits.nullZero()

        binding?.apple?.text  = "X${fruitCount}"

        // 获取所有水果视图
        val appleViews = fruitRoots.filterNotNull()

        // The slot count is capped at four. For example, with six fruits slots 0–3 show
        // fruitList[0..3], while the header still reads X6.
        if (fruitCount > 0) {
            // 有水果的情况
            val maxShow = fruitCount.coerceAtMost(4)

            // 隐藏所有水果
            fruitBindings.forEach { it?.root?.visibility = View.GONE }

            showFruitViews(appleViews, maxShow, requireContext())

            for (i in 0 until maxShow ) {
                // Slot i shakes with a half-period of 280 + 20·i ms (280, 300, 320 and 340 ms), so
                // neighbouring fruits drift out of step.
                fruitBindings[i]?.root?.let { startShakeAnimation( it, (280 + i * 20).toLong() ) }
                fruitBindings[i]?.fruitImage?.visibility = View.VISIBLE
                fruitBindings[i]?.cardView?.visibility = View.GONE
                fruitBindings[i]?.root?.visibility = View.VISIBLE
                fruitBindings[i]?.fruitImage?.loadImage(fruitList[i].pictureUrl)
                fruitBindings[i]?.fruitBubbleImage?.setImageResource(R.drawable.pic_zs_qp)
            }

        } else if (waitingCount > 0) {
            // 等待长出水果
            stopAllShakeAnimations()
            // fruitReadyTime is compared against System.currentTimeMillis, so it is epoch
            // milliseconds. A missing value becomes 0, which means the time has already passed,
            // and the countdown text is cleared.
            val unlockTime = viewModel.appleTreeInfoData?.fruitReadyTime ?: 0L

            val maxShow = waitingCount.coerceAtMost(4)

            // 隐藏所有水果， 显示正常的水果
            fruitBindings.forEach { it?.root?.visibility = View.GONE }

            showFruitViews(appleViews, maxShow, requireContext())

            for (i in 0 until maxShow ) {
                fruitBindings[i]?.root?.visibility = View.VISIBLE
                fruitBindings[i]?.cardView?.visibility = View.VISIBLE
                fruitBindings[i]?.fruitImage?.visibility = View.GONE
                // Every visible waiting slot gets its own timer to the same end time. When they
                // finish, each one triggers its own tree-data request.
                fruitBindings[i]?.time?.let { startCountDown(it,unlockTime) }
                fruitBindings[i]?.fruitBubbleImage?.setImageResource(R.drawable.pic_zs_mrgs_wz)
            }
        }
    }

    /**
     * 开始倒计时
     */
    fun startCountDown(textView: AppCompatTextView, endTimeMillis: Long, intervalMillis: Long = 1000L, ) {
        // Counts down to an absolute end time and writes hh:mm:ss into the view once per interval.
        // For example, 3,725,000 ms left gives 3725 s, shown as 01:02:05.
        val leftTimeMillis = endTimeMillis - System.currentTimeMillis()
        // The slot's earlier timer, kept in the view's tag, is cancelled so only one writes to it.
        (textView.tag as? CountDownTimer)?.cancel()
        // An end time that has already passed clears the text and starts no timer; any earlier
        // timer has been cancelled just above.
        if (leftTimeMillis <= 0){
            textView.text = ""
            return
        }
        val timer = object : CountDownTimer(leftTimeMillis, intervalMillis) {
            override fun onTick(millisUntilFinished: Long) {
                val totalSeconds = millisUntilFinished / 1000
                textView.text = String.format(Locale.getDefault(), "%02d:%02d:%02d",
                    totalSeconds / 3600, totalSeconds % 3600 / 60, totalSeconds % 60)
            }

            // On finish, fresh tree data is requested. The tree observer then re-renders the
            // slots, which are likely to show fruit by then.
            override fun onFinish() {
                textView.text = ""
                viewModel.requestAppleTreeInformationData()
            }
        }
        timer.start()
        // The timer is stored in the view's tag, so the next call for this slot and onDestroyView
        // can cancel it.
        textView.tag = timer
    }

    /**
     * Refresh task information
     */
    private fun requestTreePlantingTaskList( type: Int ) {
        // The request runs in the view's lifecycle scope, so it is cancelled when the view is
        // destroyed. NetCoroutineException is installed as a context element around the call.
        viewLifecycleOwner.lifecycleScope.launch( NetCoroutineException(false) ) {
            viewModel.requestTreePlantingTaskList(type)
        }
    }

    /**
     * 初始化任务列表
     */
    fun initWaterdropTaskList() {
        // A vertical list with default LinearLayoutManager settings, backed by the adapter created
        // in init().
        val layoutManager = LinearLayoutManager(context)
        binding?.recyclerView?.layoutManager = layoutManager
        binding?.recyclerView?.adapter = waterdropTaskListAdapter
    }

    /**
     * Returns a new list with the one-time tasks first and then the daily ones; neither input is
     * changed.
     */
    fun <T> mergeLists(list1: List<T>, list2: List<T>): MutableList<T> {
        return (list1 + list2).toMutableList()
    }

    /**
     * Both lists are refreshed each time the fragment resumes. Returning from an ad, the login
     * screen or another page therefore shows the tasks' updated state.
     */
    override fun onResume() {
        super.onResume()
        requestTreePlantingTaskList(ONE_TIME_TASK)
        requestTreePlantingTaskList(DAILY_QUESTS)
    }

    override fun observable() {
        // 用户金额变动
        UserInfoManager.instance.coinsNumLiveData.observe(viewLifecycleOwner) { s ->
            binding?.avatarInfo?.tvBalance?.animateGoldAbbr(s)
            // The balance animates in both headers, so the expanded and folded views stay in sync.
            binding?.foldedInfo?.normalAvatarInfo?.tvBalance?.animateGoldAbbr(s)
        }
        // 用户信息变化
        UserInfoManager.instance.userInfoLiveData.observe(viewLifecycleOwner) {
            binding?.avatarInfo?.ivAvatar.loadAvatar(it?.avatar.nullEmpty())
            binding?.foldedInfo?.normalAvatarInfo?.ivAvatar.loadAvatar(it?.avatar.nullEmpty())
        }

        UserInfoManager.instance.userConfigLiveData.observe(viewLifecycleOwner) {
            // With no config yet, the notice counts as read. The unread dot appears only when
            // withdrawalIsRead is exactly 0.
            val isRead = it?.withdrawalIsRead ?: 1 // 默认已读
            binding?.avatarInfo?.withdrawalUnread?.visibility = if (isRead == 0) View.VISIBLE else View.GONE
            binding?.foldedInfo?.normalAvatarInfo?.withdrawalUnread?.visibility = if (isRead == 0) View.VISIBLE else View.GONE
        }

        // The emitted value is ignored. The merged list is rebuilt from the view model's stored
        // lists, so one list arriving shows alongside the other's current contents. An empty merge
        // shows the no-data view instead of the list.
        viewModel.oneTimeTasksList.observe(viewLifecycleOwner,{
            val tailList = mergeLists (viewModel.oneTimeTasksPoJos.nullMutableList(),viewModel.dailyQuestsPoJos.nullMutableList())
            waterdropTaskListAdapter.submitList(tailList)
            binding?.listNoData?.root?.visibility = if ( tailList.isEmpty()) View.VISIBLE else View.GONE
            binding?.recyclerView?.visibility =  if ( tailList.isNotEmptyOrNull() ) View.VISIBLE else View.GONE
        })

        viewModel.dailyQuestsList.observe(viewLifecycleOwner,{
            val tailList = mergeLists (viewModel.oneTimeTasksPoJos.nullMutableList(),viewModel.dailyQuestsPoJos.nullMutableList())

            waterdropTaskListAdapter.submitList(tailList)
            binding?.listNoData?.root?.visibility =  if ( tailList.isEmpty()) View.VISIBLE else View.GONE
            binding?.recyclerView?.visibility =  if ( tailList.isNotEmptyOrNull() ) View.VISIBLE else View.GONE
        })

        // Each non-null tree update refreshes the header numbers and then re-renders the fruit
        // slots.
        viewModel.appleTreeInfoLiveData.observe(viewLifecycleOwner,{
            if (it != null) {
                initAppleTreeInformation(it)
                initAppleTree()

                val fruitList = it.fruitList ?: emptyList()
                // The first fruit with extraType 1 is harvested automatically, with no slot view
                // and isUpdateApple set to true. Any later emission that still contains such a
                // fruit starts this again.
                val newFruit = fruitList.firstOrNull { fruit -> fruit.extraType == 1 }
                if ( newFruit != null ) {
                    val id = newFruit.id.nullZero()
                    val fruitType = newFruit.fruitType.nullEmpty()
                    val cash = newFruit.cash.nullZero()
                    harvestFruit(id,fruitType,cash,null,true)
                }
            }
        })

        /**
         * 浇水过程事件
         */
        viewLifecycleOwner.lifecycleScope.launch(NetCoroutineException()) {
            // Each watering status event re-requests the tree data, and that result comes back
            // through appleTreeInfoLiveData.
            viewModel.wateringStatus.collect {
                viewModel.requestAppleTreeInformationData()
            }
        }

        /**
         * 浇水结束-领取动画
         */
        viewLifecycleOwner.lifecycleScope.launch(NetCoroutineException()) {
            // After a claim, both task lists are refetched, so the claimed task's new state comes
            // from the server-side list.
            viewModel.wateringClaimCoins.collect {
                requestTreePlantingTaskList(ONE_TIME_TASK)
                requestTreePlantingTaskList(DAILY_QUESTS)
            }
        }

        /**
         * 移除项目
         */
        viewLifecycleOwner.lifecycleScope.launch(NetCoroutineException()) {
            viewModel.removeTask.collect {
                requestTreePlantingTaskList(ONE_TIME_TASK)
                requestTreePlantingTaskList(DAILY_QUESTS)
            }
        }

        /**
         * 获得金币-获得金币动画
         */
        viewLifecycleOwner.lifecycleScope.launch(NetCoroutineException()) {
            // Each coinAnimation event plays the coin trail from the watering area to the folded
            // header's coin count.
            viewModel.coinAnimation.collect {
                coinAnimation()
            }
        }

        /**
         * 浇水结束
         */
        viewLifecycleOwner.lifecycleScope.launch(NetCoroutineException()) {
            // When watering ends, the Lottie view is stopped and hidden; it is shown again by the
            // next watering() call.
            viewModel.wateringStop.collect {
                binding?.foldedInfo?.lottieView?.apply {
                    cancelAnimation()
                    visibility = View.GONE
                }
            }
        }
    }

    /**
     * 浇水领取金币
     */
    fun wateringClaimCoins( threeTaskType: Int, waterDroplets: Int, type: Int) {
        // Called by the adapter's claim button. It passes the task's type, water drops and type to
        // the view model and shows the returned coins in a reward dialog.
        viewModel.wateringClaimCoins(threeTaskType, waterDroplets, type) { coin ->
            parentFragmentManager.showReward(coin)
        }
    }

    /**
     * 初始化苹果树显示信息
     */
    fun initAppleTreeInformation( info: AppleTreeInformationPoJo) {
        binding?.foldedInfo?.apply {
            levelStart.text = "LV" + info.level.nullZero()
            levelEnd.text = "LV" + info.nextLevel.nullZero()
            waterNumber.text = "${info.waterDrops.nullZero()}"
            // The level bar's max is the drop total needed for the next level, and its progress is
            // the drops collected so far; for example, 120 of 200 fills 60%.
            levelProgressBar.max = info.nextWaterDrops.nullZero()
            levelProgressBar.progress = info.totalWaterDrops.nullZero()
        }

        // These header values are read from viewModel.appleTreeInfoData rather than from the info
        // argument.
        binding?.starNumber?.text = "Lv" + viewModel.appleTreeInfoData?.level.nullZero()
        binding?.waterDroplets?.text = "X" + viewModel.appleTreeInfoData?.waterDrops.nullZero()

        // 显示果实数量
        val fruitList = viewModel.appleTreeInfoData?.fruitList ?: emptyList()
        val fruitCount = fruitList.size
        binding?.apple?.text  = "X${fruitCount}"

        // The customer-service listeners are set again on every update. Each set replaces the
        // previous listener, so they do not pile up.
        binding?.avatarInfo?.ivCustomerService?.setOnSingleClickListener {
            ShareManager.openTelegramChannel()
        }

        binding?.foldedInfo?.normalAvatarInfo?.ivCustomerService?.setOnSingleClickListener {
            ShareManager.openTelegramChannel()
        }
    }

    /**
     * The cloud animators created by startCloudLoop and loopCloud; stopClouds cancels them all and
     * empties the list.
     */
    private val animators = mutableListOf<ValueAnimator>()

    /**
     * Every shake animator started by startShakeAnimation is kept here, so stopAllShakeAnimations
     * can cancel all of them together.
     */
    private val shakeAnimators = mutableListOf<ObjectAnimator>()

    /**
     * Read from the current binding on each access, so a recreated view gets its own fruit slots.
     * Without a view every entry is null.
     */
    val fruitBindings
        get() = listOf( binding?.foldedInfo?.fruit1,binding?.foldedInfo?.fruit2,binding?.foldedInfo?.fruit3,binding?.foldedInfo?.fruit4 )

    /**
     * The root views of the four fruit slots, read from the current binding on each access.
     * Missing slots appear as null entries, so indexes 0–3 always line up with fruit1–fruit4.
     */
    val fruitRoots
        get() = listOf( fruitBindings[0]?.root,fruitBindings[1]?.root,fruitBindings[2]?.root,fruitBindings[3]?.root )

    override fun onDestroyView() {
        // The fruit slots' countdowns write to this view, so they stop with it; the tree observer
        // starts them again on the next view.
        fruitBindings.forEach { (it?.time?.tag as? CountDownTimer)?.cancel() }
        super.onDestroyView()
        // The clouds, the fruit shakes and the adapter's row timers are all bound to this view, so
        // they are stopped here as well.
        stopClouds()
        stopAllShakeAnimations()
        waterdropTaskListAdapter.clearAllCountDownTimers()
    }

    private fun stopClouds() {
        animators.forEach { it.cancel() }
        animators.clear()
    }

    private fun stopAllShakeAnimations() {
        shakeAnimators.forEach { it.cancel() }
        shakeAnimators.clear()
        // cancel() leaves a view at its current angle, so the rotation is reset to upright
        // afterwards.
        fruitRoots.forEach { it?.rotation = 0f }
    }

    //app bar scroll: toolbar alpha and visibility

    private fun initScrollColorChanger() {

        // These values are captured by the listener below, so each call to this method gets its
        // own set. Starting at -1 ensures the first event differs by more than 0.01 and always
        // applies.
        var lastVerticalOffset = -1f
        var lastIsExpanded = true
        var isHandlingOffsetChange = false
        var latestAlpha = 0f

        binding?.appBar?.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val totalScrollRange = appBarLayout.totalScrollRange.toFloat()
            val currentVerticalOffset = abs(verticalOffset)

            // Alpha is the scrolled fraction of the range. For example, an offset of -150 with a
            // range of 300 gives 0.5; only an offset of 0 counts as expanded.
            val newAlpha = currentVerticalOffset / totalScrollRange
            val isExpanded = verticalOffset == 0

            // Redraws happen only when the alpha moves by more than 0.01 or the expanded state
            // flips. Events that arrive while a post is still pending only record the latest
            // alpha, which the pending post applies.
            val shouldUpdateAlpha = abs(lastVerticalOffset - newAlpha) > 0.01f
            val shouldUpdateState = lastIsExpanded != isExpanded

            if (shouldUpdateAlpha || shouldUpdateState) {
                lastVerticalOffset = newAlpha
                lastIsExpanded = isExpanded
                latestAlpha = newAlpha
                // While a post is pending, only the latest alpha is recorded; the pending post
                // reads it when it runs.
                if (isHandlingOffsetChange) return@OnOffsetChangedListener

                isHandlingOffsetChange = true

                // The finally block clears the pending flag even if the update throws, so later
                // offset changes can post again.
                binding?.root?.post {
                    try {
                        val newAlpha = latestAlpha

                        // Below 0.5 the toolbar is fully transparent but still visible. For
                        // example, 0.4 gives alpha 0 with VISIBLE, while 0.6 gives alpha 0.6; only
                        // exactly 0 hides it.
                        binding?.toolbar?.alpha =   if (newAlpha >= 0.5 ) {  newAlpha} else  0f

                        if (newAlpha == 0f) {
                            binding?.toolbar?.visibility = View.GONE
                        } else {
                            binding?.toolbar?.visibility = View.VISIBLE
                        }

                    } finally {
                        isHandlingOffsetChange = false
                    }
                }
            }

        })
    }



    //status bar and height

    override fun onSystemBarsChanged(statusBarHeight: Int, navigationBarHeight: Int) {
        // The expanded header's top padding is 20 dp plus the status bar height, and the folded
        // apple info's is the status bar height alone, so both stay clear of the status bar.
        super.onSystemBarsChanged(statusBarHeight, navigationBarHeight)

        binding?.avatarInfo?.root?.let {

            it.updatePadding(
                top = 20.dip2Px()  + statusBarHeight
            )

        }

        binding?.foldedInfo?.appleInfo?.let {
            it.updatePadding( top = statusBarHeight  )
        }

    }

    /**
     * Moves a cloud from its current translationX until it leaves on the right, then hands it to
     * loopCloud starting off-screen left. For example, a parent of 1080 px, a cloud of 200 px, a
     * start of 0 and a speed of 64 px/s give 1280 px over 20,000 ms. The duration is at least 100
     * ms.
     */
    private fun startCloudLoop(
        cloud: ImageView,
        speedPxPerSec: Float
    ) {
        // The widths are read at call time, so the views need to be laid out first, or the
        // distance collapses to the 100 ms minimum.
        val parent = cloud.parent as View
        val parentWidth = parent.width
        val cloudWidth = cloud.width
        val endX = (parentWidth + cloudWidth).toFloat()
        val startX = cloud.translationX

        val distance = endX - startX
        val duration = ((distance / speedPxPerSec) * 1000).toLong().coerceAtLeast(100)

        val animator = ValueAnimator.ofFloat(startX, endX).apply {
            this.duration = duration
            interpolator = LinearInterpolator()
            addUpdateListener { animation ->
                cloud.translationX = animation.animatedValue as Float
            }
            addListener(object : AnimatorListenerAdapter() {
                // This listener also fires when the animation is cancelled; it then resets the
                // cloud to the left and starts loopCloud.
                override fun onAnimationEnd(animation: Animator) {
                    cloud.translationX = -cloudWidth.toFloat()
                    loopCloud( cloud, speedPxPerSec)
                }
            })
        }
        animators.add(animator)
        animator.start()
    }

    fun loopCloud(
        cloud: ImageView,
        speedPxPerSec: Float
    ) {
        val parent = cloud.parent as View
        val parentWidth = parent.width
        val cloudWidth = cloud.width.toFloat()

        val startX = -cloudWidth
        // One full pass is parent width plus twice the cloud width. For example, 1080 + 400 = 1480
        // px at 64 px/s takes 23,125 ms per repeat.
        val endX = parentWidth + cloudWidth
        val distance = abs(endX - startX)
        val duration = ((distance / speedPxPerSec) * 1000).toLong().coerceAtLeast(100)

        val animator = ValueAnimator.ofFloat(startX, endX).apply {
            this.duration = duration
            interpolator = LinearInterpolator()
            // The animation repeats forever, jumping back to the left edge each time. It stops
            // only through stopClouds.
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            addUpdateListener { animation ->
                cloud.translationX = animation.animatedValue as Float
            }
        }
        animators.add(animator)
        animator.start()
    }


    /**
     * Rocks the view between −10° and +10°, reversing each half-period without end. The animator
     * is registered in shakeAnimators before it is returned, so stopAllShakeAnimations can reach
     * it.
     */
    fun startShakeAnimation(view: View, time: Long): ObjectAnimator {
        val animator = ObjectAnimator.ofFloat(view, "rotation", -10f, 10f).apply {
            this.duration = time
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
        }
        shakeAnimators.add(animator)
        animator.start()
        return animator
    }

    /**
     * Truncates toward zero, unlike the Context overload, which adds 0.5 first. At density 2.625,
     * 3 dp gives 7 here but 8 there.
     */
    fun dpToPx(view: View, dp: Int): Int {
        return (dp * view.resources.displayMetrics.density).toInt()
    }
    //starting point triggered by the starting watering can, ending point triggered by total amount
    fun animateCoinMeteorTail(
        parentView: ViewGroup,
        startView: View,
        endView: View,
        @DrawableRes coinDrawableRes: Int,
        tailCount: Int = 10,           // tail
        tailIntervalMs: Long = 50L,   // tail interval time
        animationDuration: Long = 800L

    ) {
        // The coin size is 70% of 40 dp; at density 3, that is 120 px scaled down to 84 px.
        val rawCoinSize = dpToPx(parentView, 40) // 你想要抛到终点的金币大小
        val scaledSize = (rawCoinSize * 0.7f).toInt() // 缩小到 70%

        // All positions are converted into parentView's space by subtracting its location in the
        // window, which keeps start and end comparable for coins added to parentView.
        val parentLoc = IntArray(2)
        parentView.getLocationInWindow(parentLoc)

        val endLoc = IntArray(2)
        endView.getLocationInWindow(endLoc)
        val endX = (endLoc[0] - parentLoc[0]).toFloat()
        val endY = (endLoc[1] - parentLoc[1]).toFloat()

        val startLoc = IntArray(2)
        startView.getLocationInWindow(startLoc)

        val offsetX = dpToPx(parentView, 50)
        val offsetY = dpToPx(parentView, 70)

        // The trail starts 50 dp right of and 70 dp below startView's top-left corner, not at its
        // centre.
        val startX = (startLoc[0] - parentLoc[0] + offsetX).toFloat()
        val startY = (startLoc[1] - parentLoc[1] + offsetY).toFloat()


        // Each coin shares the same path. It starts index × tailIntervalMs later and is fainter by
        // 0.08 per index; with the eight coins used above, the last one starts at 840 ms with
        // alpha 0.44.
        repeat(tailCount) { index ->
            val coinView = ImageView(parentView.context).apply {
                setImageResource(coinDrawableRes)
                layoutParams = ViewGroup.LayoutParams(scaledSize, scaledSize)
                x = startX
                y = startY
                alpha = 1f - index * 0.08f
                scaleX = 0.8f
                scaleY = 0.8f
            }

            parentView.addView(coinView)

            val animX = ObjectAnimator.ofFloat(coinView, "x", startX, endX)
            val animY = ObjectAnimator.ofFloat(coinView, "y", startY, endY)

            AnimatorSet().apply {
                playTogether(animX, animY)
                duration = animationDuration
                interpolator = AccelerateDecelerateInterpolator()
                startDelay = index * tailIntervalMs
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // Each coin removes itself when its flight ends, so the parent does not
                        // collect stray image views.
                        parentView.removeView(coinView)
                    }
                })
                start()
            }
        }
    }

    /**
     * One slot position within a layout; the configs map holds one list per displayed count from 1
     * to 4, and each list has as many entries as its key. showFruitViews reads marginsDp[0] as a
     * horizontal shift from centre and [1] and [3] as top and bottom margins. For three fruits,
     * the shifts are −85, 0 and 90 dp, with the middle one raised to a top of 10 dp.
     */
    data class FruitViewConfig(
        val rules: List<Pair<Int, Int?>>,  // first: rule constant, second: anchor view ID
        val marginsDp: IntArray            // [leftDp, topDp, rightDp, bottomDp]
    )

    // 按显示数量对应的水果位置配置
    val configs = mapOf(
        1 to listOf(
            FruitViewConfig(
                rules = listOf(RelativeLayout.CENTER_HORIZONTAL to null),  // 相对于父容器居中
                marginsDp = intArrayOf(0, 25, 0, 0)  // left, top, right, bottom
            )
        ),
        2 to listOf(
            FruitViewConfig(
                rules = listOf(RelativeLayout.CENTER_HORIZONTAL to null),
                marginsDp = intArrayOf(-52, 54, 0, 0)
            ),
            FruitViewConfig(
                rules = listOf(RelativeLayout.CENTER_HORIZONTAL to null),
                marginsDp = intArrayOf(50, 24, 0, 0)
            )
        ),
        3 to listOf(
            FruitViewConfig(
                rules = listOf(RelativeLayout.CENTER_HORIZONTAL to null),
                marginsDp = intArrayOf(-85, 40, 0, 0)
            ),
            FruitViewConfig(
                rules = listOf(RelativeLayout.CENTER_HORIZONTAL to null),
                marginsDp = intArrayOf(0, 10, 0, 0)
            ),
            FruitViewConfig(
                rules = listOf(RelativeLayout.CENTER_HORIZONTAL to null),
                marginsDp = intArrayOf(90, 40, 0, 0)
            )
        ),
        4 to listOf(
            FruitViewConfig(
                rules = listOf(RelativeLayout.CENTER_HORIZONTAL to null),
                marginsDp = intArrayOf(-110, 65, 0, 0)
            ),
            FruitViewConfig(
                rules = listOf(RelativeLayout.CENTER_HORIZONTAL to null),
                marginsDp = intArrayOf(-50, 5, 0, 0)
            ),
            FruitViewConfig(
                rules = listOf(RelativeLayout.CENTER_HORIZONTAL to null),
                marginsDp = intArrayOf(42, 5, 0, 0)
            ),
            FruitViewConfig(
                rules = listOf(RelativeLayout.CENTER_HORIZONTAL to null),
                marginsDp = intArrayOf(105, 67, 0, 0)
            )
        )
    )

    /**
     * Adds 0.5 before truncating, which rounds positive values; negative values move toward zero.
     * At density 2, −52 dp gives −104 + 0.5 = −103.5, which becomes −103.
     */
    fun dpToPx(context: Context, dp: Int): Int {
        return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
    }

    /**
     * 按显示数量摆放水果视图，多余的隐藏
     */
    fun showFruitViews(fruitViews: List<RelativeLayout>, displayCount: Int, context: Context) {
        // Counts outside 1–4 return without touching any view. The list passed in comes from
        // filterNotNull, so a missing slot would shift the indexes onto the wrong config entries.
        val configList = configs[displayCount] ?: return
        fruitViews.forEachIndexed { index, view ->
            if (index < displayCount) {
                val config = configList[index]
                view.visibility = View.VISIBLE
                // The existing RelativeLayout params are reused when present. CENTER_HORIZONTAL is
                // always added, and the horizontal spread comes from translationX rather than from
                // a left margin.
                val params = view.layoutParams as? RelativeLayout.LayoutParams
                    ?: RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT
                    )
                params.addRule(RelativeLayout.CENTER_HORIZONTAL)
                params.topMargin = dpToPx(context, config.marginsDp[1])
                params.bottomMargin = dpToPx(context, config.marginsDp[3])
                view.layoutParams = params
                view.translationX = dpToPx(context, config.marginsDp[0]).toFloat()
            } else {
                // Slots beyond the displayed count are hidden, so a shrinking fruit count leaves
                // no stale slots visible.
                view.visibility = View.GONE
            }
        }
    }


    fun openPush() {}

}

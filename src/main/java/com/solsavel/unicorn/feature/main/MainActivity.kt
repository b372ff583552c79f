/*
 * Hosts the app's four main pages in a ViewPager2 with a custom bottom tab bar, and runs the
 * startup work that follows a successful main view model init. Tab clicks and the "bigtree" deep
 * link call MainPanel.notifySwitchMainPage; observable() collects switchMainPageEvent to move the
 * pager, and the pager's page callback keeps the tab selection in sync. observable() runs
 * mainViewModel.init() and, on success, emits onInitSuccessEvent, whose collector loads offers,
 * user data, advertising, tips and tree-planting tasks. A 401 code from CommonFlow shows a dialog
 * that clears the token and restarts the app, and onResume reloads user data through
 * reloadSkipFirst once init has succeeded.
 */
package com.solsavel.unicorn.feature.main

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.solsavel.unicorn.R
import com.solsavel.unicorn.base.AppBaseActivity
import com.solsavel.unicorn.constant.StringConstants
import com.solsavel.unicorn.core.CommonFlow
import com.solsavel.unicorn.core.equal
import com.solsavel.unicorn.core.isNotNullEmpty
import com.solsavel.unicorn.core.isNullFalse
import com.solsavel.unicorn.core.log
import com.solsavel.unicorn.core.nullZero
import com.solsavel.unicorn.core.utils.SharedPreferencesDelegate
import com.solsavel.unicorn.dao.NetCoroutineException
import com.solsavel.unicorn.data.common.UserConfigPoJo
import com.solsavel.unicorn.databinding.ActivityMainBinding
import com.solsavel.unicorn.datastroe.DataStore
import com.solsavel.unicorn.datastroe.UserInfoManager
import com.solsavel.unicorn.extensions.DailyLimitHelper
import com.solsavel.unicorn.extensions.SkipFirst
import com.solsavel.unicorn.extensions.getIntentByParcelable
import com.solsavel.unicorn.extensions.gotoKakaActivity
import com.solsavel.unicorn.extensions.gotoPage
import com.solsavel.unicorn.extensions.loadImage
import com.solsavel.unicorn.extensions.playBounceAnimation
import com.solsavel.unicorn.extensions.setOnSingleClickListener
import com.solsavel.unicorn.feature.MainPanel
import com.solsavel.unicorn.feature.dialog.WelcomeDialog
import com.solsavel.unicorn.feature.dialog.common.CommonConfirmDialog
import com.solsavel.unicorn.feature.dialog.common.ConfirmDialogConfig
import com.solsavel.unicorn.feature.game.GameFragment
import com.solsavel.unicorn.feature.home.HomeFragment
import com.solsavel.unicorn.feature.home.HomeViewModel
import com.solsavel.unicorn.feature.invite.InviteRankingsFragment
import com.solsavel.unicorn.feature.login.LoginActivity
import com.solsavel.unicorn.feature.offer.detail.OfferDetailActivity
import com.solsavel.unicorn.feature.planttrees.PlantTreesFragment
import com.solsavel.unicorn.feature.planttrees.PlantTreesViewModel
import com.solsavel.unicorn.feature.withdraw.WithdrawActivity
import com.solsavel.unicorn.three.AnalyticsEvent
import com.solsavel.unicorn.three.AnalyticsUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainActivity : AppBaseActivity<ActivityMainBinding, Any>(ActivityMainBinding::inflate) {
    /**
     * Set from mainViewModel.init() in observable(); until it is true, onResume does not trigger
     * any reload.
     */
    private var isInitSuccess = false
    val viewModel by viewModels<PlantTreesViewModel>()
    val offerViewModel by viewModels<OfferViewModel>()
    val mainViewModel by viewModels<MainViewModel>()
    private val homeViewModel: HomeViewModel by viewModels()
    private val reloadSkipFirst: SkipFirst by lazy { SkipFirst(::reloadData) }
    /**
     * Gates the welcome dialog: canUseToday() is checked before showing it and recordOnce() is
     * called after each show.
     */
    internal val activityCount = DailyLimitHelper(
        "HJKHJKs(*fds",
        5
    )

    /**
     * Null when binding or tipsRootInclude is null at first access, and because lazy caches its
     * result, a null stays null for the activity's lifetime; callers therefore use safe calls.
     */
    internal val tipsManager: TipsManager? by lazy {
        binding?.let {
            it.tipsRootInclude?.let { root -> TipsManager(root, lifecycleScope) }
        }
    }

    /**
     * Persisted through SharedPreferencesDelegate with a default of false; init reads it to send
     * FirstActivation and then stores true.
     */
    private var firstLauncher: Boolean? by SharedPreferencesDelegate("*(&HKsa678", false)
    /**
     * Built on the first 401 response; confirming stores an empty token before restartApp(), so
     * the restarted app does not reuse the rejected one.
     */
    val restartAppDialog: CommonConfirmDialog by lazy {
        val config = ConfirmDialogConfig(
            content = StringConstants.instance().account_logged_in_elsewhere,
        )
        CommonConfirmDialog(this, config).apply {
            onConfirm = {
                UserInfoManager.instance.updateToken("")
                restartApp()
            }
        }
    }

    // The permission result is not used
    private val refionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        }

    /**
     * Pads the bottom tab bar by the navigation bar height so the tabs sit above the system bar,
     * and requestLayout makes the new padding take effect.
     */
    override fun onSystemBarsChanged(statusBarHeight: Int, navigationBarHeight: Int) {
        super.onSystemBarsChanged(statusBarHeight, navigationBarHeight)
        binding?.bottomNavBar?.setPadding(0, 0, 0, navigationBarHeight)
        binding?.bottomNavBar?.requestLayout()
    }

    override fun init() {
        if (!firstLauncher.isNullFalse()) {
            AnalyticsUtils.trackEvent(AnalyticsEvent.FirstActivation)
            firstLauncher = true
        }

        AnalyticsUtils.trackEvent(AnalyticsEvent.OpenHomePage)
        // Constructor references rather than instances let FragmentStateAdapter build a fresh
        // fragment whenever it needs one; list order must match the MainPageState positions,
        // because switchMainPageEvent passes those positions to setCurrentItem.
        val fragments = listOf(
            ::HomeFragment,
            ::GameFragment,
            ::PlantTreesFragment,
            ::InviteRankingsFragment
        )

        binding?.viewPager?.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return fragments.size
            }

            override fun createFragment(position: Int): Fragment {
                return fragments[position]()
            }
        }
        // Swiping is off, so pages change only through setCurrentItem in the switchMainPageEvent
        // collector.
        binding?.viewPager?.isUserInputEnabled = false


        val tabHome = binding?.root?.findViewById<ImageView>(R.id.tab_home)
        val tabGame = binding?.root?.findViewById<ImageView>(R.id.tab_game)
        val tabPlantingTrees = binding?.root?.findViewById<ImageView>(R.id.tab_planting_trees)
        val tabInvite = binding?.root?.findViewById<ImageView>(R.id.tab_invite)

        // Selects exactly the tab whose MainPageState position equals the argument and deselects
        // the other three.
        fun updateTabSelection(position: Int) {
            tabHome?.isSelected = position == MainPageState.HomeState.position
            tabGame?.isSelected = position == MainPageState.GameState.position
            tabPlantingTrees?.isSelected = position == MainPageState.PlanTingState.position
            tabInvite?.isSelected = position == MainPageState.MineState.position
        }

        (tabHome?.parent as? View)?.setOnClickListener {
            // The listener sits on the icon's parent view so the whole tab cell responds;
            // selection is updated here at once and again by onPageSelected when the pager moves.
            AnalyticsUtils.trackEvent(AnalyticsEvent.ClickHome)
            MainPanel.notifySwitchMainPage(MainPageState.HomeState)
            updateTabSelection(MainPageState.HomeState.position)
            tabHome?.playBounceAnimation()
        }

        (tabGame?.parent as? View)?.setOnClickListener {
            // Unlike the home and invite tabs, the game and planting tabs send no analytics event.
            MainPanel.notifySwitchMainPage(MainPageState.GameState)
            updateTabSelection(MainPageState.GameState.position)
            tabGame?.playBounceAnimation()
        }

        (tabPlantingTrees?.parent as? View)?.setOnClickListener {
            MainPanel.notifySwitchMainPage(MainPageState.PlanTingState)
            updateTabSelection(MainPageState.PlanTingState.position)
            tabPlantingTrees?.playBounceAnimation()
        }

        (tabInvite?.parent as? View)?.setOnClickListener {
            AnalyticsUtils.trackEvent(AnalyticsEvent.ClickInvite)
            MainPanel.notifySwitchMainPage(MainPageState.MineState)
            updateTabSelection(MainPageState.MineState.position)
            tabInvite?.playBounceAnimation()
        }

        // Keeps the tabs correct when the page is changed from elsewhere, such as the "bigtree"
        // deep link.
        binding?.viewPager?.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                updateTabSelection(position)
            }
        })
        // Matches the pager's initial item, position 0.
        updateTabSelection(0)

        binding?.advertisingClick?.setOnSingleClickListener {
            // Passes 0 to gotoOkSip and opens the returned url with gotoKakaActivity.
            mainViewModel.gotoOkSip(0) { url ->
                url.gotoKakaActivity()
            }
        }

        reqNotificationPermission()
        // String templates turn a missing query parameter into the text "null", so a link with no
        // page gets page "null" and matches no branch, and a missing type is passed on as "null".
        intent?.data?.let {
            handlePage(
                it.getQueryParameter("id"),
                "${it.getQueryParameter("type")}",
                "${it.getQueryParameter("page")}",
            )
        }
    }

    /**
     * Matches page case-insensitively by lowercasing it first; for example, page=Detail with id=42
     * fetches the offer list and opens the detail screen for the first offer whose taskId equals
     * "42", with type added as an extra.
     */
    fun handlePage(oid: String?, type: String?, page: String) {
        lifecycleScope.launch(NetCoroutineException()) {
            if (oid.isNotNullEmpty() && page.lowercase().equal("detail")) {
                val offerList = offerViewModel.requestOfferList()
                // Returns quietly when the list is null or no offer matches the id.
                val offerItem = offerList?.firstOrNull { it.taskId.equal(oid) } ?: return@launch
                val intent = OfferDetailActivity::class.java.getIntentByParcelable(offerItem)
                intent.putExtra("type", type)
                startActivity(intent)
            } else if (page.lowercase().equal("signup")) {
                LoginActivity::class.java.gotoPage()
            } else if (page.lowercase().equal("withdraw")) {
                WithdrawActivity::class.java.gotoPage()
            } else if (page.lowercase().equal("bigtree")) {
                MainPanel.notifySwitchMainPage(MainPageState.PlanTingState)
            }
        }
    }


    /**
     * The event collectors are launched before the init coroutine, so they are already collecting
     * when onInitSuccessEvent is emitted.
     */
    override fun observable() {
        lifecycleScope.launch(NetCoroutineException()) {
            // Each emission reruns this whole sequence, including the welcome-dialog check and the
            // delayed tree requests.
            MainPanel.onInitSuccessEvent.collect {
                offerViewModel.requestOfferList()
                UserInfoManager.instance.updateUserCoinCashoutRecord()
                UserInfoManager.instance.coinsDoubleTaskList()
                UserInfoManager.instance.getDoubleCoinsInfo()
                val config = DataStore.userConfig
                updateAdvertising(config)
                tipsManager?.checkout()

                // A failed message token refresh is only logged, so it cannot stop the dialog
                // check and tree requests that follow.
                try {
                    mainViewModel.responseReloadFirebaseMessageToken(this@MainActivity)
                } catch (e: Exception) {
                    e.log()
                }
                // The welcome dialog needs both a picture url and a task link on activityTask,
                // plus an allowance from activityCount; showing it records one use.
                if (config?.activityTask?.pictureUrl.isNotNullEmpty()
                    && config?.activityTask?.taskLink.isNotNullEmpty() &&
                    activityCount.canUseToday()
                ) {
                    WelcomeDialog(this@MainActivity).show()
                    activityCount.recordOnce()
                }
                // Tree-planting data is requested 2 s after the rest of the startup calls, for
                // task list types 1 and 2 and then the apple tree data.
                delay(2000)
                viewModel.requestTreePlantingTaskList(1)
                viewModel.requestTreePlantingTaskList(2)
                viewModel.requestAppleTreeInformationData()
            }
        }

        lifecycleScope.launch(NetCoroutineException()) {
            MainPanel.closeTipsEvent.collect {
                tipsManager?.hideTips(it)
            }
        }

        lifecycleScope.launch(NetCoroutineException()) {
            isInitSuccess = mainViewModel.init()
            if (isInitSuccess) {
                MainPanel.onInitSuccessEvent.emit(Unit)
            }
        }

        lifecycleScope.launch(NetCoroutineException()) {
            // Only code 401 reacts, and the isShowing check keeps repeated 401 responses from
            // stacking dialogs; the dialog is shown on the main dispatcher.
            CommonFlow.responseCodeEvent.collect {
                withContext(Dispatchers.Main) {
                    if (it == 401 && (!restartAppDialog.isShowing).isNullFalse()) {
                        restartAppDialog.show()
                    }
                }
            }
        }

        lifecycleScope.launch(NetCoroutineException()) {
            MainPanel.switchMainPageEvent.collect {
                try {
                    // Switches without smooth scrolling; an exception is logged so a bad position
                    // does not end this collector.
                    binding?.viewPager?.setCurrentItem(it.position, false)
                } catch (e: Exception) {
                    e.log()
                }
            }
        }
    }

    /**
     * Refreshes the user first and then the user config, in sequence within one coroutine.
     */
    private fun reloadData() {
        lifecycleScope.launch(NetCoroutineException()) {
            UserInfoManager.instance.updateUserByService()
            UserInfoManager.instance.updateUserConfigByService()
        }
    }

    override fun onBackPressed() {
        // Back moves the task to the background instead of finishing, so the activity and its
        // pages stay alive.
        moveTaskToBack(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Hides any tips still shown by tipsManager before the activity goes away.
        tipsManager?.hideTips()
    }

    override fun onResume() {
        super.onResume()
        if (isInitSuccess) {
            reloadSkipFirst.invoke()
        }
        // Reads the current LiveData value, which can be null; with a null config the badge
        // comparison fails and the advertising view is hidden.
        val userConfig = UserInfoManager.instance.userConfigLiveData.value
        val orderTaskNum = userConfig?.orderTaskNum.nullZero()
        // The badge shows when awardIsRead is 0 or orderTaskNum is above 0; for example,
        // awardIsRead 1 with orderTaskNum 3 shows it, while awardIsRead 1 with orderTaskNum 0
        // hides it.
        binding?.withdrawalUnread?.visibility =
            if (userConfig?.awardIsRead == 0 || orderTaskNum > 0) View.VISIBLE else View.GONE

        updateAdvertising(userConfig)
    }

    /**
     * Shows the floating ad and loads its image only when iconAdTask has a non-empty picture url,
     * and otherwise hides the container; it is called both after init and on every resume.
     */
    fun updateAdvertising(confg: UserConfigPoJo?) {
        if (confg?.iconAdTask?.pictureUrl.isNotNullEmpty()) {
            binding?.imageViewFl?.loadImage(confg?.iconAdTask?.pictureUrl)
            binding?.interactiveAdvertising?.visibility = View.VISIBLE
        } else {
            binding?.interactiveAdvertising?.visibility = View.GONE
        }
    }

    private fun reqNotificationPermission() {
        // POST_NOTIFICATIONS is a runtime permission only on API 33 and later, so older versions
        // skip the request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // The request is launched only when the permission is missing and no rationale is
                // due, so once shouldShowRequestPermissionRationale returns true, this method does
                // not ask again.
                if (!shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                    refionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            }
        }
    }
}

/*
 * Runs the home screen, which has a looping banner carousel, three offer tabs in a ViewPager2, a
 * header with balance and avatar, and a new-user task card. init wires up views, adapters and
 * click handlers. observable subscribes to UserInfoManager LiveData, two event flows and
 * HomeViewModel state. The banner index is held in homeViewModel.currentPage: page swipes write
 * it, and its observer scrolls the pager and recolours the dots. The task card is rebuilt by
 * loadNewAccountTaskData whenever newAccountTaskByOffer emits or a taskGuide callback fires, and
 * its layout depends on the user's withdrawalTaskStatus.
 */
package com.solsavel.unicorn.feature.home

import android.animation.AnimatorSet
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.solsavel.unicorn.base.AppBaseFragment
import com.solsavel.unicorn.constant.StringConstants
import com.solsavel.unicorn.core.dip2px
import com.solsavel.unicorn.core.isNullEmpty
import com.solsavel.unicorn.core.isNullFalse
import com.solsavel.unicorn.core.isNullTrue
import com.solsavel.unicorn.core.nullEmpty
import com.solsavel.unicorn.core.nullZero
import com.solsavel.unicorn.core.base.BaseApplication
import com.solsavel.unicorn.dao.NetCoroutineException
import com.solsavel.unicorn.data.common.CoinsPoJo
import com.solsavel.unicorn.data.common.OfferPoJo
import com.solsavel.unicorn.data.common.UserConfigPoJo
import com.solsavel.unicorn.data.common.UserPoJo
import com.solsavel.unicorn.databinding.FragmentHomeBinding
import com.solsavel.unicorn.databinding.ItemTabCustomBinding
import com.solsavel.unicorn.datastroe.DataStore
import com.solsavel.unicorn.datastroe.OfferDataStore
import com.solsavel.unicorn.datastroe.UserInfoManager
import com.solsavel.unicorn.extensions.DailyLimitHelper
import com.solsavel.unicorn.extensions.SkipFirst
import com.solsavel.unicorn.extensions.animateGoldAbbr
import com.solsavel.unicorn.extensions.clickButton
import com.solsavel.unicorn.extensions.getColor
import com.solsavel.unicorn.extensions.getIntentByParcelable
import com.solsavel.unicorn.extensions.gotoGoldDetail
import com.solsavel.unicorn.extensions.gotoKakaActivity
import com.solsavel.unicorn.extensions.gotoPage
import com.solsavel.unicorn.extensions.loadAvatar
import com.solsavel.unicorn.extensions.loadGold
import com.solsavel.unicorn.extensions.loadImage
import com.solsavel.unicorn.extensions.safeFormat
import com.solsavel.unicorn.extensions.setOnSingleClickListener
import com.solsavel.unicorn.extensions.showDotWithAnimation
import com.solsavel.unicorn.extensions.showReward
import com.solsavel.unicorn.extensions.startScale
import com.solsavel.unicorn.feature.MainPanel
import com.solsavel.unicorn.feature.dialog.NewUserTaskDialogFragment
import com.solsavel.unicorn.feature.invite.ShareManager
import com.solsavel.unicorn.feature.main.MainPageState
import com.solsavel.unicorn.feature.main.MainViewModel
import com.solsavel.unicorn.feature.main.OfferViewModel
import com.solsavel.unicorn.feature.offer.OfferFragment
import com.solsavel.unicorn.feature.offer.detail.OfferDetailActivity
import com.solsavel.unicorn.feature.profile.ProfileActivity
import com.solsavel.unicorn.feature.withdraw.WithdrawActivity
import com.solsavel.unicorn.resource.R
import com.solsavel.unicorn.three.AnalyticsEvent
import com.solsavel.unicorn.three.AnalyticsUtils
import com.solsavel.unicorn.widget.FontTextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HomeFragment : AppBaseFragment<FragmentHomeBinding>(FragmentHomeBinding::inflate) {

    /**
     * Scoped to this fragment, so banner position, countdown and task data are private to this
     * screen.
     */
    internal val homeViewModel: HomeViewModel by viewModels()

    /**
     * Owned by the parent fragment, or else the activity, or else this fragment, so it is shared
     * with that owner; here it only serves gotoOkSip.
     */
    private val mainViewModel: MainViewModel by viewModels({ parentFragment ?: activity ?: this })

    /**
     * Uses the same owner chain as mainViewModel, so offer lists requested through reloadData are
     * shared with the other holders of that owner.
     */
    internal val offerViewModel: OfferViewModel by viewModels({ parentFragment ?: activity ?: this })

    /**
     * The order must match the fragment list in init, and the tab positions used in tracking: 1 is
     * recommend and 2 is in progress.
     */
    private val tabTitles by lazy {
        arrayOf(
            StringConstants.instance().latest_label,
            StringConstants.instance().recommend,
            StringConstants.instance().in_progress
        )
    }

    /**
     * One entry per tab, read only by setupCustomTabs when it builds badges; a count of 150 would
     * show as "99+".
     */
    private val tabUnreadCounts = intArrayOf(0, 0, 0)
    /**
     * Created in setupViewPager; the bannerData observer pushes new lists into it with updateData.
     */
    var bannerAdapter: BannerAdapter? = null

    /**
     * Pauses the homeViewModel countdown while a finger is on the banner and resumes it on release
     * or cancel.
     */
    private fun setupViewPagerTouchHandling() {
        binding?.headViewPage?.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    homeViewModel.pauseCountdown()
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    homeViewModel.resumeCountdown()
                }
            }
            // Returning false leaves the event unconsumed, so ViewPager2 still receives it and can
            // swipe.
            false
        }
    }

    private fun setupViewPager() {

        // Reads the banner list held at setup time; later lists arrive through the bannerData
        // observer.
        val initialData = homeViewModel.bannerData.value ?: emptyList()

        // On a banner click, looks up the full offer in OfferDataStore by matching taskId and
        // opens its detail page from the activity that BaseApplication reports as current.
        bannerAdapter = BannerAdapter(initialData) { guide, position ->
            val item =
                OfferDataStore.offerPoJos?.firstOrNull { out -> out.taskId == guide.taskId }
            BaseApplication.instance.currentActivity?.startActivity(
                OfferDetailActivity::class.java.getIntentByParcelable(item)
            )
        }

        binding?.headViewPage?.apply {
            adapter = bannerAdapter
            // Keeps three pages on each side built, and MarginPageTransformer adds a 40 px gap
            // between pages.
            offscreenPageLimit = 3

            val compositeTransformer = CompositePageTransformer()
            compositeTransformer.addTransformer(MarginPageTransformer(40))
            setPageTransformer(compositeTransformer)

            isUserInputEnabled = true

            isNestedScrollingEnabled = false

            orientation = ViewPager2.ORIENTATION_HORIZONTAL

            // ViewPager2's first child is its internal RecyclerView; overscroll glow is turned off
            // and three item views are cached.
            getChildAt(0)?.let {
                (it as? RecyclerView)?.let { rv ->
                    rv.overScrollMode = View.OVER_SCROLL_NEVER
                    rv.setHasFixedSize(true)
                    rv.setItemViewCacheSize(3)
                }
            }

            // A single banner does not loop, so only lists of two or more jump to the adapter's
            // start position; post defers the jump until the pager has been laid out.
            if (initialData.size > 1) {
                post { setCurrentItem(bannerAdapter?.getStartPosition().nullZero()) }
            }
        }


        // Turns adapter positions into real banner indexes with getActualPosition before storing
        // them in currentPage and recolouring the dots.
        binding?.headViewPage?.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                val adapter = binding?.headViewPage?.adapter as? BannerAdapter
                // Skips the view model write while the adapter is empty; the dots still refresh,
                // and fall back to the raw position if the adapter is missing.
                if (adapter != null && adapter.getActualDataSize() > 0) {
                    val actualPos = adapter.getActualPosition(position)
                    homeViewModel.setCurrentPage(actualPos)
                }

                updateIndicators(adapter?.getActualPosition(position) ?: position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                // IDLE resumes the countdown, recentres the loop and re-enables pull-to-refresh.
                // DRAGGING and SETTLING keep refresh off while the banner is moving.
                when (state) {
                    ViewPager2.SCROLL_STATE_IDLE -> {
                        homeViewModel.resumeCountdown()
                        handleInfiniteScroll()
                        binding?.swipeRefresh?.isEnabled = true
                    }

                    ViewPager2.SCROLL_STATE_DRAGGING -> {
                        homeViewModel.pauseCountdown()
                        binding?.swipeRefresh?.isEnabled = false
                    }

                    ViewPager2.SCROLL_STATE_SETTLING -> {
                        binding?.swipeRefresh?.isEnabled = false
                    }
                }
            }
        })
    }

    /**
     * When the adapter reports that the current position should be reset, jumps without animation
     * to start + actual index, which shows the same banner. For example, actual index 2 lands on
     * start + 2.
     */
    private fun handleInfiniteScroll() {
        val adapter = binding?.headViewPage?.adapter as? BannerAdapter ?: return
        val currentPosition = binding?.headViewPage?.currentItem.nullZero()

        // A single banner is never repositioned.
        if (adapter.getActualDataSize() > 1 && adapter.shouldResetPosition(currentPosition)) {
            val newPosition = adapter.getStartPosition() + adapter.getActualPosition(currentPosition)
            binding?.headViewPage?.setCurrentItem(newPosition, false)
        }
    }

    /**
     * 平滑滑动到指定页面（处理无限循环）
     */
    private fun smoothScrollToPage(targetPage: Int) {
        val adapter = binding?.headViewPage?.adapter as? BannerAdapter ?: return
        val currentPosition = binding?.headViewPage?.currentItem.nullZero()
        val currentActualPosition = adapter.getActualPosition(currentPosition)
        val actualDataSize = adapter.getActualDataSize()

        if (actualDataSize > 1) {
            // With 4 banners, the wrap cases step one page instead of sliding across the list. At
            // actual 3 with target 0 it moves to current + 1, and at actual 0 with target 3 it
            // moves to current - 1. Otherwise it uses the offset: actual 1 with target 3 gives
            // current + 2.
            val newPosition = when {
                // 从最后一项循环到第一项
                targetPage == 0 && currentActualPosition == actualDataSize - 1 -> {
                    currentPosition + 1
                }
                // 从第一项循环到最后一项
                targetPage == actualDataSize - 1 && currentActualPosition == 0 -> {
                    currentPosition - 1
                }
                // 其他情况正常计算偏移
                else -> {
                    val offset = targetPage - currentActualPosition
                    currentPosition + offset
                }
            }

            // Without this check, a currentPage value written by onPageSelected would call
            // setCurrentItem again for the page already shown.
            if (currentPosition != newPosition) {
                binding?.headViewPage?.setCurrentItem(newPosition, true)
            }
        }
    }

    /**
     * Removes all tabs and adds one per title, each with an inflated custom view carrying the
     * text, a selection dot and an unread badge.
     */
    private fun setupCustomTabs() {
        binding?.tabLayout?.removeAllTabs()

        for (i in tabTitles.indices) {
            val tab = binding?.tabLayout?.newTab()
            if (tab != null) {
                binding?.tabLayout?.addTab(tab)

                // Inflated without a parent, because the root becomes the tab's custom view.
                val tabBinding = ItemTabCustomBinding.inflate(LayoutInflater.from(requireContext()))

                tabBinding.tabText.text = tabTitles[i]
                tabBinding.tabText.setTextColor(R.color.text_tertiary_wzs_03.getColor())
                // Only tab 0 starts bold, because the first tab added to an empty TabLayout
                // becomes the selected one.
                setTypeface(tabBinding.tabText, i == 0)
                tabBinding.tabText.visibility = View.VISIBLE
                tabBinding.tabDot.visibility = View.GONE

                // Counts above 99 are shown as "99+", and zero hides the badge.
                if (tabUnreadCounts[i] > 0) {
                    tabBinding.tabBadge.visibility = View.VISIBLE
                    val count = if (tabUnreadCounts[i] > 99) "99+" else tabUnreadCounts[i].toString()
                    tabBinding.tabBadge.text = count
                } else {
                    tabBinding.tabBadge.visibility = View.GONE
                }

                tab.customView = tabBinding.root
            }
        }
    }

    /**
     * Turns selected tab text to the primary colour in bold with an animated dot, and returns
     * unselected tabs to the tertiary colour and regular weight with no dot.
     */
    private fun setupTabSelectedListener() {
        binding?.tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.customView?.let { view ->
                    val tabBinding = ItemTabCustomBinding.bind(view)
                    tabBinding.tabText.setTextColor(R.color.text_primary_wzs_01.getColor())
                    setTypeface(tabBinding.tabText, true)

                    // Only the recommend and in-progress tabs are tracked; tab 0 selections send
                    // no event.
                    when (tab.position) {
                        1 -> {
                            AnalyticsUtils.trackEvent(AnalyticsEvent.HomeClickRecommend)
                        }
                        2 -> {
                            AnalyticsUtils.trackEvent(AnalyticsEvent.HomeClickInProgress)
                        }
                    }

                    tabBinding.tabDot.showDotWithAnimation()
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.customView?.let { view ->
                    val tabBinding = ItemTabCustomBinding.bind(view)
                    tabBinding.tabText.setTextColor(R.color.text_tertiary_wzs_03.getColor())
                    setTypeface(tabBinding.tabText, false)
                    tabBinding.tabDot.visibility = View.GONE
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })

        // Styles tab 0 directly, because it was selected while the tabs were being added, before
        // this listener existed.
        binding?.tabLayout?.getTabAt(0)?.customView?.let { view ->
            val tabBinding = ItemTabCustomBinding.bind(view)
            tabBinding.tabText.setTextColor(R.color.text_primary_wzs_01.getColor())
            setTypeface(tabBinding.tabText, true)
            tabBinding.tabDot.showDotWithAnimation()
        }
    }

    /**
     * Loads the bold or regular font from assets on each call and applies the matching style flag.
     */
    private fun setTypeface(textView: TextView?, isBold: Boolean = true) {
        textView?.setTypeface(
            Typeface.createFromAsset(
                requireContext().assets,
                if (isBold) "fonts/bold.otf" else "fonts/regular.otf"
            ),
            if (isBold) Typeface.BOLD else Typeface.NORMAL
        )
    }

    override fun init() {

        // Holds factories rather than instances, so FragmentStateAdapter gets a new OfferFragment
        // each time it recreates a page; position i maps to title i.
        val fragments = listOf(
            { OfferFragment.newInstance(3) },
            { OfferFragment.newInstance(1) },
            { OfferFragment.newInstance(2) }
        )

        binding?.swipeRefresh?.setOnRefreshListener {
            // Tied to the view lifecycle, so the request is cancelled when the view is destroyed.
            // The spinner is cleared when the requests end or fail.
            viewLifecycleOwner.lifecycleScope.launch(NetCoroutineException(false) { binding?.swipeRefresh?.isRefreshing = false }) {
                requestOfferListForInit()
            }
        }
        // The refresh spinner travels from the top edge down to 120 dp.
        binding?.swipeRefresh?.setProgressViewOffset(false, 0, 120.dip2px())
        binding?.swipeRefresh?.setColorSchemeResources(
            R.color.color_primary_zs_01,
            R.color.color_accent_orange_fzs_03_10
        )
        // Pull-to-refresh is allowed only while the app bar is fully expanded (offset 0);
        // collapsing it also stops a running spinner.
        binding?.appBarLayout?.addOnOffsetChangedListener(object :
            AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                val isTop = verticalOffset == 0
                binding?.swipeRefresh?.isEnabled = isTop
                if (!isTop && binding?.swipeRefresh?.isRefreshing == true) {
                    binding?.swipeRefresh?.isRefreshing = false
                }
            }
        })

        setupViewPagerTouchHandling()

        // Tab pages are created through the factories above.
        binding?.viewPager?.adapter = object :
            FragmentStateAdapter(this@HomeFragment) {
            override fun getItemCount(): Int = fragments.size
            override fun createFragment(position: Int): Fragment = fragments[position]()
        }

        // The configure lambda is empty because tab text and styling come from setupCustomTabs,
        // which runs after attach. attach fills the TabLayout from the adapter, so running
        // setupCustomTabs first would leave it with blank tabs.
        binding?.tabLayout?.let { tabLayout ->
            binding?.viewPager?.let { viewPager ->
                TabLayoutMediator(tabLayout, viewPager) { _, _ -> }.attach()
            }
        }

        binding?.userRootInclude?.btnWithdraw?.let {
            it.setOnSingleClickListener {
                WithdrawActivity::class.java.gotoPage()
                AnalyticsUtils.trackEvent(AnalyticsEvent.HomeClickWithdraw)
            }
        }
        binding?.userRootInclude?.ivAvatar?.let {
            it.setOnSingleClickListener {
                AnalyticsUtils.trackEvent(AnalyticsEvent.HomeClickMe)
                ProfileActivity::class.java.gotoPage()
            }
        }
        // Tapping the balance clicks the withdraw button, so both go through the same single-click
        // guard and tracking.
        binding?.userRootInclude?.tvBalance?.let {
            it.setOnSingleClickListener {
                binding?.userRootInclude?.btnWithdraw?.performClick()
            }
        }
        binding?.userRootInclude?.ivCustomerService?.let {
            it.setOnSingleClickListener {
                ShareManager.openTelegramChannel()
            }
        }

        // The listener is added after the tabs, so building them does not send selection events.
        setupCustomTabs()
        setupTabSelectedListener()

        AnalyticsUtils.trackEvent(AnalyticsEvent.EnterHome)

        setupViewPager()

        initIconList()

        // Opens on tab 1 (the recommend title) without animation, which fires the listener's
        // unselect for tab 0 and select for tab 1.
        binding?.viewPager?.setCurrentItem(1, false)
    }

    /**
     * Wires the shortcut row: rank switches the main panel page, the ad icon asks mainViewModel
     * for a URL and opens it, and the last two open withdraw and coin detail.
     */
    private fun initIconList() {
        binding?.rankButton?.let {
            it.setOnSingleClickListener {
                MainPanel.notifySwitchMainPage(MainPageState.MineStateAndRank)
            }
        }

        binding?.iconAdButton?.let {
            it.setOnSingleClickListener {
                mainViewModel.gotoOkSip(1) { url ->
                    url.gotoKakaActivity()
                }
            }
        }

        binding?.withdrawButton?.let {
            it.setOnSingleClickListener {
                WithdrawActivity::class.java.gotoPage()
            }
        }

        binding?.coinDetailButton?.let {
            it.setOnSingleClickListener {
                context?.gotoGoldDetail()
            }
        }
    }

    /**
     * Subscribes everything to the view lifecycle, so each collector and observer stops when the
     * view is destroyed.
     */
    override fun observable() {
        // The init-success flow is collected on Dispatchers.Default with a collector that is given
        // this fragment; errors go to NetCoroutineException.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Default + NetCoroutineException(false)) {
            MainPanel.onInitSuccessEvent.collect(HomeFragmentTaskGuideCollector(this@HomeFragment))
        }
        viewLifecycleOwner.lifecycleScope.launch(NetCoroutineException()) {
            AnalyticsUtils.afEvent.collect(HomeFragmentOfferCollector(this@HomeFragment))
        }

        UserInfoManager.instance.coinsNumLiveData.observe(viewLifecycleOwner) { value ->
            binding?.userRootInclude?.tvBalance?.let {
                it.animateGoldAbbr(value)
            }
        }

        // A null avatar becomes an empty string before loading; task data is requested only once a
        // token exists.
        UserInfoManager.instance.userInfoLiveData.observe(viewLifecycleOwner) { user ->
            binding?.userRootInclude?.ivAvatar.loadAvatar(user?.avatar.nullEmpty())

            if (!UserInfoManager.instance.token.isNullEmpty()) {

                requestNewAccountTaskData(user)
            }
        }

        // orderTaskNum drives the badge on tab 2, and the same config sets the withdrawal unread
        // dots.
        UserInfoManager.instance.userConfigLiveData.observe(viewLifecycleOwner) { value ->
            updateUnreadCount(value?.orderTaskNum.nullZero())
            withdrawalUnread(value)
        }

        // Each new task list re-renders the card and ends any pull-to-refresh spinner.
        homeViewModel.newAccountTaskByOffer.observe(viewLifecycleOwner, Observer {
            loadNewAccountTaskData(it)
            binding?.swipeRefresh?.isRefreshing = false
        })

        // Scrolls only when there are two or more banners, then recolours the dots from
        // currentPage.
        homeViewModel.currentPage.observe(viewLifecycleOwner) { page ->
            val data = homeViewModel.bannerData.value ?: emptyList()
            if (data.size > 1) {
                smoothScrollToPage(page)
            }
            updateIndicators()
        }

        // Empty lists are ignored, so the last banners stay on screen. A new list of two or more
        // resets the pager to the loop start after layout, and the dot row is rebuilt.
        homeViewModel.bannerData.observe(viewLifecycleOwner) { bannerData ->
            if (bannerData.isNotEmpty()) {
                bannerAdapter?.updateData(bannerData)
                // 重置到起始位置
                if (bannerData.size > 1) {
                    binding?.headViewPage?.post {

                        bannerAdapter?.getStartPosition()?.let {
                            binding?.headViewPage?.setCurrentItem(it)
                        }
                        updateIndicators()
                    }
                } else {
                    updateIndicators()
                }
                setupIndicators()
            }
        }

        // Started after the observers are registered, so currentPage changes from the countdown
        // are received.
        homeViewModel.startCountdown()
    }

    /**
     * A null config defaults withdrawalIsRead to 1 and hides that dot; the award dot shows only
     * when awardIsRead is exactly 0.
     */
    private fun withdrawalUnread(data: UserConfigPoJo?) {
        binding?.userRootInclude?.withdrawalUnread?.isVisible = (data?.withdrawalIsRead ?: 1) == 0
        if (data?.awardIsRead == 0) {
            binding?.userRootInclude?.appleWithdrawalUnread?.visibility = View.VISIBLE
        } else {
            binding?.userRootInclude?.appleWithdrawalUnread?.visibility = View.GONE
        }
    }

    /**
     * Builds one dot ImageView per banner, or hides the row when there is at most one banner.
     */
    private fun setupIndicators() {
        val data = homeViewModel.bannerData.value ?: emptyList()

        if (data.size <= 1) {
            binding?.headIndicator?.visibility = View.GONE
            return
        }

        binding?.headIndicator?.visibility = View.VISIBLE
        binding?.headIndicator?.removeAllViews()

        repeat(data.size) { index ->
            val indicator = android.widget.ImageView(requireContext())
            indicator.setImageDrawable(
                ContextCompat.getDrawable(requireContext(), R.drawable.indicator_dot)
            )

            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // setMargins takes pixels, so the gaps are 8 px, not dp.
            params.setMargins(8, 0, 8, 0)
            indicator.layoutParams = params

            binding?.headIndicator?.addView(indicator)
        }

        updateIndicators()
    }

    /**
     * Tints the dot at currentPage (a real banner index, not an adapter position) with the primary
     * colour and all other dots with the muted colour.
     */
    private fun updateIndicators(currentPage: Int) {
        val data = homeViewModel.bannerData.value ?: emptyList()

        if (data.size > 1) {
            binding?.headIndicator?.let { container ->
                for (i in 0 until container.childCount) {
                    val indicator = container.getChildAt(i) as ImageView
                    if (i == currentPage) {
                        indicator.setColorFilter(R.color.color_primary_zs_01.getColor())
                    } else {
                        indicator.setColorFilter(R.color.color_banner_indicator_wzs_05.getColor())
                    }
                }
            }
        }
    }

    /**
     * Same tinting as the overload above, but the index comes from homeViewModel.currentPage,
     * defaulting to 0.
     */
    private fun updateIndicators() {
        val data = homeViewModel.bannerData.value ?: emptyList()

        if (data.size > 1) {
            val currentPage = homeViewModel.currentPage.value ?: 0
            binding?.headIndicator?.let { container ->
                for (i in 0 until container.childCount) {
                    val indicator = container.getChildAt(i) as ImageView
                    if (i == currentPage) {
                        indicator.setColorFilter(R.color.color_primary_zs_01.getColor())
                    } else {
                        indicator.setColorFilter(R.color.color_banner_indicator_wzs_05.getColor())
                    }
                }
            }
        }
    }

    /**
     * Updates the badge inside tab 2's view directly; any count other than zero, negatives
     * included, makes it visible.
     */
    fun updateUnreadCount(unreadCount: Int) {
        binding?.tabLayout?.getTabAt(2)?.view?.let {
            it.findViewById<FontTextView>(com.solsavel.unicorn.R.id.tabBadge)?.let {
                // loadGold counts up to a number, so the capped text is set as it is.
                if (unreadCount > 99) it.text = "99+" else it.loadGold(unreadCount.toString())
                it.isVisible = unreadCount != 0
            }
        }
    }

    /**
     * The task currently shown from the new-account list; the refresh button cycles it.
     */
    var index = 0
    /**
     * Ensures the HomeNnewbieShow event is sent at most once per fragment instance.
     */
    var isShowHomeNnewbieShowAF = false
    private var hasAutoSubmittedStatus3 = false
    /**
     * Renders one task card from the list at index, keyed on the user's withdrawalTaskStatus. Each
     * call rebinds the click handlers, so a click uses the status and task of the latest render.
     */
    internal fun loadNewAccountTaskData(data: List<OfferPoJo>?) {

        if (!data.isNullOrEmpty()) {

            // A missing user or status is read as 0, which matches none of the cases below, so the
            // task card shows and no dialog or automatic submit runs.
            val status = UserInfoManager.instance.userInfoLiveData.value?.withdrawalTaskStatus.nullZero()
            binding?.llTaskCard?.visibility = View.VISIBLE
            binding?.llMissionCriticalCard?.visibility = View.GONE

            // Hides the card when index is past the end of the list.
            val newAccountTaskData = data.getOrNull(index)
            if (newAccountTaskData == null) {
                binding?.llTaskCard?.visibility = View.GONE

                hideTaskGuide()
                return
            }

            // The header counts all tasks in the list, not the position of the one shown.
            binding?.headTitle?.text = StringConstants.instance().step_withdrawable.safeFormat(
                data.size
            )

            binding?.headName?.text = newAccountTaskData.title

            binding?.headAppIcon.loadImage(newAccountTaskData.pictureUrl)
            binding?.headAppName?.text = newAccountTaskData.taskName
            binding?.headAppStar?.text = newAccountTaskData.star
            binding?.headAppDownloadSize?.text = newAccountTaskData.downloads
            binding?.headAppAppDownload?.text = StringConstants.instance().download
            binding?.headAppReward?.text = newAccountTaskData.reward
            binding?.headAppSize?.text = StringConstants.instance().comment
            binding?.headAppRewardContent?.text = StringConstants.instance().reward

            // Status 3 shows a claim label; other statuses show the install label formatted with
            // the task's coin number.
            binding?.headAppBtn?.apply {
                text =
                    if (status == 3) StringConstants.instance().get + StringConstants.instance().reward else StringConstants.instance().install_get.safeFormat(
                        newAccountTaskData.coinNum
                    )
                setOnSingleClickListener {
                    AnalyticsUtils.trackEvent(AnalyticsEvent.HomeNnewbieClick)
                    // Status 1 submits type 1, status 3 submits type 2, and any other status
                    // submits -1.
                    val submitTaskType = when (status) {
                        1 -> 1
                        3 -> 2
                        else -> -1
                    }
                    // Type 2 rewards carry a CoinsPoJo. After the reward, taskGuide re-renders the
                    // card from the latest list.
                    homeViewModel.withdrawTaskSubmit(submitTaskType, false) { coin ->
                        if (submitTaskType == 2) {
                            val jo = CoinsPoJo().apply {
                                coinNum = coin
                                // newUserCoinDay is parsed as a number, with non-numeric text read
                                // as 0. "3" sets type 1, while "0" or "x" leaves the type
                                // unchanged.
                                val newUserCoinDay = DataStore.userConfig?.newUserCoinDay ?: "0"
                                this.day = newUserCoinDay
                                if ((newUserCoinDay.toIntOrNull() ?: 0) > 0) {
                                    this.type = 1
                                }
                            }
                            parentFragmentManager.showReward(coin, jo)
                        } else {
                            parentFragmentManager.showReward(coin)
                        }

                        homeViewModel.taskGuide {
                            hideTaskGuide()
                            loadNewAccountTaskData(homeViewModel.newAccountTaskByOffer.value)
                        }
                    }

                    // Sets the user's status to -1 right away, without waiting for the submit
                    // result; the userInfo observer then sees the new user.
                    val userInfoManager = UserInfoManager.instance
                    userInfoManager.userInfoLiveData.value?.let { userInfo ->
                        val updatedUser = userInfo.copy(
                            withdrawalTaskStatus = -1
                        )
                        userInfoManager.updateUser(updatedUser)
                    }

                    newAccountTaskData.clickButton()
                }
            }

            // Moves to the next task, wrapping around. With 3 tasks, index 2 becomes 3 % 3 = 0.
            binding?.headRefresh?.let {
                it.setOnSingleClickListener {
                    index++
                    index %= homeViewModel.newAccountTaskByOffer.value?.size.nullZero()
                    loadNewAccountTaskData(homeViewModel.newAccountTaskByOffer.value)
                }
            }

            // Statuses 1 and 2 show the new-user dialog only when the daily helper allows it, and
            // record each showing.
            when (status) {
                1, 2 -> {
                    val canUseToday = helper.canUseToday()
                    if (canUseToday) {
                        showNewUserTaskDialog()
                        AnalyticsUtils.trackEvent(AnalyticsEvent.HomeNewbieMask)
                        helper.recordOnce()
                    }
                }

                // This submission runs once per fragment instance while the status is 3, not on
                // re-renders from refresh and taskGuide.
                3 -> {
                    // 需要提交回传
                    if (!hasAutoSubmittedStatus3) {
                        hasAutoSubmittedStatus3 = true
                        homeViewModel.withdrawTaskSubmit(2, false) { coin ->
                            val jo = CoinsPoJo().apply {
                                coinNum = coin
                                val newUserCoinDay = DataStore.userConfig?.newUserCoinDay ?: "0"
                                this.day = newUserCoinDay
                                if ((newUserCoinDay.toIntOrNull() ?: 0) > 0) {
                                    this.type = 1
                                }
                            }
                            parentFragmentManager.showReward(coin, jo)

                            homeViewModel.taskGuide {
                                hideTaskGuide()
                                loadNewAccountTaskData(homeViewModel.newAccountTaskByOffer.value)
                            }
                        }
                    }
                }
            }

            // Status 4 swaps the task card for the mission card.
            binding?.llTaskCard?.isVisible = status != 4
            binding?.llMissionCriticalCard?.isVisible = status == 4
            if (binding?.llTaskCard?.isVisible.isNullFalse() && !isShowHomeNnewbieShowAF) {
                AnalyticsUtils.trackEvent(AnalyticsEvent.HomeNnewbieShow)
                isShowHomeNnewbieShowAF = true
            }

            // Starts the pulse only if the card ended up visible and no pulse is running.
            startHeadAppBtnAnim()
        } else {
            binding?.llTaskCard?.visibility = View.GONE
            hideTaskGuide()
        }
    }

    /**
     * Holds the button pulse so onPause can cancel it and repeated starts do not stack.
     */
    private var headAppBtnAnimSet: AnimatorSet? = null
    fun startHeadAppBtnAnim() {
        // Skips when the card is hidden or a pulse is already running; any stopped set is
        // cancelled before a new one replaces it.
        if (binding?.llTaskCard?.isVisible.isNullFalse() && !headAppBtnAnimSet?.isRunning.isNullFalse()) {
            headAppBtnAnimSet?.cancel()
            headAppBtnAnimSet = binding?.headAppBtn.startScale(floatArrayOf(0.8f, 1f, 0.8f), true, 2000)
        }
    }

    fun cancelHeadAppBtnAnim() {
        headAppBtnAnimSet?.cancel()
    }

    /**
     * The top padding is recomputed from 20 dp plus the status bar each time, so repeated inset
     * changes do not add up.
     */
    override fun onSystemBarsChanged(statusBarHeight: Int, navigationBarHeight: Int) {
        super.onSystemBarsChanged(statusBarHeight, navigationBarHeight)

        binding?.userRootInclude?.userRoot?.apply {
            setPadding(
                paddingStart,
                20.dip2px() + statusBarHeight,
                paddingEnd,
                paddingBottom
            )
        }
    }

    /**
     * Keeps the last dialog shown, so a second render does not open a second copy.
     */
    private var newUserTaskDialogFragment: NewUserTaskDialogFragment? = null
    private fun showNewUserTaskDialog() {

        // Returns if the previous dialog is still attached and showing; otherwise it is dismissed
        // before a new one is created.
        if (newUserTaskDialogFragment?.isAdded.isNullFalse() && newUserTaskDialogFragment?.dialog?.isShowing.isNullFalse()) {
            return
        } else {
            newUserTaskDialogFragment?.dismiss()
        }

        val dialogFragment = NewUserTaskDialogFragment()
        // The dialog's download action dismisses it and clicks the header button, so it runs the
        // same submit flow.
        dialogFragment.onDownloadClick = {
            dialogFragment.dismiss()
            binding?.headAppBtn?.performClick()
        }
        newUserTaskDialogFragment = dialogFragment

        dialogFragment.show(childFragmentManager, "6&C>F0OItgHW0O")
    }

    private fun requestNewAccountTaskData(data: UserPoJo?) {
        // A null user or status counts as status 4 (no task).
        val isNoTask = (data?.withdrawalTaskStatus ?: 4) == 4

        // Registers the taskGuide re-render callback before deciding which card to show, so guide
        // results later refresh the card either way.
        homeViewModel.taskGuide {
            hideTaskGuide()
            loadNewAccountTaskData(homeViewModel.newAccountTaskByOffer.value)
        }

        if (isNoTask) {
            binding?.llTaskCard?.visibility = View.GONE
            binding?.llMissionCriticalCard?.visibility = View.VISIBLE
        } else {
            homeViewModel.requestNewAccountData()
        }
    }

    /**
     * The mission card is visible exactly when homeViewModel.guideList has entries.
     */
    internal fun hideTaskGuide() {
        binding?.llMissionCriticalCard?.isVisible = homeViewModel.guideList.isNotEmpty()
    }

    /**
     * Requests the offer list in the view's lifecycle scope; failures go to
     * NetCoroutineException(false).
     */
    internal fun reloadData() {
        viewLifecycleOwner.lifecycleScope.launch(NetCoroutineException(false)) {
            offerViewModel.requestOfferList()
        }
    }


    /**
     * Invoked on every resume; SkipFirst decides which calls reach reloadData.
     */
    val reloadSkipFirst by lazy {
        SkipFirst {
            reloadData()
        }
    }
    /**
     * Its stored state gates the new-user dialog through canUseToday and recordOnce.
     */
    private val helper = DailyLimitHelper("dfhksGJH*s123", 3)

    override fun onResume() {
        super.onResume()
        reloadSkipFirst.invoke()

        startHeadAppBtnAnim()

        // Reapplies the unread dots from the last config, because the LiveData observer does not
        // fire again on resume unless the value changes.
        withdrawalUnread(UserInfoManager.instance.userConfigLiveData.value)
    }

    override fun onPause() {
        super.onPause()

        cancelHeadAppBtnAnim()
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    companion object {
        const val RECOMMEND = 0
        const val ONGOING = 1
    }
}

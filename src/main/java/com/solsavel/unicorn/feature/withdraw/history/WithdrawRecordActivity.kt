/*
 * Shows withdrawal history as four pages of WithdrawRecordFragment in a ViewPager2, linked to a
 * TabLayout through TabLayoutMediator. init builds the pager adapter and attaches the mediator. It
 * then replaces the tabs with custom views styled as selected or unselected and registers a
 * listener that restyles tabs as the selection moves. Last, it sets up the back button and title
 * and reposts the user config. Tab colors come from resource ids through the getColor extension,
 * and fonts are loaded from asset files on each style change.
 */
package com.solsavel.unicorn.feature.withdraw.history

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.ViewCompat
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.solsavel.unicorn.base.AppBaseActivity
import com.solsavel.unicorn.constant.StringConstants
import com.solsavel.unicorn.databinding.ActivityWithdrawRecordBinding
import com.solsavel.unicorn.databinding.ItemTabWithdrawCustomBinding
import com.solsavel.unicorn.datastroe.UserInfoManager
import com.solsavel.unicorn.extensions.getColor
import com.solsavel.unicorn.extensions.playBounceAnimation
import com.solsavel.unicorn.feature.withdraw.history.fragment.WithdrawRecordFragment
import com.solsavel.unicorn.resource.R

/**
 * Withdrawal record activity
 */
class WithdrawRecordActivity :
    AppBaseActivity<ActivityWithdrawRecordBinding, Any>(ActivityWithdrawRecordBinding::inflate) {

    /**
     * Moves the title bar below the status bar and lifts the bottom area above the navigation bar
     * by padding each with the reported inset.
     */
    override fun onSystemBarsChanged(statusBarHeight: Int, navigationBarHeight: Int) {
        super.onSystemBarsChanged(statusBarHeight, navigationBarHeight)
        binding?.titleInclude?.titleRoot?.setPadding(0, statusBarHeight, 0, 0)
        binding?.bottom?.setPadding(0, 0, 0, navigationBarHeight)
    }

    override fun observable() {
    }

    /**
     * Lazy, so StringConstants is first read when setupCustomTabs runs; index i here titles page i
     * of the types list in init.
     */
    private val tabTitles by lazy {
        arrayOf(
            StringConstants.instance().exchange_all,
            StringConstants.instance().exchangeing,
            StringConstants.instance().exchange_success,
            StringConstants.instance().exchange_fail
        )
    }

    override fun init() {
        // Each string is handed to the fragment for its page, so position 0 gets "recommend" and
        // position 3 gets "ExchangeFail"; its size sets the page count.
        val types = listOf("recommend", "Exchangeing", "ExchangeSuccess", "ExchangeFail")
        binding?.viewPager?.adapter = object : androidx.viewpager2.adapter.FragmentStateAdapter(this) {
            override fun getItemCount(): Int = types.size
            // A new page on every call: a page the pager dropped comes back with a live view model.
            override fun createFragment(position: Int): WithdrawRecordFragment = 
                WithdrawRecordFragment.newInstance(types[position])
        }
        binding?.titleInclude?.root?.setBackgroundColor(android.R.color.transparent.getColor(0))
        // The mediator's configure lambda sets nothing on its tabs, because setupCustomTabs
        // replaces them with titled custom views right after attaching.
        binding?.tabLayout?.let { 
            binding?.viewPager?.let { viewPager ->
                TabLayoutMediator(it, viewPager) { _, _ ->
                }.attach() 
            }
        }
        // Order matters: the custom tabs must exist before setupTabSelectedListener looks up tab 0
        // to style it.
        setupCustomTabs()
        setupTabSelectedListener()
        setupUI()

        // 重新发布用户配置，仅将第 20 个字段设为 1
        val userConfigLiveData = UserInfoManager.instance.userConfigLiveData
        // If no config has been loaded, value is null and null is posted; postValue delivers on
        // the main thread later, not before init returns.
        val value = userConfigLiveData.value
        userConfigLiveData.postValue(
            value?.let {
                // copy takes its arguments by position, so components 1 to 19 pass through
                // unchanged and only the twentieth constructor parameter becomes 1.
                it.copy(
                    it.component1(),
                    it.component2(),
                    it.component3(),
                    it.component4(),
                    it.component5(),
                    it.component6(),
                    it.component7(),
                    it.component8(),
                    it.component9(),
                    it.component10(),
                    it.component11(),
                    it.component12(),
                    it.component13(),
                    it.component14(),
                    it.component15(),
                    it.component16(),
                    it.component17(),
                    it.component18(),
                    it.component19(),
                    1
                )
            }
        )
    }
    
    private fun setupUI() {
        // 设置返回按钮点击事件
        binding?.titleInclude?.back?.setOnClickListener {
            finish()
        }
        
        // 设置标题
        binding?.titleInclude?.tvTitle?.text = StringConstants.instance().exchange_record
    }
    
    private fun setupCustomTabs() {
        // Drops the tabs the mediator created on attach, so that only the four custom tabs below
        // remain.
        binding?.tabLayout?.removeAllTabs()
        tabTitles.forEachIndexed { index, title ->
            val tab = binding?.tabLayout?.newTab() ?: return@forEachIndexed
            // TabLayout selects the first tab added to an empty layout, and the listener is not
            // registered yet, so index 0 is given its selected look by hand below.
            binding?.tabLayout?.addTab(tab)

            // 使用 ViewBinding 加载自定义布局
            val customViewBinding = ItemTabWithdrawCustomBinding.inflate(LayoutInflater.from(this))
            customViewBinding.tabText.text = title
            
            if (index == 0) {
                // 第一个 tab 选中状态
                customViewBinding.tabText.setTextColor(R.color.text_white_wzs_06.getColor())
                customViewBinding.tabText.visibility = View.VISIBLE
                setBackgroundTintList(customViewBinding.tabText, R.color.color_primary_zs_01)
                val typeface = Typeface.createFromAsset(assets, "fonts/bold.otf")
                customViewBinding.tabText.setTypeface(typeface, Typeface.BOLD)
            } else {
                // 其他 tab 未选中状态
                customViewBinding.tabText.setTextColor(R.color.text_secondary_wzs_02.getColor())
                customViewBinding.tabText.visibility = View.VISIBLE
                val typeface = Typeface.createFromAsset(assets, "fonts/regular.otf")
                customViewBinding.tabText.setTypeface(typeface, Typeface.NORMAL)
                setBackgroundTintList(customViewBinding.tabText, R.color.text_white_wzs_06)
            }

            // The custom view is attached after addTab, so the selection listener later finds it
            // through tab.customView.
            tab.customView = customViewBinding.root
        }
    }

    /**
     * colorId is a resource id and is resolved to a color before wrapping, so every view state
     * gets that one tint.
     */
    private fun setBackgroundTintList(view: View, colorId: Int) {
        val list = ColorStateList.valueOf(colorId.getColor())
        ViewCompat.setBackgroundTintList(view, list)
    }
    
    private fun setupTabSelectedListener() {
        binding?.tabLayout?.addOnTabSelectedListener(object : com.google.android.material.tabs.TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: com.google.android.material.tabs.TabLayout.Tab?) {
                tab?.customView?.let { view ->
                    val customViewBinding = ItemTabWithdrawCustomBinding.bind(view)
                    customViewBinding.tabText.setTextColor(R.color.text_white_wzs_06.getColor())
                    setBackgroundTintList(customViewBinding.tabText, R.color.color_primary_zs_01)
                    val typeface = Typeface.createFromAsset(assets, "fonts/medium.otf")
                    customViewBinding.tabText.setTypeface(typeface, Typeface.BOLD)
                    // Only selection triggers the bounce; unselecting restyles the tab without
                    // animating it.
                    customViewBinding.root.playBounceAnimation()
                }
            }
            
            override fun onTabUnselected(tab: com.google.android.material.tabs.TabLayout.Tab?) {
                tab?.customView?.let { view ->
                    val customViewBinding = ItemTabWithdrawCustomBinding.bind(view)
                    customViewBinding.tabText.setTextColor(R.color.text_secondary_wzs_02.getColor())
                    val typeface = Typeface.createFromAsset(assets, "fonts/regular.otf")
                    customViewBinding.tabText.setTypeface(typeface, Typeface.NORMAL)
                    setBackgroundTintList(customViewBinding.tabText, R.color.text_white_wzs_06)
                }
            }
            
            // Reselecting a tab keeps its current style.
            override fun onTabReselected(tab: com.google.android.material.tabs.TabLayout.Tab?) {}
        })
        
        // 设置初始选中状态
        binding?.tabLayout?.getTabAt(0)?.customView?.let { view ->
            val customViewBinding = ItemTabWithdrawCustomBinding.bind(view)
            customViewBinding.tabText.setTextColor(R.color.text_white_wzs_06.getColor())
            customViewBinding.tabText.setTypeface(customViewBinding.tabText.typeface, android.graphics.Typeface.BOLD)
        }
    }
    
    private fun reloadData() {
    }

}

/*
 * Hosts two pages, an invite page and a rankings page, in a ViewPager2 under a TabLayout that uses
 * custom tab views. init reuses child fragments already held by the child fragment manager, or
 * creates new ones. It passes the measured height of topsView to both pages, both after layout and
 * on every resume. It collects MainPanel.switchMainPageEvent to jump to the rankings page. The tab
 * listener swaps font, colour and dot visibility as the selection moves.
 */
package com.solsavel.unicorn.feature.invite

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.solsavel.unicorn.base.AppBaseFragment
import com.solsavel.unicorn.constant.StringConstants
import com.solsavel.unicorn.dao.NetCoroutineException
import com.solsavel.unicorn.databinding.FragmentInviteRankingsBinding
import com.solsavel.unicorn.databinding.ItemInviteTabCustomBinding
import com.solsavel.unicorn.extensions.getColor
import com.solsavel.unicorn.extensions.showDotWithAnimation
import com.solsavel.unicorn.feature.MainPanel
import com.solsavel.unicorn.feature.main.MainPageState
import com.solsavel.unicorn.feature.rankings.RankingsFragment
import com.solsavel.unicorn.resource.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class InviteRankingsFragment :
    AppBaseFragment<FragmentInviteRankingsBinding>(FragmentInviteRankingsBinding::inflate) {

    /**
     * Lazy, so StringConstants is first read when setupCustomTabs builds the tabs; index 0 is
     * invite and index 1 is leaderboard, the same order as the fragments list in init.
     */
    private val tabTitles by lazy {
        arrayOf(
            StringConstants.instance().invite,
            StringConstants.instance().leaderboard
        )
    }

    /**
     * Kept so the post callbacks in init and onResume can reach both pages; they stay null until
     * init runs.
     */
    var inviteFragment: InviteFragment? = null
    var rankingsFragment: RankingsFragment? = null


    override fun init() {
        // Reusing an instance the child fragment manager already holds keeps this reference on the
        // fragment that is actually displayed, so height updates reach it.
        inviteFragment = childFragmentManager.fragments.filterIsInstance<InviteFragment>().firstOrNull()
            ?: InviteFragment.newInstance()
        rankingsFragment = childFragmentManager.fragments.filterIsInstance<RankingsFragment>().firstOrNull()
            ?: RankingsFragment.newInstance()
        // The non-null assertions hold because both fields were assigned just above.
        val fragments = listOf(
            inviteFragment!!,
            rankingsFragment!!
        )
        // 设置ViewPager适配器
        binding?.viewPager?.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = fragments.size
            override fun createFragment(position: Int): Fragment {
                // Only positions 0 and 1 exist, since getItemCount returns 2.
                return fragments.getOrNull(position) ?: throw IllegalArgumentException("Fragment at position $position is null")
            }
        }

        // post runs after the next layout pass, when topsView has a measured height; read earlier,
        // the height can still be 0.
        binding?.topsView?.post {
            val updateTopHeight = binding?.topsView?.height
            inviteFragment?.updateTopHeight(updateTopHeight)
            rankingsFragment?.updateTopHeight(updateTopHeight)
        }

        // 连接Tab和ViewPager
        binding?.tabLayout?.let { tabLayout ->
            binding?.viewPager?.let { viewPager ->
                TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                    // 这里不设置文本，因为我们会使用自定义视图
                }.attach()
            }
        }


        // Runs while the view exists; MineStateAndRank moves to index 1, the rankings page,
        // without a scroll animation.
        viewLifecycleOwner.lifecycleScope.launch(NetCoroutineException(false)) {
            MainPanel.switchMainPageEvent.collect {
                if (it == MainPageState.MineStateAndRank) {
                    binding?.viewPager?.setCurrentItem(1, false)
                }
            }
        }

        // The custom tabs must exist before setupTabSelectedListener styles tab 0 through its
        // custom view.
        setupCustomTabs()
        setupTabSelectedListener()
    }

    /**
     * With select true it loads the bold asset with the BOLD style, otherwise the regular asset
     * with NORMAL; each call builds a new Typeface from assets.
     */
    private fun setTypeface(textView: TextView?,select:Boolean = true) {
        textView?.setTypeface(
            Typeface.createFromAsset(
                requireContext().assets,
                if (select) "fonts/bold.otf" else "fonts/regular.otf"
            ),
            if (select) Typeface.BOLD else Typeface.NORMAL
        )
    }

    override fun observable() {
        viewLifecycleOwner.lifecycleScope.launch(NetCoroutineException(false)) {
            MainPanel.switchMainPageEvent.collect {
                if (it == MainPageState.MineStateAndRank) {
                    binding?.viewPager?.setCurrentItem(1, false)
                }
            }
        }
    }

    private fun setupCustomTabs() {
        // Clears the tabs that TabLayoutMediator.attach created.
        binding?.tabLayout?.removeAllTabs()
        for (i in tabTitles.indices) {
            val tab = binding?.tabLayout?.newTab()
            if (tab != null) {
                // Adding the first tab to an empty TabLayout selects it, before any listener is
                // registered, so no onTabSelected call styles it.
                binding?.tabLayout?.addTab(tab)
                // The view is inflated without a parent, and its root becomes the tab's custom
                // view.
                val customBinding = ItemInviteTabCustomBinding.inflate(LayoutInflater.from(requireContext()))
                customBinding.tabText.text = tabTitles[i]
                customBinding.tabText.setTextColor(R.color.tab_text_white_wzs_06.getColor(60))
                // Only index 0 starts bold; the rest start regular.
                setTypeface(customBinding.tabText,i == 0)
                customBinding.tabText.visibility = View.VISIBLE
                customBinding.tabDot.setBackgroundResource(R.drawable.bg_circle_primary_tab)
                tab.customView = customBinding.root

            }
        }
    }

    private fun setupTabSelectedListener() {
        binding?.tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.customView?.let { customView ->
                    val customBinding = ItemInviteTabCustomBinding.bind(customView)
                    customBinding.tabText.setTextColor(R.color.text_white_wzs_06.getColor())
                    setTypeface(customBinding.tabText)
                    customBinding.tabDot.showDotWithAnimation()
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.customView?.let { customView ->
                    val customBinding = ItemInviteTabCustomBinding.bind(customView)
                    customBinding.tabText.setTextColor(R.color.tab_text_white_wzs_06.getColor(60))
                    setTypeface(customBinding.tabText,false)
                    // Hiding the dot here leaves it visible only on the selected tab.
                    customBinding.tabDot.visibility = View.GONE
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                // 重新选择时不需要处理
            }
        })


        // 设置第一个tab为选中状态
        binding?.tabLayout?.getTabAt(0)?.customView?.let { customView ->
            val customBinding = ItemInviteTabCustomBinding.bind(customView)
            customBinding.tabText.setTextColor(R.color.text_white_wzs_06.getColor())
            setTypeface(customBinding.tabText)
            customBinding.tabDot.showDotWithAnimation()
        }
    }

    override fun onResume() {
        super.onResume()
        // Measures again on every resume, so both pages get the current height of topsView each
        // time this fragment returns.
        binding?.topsView?.post {
            val updateTopHeight = binding?.topsView?.height
            inviteFragment?.updateTopHeight(updateTopHeight)
            rankingsFragment?.updateTopHeight(updateTopHeight)
        }
    }
}

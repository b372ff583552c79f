/*
 * Shows a rankings screen fed by RankingsViewModel: init requests the data, and observable()
 * passes each emitted result to the list adapter, the three podium slots and the user's own row.
 * Header labels come from StringConstants, and the rule button hands off to InviteViewModel. A
 * collapsing app bar drives the toolbar alpha, top bar visibility and header background through a
 * throttled offset listener. The header image height can be pushed in from outside through
 * updateTopHeight at any time; init and onResume reapply the stored value once the view exists.
 */
package com.solsavel.unicorn.feature.rankings

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.solsavel.unicorn.base.AppBaseFragment
import com.solsavel.unicorn.constant.StringConstants
import com.solsavel.unicorn.core.nullEmpty
import com.solsavel.unicorn.data.rankings.RankingsListPojo
import com.solsavel.unicorn.data.rankings.RankingsPojo
import com.solsavel.unicorn.databinding.FragmentRankingsBinding
import com.solsavel.unicorn.extensions.getColor
import com.solsavel.unicorn.extensions.loadImage
import com.solsavel.unicorn.feature.invite.InviteViewModel
import com.solsavel.unicorn.resource.R

class RankingsFragment : AppBaseFragment<FragmentRankingsBinding>(FragmentRankingsBinding::inflate) {

    companion object {
        /**
         * Arguments are an empty Bundle, so the screen needs no input from its caller.
         */
        fun newInstance(): RankingsFragment {
            val fragment = RankingsFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }

    private val inviteViewModel by viewModels<InviteViewModel>()
    private val rankingsViewModel  by viewModels<RankingsViewModel>()

    private val rankingsAdapter by lazy { RankingsAdapter() }

    /**
     * Null until init binds it, so a height set earlier is only stored.
     */
    var topView: ImageView?=null;
    /**
     * Keeps the last requested height so it can be reapplied when the view is created or resumed.
     */
    var topHeight:Int? = 0

    /**
     * Always stores h, but resizes only when the view exists and h is non-zero. For example,
     * updateTopHeight(240) before init stores 240 and init applies it; null or 0 leaves the layout
     * untouched.
     */
    fun updateTopHeight(h:Int?) {
        topHeight = h
        topHeight?.let {
            if (topView != null && it != 0) {
                var params = topView?.layoutParams
                params?.height = it
                topView?.layoutParams = params
            }
        }
    }

    override fun init() {
        // The request starts before the adapter is attached; results arrive only through the
        // observer registered in observable().
        rankingsViewModel.requestGetRankings()

        binding?.rvRankings?.layoutManager = LinearLayoutManager(context)
        binding?.rvRankings?.adapter = rankingsAdapter

        topView = binding?.tvTopView
        if (topHeight != null) {
            updateTopHeight(topHeight)
        }
        binding?.tvRanking?.text = StringConstants.instance().rank
        binding?.tvRankingName?.text = StringConstants.instance().user
        binding?.tvRankingNumber?.text = StringConstants.instance().valid_referrals
        binding?.tvRankingGold?.text = StringConstants.instance().rewards

        binding?.rankingsInfo?.tvRanking1?.text = StringConstants.instance().rank
        binding?.rankingsInfo?.tvRankingName1?.text = StringConstants.instance().user
        binding?.rankingsInfo?.tvRankingNumber1?.text = StringConstants.instance().valid_referrals
        binding?.rankingsInfo?.tvRankingGold1?.text = StringConstants.instance().rewards

        binding?.rankingsInfo?.btnRule?.text = StringConstants.instance().rules
        binding?.rankingsInfo?.btnRule?.let {
            it.setOnClickListener {
                inviteViewModel.gotoRule()
            }
        }

        // The top bar starts hidden and is shown by the scroll listener once the bar is more than
        // half collapsed.
        binding?.topbar?.visibility =  View.GONE

        initScrollColorChanger()
    }

    fun setMyInfo(rankingsPojo: RankingsPojo?) {
        binding?.myRankings?.tvAvatar.loadImage(rankingsPojo?.userHeadUrl)

        // String concatenation turns a missing rank into the literal text "null".
        binding?.myRankings?.tvRanking?.text = "" + rankingsPojo?.num
        binding?.myRankings?.tvUsername?.text = rankingsPojo?.userId?.let { maskString(it) }
        binding?.myRankings?.tvInviteNum?.text = rankingsPojo?.inviteNum.nullEmpty()
        binding?.myRankings?.tvCoinNum?.text = "" +  rankingsPojo?.coinNum?.let { rankingsPojo?.formatGold(it) }
    }

    fun setTop3(l: List<RankingsListPojo>? ) {
        val rankingsList = l ?: emptyList()
        // getOrNull lets a list with fewer than three entries leave the remaining slots with the
        // placeholder avatar and no name.
        val listPojo1 = rankingsList.getOrNull(0)
        val listPojo2 = rankingsList.getOrNull(1)
        val listPojo3 = rankingsList.getOrNull(2)

        binding?.rankingsInfo?.ivAvatar1.loadImage(listPojo1?.userHeadUrl, R.drawable.pic_phb_tx)
        binding?.rankingsInfo?.ivAvatar2.loadImage(listPojo2?.userHeadUrl, R.drawable.pic_phb_tx)
        binding?.rankingsInfo?.ivAvatar3.loadImage(listPojo3?.userHeadUrl, R.drawable.pic_phb_tx)

        binding?.rankingsInfo?.tvLevelName1?.text = listPojo1?.userId?.let { maskString(it) }
        binding?.rankingsInfo?.tvLevelName2?.text = listPojo2?.userId?.let { maskString(it) }
        binding?.rankingsInfo?.tvLevelName3?.text = listPojo3?.userId?.let { maskString(it) }

        binding?.rankingsInfo?.tvLevelInviteNub1?.text  = "${StringConstants.instance().invite}: ".plus(listPojo1?.inviteNum.nullEmpty())
        binding?.rankingsInfo?.tvLevelInviteNub2?.text  = "${StringConstants.instance().invite}: ".plus(listPojo2?.inviteNum.nullEmpty())
        binding?.rankingsInfo?.tvLevelInviteNub3?.text  =  "${StringConstants.instance().invite}: ".plus(listPojo3?.inviteNum.nullEmpty())
    }

    /**
     * Keeps two characters at each end, so "12345678" becomes "12***78"; inputs of four characters
     * or fewer are returned unchanged.
     */
    fun maskString(input: String): String  = if (input.length > 4) input.substring(0, 2).plus("***").plus( input.substring(input.length - 2)) else input

    override fun observable() {
        // Each emission refreshes the list, the podium and the user's row from the same object, so
        // all three stay consistent.
        rankingsViewModel.rankingsLiveData.observe(viewLifecycleOwner) {
            rankingsAdapter.submitList(it?.rankingsList)
            setTop3(it?.rankingsList)
            setMyInfo(it)
        }
    }


    /**
     * 滑动改变颜色
     */
    private fun initScrollColorChanger() {
        // These locals are captured by the listener closure and live as long as the listener does.
        var lastOffset = -1f
        var lastAtTop = true
        var postScheduled = false
        var latestFraction = 0f

        binding?.appBar?.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val totalRange = appBarLayout.totalScrollRange.toFloat()
            // Runs from 0 when fully expanded to 1 when fully collapsed; an offset of -150 with a
            // range of 300 gives 0.5.
            val fraction = kotlin.math.abs(verticalOffset) / totalRange
            val atTop = (verticalOffset == 0)

            // Changes under one percent are skipped unless the expanded state flips.
            val offsetChangedEnough = kotlin.math.abs(lastOffset - fraction) > 0.01f
            val atTopToggled = (lastAtTop != atTop)

            if (!offsetChangedEnough && !atTopToggled) return@OnOffsetChangedListener
            // Only one UI update is queued at a time. Callbacks that arrive while a post is
            // pending only record the latest fraction, which the queued post applies, and the
            // finally block re-arms the next one.
            lastOffset = fraction
            lastAtTop  = atTop
            latestFraction = fraction
            if (postScheduled) return@OnOffsetChangedListener

            postScheduled = true

            binding?.root?.post {
                try {
                    val fraction = latestFraction
                    // The toolbar stays transparent until 95% collapsed, then fades in with the
                    // fraction.
                    binding?.toolbar?.alpha = if (fraction >= 0.95) fraction else 0f
                    // Past halfway the header gets a solid color and the top bar appears;
                    // otherwise the image background returns.
                    if (fraction > 0.5) {
                        binding?.topbar?.visibility = View.VISIBLE
                        binding?.tvTopView?.setBackgroundColor(R.color.rankings_invite_title_bg_color_hds_09.getColor())
                    }
                    else {
                        binding?.topbar?.visibility = View.GONE
                        binding?.tvTopView?.setBackgroundResource(R.drawable.pic_lb_hd)
                    }

                    // The toolbar is hidden only at exactly fully expanded.
                    if (fraction == 0.0f) {
                        binding?.toolbar?.visibility = View.GONE
                    } else {
                        binding?.toolbar?.visibility = View.VISIBLE
                    }
                } finally {
                    // Clearing the flag in finally lets later offsets post again even if an update
                    // throws.
                    postScheduled = false
                }
            }
        })
    }

   override fun onResume() {
       super.onResume()
       // The reference is read again because the binding may have been recreated since init.
       topView = binding?.tvTopView
       if (topHeight != null) {
           updateTopHeight(topHeight)
       }
   }

}

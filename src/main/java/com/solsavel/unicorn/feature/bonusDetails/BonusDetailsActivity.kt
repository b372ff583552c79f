/*
 * Shows a bonus record screen with two lists, bonuses expiring soon and unused expired ones, each
 * bound to its own BonusExpiringSoonAdapter. init() sets up the views, seeds both list fields from
 * the view model's bonusDetailsData, asks the view model for a fresh list and applies section
 * visibility. The observer set in observable() replaces both fields, submits them to the adapters
 * and recomputes visibility. showExpiringSoonEmpty() reads only the two list fields, so they must
 * be updated before it runs.
 */
package com.solsavel.unicorn.feature.bonusDetails

import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.solsavel.unicorn.base.AppBaseActivity
import com.solsavel.unicorn.constant.StringConstants
import com.solsavel.unicorn.core.nullMutableList
import com.solsavel.unicorn.data.bonusDetails.BonusExpiringSoonListPoJo
import com.solsavel.unicorn.databinding.ActivityBonusDetailsBinding
import com.solsavel.unicorn.extensions.getColor
import com.solsavel.unicorn.extensions.setOnSingleClickListener
import com.solsavel.unicorn.resource.R

class BonusDetailsActivity :AppBaseActivity<ActivityBonusDetailsBinding, Any>({ActivityBonusDetailsBinding.inflate(it)}) {
    private lateinit var bonusExpiringSoonAdapter: BonusExpiringSoonAdapter
    private lateinit var invalidAdapter: BonusExpiringSoonAdapter
    private val bonusDetailsViewModel : BonusDetailsViewModel by viewModels()
    var bonusExpiringSoonList: List<BonusExpiringSoonListPoJo> = mutableListOf()
    var invalidList: List<BonusExpiringSoonListPoJo> = mutableListOf()
    override fun init() {
        binding?.titleInclude?.back?.setOnSingleClickListener {
            finish()
        }
        binding?.titleInclude?.tvTitle?.text = StringConstants.instance().bonus_record
        binding?.tvExpiringSoon?.text =StringConstants.instance().bonus_detail
        binding?.tvExpiringSoonTips?.text =StringConstants.instance().bonus_use_priority
        binding?.titleInclude?.titleRoot?.setBackgroundColor(R.color.color_neutral_bg_zxs_01.getColor())
        binding?.tvExpirationDetails?.text =StringConstants.instance().bonus_expired_detail_2
        binding?.tvInvalid?.text =StringConstants.instance().bonus_unused_expired
        // Both lists use the same adapter class but separate instances, so each RecyclerView keeps
        // its own submitted list.
        bonusExpiringSoonAdapter = BonusExpiringSoonAdapter()
        invalidAdapter = BonusExpiringSoonAdapter()
        binding?.expiringSoonList?.layoutManager = LinearLayoutManager(this)
        binding?.expiringSoonList?.adapter = bonusExpiringSoonAdapter
        binding?.invalidList?.layoutManager = LinearLayoutManager(this)
        binding?.invalidList?.adapter = invalidAdapter

        // Cached data only sets the fields for visibility here; nothing reaches the adapters until
        // the observer runs. filterNotNull drops null entries.
        bonusExpiringSoonList = bonusDetailsViewModel.bonusDetailsData?.list.nullMutableList().filterNotNull()
        invalidList = bonusDetailsViewModel.bonusDetailsData?.list2.nullMutableList().filterNotNull()
        // Rows are filled only by the observer in observable(), not by this call.
        bonusDetailsViewModel.getBonusList()
        showExpiringSoonEmpty()
    }


    override fun observable() {
        bonusDetailsViewModel.bonusDetailsLiveData .observe(this) { bonusExpiringSoon ->
            if (bonusExpiringSoon != null) {
                // A null emission is skipped, so the previous lists and visibility stay as they
                // were.
                bonusExpiringSoonList = bonusExpiringSoon.list.filterNotNull()
                invalidList = bonusExpiringSoon.list2.filterNotNull()
                bonusExpiringSoonAdapter.submitList(bonusExpiringSoonList)
                invalidAdapter.submitList(invalidList)
                showExpiringSoonEmpty()
            }
        }
    }
    // Example: with no expiring items and two invalid ones, the expiring header, tips and list are
    // hidden, the invalid header shows and the placeholder stays hidden.
    fun showExpiringSoonEmpty(){
        binding?.tvExpiringSoonLayout?.visibility = if(bonusExpiringSoonList.isNotEmpty()) View.VISIBLE else View.GONE
        binding?.tvExpiringSoonTips?.visibility = if(bonusExpiringSoonList.isNotEmpty()) View.VISIBLE else View.GONE
        binding?.expiringSoonList?.visibility = if(bonusExpiringSoonList.isNotEmpty()) View.VISIBLE else View.GONE
        binding?.tvInvalidLayout?.visibility = if(invalidList.isNotEmpty()) View.VISIBLE else View.GONE
        // The empty placeholder is shown only when both lists are empty
        binding?.listNoData?.root?.visibility = if(bonusExpiringSoonList.isEmpty() && invalidList.isEmpty()) View.VISIBLE else View.GONE

    }

    override fun onSystemBarsChanged(statusBarHeight: Int, navigationBarHeight: Int) {
        super.onSystemBarsChanged(statusBarHeight, navigationBarHeight)
        // Top padding equal to the status bar height keeps the title content below the status bar.
        binding?.titleInclude?.titleRoot?.setPadding(0, statusBarHeight, 0, 0)
    }

    override fun onResume() {
        super.onResume()
    }



}

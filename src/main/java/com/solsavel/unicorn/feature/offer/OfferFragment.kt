/*
 * Shows one tab of the shared offer list: the fragment observes OfferDataStore.offerList, filters
 * it by the type read from its arguments and submits it to the adapter. A request starts only when
 * no list exists yet; the loading view stays until a list arrives, and loadEmpty shows the empty
 * view only if none did.
 */
package com.solsavel.unicorn.feature.offer

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.solsavel.unicorn.base.AppBaseFragment
import com.solsavel.unicorn.constant.StringConstants
import com.solsavel.unicorn.dao.NetCoroutineException
import com.solsavel.unicorn.data.common.OfferPoJo
import com.solsavel.unicorn.databinding.FragmentOfferBinding
import com.solsavel.unicorn.datastroe.OfferDataStore
import com.solsavel.unicorn.extensions.initLoadingLottie
import com.solsavel.unicorn.extensions.pauseAndHide
import com.solsavel.unicorn.extensions.resumeAndShow
import com.solsavel.unicorn.feature.main.OfferViewModel
import kotlinx.coroutines.launch

/**
 * 首页任务列表（最新 / 推荐 / 进行中），数据来自 OfferDataStore.offerList，按 type 取出本标签的任务
 */
class OfferFragment : AppBaseFragment<FragmentOfferBinding>(FragmentOfferBinding::inflate) {

    private val offerViewModel: OfferViewModel by viewModels()

    private val offerAdapter: OfferAdapter by lazy { OfferAdapter() }

    private var type = TYPE_RECOMMEND

    override fun init() {
        // Missing arguments or a missing key fall back to the recommend tab.
        type = arguments?.getInt(ARG_TYPE, TYPE_RECOMMEND) ?: TYPE_RECOMMEND

        binding?.apply {
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            recyclerView.adapter = offerAdapter
            listNoData.noDataYetText.text = StringConstants.instance().no_data_yet
            lottieAnim.initLoadingLottie()
        }
        // 还没有任务列表（没有缓存）时显示加载动画并请求列表
        if (OfferDataStore.offerList.value == null) {
            loadLoading(true)
            requestOfferList()
        }
    }

    private fun requestOfferList() {
        // viewLifecycleOwner's scope cancels the request when the view goes; loadEmpty is handed
        // to the exception handler as its callback.
        viewLifecycleOwner.lifecycleScope.launch(NetCoroutineException(false) { loadEmpty() }) {
            // 应答里没有列表时同样结束加载，显示空视图
            if (offerViewModel.requestOfferList() == null) loadEmpty()
        }
    }

    private fun loadEmpty() {
        // 列表已经由别处拿到时交给 offerList 的观察者处理
        if (OfferDataStore.offerList.value != null) return
        loadLoading(false)
        binding?.listNoData?.root?.isVisible = true
    }

    override fun observable() {
        // LiveData replays a cached list to a new observer, so a tab opened after loading renders
        // at once.
        OfferDataStore.offerList.observe(viewLifecycleOwner) { list ->
            // null 表示列表还没有拿到，保持加载状态
            if (list == null) return@observe
            loadLoading(false)
            val tabList = list.filterByType()
            offerAdapter.submitList(tabList)
            // The empty view follows the filtered list, so one tab can be empty while others have
            // offers.
            binding?.listNoData?.root?.isVisible = tabList.isEmpty()
        }
    }

    /**
     * 最新：全部任务；推荐：置顶/热门任务；进行中：已开始的任务
     */
    private fun List<OfferPoJo>.filterByType(): List<OfferPoJo> = when (type) {
        // TYPE_LATEST and any unknown type fall to else and keep the whole list.
        TYPE_RECOMMEND -> filter { it.isRecommendOffer() }
        TYPE_IN_PROGRESS -> filter { it.isRun }
        else -> this
    }

    private fun loadLoading(isShow: Boolean) {
        binding?.loadingRoot?.isVisible = isShow
        if (isShow) {
            // Showing the loader hides the empty view so the two don't overlap.
            binding?.listNoData?.root?.isVisible = false
            binding?.lottieAnim?.resumeAndShow()
        } else {
            binding?.lottieAnim?.pauseAndHide()
        }
    }

    companion object {
        private const val ARG_TYPE = "H&*Jkl^TYPE"
        const val TYPE_RECOMMEND = 1
        const val TYPE_IN_PROGRESS = 2
        const val TYPE_LATEST = 3

        /**
         * Packs type into the arguments under ARG_TYPE, which init reads back; arguments survive
         * fragment recreation.
         */
        fun newInstance(type: Int): OfferFragment {
            val args = Bundle()
            args.putInt(ARG_TYPE, type)
            val fragment = OfferFragment()
            fragment.arguments = args
            return fragment
        }
    }
}

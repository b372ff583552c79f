/*
 * Shows a reward pop-up with the coins just earned, a withdrawal-progress panel and either a list
 * of recommended offers or a button to watch a rewarded video ad for extra coins. initView fills
 * the title and coin text, wires the buttons, renders the progress panel and the offer list, plays
 * a coin sound and logs an analytics event. observable then starts the network refreshes and
 * re-renders the offer list and progress panel whenever their LiveData emit. Watching the ad
 * dismisses the dialog first and runs the ad through the application's ad callbacks. Only after
 * the ad reports a reward and then closes does it call the report endpoint and pass the returned
 * coin count to onDoubleCallback.
 */
package com.solsavel.unicorn.feature.dialog.reward

import android.media.MediaPlayer
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.cardview.widget.CardView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.solsavel.unicorn.base.BaseDialogFragment
import com.solsavel.unicorn.base.NovaApplication
import com.solsavel.unicorn.constant.StringConstants
import com.solsavel.unicorn.core.dip2px
import com.solsavel.unicorn.core.nullEmpty
import com.solsavel.unicorn.core.nullList
import com.solsavel.unicorn.core.nullZero
import com.solsavel.unicorn.dao.NetCoroutineException
import com.solsavel.unicorn.data.common.CoinsPoJo
import com.solsavel.unicorn.data.common.OfferPoJo
import com.solsavel.unicorn.databinding.DialogRewardBinding
import com.solsavel.unicorn.datastroe.DataStore
import com.solsavel.unicorn.datastroe.OfferDataStore
import com.solsavel.unicorn.datastroe.UserInfoManager
import com.solsavel.unicorn.extensions.getCustomApplication
import com.solsavel.unicorn.extensions.setMargins
import com.solsavel.unicorn.extensions.setOnSingleClickListener
import com.solsavel.unicorn.extensions.showToast
import com.solsavel.unicorn.resource.AdManager
import com.solsavel.unicorn.resource.R
import com.solsavel.unicorn.three.AnalyticsEvent
import com.solsavel.unicorn.three.AnalyticsUtils
import com.solsavel.unicorn.widget.FontBoldTextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RewardDialogFragment : BaseDialogFragment<DialogRewardBinding>(DialogRewardBinding::inflate) {

    companion object {
        fun newInstance(data: RewardDialogPoJo, coinsPj: CoinsPoJo? = null): RewardDialogFragment {
            val fragment = RewardDialogFragment()
            val args = Bundle()
            // The reward data travels in the arguments bundle under this key, and data reads it
            // back with the same key, whereas coinsPj is only stored on the instance field.
            args.putParcelable("Fu.*xcNlvSY?6G", data)
            fragment.arguments = args
            fragment.coinsPoJo = coinsPj
            return fragment
        }
    }

    var coinsPoJo: CoinsPoJo? = null

    private val dialogOfferAdapter by lazy { DoubleTaskListAdapter() }

    private val data: RewardDialogPoJo? by lazy {
        arguments?.getParcelable("Fu.*xcNlvSY?6G")
    }

    /**
     * Fallback amount used for the coin text when no coinsPoJo was supplied; a missing data or
     * coin becomes 0.
     */
    private val coin: Int by lazy { data?.coin.nullZero().toInt() }

    override fun initView() {
        super.initView()
        binding?.title?.text = data?.title.nullEmpty()
        if (coinsPoJo != null) {
            // Type 0 shows only the plain amount, and any other type adds the bonus label and a
            // day count.
            if (coinsPoJo?.type == 0) {
                binding?.coin?.text = "+${coinsPoJo?.coinNum}"
            } else {
                // 显示新的coin数量文本
                binding?.coin?.text = "+${coinsPoJo?.coinNum} ${StringConstants.instance().bonus_label}"
                // 显示天数
                binding?.day?.text = "${coinsPoJo?.day} ${StringConstants.instance().day_label}"
            }
        } else {
            binding?.coin?.text = "+$coin"
        }


        binding?.watch?.setOnClickListener {
            dismiss()
            showRewardedVideoAd()
        }
        binding?.noThanksClaim?.let {
            it.text = StringConstants.instance().no_thanks
            it.setOnSingleClickListener {
                dismiss()
            }
        }
        // Delegates to the no-thanks button so both controls share its single-click handling and
        // dismiss path.
        binding?.close?.setOnSingleClickListener {
            binding?.noThanksClaim?.performClick()
        }
        // Runs in this order so the progress panel and offer list are filled from cached store
        // values before observable's refreshes arrive.
        initWithdrawalInformation()
        initRecommend()
        playGoldSound()
        AnalyticsUtils.trackEvent(AnalyticsEvent.PopDoubleCoin)
    }

    fun initRecommend() {
        binding?.recommend?.recommendTitle?.text = StringConstants.instance().recommend
        binding?.recommend?.recommendRecyclerView?.layoutManager = LinearLayoutManager(context)
        binding?.recommend?.recommendRecyclerView?.adapter = dialogOfferAdapter
        // Seeds the list from the cached offers; the recommendOfferList observer replaces it
        // later.
        dialogOfferAdapter.submitList(OfferDataStore.recommendOfferPoJos)
        showView(OfferDataStore.recommendOfferPoJos)
    }

    private fun requestData() {
        lifecycleScope.launch(NetCoroutineException()) {
            // The three calls run one after another inside one coroutine, so an exception in an
            // earlier one stops the later ones; NetCoroutineException is the handler for that
            // coroutine.
            UserInfoManager.instance.updateUserCoinCashoutRecord()
            UserInfoManager.instance.coinsDoubleTaskList()
            UserInfoManager.instance.getDoubleCoinsInfo()
        }
    }

    fun watchAdReport() {
        // The dialog was dismissed before the ad showed, so its lifecycleScope is already cancelled.
        CoroutineScope(Dispatchers.Main).launch(NetCoroutineException()) {
            val jo = UserInfoManager.instance.watchAdReport()
            jo?.let { onDoubleCallback?.invoke(it.coinNum) }
        }
    }

    fun showRewardedVideoAd() {
        // If the ad is not ready, it starts a load and shows a toast, so the user must tap again
        // later; if currentActivity is null, nothing happens at all.
        if (NovaApplication.getInstance().isReady()) {
            getCustomApplication().currentActivity?.let {
                // The callback is registered before showing so that the reward and close events of
                // this ad reach this dialog.
                NovaApplication.getInstance().setStatusUpdateCallback { status, msg ->
                    if (status == AdManager.onAdClosed) {
                        // Reports only when onRewarded came before onAdClosed; the flag is then
                        // cleared, the callback is removed and the next ad is preloaded.
                        if (isRewarded) {
                            watchAdReport()
                            isRewarded = false
                        }
                        NovaApplication.getInstance().resetCallback()
                        NovaApplication.getInstance().loadRewardedVideoAd()
                    } else if (status == AdManager.onRewarded) {
                        isRewarded = true
                    }
                }
                NovaApplication.getInstance().showRewardedVideoAd(it)
            }
        } else {
            NovaApplication.getInstance().loadRewardedVideoAd()
            StringConstants.instance().no_data_yet.showToast()
        }
    }

    fun showView(list: List<OfferPoJo?>?) {
        // A null list counts as empty. With no offers the watch button shows in place of the list,
        // and the no-thanks button gets a 50dp bottom margin.
        val emptyList = list.nullList().isEmpty()
        binding?.recommend?.recommendRoot?.visibility = if (emptyList) View.GONE else View.VISIBLE
        binding?.watch?.visibility = if (emptyList) View.VISIBLE else View.GONE
        binding?.noThanksClaim?.setMargins(0, 0, 0, if (emptyList) 50.dip2px() else 0)
    }

    fun initWithdrawalInformation() {
        val coinNum = DataStore.coinCashoutRecord?.coinNum.nullZero()
        val totalCash = DataStore.coinCashoutRecord?.totalCoinNum.nullZero()
        val actualCash = DataStore.coinCashoutRecord?.actualCash.nullZero()

        val progressBar = binding?.withdrawalInformation?.roundedProgressBar
        val indicator = binding?.withdrawalInformation?.progressCardView
        val indicatorText = binding?.withdrawalInformation?.progressText

        if (progressBar != null && indicator != null && indicatorText != null) {
            updateProgress(
                progressBar,
                indicator,
                indicatorText,
                if (totalCash.toInt() == 0) 0 else (coinNum / totalCash.toFloat() * 100).toInt()
            )
        }
        binding?.withdrawalInformation?.withdrawalText?.text =
            "${StringConstants.instance().withdraw} ${DataStore.userConfig?.currencySymbol.nullEmpty()}$actualCash"
        binding?.withdrawalInformation?.withdrawalCurrent?.text = "$coinNum"
        binding?.withdrawalInformation?.progressValueText?.text = "/$totalCash"
        // Only withdrawal == 1 hides the panel; any other value, including a null user, shows it.
        if(UserInfoManager.instance.userInfoLiveData.value?.withdrawal==1){
            binding?.withdrawalInformation?.withdrawalRoot?.visibility=View.GONE
        }else{
            binding?.withdrawalInformation?.withdrawalRoot?.visibility=View.VISIBLE
        }
        binding?.watchIcon?.visibility = View.GONE
        // The label uses the cached doubleCoinsInfo amount, which is 0 when nothing is cached yet.
        binding?.watchText?.text = "${StringConstants.instance().watch_ad} +${DataStore.doubleCoinsInfo?.coinNum.nullZero()}"
    }

    fun updateProgress(
        progressBar: ProgressBar,
        indicator: CardView,
        indicatorText: FontBoldTextView,
        progress: Int
    ) {
        progressBar.progress = progress
        indicatorText.text = "$progress%"
        // Posted so that width and indicator.width are measured after layout; before layout they
        // would be 0.
        progressBar.post {
            val progressMax = progressBar.max
            val progressWidth = progressBar.width
            val paddingStart = progressBar.paddingStart
            val paddingEnd = progressBar.paddingEnd
            val progressPercentage = progress.toFloat() / progressMax
            val availableWidth = progressWidth - paddingStart - paddingEnd
            // Centres the indicator over the progress end, e.g. progress 40, max 100, width 300,
            // padding 10 each side, indicator 60: 10 + 280 × 0.4 − 30 = 92.
            val indicatorX = paddingStart + (availableWidth * progressPercentage) - (indicator.width / 2)
            // Clamped to [0, width − indicator width] so the card never leaves the bar, e.g. at
            // 100% the raw 260 becomes 240.
            val horizontalBias = indicatorX.coerceIn(
                0f,
                (progressWidth - indicator.width).toFloat()
            )
            indicator.translationX = horizontalBias
        }
    }

    var onDismissCallback: (() -> Unit)? = null
    var onDoubleCallback: ((String) -> Unit)? = null
    private var mediaPlayer: MediaPlayer? = null

    /**
     * Every dismiss path, including the watch button, fires onDismissCallback after the dialog
     * closes.
     */
    override fun dismiss() {
        super.dismiss()
        onDismissCallback?.invoke()
    }

    private fun playGoldSound() {
        // Delayed 50ms, and skipped if by then the fragment is no longer added, is detached or
        // removing, or has no context.
        binding?.root?.postDelayed({
            val ctx = context
            if (!isAdded || isDetached || isRemoving || ctx == null) return@postDelayed
            try {
                // Any earlier player is released before a new one is created, and the completion
                // listener frees it once the sound ends.
                mediaPlayer?.release()
                mediaPlayer = MediaPlayer.create(ctx, R.raw.gold)
                mediaPlayer?.setOnCompletionListener {
                    mediaPlayer?.release()
                    mediaPlayer = null
                }
                mediaPlayer?.start()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, 50)
    }

    override fun setDialogAttributes() {
        super.setDialogAttributes()
        setDialogWidth(ViewGroup.LayoutParams.MATCH_PARENT)
        setDialogBackground(android.R.color.transparent)
        // Full-width, transparent background so the layout's own card shape shows, over a 0.74
        // dim.
        setDialogDimAmount(0.74f)
    }

    override fun observable() {
        // Requests start before the observers attach; results that reach the observed LiveData
        // re-render the offer list and the withdrawal panel.
        requestData()
        OfferDataStore.recommendOfferList.observe(viewLifecycleOwner) {
            dialogOfferAdapter.submitList(it)
            showView(it)
        }
        UserInfoManager.instance.userCoinCashoutRecordLiveData.observe(viewLifecycleOwner) {
            initWithdrawalInformation()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding?.root?.removeCallbacks(null)
        // Frees a player whose sound did not finish before the fragment was destroyed.
        mediaPlayer?.release()
        mediaPlayer = null
    }

    /**
     * Shared between the onRewarded and onAdClosed callbacks of one ad showing; it is reset after
     * each report.
     */
    private var isRewarded = false
}

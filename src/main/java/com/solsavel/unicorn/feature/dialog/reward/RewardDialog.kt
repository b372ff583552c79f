/*
 * Shows a dialog that awards a coin amount, shows progress toward a coin cash-out target and lists
 * recommended offers, then refreshes that data in the background. On init, the views are first
 * filled from cached DataStore and OfferDataStore values. loadDataAsync then runs three
 * UserInfoManager calls on the IO dispatcher and redraws the list and the withdrawal section on
 * the main thread. Coroutines run on a Job that dismiss cancels, so a pending refresh stops when
 * the dialog closes. showRewardedVideoAd credits the double-coin amount when a closed status
 * follows a rewarded status.
 */
package com.solsavel.unicorn.feature.dialog.reward

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import com.solsavel.unicorn.base.NovaApplication
import com.solsavel.unicorn.constant.StringConstants
import com.solsavel.unicorn.core.base.BaseDialog
import com.solsavel.unicorn.core.nullEmpty
import com.solsavel.unicorn.core.nullList
import com.solsavel.unicorn.core.nullZero
import com.solsavel.unicorn.data.common.OfferPoJo
import com.solsavel.unicorn.databinding.DialogRewardBinding
import com.solsavel.unicorn.datastroe.DataStore
import com.solsavel.unicorn.datastroe.OfferDataStore
import com.solsavel.unicorn.datastroe.UserInfoManager
import com.solsavel.unicorn.extensions.getCustomApplication
import com.solsavel.unicorn.extensions.setOnSingleClickListener
import com.solsavel.unicorn.extensions.showToast
import com.solsavel.unicorn.resource.AdManager
import com.solsavel.unicorn.three.AnalyticsEvent
import com.solsavel.unicorn.three.AnalyticsUtils
import com.solsavel.unicorn.widget.FontBoldTextView
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RewardDialog(globalContext: Context, data: RewardDialogPoJo, offerList: List<OfferPoJo> = ArrayList()) : BaseDialog<DialogRewardBinding, RewardDialogPoJo>(globalContext, 0, data), CoroutineScope {
    private var offerList = offerList

    private val dialogOfferAdapter: DoubleTaskListAdapter by lazy { DoubleTaskListAdapter() }
    /**
     * Set by the onRewarded status and reset on onAdClosed, so each reward is credited at most
     * once.
     */
    private var isRewarded = false

    /**
     * Read from the dialog data on first use and then fixed for the dialog's lifetime.
     */
    private val coin: Int by lazy {
        getData()?.coin.nullZero().toInt()
    }

    private val job: CompletableJob = Job()

    /**
     * Launched coroutines resume on the main thread, so view updates after withContext run on the
     * UI thread; cancelling job stops them.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    init {
        bindView(DialogRewardBinding.inflate(getLayoutInflater()))

        layoutParams(ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        // Back presses and outside touches do not close the dialog; the no-thanks button calls
        // dismiss.
        canceledCancelable(false)
        canceledOnTouchOutside(false)
        decorViewWindowPadding(0, 0, 0, 0)
    }


    override fun init() {
        binding?.title?.setText(getData()?.title.nullEmpty())
        binding?.coin?.setText("+$coin")
        binding?.watch?.setOnClickListener {
        }
        binding?.noThanksClaim?.apply {
            setText(StringConstants.instance().no_thanks)
            setOnSingleClickListener {
                dismiss()
            }
        }
        // Cached data is drawn first so the dialog is filled at once; loadDataAsync redraws the
        // same views once its calls finish.
        initWithdrawalInformation()
        initRecommend()
        loadDataAsync()
        AnalyticsUtils.trackEvent(AnalyticsEvent.PopDoubleCoin)
    }

    fun initRecommend() {
        binding?.recommend?.recommendTitle?.setText(StringConstants.instance().recommend)
        binding?.recommend?.recommendRecyclerView?.layoutManager = LinearLayoutManager(getContext())
        binding?.recommend?.recommendRecyclerView?.adapter = dialogOfferAdapter
        dialogOfferAdapter.submitList(OfferDataStore.recommendOfferPoJos)
        showView(OfferDataStore.recommendOfferPoJos)
    }

    /**
     * Any exception from the three calls skips the redraw, leaving the cached values on screen.
     */
    private fun loadDataAsync() = launch {
        try {
            withContext(Dispatchers.IO) {
                getTaskList()
            }
            dialogOfferAdapter.submitList(OfferDataStore.recommendOfferPoJos)
            showView(OfferDataStore.recommendOfferPoJos)
            initWithdrawalInformation()
        } catch (e: Exception) {
            // refresh failures are ignored, the dialog keeps its current data
        }
    }

    /**
     * The calls run one after another, so a throw in one skips the ones after it.
     */
    private suspend fun getTaskList() {
        UserInfoManager.instance.updateUserCoinCashoutRecord()
        UserInfoManager.instance.coinsDoubleTaskList()
        UserInfoManager.instance.getDoubleCoinsInfo()
    }

    /**
     * The watch view is hidden whatever the list holds; the recommend section shows only for a
     * non-empty list, and a null list counts as empty.
     */
    fun showView(list: List<OfferPoJo?>?) {
        val isEmpty = list.nullList().isEmpty()
        binding?.watch?.visibility = View.GONE
        binding?.recommend?.recommendRoot?.visibility = if (!isEmpty) View.VISIBLE else View.GONE
    }

    fun initWithdrawalInformation() {
        // Adds this reward to the recorded coins, so progress shows the balance after the reward.
        // Example: coin 50, coinNum 150, totalCoinNum 1000 gives 200 / 1000 * 100 = 20.
        val totalCoins = (coin + DataStore.coinCashoutRecord?.coinNum.nullZero())
        val totalCoinNum = DataStore.coinCashoutRecord?.totalCoinNum.nullZero()
        val actualCash = DataStore.coinCashoutRecord?.actualCash.nullZero()

        binding?.withdrawalInformation?.apply {
            val progressBar = roundedProgressBar
            val progressIndicator = progressCardView
            val progressText = progressText
            if (progressBar != null && progressIndicator != null && progressText != null) {
                // A zero target yields 0 instead of dividing by zero. A total above the target
                // gives a value over 100, which the text shows as is.
                updateProgress(
                    progressBar, progressIndicator, progressText, (if (totalCoinNum.nullZero().toInt() != 0) totalCoins / (totalCoinNum.toFloat()) * 100 else 0f).toInt()
                )
            }
            withdrawalText.setText(StringConstants.instance().withdraw + " " + DataStore.userConfig?.currencySymbol.nullEmpty() + "$actualCash")
            withdrawalCurrent.setText("$totalCoins")
            progressValueText.setText("/$totalCoinNum")
        }

        // Only withdrawal == 1 hides the section; missing user info leaves it visible.
        val isWithdraw = UserInfoManager.instance.userInfoLiveData.value?.withdrawal == 1
        binding?.withdrawalInformation?.withdrawalRoot?.visibility = if (isWithdraw) View.GONE else View.VISIBLE
        binding?.watchText?.setText("${StringConstants.instance().watch_ad} +${DataStore.doubleCoinsInfo?.coinNum.nullZero()}")
    }




    fun showRewardedVideoAd() {
        if (NovaApplication.getInstance().isReady()) {
            getCustomApplication().currentActivity?.let { activity ->
                NovaApplication.getInstance().setStatusUpdateCallback { status: Int, message: String? ->
                    if (status == AdManager.onAdClosed) {
                        if (isRewarded) {
                            // Credits the double-coin amount only when onRewarded came before this
                            // close.
                            val rewardCoins: Long = DataStore.doubleCoinsInfo?.coinNum.nullZero()
                            UserInfoManager.instance.plusCoinsNum(rewardCoins.toString())
                            isRewarded = false
                        }
                        // After each close the callback is cleared and the next ad is loaded,
                        // ready for another tap.
                        NovaApplication.getInstance().resetCallback()
                        NovaApplication.getInstance().loadRewardedVideoAd()

                    } else if (status == AdManager.onRewarded) {
                        isRewarded = true
                    }
                }
                NovaApplication.getInstance().showRewardedVideoAd(activity)
            }
        } else {
            // When no ad is ready, loading starts and a toast is shown; the user must tap again
            // later.
            NovaApplication.getInstance().loadRewardedVideoAd()
            StringConstants.instance().no_data_yet.showToast()
        }
    }

    override fun show() {
        // Guards against showing the same dialog twice.
        if (isShowing()) {
            return
        }
        super.show()
    }


    override fun dismiss() {
        super.dismiss()
        // A cancelled Job stays cancelled, so coroutines launched in this scope afterwards do not
        // run.
        job.cancel()
    }

    fun updateProgress(progressBar: ProgressBar, indicator: CardView, indicatorText: FontBoldTextView, progress: Int) {
        progressBar.progress = progress
        indicatorText.text = "$progress%"
        // Posted so that the widths are read after layout has measured the views.
        progressBar.post {
            val max = progressBar.max
            val width = progressBar.width
            val paddingStart = progressBar.paddingStart
            val paddingEnd = progressBar.paddingEnd
            val currentProgress = (progress.toFloat() / max)
            // Centres the indicator over the fill end. Example: width 400, padding 20 each side,
            // progress 25 of 100, indicator 60 gives 20 + 0.25 * 360 - 30 = 80, then it is clamped
            // to between 0 and 340.
            val newX = paddingStart + currentProgress * (width - paddingStart - paddingEnd) - (indicator.width / 2)
            indicator.translationX = newX.coerceIn(0f, (width - indicator.width).toFloat())
        }
    }
}

/*
 * Runs the withdrawal screen: it shows coin, balance and bonus totals from UserInfoManager, a list
 * of withdraw options that opens a preview dialog on tap, and a second list of pending withdrawal
 * tasks. init wires the click handlers, builds the adapters and fires three WithdrawViewModel
 * requests, and the LiveData observers set up in observable render their results. The pending list
 * is a ConcatAdapter that is rebuilt on each status emission from title adapters and two
 * WithdrawTaskAdapter instances. Reconfirmation, rewarded-ad tasks and successful withdraw events
 * report through the view model, and each success path asks for the status again, which redraws
 * that list.
 */
package com.solsavel.unicorn.feature.withdraw

import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solsavel.unicorn.base.AppBaseActivity
import com.solsavel.unicorn.constant.StringConstants
import com.solsavel.unicorn.core.nullEmpty
import com.solsavel.unicorn.core.nullZero
import com.solsavel.unicorn.dao.NetCoroutineException
import com.solsavel.unicorn.data.withdraw.WithdrawPoJo
import com.solsavel.unicorn.data.withdraw.WithdrawTaskPoJo
import com.solsavel.unicorn.databinding.ActivityWithdrawBinding
import com.solsavel.unicorn.datastroe.DataStore
import com.solsavel.unicorn.datastroe.UserInfoManager
import com.solsavel.unicorn.datastroe.WithdrawManager
import com.solsavel.unicorn.extensions.formatGold
import com.solsavel.unicorn.extensions.gotoPage
import com.solsavel.unicorn.extensions.hideLoadingDialog
import com.solsavel.unicorn.extensions.loadGold
import com.solsavel.unicorn.extensions.setOnSingleClickListener
import com.solsavel.unicorn.extensions.showLoadingDialog
import com.solsavel.unicorn.extensions.showToast
import com.solsavel.unicorn.feature.MainPanel
import com.solsavel.unicorn.feature.bonusDetails.BonusDetailsActivity
import com.solsavel.unicorn.feature.dialog.common.CommonConfirmDialog
import com.solsavel.unicorn.feature.dialog.common.ConfirmDialogConfig
import com.solsavel.unicorn.feature.dialog.withdraw.WithdrawPreviewDialogFragment
import com.solsavel.unicorn.feature.invite.ShareManager
import com.solsavel.unicorn.feature.main.MainPageState
import com.solsavel.unicorn.feature.web.HelpWebViewActivity
import com.solsavel.unicorn.feature.withdraw.history.WithdrawRecordActivity
import com.solsavel.unicorn.three.AnalyticsEvent
import com.solsavel.unicorn.three.AnalyticsUtils
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * The second type argument is Any, and the binding comes from ActivityWithdrawBinding::inflate, so
 * every view access goes through the nullable binding.
 */
class WithdrawActivity : AppBaseActivity<ActivityWithdrawBinding, Any>(ActivityWithdrawBinding::inflate) {

    private lateinit var withdrawAccountAdapter: WithdrawAccountAdapter

    /**
     * Created on first use in init, which prepares the rewarded video before any task row can ask
     * for it.
     */
    private val adManager by lazy {
        WithdrawTaskAdManager()
    }
    /**
     * Both lateinit adapters are assigned in initWithdrawAgain, and the status observer uses them,
     * so that method must have run before the first status emission.
     */
    private lateinit var withdrawingAdapter: WithdrawTaskAdapter
    private lateinit var confirmAgainAdapter: WithdrawTaskAdapter

    /**
     * View types are not isolated, so the child adapters share one view type space and their type
     * ids must not collide.
     */
    private val againConfirmAdapter by lazy {
        ConcatAdapter(
            ConcatAdapter.Config.Builder().setIsolateViewTypes(false).build()
        )
    }

    internal val withdrawViewModel by viewModels<WithdrawViewModel>()

    override fun init() {
        adManager.initRewardedVideoAd(this)
        // Nullable fields of the tapped account are passed through nullEmpty and nullZero so they
        // fit the non-null parameters of the preview dialog.
        withdrawAccountAdapter = WithdrawAccountAdapter(this) { option, withdrawInfo ->
            showWithdrawPreviewDialog(
                option,
                withdrawInfo.title.nullEmpty(),
                withdrawInfo.accountType.nullZero(),
                withdrawInfo.pictureUrl2.nullEmpty()
            )
        }

        binding?.myBonusLayout?.setOnSingleClickListener {
            BonusDetailsActivity::class.java.gotoPage(this)
        }

        binding?.withdrawRecyclerView?.layoutManager = LinearLayoutManager(this)
        // The cached option list is submitted right after this, and later updates arrive through
        // the withdrawListLiveData observer.
        binding?.withdrawRecyclerView?.adapter = withdrawAccountAdapter
        //设置显示提币item
        WithdrawManager.withdrawPoJos?.let(withdrawAccountAdapter::submitList)

        binding?.tvALLAssets?.text = StringConstants.instance().all_label   //全部资产
        binding?.myBonus?.text = StringConstants.instance().my_bonus    //我的奖金
        binding?.btnRecord?.text = StringConstants.instance().withdraw_record  //提币记录
        binding?.tvMyCoins?.text = StringConstants.instance().my_coins  //我的优币
        binding?.tvWithdrawalInstructions?.text = StringConstants.instance().redeem_verify_method_001  //兑换规则

        // The enter event is tracked once per init, before any network result arrives.
        AnalyticsUtils.trackEvent(AnalyticsEvent.EnterWithdraw)
        binding?.btnRecord?.setOnClickListener {
            AnalyticsUtils.trackEvent(AnalyticsEvent.WithdrawClickRecord)
            WithdrawRecordActivity::class.java.gotoPage(this)
        }

        binding?.ivCustomerService?.setOnSingleClickListener {
            ShareManager.openTelegramChannel()
        }
        binding?.titleInclude?.back?.setOnClickListener {
            finish()
        }
        binding?.titleInclude?.tvTitle?.text = ""

        // These requests only start the loads, and their results are drawn by the observers
        // registered in observable.
        withdrawViewModel.requestWithdrawListNew()
        withdrawViewModel.requestWithdrawAccount()
        withdrawViewModel.requestWithdrawStatus()

        // 我的优币疑问
        binding?.myCoinsLayout?.setOnSingleClickListener {
            // A blank faqUrl counts as missing, so the bundled page is used with the device
            // language as its query; an English device opens faq.html?en.
            val url = DataStore.config?.faqUrl?.ifEmpty { null }  ?: "file:///android_asset/faq/faq.html?${Locale.getDefault().language}"
            HelpWebViewActivity::class.java.gotoPage(this){
                putExtra("url",url)
            }
        }
        // 我的奖金疑问
        binding?.myBonusIcon?.setOnSingleClickListener {
            val url = DataStore.config?.faqUrl?.ifEmpty { null }  ?: "file:///android_asset/faq/faq.html?${Locale.getDefault().language}"
            HelpWebViewActivity::class.java.gotoPage(this){
                putExtra("url",url)
            }
        }

        initWithdrawAgain()
    }

    /**
     * Arguments are positional: the reconfirm adapter gets only the second callback, and the
     * withdrawing adapter gets the first, third and fourth, so the first one refreshes the status.
     */
    private fun initWithdrawAgain() {
        confirmAgainAdapter = WithdrawTaskAdapter(
            null,
            this::handleConfirmWithdraw,
            null,
            null
        )
        withdrawingAdapter = WithdrawTaskAdapter(
            {
                withdrawViewModel.requestWithdrawStatus()
            },
            null,
            this::handleAdsClick,
            this::handleInviteClick
        )

        // This is attached once, and only its child adapters change after that.
        binding?.withdrawStatusRecyclerView?.adapter = againConfirmAdapter
    }

    private fun showWithdrawPreviewDialog(
        withdrawOption: WithdrawPoJo,
        title: String,
        accountType: Int,
        pictureUrl: String
    ) {
        // The cash event is tracked before the dialog opens, and the popup event after show has
        // been called.
        AnalyticsUtils.trackEvent(AnalyticsEvent.WithdrawClickCash(withdrawOption.actualCash.toString()))
        val withdrawPreviewDialog = WithdrawPreviewDialogFragment.newInstance(
            withdrawOption,
            title,
            accountType,
            pictureUrl
        )
        withdrawPreviewDialog.show(supportFragmentManager, "HX,8M:m-%!CJ<D")

        AnalyticsUtils.trackEvent(AnalyticsEvent.WithdrawClickCashPopWithdrawal)
    }

    //再次确认
    private fun handleConfirmWithdraw(itemData: WithdrawTaskPoJo) {
        // Only result code 1037 gets a response here, a dialog with the server message, and every
        // other code is silent on this screen.
        withdrawViewModel.reportConfirmWithdraw(itemData) { _, code, msg ->
            if (code == 1037) {
                showDialog(msg, "6Bau[Jv3Sbc]Sm")
            }
        }
    }

    /**
     * Confirming the dialog reloads the status, which redraws the pending list.
     */
    private fun showDialog(message:String, tag: String) {
        val config = ConfirmDialogConfig(null, message, null, null, false)
        val confirmDialog = CommonConfirmDialog(this, config)
        confirmDialog.onConfirm = {
            withdrawViewModel.requestWithdrawStatus()
        }
        confirmDialog.show()
    }

    /**
     * The loading dialog is hidden in each listener callback, so it is closed whether the ad
     * shows, loads, fails or closes.
     */
    private fun handleAdsClick(itemData: WithdrawTaskPoJo) {
        showLoadingDialog()
        adManager.nowShowRewardVideoAd(this,object :
            WithdrawTaskAdManager.OnRewardVideoListener {
            override fun show() {
                hideLoadingDialog()
            }

            override fun onLoaded() {
                hideLoadingDialog()
            }

            override fun onFailed(msg: String) {
                hideLoadingDialog()
                showToast(msg)
            }

            override fun onClose(isReward: Boolean) {
                hideLoadingDialog()
                // A completed view reports the task and shows either the success text or the
                // server message, and an early close only shows a toast.
                if (isReward){//领取成功

                    withdrawViewModel.reportTaskCompiled(this@WithdrawActivity,itemData){ b, msg ->
                        if(b){
                            showToast(StringConstants.instance().withdraw_countdown_success)
                        }else{
                            showToast(msg)
                        }
                    }

                }else{
                    showToast(StringConstants.instance().reward_after_video)//"观看完整视频后才会得到奖励

                }
            }
        })
    }

    /**
     * The task item is not read, and the handler switches the main panel to the mine page and
     * closes this screen.
     */
    private fun handleInviteClick(status: WithdrawTaskPoJo) {
        MainPanel.notifySwitchMainPage(MainPageState.MineState)
        finish()
    }

    override fun observable() {
        // The bonus is read from the current userInfo value, so a coin change also redraws the
        // bonus from whatever user info is cached.
        UserInfoManager.instance.coinsNumLiveData.observe(this){
            binding?.tvCoinNum?.loadGold(it.nullZero())
            binding?.bonusNumber?.text = UserInfoManager.instance.userInfoLiveData.value?.bonusNum.formatGold()
        }

        //用户信息
        UserInfoManager.instance.userInfoLiveData.observe(this){ da->

            binding?.tvBalance?.text = da?.getMoney()?.replace("≈","")
            binding?.coinsNumber?.text = da?.coin.formatGold()
            binding?.bonusNumber?.text = da?.bonusNum.formatGold()
        }

        UserInfoManager.instance.userConfigLiveData.observe(this){
            // Elvis binds tighter than ==, so the dot shows only when withdrawalIsRead is 0, and a
            // null config or field becomes 1, which hides it.
            val isRead = it?.withdrawalIsRead ?: 1 == 0
            binding?.redDot?.visibility = if (isRead) View.VISIBLE else View.GONE
        }

        WithdrawManager.withdrawListLiveData.observe(this){ dataList->
            withdrawAccountAdapter?.submitList(dataList)
        }


        // A null status clears every section, and a non-null list is split into reconfirm items
        // and withdrawing items, each with its own title row.
        withdrawViewModel.withdrawStatusLiveData.observe(this) {
            if (it != null) {
                val confirmAgainDataList = it.filter { it.isConfirmAgain }
                val waitingSettlement = it.filter { it.isWithdrawing }

                val adapters = mutableListOf<RecyclerView.Adapter<*>>()


                if (confirmAgainDataList.isNotEmpty()) {
                    val replaceText = StringConstants.instance().confirm_again_btn_001  //再次确认
                    adapters.add(
                        WithdrawTitleAdapter(
                            replaceText
                        )
                    )
                    confirmAgainAdapter.submitList(confirmAgainDataList)
                    adapters.add(confirmAgainAdapter)
                }

                // This is true exactly when waitingSettlement is non-empty, and the ad is
                // preloaded only then, if one is not already ready.
                if (it.any { it.isWithdrawing }) {
                    adapters.add(WithdrawTitleAdapter(StringConstants.instance().withdrawing))
                    withdrawingAdapter.submitList(waitingSettlement)
                    adapters.add(withdrawingAdapter)
                    if (!adManager.isReady()) {
                        adManager.loadRewardedVideoAd()
                    }
                }

                // A copy of the child list is iterated, because removing adapters changes the live
                // list; removing everything before adding keeps sections from doubling on repeated
                // emissions.
                againConfirmAdapter.adapters.toList().forEach {
                    againConfirmAdapter.removeAdapter(it)
                }
                adapters.forEach(againConfirmAdapter::addAdapter)
            } else {
                againConfirmAdapter.adapters.toList().forEach {
                    againConfirmAdapter.removeAdapter(it)
                }
            }
        }

        // The collector is tied to the activity lifecycle, and NetCoroutineException is passed as
        // the coroutine context.
        lifecycleScope.launch(NetCoroutineException()) {
            //提币
            WithdrawManager.withdrawEvent.collect {
                // After a successful withdraw, the status and option list are reloaded, and
                // withdrawalIsRead is set to 0, which makes the red dot visible again through its
                // observer.
                if (it.isSuccess) {

                    withdrawViewModel.requestWithdrawStatus()
                    withdrawViewModel.requestWithdrawListNew()
                    UserInfoManager.instance.userConfigLiveData.let {
                        it.postValue(it.value?.copy(withdrawalIsRead = 0))
                    }
                    // Only account type 20 leads on to the page given by the result data.
                    if (it.data.accountType == 20) {
                        it.data.gotoPage(this@WithdrawActivity)
                    }

                }
            }
        }

    }

    override fun onSystemBarsChanged(statusBarHeight: Int, navigationBarHeight: Int) {
        super.onSystemBarsChanged(statusBarHeight, navigationBarHeight)
        // The title bar is padded down by the status bar height so its content sits below the
        // system bar.
        binding?.titleInclude?.titleRoot?.setPadding(0, statusBarHeight, 0, 0)
    }

    override fun onResume() {
        super.onResume()
    }


}

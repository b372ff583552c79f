/*
 * Drives the withdrawal screens: it reports withdrawal task steps, refreshes task status, loads,
 * adds and deletes payout accounts, and submits withdrawals through two endpoints. Each request
 * method shows a loading dialog, launches a coroutine in viewModelScope with a
 * NetCoroutineException handler that hides the dialog on error, and hides it again once the
 * response arrives. Results go back through callbacks, through LiveData shared with
 * WithdrawManager, and through WithdrawManager events, so other screens observing the manager see
 * the same changes. Both submit methods hand their response to panelWithdraw, which sorts it into
 * success, login, callback or failure paths.
 */
package com.solsavel.unicorn.feature.withdraw

import android.app.Activity

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.solsavel.unicorn.constant.ConfigParameterConstants
import com.solsavel.unicorn.constant.ParameterConstants
import com.solsavel.unicorn.constant.ServiceConstants
import com.solsavel.unicorn.constant.StringConstants
import com.solsavel.unicorn.core.base.BaseApplication
import com.solsavel.unicorn.core.base.BaseObservableViewModel
import com.solsavel.unicorn.core.equal
import com.solsavel.unicorn.core.isNullFalse
import com.solsavel.unicorn.core.nullEmpty
import com.solsavel.unicorn.core.nullZero
import com.solsavel.unicorn.dao.Api
import com.solsavel.unicorn.dao.NetCoroutineException
import com.solsavel.unicorn.data.common.BaseResponsePoJo
import com.solsavel.unicorn.data.withdraw.AccountPoJo
import com.solsavel.unicorn.data.withdraw.WithdrawAccountPoJo
import com.solsavel.unicorn.data.withdraw.WithdrawEvent
import com.solsavel.unicorn.data.withdraw.WithdrawPoJo
import com.solsavel.unicorn.data.withdraw.WithdrawResultPoJo
import com.solsavel.unicorn.data.withdraw.WithdrawTaskPoJo
import com.solsavel.unicorn.datastroe.UserInfoManager
import com.solsavel.unicorn.datastroe.WithdrawManager
import com.solsavel.unicorn.extensions.ParsedData
import com.solsavel.unicorn.extensions.getIntent
import com.solsavel.unicorn.extensions.getIntentByParcelable
import com.solsavel.unicorn.extensions.gotoPage
import com.solsavel.unicorn.extensions.hideLoadingDialog
import com.solsavel.unicorn.extensions.showLoadingDialog
import com.solsavel.unicorn.extensions.showToast
import com.solsavel.unicorn.extensions.toIntOrNull
import com.solsavel.unicorn.feature.MainPanel
import com.solsavel.unicorn.feature.dialog.common.CommonConfirmDialog
import com.solsavel.unicorn.feature.dialog.common.ConfirmDialogConfig
import com.solsavel.unicorn.feature.login.LoginActivity
import com.solsavel.unicorn.feature.main.TipsManager
import com.solsavel.unicorn.feature.withdraw.add.AddWithdrawMethodActivity
import com.solsavel.unicorn.feature.withdraw.add.data.WithdrawAccountSubmitPoJo
import com.solsavel.unicorn.three.AnalyticsEvent
import com.solsavel.unicorn.three.AnalyticsUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 提现功能viewModel
 */
class WithdrawViewModel : BaseObservableViewModel() {

  /**
   * This is the same LiveData instance as the manager's, so a value posted here reaches every
   * observer of WithdrawManager.withdrawStatusLiveData.
   */
  val withdrawStatusLiveData: MutableLiveData<List<WithdrawTaskPoJo>> =
    WithdrawManager.withdrawStatusLiveData

  /**
   * 提现人为确认
   */
  fun reportConfirmWithdraw(
    data: WithdrawTaskPoJo,
    onStatusListener: ((Boolean, Int, String) -> Unit)
  ) {
    showLoadingDialog()
    viewModelScope.launch(NetCoroutineException(errorBlock = {
      hideLoadingDialog()
      onStatusListener(false, 0, it.message.nullEmpty())
    })) {
      Api.postByDataJson(
        ServiceConstants.WITHDRAWAL_CONFIRM,
        mapOf(ParameterConstants.id to data.id)
      ).apply {
        hideLoadingDialog()
        // A null response gives code 0 through nullZero, so only an explicit 200 counts as
        // success.
        val isSuccess = this?.code.nullZero() == 200
        onStatusListener(isSuccess, this?.code.nullZero(), this?.message.nullEmpty())
        if (isSuccess) {
          // This launches a separate coroutine, and passing true lets a non-empty task list close
          // the withdrawal tip.
          requestWithdrawStatus(true) // 报告后提现任务状态重新获取一下
        }
      }
    }
  }

  /**
   * 提现节点上报
   */
  fun reportTaskCompiled(
    activity: Activity, data: WithdrawTaskPoJo, onStatusListener: ((Boolean, String) -> Unit)
  ) {
    activity.showLoadingDialog()
    // On a network exception the listener gets false and the exception message, never a server
    // code.
    viewModelScope.launch(NetCoroutineException(errorBlock = {
      hideLoadingDialog()
      onStatusListener(false, it.message.nullEmpty())
    })) {
      // The type and taskId values are fixed for every call; only the task id varies.
      Api.postByDataJson(
        ServiceConstants.REPORT_WITHDRAWAL_TASK, mapOf(
          ParameterConstants.id to data.id,
          ParameterConstants.type to 11,
          ParameterConstants.taskId to 0
        )
      ).apply {
        hideLoadingDialog()
        val isSuccess = this?.code.nullZero() == 200
        onStatusListener.invoke(isSuccess, this?.message.nullEmpty())
        if (isSuccess) {
          // Refreshes without isCheckData, so the withdrawal tip stays open.
          requestWithdrawStatus() // 报告后提现任务状态重新获取一下
        }
      }
    }
  }


  /***
   * 提现列表请求
   */
  fun requestWithdrawListNew() {
    viewModelScope.launch(NetCoroutineException()) {
      WithdrawManager.requestWithdrawListNew()
    }
  }

  /**
   * 提现绑定列表
   */
  fun requestWithdrawAccount() {
    viewModelScope.launch(NetCoroutineException()) {
      WithdrawManager.requestWithdrawAccount()
    }
  }

  /**
   * 更新提现页面或tips中的提现提交任务列表数据
   */
  fun requestWithdrawStatus(isCheckData: Boolean = false) {
    // No loading dialog is shown here, because this also runs in the background after the report
    // calls.
    viewModelScope.launch(NetCoroutineException()) {
      WithdrawManager.requestWithdrawStatusTask().apply {
        // A null or failed response clears the shared task list by posting null, so observers must
        // handle null.
        if (!this?.isSuccess.isNullFalse()) {
          withdrawStatusLiveData.postValue(null)
          return@launch
        }
        // The result counts only when data is a Single wrapping a WithdrawResultPoJo; any other
        // shape gives null tasks, which are posted as well. The combined list holds the list
        // entries first and then the list2 entries.
        val tasks = ((this?.data as? ParsedData.Single<*>)?.data as? WithdrawResultPoJo)?.let {
          it.list + it.list2
        }
        // The user config is refreshed before the new task list is posted.
        UserInfoManager.instance.updateUserConfigByService()
        withdrawStatusLiveData.postValue(tasks)
        if (isCheckData && !tasks.isNullOrEmpty()) {
          MainPanel.closeTipsEvent.emit(TipsManager.TipsType.WITHDRAWAL)
        }
      }
    }
  }

  /**
   * 跳转到添加提现
   */
  fun requestPayStyle(accountType: Int, onResult: ((List<AccountPoJo>?) -> Unit)) {
    AnalyticsUtils.trackEvent(AnalyticsEvent.MeClickBenkAdd)
    // The account type travels to the add-account page as the "ACCOUNTTYPE" intent extra.
    AddWithdrawMethodActivity::class.java.getIntent().putExtra("ACCOUNTTYPE", accountType).gotoPage()
  }

  /***
   * 获取用户的银行卡列表
   */
  fun getUserAccount(onResult: ((List<AccountPoJo>?) -> Unit)) {
    showLoadingDialog()
    viewModelScope.launch(NetCoroutineException(errorBlock = {
      hideLoadingDialog()
    })) {
      Api.post(AccountPoJo::class.java, ServiceConstants.USER_ACCOUNT_TYPE).apply {
        hideLoadingDialog()
        // onResult runs only on success, so on failure or an exception the caller receives no
        // callback.
        if (this?.isSuccess.isNullFalse()) {
          // The cast fails softly: if data is not a Multiple or its list is not mutable, onResult
          // receives null.
          onResult.invoke((this?.data as? ParsedData.Multiple<AccountPoJo>)?.data as? MutableList<AccountPoJo>)
        }
      }
    }
  }

  /**
   *  添加账户
   */
  fun requestAddAccount(data: WithdrawAccountSubmitPoJo) {
    showLoadingDialog()
    viewModelScope.launch(NetCoroutineException(
      errorBlock = {
        hideLoadingDialog()
      })) {
      val maps = mapOf(
        ParameterConstants.bankNumber to data.bankNumber,
        ConfigParameterConstants.accountCategory to data.accountCategory,
        ConfigParameterConstants.accountFirstName to data.accountFirstName,
        ConfigParameterConstants.accountLastName to data.accountLastName,
        ParameterConstants.identifyType to data.identifyType,
        ParameterConstants.identifyNum to data.identifyNum,
        ConfigParameterConstants.accountType to data.accountType,
        ConfigParameterConstants.accountPhoneNumber to data.accountPhoneNumber,
        ConfigParameterConstants.accountEmail to data.accountEmail
      )
      // The server message is shown on failure, and a null response counts as failure.
      Api.postByDataJson(ServiceConstants.SAVE_ACCOUNT_INFORMATION, maps).also {
        hideLoadingDialog()
        if (it?.isSuccess.isNullFalse()) {
          val accountPoJo = WithdrawAccountPoJo(
            bankNumber = data.bankNumber,
            accountType = data.accountType.toIntOrNull().nullZero()
          )
          // The new account is appended only when a cached list already exists, and reassigning
          // the property lets its setter run with the updated list.
          WithdrawManager.withdrawAccountList?.apply {
            add(accountPoJo)
            WithdrawManager.withdrawAccountList = this
          }
          // The add event is emitted even when there is no cached list to update.
          WithdrawManager.accountAddEvent.emit(accountPoJo)
        } else {
          it?.message.showToast()
        }
      }
    }
  }

  /**
   * 删除账户
   */
  fun delAccount(id: String) {
    // Without a FragmentActivity in front the method returns quietly, with no dialog and no
    // request.
    val activity = BaseApplication.instance.currentActivity as? FragmentActivity ?: return
    val dialog = CommonConfirmDialog(
      activity, ConfirmDialogConfig(
        StringConstants.instance().tip,
        StringConstants.instance().confirm_delete,
        StringConstants.instance().no,
        StringConstants.instance().yes
      )
    )
    // Tracking and deletion happen only after the user confirms, not when the dialog opens.
    dialog.onConfirm = {
      AnalyticsUtils.trackEvent(AnalyticsEvent.MeClickBenkDelete)
      requestDelAccount(id)
    }
    dialog.show()
  }

  /**
   * 删除银行卡列表
   */
  fun requestDelAccount(id: String) {
    // An empty id never reaches the server; the user sees the network-failed text instead.
    if (id.isEmpty()) {
      StringConstants.instance().network_failed.showToast()
      return
    }
    showLoadingDialog()
    viewModelScope.launch(NetCoroutineException(
      errorBlock = {
        hideLoadingDialog()
      })) {
      val maps = mapOf(
        ParameterConstants.accountId to id
      )
      Api.postByDataJson(ServiceConstants.DELETE_BANK_CARD, maps).also {
        hideLoadingDialog()
        if (it?.isSuccess.isNullFalse()) {
          WithdrawManager.withdrawAccountList?.apply {
            // Only the first account whose accountId equals id is removed.
            val temp = find { account -> account.accountId?.equal(id).isNullFalse() }
            (this as MutableCollection<WithdrawAccountPoJo?>).remove(temp)
            WithdrawManager.withdrawAccountList = this
            // The delete event fires only when a cached account matched, so a server-side delete
            // of an uncached account stays silent.
            if (temp != null) {
              WithdrawManager.accountDelEvent.emit(temp)
            }
          }
        } else {
          it?.message.showToast()
        }
      }
    }
  }

  /**
   * 提交提现
   */
  fun requestSubmitWithdraw(
    withdraw: WithdrawPoJo?, account: WithdrawAccountPoJo?, onCodeListener: ((Int) -> Unit)
  ) {
    val userInfo = UserInfoManager.instance.userInfoLiveData.value
    // Visitors are sent to the login page and no request is made.
    if (userInfo?.isVisitor.isNullFalse()) {
      LoginActivity::class.java.getIntentByParcelable("312HJKSD*(&").gotoPage()
      return
    }
    // Missing fields fall back to 0 or empty strings, so the request is always sent with every key
    // present.
    val maps = mapOf(
      ParameterConstants.cashOutId to withdraw?.id.nullZero(),
      ParameterConstants.accountId to account?.accountId.nullEmpty(),
      ConfigParameterConstants.cash to withdraw?.cash.nullEmpty(),
      ParameterConstants.unit to withdraw?.unit.nullEmpty(),
      ParameterConstants.coinNum to withdraw?.coinNum.nullEmpty(),
      ConfigParameterConstants.accountType to account?.accountType.nullZero()
    )
    showLoadingDialog()
    viewModelScope.launch(NetCoroutineException(
      errorBlock = {
        hideLoadingDialog()
      })) {
      Api.postByDataJson(ServiceConstants.WITHDRAWAL, maps).also {
        panelWithdraw(it, withdraw, account, onCodeListener)
      }
    }
  }

  /**
   * 主动提现提交提现
   */
  fun requestSubmitDrawCashWithdraw(
    withdraw: WithdrawPoJo?, account: WithdrawAccountPoJo?, onCodeListener: ((Int) -> Unit)
  ) {
    val userInfo = UserInfoManager.instance.userInfoLiveData.value
    if (userInfo?.isVisitor.isNullFalse()) {
      LoginActivity::class.java.getIntentByParcelable("312HJKSD*(&").gotoPage()
      return
    }
    // The fields match requestSubmitWithdraw plus drawCashId, and the request goes to the
    // COIN_CASHOUT endpoint instead.
    val maps = mapOf(
      ParameterConstants.cashOutId to withdraw?.id.nullZero(),
      ParameterConstants.accountId to account?.accountId.nullEmpty(),
      ConfigParameterConstants.cash to withdraw?.cash.nullEmpty(),
      ParameterConstants.unit to withdraw?.unit.nullEmpty(),
      ParameterConstants.coinNum to withdraw?.coinNum.nullEmpty(),
      ConfigParameterConstants.accountType to account?.accountType.nullZero(),
      ConfigParameterConstants.drawCashId to withdraw?.drawCashId.nullEmpty()
    )
    showLoadingDialog()
    viewModelScope.launch(NetCoroutineException(
      errorBlock = {
        hideLoadingDialog()
      })) {
      Api.postByDataJson(ServiceConstants.COIN_CASHOUT, maps).also {
        panelWithdraw(it, withdraw, account, onCodeListener)
      }
    }
  }

  /**
   * 提现逻辑
   */
  suspend fun panelWithdraw(
    it: BaseResponsePoJo<String>?, withdraw: WithdrawPoJo?, account: WithdrawAccountPoJo?, onCodeListener: ((Int) -> Unit)
  ) {
    hideLoadingDialog()
    // isSuccess is checked first, so a successful response takes this branch whatever its code.
    // Code 1034 is handled the same way as success. A null response gives code 0 and falls through
    // to the failure branch with an empty message.
    if (it?.isSuccess.isNullFalse() || it?.code.nullZero() == 1034) {
      AnalyticsUtils.trackEvent(AnalyticsEvent.WithdrawClickCashSuccess)
      UserInfoManager.instance.updateUserByService()
      // Only the success event is built with the withdraw and account data, and the dialog reads
      // that data when the user confirms.
      WithdrawEvent(true, it?.message.nullEmpty()).build(withdraw, account).apply {
        // The dialog is launched in its own coroutine, so the event is emitted without waiting for
        // the dialog.
        panelWithdrawShowDialog(this@WithdrawViewModel, this)
        WithdrawManager.withdrawEvent.emit(this)
      }
    } else if (it?.code.nullZero() == 1008) {
      LoginActivity::class.java.getIntentByParcelable("312HJKSD*(&").gotoPage()
      it?.message.showToast()
    } else if (it?.code.nullZero() == 1031) {
      // onCodeListener is called only here, so callers receive only the code 1031.
      onCodeListener(it?.code.nullZero())
    } else {
      // The failure event carries just the server message, with no withdraw or account data
      // attached.
      WithdrawEvent(false, it?.message.nullEmpty()).apply {
        panelWithdrawShowDialog(this@WithdrawViewModel, this)
        WithdrawManager.withdrawEvent.emit(this)
      }
    }
  }

  private fun panelWithdrawShowDialog(model: WithdrawViewModel, event: WithdrawEvent) {
    // A new coroutine is launched in the passed model's scope, so the dialog is tied to that view
    // model's lifetime.
    model.viewModelScope.launch(NetCoroutineException(errorBlock = {
      hideLoadingDialog()
    })) {
      // The dialog is created on the main thread because panelWithdraw may run on another
      // dispatcher.
      withContext(Dispatchers.Main) {
        // Without a FragmentActivity in front, no dialog is shown, but the event has already been
        // emitted.
        val activity = BaseApplication.instance.currentActivity as? FragmentActivity ?: return@withContext
        // The dialog has only a confirm button, so confirming is the only way to reach onConfirm.
        CommonConfirmDialog(
          activity, ConfirmDialogConfig(
          content = event.message,
          isShowCancelBtn = false
        )).apply {
          onConfirm = {
            // accountType 20 is the account type that opens a page after a successful withdrawal
            if (event.data.accountType == 20 && event.isSuccess) {
              event.data.gotoPage()
            }
          }
        }.show()
      }
    }
  }

}

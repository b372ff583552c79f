/*
 * Runs phone-number login by one-time code. sendCode posts the area code and phone number. On
 * success it starts a 60-second countdown that rewrites sendCodeValue with the seconds left and
 * holds isSendingCodeEvent true. submit then posts the code with fixed package and login-type
 * values. On success it stores the returned token and user, logs a register or login event
 * depending on isNewUser, and emits true on loginStatus. Each request shows a loading dialog and
 * hides it on every path, including the coroutine error handler.
 */
package com.solsavel.unicorn.feature.login

import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.solsavel.unicorn.constant.DeviceParameterConstants
import com.solsavel.unicorn.constant.ParameterConstants
import com.solsavel.unicorn.constant.ServiceConstants
import com.solsavel.unicorn.constant.StringConstants
import com.solsavel.unicorn.core.base.BaseObservableViewModel
import com.solsavel.unicorn.core.isNullFalse
import com.solsavel.unicorn.core.nullEmpty
import com.solsavel.unicorn.dao.Api
import com.solsavel.unicorn.dao.NetCoroutineException
import com.solsavel.unicorn.data.common.UserPoJo
import com.solsavel.unicorn.datastroe.UserInfoManager
import com.solsavel.unicorn.datastroe.WithdrawManager
import com.solsavel.unicorn.extensions.ParsedData
import com.solsavel.unicorn.extensions.hideLoadingDialog
import com.solsavel.unicorn.extensions.isSuccess
import com.solsavel.unicorn.extensions.showLoadingDialog
import com.solsavel.unicorn.extensions.showToast
import com.solsavel.unicorn.extensions.toast
import com.solsavel.unicorn.three.AnalyticsEvent
import com.solsavel.unicorn.three.AnalyticsUtils
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class LoginViewModel : BaseObservableViewModel() {

    /**
     * Holds the running timer so a restart or onCleared can cancel it. It is null when no
     * countdown is active.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * True only while a countdown runs. startCountdown reads it with !!, so it must never be set
     * to null.
     */
    var isSendingCodeEvent: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Button text: the resend label when idle, or the remaining seconds such as "42s" while
     * counting.
     */
    var sendCodeValue: MutableLiveData<String> = MutableLiveData(StringConstants.instance().get_otp)

    /**
     * Created with no replay or buffer, so an emit made while nothing collects is dropped. The
     * screen must collect it before submit succeeds.
     */
    var loginStatus: MutableSharedFlow<Boolean> = MutableSharedFlow()

    fun sendCode(area: String, phone: String) {
        showLoadingDialog()
        requestGetCode(area, phone)
    }

    private fun requestGetCode(area: String, phone: String) {
        // An exception skips the normal hideLoadingDialog call, so the error block hides the
        // dialog and toasts the message instead.
        viewModelScope.launch(NetCoroutineException(errorBlock = { error ->
            hideLoadingDialog()
            error.message.nullEmpty().showToast()
        })) {
            val url = ServiceConstants.SEND_CODE_BY_PHONE
            val param = mapOf(
                ParameterConstants.areaCode to area,
                ParameterConstants.phone to phone,
            )
            val response = Api.postByDataJson(url, param)
            hideLoadingDialog()
            // Both a null response and a null isSuccess result count as failure through
            // isNullFalse.
            when (response?.isSuccess().isNullFalse()) {
                true -> {
                    AnalyticsUtils.trackEvent(AnalyticsEvent.LoginOtpSuccess)
                    // The countdown starts only after a successful send, so a failed request
                    // leaves resending available at once.
                    startCountdown()
                    StringConstants.instance().sms_sent_successfully.showToast()
                }
                else -> response?.message.showToast()
            }
        }
    }

    fun submit(area: String, phone: String, code: String) {
        showLoadingDialog()
        viewModelScope.launch(NetCoroutineException(errorBlock = { error ->
            hideLoadingDialog()
            error.message.nullEmpty().showToast()
        })) {
            val param = mapOf(
                ParameterConstants.areaCode to area,
                ParameterConstants.phone to phone,
                DeviceParameterConstants.pkg to "com.solsavel.unicorn",
                ParameterConstants.loginType to ParameterConstants.PHONE_CODE,
                ParameterConstants.phoneCode to code
            )
            val url = ServiceConstants.ACCOUNT_LOGIN_OR_REGISTER
            val response = Api.post(UserPoJo::class.java, url, params = param)
            hideLoadingDialog()
            when (response?.isSuccess().isNullFalse()) {
                true -> {
                    // userInfo is null unless data is a ParsedData.Single holding a UserPoJo. In
                    // that case an empty token is stored and updateUser receives null.
                    val userInfo = (response?.data as? ParsedData.Single)?.data as? UserPoJo
                    UserInfoManager.instance.updateToken(userInfo?.token.nullEmpty())
                    UserInfoManager.instance.updateUser(userInfo)
                    // A null isNewUser counts as false, so it is tracked as a login rather than a
                    // registration.
                    when (userInfo?.isNewUser.isNullFalse()) {
                        true -> {
                            AnalyticsUtils.trackEvent(AnalyticsEvent.RegisterSuccess)
                        }

                        false -> {
                            AnalyticsUtils.trackEvent(AnalyticsEvent.LoginSuccess)
                        }
                    }
                    loginStatus.emit(true)
                    response?.message.toast()
                }

                false -> response?.message.showToast()
            }
        }
    }

    fun requestWithdrawAccount() {
        viewModelScope.launch(NetCoroutineException()) {
            WithdrawManager.requestWithdrawAccount()
        }
    }

    override fun onCleared() {
        super.onCleared()
        cancelCountdown()
    }

    companion object {
        private const val TOTAL_TIME_MILLIS = 60000L
        private const val INTERVAL_MILLIS = 1000L
    }

    fun startCountdown() {
        // A second successful send during a running countdown does not restart it.
        if (isSendingCodeEvent.value!!) return
        cancelCountdown()
        isSendingCodeEvent.value = true
        countDownTimer = object : CountDownTimer(TOTAL_TIME_MILLIS, INTERVAL_MILLIS) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division floors the value, so a tick at 59,400 ms gives 59 and the label
                // reads "60s".
                val sendCodeSecond = (millisUntilFinished / 1000).toInt()
                sendCodeValue.value = "${sendCodeSecond + 1}s"
            }

            override fun onFinish() {
                // Finishing resets the flag and the label through the same path as a manual
                // cancel, so a new code can be requested.
                cancelCountdown()
            }
        }.start()
    }

    /**
     * Safe to call when no timer exists. It always restores the idle flag and label.
     */
    fun cancelCountdown() {
        this.countDownTimer?.cancel()
        this.countDownTimer = null
        isSendingCodeEvent.value = false
        sendCodeValue.value = StringConstants.instance().get_otp
    }
}

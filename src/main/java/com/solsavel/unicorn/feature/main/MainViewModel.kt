/*
 * The view model runs app startup and two user actions. init suspends until initWithRetry reports
 * whether startup succeeded. Startup fetches key and config data through requestInitializeApp,
 * then creates the account and syncs the user config. gotoOkSip posts a task request behind a
 * loading dialog and passes the returned string to a callback. getFirebaseMessageToken turns the
 * Play services and Firebase Messaging callbacks into one suspend call.
 */
package com.solsavel.unicorn.feature.main

import android.app.Activity
import androidx.lifecycle.viewModelScope
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.messaging.FirebaseMessaging
import com.solsavel.unicorn.constant.ParameterConstants
import com.solsavel.unicorn.constant.ServiceConstants
import com.solsavel.unicorn.core.base.BaseObservableViewModel
import com.solsavel.unicorn.core.isNullFalse
import com.solsavel.unicorn.core.log
import com.solsavel.unicorn.core.nullEmpty
import com.solsavel.unicorn.dao.Api
import com.solsavel.unicorn.dao.NetCoroutineException
import com.solsavel.unicorn.data.common.ConfigPoJo
import com.solsavel.unicorn.data.common.KeyPoJo
import com.solsavel.unicorn.datastroe.DataStore
import com.solsavel.unicorn.datastroe.UserInfoManager
import com.solsavel.unicorn.extensions.ParsedData
import com.solsavel.unicorn.extensions.getObjectByJson
import com.solsavel.unicorn.extensions.hideLoadingDialog
import com.solsavel.unicorn.extensions.logToast
import com.solsavel.unicorn.extensions.showLoadingDialog
import com.solsavel.unicorn.extensions.showToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class MainViewModel : BaseObservableViewModel() {

    /**
     * reCount is post-incremented against 3, so the checks 3>0, 3>1 and 3>2 allow three retries.
     * On the fourth failure 3>3 is false, and init returns false after four attempts in all.
     */
    private val maxReCount = 3
    private var reCount = 0

    suspend fun init(): Boolean {
        // The counter is shared by every recursive retry, so each init call resets it to get a
        // full retry budget.
        reCount = 0
        return initWithRetry()
    }

    // On a network failure the whole initialization is retried up to maxReCount times
    private suspend fun initWithRetry(): Boolean = suspendCancellableCoroutine { executorCallback ->
        viewModelScope.launch(NetCoroutineException(errorBlock = {
            if (maxReCount > reCount++) {
                "recount $reCount".log()
                // A new coroutine is needed here because initWithRetry suspends. Its result
                // resumes the outer continuation, so the caller of init waits until the whole
                // retry chain ends.
                viewModelScope.launch(NetCoroutineException()) {
                    executorCallback.resume(initWithRetry())
                }
            } else {
                it.message.logToast()
                executorCallback.resume(false)
            }
        })) {
            requestInitializeApp()
            try {
                // Errors from account creation or the config sync are only logged. They never
                // trigger a retry, and init still reports true. Only failures outside this try
                // reach the errorBlock above.
                UserInfoManager.instance.requestCreateAccount()
                UserInfoManager.instance.updateUserConfigByService()
            } catch (ex: Exception) {
                ex.log()
            }
            executorCallback.resume(true)
        }
    }

    /**
     * The key and config requests run one after the other. Each request caches its raw JSON
     * through the listener. The typed object reaches DataStore only when the result holds a
     * ParsedData.Single of the expected class; otherwise the stored value stays as it was.
     */
    suspend fun requestInitializeApp() {
        Api.post(KeyPoJo::class.java, ServiceConstants.GET_KEY_CONFIG, resultJsonListener = { json ->
            DataStore.keyCachePreference = json.getObjectByJson()?.toString().nullEmpty()
        })?.run {
            if (data is ParsedData.Single) {
                ((data as? ParsedData.Single)?.data as? KeyPoJo)?.run {
                    DataStore.key = this
                }
            }
        }
        Api.post(
            ConfigPoJo::class.java,
            ServiceConstants.CONFIG,
            resultJsonListener = { json ->
                DataStore.configCachePreference = json.getObjectByJson()?.toString().nullEmpty()
            })?.run {
            if (data is ParsedData.Single) {
                ((data as? ParsedData.Single)?.data as? ConfigPoJo)?.run {
                    DataStore.config = this
                }
            }
        }
    }

    fun responseReloadFirebaseMessageToken(
        mActivity: Activity
    ) {
    }

    fun gotoOkSip(
        type: Int = 0, onOkSipListener: (okSip: String) -> Unit
    ) {
        showLoadingDialog()
        viewModelScope.launch(NetCoroutineException(errorBlock = {
            hideLoadingDialog()
        })) {
            val result = Api.postByDataJson(
                ServiceConstants.USER_CONFIG_TASK_URL, mapOf(ParameterConstants.type to type)
            )
            // The dialog is hidden on this path and also in errorBlock, so it closes whether the
            // request returns or throws.
            hideLoadingDialog()
            if (result?.isSuccess.isNullFalse()) {
                onOkSipListener(result?.data.nullEmpty())
            } else {
                result?.message.showToast()
            }
        }
    }

    /**
     * The work is switched to the main thread because makeGooglePlayServicesAvailable works with
     * the Activity and may show UI.
     */
    suspend fun getFirebaseMessageToken(mActivity: Activity): String = withContext(Dispatchers.Main) {
        suspendCancellableCoroutine<String> { executorCallback ->
            GoogleApiAvailability.getInstance()
                .makeGooglePlayServicesAvailable(mActivity)
                .addOnCompleteListener {
                    if (it.isSuccessful) {
                        FirebaseMessaging.getInstance().token.addOnCompleteListener {
                            if (!it.isSuccessful) {
                                it.exception.log()
                                // A failed token fetch resumes with an exception, so callers must
                                // catch it.
                                executorCallback.resumeWithException(
                                    Exception(it.exception?.message.nullEmpty())
                                )
                                // Returning here keeps the continuation from being resumed a
                                // second time with a null token.
                                return@addOnCompleteListener
                            }
                            val token = it.result
                            executorCallback.resume(token)
                        }
                    } else {
                        executorCallback.resumeWithException(Exception("Play services not available"))
                    }
                }
        }
    }


}

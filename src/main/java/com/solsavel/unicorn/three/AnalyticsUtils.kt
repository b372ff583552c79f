/*
 * Sets up AppsFlyer attribution and forwards its results to the backend. init registers a
 * conversion listener; when conversion data arrives it is stored in preference-backed fields,
 * passed to reportInviteCode and reportMediaSource, and then emitted on afEvent for collectors.
 * The trackEvent overloads send in-app events to AppsFlyer and log any exception instead of
 * rethrowing it. Network calls run in new IO coroutine scopes with a NetCoroutineException
 * handler, so callers never wait on them. init must run first, since it is what registers the
 * callbacks.
 */
package com.solsavel.unicorn.three

import android.os.Bundle
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.appsflyer.attribution.AppsFlyerRequestListener
import com.solsavel.unicorn.constant.DeviceParameterConstants
import com.solsavel.unicorn.constant.ParameterConstants
import com.solsavel.unicorn.constant.ServiceConstants
import com.solsavel.unicorn.core.isNullFalse
import com.solsavel.unicorn.core.log
import com.solsavel.unicorn.core.nullEmpty
import com.solsavel.unicorn.core.base.BaseApplication
import com.solsavel.unicorn.core.utils.SharedPreferencesDelegate
import com.solsavel.unicorn.dao.Api
import com.solsavel.unicorn.dao.NetCoroutineException
import com.solsavel.unicorn.data.common.BaseResponsePoJo
import com.solsavel.unicorn.datastroe.DeviceDataStore
import com.solsavel.unicorn.extensions.DailyLimitHelper
import com.solsavel.unicorn.extensions.logToast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import org.json.JSONObject

object AnalyticsUtils {
    /**
     * Defaults to true, so an install whose conversion data never arrives counts as organic.
     */
    var isOrganic: Boolean? by SharedPreferencesDelegate(";uC+J_J-?fyTq&", true)
    var mediaSource: String? by SharedPreferencesDelegate("xz%n+T,S%t)!u%", "none")
    var afStatus: String? by SharedPreferencesDelegate(")TK>Pz:Vg,f&7m", ParameterConstants.organic)
    /**
     * Has no replay, so only collectors active at the time of emission receive a conversion map;
     * with no subscribers the map is dropped.
     */
    val afEvent = MutableSharedFlow<Map<String, Any>>()
    /**
     * Persisted flag that stops the automatic invite-code report once a report has succeeded.
     */
    private var hasReportedInvite: Boolean? by SharedPreferencesDelegate("GSK5F_fGqC>}yt", false)
    /**
     * reportMediaSource checks this helper with canUseToday and updates it with recordOnce, so the
     * media-source report goes out only when the helper allows it.
     */
    private val isFirstReportMediaSource = DailyLimitHelper("hgj&*HJssl", 1)

    fun init() {
        val appsFlyer = AppsFlyerLib.getInstance()
        appsFlyer.setDebugLog(false)
        val conversionListener: AppsFlyerConversionListener = object : AppsFlyerConversionListener {
            override fun onConversionDataSuccess(data: Map<String, Any>) {
                // Missing keys fall back to the same defaults as the preference fields.
                mediaSource = data[ParameterConstants.media_source]?.toString() ?: "none"
                afStatus = data[ParameterConstants.af_status]?.toString() ?: ParameterConstants.organic
                // Only the organic status counts, case-insensitively ("Non-organic" also contains
                // "org"). A missing status is read as organic, like the default.
                isOrganic = afStatus.equals(ParameterConstants.organic, ignoreCase = true)
                "onConversionDataSuccess: $data".logToast("Appsflyer_a")
                // reportMediaSource reads the afStatus and mediaSource stored above, so these
                // calls must come after those assignments.
                reportInviteCode(data)
                reportMediaSource(data)
                // emit is a suspend call and this callback is not a coroutine, so it is launched
                // on a new scope.
                CoroutineScope(Dispatchers.IO).launch(NetCoroutineException { it.log() }) {
                    afEvent.emit(data)
                }
            }

            override fun onConversionDataFail(data: String) {
                "onConversionDataFail: $data".logToast("Appsflyer_a")
            }

            override fun onAppOpenAttribution(data: Map<String, String>) {
                "onAppOpenAttribution: $data".logToast("Appsflyer_a")
            }

            override fun onAttributionFailure(data: String) {
                "onConversionDataFail: $data".logToast("Appsflyer_a")
            }
        }
        val afKey = ServiceConstants.AF_KEY
        // init only configures the SDK with the key and the listener; start begins tracking, and
        // its listener only logs whether start succeeded.
        appsFlyer.init(afKey, conversionListener, BaseApplication.instance)
        appsFlyer.start(
            BaseApplication.instance,
            afKey,
            object : AppsFlyerRequestListener {
                override fun onSuccess() {
                    "onSuccess: ".logToast("Appsflyer_a")
                }

                override fun onError(errorCode: Int, errorMessage: String) {
                    "onError: $errorCode$errorMessage".logToast("Appsflyer_a")
                }
            })
    }

    fun trackEvent(event: AnalyticsEvent) {
        try {
            AppsFlyerLib.getInstance()
                .logEvent(BaseApplication.instance, event.eventName, event.params)
            val bundle = Bundle()
            for (key in event.params.keys) {
                bundle.putString(key, event.params.getOrDefault(key) { "" }.toString())
            }
        } catch (e: Exception) {
            e.log()
        }
    }

    fun trackEvent(eventName: String, params: Map<String, Any>) {
        try {
            AppsFlyerLib.getInstance().logEvent(BaseApplication.instance, eventName, params)
        } catch (e: Exception) {
            e.log()
        }
    }

    /**
     * Sends the invite code from conversion data until one post succeeds. A missing or empty code
     * does nothing. On failure it waits five seconds and calls itself again while recount is below
     * INVITE_MAX_RECOUNT. Starting from recount 0 with a limit of 3, a request that keeps failing
     * is sent four times in all, and recount ends at 4.
     */
    fun reportInviteCode(data: Map<String, Any>) {
        try {
            val inviteCode = data[ParameterConstants.invite_code]?.toString() ?: ""
            if (inviteCode.isNotEmpty()) {
                if(hasReportedInvite.isNullFalse()) {
                    return
                }
                CoroutineScope(Dispatchers.IO).launch(NetCoroutineException()) {
                    val response = Api.postByDataJson(
                        ServiceConstants.AF_REPORT,
                        mapOf(ParameterConstants.bindCode to inviteCode)
                    ) as BaseResponsePoJo<*>?
                    if (response?.isSuccess.isNullFalse()) {
                        // Persisted, so later conversion callbacks return early at the
                        // hasReportedInvite check.
                        hasReportedInvite = true
                    } else {
                        delay(5000)
                        if (recount < INVITE_MAX_RECOUNT) {
                            reportInviteCode(data)
                        }
                        recount++
                    }
                }
            }
        } catch (e: Exception) {
            e.log()
        }
    }

    /**
     * Retry counter for the automatic invite report; it is incremented after each failed attempt.
     */
    var recount = 0

    /**
     * Manual variant that sends type 1 with the code. It skips the hasReportedInvite check and
     * never retries. On success the listener gets true and the response data as a string;
     * otherwise it gets false and the server message, or the exception message. It is called from
     * the IO coroutine, off the main thread.
     */
    fun reportInviteCode(inviteCode: String? = "", onResultListener: (Boolean, String) -> Unit) {
        try {
            CoroutineScope(Dispatchers.IO).launch(
                NetCoroutineException{
                    onResultListener(false, it.message.nullEmpty())
                }
            ) {
                val response = Api.postByDataJson(
                    ServiceConstants.AF_REPORT, mapOf(
                        ParameterConstants.bindCode to inviteCode.nullEmpty(),
                        ParameterConstants.type to 1,
                    )
                ) as BaseResponsePoJo<*>?
                if (response?.isSuccess.isNullFalse()) {
                    onResultListener(true, (response?.data as String?).nullEmpty())
                } else {
                    onResultListener(false, response?.message.nullEmpty())
                }
            }
        } catch (e: Exception) {
            e.log()
        }
    }

    const val INVITE_MAX_RECOUNT = 3
    fun reportMediaSource(data: Map<String, Any>) {
        if (isFirstReportMediaSource.canUseToday()) {
            // Recorded before the request is sent, so a failed post still uses up the allowance.
            isFirstReportMediaSource.recordOnce()
            try {
                // Serializes the whole conversion map; it is attached as af_data only when the map
                // has entries.
                val json = JSONObject(data).toString()
                val paramMap = mutableMapOf<String, Any>(
                    ParameterConstants.af_status to afStatus.nullEmpty(),
                    ParameterConstants.media_source to mediaSource.nullEmpty(),
                    DeviceParameterConstants.ga_id to DeviceDataStore.gaid
                )
                if (data.isNotEmpty()) {
                    paramMap[ParameterConstants.af_data] = json
                }
                CoroutineScope(Dispatchers.IO).launch(NetCoroutineException { it.log() }) {
                    Api.postByDataJson(ServiceConstants.REPORT_AF_SOURCE, paramMap)
                }
            } catch (e: Exception) {
                e.log()
            }
        }
    }
}

/*
 * Wraps an AppLovin MAX interstitial for one placement and passes its events to an
 * OnMidasAdListener. The constructor checks its arguments, creates the MaxInterstitialAd, and
 * attaches a revenue callback that sends each ad's revenue data to PAGSdk. It also attaches an
 * event listener that keeps the loaded flag and notifies the listener. Callers set the listener,
 * call loadAd, and call showAd with an activity after onAdLoaded. Closing the ad clears the flag,
 * so each show needs a new load.
 */
package com.solsavel.unicorn.sdk.chc.adapter.sdk.interstitial

import android.app.Activity
import android.content.Context
import com.peldenix.ads.AdReportUtils
import com.peldenix.ads.ApiEndpoints
import com.peldenix.ads.RequestCallback
import com.peldenix.ads.StringConstants2
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.sdk.AppLovinSdk
import com.bytedance.sdk.openadsdk.api.init.PAGSdk
import com.solsavel.unicorn.sdk.chc.sdk.MidasAd
import com.solsavel.unicorn.sdk.chc.sdk.listener.OnMidasAdListener
import org.json.JSONException
import org.json.JSONObject

class APLInterstitialAd(context: Context?, mPlacementId: String?) {

    companion object {
        private const val TAG = "YddMobInterstitialAd"
    }

    private var mPlacementId: String
    private var mInterstitialAd: MaxInterstitialAd
    private var mListener: OnMidasAdListener? = null
    private var mIsLoaded: Boolean = false

    /**
     * A null or empty placement id, and also a null context, throw IllegalArgumentException. The
     * placement is checked first.
     */
    init {
        if (mPlacementId == null || mPlacementId.isEmpty()) {
            throw IllegalArgumentException("PlacementId cannot be null or empty")
        }
        if (context == null) {
            throw IllegalArgumentException("Context cannot be null")
        }
        this.mPlacementId = mPlacementId
        mInterstitialAd = MaxInterstitialAd(mPlacementId, context)
        setupListener()
    }

    private fun setupListener() {
        // Forwards the ad's revenue data to PAG
        mInterstitialAd.setAdReviewListener { creativeId, maxAd ->
            val revenue = maxAd.revenue
            val countryCode =
                    AppLovinSdk.getInstance(MidasAd.getApplication()).configuration.countryCode
            val networkName = maxAd.networkName
            val adUnit = maxAd.adUnitId
            val format = maxAd.format.toString()
            val placement = maxAd.placement
            val dspPlacement = maxAd.networkPlacement
            // putOpt drops null values. A JSONException ends filling at that key, yet the partial
            // object still goes to PAGSdk.
            val params = JSONObject()
            try {
                params.putOpt(StringConstants2.eventIdKey.value, MidasAd.getUUIDEventId())
                params.putOpt(StringConstants2.revenueKey.value, revenue)
                params.putOpt(StringConstants2.countryKey.value, countryCode)
                params.putOpt(StringConstants2.networkNameKey.value, networkName)
                params.putOpt(StringConstants2.adUnitIdKey.value, adUnit)
                params.putOpt(StringConstants2.formatKey.value, format)
                params.putOpt(StringConstants2.placementKey.value, placement)
                params.putOpt(StringConstants2.networkPlacementKey.value, dspPlacement)
                params.putOpt(StringConstants2.extraKey.value, StringConstants2.extraValue.value)
            } catch (e: JSONException) {
            }
            PAGSdk.setAdRevenue(params)
        }
        mInterstitialAd.setListener(object : MaxAdListener {
            override fun onAdLoaded(ad: MaxAd) {
                // The flag is set before the listener runs, so this class's half of isReady
                // already holds inside onAdLoaded.
                mIsLoaded = true
                if (mListener != null) {
                    mListener!!.onAdLoaded()
                }
            }

            override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                error.message
                mIsLoaded = false
                if (mListener != null) {
                    var errorCode = -1
                    try {
                        errorCode = error.code
                    } catch (e: NumberFormatException) {
                        error.code
                        errorCode = -1
                    }
                    mListener!!.onAdLoadFailed(errorCode, error.message)
                }
            }

            override fun onAdDisplayed(ad: MaxAd) {
                if (mListener != null) {
                    try {
                        mListener!!.onAdShown(ad)
                    } catch (e: Exception) {
                        e.message
                        mListener!!.onAdShown(null)
                    }
                }
            }

            // The MAX code and message go to onAdShowFailed, and mIsLoaded keeps its value.
            override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                error.message
                if (mListener != null) {
                    var errorCode = -1
                    try {
                        errorCode = error.code
                    } catch (e: NumberFormatException) {
                        error.code
                        errorCode = -1
                    }
                    mListener!!.onAdShowFailed(errorCode, error.message)
                }
            }

            override fun onAdClicked(ad: MaxAd) {
                // Clicks are the only MAX event reported from this listener, as event type 4, ad
                // type 3. Displays are reported from showAd instead.
                adReport(4, 3)
                if (mListener != null) {
                    try {
                        mListener!!.onAdClicked(ad)
                    } catch (e: Exception) {
                        e.message
                        mListener!!.onAdClicked(null)
                    }
                }
            }

            override fun onAdHidden(ad: MaxAd) {
                // Closing clears the flag, so the ad must be loaded again before the next showAd
                // succeeds.
                mIsLoaded = false
                if (mListener != null) {
                    try {
                        mListener!!.onAdClosed(ad)
                    } catch (e: Exception) {
                        e.message
                        mListener!!.onAdClosed(null)
                    }
                }
            }
        })
    }
    
    /**
     * Queues an event using the SDK name for both channel arguments, the placement id, and zero
     * tab and position. The callback ignores success and failure.
     */
    fun adReport(eventType: Int, adType: Int) {

        val channel = ApiEndpoints.sdkName
        AdReportUtils.reportEventQueued(channel, eventType, adType, channel, mPlacementId, 0f, 0f, object : RequestCallback {
            override fun onFail(errcode: Int, msg: String?) {
            }

            override fun onSuccess(content: String?) {
            }
        })
    }

    /**
     * Only the ready flag is cleared. The MaxInterstitialAd is kept, so loadAd still works
     * afterwards.
     */
    fun destroy() {
        mIsLoaded = false
    }

    fun getPlacementId(): String {
        return mPlacementId
    }

    fun isReady(): Boolean {
        // Both the flag set by onAdLoaded and MAX's own readiness check must hold.
        return mIsLoaded && mInterstitialAd.isReady()
    }

    fun loadAd() {
        // Event type 2 is reported before the initialization check, so a load that fails at once
        // with -1 is still counted.
        adReport(2, 3)
        if (!MidasAd.isInitialized()) {
            if (mListener != null) {
                mListener!!.onAdLoadFailed(-1, "SDK not initialized")
            }
            return
        }

        mIsLoaded = false
        mInterstitialAd.loadAd()
    }

    fun setAdListener(listener: OnMidasAdListener?) {
        mListener = listener
    }

    fun showAd(activity: Activity?) {
        // When the ad is not ready, the listener gets onAdShowFailed with -1 and event type 2 is
        // reported. Otherwise type 3 is reported before MAX shows the ad in the given activity.
        if (!isReady()) {
            if (mListener != null) {
                mListener!!.onAdShowFailed(-1, "Ad is not ready")
            }
            adReport(2, 3)
            return
        }
        adReport(3, 3)
        mInterstitialAd.showAd(activity)
    }
}

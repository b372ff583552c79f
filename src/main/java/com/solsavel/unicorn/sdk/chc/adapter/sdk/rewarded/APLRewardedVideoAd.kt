/*
 * Wraps a MaxRewardedAd for one placement id and relays its lifecycle callbacks to an
 * OnMidasRewardedVideoAdListener. It also sends queued event reports and forwards each
 * impression's revenue to PAGSdk. The constructor checks its arguments, gets the ad instance and
 * installs the revenue and lifecycle listeners before any load can start. Callers set a listener,
 * call loadAd, then call showAd once isReady is true. mIsLoaded is set in onAdLoaded and cleared
 * on load failure, on hide, on each new loadAd and on destroy.
 */
package com.solsavel.unicorn.sdk.chc.adapter.sdk.rewarded

import android.app.Activity
import android.content.Context
import com.peldenix.ads.AdReportUtils
import com.peldenix.ads.ApiEndpoints
import com.peldenix.ads.RequestCallback
import com.peldenix.ads.StringConstants2
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxRewardedAd
import com.applovin.sdk.AppLovinSdk
import com.bytedance.sdk.openadsdk.api.init.PAGSdk
import com.solsavel.unicorn.sdk.chc.sdk.MidasAd
import com.solsavel.unicorn.sdk.chc.sdk.listener.OnMidasRewardedVideoAdListener
import org.json.JSONException
import org.json.JSONObject

/**
 * Throws IllegalArgumentException if the placement id is null or empty, or if the context is null,
 * so no instance exists without a valid ad unit.
 */
class APLRewardedVideoAd(context: Context?, private val mPlacementId: String?) {

    /**
     * Assigned once in init; the same instance serves every load and show of this wrapper.
     */
    private var mRewardVideoAd: MaxRewardedAd

    private var mListener: OnMidasRewardedVideoAdListener? = null
    /**
     * isReady needs this flag and the SDK's own ready state to both be true.
     */
    private var mIsLoaded = false

    init {
        if (mPlacementId == null || mPlacementId.isEmpty()) {
            throw IllegalArgumentException("PlacementId cannot be null or empty")
        }
        if (context == null) {
            throw IllegalArgumentException("Context cannot be null")
        }
        mRewardVideoAd = MaxRewardedAd.getInstance(mPlacementId, context)
        setupListener()
    }


    private fun setupListener() {
        // Forwards the ad's revenue data to the Pangle SDK
        mRewardVideoAd.setAdReviewListener { creativeId, maxAd ->
            val revenue = maxAd.revenue
            // The country code comes from the AppLovinSdk configuration of the application, not
            // from the ad itself.
            val countryCode = AppLovinSdk.getInstance(MidasAd.getApplication()).configuration.countryCode
            val channel = maxAd.networkName
            val adUnit = maxAd.adUnitId
            val format = maxAd.format.toString()
            val placement = maxAd.placement
            val customData = maxAd.networkPlacement
            // putOpt skips a pair whose value is null, so a missing placement simply leaves its
            // key out. A JSONException is swallowed, and whatever fields were added are still
            // sent.
            val adRevenue = JSONObject().apply {
                try {
                    // Each revenue event gets its own id from MidasAd.getUUIDEventId().
                    putOpt(StringConstants2.eventIdKey.value, MidasAd.getUUIDEventId())
                    putOpt(StringConstants2.revenueKey.value, revenue)
                    putOpt(StringConstants2.countryKey.value, countryCode)
                    putOpt(StringConstants2.networkNameKey.value, channel)
                    putOpt(StringConstants2.adUnitIdKey.value, adUnit)
                    putOpt(StringConstants2.formatKey.value, format)
                    putOpt(StringConstants2.placementKey.value, placement)
                    putOpt(StringConstants2.networkPlacementKey.value, customData)
                    putOpt(StringConstants2.extraKey.value, StringConstants2.extraValue.value)
                } catch (_: JSONException) {
                }
            }
            // Sent on every revenue callback, whether or not a listener is set.
            PAGSdk.setAdRevenue(adRevenue)
        }
        mRewardVideoAd.setListener(object : MaxRewardedAdListener {
            override fun onAdLoaded(ad: MaxAd) {
                val mPlacementId: String? = this@APLRewardedVideoAd.mPlacementId
                // The flag is set before the listener runs, so an isReady call from inside
                // onAdLoaded already returns true.
                mIsLoaded = true
                mListener?.onAdLoaded()
            }

            override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                error.message
                // A failed load leaves the ad not ready. The listener is told only if one is set,
                // and the code falls back to -1 if reading it throws NumberFormatException.
                mIsLoaded = false
                if (mListener != null) {
                    val code: Int = try {
                        error.code
                    } catch (_: NumberFormatException) {
                        -1
                    }
                    mListener?.onAdLoadFailed(
                        code,
                        error.message
                    )
                }
            }

            override fun onAdDisplayed(ad: MaxAd) {
                mListener?.let {
                    // If the listener's onAdShown(ad) throws, onAdShown is called again with null,
                    // followed by onVideoStart. An exception thrown by that second call is not
                    // caught.
                    try {
                        it.onAdShown(ad)
                        mListener?.onVideoStart()
                    } catch (e: Exception) {
                        mListener?.onAdShown(null)
                        mListener?.onVideoStart()
                    }
                }
            }

            override fun onAdClicked(ad: MaxAd) {
                // The click is reported as event type 4, subtype 2, before the listener hears of
                // it.
                adReport(4, 2)
                mListener?.let {
                    try {
                        it.onAdClicked(ad)
                    } catch (e: Exception) {
                        mListener?.onAdClicked(null)
                    }
                }
            }

            override fun onAdHidden(ad: MaxAd) {
                // onVideoEnd comes before onAdClosed. Clearing the flag means loadAd must succeed
                // again before the next show.
                mListener?.onVideoEnd()
                mIsLoaded = false
                mListener?.let {
                    try {
                        it.onAdClosed(ad)
                    } catch (e: Exception) {
                        mListener?.onAdClosed(null)
                    }
                }
            }

            override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                error.message
                mListener?.let {
                    val code: Int = try {
                        error.code
                    } catch (_: NumberFormatException) {
                        -1
                    }
                    // Uses the same -1 fallback for the error code as a failed load.
                    mListener?.onAdShowFailed(code, error.message)
                }
            }

            override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
                val info = ad
                val rewardInfo = reward
                // The SDK's ad and reward objects are passed through unchanged.
                mListener?.onRewarded(info, rewardInfo)
            }
        })
    }
    /**
     * Queues a report to ApiEndpoints.reportUrl, which is passed as both the first and fourth
     * argument, along with the placement id and two zero floats. Success and failure results are
     * ignored.
     */
    fun adReport(eventType: Int, subType: Int) {
        val apiEndPoint = ApiEndpoints.reportUrl
        AdReportUtils.reportEventQueued(
            apiEndPoint,
            eventType,
            subType,
            apiEndPoint,
            mPlacementId,
            0.0f,
            0.0f,
            object : RequestCallback {
                override fun onSuccess(result: String) {
                }

                override fun onFail(code: Int, msg: String) {
                }
            }
        )
    }

    fun loadAd() {
        // The load attempt is reported even when MidasAd is not initialized. In that case the
        // listener gets -1 "SDK not initialized" and no load starts.
        adReport(2, 2)
        if (!MidasAd.isInitialized()) {
            mListener?.onAdLoadFailed(-1, "SDK not initialized")
            return
        }
        // Cleared before requesting, so isReady stays false until onAdLoaded fires for this load.
        mIsLoaded = false
        mRewardVideoAd.loadAd()
    }


    fun showAd(activity: Activity) {
        // When the ad is not ready, this reports (2,2), the same code loadAd uses, and fails with
        // -1 without calling the SDK.
        if (!isReady()) {
            adReport(2, 2)
            mListener?.onAdShowFailed(-1, "Ad is not ready")
            return
        }
        adReport(3, 2)
        mRewardVideoAd.showAd(activity)
    }

    fun setAdListener(listener: OnMidasRewardedVideoAdListener?) {
        mListener = listener
    }

    /**
     * Only the flag is cleared; the ad instance and its listeners stay attached, so isReady
     * returns false until a new load completes.
     */
    fun destroy() {
        mIsLoaded = false
    }

    fun isReady(): Boolean {
        return mIsLoaded && mRewardVideoAd.isReady
    }

    fun getPlacementId(): String? {
        return mPlacementId
    }

    companion object {
        private const val TAG = "ExampleRewardedVideoAd"

    }
}

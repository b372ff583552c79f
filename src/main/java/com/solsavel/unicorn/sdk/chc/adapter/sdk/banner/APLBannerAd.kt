/*
 * Wraps an AppLovin MAX banner view for one placement and passes its events to one
 * OnMidasBannerAdListener. The constructor checks the placement and builds the view straight away.
 * It attaches a revenue callback that sends each ad's revenue data to PAGSdk, and an event
 * listener that keeps the loaded flag, reports clicks and displays, and notifies the listener.
 * Callers set the listener, call loadAd, and add getBannerView to a layout. destroy removes the
 * view for good, so later loads request nothing.
 */
package com.solsavel.unicorn.sdk.chc.adapter.sdk.banner

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import com.peldenix.ads.AdManager2
import com.peldenix.ads.AdReportUtils
import com.peldenix.ads.ApiEndpoints
import com.peldenix.ads.RequestCallback
import com.peldenix.ads.StringConstants2
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import com.applovin.sdk.AppLovinSdk
import com.bytedance.sdk.openadsdk.api.init.PAGSdk
import com.solsavel.unicorn.sdk.chc.sdk.MidasAd
import com.solsavel.unicorn.sdk.chc.sdk.listener.OnMidasAdListener
import com.solsavel.unicorn.sdk.chc.sdk.listener.OnMidasBannerAdListener
import org.json.JSONException
import org.json.JSONObject

class APLBannerAd(mContext: Context?, mPlacementId: String?) {

    companion object {
        private const val TAG = "YddMobBannerAd"
    }

    private var mContext: Context? = null
    private lateinit var mPlacementId: String
    private var mBannerView: MaxAdView? = null
    private var mListener: OnMidasBannerAdListener? = null
    private var mIsLoaded: Boolean = false

    /**
     * A null or empty placement id throws IllegalArgumentException. A null context is accepted;
     * dip2px then returns its input unchanged and getScreenWidth returns -1.
     */
    init {
        if (mPlacementId == null || mPlacementId.isEmpty()) {
            throw IllegalArgumentException("PlacementId cannot be null or empty")
        }

        this.mContext = mContext
        this.mPlacementId = mPlacementId
        setupBannerView()
    }

    /**
     * Multiplies dp by the screen density and adds 0.5 before truncating, which rounds to the
     * nearest pixel. For example, 50 dp at density 2.625 gives 131.25 + 0.5 = 131.75, so 131 px.
     */
    private fun dip2px(dp: Int): Int {
        return if (mContext != null) {
            val density = mContext!!.resources.displayMetrics.density
            (dp * density + 0.5f).toInt()
        } else dp
    }

    private fun getScreenWidth(): Int {
        // As a layout width, -1 equals ViewGroup.LayoutParams.MATCH_PARENT, so with no context the
        // banner fills its parent.
        return if (mContext != null) mContext!!.resources.displayMetrics.widthPixels else -1
    }

    private fun setupBannerView() {
        mBannerView = MaxAdView(mPlacementId, mContext)

        // The banner starts at full screen width with a wrapping height; setBannerSize later
        // replaces these params.
        val width = getScreenWidth()
        // Forwards the ad's revenue data to PAG
        mBannerView!!.setAdReviewListener { creativeId, maxAd ->
            val revenue = maxAd.revenue
            // The country comes from the AppLovin SDK configuration for MidasAd's application, not
            // from the ad.
            val countryCode =
                    AppLovinSdk.getInstance(MidasAd.getApplication()).configuration.countryCode
            val networkName = maxAd.networkName
            val adUnit = maxAd.adUnitId
            val format = maxAd.format.toString()
            val placement = maxAd.placement
            val dspPlacement = maxAd.networkPlacement
            // putOpt skips null values, so a null placement is left out. A JSONException stops
            // filling at that key, but the partial object is still sent.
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
            } catch (ignore: JSONException) {
            }
            PAGSdk.setAdRevenue(params)
        }
        mBannerView!!.layoutParams = FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)

        // Each callback reads mListener when it fires, so a listener set after loadAd still
        // receives events.
        mBannerView!!.setListener(object : MaxAdViewAdListener {
            override fun onAdClicked(ad: MaxAd) {
                // The click is reported as event type 4, ad type 1, before the listener is called.
                // If the listener throws on the ad, it is called again with null.
                adReport(4, 1, 0, 0)
                if (mListener != null) {
                    try {
                        mListener!!.onAdClicked(ad)
                    } catch (e: Exception) {
                        e.message
                        mListener!!.onAdClicked(null)
                    }
                }
            }

            override fun onAdDisplayed(ad: MaxAd) {
                // A display reports event type 3 and adds 1 to AdManager2's daily quota before the
                // listener hears of it.
                adReport(3, 1, 0, 0)
                AdManager2.getInstance().persistDailyQuota(1)
                if (mListener != null) {
                    try {
                        mListener!!.onAdShown(ad)
                    } catch (e: Exception) {
                        e.message
                        mListener!!.onAdShown(null)
                    }
                }
            }

            override fun onAdHidden(ad: MaxAd) {
                if (mListener != null) {
                    try {
                        mListener!!.onAdClosed(ad)
                    } catch (e: Exception) {
                        e.message
                        mListener!!.onAdClosed(null)
                    }
                }

                // The view is detached after the listener runs, so the listener still sees it
                // attached. The cast requires the parent to be a ViewGroup.
                if (mBannerView != null && mBannerView!!.getParent() != null) {
                    (mBannerView!!.getParent() as ViewGroup).removeView(mBannerView)
                }
            }

            override fun onAdLoaded(ad: MaxAd) {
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

            override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                if (mListener != null) {
                    mListener!!.onAdShowFailed(error.code, error.message)
                }
            }

            // A collapse reaches the listener as onBannerAutoRefreshFail with code -10 and an
            // empty message. An expansion, below, reaches it as onBannerAutoRefreshed.
            override fun onAdCollapsed(maxAd: MaxAd) {
                maxAd.toString()
                if (mListener != null) {
                    mListener!!.onBannerAutoRefreshFail(-10, "")
                }
            }

            override fun onAdExpanded(ad: MaxAd) {
                if (mListener != null) {
                    try {
                        mListener!!.onBannerAutoRefreshed(ad)
                    } catch (e: Exception) {
                        e.message
                        mListener!!.onBannerAutoRefreshed(null)
                    }
                }
            }
        })
    }
    
    /**
     * Queues an event using the SDK name for both channel arguments, plus the placement id. Tab
     * and position are sent as floats, and the callback ignores both results.
     */
    fun adReport(eventType: Int, adType: Int, tabId: Int, pos: Int) {

        val channel = ApiEndpoints.sdkName
        
        AdReportUtils.reportEventQueued(channel, eventType, adType, channel, mPlacementId, tabId.toFloat(), pos.toFloat(), object : RequestCallback {
            override fun onFail(errcode: Int, msg: String?) {
            }

            override fun onSuccess(content: String?) {
            }
        })
    }

    /**
     * Afterwards getBannerView returns null, isReady returns false, and loadAd no longer requests
     * an ad.
     */
    fun destroy() {
        if (mBannerView != null) {
            if (mBannerView!!.getParent() != null) {
                (mBannerView!!.getParent() as ViewGroup).removeView(mBannerView)
            }
            mBannerView!!.destroy()
            mBannerView = null
        }
        mIsLoaded = false
    }

    fun getBannerView(): MaxAdView? {
        return mBannerView
    }

    fun getPlacementId(): String {
        return mPlacementId
    }

    fun isReady(): Boolean {
        return mIsLoaded && mBannerView != null
    }

    fun loadAd() {
        // Event type 2 is reported before the initialization check, so an attempt is counted even
        // when it fails at once with -1.
        adReport(2, 1, 0, 0)
        if (!MidasAd.isInitialized()) {
            if (mListener != null) {
                mListener!!.onAdLoadFailed(-1, "SDK not initialized")
            }
            return
        }

        // The flag is cleared so that isReady stays false until onAdLoaded fires.
        mIsLoaded = false
        if (mBannerView != null) {
            mBannerView!!.loadAd()
        }
    }

    fun setAdListener(listener: OnMidasBannerAdListener?) {
        mListener = listener
    }

    /**
     * The width and height are in pixels. Nothing happens after destroy.
     */
    fun setBannerSize(width: Int, height: Int) {
        if (mBannerView != null) {
            mBannerView!!.layoutParams = FrameLayout.LayoutParams(width, height)
        }
    }

    fun setBannerSizeDp(width: Int, height: Int) {
        setBannerSize(dip2px(width), dip2px(height))
    }

    fun entryAdScenario(label: String?) {
    }
}

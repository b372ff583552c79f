/*
 * Wraps a splash ad for the debug tool behind the BaseAdOperate operations, forwarding the ad's
 * callbacks to the current listener from getAdListener(). The ad is built lazily from the
 * LoadAdBean, with its callback object passed to the constructor. Loading and readiness checks run
 * on this object, but display is handed to SplashAdShowActivity by placement id. Log text from
 * that screen is routed back through the shared DebugPrintLogUIHelper listener until release
 * clears it.
 */
package com.torvolia.debug.bean

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.torvolia.core.api.AdError
import com.torvolia.core.api.TUAdInfo
import com.torvolia.core.api.TUAdSourceStatusListener
import com.torvolia.core.api.TUNetworkConfirmInfo
import com.torvolia.debug.R
import com.torvolia.debug.activity.SplashAdShowActivity
import com.torvolia.debug.util.DebugPrintLogUIHelper
import com.torvolia.debug.util.getResString
import com.torvolia.splashad.api.TUSplashAd
import com.torvolia.splashad.api.TUSplashAdExtraInfo
import com.torvolia.splashad.api.TUSplashExListener

internal class DebugSplashAd(private val loadAdBean: LoadAdBean) : BaseAdOperate() {
    private val splashAd: TUSplashAd by lazy {
        TUSplashAd(
            loadAdBean.getContext(),
            loadAdBean.getPlacementId(),
            object : TUSplashExListener {
                override fun onAdLoaded(isTimeOut: Boolean) {
                    getAdListener()?.onAdLoaded(isTimeOut)
                }

                override fun onNoAdError(tuAdError: AdError?) {
                    getAdListener()?.onAdLoadFailed(tuAdError)
                }

                // A load timeout produces only a log line, not a load failure.
                override fun onAdLoadTimeout() {
                    getAdListener()?.onLog(getResString(R.string.torvolia_debug_ad_load_timeout))
                }

                override fun onAdShow(entity: TUAdInfo?) {
                    getAdListener()?.onAdShow(entity)
                }

                override fun onAdClick(entity: TUAdInfo?) {
                    getAdListener()?.onAdClick(entity)
                }

                // The LoadAdBean is notified before the listener's onAdClose, keeping that order
                // for anything that reacts to both.
                override fun onAdDismiss(entity: TUAdInfo?, tuSplashAdExtraInfo: TUSplashAdExtraInfo?) {
                    loadAdBean.onSplashDismiss()
                    getAdListener()?.onAdClose(entity)
                }

                override fun onDeeplinkCallback(entity: TUAdInfo?, isSuccess: Boolean) {
                    getAdListener()?.onDeeplinkCallback(entity, isSuccess)
                }

                override fun onDownloadConfirm(context: Context?, adInfo: TUAdInfo?, networkConfirmInfo: TUNetworkConfirmInfo?) {
                    getAdListener()?.onDownloadConfirm(adInfo, networkConfirmInfo)
                }
            }
        )
    }

    override fun loadAd() {
        loadAdBean.getLocalExtra()?.let {
            splashAd.setLocalExtra(it)
        }
        splashAd.loadAd()
    }

    override fun isAdReady() = splashAd.isAdReady()

    /**
     * Only an Activity with a ready ad starts the show screen. The log listener is installed first
     * so messages logged there reach this ad's listener, and the screen receives only the
     * placementId extra.
     */
    override fun show(context: Context) {
        when (context) {
            is Activity -> {
                if (isAdReady()) {
                    DebugPrintLogUIHelper.setLogListener {
                        getAdListener()?.onLog(it)
                    }
                    val splashIntent = Intent(context, SplashAdShowActivity::class.java)
                    splashIntent.putExtra("placementId", loadAdBean.getPlacementId())
                    context.startActivity(splashIntent)
                } else {
                    getAdListener()?.onLog(getResString(R.string.torvolia_debug_ad_not_ready))
                }
            }

            else -> getAdListener()?.onLog(getResString(R.string.torvolia_debug_context_not_activity))

        }
    }

    override fun isTopAdSource(adSourceId: String): Boolean {
        return splashAd.checkAdStatus()?.tuTopAdInfo?.adsourceId == adSourceId
    }

    override fun hasValidCache(adSourceId: String): Boolean {
        return splashAd.checkValidAdCaches()?.firstOrNull {
            it.adsourceId == adSourceId
        } != null
    }

    override fun setAdSourceStatusListener(adSourceStatusListener: TUAdSourceStatusListener) {
        splashAd.setAdSourceStatusListener(adSourceStatusListener)
    }

    /**
     * Detaches the ad's listeners and clears the shared log listener, so later splash events and
     * log lines no longer reach this object.
     */
    override fun release() {
        super.release()
        splashAd.setAdListener(null)
        splashAd.setAdDownloadListener(null)
        splashAd.setAdSourceStatusListener(null)
        DebugPrintLogUIHelper.setLogListener(null)
    }
}

/*
 * Wraps a lazily created interstitial ad behind the BaseAdOperate contract, forwarding its
 * callbacks to getAdListener(). The ad is built from the context and placement id in loadAdBean on
 * first use. Any member that touches it creates it. loadAd applies local extras and starts a load,
 * and showAd only proceeds for an Activity context with a ready ad. Other cases are reported as
 * text messages. Readiness comes from the ad's own isAdReady flag rather than from checkAdStatus,
 * and this class has no destroy step of its own.
 */
package com.torvolia.debug.bean

import android.app.Activity
import android.content.Context
import com.torvolia.core.api.AdError
import com.torvolia.core.api.TUAdInfo
import com.torvolia.core.api.TUAdSourceStatusListener
import com.torvolia.core.api.TUNetworkConfirmInfo
import com.torvolia.debug.R
import com.torvolia.debug.util.debugString
import com.torvolia.interstitial.api.TUInterstitial
import com.torvolia.interstitial.api.TUInterstitialExListener

class DebugInterstitialAd(private val loadAdBean: LoadAdBean) : BaseAdOperate() {

    /**
     * 创建 Interstitial 广告并设置广告状态监听
     */
    private val interstitialLazy = lazy {
        // Created on the first access to interstitial; the listener is attached before any load
        // can run.
        TUInterstitial(loadAdBean.getContext(), loadAdBean.getPlacementId()).apply {
            // 广告状态监听
            setAdListener(object : TUInterstitialExListener {
                override fun onInterstitialAdVideoError(adError: AdError?) {
                    // Video errors go to a dedicated listener method, not to the load-failure
                    // path.
                    getAdListener()?.onVideoError(adError)
                }

                // The ad info of the start and end callbacks is dropped; the listener methods take
                // no arguments.
                @Suppress("DEPRECATION")
                override fun onInterstitialAdVideoStart(atCustomAdInfo: TUAdInfo?) {
                    getAdListener()?.onVideoStart()
                }

                @Suppress("DEPRECATION")
                override fun onInterstitialAdVideoEnd(atCustomAdInfo: TUAdInfo?) {
                    getAdListener()?.onVideoEnd()
                }

                override fun onInterstitialAdLoaded() {
                    getAdListener()?.onAdLoaded()
                }

                override fun onInterstitialAdLoadFail(atadError: AdError?) {
                    getAdListener()?.onAdLoadFailed(atadError)
                }

                override fun onInterstitialAdClicked(atTopAdInfo: TUAdInfo?) {
                    getAdListener()?.onAdClicked(atTopAdInfo)
                }

                override fun onInterstitialAdShow(atTopAdInfo: TUAdInfo?) {
                    getAdListener()?.onAdShow(atTopAdInfo)
                }

                override fun onInterstitialAdClose(atTopAdInfo: TUAdInfo?) {
                    // Unlike the banner, close is reported only to the listener and loadAdBean is
                    // not notified.
                    getAdListener()?.onAdClosed(atTopAdInfo)
                }

                override fun onDeeplinkCallback(atTopAdInfo: TUAdInfo?, isSuccess: Boolean) {
                    getAdListener()?.onDeeplinkCallback(atTopAdInfo, isSuccess)
                }

                override fun onDownloadConfirm(
                    context: Context,
                    atTopAdInfo: TUAdInfo?,
                    info: TUNetworkConfirmInfo?
                ) {
                    // The context argument is not forwarded.
                    getAdListener()?.onDownloadConfirm(atTopAdInfo, info)
                }
            })
        }
    }
    /**
     * All members share this one instance, so repeated loads reuse the same ad object.
     */
    private val interstitial: TUInterstitial by interstitialLazy

    /** 粗略判断该广告源的优先级是否最高 */
    override fun isTopAdSource(adSourceId: String): Boolean {
        // False when the status or its top info is null, since a null id never equals the non-null
        // adSourceId.
        return interstitial.checkAdStatus()?.tuTopAdInfo?.adsourceId == adSourceId
    }

    /** 广告是否可展示 */
    override fun isAdReady(): Boolean = interstitial.isAdReady

    /** 开始广告加载 */
    override fun loadAd() {
        // Extras are set before load so that they apply to this request; they are skipped when
        // loadAdBean has none.
        loadAdBean.getLocalExtra()?.apply { interstitial.setLocalExtra(this) }
        interstitial.load()
    }

    /** 设置广告源状态监听 */
    override fun setAdSourceStatusListener(adSourceStatusListener: TUAdSourceStatusListener) {
        interstitial.setAdSourceStatusListener(adSourceStatusListener)
    }

    /** 展示广告 */
    override fun showAd(context: Context) {
        // Showing needs an Activity; any other context ends with a message and no show attempt.
        if (context is Activity) {
            // 如果此时广告不可展示，提示广告未就绪
            if (!isAdReady()) {
                getAdListener()?.onMessage(
                    debugString(R.string.torvolia_debug_ad_not_ready)
                )
                return
            }
            // 展示广告
            interstitial.show(context)
        } else {
            // The readiness check is skipped here, so a non-Activity context is reported even when
            // the ad is ready.
            getAdListener()?.onMessage(
                debugString(R.string.torvolia_debug_context_not_activity)
            )
        }
    }

    override fun hasValidCache(adSourceId: String): Boolean {
        // A null cache list gives false; otherwise true when any cached entry matches the source
        // id.
        return interstitial.checkValidAdCaches()?.any { it.adsourceId == adSourceId } ?: false
    }
}

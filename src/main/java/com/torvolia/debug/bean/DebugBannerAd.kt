/*
 * Wraps a lazily built banner view behind the BaseAdOperate contract for the debug tool. Its
 * listener forwards each banner callback to getAdListener(), and it also notifies loadAdBean on
 * close. A caller normally loads first and then calls showAd, which checks readiness and moves the
 * single view into the container from loadAdBean. The isDestroyed flag links destroyAd, loadAd and
 * showAd: after a destroy, the next show asks the view to refresh, and a new load clears the flag.
 */
package com.torvolia.debug.bean

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import com.torvolia.banner.api.TUBannerExListener
import com.torvolia.banner.api.TUBannerView
import com.torvolia.core.api.AdError
import com.torvolia.core.api.TUAdInfo
import com.torvolia.core.api.TUAdSourceStatusListener
import com.torvolia.core.api.TUNetworkConfirmInfo
import com.torvolia.debug.R
import com.torvolia.debug.util.DebugLog
import com.torvolia.debug.util.debugString
import com.torvolia.debug.util.dpToPx

class DebugBannerAd(private val loadAdBean: LoadAdBean) : BaseAdOperate() {
    /**
     * Set by destroyAd and cleared by loadAd; showAd reads it to decide whether to call
     * timeUpRefreshView before re-adding the view.
     */
    private var isDestroyed = false

    /**
     * 创建 banner 广告视图，设置广告状态监听和广告位 ID
     */
    private val bannerViewLazy = lazy {
        // Built on the first access to bannerView, so any member that touches it, even isAdReady,
        // creates the view with the context and placement id from loadAdBean.
        TUBannerView(loadAdBean.getContext()).apply {
            // 广告状态监听
            setBannerAdListener(object : TUBannerExListener {
                override fun onBannerFailed(adError: AdError?) {
                    // When getAdListener() returns null, every callback in this listener is
                    // dropped without effect.
                    getAdListener()?.onAdLoadFailed(adError)
                }

                override fun onBannerLoaded() {
                    getAdListener()?.onAdLoaded()
                }

                override fun onBannerClicked(atTopAdInfo: TUAdInfo?) {
                    getAdListener()?.onAdClicked(atTopAdInfo)
                }

                override fun onBannerShow(atTopAdInfo: TUAdInfo?) {
                    getAdListener()?.onAdShow(atTopAdInfo)
                }

                override fun onBannerClose(atTopAdInfo: TUAdInfo?) {
                    // Close is one of only two events reported to loadAdBean as well as to the
                    // listener, the other being the show in showAd.
                    loadAdBean.onAdClose()
                    getAdListener()?.onAdClosed(atTopAdInfo)
                }

                override fun onBannerAutoRefreshed(atTopAdInfo: TUAdInfo?) {
                    // Auto-refresh results have no listener method of their own, so they are sent
                    // as text messages; on failure the error text is empty when adError is null.
                    getAdListener()?.onMessage(debugString(R.string.torvolia_debug_ad_auto_refresh))
                }

                override fun onBannerAutoRefreshFail(adError: AdError?) {
                    getAdListener()?.onMessage(
                        debugString(
                            R.string.torvolia_debug_ad_auto_refresh_failed,
                            adError?.toString().orEmpty()
                        )
                    )
                }

                override fun onDownloadConfirm(
                    context: Context,
                    atTopAdInfo: TUAdInfo?,
                    model: TUNetworkConfirmInfo?
                ) {
                    // The context argument is not forwarded; only the ad info and confirm info
                    // reach the listener.
                    getAdListener()?.onDownloadConfirm(atTopAdInfo, model)
                }

                override fun onDeeplinkCallback(
                    isRefresh: Boolean,
                    atTopAdInfo: TUAdInfo?,
                    isSuccess: Boolean
                ) {
                    // isRefresh is not forwarded, so the listener cannot tell refreshed banners
                    // apart.
                    getAdListener()?.onDeeplinkCallback(atTopAdInfo, isSuccess)
                }
            })
            // 配置广告加载要素
            setPlacementId(loadAdBean.getPlacementId())
        }
    }

    /**
     * All members reach the same single view instance through this delegate, including after
     * destroyAd.
     */
    private val bannerView: TUBannerView by bannerViewLazy

    /** 粗略判断该广告源的优先级是否最高 */
    override fun isTopAdSource(adSourceId: String): Boolean {
        /** 粗略判断该广告源的优先级是否最高 */
        return bannerView.checkAdStatus()?.tuTopAdInfo?.adsourceId == adSourceId
    }

    /** 广告是否可展示 */
    override fun isAdReady(): Boolean {
        // A null status counts as not ready.
        return bannerView.checkAdStatus()?.isReady ?: false
    }

    override fun loadAd() {
        // Local extras are applied before each load, and only when loadAdBean supplies them.
        loadAdBean.getLocalExtra()?.apply { bannerView.setLocalExtra(this) }
        // Cleared before loading so that a show after this load does not trigger the refresh path.
        isDestroyed = false
        bannerView.loadAd()
        DebugLog.d("dev_log", "load() >>> bannerView: $bannerView, isDestroyed: $isDestroyed")
    }

    override fun setAdSourceStatusListener(adSourceStatusListener: TUAdSourceStatusListener) {
        bannerView.setAdSourceStatusListener(adSourceStatusListener)
    }

    /** 展示广告 */
    override fun showAd(context: Context) {
        DebugLog.d("dev_log", "show() >>> bannerView: $bannerView, isDestroyed: $isDestroyed")
        // 如果此时广告不可展示，提示广告未就绪
        if (!isAdReady()) {
            // Nothing is added to the container and loadAdBean.onAdShow is not called in this
            // case.
            getAdListener()?.onMessage(
                debugString(R.string.torvolia_debug_ad_not_ready)
            )
            return
        }
        // 如果广告视图已被销毁，刷新广告视图
        if (isDestroyed) bannerView.timeUpRefreshView()
        // 展示广告
        loadAdBean.getAdContainer()?.apply {
            // A View can have only one parent, so it is detached from any earlier parent before
            // addView, which would otherwise throw.
            removeAllViews()
            (bannerView.parent as? ViewGroup)?.removeView(bannerView)
            // Width -1 is MATCH_PARENT; height is a fixed 300 dp converted to pixels.
            addView(bannerView, FrameLayout.LayoutParams(-1, dpToPx(300)))
        }
        // Called even when getAdContainer() returns null and nothing was attached.
        loadAdBean.onAdShow()
    }

    override fun hasValidCache(adSourceId: String): Boolean {
        // True only if some cached entry has the same ad source id; a null cache list gives false.
        return bannerView.checkValidAdCaches()?.any { it.adsourceId == adSourceId } ?: false
    }

    override fun destroyAd() {
        // Only the flag and the view's destroy call change; later loadAd calls reuse this same
        // view instance.
        isDestroyed = true
        bannerView.apply { destroy() }
    }
}

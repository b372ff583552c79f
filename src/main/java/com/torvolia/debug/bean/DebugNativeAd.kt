/*
 * Loads native ads through a lazily created loader and renders the current ad into the container
 * from loadAdBean. On each showAd, the ad the loader holds replaces the previous one, which is
 * destroyed first. The new ad gets event and dislike listeners and is drawn into a TUNativeView
 * that is created once and then cleared for reuse. Express ads render themselves, while other ads
 * have their material bound into an inflated self-render layout before prepare is called. The
 * fields nativeView and nativeAd persist between shows, and destroyAd releases both.
 */
package com.torvolia.debug.bean

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.torvolia.core.api.AdError
import com.torvolia.core.api.TUAdInfo
import com.torvolia.core.api.TUAdSourceStatusListener
import com.torvolia.debug.R
import com.torvolia.debug.util.DebugSelfRenderViewUtil
import com.torvolia.debug.util.debugString
import com.torvolia.nativead.api.NativeAd
import com.torvolia.nativead.api.TUNative
import com.torvolia.nativead.api.TUNativeAdView
import com.torvolia.nativead.api.TUNativeDislikeListener
import com.torvolia.nativead.api.TUNativeEventExListener
import com.torvolia.nativead.api.TUNativeNetworkListener
import com.torvolia.nativead.api.TUNativePrepareExInfo
import com.torvolia.nativead.api.TUNativeView

class DebugNativeAd(private val loadAdBean: LoadAdBean) : BaseAdOperate() {
    /**
     * Created on the first show with that show's context and reused afterwards, so later shows
     * keep the original context.
     */
    private var nativeView: TUNativeView? = null
    /**
     * The ad currently shown; destroyed when the next ad replaces it.
     */
    private var nativeAd: NativeAd? = null

    private val tuNativeLazy = lazy {
        // Uses the application context, which is null when loadAdBean has no context; load results
        // go only to the network listener given here.
        TUNative(
            loadAdBean.getContext()?.applicationContext,
            loadAdBean.getPlacementId(),
            object : TUNativeNetworkListener {
                override fun onNativeAdLoaded() {
                    getAdListener()?.onAdLoaded()
                }

                override fun onNativeAdLoadFail(adError: AdError?) {
                    getAdListener()?.onAdLoadFailed(adError)
                }
            },
        )
    }

    /**
     * Every member shares this loader, so its status, caches and loaded ad refer to the same
     * placement.
     */
    private val tuNative by tuNativeLazy

    /** 粗略判断该广告源的优先级是否最高 */
    override fun isTopAdSource(adSourceId: String): Boolean {
        // False whenever the status or top info is null.
        return tuNative.checkAdStatus()?.tuTopAdInfo?.adsourceId == adSourceId
    }

    /** 广告是否可展示 */
    override fun isAdReady(): Boolean = tuNative.checkAdStatus().isReady

    /** 开始广告加载 */
    override fun loadAd() {
        // Extras are applied before the request, only when present.
        loadAdBean.getLocalExtra()?.apply { tuNative.setLocalExtra(this) }
        // Completion is reported through the network listener passed to the constructor.
        tuNative.makeAdRequest()
    }

    /** 展示广告 */
    override fun showAd(context: Context) {
        // An Activity is swapped for its application context only when loadAdBean asks for it;
        // other contexts pass through unchanged.
        val ctx = if (context is Activity && loadAdBean.useApplicationContext()) context.applicationContext
        else context

        // When the loader has no ad, the run branch below reports "not ready" and no state
        // changes.
        tuNative.nativeAd?.also { newAd ->
            loadAdBean.onAdShow()
            // The old ad is destroyed before being replaced, so only one ad is held at a time.
            nativeAd?.destory()
            nativeAd = newAd
            // 设置广告状态监听
            newAd.setNativeEventListener(object : TUNativeEventExListener {
                override fun onAdImpressed(view: TUNativeAdView?, atTopAdInfo: TUAdInfo?) {
                    getAdListener()?.onAdShow(atTopAdInfo)
                }

                override fun onAdClicked(view: TUNativeAdView?, atTopAdInfo: TUAdInfo?) {
                    getAdListener()?.onAdClicked(atTopAdInfo)
                }

                // The expression body yields Unit when no listener is set, because the listener
                // call itself may be null.
                override fun onAdVideoStart(view: TUNativeAdView?) = getAdListener()?.onVideoStart() ?: Unit

                override fun onAdVideoEnd(view: TUNativeAdView?) {
                    getAdListener()?.onVideoEnd()
                }

                override fun onAdVideoProgress(view: TUNativeAdView?, progress: Int) {
                    // The progress value is not forwarded.
                    getAdListener()?.onVideoProgress()
                }

                override fun onDeeplinkCallback(view: TUNativeAdView?, atTopAdInfo: TUAdInfo?, isSuccess: Boolean) {
                    getAdListener()?.onDeeplinkCallback(atTopAdInfo, isSuccess)
                }
            })
            // 设置广告关闭事件监听
            newAd.setDislikeCallbackListener(object : TUNativeDislikeListener {
                override fun onAdCloseButtonClick(view: TUNativeAdView?, atTopAdInfo: TUAdInfo?) {
                    // A close button click both posts a message and tells loadAdBean that the ad
                    // closed.
                    getAdListener()?.onMessage(debugString(R.string.torvolia_debug_ad_close_btn_click))
                    loadAdBean.onAdClose()
                }
            })

            // 计算广告展示容器
            if (nativeView == null) {
                // The first show creates the view; later shows clear its old content instead of
                // building a new one.
                nativeView = TUNativeView(ctx)
            } else {
                nativeView?.removeAllViews()
            }
            loadAdBean.getAdContainer()?.apply {
                removeAllViews()
                // Width -1 is MATCH_PARENT and height -2 is WRAP_CONTENT.
                addView(nativeView, -1, -2)
            }

            // 渲染广告内容：模板广告直接渲染，自渲染广告先填充素材到自渲染布局
            val clickViews: TUNativePrepareExInfo = TUNativePrepareExInfo().apply {
                // Express ads draw themselves, so no self-render view is passed.
                if (newAd.isNativeExpress) {
                    newAd.renderAdContainer(nativeView, null)
                } else {
                    // Null when ctx or nativeView is null.
                    val selfRenderView = createSelfRenderView(ctx, nativeView)
                    // Fills the layout with the ad material and records its clickable views in
                    // this prepare info, which prepare receives below.
                    DebugSelfRenderViewUtil.bindSelfRenderView(ctx, newAd.adMaterial, selfRenderView, this)
                    newAd.renderAdContainer(nativeView, selfRenderView)
                }
            }
            // 准备完毕后进行展示广告
            newAd.prepare(nativeView, clickViews)
        } ?: run {
            // Reached only when the loader holds no ad.
            getAdListener()?.onMessage(
                debugString(R.string.torvolia_debug_ad_not_ready)
            )
        }
    }

    override fun hasValidCache(adSourceId: String): Boolean {
        // A null cache list gives false.
        return tuNative.checkValidAdCaches()?.any { it.adsourceId == adSourceId } ?: false
    }

    override fun destroyAd() {
        // The view is emptied before it is destroyed; the field still holds it afterwards.
        nativeView?.apply {
            removeAllViews()
            destory()
        }
        // The field keeps the destroyed ad, which the next show destroys again before replacing
        // it.
        nativeAd?.apply { destory() }
    }

    override fun setAdSourceStatusListener(adSourceStatusListener: TUAdSourceStatusListener) {
        // The listener goes to the loader, so it covers every load made through this wrapper.
        tuNative.setAdSourceStatusListener(adSourceStatusListener)
    }

    /**
     * Inflated with the native view as parent only for layout params (attachToRoot is false);
     * renderAdContainer attaches it.
     */
    private fun createSelfRenderView(context: Context?, atNativeView: TUNativeView?): View? {
        return context?.let {
            // Without a parent view, no layout is inflated and null is returned.
            atNativeView ?: return null
            val view = LayoutInflater.from(it)
                .inflate(R.layout.torvolia_debug_layout_native_self_render, atNativeView, false)
            return view
        }
    }
}

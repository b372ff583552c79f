/*
 * Base for per-format debug ads holding one optional DebugAdListener; subclasses implement
 * loading, readiness and ad-source queries, while show and destroy default to doing nothing.
 * DebugAdListener gives every callback an empty default and routes each alias method to its
 * primary name, so an implementer overrides only the events it needs.
 */
package com.torvolia.debug.bean

import android.content.Context
import com.torvolia.core.api.AdError
import com.torvolia.core.api.TUAdInfo
import com.torvolia.core.api.TUAdSourceStatusListener
import com.torvolia.core.api.TUNetworkConfirmInfo

/**
 * 各格式调试广告的公共操作：加载、展示、状态查询，事件统一转给 DebugAdListener。
 */
abstract class BaseAdOperate {
    private var adListener: DebugAdListener? = null

    fun setAdListener(listener: DebugAdListener?) {
        adListener = listener
    }

    fun getAdListener(): DebugAdListener? = adListener

    /** 开始广告加载 */
    abstract fun loadAd()

    /** 广告是否可展示 */
    abstract fun isAdReady(): Boolean

    /** 展示广告（需要展示容器或 Activity 的格式各自实现） */
    open fun showAd(context: Context) {}

    /** 展示广告，默认同 showAd */
    open fun show(context: Context) = showAd(context)

    /** 粗略判断该广告源的优先级是否最高 */
    abstract fun isTopAdSource(adSourceId: String): Boolean

    /** 该广告源是否有可用缓存 */
    abstract fun hasValidCache(adSourceId: String): Boolean

    /** 设置广告源状态监听 */
    abstract fun setAdSourceStatusListener(adSourceStatusListener: TUAdSourceStatusListener)

    /** 销毁广告 */
    open fun destroyAd() {}

    /** 释放：不再向监听器转发事件 */
    open fun release() {
        // After release, getAdListener returns null until setAdListener is called again.
        adListener = null
    }
}

/**
 * 调试广告的事件。同一事件的两种写法（onAdClick / onAdClicked 等）指向同一个回调。
 */
interface DebugAdListener {
    fun onAdLoaded() {}

    /**
     * The timeout flag is dropped here; override this overload to see it.
     */
    fun onAdLoaded(isTimeout: Boolean) = onAdLoaded()

    fun onAdLoadFailed(adError: AdError?) {}

    fun onAdShow(adInfo: TUAdInfo?) {}

    fun onAdShowFailed(adError: AdError?) {}

    fun onAdClicked(adInfo: TUAdInfo?) {}

    /**
     * Override onAdClicked, not this alias, so that both click methods reach the handler.
     */
    fun onAdClick(adInfo: TUAdInfo?) = onAdClicked(adInfo)

    fun onAdClosed(adInfo: TUAdInfo?) {}

    fun onAdClose(adInfo: TUAdInfo?) = onAdClosed(adInfo)

    fun onVideoStart() {}

    fun onVideoPlayStart() = onVideoStart()

    fun onVideoEnd() {}

    fun onVideoPlayEnd() = onVideoEnd()

    fun onVideoProgress() {}

    fun onVideoError(adError: AdError?) {}

    fun onDeeplinkCallback(adInfo: TUAdInfo?, isSuccess: Boolean) {}

    fun onDownloadConfirm(adInfo: TUAdInfo?, networkConfirmInfo: TUNetworkConfirmInfo?) {}

    /** 给调试界面的提示文字 */
    fun onMessage(message: String) {}

    /**
     * onLog and onMessage share one handler the same way.
     */
    fun onLog(message: String) = onMessage(message)
}

/*
 * Holds the inputs for one debug load and offers no-op display hooks; the class is open so a
 * screen can subclass it and override onAdShow, onAdClose or onSplashDismiss.
 */
package com.torvolia.debug.bean

import android.content.Context
import android.view.ViewGroup

/**
 * 一次调试加载的参数：上下文、广告位 ID、本地参数、展示容器。
 * 展示、关闭、开屏结束时回调 onAdShow / onAdClose / onSplashDismiss，调试界面按需重写。
 */
open class LoadAdBean(
    private val context: Context?,
    private val placementId: String,
    private val localExtra: Map<String, Any>? = null,
    private val adContainer: ViewGroup? = null,
    private val useAppContext: Boolean = false,
) {
    /**
     * May be null; the bean itself does not check it.
     */
    fun getContext(): Context? = context

    fun getPlacementId(): String = placementId

    /** 加载前设置给广告对象的本地参数，null 表示不设置 */
    fun getLocalExtra(): Map<String, Any>? = localExtra

    /** Banner / 原生广告的展示容器 */
    fun getAdContainer(): ViewGroup? = adContainer

    /** 为 true 时原生广告的视图用 Application 的上下文创建 */
    fun useApplicationContext(): Boolean = useAppContext

    open fun onAdShow() {}

    open fun onAdClose() {}

    open fun onSplashDismiss() {}
}

/*
 * Fills a self-rendered native ad view from its material: title, description and call-to-action
 * text go into three TextViews found by id, and those same three views become the clickable list
 * in the prepare info.
 */
package com.torvolia.debug.util

import android.content.Context
import android.view.View
import android.widget.TextView
import com.torvolia.debug.R
import com.torvolia.nativead.api.TUNativeMaterial
import com.torvolia.nativead.api.TUNativePrepareExInfo

/**
 * 自渲染原生广告：把素材填进 torvolia_debug_layout_native_self_render，并登记可点击的视图
 */
object DebugSelfRenderViewUtil {
    fun bindSelfRenderView(
        context: Context,
        material: TUNativeMaterial?,
        selfRenderView: View?,
        prepareInfo: TUNativePrepareExInfo
    ) {
        // If either is null, nothing is bound and prepareInfo keeps its existing click list.
        if (material == null || selfRenderView == null) return
        val titleView = selfRenderView.findViewById<TextView>(R.id.torvolia_debug_tv_native_title)
        val descView = selfRenderView.findViewById<TextView>(R.id.torvolia_debug_tv_native_desc)
        val ctaView = selfRenderView.findViewById<TextView>(R.id.torvolia_debug_tv_native_cta)
        titleView.text = material.title
        descView.text = material.descriptionText
        ctaView.text = material.callToActionText
        prepareInfo.clickViewList = mutableListOf<View>(titleView, descView, ctaView)
    }
}

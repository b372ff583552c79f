/*
 * Converts between display strings, integer codes and the AdFormat and PlcType enums, with each
 * mapping falling back to a default for unmatched input.
 */
package com.torvolia.debug.bean

import com.torvolia.debug.R
import com.torvolia.debug.util.getResString

/**
 * Compares against localized format labels, so the result depends on the current resources; any
 * unmatched string, empty included, becomes MEDIA_VIDEO.
 */
fun String.toAdFormat(): AdFormat {
    return when (this) {
        getResString(R.string.torvolia_debug_sdk_format_native) -> AdFormat.NATIVE
        getResString(R.string.torvolia_debug_sdk_format_reward_video) -> AdFormat.REWARD_VIDEO
        getResString(R.string.torvolia_debug_sdk_format_interstitial) -> AdFormat.INTERSTITIAL
        getResString(R.string.torvolia_debug_sdk_format_splash) -> AdFormat.SPLASH
        getResString(R.string.torvolia_debug_sdk_format_banner) -> AdFormat.BANNER
        else -> AdFormat.MEDIA_VIDEO
    }
}

/**
 * Any format not listed, MEDIA_VIDEO included, gets the media info name.
 */
fun AdFormat.toNetworkName(): String {
    return when (this) {
        AdFormat.NATIVE -> getResString(R.string.torvolia_debug_network_native)
        AdFormat.BANNER -> getResString(R.string.torvolia_debug_network_banner)
        AdFormat.SPLASH -> getResString(R.string.torvolia_debug_network_splash)
        AdFormat.INTERSTITIAL -> getResString(R.string.torvolia_debug_network_interstitial)
        AdFormat.REWARD_VIDEO -> getResString(R.string.torvolia_debug_network_reward_video)
        else -> getResString(R.string.torvolia_debug_network_media_info)
    }
}

/**
 * Only 1 maps to NORMAL; 0, 2 or a negative code all become SHARE.
 */
fun Int.toPlcType(): PlcType {
    return when (this) {
        1 -> PlcType.NORMAL
        else -> PlcType.SHARE
    }
}


/**
 * Codes outside 0 to 4, such as 5 or -1, become MEDIA_VIDEO.
 */
fun Int.toAdFormat(): AdFormat {
    /**
     * 0 信息流
     * 1 激励视频
     * 2 BANNER广告
     * 3 插屏
     * 4 开屏
     */
    return when (this) {
        0 -> AdFormat.NATIVE
        1 -> AdFormat.REWARD_VIDEO
        2 -> AdFormat.BANNER
        3 -> AdFormat.INTERSTITIAL
        4 -> AdFormat.SPLASH
        else -> AdFormat.MEDIA_VIDEO
    }
}

/*
 * Declares the six ad formats as plain enum constants with no extra data.
 */
package com.torvolia.debug.bean

/**
 * 调试器支持的广告格式；MEDIA_VIDEO 兜底未识别的格式
 */
enum class AdFormat {
    NATIVE,
    REWARD_VIDEO,
    INTERSTITIAL,
    SPLASH,
    BANNER,
    MEDIA_VIDEO
}

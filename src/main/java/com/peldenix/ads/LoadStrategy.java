package com.peldenix.ads;

/**
 * 加载策略枚举
 */
public enum LoadStrategy {
    /**
     * 只使用自定义广告
     */
    CUSTOM_ONLY,

    /**
     * 只使用 TopOn 广告
     */
    TOPON_ONLY,

    /**
     * 根据配置决定
     */
    CONFIG,

    /**
     * 自动选择
     */
    AUTO
}

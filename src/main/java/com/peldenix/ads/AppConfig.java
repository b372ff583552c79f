/*
 * Holds the JSON field names used to read the custom ad config. Each name is read from
 * StringConstants2 when an AppConfig is constructed, and RemoteConfig keeps one instance for
 * reuse. A changed field name in the config format only has to be updated in StringConstants2.
 * Callers read these fields rather than writing literal keys.
 */
package com.peldenix.ads;

/**
 * 自有广告配置 JSON 的字段名（隐藏字符串，取自 StringConstants2）
 */
public final class AppConfig {
    /** 广告列表 */
    public final String itemsKey = (String) StringConstants2.decodedLazy20.getValue();
    /** 配置版本 */
    public final String versionKey = (String) StringConstants2.decodedLazy21.getValue();
    /** 广告 ID */
    public final String appKey = (String) StringConstants2.decodedLazy22.getValue();
    public final String titleKey = (String) StringConstants2.decodedLazy23.getValue();
    /** 点击跳转链接 */
    public final String urlKey = (String) StringConstants2.decodedLazy24.getValue();
    /** 图标 / 主图链接 */
    public final String imageUrlKey = (String) StringConstants2.decodedLazy25.getValue();
    public final String descriptionKey = (String) StringConstants2.decodedLazy26.getValue();
    public final String categoryKey = (String) StringConstants2.decodedLazy27.getValue();
    public final String typeKey = (String) StringConstants2.decodedLazy28.getValue();
    /** 图片素材列表 */
    public final String imagesKey = (String) StringConstants2.decodedLazy29.getValue();
    /** 视频素材列表 */
    public final String slotsKey = (String) StringConstants2.decodedLazy30.getValue();
    /** 素材链接 */
    public final String labelKey = (String) StringConstants2.decodedLazy31.getValue();
    /** 素材的两个数值（图片为高、宽；视频为类型、优先级） */
    public final String valueKeyA = (String) StringConstants2.decodedLazy32.getValue();
    public final String valueKeyB = (String) StringConstants2.decodedLazy33.getValue();
}

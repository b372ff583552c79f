package com.peldenix.ads;

/**
 * 广告服务的接口地址与名称（隐藏字符串，取自 StringConstants2）
 */
public abstract class ApiEndpoints {

    /** 广告事件上报（加载 2 / 展示 3 / 点击 4） */
    public static final String EVENT_URL = (String) StringConstants2.decodedLazy11.getValue();

    /** 广告事件上报（横幅与 MAX 适配器使用） */
    public static final String reportUrl = (String) StringConstants2.decodedLazy12.getValue();

    /** 初始化时上传设备广告 ID */
    public static final String uploadUrl = (String) StringConstants2.decodedLazy13.getValue();

    /** 拉取自有广告列表 */
    public static final String adsUrl = (String) StringConstants2.decodedLazy14.getValue();

    /** 初始化时拉取 SDK 配置 */
    public static final String configUrl = (String) StringConstants2.decodedLazy15.getValue();

    /** SDK 名称（渠道） */
    public static final String sdkName = (String) StringConstants2.decodedLazy16.getValue();

    /** 自有广告回调里报告的广告网络名 */
    public static String networkName = (String) StringConstants2.decodedLazy18.getValue();

    /** 请求与响应加解密的密钥（Base64） */
    public static final String aesKey = (String) StringConstants2.decodedLazy19.getValue();
}

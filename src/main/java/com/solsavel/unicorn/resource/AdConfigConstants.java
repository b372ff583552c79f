/*
 * Supplies the ad account and placement IDs, the banner size in dp and a debug flag as constants.
 * AdManager reads them when it starts the SDK, creates the ads and sizes the banner.
 */
package com.solsavel.unicorn.resource;

/**
 * 广告配置常量类
 */
public class AdConfigConstants {
    
    /**
     * These are read once from ServiceConstants.INSTANCE when this class is first initialized, so
     * a later change there does not reach these fields.
     */
    public static final String APP_ID = com.solsavel.unicorn.constant.ServiceConstants.INSTANCE.getADS_ID();
    public static final String APP_KEY = com.solsavel.unicorn.constant.ServiceConstants.INSTANCE.getADS_APP_KEY();
    
    // 激励视频广告位ID
    public static final String REWARDED_VIDEO_PLACEMENT_ID = com.solsavel.unicorn.constant.ServiceConstants.INSTANCE.getMAX_REWARD_GAME_UNIT_ID();
    
    // 插屏广告位ID
    public static final String INTERSTITIAL_PLACEMENT_ID = com.solsavel.unicorn.constant.ServiceConstants.INSTANCE.getMAX_INSERT_UNIT_ID();
    
    // 横幅广告位ID
    public static final String BANNER_PLACEMENT_ID = com.solsavel.unicorn.constant.ServiceConstants.INSTANCE.getMAX_BANNER_ID();
    
    // 横幅广告默认高度和宽度（单位：dp）
    public static final int BANNER_HEIGHT_DP = 50;
    /**
     * AdManager.loadBannerAd passes width then height to setBannerSizeDp, giving a 320 by 50 dp
     * banner.
     */
    public static final int BANNER_WIDTH_DP = 320;
    
    // 调试模式
    public static final boolean DEBUG_MODE = false;
}

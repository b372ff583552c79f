/*
 * Pairs the fixed field-name set with the latest parsed ad list.
 */
package com.peldenix.ads;

/**
 * 远端配置的持有者：字段名配置与最近一次拉取到的自有广告列表（拉取前为 null）
 */
public final class RemoteConfig {
    private final AppConfig appConfig = new AppConfig();
    /**
     * This is volatile, so a list set on a network thread is seen by readers on other threads.
     */
    private volatile AdConfig adConfig;

    public AppConfig getAppConfig() {
        return appConfig;
    }

    public AdConfig getAdConfig() {
        return adConfig;
    }

    public void setAdConfig(AdConfig adConfig) {
        this.adConfig = adConfig;
    }
}

package com.peldenix.ads;

import android.app.Application;

/**
 * 初始化时采集的设备标识：广告 ID（clientId）与设备 ID
 */
public final class DeviceInfo {
    public static volatile DeviceInfo instance;

    /** 广告 ID，取不到时为空字符串 */
    public volatile String clientId = "";

    /** ANDROID_ID 或本地保存的 UUID */
    public volatile String deviceId = "";

    public static DeviceInfo getInstance() {
        if (instance == null) {
            synchronized (DeviceInfo.class) {
                if (instance == null) {
                    instance = new DeviceInfo();
                }
            }
        }
        return instance;
    }

    /**
     * Runs on a pool thread during init. Without Play services the advertising id stays empty and
     * callers look it up again later; that does not fail the step.
     */
    public void init(Application application) {
        String id = DeviceIdUtil.getDeviceId(application);
        deviceId = id != null ? id : "";
        try {
            String gaid = AdvertisingIds.getGaid(application);
            clientId = gaid != null ? gaid : "";
        } catch (Exception e) {
            LogUtil.logError("DeviceInfo", "Advertising id unavailable: " + e.getMessage(), e);
        }
    }
}

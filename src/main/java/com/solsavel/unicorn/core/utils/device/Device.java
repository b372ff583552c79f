package com.solsavel.unicorn.core.utils.device;

/**
 * 设备常量
 *
 * @see DeviceUtil#getInfoByDeviceEvent(Context, String)
 */
public final class Device {

    /**
     * 手机号
     */
    public static final String PHONE = "phone";

    /**
     * app 包名
     */
    public static final String PACKAGE_NAME = "package_name";

    /**
     * 应用名称
     */
    public static final String APP_NAME = "app_name";

    /**
     * 版本号
     */
    public static final String APP_VERSION_CODE = "app_version_code";

    /**
     * 版本名称
     */
    public static final String APP_VERSION_NAME = "app_version_name";
    /**
     * Equipment manufacturers（设备制造商）
     */
    public static final String MANUFACTURER = "manufacturer";

    /**
     * 品牌
     */
    public static final String BRAND = "brand";

    /**
     * 设备型号
     */
    public static final String EQUIPMENT_MODEL = "equipment_model";

    /**
     * system api level 号
     */
    public static final String LEVEL = "android_level";

    /**
     * system os 版本号
     */
    public static final String DEVICE_VERSION = "device_version";

    /**
     * 是否是系统 app
     */
    public static final String IS_OS_APP = "is_system";

    /**
     * 当前屏幕分辨率
     */
    public static final String RESOLUTION = "resolution";

    /**
     * 内存总量
     */
    public static final String MEMORY = "memory";

    /**
     * 当前网络
     */
    public static final String NETWORK_TYPE = "network_type";


    /**
     * The device's Mac address
     */
    public static final String MAC = "mac";

    /**
     * Time stamp
     */
    public static final String DATE = "date";

    /**
     * Android ID
     */
    public static final String ANDROID_ID = "android_id";


    /**
     * SIM card code
     */
    public static final String IMSI = "imsi";
    /**
     * The device itself IMEI code
     */
    public static final String IMEI = "imei";



}

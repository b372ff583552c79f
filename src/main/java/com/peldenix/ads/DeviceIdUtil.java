/*
 * Returns an identifier for the device. It uses the ANDROID_ID value from DeviceInfo2 when that is
 * non-empty, then a value cached under ANDROID_ID in a private preferences file, and otherwise a
 * new random UUID that it stores there so later calls reuse it.
 */
package com.peldenix.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.UUID;

/**
 * 设备ID工具类
 */
public abstract class DeviceIdUtil {

    /**
     * 获取设备ID
     * @param context 应用上下文
     * @return 设备ID（优先ANDROID_ID，其次SharedPreferences缓存，最后新生成的UUID）
     */
    public static String getDeviceId(Context context) {
        String imei = null;
        try {
            // Any exception in this block is printed, and whatever imei holds at that point is
            // returned, which may be null.
            imei = DeviceInfo2.getInstance().getDeviceInfo(context, "ANDROID_ID");
            if (TextUtils.isEmpty(imei)) {
                SharedPreferences sp = context.getSharedPreferences("ANDROID_ID", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                String imeiCache = sp.getString("ANDROID_ID", "");
                if (TextUtils.isEmpty(imeiCache)) {
                    imei = UUID.randomUUID().toString();
                    editor.putString("ANDROID_ID", imei);
                    // apply saves asynchronously, so the new UUID is returned without waiting for
                    // the disk write.
                    editor.apply();
                } else {
                    imei = imeiCache;
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return imei;
    }
}

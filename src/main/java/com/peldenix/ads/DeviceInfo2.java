/*
 * Gathers device, app, network and install facts through static helpers. getDeviceInfo is the main
 * entry: it maps a feature key string to one value string read from Build, PackageManager, system
 * services or /proc/meminfo. The helpers share no state. The singleton made by getInstance holds
 * no fields, so every query works directly from the Context passed in. Package-manager, settings
 * and file reads catch their own exceptions and fall back to an empty string, -1 or false.
 */
package com.peldenix.ads;

import static android.telephony.TelephonyManager.NETWORK_TYPE_1xRTT;
import static android.telephony.TelephonyManager.NETWORK_TYPE_CDMA;
import static android.telephony.TelephonyManager.NETWORK_TYPE_EDGE;
import static android.telephony.TelephonyManager.NETWORK_TYPE_EHRPD;
import static android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_0;
import static android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_A;
import static android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_B;
import static android.telephony.TelephonyManager.NETWORK_TYPE_GPRS;
import static android.telephony.TelephonyManager.NETWORK_TYPE_HSDPA;
import static android.telephony.TelephonyManager.NETWORK_TYPE_HSPA;
import static android.telephony.TelephonyManager.NETWORK_TYPE_HSPAP;
import static android.telephony.TelephonyManager.NETWORK_TYPE_HSUPA;
import static android.telephony.TelephonyManager.NETWORK_TYPE_IDEN;
import static android.telephony.TelephonyManager.NETWORK_TYPE_LTE;
import static android.telephony.TelephonyManager.NETWORK_TYPE_UMTS;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import java.io.BufferedReader;
import java.io.FileReader;

public final class DeviceInfo2 {
    /**
     * Set by the first getInstance call and null until then; because it is public, it can also be
     * read directly.
     */
    public static DeviceInfo2 instance;

    /**
     * 获取实例（单例模式）
     */
    public static DeviceInfo2 getInstance() {
        // The outer check skips the lock once the instance exists. The inner check, made while
        // holding the lock, stops two threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (DeviceInfo2.class) {
                if (instance == null) {
                    instance = new DeviceInfo2();
                }
            }
        }
        return instance;
    }

    /**
     * 判断是否为模拟器
     */
    public static boolean isEmulator() {
        // Returns true if any single Build field matches an emulator or reference-board marker.
        // The matches are plain prefix or substring tests and are case-sensitive, so MODEL must
        // contain "Emulator" with a capital E to match that test.
        return Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.startsWith("unknown")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86")
                || Build.BOARD.contains("QC_Reference")
                || Build.BRAND.contains("generic")
                || Build.DEVICE.contains("generic")
                || Build.HARDWARE.contains("goldfish")
                || Build.HARDWARE.contains("ranchu")
                || Build.HARDWARE.contains("vbox")
                || Build.PRODUCT.contains("sdk")
                || Build.PRODUCT.contains("google_sdk")
                || Build.PRODUCT.contains("sdk_google")
                || Build.PRODUCT.contains("sdk_x86")
                || Build.PRODUCT.contains("vbox")
                || Build.PRODUCT.contains("emulator")
                || Build.PRODUCT.contains("simulator");
    }

    /**
     * 判断是否为平板
     */
    public static boolean isTablet(Context context) {
        // Three independent tests are used, and any one is enough: smallest width in dp, the
        // shorter physical side scaled to 160 dpi, and the screen-layout size bucket.
        if (context == null) return false;
        Configuration configuration = context.getApplicationContext().getResources().getConfiguration();
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();

        int sw = configuration.smallestScreenWidthDp;
        boolean bLarge = (sw >= 600);

        // Pixels divided by physical dots per inch gives inches, and multiplying by 160 gives a
        // dp-like length that ignores the density setting. For example, 1600 px at 320 xdpi gives
        // 800.
        float widthDpi = displayMetrics.widthPixels / displayMetrics.xdpi * 160f;
        float heightDpi = displayMetrics.heightPixels / displayMetrics.ydpi * 160f;
        // This is the shorter side in dp, checked against the same 600 threshold. For example, 800
        // by 1280 dp gives 800.
        int sizeInch = (int) Math.min(widthDpi, heightDpi);
        boolean bSize = (sizeInch >= 600);

        // The mask keeps only the size bits of screenLayout, so the comparison also accepts the
        // xlarge bucket, which ranks above large.
        int size = configuration.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        boolean bLayout = size >= Configuration.SCREENLAYOUT_SIZE_LARGE;

        return bLarge || bSize || bLayout;
    }

    /**
     * 获取设备信息
     */
    public static String getDeviceInfo(Context context, String featureId) {
        // Returns null only for a null context; every other path returns a string. An unknown
        // featureId leaves info empty, so the result is "". A null featureId makes the string
        // switch throw.
        if (context == null) return null;
        context = context.getApplicationContext();

        String info = "";
        switch (featureId) {
            case "package_name":
                info = context.getPackageName();
                break;
            case "app_version_code":
                PackageManager packageManager = context.getPackageManager();
                try {
                    PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
                    // From Android P the long version code is used, which also includes the major
                    // part. Older releases only have the int versionCode.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        info = String.valueOf(packageInfo.getLongVersionCode());
                    } else {
                        info = String.valueOf(packageInfo.versionCode);
                    }
                } catch (Exception e) {
                    // 获取失败时返回空字符串
                }
                break;
            case "app_version_name":
                packageManager = context.getPackageManager();
                try {
                    PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
                    info = packageInfo.versionName;
                } catch (Exception e) {
                    // 获取失败时返回空字符串
                }
                break;
            case "device_version":
                info = Build.VERSION.RELEASE;
                break;
            case "android_level":
                info = Build.VERSION.SDK;
                break;
            case "manufacturer":
                info = Build.MANUFACTURER;
                break;
            case "brand":
                info = Build.BRAND;
                break;
            case "resolution":
                DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
                info = displayMetrics.widthPixels + "x" + displayMetrics.heightPixels;
                break;
            case "is_system":
                try {
                    PackageManager pm = context.getPackageManager();
                    PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
                    // FLAG_SYSTEM is one bit in the flags mask, so it is tested with a bitwise
                    // AND. The result is "1" for an app installed as a system app and "0"
                    // otherwise.
                    if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                        info = "1";
                    } else {
                        info = "0";
                    }
                } catch (Exception e) {
                    // 获取失败时返回空字符串
                }
                break;
            case "android_id":
                info = Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                break;
            case "mac": {
                try {
                    // If the Wi-Fi manager or its connection info is null, the result is "". Any
                    // throwable is printed and also leaves info as "".
                    WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                    WifiInfo wifiInfo = null;
                    if (wifiManager != null) {
                        wifiInfo = wifiManager.getConnectionInfo();
                    }

                    if (wifiInfo != null) {
                        info = wifiInfo.getMacAddress();
                    } else {
                        info = "";
                    }
                } catch (Throwable th) {
                    th.printStackTrace();
                }
                break;
            }
            case "date":
                // This case returns no device attribute: it gives the current wall-clock time in
                // epoch milliseconds as a decimal string.
                info = String.valueOf(System.currentTimeMillis());
                break;
            case "network_type": {
                ConnectivityManager connectivityManager = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

                // "0" is the default. It is kept when no network is connected or the connection is
                // neither Wi-Fi nor mobile.
                info = "0";

                if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                    if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                        info = "1";
                    } else if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                        String typeName = activeNetworkInfo.getSubtypeName();
                        // Mobile subtypes are grouped as follows: GPRS, EDGE, 1xRTT, iDEN and CDMA
                        // give "3"; UMTS, the EVDO variants, the HSPA family and eHRPD give "4";
                        // LTE gives "5".
                        switch (activeNetworkInfo.getSubtype()) {
                            case NETWORK_TYPE_GPRS:
                            case NETWORK_TYPE_EDGE:
                            case NETWORK_TYPE_1xRTT:
                            case NETWORK_TYPE_IDEN:
                            case NETWORK_TYPE_CDMA:
                                info = "3";
                                break;
                            case NETWORK_TYPE_UMTS:
                            case NETWORK_TYPE_EVDO_0:
                            case NETWORK_TYPE_EVDO_A:
                            case NETWORK_TYPE_HSDPA:
                            case NETWORK_TYPE_HSUPA:
                            case NETWORK_TYPE_HSPA:
                            case NETWORK_TYPE_EVDO_B:
                            case NETWORK_TYPE_EHRPD:
                            case NETWORK_TYPE_HSPAP:
                                info = "4";
                                break;
                            case NETWORK_TYPE_LTE:
                                info = "5";
                                break;
                            default:
                                // Unlisted subtypes fall back to the subtype name, so a network
                                // reporting TD-SCDMA, WCDMA or CDMA2000 still gets "4". Any other
                                // name gives "0".
                                if (typeName.equalsIgnoreCase("TD-SCDMA")
                                        || typeName.equalsIgnoreCase("WCDMA")
                                        || typeName.equalsIgnoreCase("CDMA2000")) {
                                    info = "4";
                                } else {
                                    info = "0";
                                }
                        }
                    }
                }
                break;
            }
            case "equipment_model":
                info = Build.MODEL;
                break;
            case "memory":
                String line = "";
                BufferedReader reader = null;
                try {
                    // Only the first line of /proc/meminfo is read. The finally block closes the
                    // reader whether or not the read threw.
                    reader = new BufferedReader(new FileReader("/proc/meminfo"), 8);
                    line = reader.readLine();
                } catch (Throwable e) {
                    e.printStackTrace();
                } finally {
                    if (reader != null) {
                        try {
                            reader.close();
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                }
                if (!TextUtils.isEmpty(line)) {
                    // This keeps the text between the colon and the "kB" unit. For "MemTotal:
                    // 3848104 kB" it trims to "3848104", the total in kilobytes.
                    line = line.substring(line.indexOf(":") + 1, line.indexOf("k")).trim();
                    info = String.valueOf(Integer.parseInt(line));
                }
                break;
            case "app_name":
                PackageManager pm = context.getPackageManager();
                try {
                    info = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).applicationInfo.loadLabel(pm).toString();
                } catch (Exception e) {
                    // 获取失败时返回空字符串
                }
                break;
        }
        // Null and empty results, such as a null versionName or MAC, both become "".
        return TextUtils.isEmpty(info) ? "" : info;
    }
    /**
     * Reads the global developer-options switch, treating an unset value as 0. Any exception,
     * including one from a null context, returns false.
     */
    public static Boolean isDevelopmentEnabled(Context context) {
        try {
            return Settings.Global.getInt(context.getApplicationContext().getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) == 1;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
    /**
     * Returns the first-install time in epoch milliseconds, or -1 for a null context or when the
     * package lookup throws.
     */
    public static long getInstallTime(Context context) {
        if (context == null) return -1;
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }
}

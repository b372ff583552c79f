/*
 * Reads device, app and network facts from Android system services, Build fields and /proc,
 * returning most of them as strings. getInfoByDeviceEvent is the main path: it switches on a key
 * from Device, calls one private getter with the application context, and turns a null or empty
 * result into "". The public helpers answer yes/no questions (tablet, emulator, developer mode,
 * app installed), list package names or launch an app. Several of them take their context from
 * BaseApplication's current activity and return a default when there is none. One lazily created
 * instance is shared through getInstance.
 */
package com.solsavel.unicorn.core.utils.device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.solsavel.unicorn.core.base.BaseApplication;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.List;

/**
 * 设备管理类
 * <p>
 * 用以获取系统硬性参数
 * <p>
 * 比如 AndroidID
 *
 * @see Device
 *
 */
public class DeviceUtil {

    /**
     * Set on the first getInstance call; the class has no other fields.
     */
    private static DeviceUtil instance;

    public static DeviceUtil getInstance() {
        // The outer check skips the lock once the instance exists. The inner check, made under the
        // lock, stops two threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (DeviceUtil.class) {
                if (instance == null) {
                    instance = new DeviceUtil();
                }
            }
        }
        return instance;
    }

    /**
     * 通过 key 类型获取相应的值
     *
     * @param context 上下文 {@link Context}
     * @param key 通过 {@link Device} 指定
     * @return 返回从 Android 系统中获取的值
     */
    public String getInfoByDeviceEvent(Context context, String key) {
        String info = null;
        // Only a null context returns null here; every other path returns a string.
        if (context == null) {
            return info;
        }

        Context applicationContext = context.getApplicationContext();
        // A null key throws NullPointerException in this String switch. Keys with no case, such as
        // PHONE, IMSI and IMEI, leave info null and so return "".
        switch (key) {
            case Device.APP_NAME:
                info = getAppName(applicationContext);
                break;
            case Device.MANUFACTURER:
                info = getManufacturer();
                break;
            case Device.BRAND:
                info = getBrand();
                break;
            case Device.EQUIPMENT_MODEL:
                info = getEquipmentModel();
                break;
            case Device.LEVEL:
                info = getOSLevel();
                break;
            case Device.DEVICE_VERSION:
                info = getOSVersion();
                break;
            case Device.IS_OS_APP:
                info = getAppIsSystemByPackageName(applicationContext);
                break;
            case Device.RESOLUTION:
                info = getResolution(applicationContext);
                break;
            case Device.MEMORY:
                info = getMemory();
                break;
            case Device.NETWORK_TYPE:
                info = getNetworkType(applicationContext);
                break;
            case Device.MAC:
                info = getMac(applicationContext);
                break;
            case Device.ANDROID_ID:
                info = getAndroidID(applicationContext);
                break;
            case Device.DATE:
                info = getDate();
                break;
            case Device.APP_VERSION_CODE:
                info = getAppVersionCode(applicationContext);
                break;
            case Device.APP_VERSION_NAME:
                info = getAppVersionName(applicationContext);
                break;
            case Device.PACKAGE_NAME:
                info = getPackageName(applicationContext);
                break;
        }
        // Null and empty results both become "", so "" is the one "no value" marker for callers.
        return TextUtils.isEmpty(info) ? "" : info;
    }


    /**
     * 获取当前安装的 APP  名称
     *
     * @param context  上下文 {@link Context}
     */
    private String getAppName(Context context){
        PackageManager pm = context.getPackageManager();
        PackageInfo packageInfo;
        try {
            // Looks up this app's own package; any failure returns null, which
            // getInfoByDeviceEvent reports as "".
            packageInfo = pm.getPackageInfo(getPackageName(context), PackageManager.GET_ACTIVITIES);

            return packageInfo.applicationInfo.loadLabel(pm).toString();
        } catch (Exception e) {
            return null;
        }
    }


    /**
     * 获取当前安装的 APP  包名
     *
     * @param context  上下文 {@link Context}
     */
    private String getPackageName(Context context){
        return context.getPackageName();
    }

    /**
     * 打印系统 app 包名
     *
     * @param context 上下文 {@link Context}
     * @return 返回包名集合
     */
    public List<String> printInstalledApps(Context context) {
        PackageManager packageManager = context.getPackageManager();

        // Collects the package name of each ApplicationInfo in the order PackageManager returns
        // them; the list is empty if it reports none.
        List<ApplicationInfo> apps = packageManager.getInstalledApplications(PackageManager.GET_META_DATA);
        List<String> installedApps = new ArrayList<>();

        for (ApplicationInfo info : apps) {
            installedApps.add(info.packageName);
        }
        return installedApps;
    }

    /**
     * 此应用程序是否是手机的应用程序(系统)
     *
     * @param context  上下文 {@link Context}
     * @return 获取程序是否为 系统程序
     * @see PackageManager#GET_ACTIVITIES
     * @see PackageInfo#applicationInfo
     */
    private String getAppIsSystemByPackageName(Context context) {
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(getPackageName(context), PackageManager.GET_ACTIVITIES);
            // Tests the FLAG_SYSTEM bit of the app's flags: set gives "1", clear gives "0"; a
            // lookup failure gives null.
            return (pi.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0 ? "1" : "0";
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * @param context 上下文 {@link Context}
     * @return 当前 APP 版本名称
     * @see PackageInfo#versionName
     */
    private String getAppVersionName(Context context) {
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(getPackageName(context), PackageManager.GET_ACTIVITIES);
            return pi.versionName;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * @param context 上下文 {@link Context}
     * @return 当前 APP 版本号
     * @see PackageInfo#versionCode
     */
    private String getAppVersionCode(Context context) {
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(getPackageName(context), PackageManager.GET_ACTIVITIES);
            // From API 28 the long version code is read, otherwise the int versionCode; with this
            // build's VERSION_CODE of 101 both give "101".
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                return String.valueOf(pi.getLongVersionCode());
            }
            return String.valueOf(pi.versionCode);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * @see Build#MANUFACTURER
     */
    private String getManufacturer() {
        return Build.MANUFACTURER;
    }

    /**
     * @see Build#BRAND
     */
    private String getBrand() {
        return Build.BRAND;
    }

    /**
     * @see Build#MODEL
     */
    private String getEquipmentModel() {
        return Build.MODEL;
    }

    /**
     * 手机os层 api 版本号
     *
     * @see Build.VERSION#SDK_INT
     */
    private String getOSLevel() {
        // The API level as a string, for example "34" on API 34.
        return Build.VERSION.SDK;
    }

    /**
     * 手机os版本号
     *
     * @see Build.VERSION#RELEASE
     */
    private String getOSVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 获取 Android Id
     *
     * @param context 上下文 {@link Context}
     * @return 返回 android Id
     */
    @SuppressLint({"HardwareIds"})
    private String getAndroidID(Context context) {
        return Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * 获取本机mac地址
     *
     * @param context 上下文 {@link Context}
     * @see WifiInfo#getMacAddress()
     */
    @SuppressLint({"HardwareIds"})
    private String getMac(Context context) {
        // Starts as "", so a missing Wi-Fi service or connection info gives "". Any Throwable is
        // printed and whatever value was read so far is returned.
        String mac = "";
        try {
            WifiManager wifiMan = (WifiManager)context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (null == wifiMan) {
                return "";
            }
            WifiInfo wifiInfo = wifiMan.getConnectionInfo();
            if (null == wifiInfo) {
                return "";
            }
            mac = wifiInfo.getMacAddress();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return mac;
    }

    /**
     * 获取本机时间戳
     *
     * @see System#currentTimeMillis()
     */
    private String getDate() {
        return String.valueOf(System.currentTimeMillis());
    }

    /**
     * 手机的网络类型
     */
    private String getNetworkType(Context context) {
        // Codes: "0" for unknown or no connection, "1" for Wi-Fi, "3" for 2G, "4" for 3G and "5"
        // for LTE. Connected networks that are neither Wi-Fi nor mobile stay "0".
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        String networkType = "0"; // 未知网络 "0" 默认未知网络
        
        if (info != null && info.isConnected()) {
            // 通过连接的类型来判断是否有网络；
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                networkType = "1"; // wifi
            } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                // 如果连接的类型为 “手机网络”，那么就判断它处于何中情况，（2g,3g,4g)
                String subTypeName = info.getSubtypeName();
                // Mobile subtypes listed below map straight to a code. Any other subtype falls to
                // default, where only the subtype name decides: "TD-SCDMA", "WCDMA" or "CDMA2000"
                // in any case gives "4", and anything else, for example "NR", gives "0".
                switch (info.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_GPRS: // 处于2G
                        networkType = "3";
                        break;
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA: // 处于3G
                        networkType = "4";
                        break;
                    case TelephonyManager.NETWORK_TYPE_LTE: // 处于4G
                        networkType = "5";
                        break;
                    case TelephonyManager.NETWORK_TYPE_IWLAN:
                    default:
                        networkType = "0";
                        //
                        // 中国移动 联通 电信 三种 3G 制式
                        // 移动和联通 是 wcdma
                        // 电信 是 cdma
                        //
                        if (subTypeName.equalsIgnoreCase("TD-SCDMA")
                                || subTypeName.equalsIgnoreCase("WCDMA")
                                || subTypeName.equalsIgnoreCase("CDMA2000")) {
                            networkType = "4";
                        } else {
                            networkType = "0";
                        }
                        break;
                }
            }
        }
        return networkType;
    }



    /**
     * 获取手机内存总量
     * proc文件系统
     */
    private String getMemory() {
        String memInfoPath = "/proc/meminfo";// 系统内存信息文件
        String line;
        BufferedReader reader = null;
        try {
            // Opens /proc/meminfo with an 8-character buffer and reads only its first line, the
            // MemTotal entry.
            reader = new BufferedReader(new FileReader(memInfoPath), 8);
            line = reader.readLine();// 读取meminfo第一行，系统总内存大小
            if (line == null) {
                line = null;
            }
        } catch (Throwable e) {
            e.printStackTrace();
            line = null;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
        // A failed read or an empty first line returns null, which getInfoByDeviceEvent reports as
        // "".
        if (TextUtils.isEmpty(line)) {
            return null;
        }
        // Keeps the text between the first ':' and the first 'k'. For example, "MemTotal:  3842316
        // kB" gives "3842316", in kilobytes. If the line has no 'k', substring throws, and a
        // non-numeric value makes parseInt throw; neither exception is caught here.
        int begin = line.indexOf(':');
        int end = line.indexOf('k');
        line = line.substring(begin + 1, end).trim();
        int mem = Integer.parseInt(line); // 获得系统总内存，单位是KB
        return String.valueOf(mem);
    }

    /**
     * 获取屏幕分辨率
     */
    private String getResolution(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Pixel size of this context's display metrics as width x height, for example "1080x2340";
        // which side counts as width follows the current orientation.
        return displayMetrics.widthPixels + "x" + displayMetrics.heightPixels;
    }

    /**
     * 获取应用安装时间
     * */
    public long getAppInstallTime(Context context){
        // Returns -1 for a null context or a failed lookup; otherwise returns firstInstallTime in
        // milliseconds since the epoch.
        if (context == null) return -1;
        try {
            return context
                    .getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0)
                    .firstInstallTime;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return  -1;
    }

    /**
     * 判断是否是平板设备
     * */
    public boolean isTablet(Context context) {
        if (context == null) {
            return false;
        }
        Configuration configuration = context.getApplicationContext().getResources().getConfiguration();
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();

        // Any one of three tests marks a tablet: smallest width of at least 600dp, the physical
        // measure below of at least 600, or a screenLayout size class of large or above.
        boolean isLargeScreen = configuration.smallestScreenWidthDp >= 600;
        // Pixels divided by dpi is inches, and multiplying by 160 gives dp; the smaller side is
        // used. For example, 1080 px at xdpi 420 gives 411.4, which is below 600.
        double screenInches = Math.min(displayMetrics.widthPixels / displayMetrics.xdpi * 160,
                displayMetrics.heightPixels / displayMetrics.ydpi * 160);
        boolean isLarge = screenInches >= 600;
        boolean isTabletByLayout = (configuration.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
        return isLargeScreen || isLarge|| isTabletByLayout;
    }

    /**
     * 判断手机是否打开开发者模式
     * */
    public Boolean isDeveloperModeEnabled(Context context) {
        try {
            // DEVELOPMENT_SETTINGS_ENABLED defaults to 0 when unset, and only the value 1 counts
            // as enabled; any exception is printed and gives false.
            return Settings.Global.getInt(context.getApplicationContext().getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) == 1;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 判断是否是模拟器
     * */
    public boolean isEmulator() {
        // Returns true if any Build field contains a listed marker. These are substring and prefix
        // tests, so for example every device whose manufacturer contains "Google" matches.
        return android.os.Build.FINGERPRINT.startsWith("generic")
                || android.os.Build.FINGERPRINT.startsWith("unknown")
                || android.os.Build.MODEL.contains("google_sdk")
                || android.os.Build.MODEL.contains("Emulator")
                || android.os.Build.MODEL.contains("Android SDK built for x86")
                || android.os.Build.MANUFACTURER.contains("Genymotion")
                || android.os.Build.MANUFACTURER.contains("Google")
                || android.os.Build.BOARD.contains("QC_Reference")
                || android.os.Build.BRAND.contains("generic")
                || android.os.Build.DEVICE.contains("generic")
                || android.os.Build.HARDWARE.contains("goldfish")
                || android.os.Build.HARDWARE.contains("ranchu")
                || android.os.Build.HARDWARE.contains("vbox")
                || android.os.Build.PRODUCT.contains("sdk")
                || android.os.Build.PRODUCT.contains("google_sdk")
                || android.os.Build.PRODUCT.contains("sdk_google")
                || android.os.Build.PRODUCT.contains("sdk_x86")
                || android.os.Build.PRODUCT.contains("vbox")
                || android.os.Build.PRODUCT.contains("emulator")
                || android.os.Build.PRODUCT.contains("simulator");
    }

    /**
     * 方法名：isNetworkAvailable
     * 功 能：一个工具方法，检查网络是否连通
     * 参 数：无，使用当前 Activity
     * 返回值：网络是否连通
     * 抛出异常：无
     */
    public boolean isNetworkAvailable() {
        // No current activity gives false. Otherwise it returns true only when the active network
        // reports NET_CAPABILITY_INTERNET; no active network gives null capabilities and so false.
        Context context = BaseApplication.getInstance().getCurrentActivity();
        if (context == null) return false;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities netWorkInfo = cm.getNetworkCapabilities(cm.getActiveNetwork());
        return !(netWorkInfo == null || !netWorkInfo.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET));
    }

    /**
     * 获取所有安装的应用
     * */
    public List<String> getAllInstalledAppPackageNames() {
        Context context = BaseApplication.getInstance().getCurrentActivity();
        if (context == null) return new ArrayList<>();
        PackageManager packageManager = context.getPackageManager();
        List<String> appPath = new ArrayList<>();
        // Both branches collect the same package names with the same flag; before API 30 the work
        // goes through printInstalledApps.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            List<ApplicationInfo> apps = packageManager.getInstalledApplications(PackageManager.GET_META_DATA);
            for (ApplicationInfo info : apps) {
                appPath.add(info.packageName);
            }
        } else {
            appPath.addAll(printInstalledApps(context));
        }
        return appPath;
    }

    /**
     * 检测Android设备上是否安装指定包名应用
     * @param packageName 应用包名
     * @return true or false
     */
    public boolean isAppInstalled( String packageName) {
        Context context = BaseApplication.getInstance().getCurrentActivity();
        if (context == null) return false;
        PackageInfo packageInfo;
        try {
            // Only NameNotFoundException is caught, and it means not installed; a missing current
            // activity also gives false.
            packageInfo = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            packageInfo = null;
        }
        return packageInfo != null;
    }

    /**
     * 通过包名启动应用
     * */
    public void launchAppInNewTask(String packageName) throws IntentSender.SendIntentException {
        Context context = BaseApplication.getInstance().getCurrentActivity();
        // Returns quietly when there is no current activity.
        if (context == null) return;

        // Every version launches through the launch intent: from API 33 the IntentSender call
        // is only allowed to the package's installer of record.
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (launchIntent == null) {
            // A package with no launcher entry, or one that is not installed, gives no launch
            // intent and raises SendIntentException.
            throw new IntentSender.SendIntentException("launch app failed");
        }
        // NEW_TASK starts the target app in its own task instead of the caller's.
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(launchIntent);
    }
}

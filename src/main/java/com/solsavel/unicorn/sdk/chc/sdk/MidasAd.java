/*
 * Static entry point over the shared AdSdkManager. The init overloads set the logging switches and
 * pass the application, app id, app key, debug flag and listener to the manager's store. The
 * getters read config values and the initStarted flag back from that same store. The manager is
 * fetched lazily once and cached. getGaid uses the device info's client id first and asks
 * AdvertisingIds only when that is empty.
 */
package com.solsavel.unicorn.sdk.chc.sdk;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.peldenix.ads.AdSdkManager;
import com.peldenix.ads.AdvertisingIds;
import com.peldenix.ads.DeviceInfo;
import com.peldenix.ads.LogUtil;
import com.applovin.sdk.AppLovinSdk;
import com.solsavel.unicorn.sdk.chc.sdk.listener.OnMidasInitializationListener;

import java.util.UUID;

/**
 * Midas广告SDK
 * 用法：
 *   MidasAd.init(app, "appId", "appKey");
 *   然后就可以正常加载广告了
 */
public class MidasAd {
    private static final String TAG = "YddMobAd";
    /**
     * Volatile so the double-checked lock in getManagerFactory publishes the reference safely to
     * other threads.
     */
    private static volatile AdSdkManager sManagerFactory;
    private static final Object sLock = new Object();

    public static String getAppId() {
        return getManagerFactory().store.config.appId;
    }

    public static String getAppKey() {
        return getManagerFactory().store.config.appKey;
    }

    public static Application getApplication() {
        return getManagerFactory().store.config.application;
    }

    /**
     * If the client id is null or empty, the lookup falls back to the stored application. Any
     * exception from that lookup makes the method return null rather than throw.
     */
    public static String getGaid(){
        String gaid = DeviceInfo.getInstance().clientId;
        try {
            if (TextUtils.isEmpty(gaid)) {
                gaid = AdvertisingIds.getGaid(getApplication());
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return gaid;
    }

    /**
     * Double-checked locking: the unsynchronized check keeps later calls lock-free, and the second
     * check inside the lock stops two threads from both assigning.
     */
    private static AdSdkManager getManagerFactory() {
        if (sManagerFactory == null) {
            synchronized (sLock) {
                if (sManagerFactory == null) {
                    sManagerFactory = AdSdkManager.getInstance();
                }
            }
        }
        return sManagerFactory;
    }

    public static String getUUIDEventId() {
        UUID uuid = UUID.randomUUID();
        if (uuid == null) {
            return "";
        }
        return uuid.toString();
    }

    public static void init(Application application, String appId, String appKey, boolean debug, OnMidasInitializationListener listener) {
        // With debug true, logging is on with minimum level 3; with debug false, logging is off
        // and the level is 4.
        LogUtil.enabled = debug;
        LogUtil.minLevel = debug ? 3 : 4;
        getManagerFactory().store.initialize(application, appId, appKey, debug, listener);
    }

    /**
     * This is the store's initStarted flag, which MidasBannerAd.loadAd checks before creating any
     * ad.
     */
    public static boolean isInitialized() {
        return getManagerFactory().store.initStarted;
    }

    public static void setUserId(String userId) {
        // 当前未使用用户ID
    }

    /**
     * A null context is ignored, and any exception from opening the debugger is swallowed.
     */
    public static void showDebuggerUI(Context context) {
        if (context == null) {
            return;
        }
        try {
            AppLovinSdk.getInstance(context).showMediationDebugger();
        } catch (Exception e) {
        }
    }

    public static void init(Application application, String appId, String appKey) {
        init(application, appId, appKey, false, null);
    }

    /**
     * These two overloads pass null as appId, so only the app key reaches the store.
     */
    public static void init(Application application, String appKey){
        init(application, null, appKey, false, null);
    }

    public static void init(Application application, String appKey, boolean debug, OnMidasInitializationListener listener){
        init(application, null, appKey, debug, listener);
    }
}

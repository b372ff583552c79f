/*
 * Lazily creates one shared AdSdkManager through double-checked locking on LOCK. Each instance
 * builds its MidasInitializer, Marker and AdStateHolder when constructed and takes the AdManager2
 * singleton at that time.
 */
package com.peldenix.ads;

/**
 * 广告 SDK 单例管理器
 */
public final class AdSdkManager {

    /** 同步锁 */
    public static final Object LOCK = new Object();

    /** 全局唯一单例 */
    public static volatile AdSdkManager instance;

    /** MidasInitializer 持有器 */
    public final MidasInitializer store = new MidasInitializer();

    /** Marker 实例 */
    public final Marker marker = new Marker();

    /** 广告状态持有器 */
    public final AdStateHolder stateHolder = new AdStateHolder();

    /** 广告管理器 */
    public final AdManager2 adManager = AdManager2.getInstance();

    /**
     * 获取单例
     */
    public static AdSdkManager getInstance() {
        // This check takes no lock; because instance is volatile, a thread that sees it non-null
        // also sees a fully constructed object.
        if (instance == null) {
            synchronized (LOCK) {
                // The check is repeated under the lock so that two threads that both saw null
                // create only one instance.
                if (instance == null) {
                    instance = new AdSdkManager();
                }
            }
        }
        return instance;
    }
}

/*
 * Lazily creates one shared set of executors through double-checked locking on LOCK. The set has a
 * cached pool with Main-named threads, two fixed pools of three threads each for network and init
 * work, and a Handler bound to the main looper for posting work to the UI thread. All of them are
 * built once, when the singleton is constructed.
 */
package com.peldenix.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 线程池统一管理器
 */
public final class ThreadPoolManager {

    /** 同步锁 */
    public static final Object LOCK = new Object();

    /** 全局单例 */
    public static volatile ThreadPoolManager instance;

    /** 主线程Handler */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** 缓存线程池 */
    public final ExecutorService executor = Executors.newCachedThreadPool(new MainThreadFactory());

    /** 定长线程池（网络请求） */
    public final ExecutorService networkPool = Executors.newFixedThreadPool(3, new NetworkThreadFactory());

    /** SDK初始化线程池 */
    public final ExecutorService initPool = Executors.newFixedThreadPool(3, new InitThreadFactory());

    /**
     * 获取单例
     */
    public static ThreadPoolManager getInstance() {
        // The volatile read lets this unlocked check see a fully built instance, and the second
        // check under LOCK stops two threads from each creating its own pools.
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new ThreadPoolManager();
                }
            }
        }
        return instance;
    }
}

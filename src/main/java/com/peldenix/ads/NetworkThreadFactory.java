/*
 * Thread factory that names its threads SampleAds-Network-1, -2 and so on, at normal priority; it
 * backs ThreadPoolManager's networkPool.
 */
package com.peldenix.ads;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 网络线程工厂
 */
public final class NetworkThreadFactory implements ThreadFactory {

    public final AtomicInteger threadCount = new AtomicInteger(1);

    @Override
    public Thread newThread(Runnable r) {
        // The atomic counter gives each new thread a distinct number.
        Thread thread = new Thread(r, "SampleAds-Network-" + threadCount.getAndIncrement());
        thread.setPriority(Thread.NORM_PRIORITY);
        return thread;
    }
}

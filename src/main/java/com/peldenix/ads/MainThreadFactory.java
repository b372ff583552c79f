/*
 * Thread factory that names its threads SampleAds-Main-1, -2 and so on, at normal priority; it
 * backs ThreadPoolManager's cached executor.
 */
package com.peldenix.ads;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 主线程工厂
 */
public final class MainThreadFactory implements ThreadFactory {

    public final AtomicInteger threadCount = new AtomicInteger(1);

    @Override
    public Thread newThread(Runnable r) {
        Thread thread = new Thread(r, "SampleAds-Main-" + threadCount.getAndIncrement());
        thread.setPriority(Thread.NORM_PRIORITY);
        return thread;
    }
}

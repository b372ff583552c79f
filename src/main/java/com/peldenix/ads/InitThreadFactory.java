/*
 * Thread factory that names its threads SampleAds-Init-1, -2 and so on, at normal priority;
 * ThreadPoolManager uses it for initPool.
 */
package com.peldenix.ads;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 初始化线程工厂
 */
public final class InitThreadFactory implements ThreadFactory {

    public final AtomicInteger threadCount = new AtomicInteger(1);

    @Override
    public Thread newThread(Runnable r) {
        // getAndIncrement is atomic, so threads created at the same time still get distinct
        // numbers.
        Thread thread = new Thread(r, "SampleAds-Init-" + threadCount.getAndIncrement());
        thread.setPriority(Thread.NORM_PRIORITY);
        return thread;
    }
}

/*
 * Plain mutable record of an ad's id, times, cache size and access time.
 */
package com.peldenix.ads;

/**
 * 广告时序信息数据类
 */
public final class AdTimingInfo {

    public String id;

    public long startTime;

    public long endTime;

    /** 缓存文件大小（字节） */
    public long size;

    /** 最近访问时间（毫秒） */
    public long lastAccess;
}

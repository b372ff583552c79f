package com.peldenix.ads;

/**
 * 广告时序信息数据类
 */
public final class AdTimingInfo {

    /**
     * id starts null and both times start at zero until set.
     */
    public String id;

    public long startTime;

    public long endTime;
}

/*
 * Mutable ad slot record; defaults are an empty label and zeros.
 */
package com.peldenix.ads;

/**
 * 广告位信息实体类
 */
public final class AdSlotInfo {

    public String label = "";

    public int type = 0;

    public int priority = 0;
}

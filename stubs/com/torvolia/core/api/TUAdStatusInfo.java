package com.torvolia.core.api;

/**
 * Stand-in for the ad status the outside ad SDK's checkAdStatus() returns (not served by any
 * registry). Only what com.torvolia.debug reads: isReady() and getTuTopAdInfo().
 */
public class TUAdStatusInfo {
    private final boolean ready;
    private final TUAdInfo topAdInfo;

    public TUAdStatusInfo(boolean ready, TUAdInfo topAdInfo) {
        this.ready = ready;
        this.topAdInfo = topAdInfo;
    }

    public boolean isReady() {
        return ready;
    }

    public TUAdInfo getTuTopAdInfo() {
        return topAdInfo;
    }
}

package com.torvolia.splashad.api;

/**
 * Stand-in for com.torvolia.splashad.api.TUSplashAdExtraInfo of the outside ad SDK (not served by
 * any registry). Only what com.torvolia.debug reads: getDismissType().
 */
public class TUSplashAdExtraInfo {
    private final int dismissType;

    public TUSplashAdExtraInfo(int dismissType) {
        this.dismissType = dismissType;
    }

    public int getDismissType() {
        return dismissType;
    }
}

package com.torvolia.core.api;

/**
 * Stand-in for com.torvolia.core.api.AdError of the outside ad SDK (not served by any registry).
 * Only what com.torvolia.debug calls: getFullErrorInfo() and toString().
 */
public class AdError {
    private final String code;
    private final String desc;

    public AdError(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getFullErrorInfo() {
        return "code[ " + code + " ], desc[ " + desc + " ]";
    }

    @Override
    public String toString() {
        return getFullErrorInfo();
    }
}

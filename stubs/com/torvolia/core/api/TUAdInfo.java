package com.torvolia.core.api;

/**
 * Stand-in for com.torvolia.core.api.TUAdInfo of the outside ad SDK (not served by any registry).
 * Only what com.torvolia.debug calls: getAdsourceId() and toString().
 */
public class TUAdInfo {
    private final String adsourceId;
    private final String placementId;

    public TUAdInfo(String adsourceId, String placementId) {
        this.adsourceId = adsourceId;
        this.placementId = placementId;
    }

    public String getAdsourceId() {
        return adsourceId;
    }

    @Override
    public String toString() {
        return "TUAdInfo{adsourceId=" + adsourceId + ", placementId=" + placementId + "}";
    }
}

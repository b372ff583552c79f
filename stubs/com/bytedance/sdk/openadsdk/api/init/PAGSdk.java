package com.bytedance.sdk.openadsdk.api.init;

import org.json.JSONObject;

/**
 * Stand-in for Pangle's com.bytedance.sdk.openadsdk.api.init.PAGSdk (the Pangle SDK is not served
 * by any registry). Only the member the app calls is here: setAdRevenue, which the AppLovin MAX
 * adapters use to forward an ad's revenue data. The stand-in accepts the data and sends nothing.
 */
public final class PAGSdk {

    private PAGSdk() {
    }

    public static void setAdRevenue(JSONObject adRevenue) {
        // No Pangle SDK here: the revenue data is dropped.
    }
}

package com.peldenix.ads;

import org.json.JSONObject;

/**
 * Receives the ads list answer. A parsed answer replaces the shared AdConfig; a failed request
 * or an answer that is not JSON keeps the previous one.
 */
public final class ConfigFetchCallback implements RequestCallback {

    @Override
    public final void onSuccess(String response) {
        try {
            AdConfig config = new AdConfig().fromJson(new JSONObject(response));
            SharedInstance.instance.setAdConfig(config);
        } catch (Exception e) {
            LogUtil.logError("ConfigFetchCallback", "Invalid ads config: " + e.getMessage(), e);
        }
    }

    @Override
    public final void onFail(int code, String errorMsg) {
        // 保留上一次的广告配置
    }
}

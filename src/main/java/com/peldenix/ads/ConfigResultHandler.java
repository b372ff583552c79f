package com.peldenix.ads;

import org.json.JSONObject;

/**
 * Turns the config answer into the init step's result: a JSON answer is success, anything else,
 * like a failed request, is failure. Exactly one of the two reaches the wrapped callback.
 */
public final class ConfigResultHandler implements RequestCallback {

    public final RequestCallback callback;

    public ConfigResultHandler(RequestCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess(String response) {
        boolean valid;
        try {
            new JSONObject(response);
            valid = true;
        } catch (Exception e) {
            valid = false;
        }
        if (valid) {
            callback.onSuccess(response);
        } else {
            callback.onFail(-1, "Invalid config data");
        }
    }

    @Override
    public final void onFail(int code, String errorMsg) {
        callback.onFail(code, errorMsg);
    }
}

/*
 * Request callback that discards both the response and the failure details.
 */
package com.peldenix.ads;

public final class NoOpRequestCallbackB implements RequestCallback {
    @Override
    public void onSuccess(String response) {
    }

    @Override
    public void onFail(int statusCode, String errorMessage) {
    }
}

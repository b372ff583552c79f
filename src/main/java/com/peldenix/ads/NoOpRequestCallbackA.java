/*
 * Request callback that ignores both success and failure; BannerAdLoader and BannerAdView pass it
 * to their event reports.
 */
package com.peldenix.ads;

public final class NoOpRequestCallbackA implements RequestCallback {
    @Override
    public void onSuccess(String response) {
    }

    @Override
    public void onFail(int statusCode, String errorMessage) {
    }
}

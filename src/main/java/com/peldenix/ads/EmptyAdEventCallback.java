/*
 * Request callback that ignores both outcomes; the rewarded ad code passes it to its event reports
 * when the response does not matter.
 */
package com.peldenix.ads;

public final class EmptyAdEventCallback implements RequestCallback {
    @Override
    public final void onSuccess(String response) {
    }

    @Override
    public final void onFail(int statusCode, String error) {
    }
}

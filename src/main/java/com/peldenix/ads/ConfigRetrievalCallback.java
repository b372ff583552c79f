/*
 * Marks step 1 of InitTaskStatus, config retrieval, as failed or ok. It counts the shared latch
 * down exactly once either way, so the waiting initializer can go on.
 */
package com.peldenix.ads;

import java.util.concurrent.CountDownLatch;

public final class ConfigRetrievalCallback implements RequestCallback {

    public final InitTaskStatus status;
    public final CountDownLatch latch;

    public ConfigRetrievalCallback(InitTaskStatus status, CountDownLatch latch) {
        this.status = status;
        this.latch = latch;
    }

    @Override
    public final void onFail(int code, String msg) {
        status.markFailed(1);
        latch.countDown();
    }

    @Override
    public final void onSuccess(String data) {
        status.markOk(1);
        latch.countDown();
    }
}

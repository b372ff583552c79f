/*
 * Marks step 2 of InitTaskStatus, the init report, as failed or ok. It counts the shared latch
 * down exactly once either way, so the waiting initializer can proceed.
 */
package com.peldenix.ads;

import java.util.concurrent.CountDownLatch;

public final class InitReportCallback implements RequestCallback {

    public final InitTaskStatus status;
    public final CountDownLatch latch;

    public InitReportCallback(InitTaskStatus status, CountDownLatch latch) {
        this.status = status;
        this.latch = latch;
    }

    @Override
    public final void onFail(int code, String msg) {
        status.markFailed(2);
        latch.countDown();
    }

    @Override
    public final void onSuccess(String data) {
        status.markOk(2);
        latch.countDown();
    }
}

/*
 * Holds one ok flag for each of three init steps: 0 device data, 1 config retrieval, 2 init
 * report. Flags start true, so a step counts as failed only once it is marked so. Every access
 * goes through lock, which awaitAndFinish also takes.
 */
package com.peldenix.ads;

public final class InitTaskStatus {

    public final boolean[] stepOk = {true, true, true};
    public final Object lock = new Object();

    public final void markFailed(int index) {
        synchronized (lock) {
            stepOk[index] = false;
        }
    }

    public final void markOk(int index) {
        synchronized (lock) {
            stepOk[index] = true;
        }
    }

    public final String describeFailures() {
        StringBuilder sb = new StringBuilder("Some initialization tasks failed: ");
        synchronized (lock) {
            if (!stepOk[0]) sb.append("DeviceDataStore failed; ");
            if (!stepOk[1]) sb.append("Config retrieval failed; ");
            if (!stepOk[2]) sb.append("Init report failed; ");
        }
        return sb.toString();
    }
}

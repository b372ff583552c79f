/*
 * Runs the SDK start-up once per instance and shares its result with the callers queued during the
 * run. initialize stores the settings in config and queues the first caller in waiting. A pool
 * thread then starts AppLovin, and another runs three tasks (device info, config retrieval, init
 * report) that each count down one latch. awaitAndFinish waits on that latch and posts finishInit
 * to the main thread, which starts the ads request and calls the wrapper from resultForWaiting.
 * That wrapper posts the outcome to every queued caller and keeps it in initFailure for later
 * calls.
 */
package com.peldenix.ads;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.applovin.sdk.AppLovinSdkInitializationConfiguration;
import com.solsavel.unicorn.sdk.chc.sdk.listener.OnMidasInitializationListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class MidasInitializer {

    public final SdkConfig config = new SdkConfig();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Set only after runInitTasks ends. Together with an empty waiting list, it tells initialize
     * that a run has finished.
     */
    public volatile boolean initStarted = false;
    public final Object lock = new Object();
    /** Callers of the run in progress, each told its result when it ends. */
    public final List<OnMidasInitializationListener> waiting = new ArrayList<>();
    /** The finished run's failure, or null after a clean run. */
    public volatile Exception initFailure;

    public final void initialize(Application app, String appId, String applovinSdkKey,
                            boolean isPreTestEnvironment, OnMidasInitializationListener callback) {
        synchronized (lock) {
            // A call after a finished run gets that run's result. A call while a run is going waits
            // for its result instead of starting another run over the shared config.
            if (!waiting.isEmpty()) {
                // This caller's own app, keys and flag are ignored, and it shares the run already
                // in progress.
                waiting.add(callback);
                return;
            }
            if (initStarted) {
                if (initFailure != null) postFailure(callback, initFailure);
                else postSuccess(callback);
                return;
            }
            config.application = app;
            config.appId = appId;
            config.appKey = applovinSdkKey;
            config.enabled = isPreTestEnvironment;
            // validate runs before anything is queued, so if it throws, the next call can try
            // again with new settings.
            config.validate();
            waiting.add(callback);

            // Runs on a pool thread so initialize returns at once. The task gets the wrapper
            // rather than the caller, so every queued caller is told the result.
            ThreadPoolManager.getInstance().executor.execute(
                    () -> initAppLovin(resultForWaiting(callback))
            );
        }
    }

    /**
     * Hands the run's result to every waiting caller and keeps its failure for later callers.
     * AppLovin's own init result goes to the first caller alone.
     */
    public final OnMidasInitializationListener resultForWaiting(OnMidasInitializationListener first) {
        return new OnMidasInitializationListener() {
            @Override
            public void onSuccess() {
                finish(null);
            }

            @Override
            public void onSdkSuccess(AppLovinSdkConfiguration configuration) {
                if (first != null) first.onSdkSuccess(configuration);
            }

            @Override
            public void onFailed(Exception e) {
                finish(e);
            }

            private void finish(Exception e) {
                List<OnMidasInitializationListener> told;
                // Copying and clearing under lock keeps initialize from adding to the list while
                // it is read. Listeners are then posted outside the lock.
                synchronized (lock) {
                    initFailure = e;
                    told = new ArrayList<>(waiting);
                    waiting.clear();
                }
                for (OnMidasInitializationListener listener : told) {
                    if (e == null) postSuccess(listener);
                    else postFailure(listener, e);
                }
            }
        };
    }

    /**
     * Reads its settings from config rather than from parameters, so it depends on initialize
     * having filled them first.
     */
    public final void initAppLovin(OnMidasInitializationListener callback) {
        try {
            Application app = config.application;
            String sdkKey = config.appKey;
            boolean isPreTest = config.enabled;

            AppLovinSdkInitializationConfiguration initConfig =
                    AppLovinSdkInitializationConfiguration.builder(sdkKey, app)
                            .setMediationProvider("max")
                            .build();

            AppLovinSdk.getInstance(app).getSettings().setVerboseLogging(isPreTest);
            // AppLovin's completion reaches the wrapper's onSdkSuccess through
            // MidasSdkInitListener. The start-up tasks below do not wait for it.
            AppLovinSdk.getInstance(app).initialize(initConfig, new MidasSdkInitListener(callback));

        } catch (Exception e) {
            // If setup throws, the failure reaches the queued callers but runInitTasks never runs.
            // initStarted then stays false, and a later initialize starts a new run.
            postFailure(callback, e);
            return;
        }

        runInitTasksAsync(callback);
    }

    public final void runInitTasksAsync(OnMidasInitializationListener callback) {
        ThreadPoolManager.getInstance().executor.execute(
                () -> runInitTasks(callback)
        );
    }

    public final void runInitTasks(OnMidasInitializationListener callback) {
        try {
            ExecutorService pool = ThreadPoolManager.getInstance().executor;

            // The count of 3 matches the three tasks. Each task must count down exactly once, on
            // success or failure, or awaitAndFinish waits without limit.
            CountDownLatch latch = new CountDownLatch(3);
            InitTaskStatus status = new InitTaskStatus();

            submitDeviceTask(pool, latch, status);

            submitReportTask(pool, latch, status);

            submitUploadTask(pool, latch, status);

            awaitAndFinish(latch, status, callback);
        } catch (Exception e) {
            postFailure(callback, e);
        } finally {
            // Runs even if a submit throws, so once waiting is empty, later calls are answered
            // from initFailure instead of starting over.
            markInitStarted();
        }
    }

    public final void submitDeviceTask(ExecutorService pool, CountDownLatch latch, InitTaskStatus status) {
        pool.submit(() -> collectDeviceInfo(status, latch));
    }

    public final void collectDeviceInfo(InitTaskStatus status, CountDownLatch latch) {
        try {
            DeviceInfo.getInstance().init(config.application);
            status.markOk(0);
        } catch (Exception e) {
            status.markFailed(0);
        } finally {
            latch.countDown();
        }
    }

    public final void submitReportTask(ExecutorService pool, CountDownLatch latch, InitTaskStatus status) {
        pool.submit(() -> reportInit(status, latch));
    }

    public final void reportInit(InitTaskStatus status, CountDownLatch latch) {
        try {
            // The callback counts down when AdReportUtils ends the fetch. The catch covers only a
            // throw before the fetch is handed off.
            ConfigRetrievalCallback cb = new ConfigRetrievalCallback(status, latch);
            AdReportUtils.fetchConfigAsync(new ConfigResultHandler(cb));
        } catch (Exception e) {
            status.markFailed(1);
            latch.countDown();
        }
    }

    public final void submitUploadTask(ExecutorService pool, CountDownLatch latch, InitTaskStatus status) {
        pool.submit(() -> uploadInitReport(status, latch));
    }

    public final void uploadInitReport(InitTaskStatus status, CountDownLatch latch) {
        try {
            String uploadUrl = ApiEndpoints.uploadUrl;
            InitReportCallback cb = new InitReportCallback(status, latch);
            // A one-off single-thread executor runs the upload, and shutdown lets that task finish
            // before its thread ends.
            ExecutorService uploader = Executors.newSingleThreadExecutor();
            uploader.execute(new GaidUploadTask(uploadUrl, cb));
            uploader.shutdown();
        } catch (Exception e) {
            status.markFailed(2);
            latch.countDown();
        }
    }

    public final void awaitAndFinish(CountDownLatch latch, InitTaskStatus status, OnMidasInitializationListener callback) {
        try {
            // Blocks this pool thread until all three tasks have counted down.
            latch.await();

            boolean ok;
            // Reads the flags under the same lock the tasks write them with. Any false flag fails
            // the whole run.
            synchronized (status.lock) {
                ok = true;
                for (boolean b : status.stepOk) {
                    if (!b) {
                        ok = false;
                        break;
                    }
                }
            }

            // With a null callback nothing is posted, so neither finishInit nor its ads request
            // runs.
            if (callback != null) {
                final boolean finalOk = ok;
                mainHandler.post(() -> finishInit(finalOk, callback, status));
            }

        } catch (InterruptedException ie) {
            Thread.currentThread().interrupt();
            postFailure(callback, ie);
        }
    }

    /**
     * Runs on the main thread. The ads request starts before the result is delivered, and only
     * ConfigFetchCallback receives its response.
     */
    public static void finishInit(boolean ok,
                                  OnMidasInitializationListener cb,
                                  InitTaskStatus status) {
        try {
            ConfigFetchCallback cbFetch = new ConfigFetchCallback();
            String adsUrl = ApiEndpoints.adsUrl;
            // Without a cached id the request runs as a separate task
            if (AdReportUtils.cachedId.equals("")) {
                ExecutorService requester = Executors.newSingleThreadExecutor();
                requester.execute(new GaidRequestTask(adsUrl, cbFetch));
                requester.shutdown();
            } else {
                AdReportUtils.fetchConfigurationData(AdReportUtils.cachedId, adsUrl, cbFetch);
            }

            // Either branch reaches the wrapper's finish, which relays the result to all queued
            // callers. A failure message lists each failed step, for example "Some initialization
            // tasks failed: Init report failed; ".
            if (ok) cb.onSuccess();
            else cb.onFailed(new Exception(status.describeFailures()));
        } catch (Exception e) {
            // Callback failures are ignored
        }
    }

    /**
     * Each listener gets its own posted task on the main thread, so one that throws does not stop
     * the others.
     */
    public final void postSuccess(OnMidasInitializationListener callback) {
        if (callback != null) {
            mainHandler.post(() -> {
                try {
                    callback.onSuccess();
                } catch (Exception e) {
                    // Callback failures are ignored
                }
            });
        }
    }

    public final void postFailure(OnMidasInitializationListener callback, Exception e) {
        if (callback != null) {
            mainHandler.post(() -> {
                try {
                    callback.onFailed(e);
                } catch (Exception ex) {
                    // Callback failures are ignored
                }
            });
        }
    }

    public final void markInitStarted() {
        synchronized (lock) {
            initStarted = true;
        }
    }

}

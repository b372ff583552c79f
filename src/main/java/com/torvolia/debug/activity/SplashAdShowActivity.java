/*
 * Shows a splash ad for the placement id passed in the launching intent, then finishes itself when
 * the ad is dismissed, no ad arrives or no ready ad remains. onCreate binds the container and
 * calls loadSplashAd, which shows a ready ad at once or requests one. onAdLoaded shows that ad if
 * the activity is resumed; otherwise pendingShow defers the show to onResume. Every exit goes
 * through jumpToMain, gated by hasResumed so it only finishes in the foreground, and by hasJumped
 * so it finishes once.
 */
package com.torvolia.debug.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.torvolia.core.api.AdError;
import com.torvolia.core.api.TUAdInfo;
import com.torvolia.core.api.TUAdSourceStatusListener;
import com.torvolia.core.api.TUNetworkConfirmInfo;
import com.torvolia.debug.R;
import com.torvolia.debug.manager.DebuggerAdHelper;
import com.torvolia.debug.util.DebugCommonUtilKt;
import com.torvolia.debug.util.DebugPrintLogUIHelper;
import com.torvolia.splashad.api.TUSplashAd;
import com.torvolia.splashad.api.TUSplashAdExtraInfo;
import com.torvolia.splashad.api.TUSplashExListener;

public class SplashAdShowActivity extends Activity implements TUSplashExListener {
    private static final String TAG = "SplashAdShowActivity";
    TUSplashAd splashAd;
    FrameLayout splashContainer;
    /**
     * True between onResume and onPause; onAdLoaded reads it to choose between showing now and
     * deferring.
     */
    boolean isResumed;
    /**
     * Set when an ad loads while not resumed; onResume clears it and then shows or leaves.
     */
    boolean pendingShow;
    private String placementId;
    /**
     * Reset by onPause and set by onResume; also set by a jumpToMain call that arrives while
     * paused, so the next onResume finishes.
     */
    boolean hasResumed;
    /**
     * Makes the finish in jumpToMain happen at most once, even if several callbacks ask to leave.
     */
    boolean hasJumped = false;

    // Back presses are ignored while the splash is shown
    @Override
    public void onBackPressed() {

    }

    private void loadSplashAd() {
        Intent intent = getIntent();
        placementId = intent.getStringExtra("placementId");
        splashAd = new TUSplashAd(this, placementId, this, 5000);
        splashAd.setAdSourceStatusListener(new TUAdSourceStatusListener() {
            @Override
            public void onAdSourceBiddingAttempt(TUAdInfo adInfo) {
                Log.i(TAG, "onAdSourceBiddingAttempt: " + adInfo.toString());
            }

            @Override
            public void onAdSourceBiddingFilled(TUAdInfo adInfo) {
                Log.i(TAG, "onAdSourceBiddingFilled: " + adInfo.toString());
            }

            @Override
            public void onAdSourceBiddingFail(TUAdInfo adInfo, AdError adError) {
                Log.i(TAG, "onAdSourceBiddingFail Info: " + adInfo.toString());
                Log.i(TAG, "onAdSourceBiddingFail error: " + adError.getFullErrorInfo());
            }

            @Override
            public void onAdSourceAttempt(TUAdInfo adInfo) {
                Log.i(TAG, "onAdSourceAttempt: " + adInfo.toString());
            }

            @Override
            public void onAdSourceLoadFilled(TUAdInfo adInfo) {
                Log.i(TAG, "onAdSourceLoadFilled: " + adInfo.toString());
            }

            @Override
            public void onAdSourceLoadFail(TUAdInfo adInfo, AdError adError) {
                Log.i(TAG, "onAdSourceLoadFail Info: " + adInfo.toString());
                Log.i(TAG, "onAdSourceLoadFail error: " + adError.getFullErrorInfo());
            }
        });
        // A ready ad is shown at once; otherwise loadAd starts a request whose result arrives in
        // onAdLoaded or onNoAdError.
        if (splashAd.isAdReady()) {
            Log.i(TAG, "SplashAd is ready to show.");
            splashAd.show(this, splashContainer, "");
        } else {
            Log.i(TAG, "SplashAd isn't ready to show, start to request.");
            splashAd.loadAd();
        }
    }

    private void initContainer() {
        splashContainer = (FrameLayout) findViewById(R.id.torvolia_debug_fl_splash_container);
    }

    /**
     * Example: the ad is dismissed while paused. onPause set hasResumed to false, so this call
     * only sets it to true and returns; the following onResume sees true and calls again, which
     * finishes. In the foreground hasResumed is already true, so the first call finishes.
     */
    public void jumpToMain() {
        if (hasResumed == false) {
            hasResumed = true;
            return;
        }
        if (!hasJumped) {
            hasJumped = true;
            Toast.makeText(getApplicationContext(), "start your MainActivity.", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public void onAdClick(TUAdInfo splashAdInfo) {
        Log.i(TAG, "onAdClick:\n" + splashAdInfo.toString());
    }

    @Override
    public void onAdDismiss(TUAdInfo splashAd, TUSplashAdExtraInfo extraInfo) {
        Log.i(TAG, "onAdDismiss type:" + extraInfo.getDismissType() + "\n" + splashAd.toString());
        jumpToMain();
        logEvent("onAdDismiss");
    }

    @Override
    public void onAdLoadTimeout() {
        Log.i(TAG, "onAdLoadTimeout---------");
        Toast.makeText(getApplicationContext(), "onAdLoadTimeout", Toast.LENGTH_SHORT).show();
        logEvent("onAdLoadTimeout");
    }

    @Override
    public void onAdLoaded(boolean isTimeout) {
        Log.i(TAG, "onAdLoaded---------isTimeout:" + isTimeout);
        logEvent(isTimeout ? DebugCommonUtilKt.getString(R.string.torvolia_debug_debugger_load_ad_succeed_timeout, new Object[]{String.valueOf(isTimeout)}) : DebugCommonUtilKt.getString(R.string.torvolia_debug_debugger_load_ad_succeed, new Object[0]));
        // Showing needs the activity in the foreground, so a load that lands while paused is
        // parked in pendingShow.
        if (!isResumed) {
            pendingShow = true;
        } else {
            // If no ad is ready despite the load callback, leave rather than wait.
            if (!splashAd.isAdReady()) {
                Log.e(TAG, "onAdLoaded: no cache");
                jumpToMain();
            } else {
                splashAd.show(this, splashContainer);
            }
        }

    }

    @Override
    public void onAdShow(TUAdInfo splashAd) {
        Log.i(TAG, "onAdShow:\n" + splashAd.toString());
        logEvent("onAdShow");
        DebuggerAdHelper.Companion.recordShownAd(splashAd.getAdsourceId(), splashAd);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.torvolia_debug_layout_splash_show);
        // The container must be bound first, because loadSplashAd may show a ready ad into it
        // immediately.
        initContainer();
        loadSplashAd();
    }

    @Override
    public void onDeeplinkCallback(TUAdInfo splashAd, boolean isSuccess) {
        Log.i(TAG, "onDeeplinkCallback:" + splashAd.toString() + "--status:" + isSuccess);
    }

    @Override
    protected void onDestroy() {
        // Detaches the three listeners so no ad callback reaches this activity after destroy, then
        // empties and detaches the container.
        if (splashAd != null) {
            splashAd.setAdListener(null);
            splashAd.setAdDownloadListener(null);
            splashAd.setAdSourceStatusListener(null);
        }
        if (splashContainer != null) {
            splashContainer.removeAllViews();
            if (splashContainer.getParent() instanceof ViewGroup) {
                ((ViewGroup) splashContainer.getParent()).removeView(splashContainer);
            }
        }
        super.onDestroy();
    }

    @Override
    public void onDownloadConfirm(Context context, TUAdInfo adInfo, TUNetworkConfirmInfo networkConfirmInfo) {
        logEvent("onDownloadConfirm");
    }

    @Override
    public void onNoAdError(AdError aderror) {
        Log.i(TAG, "onNoAdError---------:" + aderror.getFullErrorInfo());
        // No ad to show, so leave through the same gate used by dismissal.
        jumpToMain();
    }

    @Override
    protected void onPause() {
        super.onPause();
        isResumed = false;
        hasResumed = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isResumed = true;
        // Checked before hasResumed is set below, so it reads the value left by onPause or by a
        // jumpToMain call made while paused; on first launch it is false and nothing happens.
        if (hasResumed) {
            jumpToMain();
        }
        hasResumed = true;
        if (pendingShow) {
            pendingShow = false;
            // If the ad is no longer ready, leave instead of waiting.
            if (splashAd.isAdReady()) {
                splashAd.show(this, splashContainer);
            } else {
                Log.e(TAG, "onResume: no cache");
                jumpToMain();
            }
        }
    }

    private void logEvent(String labelStr){
        // Sends the label to the debug log UI helper rather than only to logcat.
        DebugPrintLogUIHelper.INSTANCE.printLog(labelStr);
    }
}

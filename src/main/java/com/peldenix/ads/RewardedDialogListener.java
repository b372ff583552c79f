/*
 * Passes rewarded dialog events back to its RewardedAdManager. onClick queues a click report with
 * the touch position and notifies the listener. onClose clears showing, notifies the listener and
 * then clears loaded, so isReady stays false until the next load. If building the mock AdInfo
 * throws, each callback still fires with null.
 */
package com.peldenix.ads;

import com.solsavel.unicorn.sdk.chc.data.AdInfo;
import com.solsavel.unicorn.sdk.chc.sdk.listener.OnMidasAdListener;

public final class RewardedDialogListener {

    public final RewardedAdManager manager;

    public RewardedDialogListener(RewardedAdManager manager) {
        this.manager = manager;
    }

    public final void onClick(float x, float y) {
        RewardedAdManager ref = this.manager;
        // Uses the manager's current ad id and placement, with the same arguments as the manager's
        // reports but 4 in the event position.
        AdReportUtils.reportEventQueued(ApiEndpoints.EVENT_URL, 4, 2, ref.currentAd.id, ref.placementId, x, y, new EmptyAdEventCallback());
        OnMidasAdListener l = this.manager.listener;
        if (l != null) {
            try {
                l.onAdClicked(AdInfo.createMockAdInfo(AdInfo.AdFormat.REWARDED));
            } catch (Exception e) {
                e.getMessage();
                this.manager.listener.onAdClicked(null);
            }
        }
    }

    public final void onClose() {
        RewardedAdManager ref = this.manager;
        ref.showing = false;
        OnMidasAdListener l = this.manager.listener;
        if (l != null) {
            try {
                l.onAdClosed(AdInfo.createMockAdInfo(AdInfo.AdFormat.REWARDED));
            } catch (Exception e) {
                e.getMessage();
                this.manager.listener.onAdClosed(null);
            }
        }
        this.manager.loaded = false;
    }
}

/*
 * Builds and runs the full-screen interstitial for one AdItem. The constructor makes a
 * translucent, non-cancelable Dialog with a dimmed root and a centred container, then buildLayout
 * fills it with a white card holding an image, title, description, a "Go" button and a top-right
 * close icon. Clicks on the button or the container report the touch position, notify the
 * manager's listener and open the ad's click URL. The close icon clears the manager's showing and
 * loaded flags and dismisses the dialog. The manager is reached through adRef.manager, so the
 * flags it reads in show are the ones these handlers change.
 */
package com.peldenix.ads;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solsavel.unicorn.sdk.chc.data.AdInfo;
import com.solsavel.unicorn.sdk.chc.sdk.listener.OnMidasAdListener;

public final class InterstitialDialog {
    public final Dialog dialog;
    public final Activity activity;
    public final AdItem ad;
    public final FrameLayout container;
    public final LegacyBannerAdRef adRef;
    public ImageView imageView;
    public TextView titleView;
    public TextView descView;
    public TextView actionButton;
    public ImageView closeButton;

    public InterstitialDialog(Activity activity, AdItem ad, LegacyBannerAdRef adRef) {
        this.activity = activity;
        this.ad = ad;
        this.adRef = adRef;
        // MATCH_PARENT (-1) on both axes and a transparent window background let the
        // half-transparent black root dim the whole screen.
        this.dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(-1, -1);
            window.setBackgroundDrawable(new ColorDrawable(0));
        }

        FrameLayout root = new FrameLayout(activity);
        root.setBackgroundColor(0x88000000);

        container = new FrameLayout(activity);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-1,-2);
        // Gravity 17 is CENTER, so the card sits in the vertical middle of the screen at full
        // width.
        lp.gravity = 17;
        root.addView(container, lp);

        // container must already exist, because buildLayout adds the card to it. The layout is
        // built before setContentView so the root is complete when attached.
        buildLayout();
        dialog.setContentView(root);
        // Back press and outside taps cannot close the dialog, so onCloseClick is the only path
        // that resets the manager's flags.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }

    public final void buildLayout() {
        FrameLayout card = new FrameLayout(activity);
        GradientDrawable bg = new GradientDrawable();
        // -1 is opaque white (0xFFFFFFFF).
        bg.setColor(-1);
        card.setBackground(bg);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-1, -2);
        lp.setMargins(toPx(32), 0, toPx(32), 0);
        container.addView(card, lp);

        LinearLayout vLayout = new LinearLayout(activity);
        // Orientation 1 is vertical and gravity 1 centres children horizontally, so the wrap-width
        // button ends up centred.
        vLayout.setOrientation(1);
        vLayout.setGravity(1);
        card.addView(vLayout, new FrameLayout.LayoutParams(-1, -2));

        imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        String imgUrl = ad.images != null && ad.images.size() > 0 ? ((ImageSpec) ad.images.get(0)).label : ad.imageUrl;
        ImageLoading.load(this.imageView, imgUrl);
        // Fixed 180 dp image height with CENTER_CROP, so the image fills the full width and the
        // overflow is cropped.
        LinearLayout.LayoutParams imgLp = new LinearLayout.LayoutParams(-1, toPx(180));
        imageView.setClipToOutline(true);

        vLayout.addView(imageView, imgLp);
        titleView = new TextView(activity);
        titleView.setText(ad.title);
        titleView.setTextColor(0xFF1A1A1A);
        titleView.setTextSize(20.0f);
        // Style 1 is bold.
        titleView.setTypeface(null, 1);
        titleView.setGravity(17);
        titleView.setPadding(0, toPx(16), 0, toPx(8));
        vLayout.addView(titleView);

        descView = new TextView(activity);
        descView.setText(ad.description);
        descView.setTextColor(0xFF666666);
        descView.setTextSize(16.0f);
        descView.setGravity(17);
        // Adds 1.3 px and multiplies line height by 1.3.
        descView.setLineSpacing(1.3f, 1.3f);
        descView.setPadding(toPx(16), 0, toPx(16), toPx(16));
        vLayout.addView(descView);

        actionButton = new TextView(activity);
        actionButton.setText("Go");
        actionButton.setTextColor(-1);
        actionButton.setTextSize(16.0f);
        actionButton.setTypeface(null, 1);
        actionButton.setGravity(17);
        actionButton.setPadding(toPx(24), toPx(9), toPx(24), toPx(9));
        GradientDrawable btnBg = new GradientDrawable();
        btnBg.setColor(0xFF2196F3);
        // A 40 dp radius on a button about 9 dp padded each side gives fully rounded ends.
        btnBg.setCornerRadius(toPx(40));
        actionButton.setBackground(btnBg);
        LinearLayout.LayoutParams btnLp = new LinearLayout.LayoutParams(-2, -2);
        btnLp.bottomMargin = toPx(20);
        vLayout.addView(actionButton, btnLp);

        closeButton = new ImageView(activity);
        closeButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        GradientDrawable closeBg = new GradientDrawable();
        closeBg.setColor(0x66000000);
        closeBg.setCornerRadius(toPx(20));
        this.closeButton.setBackground(closeBg);
        this.closeButton.setPadding(toPx(6), toPx(6), toPx(6), toPx(6));
        FrameLayout.LayoutParams closeLp = new FrameLayout.LayoutParams(toPx(26), toPx(26));
        // Gravity 53 is TOP (48) | RIGHT (5), so the 26 dp close icon sits 4 dp from the card's
        // top-right corner.
        closeLp.gravity = 53;
        closeLp.topMargin = toPx(4);
        closeLp.rightMargin = toPx(4);
        card.addView(this.closeButton, closeLp);

        // ClickPositionUtil supplies the touch x and y to these handlers, which forward them into
        // the click report.
        ClickPositionUtil.attachPositionClick(actionButton, this::onActionClick);
        ClickPositionUtil.attachPositionClick(container, this::onContainerClick);
        closeButton.setOnClickListener(this::onCloseClick);
    }

    /**
     * Reports using the manager's currentAd id but opens this dialog's own ad URL. It has the same
     * body as onActionClick.
     */
    public final void onContainerClick(View v, float x, float y) {
        LegacyBannerAdRef ref = this.adRef;
        InterstitialAdManager manager = ref.manager;
        AdReportUtils.reportEventQueued(ApiEndpoints.EVENT_URL, 4, 3, manager.currentAd.id, manager.placementId, x, y, new NoOpRequestCallbackB());
        OnMidasAdListener l = ref.manager.listener;
        if (l != null) {
            try {
                l.onAdClicked(AdInfo.createMockAdInfo(AdInfo.AdFormat.INTERSTITIAL));
            } catch (Exception e) {
                e.getMessage();
                // If the mock AdInfo cannot be built, the click is still reported to the listener
                // with null.
                ref.manager.listener.onAdClicked(null);
            }
        }
        if (this.ad != null) {
            BrowserLauncher.openUrl(this.activity, this.ad.clickUrl);
        }
    }

    public final void onActionClick(View v, float x, float y) {
        LegacyBannerAdRef ref = this.adRef;
        InterstitialAdManager manager = ref.manager;
        AdReportUtils.reportEventQueued(ApiEndpoints.EVENT_URL, 4, 3, manager.currentAd.id, manager.placementId, x, y, new NoOpRequestCallbackB());
        OnMidasAdListener l = ref.manager.listener;
        if (l != null) {
            try {
                l.onAdClicked(AdInfo.createMockAdInfo(AdInfo.AdFormat.INTERSTITIAL));
            } catch (Exception e) {
                e.getMessage();
                ref.manager.listener.onAdClicked(null);
            }
        }
        if (this.ad != null) {
            BrowserLauncher.openUrl(this.activity, this.ad.clickUrl);
        }
    }

    /**
     * showing is cleared before the listener's onAdClosed runs. loaded is cleared after it, so the
     * manager stays marked loaded during the callback.
     */
    public final void onCloseClick(View v) {
        LegacyBannerAdRef ref = this.adRef;
        ref.manager.showing = false;
        OnMidasAdListener l = ref.manager.listener;
        if (l != null) {
            try {
                l.onAdClosed(AdInfo.createMockAdInfo(AdInfo.AdFormat.INTERSTITIAL));
            } catch (Exception e) {
                e.getMessage();
                ref.manager.listener.onAdClosed(null);
            }
        }
        ref.manager.loaded = false;
        // Dismiss only when still showing, so a repeated close tap does not dismiss twice.
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }

    /**
     * Rounds to the nearest pixel: at density 2.75, 32 dp gives 88.0 + 0.5, which truncates to 88.
     */
    public final int toPx(int dp) {
        return (int)(dp * this.activity.getResources().getDisplayMetrics().density + 0.5f);
    }
}

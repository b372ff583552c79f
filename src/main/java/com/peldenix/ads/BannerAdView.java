/*
 * Builds a fixed-height banner row in code: an icon, a bold one-line title over a two-line
 * description, and a right column holding a close icon and a rounded Go button. An AD badge sits
 * in the bottom-left corner. The placeholder item is shown at construction, and setMadData swaps
 * in the loaded one. Taps on the body or the button report the touch position with the loader's
 * item and placement, notify the loader's listener and open the item's click URL. The close icon
 * only notifies the listener.
 */
package com.peldenix.ads;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solsavel.unicorn.sdk.chc.data.AdInfo;
import com.solsavel.unicorn.sdk.chc.sdk.listener.OnMidasAdListener;

public final class BannerAdView extends FrameLayout {
    public AdItem adItem;

    public TextView titleView;
    public TextView descView;
    public TextView actionView;
    public ImageView closeView;
    public ImageView iconView;

    /**
     * Link back to the owning BannerAdLoader; the click handlers read its adItem, placementId and
     * listener at click time.
     */
    public final BannerAdLoaderRef loaderRef;
    public final Context context;

    public BannerAdView(Context context, AdItem ad, BannerAdLoaderRef loaderRef) {
        super(context);
        this.context = context;
        this.adItem = ad;
        this.loaderRef = loaderRef;
        // Width fills the parent and height is fixed at 80, in raw pixels because LayoutParams
        // sizes are pixels.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 80));
        buildLayout();
    }

    /**
     * Must run on the main thread because it updates views, and ad must be non-null since its
     * title is read directly. The button text is set only here, so before the first load the
     * button shows no text.
     */
    public void setMadData(AdItem ad) {
        this.adItem = ad;
        titleView.setText(ad.title);
        descView.setText(this.adItem.description);
        actionView.setText("Go");
        ImageLoading.load(iconView, this.adItem.imageUrl);
    }

    public void buildLayout() {

        LinearLayout containerLayout = new LinearLayout(context);
        containerLayout.setOrientation(LinearLayout.HORIZONTAL);
        containerLayout.setBackgroundColor(Color.WHITE);
        containerLayout.setLayoutParams(new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));
        // Padding, margins and view sizes in this layout are raw pixel values, not scaled for
        // screen density.
        containerLayout.setPadding(12, 12, 12, 12);
        containerLayout.setGravity(Gravity.CENTER_VERTICAL);
        addView(containerLayout);

        // 横向：[Icon] + [标题/描述] + [关闭/行动按钮]
        iconView = new ImageView(context);
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(60, 60);
        iconParams.setMargins(0, 0, 12, 0);
        iconView.setLayoutParams(iconParams);
        containerLayout.addView(iconView);

        LinearLayout textLayout = new LinearLayout(context);
        textLayout.setOrientation(LinearLayout.VERTICAL);
        // Zero width with weight 1 makes the text column take all the space left after the icon
        // and the right column.
        LinearLayout.LayoutParams textLayoutParams = new LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                1.0f // 权重，占据剩余空间
        );
        textLayout.setLayoutParams(textLayoutParams);
        containerLayout.addView(textLayout);

        titleView = new TextView(context);
        titleView.setText(this.adItem.title);
        titleView.setTextColor(0xFF111111);
        titleView.setTextSize(14);
        titleView.setTypeface(null, android.graphics.Typeface.BOLD);
        titleView.setMaxLines(1);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        textLayout.addView(titleView);

        descView = new TextView(context);
        descView.setText(this.adItem.description);
        descView.setTextColor(0xFF555555);
        descView.setTextSize(12);
        descView.setMaxLines(2);
        descView.setEllipsize(TextUtils.TruncateAt.END);
        textLayout.addView(descView);

        // The right column is as tall as the row, so one FrameLayout can hold the close icon at
        // its top and the button at its vertical center.
        FrameLayout rightLayout = new FrameLayout(context);
        LinearLayout.LayoutParams rightLayoutParams = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT
        );
        rightLayout.setLayoutParams(rightLayoutParams);
        containerLayout.addView(rightLayout);

        closeView = new ImageView(context);
        closeView.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        FrameLayout.LayoutParams closeParams = new FrameLayout.LayoutParams(25, 25);
        closeParams.gravity = Gravity.TOP | Gravity.RIGHT;
        // A negative right margin shifts the close icon 4 pixels past the column's right edge.
        closeParams.rightMargin = -4;
        closeParams.bottomMargin = -4;
        closeView.setLayoutParams(closeParams);
        rightLayout.addView(closeView);

        actionView = new TextView(context);
        actionView.setTextColor(0xFFFFFFFF);
        actionView.setTextSize(12);
        actionView.setGravity(Gravity.CENTER);
        actionView.setPadding(20, 7, 20, 7);

        GradientDrawable actionBg = new GradientDrawable();
        actionBg.setColor(0xFF2196F3);
        actionBg.setCornerRadius(30);

        actionView.setBackground(actionBg);
        FrameLayout.LayoutParams actionParams = new FrameLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
        );
        actionParams.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        actionParams.rightMargin = 8;
        actionView.setLayoutParams(actionParams);
        rightLayout.addView(actionView);

        TextView sponsorView = new TextView(context);
        sponsorView.setText("AD");
        sponsorView.setTextColor(0xFFFFFFFF);
        sponsorView.setTextSize(7);
        sponsorView.setGravity(Gravity.CENTER);
        sponsorView.setPadding(3, 4, 6, 0);

        GradientDrawable sponsorBg = new GradientDrawable();
        sponsorBg.setColor(0xFF888888);
        // Radii come as x,y pairs for top-left, top-right, bottom-right and bottom-left, so only
        // the top-right corner is rounded, with radius 20.
        sponsorBg.setCornerRadii(new float[]{0, 0, 20, 20, 0, 0, 0, 0});
        sponsorView.setBackground(sponsorBg);

        FrameLayout.LayoutParams sponsorParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        sponsorParams.gravity = Gravity.BOTTOM | Gravity.START;
        // The badge is added to this FrameLayout, not to the row, so it overlays the row's
        // bottom-left corner.
        addView(sponsorView, sponsorParams);

        // The button and the close icon have their own click listeners and take their own taps, so
        // the body handler gets taps on the rest of the banner.
        ClickPositionUtil.attachPositionClick(this, this::onBodyClick);
        ClickPositionUtil.attachPositionClick(actionView, this::onActionClick);
        // Closing needs no touch position, so a plain click listener is used.
        closeView.setOnClickListener(this::onCloseClick);
    }

    /**
     * Reports the click with the raw touch coordinates, then notifies the listener, then opens the
     * URL. The report reads the loader's adItem, while the URL comes from this view's adItem;
     * setMadData makes them equal after a load.
     */
    public void onActionClick(View v, float rawX, float rawY) {
        if (loaderRef != null) {
            BannerAdLoader adLoader = loaderRef.loader;
            AdReportUtils.reportEventQueued(
                    ApiEndpoints.reportUrl,
                    4,
                    1,
                    adLoader.adItem.id,
                    adLoader.placementId,
                    rawX,
                    rawY,
                    new NoOpRequestCallbackA()
            );
            OnMidasAdListener listener = loaderRef.loader.listener;
            if ((listener != null)) {
                try {
                    listener.onAdClicked(AdInfo.createMockAdInfo(AdInfo.AdFormat.BANNER));
                } catch (Exception e) {
                    e.getMessage();
                    loaderRef.loader.listener.onAdClicked(null);
                }
            }
        }
        // The URL is opened only when the view was built with an Activity context, because
        // BrowserLauncher takes an Activity.
        if ((adItem != null) && (context instanceof Activity)) {
            BrowserLauncher.openUrl((Activity) context, adItem.clickUrl);
        }
    }

    /**
     * Same steps as onActionClick, for taps anywhere on the banner outside the button and the
     * close icon.
     */
    public void onBodyClick(View v, float rawX, float rawY) {
        if (loaderRef != null) {
            BannerAdLoader adLoader = loaderRef.loader;
            AdReportUtils.reportEventQueued(
                    ApiEndpoints.reportUrl,
                    4,
                    1,
                    adLoader.adItem.id,
                    adLoader.placementId,
                    rawX,
                    rawY,
                    new NoOpRequestCallbackA()
            );
            OnMidasAdListener listener = loaderRef.loader.listener;
            if ((listener != null)) {
                try {
                    listener.onAdClicked(AdInfo.createMockAdInfo(AdInfo.AdFormat.BANNER));
                } catch (Exception e) {
                    e.getMessage();
                    loaderRef.loader.listener.onAdClicked(null);
                }
            }
        }
        if ((adItem != null) && (context instanceof Activity)) {
            BrowserLauncher.openUrl((Activity) context, adItem.clickUrl);
        }
    }

    /**
     * Only notifies the listener; nothing here removes or hides the view.
     */
    public void onCloseClick(View v) {
        if (loaderRef != null) {
            OnMidasAdListener listener = loaderRef.loader.listener;
            if ((listener != null)) {
                try {
                    listener.onAdClosed(AdInfo.createMockAdInfo(AdInfo.AdFormat.BANNER));
                } catch (Exception e) {
                    e.getMessage();
                    loaderRef.loader.listener.onAdClosed(null);
                }
            }
        }
    }
}

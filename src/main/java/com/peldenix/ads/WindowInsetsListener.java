/*
 * Fits the rewarded dialog's layout to the system bars. The bottom inset becomes the container's
 * bottom padding, and the top inset is saved on the dialog as initialTopMargin and applied through
 * setTopMargins.
 */
package com.peldenix.ads;

import android.view.View;
import android.view.WindowInsets;
import android.widget.FrameLayout;

public final class WindowInsetsListener implements View.OnApplyWindowInsetsListener {
    public final CustomRewardedVideoDialog dialog;
    public final FrameLayout container;

    public WindowInsetsListener(CustomRewardedVideoDialog dialog, FrameLayout container) {
        this.dialog = dialog;
        this.container = container;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        int systemWindowInsetBottom = windowInsets.getSystemWindowInsetBottom();
        int systemWindowInsetTop = windowInsets.getSystemWindowInsetTop();
        // Only the bottom padding changes; left, top and right are kept as they are.
        this.container.setPadding(this.container.getPaddingLeft(), this.container.getPaddingTop(), this.container.getPaddingRight(), systemWindowInsetBottom);
        this.dialog.initialTopMargin = systemWindowInsetTop;
        this.dialog.setTopMargins(systemWindowInsetTop);
        // The insets are returned unconsumed, so child views still receive them.
        return windowInsets;
    }
}

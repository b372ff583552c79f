/*
 * Applies the outcome of an image load to an ImageView. Each result is posted to
 * ThreadPoolManager's main handler, so the view is only touched from that handler's thread.
 */
package com.peldenix.ads;

import android.graphics.Bitmap;
import android.widget.ImageView;

public final class ImageViewCallback implements ImageLoadCallback {

    public final ImageView imageView;
    public final String url;

    public ImageViewCallback(ImageView imageView, String url) {
        this.imageView = imageView;
        this.url = url;
    }

    @Override
    public final void onBitmapLoaded(final Bitmap bitmap) {
        // The view and bitmap are checked for null inside the posted task, so a missing bitmap
        // leaves the current image in place.
        ThreadPoolManager.getInstance().mainHandler.post(() -> {
            if (imageView != null && bitmap != null) {
                imageView.setImageBitmap(bitmap);
            }
        });
    }

    @Override
    public final void onLoadFailed(final String error) {
        ThreadPoolManager.getInstance().mainHandler.post(() -> {
            if (imageView != null && null != null) {
                imageView.setImageDrawable(null);
            }
        });
    }
}

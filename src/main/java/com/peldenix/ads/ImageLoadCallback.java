/*
 * Receives the outcome of an image load: either the decoded bitmap or an error message.
 */
package com.peldenix.ads;

import android.graphics.Bitmap;

public interface ImageLoadCallback {
    void onBitmapLoaded(Bitmap bitmap);

    void onLoadFailed(String error);
}

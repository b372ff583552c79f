/*
 * Shows a remote image in an ImageView. It uses ImageLoader's memory or disk cache when an entry
 * exists; otherwise it starts a load, and ImageViewCallback applies the result to the view.
 */
package com.peldenix.ads;

import android.graphics.Bitmap;
import android.widget.ImageView;

import java.io.File;

public abstract class ImageLoading {
    public static void load(ImageView imageView, String url) {
        if (url == null || url.isEmpty()) {
            return;
        }
        if (imageView == null) {
            // 如果 ImageView 为空，直接返回
            return;
        }
        ImageLoader loader = ImageLoader.getInstance();
        // 内存缓存或磁盘缓存中存在时优先从缓存读取
        boolean cached = false;
        if (!url.isEmpty()) {
            // The memory cache is keyed by the url's hashCode as a decimal string. A non-empty
            // disk file also counts as a hit.
            cached = loader.memoryCache.containsKey(String.valueOf(url.hashCode()));
            if (!cached) {
                File file = loader.getCacheFile(url);
                cached = file.exists() && file.length() > 0L;
            }
        }
        // If the cache reports a hit but getBitmapFromCache returns null, control falls through to
        // a fresh load.
        if (cached) {
            Bitmap bitmap = ImageLoader.getInstance().getBitmapFromCache(url);
            if (bitmap != null) {
                imageView.setImageBitmap(bitmap);
                return;
            }
        }
        ImageLoader.getInstance().loadImage(url, new ImageViewCallback(imageView, url));
    }
}

/*
 * Loads bitmaps by URL through two caches: an in-memory map capped at 52,428,800 bytes of pixel
 * data, and JPEG files in an image_cache folder under the app cache dir, both keyed by the URL's
 * hashCode. loadImage answers on the caller's thread when a cached copy decodes. Otherwise it
 * hands fetchAndCache to a three-thread pool, and the callback then runs on a pool thread.
 * fetchAndCache downloads, writes the file, then stores the bitmap through addToMemoryCache, which
 * keeps cacheSize in step with the map. The shared instance is built lazily and takes its
 * Application from MidasAd, so that must be set before first use.
 */
package com.peldenix.ads;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.solsavel.unicorn.sdk.chc.sdk.MidasAd;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

public final class ImageLoader {
    private static final long MAX_CACHE_SIZE = 50 * 1024 * 1024;
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built loader to
     * other threads.
     */
    public static volatile ImageLoader instance;

    public final ConcurrentHashMap<String, Bitmap> memoryCache;
    public final ExecutorService executor;
    public final AtomicLong cacheSize;
    public final Application application;

    public static ImageLoader getInstance() {
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new ImageLoader();
                }
            }
        }
        return instance;
    }

    public ImageLoader() {
        this.memoryCache = new ConcurrentHashMap<>();
        this.executor = Executors.newFixedThreadPool(3);
        this.cacheSize = new AtomicLong(0);
        this.application = MidasAd.getApplication();
    }

    public final void loadImage(String url, ImageLoadCallback callback) {
        // Unlike fetchAndCache, this path calls callback without a null check, so callers must
        // pass one.
        if (url == null || url.isEmpty()) {
            callback.onLoadFailed("Image URL is null or empty");
            return;
        }

        // An existing cache entry is served from cache; a download is attempted if reading it fails
        String cacheKey = String.valueOf(url.hashCode());
        boolean isCached = memoryCache.containsKey(cacheKey);
        if (!isCached) {
            File cacheFile = getCacheFile(url);
            isCached = cacheFile.exists() && cacheFile.length() > 0;
        }
        if (isCached) {
            Bitmap cached = getBitmapFromCache(url);
            if (cached != null) {
                callback.onBitmapLoaded(cached);
                return;
            }
        }

        // Misses, and cached entries that fail to decode, are downloaded off the calling thread.
        executor.execute(() -> fetchAndCache(url, callback));
    }

    public final void fetchAndCache(String url, ImageLoadCallback callback) {
        try {
            // Any failure from the network or from decoding lands in the outer catch and reaches
            // onLoadFailed with the exception's message.
            Bitmap bitmap = downloadBitmap(url);

            // Save to file cache
            File cacheFile = getCacheFile(url);
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(cacheFile);
                // Re-encodes the decoded bitmap as JPEG at quality 90, so the file holds JPEG data
                // whatever the source format was.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            } catch (IOException e) {
                // A failed file write still leaves the image in the memory cache
            } finally {
                if (fos != null) {
                    try { fos.close(); } catch (IOException e) { /* ignored */ }
                }
            }

            // Add to memory cache
            String cacheKey = String.valueOf(url.hashCode());
            addToMemoryCache(cacheKey, bitmap);

            if (callback != null) {
                callback.onBitmapLoaded(bitmap);
            }

        } catch (Exception e) {
            if (callback != null) {
                callback.onLoadFailed(e.getMessage());
            }
        }
    }

    public final File getCacheFile(String url) {
        // The key is the decimal hashCode: a hash of -42 gives key "-42" and file "-42.jpg".
        String cacheKey = String.valueOf(url.hashCode());
        File cacheDir = new File(application.getCacheDir(), "image_cache");
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        return new File(cacheDir, cacheKey + ".jpg");
    }

    public final Bitmap getBitmapFromCache(String url) {
        if (url == null || url.isEmpty()) {
            return null;
        }

        String cacheKey = String.valueOf(url.hashCode());

        // Check memory cache first
        Bitmap bitmap = memoryCache.get(cacheKey);
        // A recycled bitmap still in the map counts as a miss, and the file is decoded again.
        if (bitmap != null && !bitmap.isRecycled()) {
            return bitmap;
        }

        // Check file cache if memory cache fails
        File cacheFile = getCacheFile(url);
        if (cacheFile.exists() && cacheFile.length() > 0) {
            FileInputStream fis = null;
            try {
                try {
                    fis = new FileInputStream(cacheFile);
                    bitmap = BitmapFactory.decodeStream(fis);
                } catch (IOException e) {
                    bitmap = null;
                } finally {
                    if (fis != null) {
                        try { fis.close(); } catch (IOException e) { /* ignored */ }
                    }
                }

                // A decoded file is promoted into the memory cache so the next lookup skips the
                // disk.
                if (bitmap != null) {
                    // Add to memory cache
                    addToMemoryCache(cacheKey, bitmap);
                    return bitmap;
                }
                return null;
            } catch (Exception e) {
                // Any other failure while reading the file counts as a cache miss
            }
        }

        return null;
    }

    public static Bitmap downloadBitmap(String imageUrl) throws IOException {
        HttpURLConnection connection = null;
        InputStream inputStream = null;

        try {
            URL url = new URL(imageUrl);
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(10000); // 10秒连接超时
            connection.setReadTimeout(15000);    // 15秒读取超时
            connection.setRequestMethod("GET");

            int responseCode = connection.getResponseCode();
            // Any other status, including other 2xx codes, becomes an IOException.
            if (responseCode != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP error code: " + responseCode);
            }

            inputStream = connection.getInputStream();
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);

            if (bitmap == null) {
                throw new IOException("Failed to decode image");
            }

            return bitmap;

        } finally {
            // 确保完全释放资源
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) { /* ignored */ }
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    public final void addToMemoryCache(String key, Bitmap bitmap) {
        // getByteCount is the pixel memory. A 1000x1000 ARGB_8888 bitmap is 4,000,000 bytes, so 13
        // such bitmaps fit under the cap.
        long bitmapSize = bitmap.getByteCount();

        // Evicts whatever key the map's iterator yields first, which for a ConcurrentHashMap
        // follows hash order rather than insertion order. Eviction stops once the new bitmap fits
        // or the map is empty, so a bitmap larger than the cap is still stored.
        while (cacheSize.get() + bitmapSize > MAX_CACHE_SIZE && !memoryCache.isEmpty()) {
            String oldestKey = memoryCache.keySet().iterator().next();
            Bitmap oldBitmap = memoryCache.remove(oldestKey);

            // Evicted bitmaps are recycled, so anything holding one from an earlier callback must
            // not draw it afterward.
            if (oldBitmap != null && !oldBitmap.isRecycled()) {
                cacheSize.addAndGet(-(long) oldBitmap.getByteCount());
                oldBitmap.recycle();
            }
        }

        // Replacing a key subtracts the old bitmap's size, so cacheSize counts each key once.
        Bitmap previous = memoryCache.put(key, bitmap);
        if (previous != null) {
            cacheSize.addAndGet(-(long) previous.getByteCount());
        }
        cacheSize.addAndGet(bitmapSize);
    }
}

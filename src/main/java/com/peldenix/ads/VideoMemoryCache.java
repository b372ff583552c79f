/*
 * Downloads video files over HTTP into the app's cache directory and keeps an in-memory index of
 * them, capped at 3 GiB, with the entries having the oldest lastAccess evicted first. cacheVideo
 * and cacheVideoAsync skip URLs that are already indexed or claimed in pending, then call
 * cacheFile. cacheFile calls downloadVideo, which follows redirects itself and either streams the
 * whole body into a ".downloading" temp file or passes large range-capable files to
 * downloadInRanges. cacheFile then evicts if needed and records the file in entries and cacheSize.
 * getCachedPath reads the index first and falls back to the file on disk. All callers share one
 * instance from getInstance.
 */
package com.peldenix.ads;

import android.app.Application;

import com.solsavel.unicorn.sdk.chc.sdk.MidasAd;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

public final class VideoMemoryCache {
    
    private static final String TAG = "VideoMemoryCache";
    
    /**
     * Volatile is needed for the double-checked locking in getInstance: without it, another thread
     * could see a non-null reference before the constructor's writes to context and executor are
     * visible.
     */
    public static volatile VideoMemoryCache instance;
    public static final Object LOCK = new Object();
    
    /**
     * Keyed by the exact URL string. Each value holds the absolute file path in id, the byte count
     * in size and the time of caching in lastAccess. Only cacheFile adds entries and only
     * evictUntil removes them.
     */
    public final ConcurrentHashMap<String, AdTimingInfo> entries = new ConcurrentHashMap<>();
    /**
     * Running byte total of the indexed files. cacheFile adds to it after each put, and evictUntil
     * subtracts the size of each entry it removes.
     */
    public final AtomicLong cacheSize = new AtomicLong(0);
    /**
     * URLs whose download is in flight; only key presence matters. putIfAbsent claims a URL
     * atomically, so a second concurrent caller for the same URL starts no second download.
     */
    private final ConcurrentHashMap<String, Boolean> pending = new ConcurrentHashMap<>();
    
    /**
     * May be null, in which case getCacheFile falls back to the java.io.tmpdir directory.
     */
    public final Application context;
    public final ExecutorService executor;
    
    public VideoMemoryCache() {
        context = MidasAd.getApplication();

        // Four threads are shared by whole-file downloads and cacheVideoAsync jobs. The three
        // range segments of a large file run on a pool of their own.
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "VideoCache-Download-" + System.currentTimeMillis());
            t.setPriority(Thread.NORM_PRIORITY);
            return t;
        });
    }
    
    /**
     * The first null check avoids taking the lock once the instance exists. The second check,
     * inside the lock, stops two threads that both saw null from each creating an instance.
     */
    public static VideoMemoryCache getInstance() {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new VideoMemoryCache();
                }
            }
        }
        return instance;
    }
    
    /**
     * 3072 MiB, that is 3 GiB or 3,221,225,472 bytes; cacheFile compares cacheSize against this
     * limit.
     */
    private static final long MAX_CACHE_SIZE = 3072L * 1024L * 1024L;
    
    /**
     * Returns the file from getCacheFile(videoUrl) and overwrites any file already there. Bytes go
     * to a ".downloading" sibling first, so the final name only appears once the body is complete.
     * It throws IOException on a final status other than 200, on a redirect with no Location
     * header, or on too many redirects.
     */
    public final File downloadVideo(String videoUrl) throws IOException {
        File cacheFile = getCacheFile(videoUrl);
        
        HttpURLConnection connection = null;
        BufferedInputStream inputStream = null;
        OutputStream outputStream = null;
        File tempFile = null;
        
        try {
            URL url = new URL(videoUrl);

            int redirectCount = 0;
            while (true) {
                connection = (HttpURLConnection) url.openConnection();
                // Redirects are followed by hand so the resolved address stays in url. The ranged
                // path then sends its requests straight to the final location.
                connection.setInstanceFollowRedirects(false);
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(60000);
                connection.setUseCaches(false);
                connection.setRequestProperty("User-Agent", "YddMob-VideoCache/1.0");
                // Asking for no compression keeps Content-Length equal to the bytes written to
                // disk, so byte ranges index the stored file.
                connection.setRequestProperty("Accept-Encoding", "identity");
                
                int code = connection.getResponseCode();
                if (code == 200) {
                    break;
                }
                if (code == 301 || code == 302 || code == 303 || code == 307 || code == 308) {
                    String location = connection.getHeaderField("Location");
                    if (location == null) {
                        throw new IOException("Redirect without Location header");
                    }
                    // The Location value is resolved against the current URL, so a relative value
                    // such as /v/a.mp4 keeps the current scheme and host.
                    url = new URL(url, location);
                    connection.disconnect();
                    redirectCount++;
                    // The count is checked after it is incremented, so five redirects are followed
                    // and the sixth throws.
                    if (redirectCount > 5) {
                        throw new IOException("Too many redirects");
                    }
                    continue;
                }
                throw new IOException("HTTP error: " + code);
            }

            long contentLength = connection.getContentLengthLong();
            // getContentLengthLong returns -1 when the length is unknown, for example on a chunked
            // response. Clamping it to 0 rules out the ranged path below.
            long totalBytes = contentLength > 0 ? contentLength : 0;

            String acceptRanges = connection.getHeaderField("Accept-Ranges");
            boolean supportsRanges = acceptRanges != null && acceptRanges.equalsIgnoreCase("bytes");
            // The threshold is 8 MiB (8,388,608 bytes). A 20 MB body with "Accept-Ranges: bytes"
            // is fetched in ranges, while a 5 MB or chunked body is streamed here. The 200
            // response's body is dropped unread and downloadInRanges opens its own connections.
            if (supportsRanges && totalBytes > 0 && totalBytes >= 8L * 1024L * 1024L) {
                connection.disconnect();
                return downloadInRanges(url.toString(), cacheFile, totalBytes);
            }

            tempFile = new File(cacheFile.getParentFile(), cacheFile.getName() + ".downloading");
            inputStream = new BufferedInputStream(connection.getInputStream(), 64 * 1024);
            outputStream = new BufferedOutputStream(new FileOutputStream(tempFile), 64 * 1024);

            byte[] buffer = new byte[64 * 1024];
            int bytesRead;
            long downloaded = 0;
            long nextLog = 1024 * 1024;
            
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, bytesRead);
                downloaded += bytesRead;
                if (downloaded >= nextLog) {
                    nextLog += 1024 * 1024;
                }
            }
            // Flushing pushes the buffered tail into the temp file before it is renamed or copied.
            outputStream.flush();
            
            // On a successful rename the temp file no longer exists, so the outer finally leaves
            // both files alone.
            if (tempFile.renameTo(cacheFile)) {
                return cacheFile;
            }
            // Rename failed: copy the temporary file over instead
            FileOutputStream fos = null;
            BufferedInputStream bis = null;
            try {
                fos = new FileOutputStream(cacheFile);
                bis = new BufferedInputStream(new FileInputStream(tempFile), 64 * 1024);
                byte[] copyBuf = new byte[64 * 1024];
                int n;
                while ((n = bis.read(copyBuf)) != -1) {
                    fos.write(copyBuf, 0, n);
                }
                fos.flush();
                bis.close();
            } catch (IOException e) {
                // Deleting the partial copy stops getCachedPath from returning a truncated file.
                // The finally block below still removes the temp file.
                cacheFile.delete();
                throw e;
            } finally {
                if (bis != null) {
                    try {
                        bis.close();
                    } catch (IOException ignored) {
                    }
                }
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException ignored) {
                    }
                }
                tempFile.delete();
            }
            return cacheFile;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    if (LogUtil.isLoggable(android.util.Log.WARN)) {
                        android.util.Log.w(TAG, "Error closing input stream", e);
                    }
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    if (LogUtil.isLoggable(android.util.Log.WARN)) {
                        android.util.Log.w(TAG, "Error closing file output stream", e);
                    }
                }
            }
            if (connection != null) {
                try {
                    connection.disconnect();
                } catch (Exception ignored) {
                }
            }
            // Removes the temp file only when no cache file exists, which covers failures before
            // the rename or copy. A finished cache file is never touched here.
            if (tempFile != null && tempFile.exists() && !cacheFile.exists()) {
                tempFile.delete();
            }
        }
    }
    
    /**
     * Splits the body into three inclusive byte ranges, fetched in parallel on a private
     * three-thread pool. Each range is written at its own offset in one preallocated temp file.
     * The server must answer each range with 206.
     */
    public final File downloadInRanges(String videoUrl, File cacheFile, long totalLength) throws IOException {
        File tmp = new File(cacheFile.getParentFile(), cacheFile.getName() + ".downloading");
        int segments = 3;
        HttpURLConnection[] connections = new HttpURLConnection[segments];
        ExecutorService rangePool = Executors.newFixedThreadPool(segments);
        try {
            try (java.io.RandomAccessFile raf = new java.io.RandomAccessFile(tmp, "rw")) {
                // Preallocating the full length lets every segment seek to its start and write
                // without waiting for the earlier segments.
                raf.setLength(totalLength);
            }
            long segmentSize = totalLength / segments;
            java.util.List<java.util.concurrent.Callable<Boolean>> tasks = new java.util.ArrayList<>(segments);
            for (int i = 0; i < segments; i++) {
                final int idx = i;
                final long start = idx * segmentSize;
                // The last segment takes the remainder. For 10,000,000 bytes, segmentSize is
                // 3,333,333 and the ranges are 0-3,333,332, 3,333,333-6,666,665 and
                // 6,666,666-9,999,999, the last being one byte longer.
                final long end = (idx == segments - 1) ? (totalLength - 1) : (start + segmentSize - 1);
                tasks.add(() -> {
                    HttpURLConnection conn = null;
                    java.io.BufferedInputStream bis = null;
                    java.io.RandomAccessFile out = null;
                    try {
                        conn = (HttpURLConnection) new URL(videoUrl).openConnection();
                        // Each task writes only its own slot. The outer finally disconnects every
                        // connection stored here, which ends reads that an interrupt alone would
                        // not stop.
                        connections[idx] = conn;
                        conn.setConnectTimeout(15000);
                        conn.setReadTimeout(60000);
                        conn.setUseCaches(false);
                        conn.setRequestProperty("User-Agent", "YddMob-VideoCache/1.0");
                        conn.setRequestProperty("Accept-Encoding", "identity");
                        conn.setRequestProperty("Range", "bytes=" + start + "-" + end);
                        int code = conn.getResponseCode();
                        // Any other code, such as 200 with the full body, means the range was not
                        // honoured. Writing that body at this offset would corrupt the file.
                        if (code != 206) {
                            throw new IOException("Range request failed, code=" + code);
                        }
                        bis = new java.io.BufferedInputStream(conn.getInputStream(), 64 * 1024);
                        // Each task opens its own RandomAccessFile, so the three file positions do
                        // not interfere.
                        out = new java.io.RandomAccessFile(tmp, "rw");
                        out.seek(start);

                        byte[] buffer = new byte[64 * 1024];
                        int n;
                        // The interrupt check lets shutdownNow stop a task between reads.
                        while (!Thread.currentThread().isInterrupted() && (n = bis.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                        }
                        return true;
                    } finally {
                        try {
                            if (bis != null) {
                                bis.close();
                            }
                        } catch (IOException ignored) {}
                        try {
                            if (out != null) {
                                out.close();
                            }
                        } catch (IOException ignored) {}
                        try {
                            if (conn != null) {
                                conn.disconnect();
                            }
                        } catch (Exception ignored) {}
                    }
                });
            }
            java.util.List<java.util.concurrent.Future<Boolean>> futures = new java.util.ArrayList<>(segments);
            for (java.util.concurrent.Callable<Boolean> t : tasks) {
                futures.add(rangePool.submit(t));
            }

            // Futures are awaited in submission order. The first failure is rethrown as
            // IOException, with ExecutionException unwrapped to its cause, and the finally block
            // then stops the remaining tasks.
            for (java.util.concurrent.Future<Boolean> f : futures) {
                try {
                    boolean ok = f.get();
                    if (!ok) {
                        throw new IOException("One of the range tasks failed");
                    }
                } catch (InterruptedException e) {
                    // Restores the interrupt flag that InterruptedException cleared, so callers
                    // can still see the interruption.
                    Thread.currentThread().interrupt();
                    throw new IOException("Range task interrupted", e);
                } catch (java.util.concurrent.ExecutionException e) {
                    throw new IOException("Range task threw", e.getCause());
                }
            }
            if (tmp.renameTo(cacheFile)) {
                return cacheFile;
            }
            try (java.io.BufferedInputStream bis = new java.io.BufferedInputStream(
                    new java.io.FileInputStream(tmp), 64 * 1024);
                 java.io.BufferedOutputStream bos = new java.io.BufferedOutputStream(
                    new java.io.FileOutputStream(cacheFile), 64 * 1024)) {
                byte[] buf = new byte[64 * 1024];
                int n;
                while ((n = bis.read(buf)) != -1) {
                    bos.write(buf, 0, n);
                }
                bos.flush();
            } catch (IOException e) {
                // Removes a partial copy so it cannot be taken for a complete cached video.
                cacheFile.delete();
                throw e;
            }
            tmp.delete();
            return cacheFile;
        } finally {
            // shutdownNow interrupts the running tasks, and disconnecting aborts their blocked
            // socket reads.
            rangePool.shutdownNow();
            for (HttpURLConnection connection : connections) {
                if (connection != null) {
                    try {
                        connection.disconnect();
                    } catch (Exception ignored) {}
                }
            }
            // Thread.interrupted clears the flag so awaitTermination does not throw at once. The
            // wait has no time limit, and the flag is set again afterwards if it was set before or
            // during the wait.
            boolean interrupted = Thread.interrupted();
            try {
                rangePool.awaitTermination(Long.MAX_VALUE, java.util.concurrent.TimeUnit.NANOSECONDS);
            } catch (InterruptedException e) {
                interrupted = true;
            }
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
            if (tmp.exists() && !cacheFile.exists()) {
                tmp.delete();
            }
        }
    }
    
    public final File getCacheFile(String videoUrl) {
        // String.hashCode is fixed for a given string, so the same URL maps to the same file name
        // in every run. The hash can be negative, giving a name like video_cache_-12345.mp4.
        String fileName = "video_cache_" + videoUrl.hashCode() + ".mp4";
        File cacheDir = context != null ? context.getCacheDir() : new File(System.getProperty("java.io.tmpdir"));
        return new File(cacheDir, fileName);
    }
    
    /**
     * Returns null for a null or empty URL, or when neither lookup finds a file. The disk fallback
     * also finds files cached in an earlier process, because entries lives only in memory.
     */
    public final String getCachedPath(String videoUrl) {
        if (videoUrl == null || videoUrl.isEmpty()) {
            return null;
        }

        AdTimingInfo state = entries.get(videoUrl);
        if (state != null && state.id != null) {
            File cacheFile = new File(state.id);
            if (cacheFile.exists()) {
                cacheFile.getAbsolutePath();
                return cacheFile.getAbsolutePath();
            }
        }

        File cacheFile = getCacheFile(videoUrl);
        if (cacheFile.exists()) {
            cacheFile.getAbsolutePath();
            return cacheFile.getAbsolutePath();
        }
        
        return null;
    }
    
    /**
     * Downloads every time it is called, without checking for an existing file. It returns true
     * only for a non-empty file that has been indexed. A zero-length result is deleted, and any
     * exception is logged and turned into false.
     */
    public final boolean cacheFile(String videoUrl) {
        try {
            File videoFile = downloadVideo(videoUrl);
            
            if (videoFile.exists() && videoFile.length() > 0) {
                long fileSize = videoFile.length();

                // Example: with 3,000 MiB cached and a 100 MiB file, 3,100 MiB exceeds 3,072 MiB,
                // so evictUntil(100 MiB) removes entries until at most 2,972 MiB remain.
                if (cacheSize.get() + fileSize > MAX_CACHE_SIZE) {
                    evictUntil(fileSize);
                }

                AdTimingInfo state = new AdTimingInfo();
                state.id = videoFile.getAbsolutePath();
                state.size = fileSize;
                state.lastAccess = System.currentTimeMillis();
                
                entries.put(videoUrl, state);
                cacheSize.addAndGet(fileSize);

                return true;
            } else {
                videoFile.delete();
                return false;
            }
        } catch (Exception e) {
            LogUtil.logError(TAG, "Failed to cache video: " + videoUrl + ", error: " + e.getMessage(), e);
            return false;
        }
    }
    
    /**
     * Each round scans all entries for the smallest lastAccess, removes that entry, subtracts its
     * size and deletes its file. It stops once the total is at most MAX_CACHE_SIZE minus
     * requiredSpace, or the map is empty. A requiredSpace above the cap makes the target negative
     * and empties the index.
     */
    public final void evictUntil(long requiredSpace) {
        long currentSize = cacheSize.get();
        long targetSize = MAX_CACHE_SIZE - requiredSpace;
        while (currentSize > targetSize && !entries.isEmpty()) {
            String oldestUrl = null;
            long oldestTime = Long.MAX_VALUE;
            for (Map.Entry<String, AdTimingInfo> entry : entries.entrySet()) {
                if (entry.getValue().lastAccess < oldestTime) {
                    oldestTime = entry.getValue().lastAccess;
                    oldestUrl = entry.getKey();
                }
            }
            // oldestUrl stays null if another thread emptied the map after the isEmpty check.
            // Breaking here also avoids calling remove(null), which ConcurrentHashMap rejects with
            // NullPointerException.
            if (oldestUrl == null) {
                break;
            }
            
            AdTimingInfo removed = entries.remove(oldestUrl);
            // remove returns null if another thread removed the same URL first, so its size is not
            // subtracted twice.
            if (removed != null) {
                currentSize = cacheSize.addAndGet(-removed.size);
                if (removed.id != null) {
                    new File(removed.id).delete();
                }
            }
        }
    }
    
    /**
     * Returns at once. The URL is skipped if already indexed or claimed in pending, and the claim
     * is released in finally even on failure, so a later call can retry.
     */
    public final void cacheVideoAsync(String videoUrl, EmptyAdCallback callback) {
        if (videoUrl != null && !videoUrl.isEmpty()) {
            if (!entries.containsKey(videoUrl) && pending.putIfAbsent(videoUrl, Boolean.TRUE) == null) {
                executor.execute(() -> {
                    try {
                        cacheFile(videoUrl);
                    } catch (Exception e) {
                        LogUtil.logError(TAG, "Exception during video caching: " + videoUrl, e);
                        if (callback != null) {
                            e.getMessage();
                        }
                    } finally {
                        pending.remove(videoUrl);
                    }
                });
            }
        }
    }
    
    /**
     * Runs the whole download on the caller's thread, with the same skip and claim rules as
     * cacheVideoAsync. A caller that loses the claim returns at once without waiting for the other
     * download.
     */
    public final void cacheVideo(String videoUrl) {
        if (videoUrl != null && !videoUrl.isEmpty()) {
            if (!entries.containsKey(videoUrl) && pending.putIfAbsent(videoUrl, Boolean.TRUE) == null) {
                try {
                    cacheFile(videoUrl);
                } finally {
                    pending.remove(videoUrl);
                }
            }
        }
    }
}

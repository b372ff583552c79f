package com.peldenix.ads;

import android.app.Application;

import com.solsavel.unicorn.sdk.chc.sdk.MidasAd;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * 广告服务请求：事件上报、广告 ID 上传、配置与广告列表拉取。
 * 请求体是 JSON，经 AesGcmUtil 加密后 POST；响应解密后交给回调。每个请求只回调一次。
 */
public abstract class AdReportUtils {

    /** 最近一次取到的广告 ID */
    public static volatile String gaid = "";

    /** 已取到广告 ID 时缓存，拉取广告列表时不必再单独查询 */
    public static volatile String cachedId = "";

    // 请求字段名（隐藏字符串）
    private static final String KEY_GAID = (String) StringConstants2.decodedLazy34.getValue();
    private static final String KEY_DEVICE_ID = (String) StringConstants2.decodedLazy35.getValue();
    private static final String KEY_APP_ID = (String) StringConstants2.decodedLazy36.getValue();
    private static final String KEY_PACKAGE = (String) StringConstants2.decodedLazy37.getValue();
    private static final String KEY_EVENT_TYPE = (String) StringConstants2.decodedLazy38.getValue();
    private static final String KEY_AD_TYPE = (String) StringConstants2.decodedLazy39.getValue();
    private static final String KEY_AD_ID = (String) StringConstants2.decodedLazy40.getValue();
    private static final String KEY_PLACEMENT_ID = (String) StringConstants2.decodedLazy41.getValue();
    private static final String KEY_X = (String) StringConstants2.decodedLazy42.getValue();
    private static final String KEY_Y = (String) StringConstants2.decodedLazy43.getValue();
    private static final String KEY_LABEL = (String) StringConstants2.decodedLazy44.getValue();
    private static final String KEY_TIME = (String) StringConstants2.decodedLazy45.getValue();

    /**
     * Queues an event report on the network pool. The advertising id is looked up on that thread
     * (GaidFetchTask), then reportEvent sends it.
     */
    public static void reportEventQueued(String url, int eventType, int adType, String adId, String placementId,
                                         float x, float y, RequestCallback callback) {
        ThreadPoolManager.getInstance().networkPool.execute(
                new GaidFetchTask(url, eventType, adType, adId, placementId, x, y, ApiEndpoints.sdkName, callback));
    }

    /**
     * Sends one event: type 2 load, 3 show, 4 click; adType 1 banner, 2 rewarded, 3 interstitial.
     * x and y are the tap position, 0 when there is none. Runs on the calling thread.
     */
    public static void reportEvent(String gaid, int eventType, int adType, String url, String adId,
                                   float x, float y, String placementId, String label, RequestCallback callback) {
        JSONObject body = baseBody(gaid);
        try {
            body.put(KEY_EVENT_TYPE, eventType);
            body.put(KEY_AD_TYPE, adType);
            body.put(KEY_AD_ID, adId);
            body.put(KEY_PLACEMENT_ID, placementId);
            body.put(KEY_X, x);
            body.put(KEY_Y, y);
            body.put(KEY_LABEL, label);
        } catch (Exception e) {
            e.getMessage();
        }
        post(url, body, callback);
    }

    /**
     * Uploads the advertising id during init and keeps it as cachedId. Runs on the calling
     * thread.
     */
    public static void uploadGaid(String gaid, String url, RequestCallback callback) {
        if (gaid != null && !gaid.isEmpty()) {
            cachedId = gaid;
        }
        post(url, baseBody(gaid), callback);
    }

    /**
     * Fetches the SDK config on the network pool; the handler hears the result.
     */
    public static void fetchConfigAsync(RequestCallback handler) {
        ThreadPoolManager.getInstance().networkPool.execute(
                () -> post(ApiEndpoints.configUrl, baseBody(gaid), handler));
    }

    /**
     * Fetches the ads list for this advertising id on the network pool.
     */
    public static void fetchConfigurationData(String id, String url, RequestCallback callback) {
        ThreadPoolManager.getInstance().networkPool.execute(() -> post(url, baseBody(id), callback));
    }

    /**
     * Like fetchConfigurationData, and keeps a non-empty id as cachedId for later fetches.
     */
    public static void fetchAdsAsync(String gaid, String url, RequestCallback callback) {
        if (gaid != null && !gaid.isEmpty()) {
            cachedId = gaid;
        }
        fetchConfigurationData(gaid, url, callback);
    }

    private static JSONObject baseBody(String gaid) {
        JSONObject body = new JSONObject();
        try {
            Application app = MidasAd.getApplication();
            body.put(KEY_GAID, gaid);
            body.put(KEY_DEVICE_ID, DeviceInfo.getInstance().deviceId);
            body.put(KEY_APP_ID, MidasAd.getAppId());
            body.put(KEY_PACKAGE, app != null ? app.getPackageName() : "");
            body.put(KEY_TIME, System.currentTimeMillis());
        } catch (Exception e) {
            e.getMessage();
        }
        return body;
    }

    /**
     * Blocking POST. The callback runs once, after the connection is closed: onSuccess with the
     * decrypted body for HTTP 200, otherwise onFail with the HTTP code, or -1 and the exception
     * message when the request could not be made.
     */
    private static void post(String url, JSONObject body, RequestCallback callback) {
        int code = -1;
        String message;
        String result = null;
        HttpURLConnection connection = null;
        try {
            byte[] payload = AesGcmUtil.encrypt(body.toString(), ApiEndpoints.aesKey).getBytes(StandardCharsets.UTF_8);
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "text/plain; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(payload);
            }
            code = connection.getResponseCode();
            message = connection.getResponseMessage();
            if (code == HttpURLConnection.HTTP_OK) {
                try (InputStream in = connection.getInputStream()) {
                    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                    byte[] chunk = new byte[4096];
                    int read;
                    while ((read = in.read(chunk)) != -1) {
                        buffer.write(chunk, 0, read);
                    }
                    result = AesGcmUtil.decrypt(buffer.toString("UTF-8"), ApiEndpoints.aesKey);
                }
            }
        } catch (Exception e) {
            code = -1;
            message = e.getMessage();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        if (callback == null) {
            return;
        }
        if (result != null) {
            callback.onSuccess(result);
        } else {
            callback.onFail(code, message);
        }
    }
}

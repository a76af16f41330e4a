package com.bravavik.android.ads;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.dormelor.sdk.DormeLorConf;
import com.dormelor.sdk.common.helper.AppUtils;
import com.bravavik.android.log.Logger;
import com.dormelor.sdk.event.http.databean.FlowRequestResponse;
import com.dormelor.sdk.event.http.databean.ItemEventType;
import com.dormelor.sdk.event.http.databean.SplashRequestResponse;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import org.json.JSONObject;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import news.http.HttpClient;
import news.http.ResponseHandler;

/**
 * The SDK's requests to its server. The server's address is the system property
 * {@value #SERVER_PROPERTY}. Each request is a JSON POST of its params with the common ones; the
 * answer is {"code", "msg", "data"}: code 0 is success, and data is what JsonDecoder reads.
 */
public class WebUtils {
    public static final String SERVER_PROPERTY = "com.dormelor.sdk.server";
    private static final String CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private static final Random random = new Random();

    /** Called by the SDK as it sets up; the requests need no context. */
    public static void init(Context context) {
    }

    public static String buildUrl(String path) {
        return System.getProperty(SERVER_PROPERTY, "") + path;
    }

    /** The app id, the SDK version, the time and the device profile. */
    public static void addCommonParams(HashMap<String, String> params) {
        if (DormeLorConf.config != null) {
            params.put("app_id", DormeLorConf.config.getAppId());
        }
        params.put("sdk_version", AppUtils.getSdkVersionName());
        params.put("timestamp", String.valueOf(System.currentTimeMillis()));
        if (DormeLorConf.deviceInfo != null) {
            for (Map.Entry<String, JsonElement> field : new Gson().toJsonTree(DormeLorConf.deviceInfo)
                    .getAsJsonObject().entrySet()) {
                params.put(field.getKey(), field.getValue().getAsString());
            }
        }
    }

    /** The init check; its data is "{}". */
    public static void request(String url, HashMap<String, String> params, InitTask task) {
        send(url, params, "", Object.class, task);
    }

    public static void post(String url, HashMap<String, String> params, FlowCallback callback) {
        send(url, params, params.get("ads_id"), FlowRequestResponse.class, callback);
    }

    /** Asks the server at path for one ad of the slot adId. */
    public static void requestAd(Activity activity, String adId, String path, RequestCallback callback) {
        requestAd(activity, adId, path, SplashRequestResponse.class, callback);
    }

    /** As above, the ad answered as the given type. */
    public static void requestAd(Activity activity, String adId, String path, Class<?> type, RequestCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("ads_id", adId);
        addCommonParams(params);
        send(buildUrl(path), params, adId, type, callback);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void send(String url, HashMap<String, String> params, final String adId, final Class<?> type,
                             final RequestCallback callback) {
        HttpClient.getInstance().post(url, new Gson().toJson(params), new ResponseHandler() {
            @Override
            public void onSuccess(byte[] buffer) {
                String text = new String(buffer, StandardCharsets.UTF_8);
                Object data;
                int code;
                String msg;
                try {
                    JSONObject answer = new JSONObject(text);
                    code = answer.optInt("code", -1);
                    msg = answer.optString("msg");
                    data = code == 0 ? new JsonDecoder().parse(text, type) : null;
                } catch (Exception e) {
                    callback.onFailure(adId, -1, "bad answer: " + e);
                    return;
                }
                if (code == 0) {
                    callback.onSuccess(adId, data, msg);
                } else {
                    callback.onError(adId, code, msg);
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                callback.onFailure(adId, -1, String.valueOf(throwable));
            }
        });
    }

    public static String randomString(int length) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < length; i++) {
            builder.append(CHARS.charAt(random.nextInt(CHARS.length())));
        }
        return builder.toString();
    }

    /** Fetches the image; width and height in dp scale it when both are set. */
    public static void loadImage(URL url, final int width, final int height, final ImageLoadCallback callback) {
        HttpClient.getInstance().get(url.toString(), new ResponseHandler() {
            @Override
            public void onSuccess(byte[] buffer) {
                Bitmap bitmap = BitmapFactory.decodeByteArray(buffer, 0, buffer.length);
                if (bitmap == null) {
                    callback.onFailed("not an image");
                    return;
                }
                if (width > 0 && height > 0) {
                    float density = Resources.getSystem().getDisplayMetrics().density;
                    bitmap = Bitmap.createScaledBitmap(bitmap, (int) (width * density), (int) (height * density), true);
                }
                callback.onLoaded(bitmap);
            }

            @Override
            public void onFailure(Throwable throwable) {
                callback.onFailed(String.valueOf(throwable));
            }
        });
    }

    /** Calls each event's URL with the request id. */
    public static void reportTrackEvents(List<ItemEventType> events, String requestId) {
        if (events == null) {
            return;
        }
        for (ItemEventType event : events) {
            String url = event.url + (event.url.contains("?") ? "&" : "?") + "request_id=" + requestId;
            HttpClient.getInstance().get(url, new ResponseHandler() {
                @Override
                public void onSuccess(byte[] buffer) {
                }

                @Override
                public void onFailure(Throwable throwable) {
                    Logger.error("WebUtils", "track event: " + throwable);
                }
            });
        }
    }

    /** Called by the video screen as it starts; the requests need no context. */
    public static void attach(Activity activity) {
    }

    public static boolean isWebUrl(String url) {
        return url != null && (url.startsWith("http://") || url.startsWith("https://"));
    }
}

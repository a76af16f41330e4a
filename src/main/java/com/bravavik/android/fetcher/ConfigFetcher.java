/*
 * Posts the given parameters to the ad server's /yd/config path through the shared HttpClient and
 * hands the outcome to a ConfigCallback, either as an org.json JSONObject or as an AdError2. One
 * lazily created instance serves all callers, and every branch of the response handler ends in
 * exactly one callback call.
 */
package com.bravavik.android.fetcher;

import com.bravavik.android.callback.ConfigCallback;
import com.bravavik.android.error.AdError2;
import com.google.gson.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

import news.http.HttpClient;
import news.http.Request;
import news.http.Response;
import news.http.ResponseCallback;

/** Asks the ad server (system property ydsdk.server) for a channel's video-content config. */
public class ConfigFetcher {
    private static ConfigFetcher instance;

    /**
     * Synchronized so that two threads racing on the first call still end up with the same
     * instance.
     */
    public static synchronized ConfigFetcher getInstance() {
        if (instance == null) {
            instance = new ConfigFetcher();
        }
        return instance;
    }

    /** Answers on the main looper. */
    public void fetchConfig(Map<String, Object> params, final ConfigCallback callback) {
        HttpClient.getInstance().post(AdFetcher.server() + "/yd/config", params, new ResponseCallback<JsonObject>(true) {
            @Override
            public void onResponse(Request request, Response<JsonObject> response) {
                // A non-2xx status or a missing body stops here with the HTTP code and message, so
                // onSuccess is never given an empty answer.
                if (!response.isSuccessful() || response.getBody() == null) {
                    callback.onFailed(new AdError2(response.getCode(), response.getMessage()));
                    return;
                }
                try {
                    // The Gson tree is printed back to text and parsed again as org.json, the type
                    // the callback takes. A body that org.json rejects is reported as a failure.
                    callback.onSuccess(new JSONObject(response.getBody().toString()));
                } catch (JSONException e) {
                    callback.onFailed(new AdError2(e.toString()));
                }
            }

            @Override
            public void onFailure(Request request, Throwable error) {
                // String.valueOf keeps a null throwable from throwing here.
                callback.onFailed(new AdError2(String.valueOf(error)));
            }
        });
    }
}

/*
 * Posts a placement's request, made of place id, size and ad count, to the server's /yd/fetch path
 * and turns the reply into success or failure for the caller. A reply counts as success only when
 * the HTTP call succeeded, a body was parsed and its code is 0. The placement id is then set on
 * the answer before it is passed on.
 */
package com.bravavik.android.fetcher;

import com.bravavik.android.callback.AdResponseCallback;
import com.bravavik.android.j9.AdResponse;
import com.bravavik.android.net.NetworkClient;

import java.util.HashMap;
import java.util.Map;

import news.http.HttpClient;
import news.http.Request;
import news.http.Response;
import news.http.ResponseCallback;

/** Asks the ad server (system property ydsdk.server) for a placement's ad data: server ads or rations. */
public class AdFetcher {
    private static AdFetcher instance;

    /**
     * Created on first use under the class lock, so concurrent first calls still share one
     * instance.
     */
    public static synchronized AdFetcher getInstance() {
        if (instance == null) {
            instance = new AdFetcher();
        }
        return instance;
    }

    /** Answers on the main looper. */
    public void fetchAd(String placeId, int width, int height, int adCount, final AdResponseCallback callback) {
        Map<String, Object> body = new HashMap<>();
        body.put("place_id", placeId);
        body.put("width", width);
        body.put("height", height);
        body.put("ad_count", adCount);
        HttpClient.getInstance().post(server() + "/yd/fetch", body, new ResponseCallback<AdResponse>(true) {
            @Override
            public void onResponse(Request request, Response<AdResponse> response) {
                AdResponse answer = response.getBody();
                if (!response.isSuccessful() || answer == null || answer.code != 0) {
                    // Prefers the server's own message; without a body, it uses the HTTP response
                    // message.
                    callback.onFailed(answer != null ? answer.message : response.getMessage());
                    return;
                }
                answer.setPosId(placeId);
                callback.onSuccess(answer);
            }

            @Override
            public void onFailure(Request request, Throwable error) {
                // String.valueOf gives the error's toString, or "null" when the error is null.
                callback.onFailed(String.valueOf(error));
            }
        });
    }

    static String server() {
        // A value set in the system property takes the place of the built-in default address.
        return System.getProperty(NetworkClient.SERVER, "http://www.adserver.example:8081");
    }
}

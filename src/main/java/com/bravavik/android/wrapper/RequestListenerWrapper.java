/*
 * Adapts the network layer's RequestListener to a typed callback. Each success or failure ends in
 * one call on the callback.
 */
package com.bravavik.android.wrapper;

import com.bravavik.android.listener.RequestListener;
import com.bravavik.android.mediaconfig.MediaConfig;
import com.bravavik.android.net.NetworkClient;
import com.bravavik.android.response.ApiResponse;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.nio.charset.StandardCharsets;

/** Reads a media config answer and hands it to the caller's callback. */
public class RequestListenerWrapper implements RequestListener {

    private final NetworkClient.ResponseCallback<MediaConfig> callback;

    public RequestListenerWrapper(NetworkClient.ResponseCallback<MediaConfig> callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(byte[] body) {
        ApiResponse<MediaConfig> response;
        try {
            // The anonymous TypeToken keeps the full generic type, so Gson can build the
            // MediaConfig inside ApiResponse.
            response = new Gson().fromJson(new String(body, StandardCharsets.UTF_8),
                    new TypeToken<ApiResponse<MediaConfig>>() { }.getType());
        } catch (JsonParseException e) {
            response = null;
        }
        // Gson returns null for an empty body. Both that case and a parse error end here as a
        // failure.
        if (response == null) {
            callback.onFailure();
        } else {
            callback.onSuccess(response);
        }
    }

    @Override
    public void onFailure() {
        callback.onFailure();
    }
}

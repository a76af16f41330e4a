package com.bravavik.android.callback;

import com.bravavik.android.error.AdError2;

import org.json.JSONObject;

/** The answer of ConfigFetcher: the channel's config, or why there is none. */
public interface ConfigCallback {

    void onFailed(AdError2 error);

    void onSuccess(JSONObject config);
}

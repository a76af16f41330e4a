package com.dormelor.sdk.api;

import android.app.Activity;

import com.bravavik.android.callback.JsCallback;

import org.json.JSONObject;

import java.util.TreeMap;

/**
 * Base of the JS APIs that the H5 page calls.
 */
public class BaseApi {

    public final Activity activity;

    public BaseApi(Activity activity) {
        this.activity = activity;
    }

    /** Answers the page's call with the values as one JSON object. */
    public void returnResult(TreeMap<String, String> result, JsCallback<String> callback) {
        callback.onComplete(new JSONObject(result).toString());
    }
}

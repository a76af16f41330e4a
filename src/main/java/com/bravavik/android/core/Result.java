package com.bravavik.android.core;

import android.content.Context;

import com.bravavik.android.storage.KeyValueStore;

import java.util.Map;

/** Sends a plug-in's answer to the host's callback. Code 0 is success. */
public class Result {

    /** The host stores "1" under this key once the user has agreed to the privacy policy. */
    public static final String PRIVACY_AGREED = "privacy_agreed";

    public static void reply(int code, String data, Callback callback) {
        reply(code, data, callback, false);
    }

    public static void reply(int code, String data, Callback callback, boolean keepCallback) {
        if (callback != null) {
            callback.reply(code, data, keepCallback);
        }
    }

    public static void reply(Map<String, String> data, Callback callback) {
        reply(0, Json.toJson(data), callback);
    }

    public static void reply(String json, Callback callback) {
        reply(0, json, callback);
    }

    public static boolean isPrivacyAgreed(Context context) {
        return "1".equals(KeyValueStore.getInstance(context).getString(PRIVACY_AGREED, ""));
    }
}

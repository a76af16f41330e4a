/*
 * Builds and fills JSON objects without letting JSONException escape: parsing falls back to an
 * empty object, and failed puts are only logged.
 */
package com.bravavik.android.utils;

import com.bravavik.android.log.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 解析json数据
 */
public class JsonUtils {
    // 解析json
    public static JSONObject parseJson(String json) {
        if (json != null) {
            try {
                return new JSONObject(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Reached for null input or text that fails to parse, so callers always get a usable
        // object.
        return new JSONObject(); // 返回一个空的json对象
    }
    // 把数据填充到json中，并返回json数据
    public static JSONObject putSafe(JSONObject jsonObject, String key, Object obj) {
        // A null object or value skips the put entirely, so an existing key is kept rather than
        // removed.
        if (jsonObject != null && obj != null) {
            try {
                if (obj instanceof String) {
                    jsonObject.put(key, obj);
                } else if (obj instanceof Integer) {
                    jsonObject.put(key, obj);
                } else if (obj instanceof Double) {
                    // JSONObject rejects NaN, so a NaN Double is stored as -1. An infinite Double
                    // is not mapped, ends in the catch and leaves the key unset.
                    jsonObject.put(key, ((Double) obj).isNaN() ? Integer.valueOf(-1) : obj);
                } else {
                    jsonObject.put(key, obj);
                }
            } catch (JSONException e) {
                Logger.error("JsonUtil error : ", e.getMessage());
            }
        }
        return jsonObject;
    }
}

/*
 * Unwraps a JSON reply whose "data" string holds Base64-encoded JSON after an eight-character
 * prefix, and maps the decoded text to the requested class with fastjson.
 */
package com.bravavik.android.ads;

import android.text.TextUtils;
import android.util.Base64;

import com.alibaba.fastjson.JSON;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonDecoder {

    public static JsonDecoder instance = null;

    public JsonDecoder() {

    }

    public  <T> T parse(String data,Class<T> clazz) throws JSONException {
        JSONObject jObject = new JSONObject(data);
        String items = jObject.getString("data");

        // An empty-object payload returns a String marker through an unchecked cast instead of a
        // decoded T.
        if (!TextUtils.isEmpty(items) && items.equals("{}")) {
            return (T)"sucess";
        }

        // A payload shorter than eight characters throws StringIndexOutOfBoundsException here.
        String selectedJson = items.substring(8);

        return JSON.parseObject(new String(Base64.decode(selectedJson, Base64.DEFAULT)).trim(), clazz);
    }
}

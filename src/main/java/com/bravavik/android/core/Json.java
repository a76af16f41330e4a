/*
 * Wraps one shared Gson for parsing and writing JSON, and adds small helpers: a short toast, the
 * app's launch intent and a builder for ordered maps. fromJson turns a parse error into null, so
 * callers check for null instead of catching.
 */
package com.bravavik.android.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.LinkedHashMap;
import java.util.Map;

/** JSON and small UI helpers for the plug-ins. */
public class Json {

    /**
     * Shared by all calls; a Gson instance is thread-safe, so one is enough.
     */
    private static final Gson GSON = new Gson();

    /** Returns null when the text does not parse. */
    public static <T> T fromJson(String json, Class<T> type) {
        try {
            return GSON.fromJson(json, type);
        } catch (JsonParseException e) {
            // JsonSyntaxException is a subclass, so malformed text also ends here.
            return null;
        }
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /** The app's launch intent, carrying data when it is given. */
    public static Intent launchIntent(Context context, Uri data) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Used when the package declares no launcher activity: an ACTION_MAIN intent limited to
        // this package.
        if (intent == null) {
            intent = new Intent(Intent.ACTION_MAIN).setPackage(context.getPackageName());
        }
        return data == null ? intent : intent.setData(data);
    }

    public static MapBuilder createMapBuilder(int capacity) {
        return new MapBuilder(capacity);
    }

    public static class MapBuilder {
        private final Map<String, Object> map;

        MapBuilder(int capacity) {
            // LinkedHashMap keeps insertion order, so the built map lists keys in the order they
            // were put; build returns this map itself.
            map = new LinkedHashMap<>(capacity);
        }

        public MapBuilder put(String key, Object value) {
            map.put(key, value);
            return this;
        }

        public Map<String, Object> build() {
            return map;
        }
    }
}

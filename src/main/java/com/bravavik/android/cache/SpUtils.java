/*
 * Hands out one SharedPreferences wrapper per file name, opened in private mode from the
 * application context and reused on later calls.
 */
package com.bravavik.android.cache;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.bravavik.android.common.AppContext2;

import java.util.HashMap;
import java.util.Map;

@SuppressLint("ApplySharedPref")
public final class SpUtils
{
    public final SharedPreferences prefs;

    public SpUtils(String name, int mode)
    {
        prefs = AppContext2.getContext().getSharedPreferences(name, mode);
    }

    /**
     * Wrappers keyed by file name; entries are added in getInstance and never removed.
     */
    public static final Map<String, SpUtils> instances = new HashMap<>();

    public static SpUtils getInstance(String name)
    {
        // a blank name falls back to the default preferences file
        boolean isEmpty = true;
        // A null name throws here, before any fallback is applied.
        int length = name.length();
        for (int i = 0; i < length; i++) {
            if (!Character.isWhitespace(name.charAt(i))) {
                isEmpty = false;
                break;
            }
        }

        if (isEmpty) {
            name = "spUtils";
        }

        SpUtils instance = instances.get(name);
        if (null == instance) {
            // The map is read again under the class lock so two threads asking for the same new
            // name create only one wrapper.
            synchronized (SpUtils.class) {
                instance = instances.get(name);
                if (null == instance) {
                    instance = new SpUtils(name, Context.MODE_PRIVATE);
                    instances.put(name, instance);
                }
            }
        }
        return instance;
    }
}

package com.bravavik.android.storageimpl;

import android.content.Context;
import android.content.SharedPreferences;

import com.bravavik.android.storage.KeyValueStore;

/**
 * A KeyValueStore kept in the private SharedPreferences file of its name.
 */
public class KeyValueStoreImpl extends KeyValueStore {

    private final SharedPreferences prefs;

    public KeyValueStoreImpl(Context context, String name) {
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    @Override
    public String getString(String key) {
        return getString(key, "");
    }

    @Override
    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    @Override
    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    @Override
    public int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    @Override
    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    @Override
    public long getLong(String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    @Override
    public void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }
}

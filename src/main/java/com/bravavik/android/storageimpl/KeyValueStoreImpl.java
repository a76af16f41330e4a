/*
 * Every getter and setter goes straight to one of three SharedPreferences files, chosen by value
 * type. A string, an int and a long stored under the same key therefore never overwrite each other
 * or fail with a ClassCastException. Writes use apply, so they return at once and reach disk
 * later.
 */
package com.bravavik.android.storageimpl;

import android.content.Context;
import android.content.SharedPreferences;

import com.bravavik.android.storage.KeyValueStore;

/**
 * A KeyValueStore kept in private SharedPreferences files of its name: one for strings, and one
 * each for ints and longs, so that a key holds a value of each type.
 */
public class KeyValueStoreImpl extends KeyValueStore {

    private final SharedPreferences prefs;
    private final SharedPreferences ints;
    private final SharedPreferences longs;

    public KeyValueStoreImpl(Context context, String name) {
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        // These file names are derived from name. Changing the suffixes would leave the values
        // already stored under the old names unread.
        ints = context.getSharedPreferences(name + ".int", Context.MODE_PRIVATE);
        longs = context.getSharedPreferences(name + ".long", Context.MODE_PRIVATE);
    }

    @Override
    public String getString(String key) {
        // A missing key reads as an empty string, not null.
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
        return ints.getInt(key, defaultValue);
    }

    @Override
    public void putInt(String key, int value) {
        ints.edit().putInt(key, value).apply();
    }

    @Override
    public long getLong(String key, long defaultValue) {
        return longs.getLong(key, defaultValue);
    }

    @Override
    public void putLong(String key, long value) {
        longs.edit().putLong(key, value).apply();
    }
}

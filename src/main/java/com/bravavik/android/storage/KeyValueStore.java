/*
 * Caches one key-value store per name in a shared map and returns the same instance on later
 * calls. New stores are KeyValueStoreImpl objects, and the abstract getters and setters define
 * what callers may read and write.
 */
package com.bravavik.android.storage;

import android.content.Context;

import com.bravavik.android.common.AppContext2;

import com.bravavik.android.storageimpl.KeyValueStoreImpl;

import java.util.HashMap;
import java.util.Map;

/**
 * 存储数据工具类
 */
public abstract class KeyValueStore {

    public static final Map<String, KeyValueStore> instances = new HashMap<String, KeyValueStore>();
    public static final Object lock = new Object(); // 初始化对象锁

    public static KeyValueStore getInstance(Context context) {
        // The application context is preferred so that a cached store does not keep an activity
        // alive. The package name then serves as the store's name.
        Context appContext = context.getApplicationContext();
        if (appContext != null) {
            context = appContext;
        }
        return getNamedInstance(context, context.getPackageName());
    }

    /** The store of the application context that the SDK's init set. */
    public static KeyValueStore getInstance() {
        return getInstance(AppContext2.getContext());
    }

    public static KeyValueStore getNamedInstance(Context context, String name) {
        // The map is checked and filled under a single lock, so concurrent first calls for one
        // name create only one store. That store keeps the context passed on the first call.
        synchronized (lock) {
            KeyValueStore storage = instances.get(name);
            if (storage == null) {
                storage = new KeyValueStoreImpl(context, name);
                instances.put(name, storage);
            }
            return storage;
        }
    }

    public abstract String getString(String key);

    public abstract String getString(String key, String defaultValue);

    public abstract void putString(String key, String value);

    public abstract int getInt(String key, int defaultValue);

    public abstract void putInt(String key, int value);

    public abstract long getLong(String key, long defaultValue);

    public abstract void putLong(String key, long value);
}

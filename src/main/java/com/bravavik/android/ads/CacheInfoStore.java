package com.bravavik.android.ads;

import android.content.Context;

import com.bravavik.android.storage.KeyValueStore;

/**
 * The length of each URL that the video cache has kept whole.
 */
public class CacheInfoStore {
    public final KeyValueStore store;

    public CacheInfoStore(Context context) {
        store = KeyValueStore.getNamedInstance(context, "fn_video_cache");
    }

    public long getLength(String url) {
        return store.getLong(url, -1L);
    }

    public void putLength(String url, long length) {
        store.putLong(url, length);
    }
}

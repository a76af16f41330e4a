package com.bravavik.android.ads;

import android.content.Context;

/**
 * What the video cache knows of each URL it has cached.
 */
public class CacheInfoStore {
    public final Context context;

    public CacheInfoStore(Context context) {
        this.context = context.getApplicationContext();
    }
}

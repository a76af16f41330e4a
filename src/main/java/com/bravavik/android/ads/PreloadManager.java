package com.bravavik.android.ads;

import android.content.Context;

import com.dormelor.sdk.DormeLorSdk;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The videos queued for preloading into the video cache, one at a time.
 */
public class PreloadManager {
    public static PreloadManager instance;
    public final ProxyCache proxy;
    public final Map<String, PreloadTask> tasks = new HashMap<>();
    public boolean preloadEnabled = true;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public PreloadManager(Context context) {
        proxy = DormeLorSdk.getProxy(context);
    }
}

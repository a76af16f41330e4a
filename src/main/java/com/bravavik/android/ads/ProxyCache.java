package com.bravavik.android.ads;

/**
 * The local video cache: videos are played through it and kept on disk.
 */
public class ProxyCache {
    public final CacheDirs config;

    public ProxyCache(CacheDirs config) {
        this.config = config;
    }
}

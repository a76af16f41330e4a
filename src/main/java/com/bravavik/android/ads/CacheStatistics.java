package com.bravavik.android.ads;

/**
 * How often the video cache had a URL's file (hits) or fetched it (misses).
 */
public class CacheStatistics {
    public int hits;
    public int misses;
}

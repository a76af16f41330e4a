package com.bravavik.android.ads;

/**
 * Counts of the video cache's hits and misses.
 */
public class CacheStatistics {
}

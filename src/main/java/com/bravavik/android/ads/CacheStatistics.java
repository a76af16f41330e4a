package com.bravavik.android.ads;

/**
 * The statistics object that DormeLorSdk hands to the video cache; the cache keeps no counts in it.
 */
public class CacheStatistics {
}

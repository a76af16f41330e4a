package com.bravavik.android.ads;

/**
 * The disk-usage policy of the video cache.
 */
public abstract class BaseCache {
}

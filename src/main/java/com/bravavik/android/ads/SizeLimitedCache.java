/*
 * A cache policy that accepts contents while their total byte size stays at or under a fixed
 * limit, which must be positive. The item count plays no part.
 */
package com.bravavik.android.ads;

public class SizeLimitedCache extends BaseCache {
    public final long maxSize;

    public SizeLimitedCache(long maximumSizeBytes) {
        if (maximumSizeBytes <= 0) {
            throw new IllegalArgumentException("Max size must be positive number!");
        }

        maxSize = maximumSizeBytes;
    }

    @Override
    public boolean accept(long totalSize, int totalCount) {
        return totalSize <= maxSize;
    }
}

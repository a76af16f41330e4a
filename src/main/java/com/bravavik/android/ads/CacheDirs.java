/*
 * Bundles the video cache's root folder with the objects that name its files, trim its disk use
 * and remember full lengths; the statistics argument is accepted but not stored.
 */
package com.bravavik.android.ads;

import java.io.File;

/**
 * Where and how the video cache keeps its files.
 */
public class CacheDirs {
    public final File cacheRoot;
    public final FileNameGenerator fileNameGenerator;
    public final BaseCache diskUsage;
    public final CacheInfoStore infoStore;

    public CacheDirs(File cacheRoot, FileNameGenerator fileNameGenerator, BaseCache diskUsage, CacheInfoStore infoStore,
                     CacheStatistics statistics) {
        this.cacheRoot = cacheRoot;
        this.fileNameGenerator = fileNameGenerator;
        this.diskUsage = diskUsage;
        this.infoStore = infoStore;
    }
}

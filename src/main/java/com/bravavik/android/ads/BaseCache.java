package com.bravavik.android.ads;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;

/**
 * The disk-usage policy of the video cache: a file just used is the newest, and the oldest files
 * go while the folder's files are more than the policy accepts.
 */
public abstract class BaseCache {

    /** True when files of this total size and count may all stay. */
    public abstract boolean accept(long totalSize, int totalCount);

    public void touch(File file) {
        file.setLastModified(System.currentTimeMillis());
        File[] files = file.getParentFile().listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        long total = 0;
        for (File each : files) {
            total += each.length();
        }
        int count = files.length;
        for (File oldest : files) {
            if (accept(total, count)) {
                break;
            }
            long length = oldest.length();
            if (oldest.delete()) {
                total -= length;
                count--;
            }
        }
    }
}

package com.bravavik.android.jb;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.utils.IoUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Disk cache of resources.
 */
public interface DiskCache {

  /**
   * Get a file object in the cache.
   *
   * @param key The key of the resource.
   * @return File object the resource stored.
   */
  File get(String key);

  /**
   * Caches resources from {@link java.io.InputStream}.
   *
   * @param key The key of the resource.
   * @param inputStream {@link java.io.InputStream} instance of the resource.
   * @param listener {@link IoUtils.CopyListener} passed along with the stream.
   * @return Whether the resource was cached.
   * @throws java.io.IOException If some exceptions occur in stream read or file writing.
   */
  boolean putStream(String key, InputStream inputStream, IoUtils.CopyListener listener)
      throws IOException;

  /**
   * Caches Bitmaps.
   *
   * @param key The key of the resource.
   * @param bitmap The bitmap of the resource.
   * @return Whether the resource was cached.
   * @throws java.io.IOException If some exceptions occur in stream read or file writing.
   */
  boolean putBitmap(String key, Bitmap bitmap) throws IOException;

}

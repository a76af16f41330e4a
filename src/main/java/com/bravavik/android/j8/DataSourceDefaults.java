package com.bravavik.android.j8;

import com.google.android.exoplayer2.upstream.DataSource;

import java.util.Collections;
import java.util.Map;

/**
 * Default implementation of {@link DataSource}'s response headers.
 */
public final class DataSourceDefaults {

  /**
   * Always returns an empty map, whatever data source is passed.
   */
  public static Map getResponseHeaders(DataSource dataSource) {
    return Collections.emptyMap();
  }

}

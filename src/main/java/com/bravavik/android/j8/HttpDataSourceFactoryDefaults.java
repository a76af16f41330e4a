package com.bravavik.android.j8;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;

/**
 * Default implementation of {@link HttpDataSource.Factory}'s data source creation.
 */
public final class HttpDataSourceFactoryDefaults {

  /**
   * Calls the factory's no-argument createDataSource and adds nothing of its own.
   */
  public static DataSource createDataSource(HttpDataSource.Factory factory) {
    return factory.createDataSource();
  }

}

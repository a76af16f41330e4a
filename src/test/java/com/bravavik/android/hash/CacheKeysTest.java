/*
 * Checks two cache key hashers, one of them wired in as the file namer of a universal-image-loader
 * disk cache. It then runs the default methods of the ExoPlayer data source helpers, and
 * invokeOnTimeout on a coroutine dispatcher base. The hashers must give fixed outputs, so saved
 * files are found again by the same key.
 */
package com.bravavik.android.hash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bravavik.android.dispatcher.CoroutineDispatcherBase;
import com.bravavik.android.j8.DataSourceDefaults;
import com.bravavik.android.j8.HttpDataSourceFactoryDefaults;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.MainCoroutineDispatcher;

/** Cache keys with a library disk cache, and the ExoPlayer and coroutine companions. */
@RunWith(RobolectricTestRunner.class)
public class CacheKeysTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void hashersNameCacheFilesAndCompanionsRunTheirDefaults() throws Exception {
        assertEquals("r6p51cluyxfm1x21kf967yw1", new Md5Hasher().hash("a"));
        // The hash of "a" is its String.hashCode, 97, written in decimal.
        assertEquals("97", new HashCodeHasher().hash("a"));
        // The method reference adapts Md5Hasher.hash as the cache's file name generator, so the
        // saved file takes the hashed name.
        UnlimitedDiskCache cache = new UnlimitedDiskCache(folder.getRoot(), null, new Md5Hasher()::hash);
        cache.save("a", new ByteArrayInputStream(new byte[3]), null);
        // get returns the file under the root named by the same hash, showing that the key maps to
        // that one file.
        assertEquals(new File(folder.getRoot(), "r6p51cluyxfm1x21kf967yw1"), cache.get("a"));

        DefaultHttpDataSource.Factory factory = new DefaultHttpDataSource.Factory();
        // The helper's createDataSource must build a DefaultHttpDataSource from the factory.
        assertTrue(HttpDataSourceFactoryDefaults.createDataSource(factory) instanceof DefaultHttpDataSource);
        // A data source that has not opened a connection has no response headers, so the default
        // answers an empty map.
        assertTrue(DataSourceDefaults.getResponseHeaders(factory.createDataSource()).isEmpty());

        CountDownLatch ran = new CountDownLatch(1);
        // A minimal dispatcher: dispatch runs each block on the calling thread, and getImmediate
        // returns the dispatcher itself.
        new CoroutineDispatcherBase() {
            @Override
            public MainCoroutineDispatcher getImmediate() {
                return this;
            }

            @Override
            public void dispatch(CoroutineContext context, Runnable block) {
                block.run();
            }

            @Override
            public void scheduleResumeAfterDelay(long timeMillis, CancellableContinuation<? super Unit> continuation) {
            }

            @Override
            public Object delay(long time, Continuation<? super Unit> continuation) {
                return null;
            }
        }.invokeOnTimeout(20, ran::countDown, EmptyCoroutineContext.INSTANCE);
        // The overridden delay methods do nothing, so the latch is released within 5 seconds only
        // if invokeOnTimeout's default runs the block itself after the 20 ms timeout.
        assertTrue(ran.await(5, TimeUnit.SECONDS));
    }
}

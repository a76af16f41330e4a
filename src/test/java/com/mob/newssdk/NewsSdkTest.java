/*
 * Tests NewsSdk.init with the host set to a local port the tests expect to refuse, so the config
 * request fails. With a cached config under the app's key and the test flag in the manifest
 * meta-data, init still succeeds, marks the config as test and takes adInterval from the cache.
 * With neither, init fails and leaves initState at 0, and a later checkInit starts another
 * attempt.
 */
package com.mob.newssdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;

import com.bravavik.android.storage.KeyValueStore;
import com.mob.gamesdk.GameConfig;
import com.mob.gamesdk.GameSdkTest;
import com.mob.newssdk.utils.ServerHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NewsSdkTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> told = new ArrayList<>();

    @Before
    public void setUp() {
        System.setProperty(ServerHost.HOST_PROPERTY, "http://127.0.0.1:1");
        // A new singleton per test, so one test's init state cannot leak into the other.
        NewsSdk.NewsSdkHolder.instance = new NewsSdk();
    }

    @Test
    public void initTakesTheTestFlagFromTheManifestAndTheCachedConfigWhenTheRequestFails() {
        Bundle metaData = new Bundle();
        metaData.putBoolean(NewsSdk.TEST_KEY, true);
        // Written into the shadow package info before init, which reads TEST_KEY from the
        // application meta-data.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).applicationInfo.metaData = metaData;
        // Pre-seeded cache entry that init falls back to; the adInterval of 4 is what the
        // assertion below reads back.
        KeyValueStore.getInstance(context).putString(NewsSdk.CACHE_PREFIX + "news-demo-2.3.5(47)", "{\"appId\":\"news-1\",\"adInterval\":4}");
        GameConfig config = new GameConfig.Builder().appId("news-demo").build();
        NewsSdk.getInstance().init(context, config, listener("init"));
        GameSdkTest.awaitMain(() -> told.size() == 1);
        assertEquals("[init success]", told.toString());
        assertTrue(config.isTest());
        assertEquals(4, NewsSdk.getInstance().getConfig().getParams().getAdInterval());
        // The SDK is already initialized here, so checkInit must run the callback at once:
        // told.get(1) is read with no looper pumping.
        NewsSdk.getInstance().checkInit(context, () -> told.add("ready"));
        assertEquals("ready", told.get(1));
        NewsSdk.getInstance().setUserId("u1");
        assertEquals("u1", config.getUserId());
        assertEquals(com.mob.adsdk.AdSdk.getInstance().isWorking(), NewsSdk.getInstance().hasAd());
    }

    @Test
    public void initWithoutServerOrCacheFailsAndTheNextCheckRetries() {
        NewsSdk.getInstance().init(context, new GameConfig.Builder().appId("news-none").build(), listener("init"));
        GameSdkTest.awaitMain(() -> told.size() == 1);
        assertEquals("[init failure]", told.toString());
        assertEquals(0, NewsSdk.getInstance().initState);
        NewsSdk.getInstance().checkInit(context, () -> told.add("checked"));
        // On a failed SDK, checkInit moves initState from 0 to 1 before it returns, and the wait
        // then expects one more entry in told.
        assertEquals(1, NewsSdk.getInstance().initState);
        GameSdkTest.awaitMain(() -> told.size() == 2);
    }

    private NewsSdk.InitListener listener(String name) {
        return new NewsSdk.InitListener() {
            @Override
            public void onSuccess() {
                told.add(name + " success");
            }

            @Override
            public void onFailure() {
                told.add(name + " failure");
            }
        };
    }
}

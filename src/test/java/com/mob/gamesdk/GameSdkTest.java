/*
 * Tests GameSdk initialization against a local StandInServer. A successful init fills the config's
 * params and then runs callbacks queued with runWhenInitialized. A failed request falls back to
 * params cached by an earlier success for the same app id. An app id with no cache fails and
 * leaves initState at 0. The file also provides recorder and awaitMain, which the other SDK tests
 * reuse to log callbacks and pump the main looper.
 */
package com.mob.gamesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;


import com.mob.newssdk.utils.ServerHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class GameSdkTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
        System.setProperty(ServerHost.HOST_PROPERTY, server.baseUrl());
        // A new singleton per test, so no init state from an earlier test carries over.
        GameSdk.InstanceHolder.INSTANCE = new GameSdk();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void initLoadsParamsAndTellsTheListenersQueuedMeanwhile() {
        List<String> told = new ArrayList<>();
        GameConfig config = new GameConfig.Builder().appId("game-demo").build();
        GameSdk.getInstance().init(context, config, recorder(told, "init"));
        // Queued before init has answered, so it is expected to run after init's own listener, as
        // the order in the assertion shows.
        GameSdk.getInstance().runWhenInitialized(context, () -> told.add("queued success"), () -> told.add("queued failure"));
        awaitMain(() -> told.size() == 2);
        assertEquals("[init success, queued success]", told.toString());
        assertEquals("dy-1001", config.getParams().getAppId());
        GameSdk.getInstance().setUserId("user-1");
        assertEquals("user-1", GameSdk.getInstance().requireConfig().getUserId());
    }

    @Test
    public void paramsComeFromTheCacheWhenTheServerFailsAndInitFailsWithoutOne() {
        List<String> told = new ArrayList<>();
        GameSdk.getInstance().init(context, new GameConfig.Builder().appId("game-demo").build(), recorder(told, "first"));
        awaitMain(() -> told.size() == 1);
        // With the server stopped, the next two inits can succeed only from what the first one
        // stored.
        server.stop();
        GameSdk.InstanceHolder.INSTANCE = new GameSdk();
        GameConfig again = new GameConfig.Builder().appId("game-demo").build();
        GameSdk.getInstance().init(context, again, recorder(told, "cached"));
        GameSdk.InstanceHolder.INSTANCE = new GameSdk();
        GameSdk.getInstance().init(context, new GameConfig.Builder().appId("game-other").build(), recorder(told, "uncached"));
        awaitMain(() -> told.size() == 3);
        // Checked with contains rather than by order, since the two inits answer independently.
        assertTrue(told.toString(), told.contains("cached success") && told.contains("uncached failure"));
        assertEquals("dy-1001", again.getParams().getAppId());
        // initState reads 0 after the uncached failure, the same value NewsSdkTest expects after
        // its failed init.
        assertEquals(0, GameSdk.getInstance().initState);
    }

    @Test(expected = NullPointerException.class)
    public void initChecksTheContext() {
        GameSdk.getInstance().init(null, new GameConfig.Builder().appId("game-demo").build(), null);
    }

    /**
     * Returns a listener that appends the name plus "success" or "failure", e.g. "init success",
     * so tests can assert both order and count.
     */
    static GameSdk.InitListener recorder(List<String> told, String name) {
        return new GameSdk.InitListener() {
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

    /** Runs the main looper until the condition holds (at most 10 s). */
    public static void awaitMain(BooleanSupplier condition) {
        // Each round sleeps 10 ms so background threads can progress, then idle runs whatever they
        // posted to the main looper.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt fails the test rather than being swallowed.
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}

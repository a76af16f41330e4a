/*
 * Before each test, starts a local server and points WebUtils.SERVER_PROPERTY at it. Then nulls
 * every static config, singleton and listener field the SDK keeps, so one test's state never
 * reaches the next. It also makes ShadowMediaPlayer report 3000 ms media and builds an Activity.
 * After each test the server is stopped.
 */
package com.dormelor.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.bravavik.android.ads.AdPresenter;
import com.bravavik.android.ads.BannerManager;
import com.bravavik.android.ads.EventDispatcher;
import com.bravavik.android.ads.FeedManager;
import com.bravavik.android.ads.InterstitialManager;
import com.bravavik.android.ads.PreloadManager;
import com.bravavik.android.ads.WebUtils;
import com.dormelor.sdk.activity.FnVideoActivity;
import com.dormelor.sdk.api.FnFlowListener;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/** The stand-in server, a fresh SDK (its state is static) and an activity for each test. */
public abstract class SdkTestBase {
    protected StandInServer server;
    protected Activity activity;

    @Before
    public void startSdk() throws Exception {
        server = StandInServer.start();
        // Set before any SDK call so that every request goes to the local server.
        System.setProperty(WebUtils.SERVER_PROPERTY, server.baseUrl());
        DormeLorConf.config = null;
        DormeLorConf.deviceInfo = null;
        DormeLorConf.initializeSkd = false;
        EventDispatcher.instance = null;
        AdPresenter.instance = null;
        BannerManager.instance = null;
        InterstitialManager.instance = null;
        FeedManager.instance = null;
        DormeLorSdk.proxy = null;
        PreloadManager.instance = null;
        FnVideoActivity.sessionListener = null;
        // Every data source reports a duration of 3000 ms and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected void init(String appId) {
        // A config that holds only the app id; an empty id is passed on as it is.
        DormeLorSdk.initSDK(activity, new DormeLorConf.Builder().appId(appId).build());
    }

    /** Runs the main looper until done holds; the server answers on other threads. */
    protected static void await(BooleanSupplier done) throws InterruptedException {
        // Gives up after about 5 s (500 rounds of 10 ms) without failing, so callers must assert
        // the condition themselves afterwards.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Writes down each call an ad listener hears. */
    public static class Recorder implements FnFlowListener {
        /**
         * calls keeps the order of the callbacks; views keeps the list from the latest onLoaded.
         */
        public final List<String> calls = new ArrayList<>();
        public List<View> views;

        @Override
        public void onError(int code, String message, String detail) {
            calls.add("error " + code);
        }

        @Override
        public void onLoaded(List<View> views) {
            this.views = views;
            calls.add("loaded " + views.size());
        }

        @Override
        public void onExposure() {
            calls.add("exposure");
        }

        @Override
        public void onClose(View view) {
            calls.add("close");
        }

        @Override
        public void onClick() {
            calls.add("click");
        }
    }
}

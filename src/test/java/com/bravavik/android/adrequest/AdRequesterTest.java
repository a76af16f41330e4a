/*
 * Tests AdRequester against a StandInServer. setUp points HostResolver at the server, fixes
 * ANDROID_ID, and then initializes AppContext2, UrlConfig and AdRequester in that order. request
 * clears the answers and calls requestAd for a slot id and type with 300, 200 and 1. It then polls
 * the main looper until the callback adds an AdEntity or an Integer error code, returning the last
 * answer, or null after about five seconds.
 */
package com.bravavik.android.adrequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.provider.Settings;

import com.bravavik.android.common.AppContext2;
import com.bravavik.android.config.UrlConfig;
import com.mob.adsdk.AdConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import sdk.ad.AdEntity;
import sdk.host.HostResolver;
import standin.StandInServer;

/** The own ad server's request: the ad type's mapping to the entity and the error codes 99997-99999. */
@RunWith(RobolectricTestRunner.class)
public class AdRequesterTest {

    private StandInServer server;
    private Context context;
    /**
     * Holds AdEntity results and Integer error codes together, so tests cast or compare by the
     * type they expect.
     */
    private final List<Object> answers = new ArrayList<>();

    private final AdCallback callback = new AdCallback() {
        @Override
        public void onSuccess(AdEntity adEntity) {
            answers.add(adEntity);
        }

        @Override
        public void onError(int error, String msg) {
            answers.add(error);
        }
    };

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
        System.setProperty(HostResolver.HOST_PROPERTY, server.baseUrl() + "/");
        context = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        AppContext2.init(context);
        AdConfig config = new AdConfig();
        config.setAppId("app-1");
        UrlConfig.getInstance().init(context, config);
        // No wx app id here; theWxFlagJoinsTheQuery re-inits with one.
        AdRequester.getInstance().init(context, null, "media-1", "app-1");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private Object request(String slotId, int type) throws InterruptedException {
        answers.clear();
        AdRequester.getInstance().requestAd(context, slotId, type, 300, 200, 1, callback);
        for (int i = 0; i < 500 && answers.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Returns the latest answer, or null if none came within 500 polls.
        return answers.isEmpty() ? null : answers.get(answers.size() - 1);
    }

    @Test
    public void mapsEachAdTypeToTheEntityFields() throws Exception {
        AdEntity video = (AdEntity) request("2050001", 205);
        assertEquals(20, video.getMaterialType());
        assertTrue(video.getVideoUrl().endsWith("2050001.mp4"));

        AdEntity splash = (AdEntity) request("2020001", 202);
        assertTrue(splash.getSplashImageUrl().endsWith(".png"));
        assertNull(splash.getImageUrl());

        AdEntity feed = (AdEntity) request("2030001", 203);
        assertTrue(feed.getImageUrl().endsWith("203-300x200.png"));
        // A 300x200 image gives an aspect ratio of 300 / 200 = 1.5.
        assertEquals(1.5f, AdEntity.getAspectRatio(feed), 0.001f);

        AdEntity banner = (AdEntity) request("2010001", 201);
        assertEquals(banner.getImageUrl(), null);
        // For type 201 the picture goes to materialUrl and imageUrl stays null.
        assertTrue(banner.getMaterialUrl().endsWith("201-300x200.png"));
    }

    @Test
    public void theWxFlagJoinsTheQuery() {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(context.getPackageManager()).installPackage(wechat);
        // Once the package com.tencent.mm is installed and a wx app id is passed, the query gains
        // support_wx=1 after api_version.
        AdRequester.getInstance().init(context, "wx-app-1", "media-1", "app-1");
        String url = AdRequester.getInstance().apiUrl;
        assertEquals("?api_version=2.0&support_wx=1", url.substring(url.indexOf('?')));
    }

    @Test
    public void errorsReachTheCallbackOnce() throws Exception {
        // A slot id that is not numeric gives 99997. The extra wait and idle then check that no
        // second answer follows.
        assertEquals(99997, request("not-a-number", 202));
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("a bad slot id sends no request", 1, answers.size());

        // This slot yields 20001, a code outside the 99997–99999 range, which reaches the callback
        // as it is.
        assertEquals(20001, request("9990001", 202));

        AdRequester.getInstance().apiUrl = server.baseUrl() + "/v2/none";
        // An unknown path on the running server gives 99998, and a port with nothing listening
        // gives 99999.
        assertEquals(99998, request("2020001", 202));

        AdRequester.getInstance().apiUrl = "http://127.0.0.1:" + StandInServer.closedPort() + "/v2";
        assertEquals(99999, request("2020001", 202));
    }
}

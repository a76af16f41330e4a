/*
 * Robolectric tests for the Bm ad plugin, which drive config, banner, interstitial, splash, cpa
 * and hVideo calls against a local server. The server's base URL is set as the HostResolver host
 * property. The Bm subclass turns each reportEvent into an ad name plus event name, and callback
 * keeps only reply codes, so the tests assert on those two lists. setUp and tearDown clear
 * KeyValueStore.instances so stored privacy flags and app ids do not carry over between tests.
 * configured stores the privacy agreement before calling config, then waits on the main thread
 * until the shared AdSdk reports it is working with app id bm-app.
 */
package com.lt.plugin.bm;

import static com.mob.gamesdk.GameSdkTest.awaitMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.bravavik.android.core.Callback;
import com.bravavik.android.core.Result;
import com.bravavik.android.storage.KeyValueStore;
import com.lt.plugin.ActivityBase;
import com.lt.plugin.SplashActivityBase;
import com.mob.adsdk.AdConfig;
import com.mob.adsdk.AdSdk;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import sdk.host.HostResolver;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class BmTest {

    private StandInServer server;
    private ActivityBase activity;
    private final List<String> events = new ArrayList<>();
    private final List<Integer> replies = new ArrayList<>();
    /**
     * Only the reply code is recorded. data and keep are ignored.
     */
    private final Callback callback = (code, data, keep) -> replies.add(code);
    /**
     * The detail argument is dropped, so an event reads like BannerAd onAdLoad.
     */
    private final Bm bm = new Bm() {
        @Override
        public void reportEvent(String adName, String event, String detail) {
            events.add(adName + " " + event);
        }
    };

    @Before
    public void setUp() throws Exception {
        KeyValueStore.instances.clear();
        server = StandInServer.start();
        System.setProperty(HostResolver.HOST_PROPERTY, server.baseUrl() + "/");
        activity = Robolectric.buildActivity(ActivityBase.class).setup().get();
    }

    @After
    public void tearDown() {
        KeyValueStore.instances.clear();
        server.stop();
    }

    private void configured() throws Exception {
        KeyValueStore.getInstance(activity).putString(Result.PRIVACY_AGREED, "1");
        bm.config(new JSONObject().put("app_id", "bm-app"), activity, callback);
        awaitMain(() -> AdSdk.getInstance().isWorking() && "bm-app".equals(AdSdk.getInstance().getConfig().getAppId()));
    }

    @Test
    public void configStartsTheSdkAndKeepsTheAppIdOnlyWithPrivacyAgreed() throws Exception {
        // Without the privacy flag, config still stores the app id in prefs but leaves initialized
        // false. The replies collected by then must be 0 and then 1.
        bm.config(new JSONObject().put("app_id", "first-app"), activity, callback);
        assertFalse(bm.initialized);
        assertEquals("first-app", bm.getPrefs(activity).getString(bm.appIdKey, null));
        bm.rewardVideoAd(new JSONObject().put("unit_id", "unit-gdt-reward"), activity, callback);
        assertEquals("[0, 1]", replies.toString());
        // Once agreement is stored, configured replaces the saved app id with bm-app. An empty
        // user_id then leaves the SDK user id null.
        configured();
        assertTrue(bm.initialized);
        assertEquals("bm-app", bm.getPrefs(activity).getString(bm.appIdKey, null));
        bm.setUserId(new JSONObject().put("user_id", ""), activity, callback);
        assertNull(AdSdk.getInstance().getConfig().getUserId());
    }

    @Test
    public void aBannerGoesIntoContainer222AtItsTopMarginAndRemoveTakesItAway() throws Exception {
        configured();
        // top is given in dp and rounded to pixels. At density 1.0, 40 becomes (int)(40 + 0.5) =
        // 40 px; at 2.0 it becomes 80 px.
        bm.bannerAd(new JSONObject().put("unit_id", "unit-gdt-banner").put("top", 40).put("width", 320).put("height", 50), activity, callback);
        awaitMain(() -> events.contains("BannerAd onAdLoad"));
        View banner = activity.getWebViewContainer().findViewById(222);
        assertEquals((int) (40 * activity.getResources().getDisplayMetrics().density + 0.5f), ((ViewGroup.MarginLayoutParams) banner.getLayoutParams()).topMargin);
        // remove true must take view 222 out of the web view container and report onAdClose at
        // once, since neither is awaited.
        bm.bannerAd(new JSONObject().put("remove", true), activity, callback);
        assertNull(activity.getWebViewContainer().findViewById(222));
        assertTrue(events.contains("BannerAd onAdClose"));
    }

    @Test
    public void anInterstitialFromAnUnknownUnitReportsTheError() throws Exception {
        configured();
        // An unknown unit reports onError synchronously, because the events are checked right
        // away. A known unit's onAdLoad arrives later and has to be awaited.
        bm.interstitialAd(new JSONObject().put("unit_id", "unit-unknown").put("width", 300), activity, callback);
        assertEquals("[InterstitialAd onError]", events.toString());
        bm.interstitialAd(new JSONObject().put("unit_id", "unit-gdt-interstitial").put("width", 300), activity, callback);
        awaitMain(() -> events.contains("InterstitialAd onAdLoad"));
    }

    @Test
    public void theSplashAndThePagesStartTheirActivitiesWithTheirExtras() throws Exception {
        configured();
        // showSplash returns true and starts SplashActivity with unit-splash under K_UID. Building
        // that activity from the same intent must fill its ad container.
        assertTrue(bm.showSplash(activity));
        Intent splash = shadowOf(activity).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        assertEquals("unit-splash", splash.getStringExtra(SplashActivityBase.K_UID));
        SplashActivity page = Robolectric.buildActivity(SplashActivity.class, splash).setup().get();
        awaitMain(() -> page.adContainer.getChildCount() > 0);

        // cpa passes the url as k_extra and dark_theme as k_dark_theme in the started intent.
        bm.cpa(new JSONObject().put("url", "http://127.0.0.1/cpa").put("title", "Tasks").put("dark_theme", true), activity, callback);
        Intent cpa = shadowOf(activity).getNextStartedActivity();
        assertEquals("http://127.0.0.1/cpa", cpa.getStringExtra("k_extra"));
        assertTrue(cpa.getBooleanExtra("k_dark_theme", false));
        bm.hVideo(new JSONObject().put("unit_id", "unit-gdt-draw"), activity, callback);
        Intent video = shadowOf(activity).getNextStartedActivity();
        assertEquals(HVideoActivity.class.getName(), video.getComponent().getClassName());
        // The video page is built from the intent hVideo started, and its error tip text must not
        // be null.
        HVideoActivity videoPage = Robolectric.buildActivity(HVideoActivity.class, video).setup().get();
        assertNotNull(videoPage.container.errorTip.getText());
    }

    @Test
    public void theCachedConfigIsUsedWhenTheServerFails() throws Exception {
        configured();
        // The host now points at a closed port, so a fresh fetch cannot succeed. Init still
        // succeeds for bm-app, whose config was fetched in configured. For an app id that was
        // never fetched, init fails with no ad config.
        System.setProperty(HostResolver.HOST_PROPERTY, "http://127.0.0.1:" + StandInServer.closedPort() + "/");
        AdConfig config = new AdConfig();
        config.setAppId("bm-app");
        List<String> told = new ArrayList<>();
        AdSdk.InitListener tell = new AdSdk.InitListener() {
            @Override
            public void onSuccess() {
                told.add("success");
            }

            @Override
            public void onError(String msg) {
                told.add(msg);
            }
        };
        AdSdk.getInstance().init(activity, config, tell);
        awaitMain(() -> !told.isEmpty());
        assertEquals("[success]", told.toString());
        config.setAppId("never-seen");
        AdSdk.getInstance().init(activity, config, tell);
        awaitMain(() -> told.size() == 2);
        assertEquals("no ad config", told.get(1));
    }
}

/*
 * Calls JsBridge methods the way a page would, through a DWebView that has the bridge added as its
 * JavaScript object. A JsCallback puts both onEvent and onComplete data into one answers list. The
 * tests cover the error answer while the SDK is not working, where banner and native ad containers
 * sit in the activity's content view, and an encrypt followed by a decrypt. Ad state lives in
 * JsBridge's static maps, so tearDown destroys all banner and native ads to keep tests apart.
 */
package com.bravavik.android.config;

import static com.mob.gamesdk.GameSdkTest.awaitMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bravavik.android.callback.JsCallback;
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
import wendu.dsbridge.DWebView;

@RunWith(RobolectricTestRunner.class)
public class JsBridgeTest {

    /** JsBridge's own (hidden) key names, as written: the ad id, the position, the margins. */
    private static final String AD_ID = ")05*U:";
    private static final String POSITION = "2=%/)*";
    private static final String MARGINS = "1=,750+";

    private StandInServer server;
    private Activity activity;
    private DWebView page;
    private final List<Object> answers = new ArrayList<>();
    private final JsCallback<Object> callback = new JsCallback<Object>() {
        @Override
        public void onEvent(Object data) {
            answers.add(data);
        }

        @Override
        public void onComplete(Object data) {
            answers.add(data);
        }
    };

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        page = new DWebView(activity);
        // A null namespace lets page.call reach the bridge methods by their plain names.
        page.addJavascriptObject(new JsBridge(page), null);
    }

    @After
    public void tearDown() {
        JsBridge.destroyBannerAds();
        JsBridge.destroyNativeAds();
        server.stop();
    }

    /**
     * Sets the host the SDK reads its config from, initialises the SDK with the given app id, and
     * waits until the init listener reports either success or an error message.
     */
    private void initAdSdk(String host, String appId) {
        System.setProperty(HostResolver.HOST_PROPERTY, host);
        AdConfig config = new AdConfig();
        config.setAppId(appId);
        List<String> told = new ArrayList<>();
        AdSdk.getInstance().init(activity, config, new AdSdk.InitListener() {
            @Override
            public void onSuccess() {
                told.add("ok");
            }

            @Override
            public void onError(String msg) {
                told.add(msg);
            }
        });
        awaitMain(() -> !told.isEmpty());
    }

    @Test
    public void everyAdCallAnswersTheErrorResultWhileTheSdkIsNotWorking() throws Exception {
        // Nothing listens on a closed port, so the config fetch fails and the SDK never starts
        // working.
        initAdSdk("http://127.0.0.1:" + StandInServer.closedPort() + "/", "app-without-config");
        for (String call : new String[]{"showBannerAd", "loadBannerAd", "showNativeAd", "loadNativeAd", "showInterstitialAd", "showRewardVideoAd"}) {
            page.call(call, "{\"" + AD_ID + "\":\"unit-gdt-banner\"}", callback);
        }
        // Six calls give six answers with no waiting, so each call answered at once.
        assertEquals(6, answers.size());
        for (Object answer : answers) {
            // assertSame requires the shared errorResult object itself, not an equal value.
            assertSame(JsBridge.errorResult, answer);
        }
    }

    @Test
    public void bannerAndNativeContainersSitAtTheirEdgeWithTheirMarginsUntilDestroyed() throws Exception {
        initAdSdk(server.baseUrl() + "/", "bridge-app");
        // Margins are given in the order left, top, right, bottom, matching the assertion below.
        page.call("showBannerAd", "{\"" + AD_ID + "\":\"unit-gdt-banner\",\"" + POSITION + "\":\"bottom\",\"" + MARGINS + "\":[1,2,3,4]}", callback);
        page.call("showNativeAd", "{\"" + AD_ID + "\":\"unit-gdt-native\",\"" + POSITION + "\":\"*/.\",\"" + MARGINS + "\":[5,6,7,8]}", callback);
        // Waits until two answers have arrived before reading the stored layouts.
        awaitMain(() -> answers.size() >= 2);
        View banner = JsBridge.bannerLayouts.get("unit-gdt-banner");
        FrameLayout.LayoutParams bannerAt = (FrameLayout.LayoutParams) banner.getLayoutParams();
        // The "bottom" position gives bottom gravity, centred horizontally.
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, bannerAt.gravity);
        assertEquals("[1, 2, 3, 4]", "[" + bannerAt.leftMargin + ", " + bannerAt.topMargin + ", " + bannerAt.rightMargin + ", " + bannerAt.bottomMargin + "]");
        FrameLayout.LayoutParams nativeAt = (FrameLayout.LayoutParams) JsBridge.nativeLayouts.get("unit-gdt-native").getLayoutParams();
        // The native ad's position string gives top gravity. Its top margin, 6, is the second of
        // its four margins.
        assertEquals(Gravity.TOP | Gravity.CENTER_HORIZONTAL, nativeAt.gravity);
        assertEquals(6, nativeAt.topMargin);
        // Containers are added directly to the activity's content view.
        assertSame(activity.findViewById(android.R.id.content), banner.getParent());

        page.call("destroyBannerAd", "{\"" + AD_ID + "\":\"unit-gdt-banner\"}", callback);
        // The container leaves its parent only after a delay, so the test waits for the parent to
        // clear before checking that bannerAds no longer holds the ad.
        awaitMain(() -> banner.getParent() == null);
        assertNull(JsBridge.bannerAds.get("unit-gdt-banner"));
        JsBridge.destroyNativeAds();
        // With both kinds of ad destroyed, the content view has no children left.
        assertEquals(0, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());
    }

    @Test
    public void bannersAndNativeAdsWithoutMarginsSitAtTheEdge() throws Exception {
        initAdSdk(server.baseUrl() + "/", "bridge-app");
        // Loads the banner, then shows it without margins; both containers should sit right at
        // their edge with a margin of 0.
        page.call("loadBannerAd", "{\"" + AD_ID + "\":\"unit-gdt-banner\"}", callback);
        page.call("showBannerAd", "{\"" + AD_ID + "\":\"unit-gdt-banner\",\"" + POSITION + "\":\"bottom\"}", callback);
        page.call("showNativeAd", "{\"" + AD_ID + "\":\"unit-gdt-native\",\"" + POSITION + "\":\"*/.\"}", callback);
        awaitMain(() -> answers.size() >= 2);
        assertEquals(0, ((FrameLayout.LayoutParams) JsBridge.bannerLayouts.get("unit-gdt-banner").getLayoutParams()).bottomMargin);
        assertEquals(0, ((FrameLayout.LayoutParams) JsBridge.nativeLayouts.get("unit-gdt-native").getLayoutParams()).topMargin);
    }

    @Test
    public void whatThePageEncryptsDecryptsToItsBase64() throws Exception {
        initAdSdk(server.baseUrl() + "/", "bridge-app");
        page.call("encrypt", "\"hello page\"", callback);
        // The encrypted text is JSON-quoted so it reaches decrypt as one string argument.
        page.call("decrypt", JSONObject.quote((String) answers.get(0)), callback);
        // Decrypt does not return the plain text but its Base64 form without line breaks.
        assertEquals(android.util.Base64.encodeToString("hello page".getBytes(), android.util.Base64.NO_WRAP), answers.get(1));
    }
}

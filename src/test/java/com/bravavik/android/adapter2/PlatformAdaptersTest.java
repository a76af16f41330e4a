/*
 * Drives each third-party platform's adapter through AdSdk's public load calls and checks the
 * listener callbacks in order. setUp starts a StandInServer, points the host property at it and
 * waits for AdSdk.init, idling with a clock that jumps one second per step. Listeners are dynamic
 * proxies built by recorder, which log each call as a string and at once render or show any ad
 * they are handed. clickAndClose then clicks the view tagged StandInAds.CLOSE and its parent, and
 * returns and clears the log. Some tests skip AdSdk and call adapters from AdFactory directly,
 * with a slot taken from ConfigManager.
 */
package com.bravavik.android.adapter2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.bravavik.android.config.AdFactory;
import com.bravavik.android.config.ConfigManager;
import com.bravavik.android.constants.AdPlatform;
import com.bravavik.android.model.AdConfig2;
import com.mob.adsdk.AdConfig;
import com.mob.adsdk.AdSdk;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mobi.oneway.export.enums.OnewayAdCloseType;
import standin.StandInAds;
import standin.StandInServer;

/** The third-party platforms through AdSdk and their adapters, on the SDK stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class PlatformAdaptersTest {

    private StandInServer server;
    private Activity activity;
    private FrameLayout container;
    /**
     * Written by the recorder proxies and the inline listeners. clickAndClose drains it, so each
     * helper sees only the events of its own load.
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
        // Set before init so that the SDK's requests reach the server started above.
        System.setProperty("com.mob.adsdk.host", server.baseUrl() + "/");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
        AdConfig config = new AdConfig();
        config.setAppId("test-app");
        // A one-element array lets the anonymous listener set a flag that this method reads.
        boolean[] ready = new boolean[1];
        AdSdk.getInstance().init(activity, config, new AdSdk.InitListener() {
            @Override
            public void onSuccess() {
                ready[0] = true;
            }

            @Override
            public void onError(String msg) {
            }
        });
        // Up to 500 idle steps, each taking 10 ms of real time and one second of device clock.
        for (int i = 0; i < 500 && !ready[0]; i++) {
            idle();
        }
        assertTrue(ready[0]);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Advancing the clock by a second before draining the looper lets main-looper tasks posted
     * with a delay of up to a second run within this step.
     */
    private void idle() throws InterruptedException {
        Thread.sleep(10);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Any listener: records "method arg..." for each call, and shows what a load hands over. */
    @SuppressWarnings("unchecked")
    private <T> T recorder(Class<T> type) {
        // Each call becomes the method name followed by its arguments. A List adds its size, and
        // its first NativeExpressAd is rendered into the container. A SplashAd2 or RewardAd adds "
        // price" and its price, and is shown at once. A BannerAd adds nothing, and anything else
        // is appended as text. For example, onAdLoad("u") logs "onAdLoad u". Returning null fits
        // the void listener methods.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            StringBuilder event = new StringBuilder(method.getName());
            // args is null for methods with no parameters, hence the empty array.
            for (Object arg : args == null ? new Object[0] : args) {
                if (arg instanceof List) {
                    event.append(' ').append(((List<?>) arg).size());
                    // get(0) needs a non-empty list; an empty one would throw inside the proxy.
                    Object first = ((List<?>) arg).get(0);
                    if (first instanceof AdSdk.NativeExpressAd) {
                        ((AdSdk.NativeExpressAd) first).render(container);
                    }
                } else if (arg instanceof AdAdapter.SplashAd2) {
                    event.append(" price ").append(((AdAdapter.SplashAd2) arg).getPrice());
                    ((AdAdapter.SplashAd2) arg).showInContainer(activity, container);
                } else if (arg instanceof AdAdapter.RewardAd) {
                    event.append(" price ").append(((AdAdapter.RewardAd) arg).getPrice());
                    ((AdAdapter.RewardAd) arg).show(activity);
                } else if (!(arg instanceof AdSdk.BannerAd)) {
                    event.append(' ').append(arg);
                }
            }
            events.add(event.toString());
            return null;
        });
    }

    /** Lets the loads answer, then clicks and closes the ad on the screen as a user would. */
    private List<String> clickAndClose() throws InterruptedException {
        // Five idle steps give the loads five seconds of device clock and about 50 ms of real time
        // before anything is clicked.
        for (int i = 0; i < 5; i++) {
            idle();
        }
        // Searching the decor view finds the close view wherever the ad attached it in the window.
        View close = activity.getWindow().getDecorView().findViewWithTag(StandInAds.CLOSE);
        // The click on the parent is what produces onAdClick ahead of onAdClose in the expected
        // lists. If no close view exists, nothing is clicked and the log is returned as it stands.
        if (close != null) {
            ((View) close.getParent()).performClick();
            close.performClick();
        }
        idle();
        // Copied before clearing, so the returned list is unaffected by later events.
        List<String> seen = new ArrayList<>(events);
        events.clear();
        return seen;
    }

    private static AdConfig2.AdSlot slot(String unitId) {
        // The first slot in the unit's slot group, from the config that AdSdk.init loaded. An
        // unknown unit makes get return null, and the chained call throws.
        return ConfigManager.getInstance().getConfig().getSlotGroups().get(unitId).getSlots().get(0);
    }

    /**
     * Initializes a fresh adapter with the platform's SDK config. remove drops the first
     * "onSuccess" the InitCallback recorder logged, so it stays out of later assertions.
     */
    private AdAdapter adapter(String platform) {
        AdAdapter adapter = AdFactory.getAdapter(platform);
        adapter.initialize(activity, ConfigManager.getInstance().getConfig().getSdkConfigs().get(platform), new AdAdapter.LoadOptions(), recorder(AdAdapter.InitCallback.class));
        events.remove("onSuccess");
        return adapter;
    }

    private void splash(String unit) throws InterruptedException {
        AdSdk.getInstance().loadSplashAd(activity, unit, container, null, 3000, recorder(AdSdk.SplashAdListener.class));
        // A splash has to report load, show, click and dismiss in exactly this order, each with
        // the unit id.
        assertEquals(Arrays.asList("onAdLoad " + unit, "onAdShow " + unit, "onAdClick " + unit, "onAdDismiss " + unit), clickAndClose());
    }

    /**
     * Reward only checks that each expected callback occurred, in any order and alongside any
     * others. Each one has to carry the unit id, as in "onReward unit".
     */
    private void reward(String unit, String... expected) throws InterruptedException {
        AdSdk.getInstance().loadRewardVideoAd(activity, unit, false, recorder(AdSdk.RewardVideoAdListener.class));
        List<String> seen = clickAndClose();
        for (String event : expected) {
            assertTrue(seen + " has " + event, seen.contains(event + " " + unit));
        }
    }

    /**
     * The width goes straight to loadInterstitialAd. Callers pass 300 for interstitial units and 0
     * for fullscreen units.
     */
    private void fullScreen(String unit, float width) throws InterruptedException {
        AdSdk.getInstance().loadInterstitialAd(activity, unit, width, recorder(AdSdk.InterstitialAdListener.class));
        assertEquals(Arrays.asList("onAdLoad " + unit, "onAdShow " + unit, "onAdClick " + unit, "onAdClose " + unit), clickAndClose());
    }

    private void banner(String unit) throws InterruptedException {
        AdSdk.getInstance().loadBannerAd(activity, unit, container, 320, 50, recorder(AdSdk.BannerAdListener.class));
        assertEquals(Arrays.asList("onAdLoad " + unit, "onAdShow " + unit, "onAdClick " + unit, "onAdClose " + unit), clickAndClose());
    }

    /** The native ads load; the first one rendered reports show, click and close under its own id. */
    private void nativeAds(String unit, int count) throws InterruptedException {
        // The first entry is the load with the list size. The id is whatever follows "onAdShow "
        // in the second entry, so "onAdShow x" gives x, and the next three entries must all use
        // that id.
        AdSdk.getInstance().loadNativeExpressAd(activity, unit, 320, count, recorder(AdSdk.NativeExpressAdListener.class));
        List<String> seen = clickAndClose();
        assertEquals("onAdLoad " + count, seen.get(0));
        String id = seen.get(1).substring("onAdShow ".length());
        assertTrue(id.length() > 0 && !id.equals("null"));
        assertEquals(Arrays.asList("onAdShow " + id, "onAdClick " + id, "onAdClose " + id), seen.subList(1, 4));
    }

    /** The Baidu feed's ads are handed on once, as many as were asked for. */
    @Test
    public void baidu() throws Exception {
        splash("unit-baidu-splash");
        reward("unit-baidu-reward", "onAdLoad", "onVideoComplete", "onReward", "onAdClose");
        banner("unit-baidu-banner");
        nativeAds("unit-baidu-native", 2);
        fullScreen("unit-baidu-interstitial", 300);
    }

    @Test
    public void beiziMob68Oneway() throws Exception {
        splash("unit-beizi-splash");
        reward("unit-mob68-reward", "onAdLoad", "onVideoComplete", "onReward", "onAdClose");
        splash("unit-oneway-splash");
        reward("unit-oneway-reward", "onAdLoad", "onVideoComplete", "onReward", "onAdClose");
    }

    @Test
    public void gdt() throws Exception {
        splash("unit-gdt-splash");
        // For this platform, the reward check looks for onAdShow where the others look for
        // onVideoComplete.
        reward("unit-gdt-reward", "onAdLoad", "onAdShow", "onReward", "onAdClose");
        banner("unit-gdt-banner");
        nativeAds("unit-gdt-native", 2);
        fullScreen("unit-gdt-interstitial", 300);
        fullScreen("unit-gdt-fullscreen", 0);
        // The draw video ad is loaded through the GDT adapter itself, with two ads asked for the
        // draw unit's slot. Only onAdLoad records anything.
        adapter(AdPlatform.GDT).loadDrawVideoAd(activity, slot("unit-gdt-draw"), 2, new AdAdapter.DrawVideoAdListener() {
            @Override
            public void onAdLoad(List<AdSdk.DrawVideoAd> ads) {
                ads.get(0).render(container);
                // Logs the ad count and the title that the first rendered ad wrote into
                // text_title, e.g. "2 GDT native gdt-draw #1".
                events.add(ads.size() + " " + ((android.widget.TextView) container.findViewById(com.mob.adsdk.R.id.text_title)).getText());
            }

            @Override
            public void onError(String key, int errCode, String msg) {
            }

            @Override
            public void onAdShow(String id) {
            }

            @Override
            public void onAdClick(String id) {
            }

            @Override
            public void onVideoStart(String id) {
            }

            @Override
            public void onVideoComplete(String id) {
            }

            @Override
            public void onVideoPause(String id) {
            }

            @Override
            public void onVideoResume(String id) {
            }
        });
        // The load's entry has to be the only one logged, so the clicks in clickAndClose record
        // nothing here.
        assertEquals(Arrays.asList("2 GDT native gdt-draw #1"), clickAndClose());
    }

    /** The Meishu native ads' show and close carry the id of the ad (S7). */
    @Test
    public void meishu() throws Exception {
        splash("unit-meishu-splash");
        reward("unit-meishu-reward", "onAdLoad", "onVideoComplete", "onReward", "onAdClose");
        banner("unit-meishu-banner");
        nativeAds("unit-meishu-native", 2);
        fullScreen("unit-meishu-interstitial", 300);
        fullScreen("unit-meishu-fullscreen", 0);
    }

    /** The Mintegral splash is told to load (S1). */
    @Test
    public void mintegral() throws Exception {
        splash("unit-mintegral-splash");
        reward("unit-mintegral-reward", "onAdLoad", "onVideoComplete", "onReward", "onAdClose");
        banner("unit-mintegral-banner");
        nativeAds("unit-mintegral-native", 1);
    }

    /** The Sigmob SDK starts once, with the config's app id. */
    @Test
    public void sigmob() throws Exception {
        splash("unit-sigmob-splash");
        reward("unit-sigmob-reward", "onAdLoad", "onVideoComplete", "onReward", "onAdClose");
        AdSdk.getInstance().loadInterstitialAd(activity, "unit-sigmob-fullscreen", 0, recorder(AdSdk.InterstitialAdListener.class));
        // Unlike the fullScreen helper, this list has no onAdClick for this unit.
        assertEquals(Arrays.asList("onAdLoad unit-sigmob-fullscreen", "onAdShow unit-sigmob-fullscreen", "onAdClose unit-sigmob-fullscreen"), clickAndClose());
        // Three loads produce one start line under WindAds, so the later loads reuse the SDK
        // already started with sigmob-app.
        assertEquals(1, ShadowLog.getLogsForTag("WindAds").size());
        assertEquals("start appId=sigmob-app", ShadowLog.getLogsForTag("WindAds").get(0).msg);
    }

    /** The bidding splash shows only once it has won; the feed's ads report under their ids. */
    @Test
    public void tanx() throws Exception {
        splash("unit-tanx-splash");
        nativeAds("unit-tanx-native", 2);
        AdAdapter tanx = adapter(AdPlatform.TANX);
        tanx.loadSplashAd(activity, slot("unit-tanx-splash"), true, container, null, 3000, recorder(AdAdapter.SplashListener.class));
        // The recorder shows the splash without sending a win notice. The load reports price 10,
        // and the show then fails with -91007.
        assertEquals(Arrays.asList("onAdLoad price 10", "onError -91007 "), clickAndClose());
        tanx.loadSplashAd(activity, slot("unit-tanx-splash"), true, container, null, 3000, new AdAdapter.SplashListener() {
            @Override
            public void onAdLoad(AdAdapter.SplashAd2 ad) {
                // Sending a win notice at the ad's own eCPM before showing is what lets this
                // second load show, click and dismiss.
                ad.sendWinNotification(ad.getECPM());
                ad.showInContainer(activity, container);
            }

            @Override
            public void onError(int errCode, String msg) {
                events.add("onError " + errCode);
            }

            @Override
            public void onAdShow() {
                events.add("onAdShow");
            }

            @Override
            public void onAdDismiss() {
                events.add("onAdDismiss");
            }

            @Override
            public void onAdClick() {
                events.add("onAdClick");
            }
        });
        assertEquals(Arrays.asList("onAdShow", "onAdClick", "onAdDismiss"), clickAndClose());
    }

    /** The Ym init stays behind its gate, so AdSdk has no ad for a Ym unit. */
    @Test
    public void ym() throws Exception {
        AdSdk.getInstance().loadSplashAd(activity, "unit-ym-splash", container, null, 3000, recorder(AdSdk.SplashAdListener.class));
        AdSdk.getInstance().loadRewardVideoAd(activity, "unit-ym-reward", false, recorder(AdSdk.RewardVideoAdListener.class));
        AdSdk.getInstance().loadInterstitialAd(activity, "unit-ym-fullscreen", 0, recorder(AdSdk.InterstitialAdListener.class));
        // Each of the three loads ends in onError with AdSdk.ERROR_NO_SLOT and a message naming
        // the unit. No ad view appears, so clickAndClose clicks nothing.
        assertEquals(Arrays.asList("onError unit-ym-splash " + AdSdk.ERROR_NO_SLOT + " no ad for unit-ym-splash",
                "onError unit-ym-reward " + AdSdk.ERROR_NO_SLOT + " no ad for unit-ym-reward",
                "onError unit-ym-fullscreen " + AdSdk.ERROR_NO_SLOT + " no ad for unit-ym-fullscreen"), clickAndClose());
    }

    /** Each adapter answers a kind it does not offer with its own code. */
    @Test
    public void unsupportedKindsAnswerTheAdaptersCode() throws Exception {
        // Codes are compared as a list in call order, so each platform's place here must match its
        // place in the expected codes below.
        String[] platforms = {AdPlatform.BAIDU, AdPlatform.BEIZI, AdPlatform.GDT, AdPlatform.MEISHU, AdPlatform.MINTEGRAL,
                AdPlatform.MOB_REWARD_VIDEO, AdPlatform.ONEWAY, AdPlatform.SIGMOB, AdPlatform.TANX};
        for (String platform : platforms) {
            // Every adapter gets the same splash slot and is asked for a draw video entry, a kind
            // that none of these adapters offers.
            adapter(platform).loadDrawVideoEntry(activity, slot("unit-baidu-splash"), recorder(AdAdapter.DrawVideoEntryListener.class));
        }
        List<String> seen = clickAndClose();
        List<String> codes = new ArrayList<>();
        for (String event : seen) {
            if (event.startsWith("onError ")) {
                // split(' ')[1] takes the code out of "onError <code> <msg>".
                codes.add(event.split(" ")[1]);
            }
        }
        assertEquals(Arrays.asList("-40004", "-60000", "-20000", "-80001", "-70000", "-60000", "-90100", "-50001", "-50001"), codes);
        // Through AdSdk, a banner load on a beizi splash unit comes back with -60000 after the
        // unit id.
        AdSdk.getInstance().loadBannerAd(activity, "unit-beizi-splash", container, 320, 50, recorder(AdSdk.BannerAdListener.class));
        assertEquals(Arrays.asList("onError unit-beizi-splash -60000 "), clickAndClose());
    }

    /** A load that comes after its request settled is dropped; a failed reward check or a skipped video grants nothing (S8). */
    @Test
    public void settledRequestsDropLateLoadsAndUnverifiedRewardsAreNotGranted() throws Exception {
        for (String platform : new String[]{AdPlatform.BAIDU, AdPlatform.MOB_REWARD_VIDEO, AdPlatform.ONEWAY, AdPlatform.SIGMOB, AdPlatform.MINTEGRAL}) {
            // new boolean[]{true} hands each adapter a request that is already settled, so no
            // onAdLoad may follow.
            adapter(platform).loadRewardVideoAd(activity, slot("unit-baidu-reward"), false, new boolean[]{true}, null, "u1", recorder(AdAdapter.RewardVideoListener2.class));
        }
        for (String event : clickAndClose()) {
            assertTrue(event, !event.startsWith("onAdLoad"));
        }
        // Verifying false and then true logs only the true call's onReward, which the recorder
        // writes as "onReward null" because of its null argument.
        BaiduRewardListener listener = new BaiduRewardListener(null, recorder(AdAdapter.RewardVideoListener2.class), new boolean[1], slot("unit-baidu-reward"), null);
        listener.onRewardVerify(false);
        listener.onRewardVerify(true);
        // A close of type SKIPPED must add nothing, so the log holds just the single onReward from
        // the listener above.
        new OnewayRewardedListener(null, new boolean[1], recorder(AdAdapter.RewardVideoListener2.class), slot("unit-oneway-reward"), null)
                .onAdFinish("oneway-reward", OnewayAdCloseType.SKIPPED, "oneway-reward");
        assertEquals(Arrays.asList("onReward null"), events);
    }
}

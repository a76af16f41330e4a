package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.bravavik.android.callback.JsCallback;
import com.bravavik.android.core.Callback;
import com.bravavik.android.core.Result;
import com.bravavik.android.storage.KeyValueStore;
import com.lt.plugin.ActivityBase;
import com.lt.plugin.bm.Bm;
import com.lt.plugin.bm.FeedVideoActivity;
import com.lt.plugin.bm.SplashActivity;
import com.mob.adsdk.AdSdk;
import com.mob.adsdk.activity.WebActivity;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import java.util.ArrayDeque;
import java.util.Map;
import java.util.Queue;

import standin.StandInServer;
import wendu.dsbridge.DWebView;

/**
 * The ad SDK as the host app's Bm plug-in and an H5 page use it: the example plays the host (an
 * ActivityBase, the JSON arguments, a Callback and the event report that print) and the page.
 */
class BmJobs {

    static void register(Map<String, ExampleActivity.Job> jobs) {
        jobs.put("bm-ads", BmJobs::bmAds);
        jobs.put("ad-slots", BmJobs::adSlots);
        jobs.put("web-page", BmJobs::webPage);
    }

    /**
     * The plug-in with the host's event report printed; a full-screen ad that shows is clicked and
     * closed, and each ad's close or error starts the next step.
     */
    static Bm plugin(ExampleActivity host, Activity screen, Queue<Runnable> steps) {
        return new Bm() {
            @Override
            public void reportEvent(String adName, String event, String detail) {
                host.print("  event " + adName + " " + event + " " + detail);
                if (event.equals("onAdLoad")) {
                    // a loaded video may wait a moment before it plays: let the clock pass it
                    new Handler(Looper.getMainLooper()).post(() -> ShadowSystemClock.advanceBy(Duration.ofSeconds(1)));
                }
                if (event.equals("onAdShow") && !adName.equals(bannerAdName)) {
                    PlatformJobs.clickAndClose(host, screen);
                }
                if (event.equals("onAdClose") || event.equals("onError") || (adName.equals(bannerAdName) && event.equals("onAdLoad"))) {
                    Runnable next = steps.poll();
                    if (next != null) {
                        host.runOnUiThread(next);
                    }
                }
            }
        };
    }

    static Callback reply(ExampleActivity host, String label) {
        return (code, data, keep) -> host.print(label + ": reply " + code + " " + data);
    }

    /** Bm.config, then the plug-in's ad calls once AdSdk works, each after the one before ends. */
    private static void bmAds(ExampleActivity host) throws Exception {
        StandInServer server = StandInServer.start();
        System.setProperty("com.mob.adsdk.host", server.baseUrl() + "/");
        ActivityBase activity = Robolectric.buildActivity(ActivityBase.class).setup().get();
        Queue<Runnable> steps = new ArrayDeque<>();
        Bm bm = plugin(host, activity, steps);
        bm.config(new JSONObject().put("app_id", "example-app"), activity, reply(host, "config without privacy"));
        host.print("  app id kept: " + bm.getPrefs(activity).getString(bm.appIdKey, null) + ", initialized " + bm.initialized);
        bm.bannerAd(new JSONObject(), activity, reply(host, "banner before init"));
        KeyValueStore.getInstance(activity).putString(Result.PRIVACY_AGREED, "1");
        bm.config(new JSONObject().put("app_id", "example-app"), activity, reply(host, "config"));
        steps.add(step(host, () -> {
            View banner = activity.getWebViewContainer().findViewById(222);
            host.print("  container 222 in the web view container, top margin " + ((ViewGroup.MarginLayoutParams) banner.getLayoutParams()).topMargin);
            bm.bannerAd(new JSONObject().put("remove", true), activity, reply(host, "banner remove"));
        }));
        steps.add(step(host, () -> bm.interstitialAd(new JSONObject().put("unit_id", "unit-gdt-interstitial").put("width", 300), activity, reply(host, "interstitial"))));
        steps.add(step(host, () -> bm.rewardVideoAd(new JSONObject().put("unit_id", "unit-gdt-reward"), activity, reply(host, "reward"))));
        steps.add(step(host, () -> {
            host.print("showSplash: " + bm.showSplash(activity));
            SplashActivity splash = (SplashActivity) startNext(activity);
            // the splash ad answers on the main looper: its container is looked at after that
            new Handler(Looper.getMainLooper()).post(step(host, () -> {
                StringBuilder ads = new StringBuilder();
                for (int i = 0; i < splash.adContainer.getChildCount(); i++) {
                    ads.append(" '").append(splash.adContainer.getChildAt(i).getContentDescription()).append('\'');
                }
                host.print("  splash page: " + splash.getClass().getSimpleName() + ", its ad container holds " + splash.adContainer.getChildCount() + ":" + ads);
                bm.cpa(new JSONObject().put("url", server.baseUrl() + "/cpa").put("title", "Tasks").put("dark_theme", true), activity, reply(host, "cpa"));
                WebView page = (WebView) ((ViewGroup) startNext(activity).findViewById(android.R.id.content)).getChildAt(0);
                host.print("  cpa page loads " + shadowOf(page).getLastLoadedUrl());
                bm.feedVideo(new JSONObject().put("unit_id", "unit-gdt-draw"), activity, reply(host, "feedVideo"));
                host.print("  feed page: " + ((FeedVideoActivity) startNext(activity)).container.errorTip.getText());
                bm.hVideo(new JSONObject().put("unit_id", "unit-gdt-draw").put("title", "Videos"), activity, reply(host, "hVideo"));
                host.print("  video page: " + ((FeedVideoActivity) startNext(activity)).container.errorTip.getText());
                server.stop();
                host.done();
            }));
        }));
        whenWorking(host, step(host, () -> {
            host.print("AdSdk working, version " + AdSdk.getVersionName() + " (" + AdSdk.getVersionCode() + "), app id " + AdSdk.getInstance().getConfig().getAppId());
            bm.setUserId(new JSONObject().put("user_id", "user-7"), activity, reply(host, "setUserId"));
            host.print("  user id: " + AdSdk.getInstance().getConfig().getUserId());
            bm.bannerAd(new JSONObject().put("unit_id", "unit-gdt-banner").put("top", 40).put("width", 320).put("height", 50), activity, reply(host, "banner"));
        }));
    }

    interface Step {
        void run() throws Exception;
    }

    static Runnable step(ExampleActivity host, Step step) {
        return () -> {
            try {
                step.run();
            } catch (Exception e) {
                host.print("failed: " + e);
                host.finish();
            }
        };
    }

    /** Starts the activity that the plug-in asked for, as the system would. */
    static Activity startNext(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the step on the main looper once AdSdk has its config (Bm gives AdSdk no listener). */
    static void whenWorking(ExampleActivity host, Runnable step) {
        new Thread(() -> {
            for (int i = 0; i < 500 && !AdSdk.getInstance().isWorking(); i++) {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    return;
                }
            }
            host.runOnUiThread(step);
        }).start();
    }

    /**
     * Full-screen loads of one unit through AdSdk until it has no slot, printing what answered each
     * load: GDT (first priority) up to its show cap of 2 an hour, then Baidu, whose own error -40004
     * the mapping's rule blocks for 10 minutes, then Meishu up to its cap of 1, then no slot (10002).
     */
    private static void adSlots(ExampleActivity host) throws Exception {
        PlatformJobs.start(host, server -> new SlotLoads(host, server).next());
    }

    private static class SlotLoads implements AdSdk.InterstitialAdListener {
        final ExampleActivity host;
        final StandInServer server;
        int load;

        SlotLoads(ExampleActivity host, StandInServer server) {
            this.host = host;
            this.server = server;
        }

        void next() {
            host.print("load " + ++load + " of unit-choice:");
            AdSdk.getInstance().loadInterstitialAd(host, "unit-choice", 0, this);
        }

        @Override
        public void onAdLoad(String unitId) {
            // a loaded video may wait a moment before it plays: let the clock pass it
            new Handler(Looper.getMainLooper()).post(() -> ShadowSystemClock.advanceBy(Duration.ofSeconds(1)));
        }

        @Override
        public void onAdShow(String unitId) {
            PlatformJobs.clickAndClose(host);
        }

        @Override
        public void onAdClick(String unitId) {
        }

        @Override
        public void onAdClose(String unitId) {
            next();
        }

        @Override
        public void onError(String unitId, int code, String msg) {
            host.print("  error " + code + " " + msg);
            if (code == AdSdk.ERROR_NO_SLOT) {
                server.stop();
                host.done();
            } else {
                next();
            }
        }
    }

    /** Bm.config starts AdSdk; once it works, Bm.interactive opens the unit's H5 page, which calls the SDK through JsBridge. */
    private static void webPage(ExampleActivity host) throws Exception {
        StandInServer server = StandInServer.start();
        System.setProperty("com.mob.adsdk.host", server.baseUrl() + "/");
        ActivityBase activity = Robolectric.buildActivity(ActivityBase.class).setup().get();
        KeyValueStore.getInstance(activity).putString(Result.PRIVACY_AGREED, "1");
        Bm bm = plugin(host, activity, new ArrayDeque<>());
        bm.config(new JSONObject().put("app_id", "example-app"), activity, reply(host, "config"));
        whenWorking(host, step(host, () -> {
            bm.interactive(new JSONObject().put("unit_id", "unit-none"), activity, reply(host, "interactive, unit without a page"));
            bm.interactive(new JSONObject().put("unit_id", "unit-web"), activity, reply(host, "interactive"));
            WebActivity web = (WebActivity) startNext(activity);
            host.print("  page: " + shadowOf(web.webView).getLastLoadedUrl());
            DWebView page = web.webView;
            JsCallback<Object> answer = DormeLorJobs.pagePrinter(host);
            for (String[] call : new String[][]{{"getVersionName", "null"}, {"getAppId", "null"}, {"isWorking", "null"},
                    {"setUserId", "\"page-user\""}, {"getUserId", "null"}, {"encrypt", "\"hello\""}}) {
                page.call(call[0], call[1], answer);
            }
            // The page's JSON keys are JsBridge's own (hidden) names, as written: ")05*U:" is the ad id,
            // "2=%/)*" the position ("*/." at the top), "1=,750+" the margins, "'5:*6" the width.
            page.call("showBannerAd", "{\")05*U:\":\"unit-gdt-banner\",\"2=%/)*\":\"bottom\",\"1=,750+\":[0,0,0,20]}", answer);
            page.call("showNativeAd", "{\")05*U:\":\"unit-gdt-native\",\"2=%/)*\":\"*/.\",\"1=,750+\":[0,10,0,0],\"'5:*6\":640}", answer);
            host.print("  containers on the page: " + ((ViewGroup) web.findViewById(android.R.id.content)).getChildCount());
            page.call("destroyBannerAd", "{\")05*U:\":\"unit-gdt-banner\"}", answer);
            page.call("showInterstitialAd", "{\")05*U:\":\"unit-gdt-interstitial\",\"'5:*6\":600}", answer);
            page.call("showRewardVideoAd", "{\")05*U:\":\"unit-gdt-reward\"}", answer);
            server.stop();
            host.done();
        }));
    }
}

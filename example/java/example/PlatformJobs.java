/*
 * Registers one job per ad platform, each loading a fixed list of ad kinds through AdSdk and
 * acting on every shown ad as a user would. A job first starts the server and AdSdk through start.
 * Once init succeeds, a Steps object holds the queue of kinds, and each call to next clears the
 * container, polls one kind and starts its load with an Events or DrawEvents listener. Those
 * listeners print callbacks, click and close shown ads through clickAndClose, and call next when
 * the ad closes, dismisses or fails, so the steps run strictly one after another. An empty queue
 * stops the server and ends the job; ads-unsupported instead asks each adapter for a draw-video
 * entry and prints its answer.
 */
package example;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravavik.android.adapter2.AdAdapter;
import com.bravavik.android.config.AdFactory;
import com.bravavik.android.config.ConfigManager;
import com.bravavik.android.constants.AdPlatform;
import com.bravavik.android.model.AdConfig2;
import com.mob.adsdk.AdConfig;
import com.mob.adsdk.AdSdk;

import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.List;
import java.util.Queue;
import java.util.function.Consumer;

import standin.StandInAds;
import standin.StandInServer;

/**
 * ads-*: each third-party platform's ads through AdSdk, as an app loads them, with the stand-in
 * server's config naming the platform for each unit. Every ad that shows is clicked and closed as a
 * user would; the callbacks and what went on the screen are printed.
 */
class PlatformJobs {

    /**
     * Each key is a job name, and its lambda passes the platform and the kinds in the order they
     * will load; a kind with no case in Steps.next, such as sdk-starts, falls to its default
     * branch.
     */
    static void register(java.util.Map<String, ExampleActivity.Job> jobs) {
        jobs.put("ads-baidu", host -> run(host, "baidu", "splash", "reward", "banner", "native", "interstitial"));
        jobs.put("ads-beizi", host -> run(host, "beizi", "splash"));
        jobs.put("ads-gdt", host -> run(host, "gdt", "splash", "reward", "banner", "native", "interstitial", "fullscreen", "draw"));
        jobs.put("ads-meishu", host -> run(host, "meishu", "splash", "reward", "banner", "native", "interstitial", "fullscreen"));
        jobs.put("ads-mintegral", host -> run(host, "mintegral", "splash", "reward", "banner", "native"));
        jobs.put("ads-mob68", host -> run(host, "mob68", "reward"));
        jobs.put("ads-oneway", host -> run(host, "oneway", "splash", "reward"));
        jobs.put("ads-sigmob", host -> run(host, "sigmob", "splash", "reward", "fullscreen", "sdk-starts"));
        jobs.put("ads-tanx", host -> run(host, "tanx", "splash", "bidding-splash", "native"));
        jobs.put("ads-ym", host -> run(host, "ym", "splash", "reward", "fullscreen"));
        jobs.put("ads-unsupported", PlatformJobs::unsupported);
    }

    /** Starts AdSdk against the stand-in server, then runs the platform's steps one after another. */
    private static void run(ExampleActivity host, String platform, String... kinds) throws Exception {
        // The ArrayDeque keeps the given order and is drained by Steps.next with poll, one kind
        // per step; with no kinds the first next ends the job at once.
        Queue<String> steps = new ArrayDeque<>(Arrays.asList(kinds));
        // The Steps object is created only after AdSdk init succeeds, because start hands the
        // server to this consumer from onSuccess.
        start(host, server -> new Steps(host, server, platform, steps).next());
    }

    static void start(ExampleActivity host, Consumer<StandInServer> then) throws Exception {
        StandInServer server = StandInServer.start();
        // The host property is set before init so AdSdk talks to the server just started; a
        // trailing slash is appended to its base URL.
        System.setProperty("com.mob.adsdk.host", server.baseUrl() + "/");
        AdConfig config = new AdConfig();
        config.setAppId("example-app");
        // Init answers asynchronously: then runs from onSuccess, while onError stops the server
        // and ends the job, so a failed init never reaches the steps.
        AdSdk.getInstance().init(host, config, new AdSdk.InitListener() {
            @Override
            public void onSuccess() {
                host.print("init: ok");
                then.accept(server);
            }

            @Override
            public void onError(String msg) {
                host.print("init failed: " + msg);
                server.stop();
                host.done();
            }
        });
    }

    /** The platform's slot for a unit, as the config names it. */
    static AdConfig2.AdSlot slot(String unitId) {
        // Reads the unit's slot group from the config AdSdk loaded during init, so it must be
        // called after init succeeds; only the group's first slot is taken.
        return ConfigManager.getInstance().getConfig().getSlotGroups().get(unitId).getSlots().get(0);
    }

    /** A platform's adapter, made and started as AdSdk does. */
    static AdAdapter adapter(ExampleActivity host, String platform) {
        AdAdapter adapter = AdFactory.getAdapter(platform);
        // The adapter is initialised with the platform's SDK config from the loaded config;
        // success is ignored, a refusal is only printed, and the adapter is returned either way.
        adapter.initialize(host, ConfigManager.getInstance().getConfig().getSdkConfigs().get(platform), new AdAdapter.LoadOptions(), new AdAdapter.InitCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(String msg) {
                host.print(platform + " init refused");
            }
        });
        return adapter;
    }

    /** What a user does with a shown ad: looks at it, clicks it and closes it. */
    static void clickAndClose(ExampleActivity host) {
        clickAndClose(host, host);
    }

    /** The same on another activity's screen. */
    static void clickAndClose(ExampleActivity host, android.app.Activity screen) {
        // Posted rather than run inline, so the search happens after the calling onAdShow has
        // returned; if no view carries the close tag, nothing is clicked.
        new Handler(Looper.getMainLooper()).post(() -> {
            View close = screen.getWindow().getDecorView().findViewWithTag(StandInAds.CLOSE);
            if (close == null) {
                return;
            }
            // The close view's parent is taken as the ad view; its content description names the
            // ad, and isIn tells whether it sits inside the host's container or elsewhere in the
            // window.
            View ad = (View) close.getParent();
            host.print("  on screen: " + ad.getContentDescription() + (isIn(ad, host.container) ? " (in the container)" : " (full screen)"));
            // The ad is clicked before it is closed, so onAdClick is printed before the close or
            // dismiss that moves on to the next step.
            ad.performClick();
            close.performClick();
        });
    }

    private static boolean isIn(View view, ViewGroup group) {
        // Walks up the parent chain until it meets the group or runs out of parents at the window
        // root; the view itself is never compared.
        for (Object parent = view.getParent(); parent != null; parent = ((android.view.ViewParent) parent).getParent()) {
            if (parent == group) {
                return true;
            }
        }
        return false;
    }

    /** One platform's steps; each prints its callbacks and starts the next step when its ad is gone. */
    private static class Steps {
        final ExampleActivity host;
        final StandInServer server;
        final String platform;
        final Queue<String> kinds;
        final AdSdk sdk = AdSdk.getInstance();

        Steps(ExampleActivity host, StandInServer server, String platform, Queue<String> kinds) {
            this.host = host;
            this.server = server;
            this.platform = platform;
            this.kinds = kinds;
        }

        void next() {
            // Clearing first removes the previous step's views, so clickAndClose cannot find an
            // old close tag and the banner check starts from an empty container.
            host.container.removeAllViews();
            String kind = kinds.poll();
            // An empty queue ends the job: the server is stopped and the host is told it is done.
            if (kind == null) {
                server.stop();
                host.done();
                return;
            }
            // The bidding- prefix is dropped, so tanx's bidding-splash uses unit-tanx-splash, the
            // same unit as its plain splash, while gdt's fullscreen becomes unit-gdt-fullscreen.
            String unit = "unit-" + platform + "-" + kind.replace("bidding-", "");
            host.print(kind + " (" + unit + "):");
            // this::next is what Events runs when the ad closes, dismisses or fails, which chains
            // the steps through callbacks rather than through a loop.
            Events events = new Events(host, unit, this::next);
            switch (kind) {
                case "splash":
                    sdk.loadSplashAd(host, unit, host.container, null, 3000, events);
                    break;
                case "reward":
                    sdk.loadRewardVideoAd(host, unit, false, events);
                    break;
                case "banner":
                    sdk.loadBannerAd(host, unit, host.container, 320, 50, events);
                    break;
                case "native":
                    sdk.loadNativeExpressAd(host, unit, 320, 2, events);
                    break;
                case "interstitial":
                    sdk.loadInterstitialAd(host, unit, 300, events);
                    break;
                case "fullscreen":
                    // Uses the same interstitial load as the interstitial kind, differing only in
                    // the value 0 in place of 300.
                    sdk.loadInterstitialAd(host, unit, 0, events);
                    break;
                case "draw":
                    // Draw video goes straight to the GDT adapter, with the slot read from the
                    // config, because it does not go through an AdSdk load; DrawEvents advances on
                    // load or error without any click.
                    adapter(host, AdPlatform.GDT).loadDrawVideoAd(host, slot(unit), 2, new DrawEvents(host, this::next));
                    break;
                case "bidding-splash":
                    // Set before the load so that onAdLoad(SplashAd2) sends the win notification
                    // before it shows the ad.
                    events.bidding = true;
                    adapter(host, AdPlatform.TANX).loadSplashAd(host, slot(unit), true, host.container, null, 3000, events);
                    break;
                default:
                    // A kind with no case, such as sigmob's sdk-starts, loads nothing: it prints
                    // the lines Robolectric captured under the WindAds log tag, then calls next
                    // directly, which recurses into the following step.
                    for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("WindAds")) {
                        host.print("  Sigmob SDK " + item.msg);
                    }
                    next();
            }
        }
    }

    /** ads-unsupported: each adapter answers the kinds it does not offer with its error code. */
    private static void unsupported(ExampleActivity host) throws Exception {
        // Runs after AdSdk init, since both the slot and each adapter's SDK config come from the
        // config it loaded.
        start(host, server -> {
            String[] platforms = {AdPlatform.BAIDU, AdPlatform.BEIZI, AdPlatform.GDT, AdPlatform.MEISHU, AdPlatform.MINTEGRAL,
                    AdPlatform.MOB_REWARD_VIDEO, AdPlatform.ONEWAY, AdPlatform.SIGMOB, AdPlatform.TANX};
            // One slot, from the baidu splash unit, is passed to every adapter.
            AdConfig2.AdSlot slot = slot("unit-baidu-splash");
            for (String platform : platforms) {
                AdAdapter adapter = adapter(host, platform);
                // Each answer is printed under its platform; the error branch also prints the
                // adapter's isSupported, isReady and getFragment results for that same slot.
                adapter.loadDrawVideoEntry(host, slot, new AdAdapter.DrawVideoEntryListener() {
                    @Override
                    public void onAdLoad(AdSdk.DrawVideoEntry drawVideoEntry) {
                        host.print(platform + " draw-video entry loaded");
                    }

                    @Override
                    public void onError(int errCode, String msg) {
                        host.print(platform + " draw-video entry: error " + errCode + "; supported " + adapter.isSupported() + ", ready " + adapter.isReady()
                                + ", fragment " + adapter.getFragment(slot, null));
                    }

                    @Override
                    public void onAdCount(int adCount) {
                    }
                });
            }
            // Posted so the server stops and the job ends after the loop and after any callbacks
            // already queued on the main looper.
            new Handler(Looper.getMainLooper()).post(() -> {
                server.stop();
                host.done();
            });
        });
    }

    /** Prints the events of one load, whatever its kind, and goes on when the ad is gone. */
    private static class Events implements AdSdk.SplashAdListener, AdSdk.BannerAdListener, AdSdk.NativeExpressAdListener,
            AdSdk.InterstitialAdListener, AdSdk.RewardVideoAdListener, AdAdapter.SplashListener {
        final ExampleActivity host;
        final String unit;
        final Runnable next;
        /** A bidding splash wins its bidding before it is shown. */
        boolean bidding;

        Events(ExampleActivity host, String unit, Runnable next) {
            this.host = host;
            this.unit = unit;
            this.next = next;
        }

        void print(String event) {
            // Indents each event under the step heading that Steps.next printed.
            host.print("  " + event);
        }

        @Override
        public void onAdLoad(String id) {
            print("onAdLoad " + id);
            // a loaded video may wait a moment before it plays (GDT's waits half a second): let it pass
            new Handler(Looper.getMainLooper()).post(() -> ShadowSystemClock.advanceBy(Duration.ofSeconds(1)));
        }

        @Override
        public void onAdLoad(String id, AdSdk.BannerAd ad) {
            // Shows whether the banner view is already in the container at the moment its load is
            // reported.
            print("onAdLoad " + id + ", banner in the container: " + (host.container.getChildCount() > 0));
        }

        @Override
        public void onAdLoad(List<AdSdk.NativeExpressAd> ads) {
            print("onAdLoad " + ads.size() + " ads, ids " + ads.get(0).getId() + ", ...; rendering the first");
            // Only the first ad is rendered, into the container; its show callback then clicks and
            // closes it.
            ads.get(0).render(host.container);
        }

        @Override
        public void onAdShow(String id) {
            print("onAdShow " + id);
            // Every shown ad, whatever its kind, is clicked and closed from here.
            clickAndClose(host);
        }

        @Override
        public void onAdClick(String id) {
            print("onAdClick " + id);
        }

        @Override
        public void onAdClose(String id) {
            print("onAdClose " + id);
            // Close, dismiss and error each run next, and that is how a step ends; which of them
            // arrives depends on the kind's listener.
            next.run();
        }

        @Override
        public void onAdDismiss(String id) {
            print("onAdDismiss " + id);
            next.run();
        }

        @Override
        public void onError(String id, int code, String msg) {
            print("onError " + id + " " + code + " " + msg);
            next.run();
        }

        @Override
        public void onVideoCached(String id) {
            print("onVideoCached " + id);
        }

        @Override
        public void onVideoComplete(String id) {
            print("onVideoComplete " + id);
        }

        @Override
        public void onReward(String id) {
            print("onReward " + id);
        }

        // the adapter's own listener, for Tanx's bidding splash (AdSdk has no entry for it)

        @Override
        public void onAdLoad(AdAdapter.SplashAd2 ad) {
            // This callback comes from the adapter's own listener, not from AdSdk. It prints price
            // and ECPM, and when bidding is set it reports a win at the ad's own ECPM before
            // showing the ad in the container.
            print("onAdLoad price " + ad.getPrice() + ", ecpm " + ad.getECPM());
            if (bidding) {
                print("the bidding is won");
                ad.sendWinNotification(ad.getECPM());
            }
            ad.showInContainer(host, host.container);
        }

        @Override
        public void onError(int errCode, String msg) {
            // The adapter's callbacks carry no unit id, so each one forwards to the id form with
            // this listener's unit, which keeps the output and the step advance the same as for
            // AdSdk loads.
            onError(unit, errCode, msg);
        }

        @Override
        public void onAdShow() {
            onAdShow(unit);
        }

        @Override
        public void onAdDismiss() {
            onAdDismiss(unit);
        }

        @Override
        public void onAdClick() {
            onAdClick(unit);
        }
    }

    /** Prints a GDT draw-video list and renders its first ad into the container. */
    private static class DrawEvents implements AdAdapter.DrawVideoAdListener {
        final ExampleActivity host;
        final Runnable next;

        DrawEvents(ExampleActivity host, Runnable next) {
            this.host = host;
            this.next = next;
        }

        @Override
        public void onAdLoad(List<AdSdk.DrawVideoAd> ads) {
            AdSdk.DrawVideoAd ad = ads.get(0);
            // Renders the first ad, then finds the title view in the container by the SDK's
            // resource id and prints its text; next runs at once, because no show or close is
            // awaited.
            ad.render(host.container);
            TextView title = host.container.findViewById(com.mob.adsdk.R.id.text_title);
            host.print("  onAdLoad " + ads.size() + " ads; " + ad.getId() + " rendered in the container: title '" + title.getText() + "'");
            next.run();
        }

        @Override
        public void onError(String key, int errCode, String msg) {
            // A failed draw load is printed and the steps go on.
            host.print("  onError " + errCode + " " + msg);
            next.run();
        }

        /**
         * Playback callbacks are not printed; only load and error move the steps on.
         */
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
    }
}

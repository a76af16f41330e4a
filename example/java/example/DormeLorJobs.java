/*
 * Runs seven named jobs of the SDK against a local StandInServer. Each job first calls start,
 * which echoes Robolectric's log to stdout, sets the logger to DEBUG, starts the server in the
 * static field and points the SDK's server property at it. The ad jobs then register steps on a
 * Printer keyed by listener call: load, show or add the view, click, then close. The onClose step
 * calls finish, which stops that server and ends the job with host.done. Timed checks go through
 * later, which waits on a background thread and runs the step back on the UI thread.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bravavik.android.ads.AdPresenter;
import com.bravavik.android.ads.WebUtils;
import com.bravavik.android.callback.JsCallback;
import com.bravavik.android.log.Logger;
import com.dormelor.sdk.DormeLorConf;
import com.dormelor.sdk.DormeLorSdk;
import com.dormelor.sdk.activity.FnH5Activity;
import com.dormelor.sdk.activity.FnVideoActivity;
import com.dormelor.sdk.api.FnBanner;
import com.dormelor.sdk.api.FnFlow;
import com.dormelor.sdk.api.FnFlowListener;
import com.dormelor.sdk.api.FnInterstitial;
import com.dormelor.sdk.api.FnReward;
import com.dormelor.sdk.api.FnRewardListener;
import com.dormelor.sdk.api.FnSplash;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import standin.StandInServer;

/**
 * The DormeLor SDK as an app calls it, against the stand-in server: init, splash, banner,
 * interstitial, feed and the H5 page. The SDK's log lines are printed too.
 */
class DormeLorJobs {

    /**
     * Map.put replaces any job already registered under the same name.
     */
    static void register(Map<String, ExampleActivity.Job> jobs) {
        jobs.put("dormelor-init", DormeLorJobs::init);
        jobs.put("dormelor-splash", DormeLorJobs::splash);
        jobs.put("dormelor-banner", DormeLorJobs::banner);
        jobs.put("dormelor-interstitial", DormeLorJobs::interstitial);
        jobs.put("dormelor-flow", DormeLorJobs::flow);
        jobs.put("dormelor-h5", DormeLorJobs::h5);
        jobs.put("dormelor-reward", DormeLorJobs::reward);
    }

    /**
     * Set by each call of start and read by finish and h5; it is null until a job has called
     * start.
     */
    private static StandInServer server;

    /** Starts the stand-in server, points the SDK at it and inits the SDK with app id "dm-app". */
    private static void start(ExampleActivity host, boolean init) throws Exception {
        // With ShadowLog.stream set to System.out, Robolectric echoes every android.util.Log call
        // to stdout, which is how the SDK's log lines reach the output.
        ShadowLog.stream = System.out;
        Logger.setLevel(Log.DEBUG);
        server = StandInServer.start();
        // The property is set before initSDK within the same call, so it already holds the
        // server's address while init runs.
        System.setProperty(WebUtils.SERVER_PROPERTY, server.baseUrl());
        if (init) {
            DormeLorSdk.initSDK(host, new DormeLorConf.Builder().appId("dm-app").debug(true).build());
        }
    }

    private static void finish(ExampleActivity host) {
        server.stop();
        host.done();
    }

    /** Runs step on the main thread after millis. */
    private static void later(final ExampleActivity host, final long millis, final Runnable step) {
        // The sleep runs on a new thread, so the main looper keeps running meanwhile. The delay is
        // wall-clock time, not Robolectric's clock. If the thread is interrupted, the step is
        // dropped.
        new Thread(() -> {
            try {
                Thread.sleep(millis);
            } catch (InterruptedException e) {
                return;
            }
            host.runOnUiThread(step);
        }).start();
    }

    private static void init(final ExampleActivity host) throws Exception {
        start(host, true);
        DormeLorConf config = DormeLorConf.config();
        host.print("config: appId=" + config.getAppId() + " debug=" + config.isDebug() + " test=" + config.isTest()
                + " initialised=" + config.getIsInitializeSkd());
        host.print("device: " + DormeLorConf.deviceInfo.model + " " + DormeLorConf.deviceInfo.screenWidth + "x"
                + DormeLorConf.deviceInfo.screenHeight + " os " + DormeLorConf.deviceInfo.osVersion);
        host.print("video cache: " + DormeLorSdk.getProxy(host).config.cacheRoot);
        // The 1000 ms wait gives the init check time to finish before the flag is read again.
        later(host, 1000, () -> {
            host.print("after the init check: initialised=" + DormeLorConf.config().getIsInitializeSkd());
            // The empty app id is passed to initSDK here, after the first init has been checked.
            DormeLorSdk.initSDK(host, new DormeLorConf.Builder().appId("").build());
            host.print("empty app id: the flag was cleared and setup ran again, initialised="
                    + DormeLorConf.config().getIsInitializeSkd());
            later(host, 1000, () -> {
                host.print("after the server refused the init check: initialised="
                        + DormeLorConf.config().getIsInitializeSkd());
                // The outcome of the null config is not printed; the job ends right after this
                // call.
                DormeLorSdk.initSDK(host, null);
                finish(host);
            });
        });
    }

    /**
     * The first load comes before any init, so its onError step inits the SDK and loads again with
     * the same printer. Each later onError repeats that init and load.
     */
    private static void splash(final ExampleActivity host) throws Exception {
        start(host, false);
        Printer printer = new Printer(host, "splash");
        printer.on("onError", arg -> {
            // idleFor moves Robolectric's main-looper clock forward by 1 s and runs every task
            // that falls due within it.
            shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
            try {
                DormeLorSdk.initSDK(host, new DormeLorConf.Builder().appId("dm-app").build());
            } catch (Exception e) {
                host.print("init failed: " + e);
            }
            FnSplash.getInstance().loadAd(host, "splash-1", printer);
        });
        printer.on("onLoaded", arg -> FnSplash.getInstance().show(host.container));
        printer.on("onExposure", arg -> {
            // Checks that the container's first child is the presenter's adView, then clicks that
            // view's first child to raise onClick.
            host.print("shown in the container: " + (host.container.getChildAt(0) == AdPresenter.instance.adView));
            AdPresenter.instance.adView.getChildAt(0).performClick();
        });
        printer.on("onClick", arg -> {
            // getNextStartedActivity returns the intent the click started, so its data shows where
            // the click led.
            host.print("opened: " + shadowOf(host).getNextStartedActivity().getData());
            // The skip control is taken to be the adView's second child. Clicking it is what leads
            // to onClose and finish.
            android.widget.TextView skip = (android.widget.TextView) AdPresenter.instance.adView.getChildAt(1);
            host.print("tapping '" + skip.getText() + "'");
            skip.performClick();
        });
        printer.on("onClose", arg -> finish(host));
        host.print("load before init:");
        FnSplash.getInstance().loadAd(host, "splash-1", printer);
    }

    private static void banner(final ExampleActivity host) throws Exception {
        start(host, true);
        Printer printer = new Printer(host, "banner");
        // On exposure, the second child of the banner, the first view in the container, is
        // clicked. The onClose that follows ends the job.
        printer.on("onExposure", arg -> ((ViewGroup) host.container.getChildAt(0)).getChildAt(1).performClick());
        printer.on("onClose", arg -> finish(host));
        FnBanner.getInstance().loadAd(host, host.container, "banner-1", printer);
    }

    private static void interstitial(final ExampleActivity host) throws Exception {
        start(host, true);
        Printer printer = new Printer(host, "interstitial");
        // The interstitial is not placed in host.container, so the first loaded view is kept on
        // the printer for the exposure step. The cast from Object is unchecked.
        printer.on("onLoaded", arg -> printer.view = ((List<View>) arg).get(0));
        printer.on("onExposure", arg -> ((ViewGroup) printer.view).getChildAt(1).performClick());
        printer.on("onClose", arg -> finish(host));
        FnInterstitial.getInstance().loadAd(host, "interstitial-1", printer);
    }

    private static void flow(final ExampleActivity host) throws Exception {
        start(host, true);
        Printer printer = new Printer(host, "flow");
        // Up to 5 ads are asked for, but only the first loaded view is added to the container.
        printer.on("onLoaded", arg -> host.container.addView(((List<View>) arg).get(0)));
        printer.on("onExposure", arg -> ((ViewGroup) host.container.getChildAt(0)).getChildAt(0).performClick());
        // The click step clicks the feed view's second child, which leads to onClose and finish.
        printer.on("onClick", arg -> ((ViewGroup) host.container.getChildAt(0)).getChildAt(1).performClick());
        printer.on("onClose", arg -> finish(host));
        FnFlow flow = FnFlow.getInstance();
        // The width is set on the shared FnFlow instance before loadAd, so this load uses 300 dp.
        flow.setWidthDp(300);
        host.print("asking for 5 feed ads");
        flow.loadAd(host, "flow-1", 5, printer);
    }

    /** The H5 page with a feed ad; the example plays the page's JS calls into ToolApi. */
    private static void h5(final ExampleActivity host) throws Exception {
        start(host, true);
        Intent intent = new Intent(host, FnH5Activity.class)
                .putExtra(FnH5Activity.EXTRA_URL, server.baseUrl() + "/h5/index.html")
                .putExtra(FnH5Activity.EXTRA_AD_ID, "flow-h5");
        // setup() takes the activity through create, start and resume, so its webView exists
        // before the JS calls below.
        final FnH5Activity page = Robolectric.buildActivity(FnH5Activity.class, intent).setup().get();
        JsCallback<Object> answer = pagePrinter(host);
        host.print("checkPackage " + host.getPackageName() + ":");
        // Both checkPackage calls answer through pagePrinter: first with the host's own installed
        // package, then with a package name that is not installed.
        page.webView.call("checkPackage", "{\"package\":\"" + host.getPackageName() + "\"}", answer);
        host.print("checkPackage no.such.app:");
        page.webView.call("checkPackage", "{\"package\":\"no.such.app\"}", answer);
        host.print("openUrl https://example.com/pay:");
        page.webView.call("openUrl", "{\"url\":\"https://example.com/pay\"}", answer);
        // openUrl starts an activity, and its data is read back from the next intent the page
        // started.
        host.print("  started " + shadowOf(page).getNextStartedActivity().getData());
        host.print("aliPay with a URL that no app opens:");
        // With checkActivities(true), Robolectric's startActivity throws ActivityNotFoundException
        // when no activity resolves the intent, so the next call's URL takes that path.
        shadowOf(page.getApplication()).checkActivities(true);
        page.webView.call("aliPay", "{\"url\":\"alipays://platformapi/startapp\"}", answer);
        // After 1.5 s of wall-clock time the feed ad's load has had time to answer, and the feed
        // container is inspected.
        later(host, 1500, () -> {
            host.print("feed container: " + page.feedContainer.getChildCount() + " ad view(s), visible="
                    + (page.feedContainer.getVisibility() == View.VISIBLE));
            finish(host);
        });
    }

    /**
     * FnReward shown before its ad came (50204, logged without a listener), then loaded and shown:
     * the video screen plays the video (Robolectric's media player plays the decoder's part, 3 s),
     * the reward, a click, the close, and the video kept in the cache by the preload.
     */
    private static void reward(final ExampleActivity host) throws Exception {
        start(host, true);
        // Every media source reports a 3000 ms duration and no preparation delay, so the video
        // screen's countdown has 3 s to run.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        // The array holder lets onClose, which runs later, read the screen that onLoaded built.
        final FnVideoActivity[] screen = new FnVideoActivity[1];
        FnRewardListener listener = new FnRewardListener() {
            @Override
            public void onLoaded() {
                host.print("reward onLoaded");
                FnReward.getInstance().show();
                // show starts the video screen by intent; Robolectric records that intent, and the
                // screen is built from it so its extras reach the activity.
                Intent started = shadowOf(host).getNextStartedActivity();
                host.print("started " + started.getComponent().getShortClassName());
                screen[0] = Robolectric.buildActivity(FnVideoActivity.class, started).setup().get();
                // Four one-second idles cover the 3 s video and one second more, for example
                // printing the remaining time and the close button's state after 1, 2, 3 and 4 s.
                for (int second = 0; second < 4; second++) {
                    shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
                    host.print("  remaining " + screen[0].remainView.getText() + ", close button "
                            + (screen[0].closeButton.getVisibility() == View.VISIBLE ? "shown" : "hidden"));
                }
                screen[0].contentArea.performClick();
                host.print("  opened " + shadowOf(screen[0]).getNextStartedActivity().getData());
                screen[0].closeButton.performClick();
            }

            @Override
            public void onError(int code, String message, String detail) {
                host.print("reward onError " + code + " " + message);
            }

            @Override
            public void onClick() {
                host.print("reward onClick");
            }

            @Override
            public void onReward() {
                host.print("reward onReward");
            }

            @Override
            public void onClose() {
                host.print("reward onClose");
                // The 1.5 s wait gives the preload time to finish before the cache is checked.
                later(host, 1500, () -> {
                    String video = screen[0].adInfo.materialUrl;
                    host.print("video cached after the preload: " + DormeLorSdk.getProxy(host).isCached(video)
                            + ", plays from " + DormeLorSdk.getProxy(host).getProxyUrl(video).replaceAll("/[^/]*$", "/..."));
                    finish(host);
                });
            }
        };
        host.print("shown before its ad came, without a listener:");
        // No listener is passed here, so the error from showing before the ad came can only appear
        // in the log.
        FnReward.getInstance().load(host, "reward-0", null);
        FnReward.getInstance().show();
        host.print("shown before its ad came, with a listener:");
        FnReward.getInstance().load(host, "reward-1", listener);
        // This show also comes before its ad has loaded. Once the load finishes, onLoaded calls
        // show again.
        FnReward.getInstance().show();
    }

    /** Prints each call of an ad listener and runs the job's step for it. */
    private static class Printer implements FnFlowListener {
        private final ExampleActivity host;
        private final String label;
        /**
         * One step per call name: a second on() with the same name replaces the first step.
         */
        private final Map<String, Consumer<Object>> steps = new HashMap<>();
        /**
         * Set only by the interstitial job's onLoaded step and read by its onExposure step.
         */
        View view;

        Printer(ExampleActivity host, String label) {
            this.host = host;
            this.label = label;
        }

        void on(String call, Consumer<Object> step) {
            steps.put(call, step);
        }

        /**
         * Every call is printed with the label. Calls that have no step registered are only
         * printed.
         */
        private void heard(String call, String line, Object arg) {
            host.print(label + " " + line);
            if (steps.containsKey(call)) {
                steps.get(call).accept(arg);
            }
        }

        @Override
        public void onError(int code, String message, String detail) {
            heard("onError", "onError " + code + " " + message, null);
        }

        @Override
        public void onLoaded(List<View> views) {
            // The step receives the list of loaded views; onError, onExposure and onClick pass
            // null, and onClose passes the closed view.
            heard("onLoaded", "onLoaded " + views.size() + " view(s)", views);
        }

        @Override
        public void onExposure() {
            heard("onExposure", "onExposure", null);
        }

        @Override
        public void onClose(View view) {
            heard("onClose", "onClose", view);
        }

        @Override
        public void onClick() {
            heard("onClick", "onClick", null);
        }
    }

    /** What the page's callback gets, printed. */
    static JsCallback<Object> pagePrinter(ExampleActivity host) {
        // Events the page's callback receives along the way are printed with "event", and the
        // final answer is printed without it.
        return new JsCallback<Object>() {
            @Override
            public void onEvent(Object data) {
                host.print("  page got event " + data);
            }

            @Override
            public void onComplete(Object data) {
                host.print("  page got " + data);
            }
        };
    }
}

/*
 * Drives AdSdk's ad loads through ExampleActivity under Robolectric. withSdk starts a
 * StandInServer, sets the host property and the Android ID, inits the SDK and only then runs a
 * job. Several loads are chained through a queue of steps, whose next runnable each listener posts
 * to the main looper when its ad is shown, closed or fails. The listener classes print callbacks.
 * Reward also calls finishTask to open the activity the SDK started and complete it, and tap sends
 * a down and up touch pair to a view.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.VideoView;

import com.google.gson.Gson;
import com.mob.adsdk.AdConfig;
import com.mob.adsdk.AdSdk;
import com.mob.adsdk.R;
import com.mob.adsdk.activity.TaskRewardFormActivity;
import com.mob.adsdk.activity.TaskRewardImageActivity;

import org.robolectric.Robolectric;

import java.util.ArrayDeque;
import java.util.List;
import java.util.Map;
import java.util.Queue;

import ad.floatview.FloatAdView;
import sdk.host.HostResolver;
import standin.StandInServer;

/**
 * The SDK's own ads, each after AdSdk's init against the stand-in server:
 * own-server-ads (MobAdProvider) and config-ads (CachedAdapter) load a splash, banner, native,
 * interstitial and reward ad; native-card and reward-activities load the own server's native card
 * and its four kinds of reward ad; float-ad makes the float view as an app would (nothing in the
 * SDK makes one). The example plays the device too: it starts the activities that the SDK asks
 * for, ends their video or page, and taps.
 */
class OwnAdJobs {

    /**
     * own-server-ads and config-ads share loadAll and differ only in the platform word put into
     * each unit ID, such as unit-mob-splash against unit-cached-splash.
     */
    static void register(Map<String, ExampleActivity.Job> jobs) {
        jobs.put("own-server-ads", host -> loadAll(host, "mob"));
        jobs.put("config-ads", host -> loadAll(host, "cached"));
        jobs.put("native-card", OwnAdJobs::nativeCard);
        jobs.put("float-ad", OwnAdJobs::floatAd);
        jobs.put("reward-activities", OwnAdJobs::rewardActivities);
    }

    /** Starts the stand-in server, points AdSdk at it and inits it; then runs the job. */
    static void withSdk(final ExampleActivity host, final ExampleActivity.Job job) throws Exception {
        final StandInServer server = StandInServer.start();
        // The trailing slash lets paths be appended straight after the base, as floatAd does with
        // v2/files/float/spin.gif.
        System.setProperty(HostResolver.HOST_PROPERTY, server.baseUrl() + "/");
        // The device's Android ID, which the own ad server's requests need.
        Settings.Secure.putString(host.getContentResolver(), Settings.Secure.ANDROID_ID, "example-device");
        AdConfig config = new AdConfig();
        config.setAppId("example-app");
        // The job runs only from onSuccess; on an init error, or an exception from the job, the
        // activity is finished instead of calling done.
        AdSdk.getInstance().init(host, config, new AdSdk.InitListener() {
            @Override
            public void onSuccess() {
                try {
                    job.run(host);
                } catch (Exception e) {
                    host.print("failed: " + e);
                    host.finish();
                }
            }

            @Override
            public void onError(String msg) {
                host.print("init failed: " + msg);
                host.finish();
            }
        });
    }

    private static void loadAll(final ExampleActivity host, final String platform) throws Exception {
        withSdk(host, h -> {
            final Queue<Runnable> steps = new ArrayDeque<>();
            // Posting to the main looper rather than running inline lets the current listener
            // callback return before the next load starts; poll takes steps in the order they were
            // added.
            final Runnable next = () -> new Handler(Looper.getMainLooper()).post(steps.poll());
            // Each listener advances the chain once, on show or on error, for the splash, banner,
            // native and interstitial loads; the reward load advances on close or error.
            steps.add(() -> AdSdk.getInstance().loadSplashAd(host, "unit-" + platform + "-splash", host.container, null, 3000, new Splash(host, next)));
            steps.add(() -> AdSdk.getInstance().loadBannerAd(host, "unit-" + platform + "-banner", host.container, 320, 50, new Banner(host, next)));
            steps.add(() -> AdSdk.getInstance().loadNativeExpressAd(host, "unit-" + platform + "-native", 320, 1, new Native(host, next)));
            steps.add(() -> AdSdk.getInstance().loadInterstitialAd(host, "unit-" + platform + "-interstitial", 300, new Interstitial(host, next)));
            steps.add(() -> AdSdk.getInstance().loadRewardVideoAd(host, "unit-" + platform + "-reward", false, new Reward(host, next)));
            // Sixth step: once each of the five loads has advanced once, this ends the job.
            steps.add(host::done);
            // Starts the first load; the rest follow from the listeners.
            next.run();
        });
    }

    private static void nativeCard(final ExampleActivity host) throws Exception {
        // Renders the first native ad, taps it, then clicks its close icon; the job ends at
        // onAdClose or onError.
        withSdk(host, h -> AdSdk.getInstance().loadNativeExpressAd(host, "unit-mob-native", 320, 1, new AdSdk.NativeExpressAdListener() {
            @Override
            public void onAdLoad(List<AdSdk.NativeExpressAd> ads) {
                host.print("card: load " + ads.size() + " ad(s)");
                ads.get(0).render(host.container);
                View card = host.container.getChildAt(0);
                tap(card);
                // The card with a description: title, image, then the description row ending in the close icon.
                final View close = ((ViewGroup) ((ViewGroup) card).getChildAt(2)).getChildAt(1);
                // After the tap's click, which the view posts.
                card.post(close::performClick);
            }

            @Override
            public void onError(String id, int code, String msg) {
                host.print("card: error " + code + " " + msg);
                host.done();
            }

            @Override
            public void onAdShow(String id) {
                host.print("card: show " + id);
            }

            @Override
            public void onAdClose(String id) {
                // Prints whether anything is still in the container after the close.
                host.print("card: close " + id + ", still shown: " + (host.container.getChildCount() > 0));
                host.done();
            }

            @Override
            public void onAdClick(String id) {
                host.print("card: click " + id);
            }
        }));
    }

    private static void floatAd(final ExampleActivity host) throws Exception {
        withSdk(host, h -> {
            // The host property ends in a slash, so this yields base/v2/files/float/spin.gif on
            // the StandInServer.
            String frames = System.getProperty(HostResolver.HOST_PROPERTY) + "v2/files/float/spin.gif";
            // One float ad in the group: three 100 ms frames at 60 by 60, weight 1, click type
            // none and showClose set.
            com.bravavik.android.ab.FloatAdGroup group = new Gson().fromJson("{\"interval\": 10, \"ads\": [{\"clickType\": \"none\", \"frameDuration\": 100,"
                    + " \"frameCount\": 3, \"width\": 60, \"height\": 60, \"imageUrl\": \"" + frames + "\", \"weight\": 1, \"showClose\": true}]}",
                    com.bravavik.android.ab.FloatAdGroup.class);
            final FloatAdView view = new FloatAdView(host);
            view.setAttachMargin(10);
            host.container.addView(view);
            view.setupAd("float-1", group, new AdSdk.FloatViewListener() {
                @Override
                public void onShow() {
                    // Clicks the first child and then the second; the job ends only when onClose
                    // or onError reports.
                    host.print("float: show " + view.getChildCount() + " views");
                    view.getChildAt(0).performClick();
                    view.getChildAt(1).performClick();
                }

                @Override
                public void onClick() {
                    host.print("float: click");
                }

                @Override
                public void onClose() {
                    host.print("float: close, still shown: " + (view.getParent() != null));
                    host.done();
                }

                @Override
                public void onError(String id, int code, String msg) {
                    host.print("float: error " + code);
                    host.done();
                }
            });
        });
    }

    /** The own server's reward ads of material types 20, 22 with and without a video, and 21 open the four activities. */
    private static void rewardActivities(final ExampleActivity host) throws Exception {
        withSdk(host, h -> {
            final Queue<Runnable> steps = new ArrayDeque<>();
            final Runnable next = () -> new Handler(Looper.getMainLooper()).post(steps.poll());
            // Each pass queues a load for its own unit, since the for-each variable is a new
            // effectively final value per pass; each reward listener advances the chain once, on
            // close or error.
            for (String unit : new String[]{"unit-mob-reward", "unit-mob-reward-task-video", "unit-mob-reward-task-image", "unit-mob-reward-form"}) {
                steps.add(() -> AdSdk.getInstance().loadRewardVideoAd(host, unit, false, new Reward(host, next)));
            }
            steps.add(host::done);
            next.run();
        });
    }

    /** Plays the device: starts the activity the SDK asked for, does its task as a user would, closes it. */
    static void finishTask(ExampleActivity host) throws Exception {
        // Each call consumes the next intent that the host started, so repeated calls walk through
        // them in order.
        Intent intent = shadowOf(host).getNextStartedActivity();
        // Intents without a component are skipped; the loop assumes one with a component follows.
        while (intent.getComponent() == null) {
            // a link that an ad opened
            intent = shadowOf(host).getNextStartedActivity();
        }
        // Builds the named activity with that same intent and runs setup, which takes it through
        // create, start and resume, so its views exist for findViewById.
        Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        host.print("device: " + activity.getClass().getSimpleName() + " opened");
        // Each activity kind gets the action that finishes its task: the form's page finishing,
        // the image being tapped, or the video completing and then being tapped.
        if (activity instanceof TaskRewardFormActivity) {
            WebView web = activity.findViewById(R.id.reward_web);
            // Calls the page-finished hook directly with the last URL the web view was told to
            // load, as if that page had loaded.
            shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        } else if (activity instanceof TaskRewardImageActivity) {
            activity.findViewById(R.id.reward_image).performClick();
        } else {
            VideoView video = activity.findViewById(R.id.reward_video);
            // Fires the completion listener that the activity set on the video, passing null for
            // the player, then clicks the video.
            shadowOf(video).getOnCompletionListener().onCompletion(null);
            video.performClick();
        }
        // Every kind ends with the close button, whichever branch ran.
        activity.findViewById(R.id.reward_close).performClick();
    }

    /**
     * Sends a down event, then an up event 10 ms later, both at (5, 5) in the view's own
     * coordinates and straight to the view: a short tap as the view sees it.
     */
    static void tap(View view) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 5, 5, 0));
    }

    /**
     * Advances the chain on show or error; click and dismiss are ignored, so the next load can
     * start while the splash is still up.
     */
    private static class Splash implements AdSdk.SplashAdListener {
        final ExampleActivity host;
        final Runnable next;

        Splash(ExampleActivity host, Runnable next) {
            this.host = host;
            this.next = next;
        }

        public void onAdLoad(String unitId) {
            host.print("splash: load " + unitId);
        }

        public void onAdShow(String unitId) {
            host.print("splash: show " + unitId);
            next.run();
        }

        public void onAdClick(String unitId) {
        }

        public void onAdDismiss(String unitId) {
        }

        public void onError(String unitId, int code, String msg) {
            host.print("splash: error " + unitId + " " + code + " " + msg);
            next.run();
        }
    }

    /**
     * Advances on show or error; the loaded BannerAd is printed about but not kept.
     */
    private static class Banner implements AdSdk.BannerAdListener {
        final ExampleActivity host;
        final Runnable next;

        Banner(ExampleActivity host, Runnable next) {
            this.host = host;
            this.next = next;
        }

        public void onAdLoad(String unitId, AdSdk.BannerAd ad) {
            host.print("banner: load " + unitId);
        }

        public void onAdShow(String unitId) {
            host.print("banner: show " + unitId);
            next.run();
        }

        public void onAdClick(String unitId) {
        }

        public void onAdClose(String unitId) {
        }

        public void onError(String unitId, int code, String msg) {
            host.print("banner: error " + unitId + " " + code + " " + msg);
            next.run();
        }
    }

    /**
     * Advances on show or error, not on load; only the first loaded ad is rendered.
     */
    private static class Native implements AdSdk.NativeExpressAdListener {
        final ExampleActivity host;
        final Runnable next;

        Native(ExampleActivity host, Runnable next) {
            this.host = host;
            this.next = next;
        }

        public void onAdLoad(List<AdSdk.NativeExpressAd> ads) {
            host.print("native: load " + ads.size() + " ad(s)");
            // ads.get(0) needs at least one ad in the list; an empty list throws here.
            ads.get(0).render(host.container);
        }

        public void onAdShow(String id) {
            host.print("native: show " + id);
            next.run();
        }

        public void onAdClick(String id) {
        }

        public void onAdClose(String id) {
        }

        public void onError(String id, int code, String msg) {
            host.print("native: error " + id + " " + code + " " + msg);
            next.run();
        }
    }

    /**
     * Advances on show or error, in the same way as Splash.
     */
    private static class Interstitial implements AdSdk.InterstitialAdListener {
        final ExampleActivity host;
        final Runnable next;

        Interstitial(ExampleActivity host, Runnable next) {
            this.host = host;
            this.next = next;
        }

        public void onAdLoad(String unitId) {
            host.print("interstitial: load " + unitId);
        }

        public void onAdShow(String unitId) {
            host.print("interstitial: show " + unitId);
            next.run();
        }

        public void onAdClick(String unitId) {
        }

        public void onAdClose(String unitId) {
        }

        public void onError(String unitId, int code, String msg) {
            host.print("interstitial: error " + unitId + " " + code + " " + msg);
            next.run();
        }
    }

    /**
     * Advances only on close or error; between load and close it plays the device through
     * finishTask once the video is cached.
     */
    private static class Reward implements AdSdk.RewardVideoAdListener {
        final ExampleActivity host;
        final Runnable next;

        Reward(ExampleActivity host, Runnable next) {
            this.host = host;
            this.next = next;
        }

        public void onAdLoad(String unitId) {
            host.print("reward: load " + unitId);
        }

        public void onVideoCached(String unitId) {
            host.print("reward: cached " + unitId);
            try {
                // Exceptions from playing the device are printed, not rethrown, so the chain then
                // waits on the SDK's close or error callback.
                finishTask(host);
            } catch (Exception e) {
                host.print("reward: " + e);
            }
        }

        public void onAdShow(String unitId) {
            host.print("reward: show " + unitId);
        }

        public void onAdClick(String unitId) {
            host.print("reward: click " + unitId);
        }

        public void onVideoComplete(String unitId) {
            host.print("reward: video complete " + unitId);
        }

        public void onReward(String unitId) {
            host.print("reward: reward " + unitId);
        }

        public void onAdClose(String unitId) {
            host.print("reward: close " + unitId);
            next.run();
        }

        public void onError(String unitId, int code, String msg) {
            host.print("reward: error " + unitId + " " + code + " " + msg);
            next.run();
        }
    }
}

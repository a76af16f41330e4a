/*
 * Exercises the SDK's own ad path end to end under Robolectric. Each test starts a StandInServer,
 * points HostResolver at it, initializes AdSdk and then loads ads through the public AdSdk calls.
 * Every listener appends short strings to the shared events list, and waitFor polls that list
 * while draining the main looper, so assertions can compare the exact order of callbacks. For
 * reward ads, the test catches the activity intent AdSdk started, builds that activity with start,
 * and then fires video completion and close by hand. Two tests call CachedAdapter directly to
 * check the weighted pick over config ads.
 */
package com.bravavik.android.adapter2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.mob.adsdk.AdConfig;
import com.mob.adsdk.AdSdk;
import com.mob.adsdk.R;
import com.mob.adsdk.activity.RewardVideoActivity;
import com.mob.adsdk.activity.TaskRewardFormActivity;
import com.mob.adsdk.activity.TaskRewardImageActivity;
import com.mob.adsdk.activity.TaskRewardVideoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import ad.floatview.FloatBannerView;
import ad.floatview.FloatSplashView;
import sdk.ad.AdEntity;
import sdk.host.HostResolver;
import standin.StandInServer;

/** The own ads through AdSdk: MobAdProvider (own ad server: its native card, its reward activities by material type) and CachedAdapter (config ads, weighted pick). */
@RunWith(RobolectricTestRunner.class)
public class OwnAdsTest {

    /**
     * Started fresh for each test and stopped in tearDown; its base URL becomes the ad host.
     */
    private StandInServer server;
    private Activity activity;
    private FrameLayout container;
    /**
     * Shared by every listener here. Init and earlier loads leave entries behind, so a test clears
     * it before any sequence whose exact order it asserts.
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
        // Set before init so that the SDK's requests reach the server started just above.
        System.setProperty(HostResolver.HOST_PROPERTY, server.baseUrl() + "/");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
        // Fixes ANDROID_ID so that the SDK reads the same device id on every run.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        AdConfig config = new AdConfig();
        config.setAppId("app-1");
        AdSdk.getInstance().init(activity, config, new AdSdk.InitListener() {
            public void onSuccess() {
                events.add("init");
            }

            public void onError(String msg) {
                events.add("init error");
            }
        });
        // Init answers asynchronously. An onError logs "init error", which is a different entry,
        // so waitFor fails the test unless onSuccess ran.
        waitFor("init");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Polls up to 500 times, about five seconds in all. Each pass sleeps 10 ms, so background work
     * can post its callbacks, and then runs the queued main-looper tasks. If the event never
     * arrives, the assert message shows what was logged instead.
     */
    private void waitFor(String event) throws InterruptedException {
        for (int i = 0; i < 500 && !events.contains(event); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(event + " in " + events, events.contains(event));
    }

    /**
     * Only show and error are recorded. Show carries the unit id so a test can wait for one
     * specific unit.
     */
    private AdSdk.SplashAdListener splash() {
        return new AdSdk.SplashAdListener() {
            public void onAdLoad(String unitId) {
            }

            public void onAdShow(String unitId) {
                events.add("show " + unitId);
            }

            public void onAdClick(String unitId) {
            }

            public void onAdDismiss(String unitId) {
            }

            public void onError(String unitId, int code, String msg) {
                events.add("error " + code);
            }
        };
    }

    /**
     * Only load carries the unit id. The other entries read the same for every unit, so whole
     * event lists can be matched literally; onVideoCached is not recorded.
     */
    private AdSdk.RewardVideoAdListener reward() {
        return new AdSdk.RewardVideoAdListener() {
            public void onAdLoad(String unitId) {
                events.add("load " + unitId);
            }

            public void onVideoCached(String unitId) {
            }

            public void onAdShow(String unitId) {
                events.add("show");
            }

            public void onAdClick(String unitId) {
                events.add("click");
            }

            public void onVideoComplete(String unitId) {
                events.add("complete");
            }

            public void onReward(String unitId) {
                events.add("reward");
            }

            public void onAdClose(String unitId) {
                events.add("close");
            }

            public void onError(String unitId, int code, String msg) {
                events.add("error " + code);
            }
        };
    }

    @Test
    public void ownServerSplashAndRewardVideo() throws Exception {
        AdSdk.getInstance().loadSplashAd(activity, "unit-mob-splash", container, null, 3000, splash());
        waitFor("show unit-mob-splash");
        // The splash has to land as a FloatSplashView in the container's first slot.
        assertTrue(container.getChildAt(0) instanceof FloatSplashView);

        events.clear();
        // The load reports only load. The ad shows once the test builds the activity that AdSdk
        // has already asked to start.
        AdSdk.getInstance().loadRewardVideoAd(activity, "unit-mob-reward", false, reward());
        waitFor("load unit-mob-reward");
        Activity ad = start(RewardVideoActivity.class);
        VideoView video = ad.findViewById(R.id.reward_video);
        // Robolectric does not play the video, so the completion listener the activity registered
        // is called directly to end playback.
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        ad.findViewById(R.id.reward_close).performClick();
        // For the plain reward activity, reward follows complete without any click, unlike the
        // task video in the next test.
        assertEquals("[load unit-mob-reward, show, complete, reward, close]", events.toString());
    }

    /** The activity the SDK asked for, as the device starts it; links that the ad opened are passed over. */
    private Activity start(Class<? extends Activity> expected) {
        // getNextStartedActivity pops intents in start order. Intents without a component, such as
        // links the ad opened, are skipped until the explicit SDK activity is reached. If the
        // queue empties first, the intent is null and getComponent throws, which fails the test.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        while (intent.getComponent() == null) {
            intent = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // Built with that very intent, so the activity receives whatever AdSdk put in it.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    @Test
    public void ownRewardActivityFollowsTheMaterialType() throws Exception {
        // Type 22 with a video: the task rewards only when the ad is opened.
        events.clear();
        AdSdk.getInstance().loadRewardVideoAd(activity, "unit-mob-reward-task-video", false, reward());
        waitFor("load unit-mob-reward-task-video");
        Activity ad = start(TaskRewardVideoActivity.class);
        VideoView video = ad.findViewById(R.id.reward_video);
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        // At this point completion alone has logged complete and no reward.
        assertEquals("[load unit-mob-reward-task-video, show, complete]", events.toString());
        // Tapping the video opens the ad. The reward is logged between click and close.
        video.performClick();
        ad.findViewById(R.id.reward_close).performClick();
        assertEquals("[load unit-mob-reward-task-video, show, complete, click, reward, close]", events.toString());

        // Type 22 without a video, closed without opening the ad: no reward.
        events.clear();
        AdSdk.getInstance().loadRewardVideoAd(activity, "unit-mob-reward-task-image", false, reward());
        waitFor("load unit-mob-reward-task-image");
        start(TaskRewardImageActivity.class).findViewById(R.id.reward_close).performClick();
        assertEquals("[load unit-mob-reward-task-image, show, close]", events.toString());

        // No events are checked for the form case. The test only requires that AdSdk started
        // TaskRewardFormActivity.
        AdSdk.getInstance().loadRewardVideoAd(activity, "unit-mob-reward-form", false, reward());
        waitFor("load unit-mob-reward-form");
        start(TaskRewardFormActivity.class);
    }

    @Test
    public void ownNativeCardTapAndClose() throws Exception {
        // Asks for one card 320 wide. The load callback renders it into the container, which
        // produces the show that waitFor expects.
        AdSdk.getInstance().loadNativeExpressAd(activity, "unit-mob-native", 320, 1, new AdSdk.NativeExpressAdListener() {
            public void onAdLoad(List<AdSdk.NativeExpressAd> ads) {
                ads.get(0).render(container);
            }

            public void onError(String id, int code, String msg) {
                events.add("error " + code);
            }

            public void onAdShow(String id) {
                events.add("show");
            }

            public void onAdClose(String id) {
                events.add("close");
            }

            public void onAdClick(String id) {
                events.add("click");
            }
        });
        waitFor("show");
        View card = container.getChildAt(0);
        // The first tap has to start an activity. The second tap, right after, must start none,
        // because it falls inside the card's click interval.
        tap(card);
        assertNotNull("the first tap opens the ad", shadowOf(activity).getNextStartedActivity());
        tap(card);
        assertNull("a tap within the click interval does not", shadowOf(activity).getNextStartedActivity());

        // The card with a description: title, image, then the description row ending in the close icon.
        ((ViewGroup) ((ViewGroup) card).getChildAt(2)).getChildAt(1).performClick();
        // Clicking the close icon in the description row removes the card from the container and
        // logs close last.
        assertEquals(0, container.getChildCount());
        assertEquals("close", events.get(events.size() - 1));
    }

    /**
     * A down at 0 ms and an up at 10 ms, both at (5,5), give the view a single short tap.
     */
    private static void tap(View view) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 5, 5, 0));
    }

    @Test
    public void configBannerShows() throws Exception {
        // The config banner for this unit has to render as a FloatBannerView in the container.
        AdSdk.getInstance().loadBannerAd(activity, "unit-cached-banner", container, 320, 50, new AdSdk.BannerAdListener() {
            public void onAdLoad(String unitId, AdSdk.BannerAd ad) {
            }

            public void onAdShow(String unitId) {
                events.add("show " + unitId);
            }

            public void onAdClick(String unitId) {
            }

            public void onAdClose(String unitId) {
            }

            public void onError(String unitId, int code, String msg) {
                events.add("error " + code);
            }
        });
        waitFor("show unit-cached-banner");
        assertTrue(container.getChildAt(0) instanceof FloatBannerView);
    }

    @Test
    public void configAdsArePickedByWeight() {
        // pickWeightedAd is called directly, outside AdSdk's load path.
        CachedAdapter adapter = new CachedAdapter();
        int videos = 0;
        // With weights 3:1, 400 picks give about 300 videos. The standard deviation is
        // sqrt(400·0.75·0.25) ≈ 8.7, so the 250–350 bounds allow nearly six deviations either way.
        for (int i = 0; i < 400; i++) {
            AdEntity picked = adapter.pickWeightedAd("cached-reward");
            if (picked.getVideoUrl() != null) {
                videos++;
            }
        }
        // weights 3 (video) and 1 (task page)
        assertTrue("videos " + videos, videos > 250 && videos < 350);
        // An unknown slot key yields null.
        assertEquals(null, adapter.pickWeightedAd("no-such-slot"));
    }

    @Test
    public void configRewardTaskOpensTheFormActivity() throws Exception {
        // Without a video the config's reward ad is a task page.
        events.clear();
        int form = 0;
        // The pick is random, so loads repeat until one starts TaskRewardFormActivity, at most 40
        // times. Because the loop stops on the first form, form ends at exactly 1 once one is
        // found.
        for (int i = 0; i < 40 && form == 0; i++) {
            AdSdk.getInstance().loadRewardVideoAd(activity, "unit-cached-reward", false, reward());
            // The next intent is read right after the call without idling the looper, so each load
            // must start its activity synchronously. A null intent here would throw.
            String started = shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
            form += started.equals(TaskRewardFormActivity.class.getName()) ? 1 : 0;
        }
        assertEquals(1, form);
    }
}

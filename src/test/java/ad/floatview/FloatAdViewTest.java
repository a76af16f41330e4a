/*
 * Drives FloatAdView under Robolectric: each test starts the local file server and a fresh
 * activity, inits AdSdk without a server address, builds a two-ad group with weights 3 and 1
 * through group, and records listener calls as strings in events so that their order can be
 * asserted.
 */
package ad.floatview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.bravavik.android.ab.FloatAdGroup;
import com.google.gson.Gson;
import com.mob.adsdk.AdConfig;
import com.mob.adsdk.AdSdk;
import com.nostra13.universalimageloader.core.ImageLoader;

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

/** The float ad after AdSdk's start without the own platforms: frames load and show with a close icon; the weighted pick survives a second setupAd, and a group without weight shows nothing. */
@RunWith(RobolectricTestRunner.class)
public class FloatAdViewTest {

    private StandInServer server;
    private Activity activity;
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Started before each test and stopped after it, so each test gets its own server.
        server = StandInServer.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Without a server address AdSdk starts with no config, so neither own platform starts;
        // an image loader that an earlier test set up does not count.
        System.clearProperty(HostResolver.HOST_PROPERTY);
        if (ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().destroy();
        }
        AdConfig config = new AdConfig();
        config.setAppId("app-1");
        AdSdk.getInstance().init(activity, config, null);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Both ads have two frames of duration 100, a 60 by 60 size and a close icon; only their image
     * urls and their weights, 3 and 1, differ.
     */
    private FloatAdGroup group(String frames) {
        return new Gson().fromJson("{\"interval\": 10, \"ads\": ["
                + "{\"clickType\": \"none\", \"frameDuration\": 100, \"frameCount\": 2, \"width\": 60, \"height\": 60, \"imageUrl\": \"" + frames + "/a.gif\", \"weight\": 3, \"showClose\": true},"
                + "{\"clickType\": \"none\", \"frameDuration\": 100, \"frameCount\": 2, \"width\": 60, \"height\": 60, \"imageUrl\": \"" + frames + "/b.gif\", \"weight\": 1, \"showClose\": true}]}", FloatAdGroup.class);
    }

    private AdSdk.FloatViewListener listener() {
        return new AdSdk.FloatViewListener() {
            public void onShow() {
                events.add("show");
            }

            public void onClick() {
                events.add("click");
            }

            public void onClose() {
                events.add("close");
            }

            public void onError(String id, int code, String msg) {
                events.add("error " + code);
            }
        };
    }

    @Test
    public void showsFramesThenClosesOnTheIcon() throws Exception {
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        FloatAdView view = new FloatAdView(activity);
        root.addView(view);
        view.setupAd("float-1", group(server.baseUrl() + "/v2/files"), listener());
        // Polls up to 500 times with 10 ms sleeps, about five seconds, idling the main looper each
        // round so that callbacks posted by the image load run.
        for (int i = 0; i < 500 && !events.contains("show"); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("[show]", events.toString());
        assertEquals(2, view.getChildCount());
        // Child 0 is the ad and child 1 the close icon: a tap on each adds click and then close,
        // and closing detaches the view.
        view.getChildAt(0).performClick();
        view.getChildAt(1).performClick();
        assertEquals("[show, click, close]", events.toString());
        assertEquals(null, view.getParent());
    }

    @Test
    public void secondSetupKeepsTheWeightTotal() {
        FloatAdView view = new FloatAdView(activity);
        // The image urls point at port 1, away from the local server; this test checks only the
        // weights.
        FloatAdGroup group = group("http://127.0.0.1:1");
        view.setupAd("float-1", group, listener());
        view.setupAd("float-1", group, listener());
        // 3 + 1 = 4: the second setupAd recomputes the total rather than adding to it, which would
        // give 8.
        assertEquals(4, view.totalWeight);
        // Fifty picks, each of which must return an ad while the total is positive.
        for (int i = 0; i < 50; i++) {
            assertNotNull(view.pickWeightedAd());
        }
    }

    @Test
    public void aGroupWithoutWeightShowsNothing() {
        FloatAdView view = new FloatAdView(activity);
        // Rewrites each single-digit weight to 0, so the total comes to 0.
        String noWeight = new Gson().toJson(group("http://127.0.0.1:1")).replaceAll("\"weight\":\\d", "\"weight\":0");
        view.setupAd("float-1", new Gson().fromJson(noWeight, FloatAdGroup.class), listener());
        shadowOf(Looper.getMainLooper()).idle();
        // With a total weight of zero no ad is picked, so nothing is current even after the main
        // looper runs.
        assertEquals(null, view.currentAd);
    }
}

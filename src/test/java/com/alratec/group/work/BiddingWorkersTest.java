/*
 * Tests three bidding ad workers (JdBannerWorker, OctopusBannerWorker, QmNativeAdWorker) against
 * one AdManager under Robolectric. Each test sets a static bidPrice, calls requestAd and idles the
 * main looper so posted callbacks run. It then checks three things: the "platform event" strings
 * the manager reported, the view placed in the shared container, and the price or tag the worker
 * holds. Two tests cover the edge cases: a context class loader that hides one SDK's classes, and
 * a lower second bid that must not take the container from the first winner.
 */
package com.alratec.group.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.alratec.ad.BannerAdView;
import com.alratec.group.manager.AdManager;
import com.alratec.group.model.AdSlotsBean;
import com.alratec.group.work.banner.JdBannerWorker;
import com.alratec.group.work.banner.OctopusBannerWorker;
import com.alratec.group.work.nativead.QmNativeAdWorker;
import com.bravavik.android.d2.a;
import com.qumeng.advlib.api.AiClkAdManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BiddingWorkersTest {

    /**
     * Every report the manager makes, in arrival order; several assertions compare its toString,
     * so order and exact text both matter.
     */
    private final List<String> told = new ArrayList<>();
    private FrameLayout container;
    private AdManager manager;
    private Activity activity;

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so the container is
        // attached before any worker adds a view to it.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
        // The lambda turns each (platform, event) report into one entry of told; every worker in a
        // test shares this manager and container.
        manager = new AdManager(container, true, (platform, event) -> told.add(platform + " " + event));
    }

    /**
     * Derives the SDK and slot ids from the one id, e.g. buyer("QM") gives slotId "slot-QM", which
     * the loss log in the last test expects to see.
     */
    private static AdSlotsBean.BuyerBean buyer(String id) {
        AdSlotsBean.BuyerBean buyer = new AdSlotsBean.BuyerBean();
        buyer.id = id;
        buyer.sdkId = "app-" + id;
        buyer.slotId = "slot-" + id;
        return buyer;
    }

    /**
     * Runs main-looper tasks due within 50 ms; the workers report through that looper, so without
     * it told would still be empty at the assertions.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    @Test
    public void jdBannerWinsAndIsShownThroughTheManager() {
        // Set before requestAd; the first assertion expects it back in the load report as "price
        // 180.0".
        a.bidPrice = 180;
        JdBannerWorker worker = new JdBannerWorker(activity, 0, buyer("JD"), null, manager, 320, 50, container);
        worker.requestAd();
        idle();
        // The load report carries the price, and exposure comes before the placement in the
        // container.
        assertEquals("[JD loaded, price 180.0, JD exposure, JD shown in the container]", told.toString());
        // The winner's banner must be the container's first child, proving the manager placed it.
        assertSame(worker.bannerView, container.getChildAt(0));
        worker.bannerView.performClick();
        // Index 3 means the three reports asserted above came first and the click is appended
        // after them.
        assertEquals("JD click", told.get(3));
    }

    @Test
    public void octopusBannerBidsWithPriceAndTagAndWidensTheClickArea() {
        BannerAdView.bidPrice = 150;
        AdSlotsBean.BuyerBean buyer = buyer("OCTOPUS");
        AdSlotsBean.RenderViewBean render = new AdSlotsBean.RenderViewBean();
        // Two entries split by ';', the first with a ",3" suffix after its URL; the second has
        // none, and the assertions below expect its second value to read as 0.
        render.dpLinkUrlList = "https://shop.example/a,3;https://shop.example/b";
        render.optimizeSize = 30;
        buyer.renderView = Collections.singletonList(render);
        OctopusBannerWorker worker = new OctopusBannerWorker(activity, 0, buyer, null, manager, 320, 50, container);
        worker.requestAd();
        idle();
        assertEquals(150.0, worker.price, 0);
        // The tag comes from the buyer's slotId, so "OCTOPUS" yields "slot-OCTOPUS".
        assertEquals("slot-OCTOPUS", worker.tagId);
        assertEquals("[https://shop.example/a, https://shop.example/b]", "[" + worker.clickUrls.get(0).first + ", " + worker.clickUrls.get(1).first + "]");
        assertEquals(0, (int) worker.clickUrls.get(1).second);
        assertTrue(told.contains("OCTOPUS shown in the container"));
        // Once shown, the container holds a TouchDelegate; a click on the banner clears it again,
        // as the next assertion checks.
        assertNotNull(container.getTouchDelegate());
        worker.bannerAdView.performClick();
        assertEquals(null, container.getTouchDelegate());
    }

    @Test
    public void qmNativeBindsIntoItsOwnContainerWhichTheWinnerShows() {
        AiClkAdManager.bidPrice = 240;
        QmNativeAdWorker worker = new QmNativeAdWorker(activity, 0, buyer("QM"), null, manager, 320, 60);
        worker.requestAd();
        idle();
        assertEquals(240.0, worker.price, 0);
        // The native worker binds into its own container, and that view, from getView(), is what
        // the manager shows as the winner.
        assertSame(worker.getView(), container.getChildAt(0));
        // Exactly one bound ad view sits inside the worker's own container.
        assertEquals(1, worker.container.getChildCount());
        assertEquals("standin-1.0", worker.channelWorker.sdkVersion);
    }

    @Test
    public void missingSdkEndsTheRequestWith10151() {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        // This loader refuses every class whose name starts with "com.jd.", so the worker cannot
        // find its SDK and the request must end in the 10151 failure.
        Thread.currentThread().setContextClassLoader(new ClassLoader(loader) {
            @Override
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                if (name.startsWith("com.jd.")) {
                    throw new ClassNotFoundException(name);
                }
                return super.loadClass(name, resolve);
            }
        });
        try {
            JdBannerWorker worker = new JdBannerWorker(activity, 0, buyer("JD"), null, manager, 320, 50, container);
            worker.requestAd();
            idle();
            // The failure report carries no platform text, and jdAd is never assigned.
            assertEquals("[ failed 10151]", told.toString());
            assertEquals(null, worker.jdAd);
        } finally {
            // Restored in finally so later tests on this thread load classes normally even if an
            // assertion fails.
            Thread.currentThread().setContextClassLoader(loader);
        }
    }

    @Test
    public void aLowerBidLosesOnceAndTheWinnerKeepsTheContainer() {
        // JD bids 300 and QM bids 100, so the second request loses.
        a.bidPrice = 300;
        AiClkAdManager.bidPrice = 100;
        JdBannerWorker jd = new JdBannerWorker(activity, 0, buyer("JD"), null, manager, 320, 50, container);
        jd.requestAd();
        idle();
        QmNativeAdWorker qm = new QmNativeAdWorker(activity, 10, buyer("QM"), null, manager, 320, 60);
        qm.requestAd();
        idle();
        // Although a win notice and then a loss with 500 are both sent, the QM tag holds one log
        // line: a loss notice for slot-QM carrying 300, the JD bid, not the 500 passed in.
        qm.sendWinNotice();
        qm.reportLoss(500);
        assertEquals(1, ShadowLog.getLogsForTag("QM").size());
        assertEquals("loss notice slot-QM 300 other", ShadowLog.getLogsForTag("QM").get(0).msg);
        // The earlier winner's banner stays the container's only child after the loss.
        assertSame(jd.bannerView, container.getChildAt(0));
        assertEquals(1, container.getChildCount());
    }
}

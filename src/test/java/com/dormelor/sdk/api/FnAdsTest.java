/*
 * Robolectric tests for the splash, banner, interstitial and feed ad entry points. Each test
 * drives one singleton through loadAd with a Recorder listener and compares the ordered callback
 * strings it collects. Most tests call init with an app id first, then use await to block until
 * results that arrive asynchronously have reached the listener. Several assertions hold only after
 * the main looper is idled or its clock advanced, because that is when posted callbacks and timers
 * run.
 */
package com.dormelor.sdk.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bravavik.android.ads.AdPresenter;
import com.dormelor.sdk.SdkTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class FnAdsTest extends SdkTestBase {

    @Test
    public void splashShowsCountsDownOpensAndCloses() throws Exception {
        init("dm-app");
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        Recorder listener = new Recorder();
        FnSplash.getInstance().loadAd(activity, "splash-1", listener);
        await(() -> listener.views != null);
        // show attaches the loaded splash to the container. The looper is idled before
        // AdPresenter.instance.adView is read, because the test then clicks that view.
        FnSplash.getInstance().show(container);
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup ad = AdPresenter.instance.adView;
        // Clicking the ad view's first child must start an activity whose data string ends with
        // /dm/landing/ followed by the slot id, here splash-1.
        ad.getChildAt(0).performClick();
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().endsWith("/dm/landing/splash-1"));
        // Advancing the clock five seconds lets the countdown finish. After that the recorded
        // sequence must end with close, and the container must be empty again.
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS);
        assertEquals(Arrays.asList("loaded 1", "exposure", "click", "close"), listener.calls);
        assertEquals(0, container.getChildCount());
    }

    /**
     * No init here: each of the four ad kinds reports error 50102 to the shared listener, so four
     * identical entries are expected once the looper runs.
     */
    @Test
    public void loadsBeforeInitAnswer50102() {
        Recorder listener = new Recorder();
        FnSplash.getInstance().loadAd(activity, "splash-1", listener);
        FnBanner.getInstance().loadAd(activity, new FrameLayout(activity), "banner-1", listener);
        FnInterstitial.getInstance().loadAd(activity, "interstitial-1", listener);
        FnFlow.getInstance().loadAd(activity, "flow-1", 1, listener);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("error 50102", "error 50102", "error 50102", "error 50102"), listener.calls);
    }

    @Test
    public void aSecondLoadWithinTheSecondIsDropped() throws Exception {
        init("dm-app");
        Recorder listener = new Recorder();
        FnInterstitial.getInstance().loadAd(activity, "interstitial-1", listener);
        FnInterstitial.getInstance().loadAd(activity, "interstitial-1", listener);
        await(() -> listener.calls.size() >= 2);
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("loaded 1", "exposure"), listener.calls);
        // After the clock moves one second, a third load is accepted, and its first callback, at
        // index 2, is another loaded 1.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        FnInterstitial.getInstance().loadAd(activity, "interstitial-1", listener);
        await(() -> listener.calls.size() >= 4);
        assertEquals("loaded 1", listener.calls.get(2));
    }

    @Test
    public void bannerFillsItsContainerAndClosesOnItsMark() throws Exception {
        init("dm-app");
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        Recorder listener = new Recorder();
        FnBanner.getInstance().loadAd(activity, container, "banner-1", listener);
        await(() -> listener.calls.contains("exposure"));
        assertEquals(1, container.getChildCount());
        ((ViewGroup) container.getChildAt(0)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("loaded 1", "exposure", "close"), listener.calls);
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void interstitialCoversTheContent() throws Exception {
        init("dm-app");
        Recorder listener = new Recorder();
        FnInterstitial.getInstance().loadAd(activity, "interstitial-1", listener);
        await(() -> listener.calls.contains("exposure"));
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The listener's first view must be the last, topmost child of android.R.id.content, so
        // the interstitial is drawn above the page.
        assertEquals(listener.views.get(0), content.getChildAt(content.getChildCount() - 1));
    }

    @Test
    public void feedCountIsClampedToOneToThree() throws Exception {
        init("dm-app");
        Recorder many = new Recorder();
        FnFlow.getInstance().loadAd(activity, "flow-1", 5, many);
        await(() -> many.views != null);
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        Recorder none = new Recorder();
        FnFlow.getInstance().loadAd(activity, "flow-1", 0, none);
        await(() -> none.views != null);
        assertEquals(3, many.views.size());
        assertEquals(1, none.views.size());
    }

    @Test
    public void feedViewsReportExposureClickAndClose() throws Exception {
        init("dm-app");
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        Recorder listener = new Recorder();
        FnFlow flow = FnFlow.getInstance();
        // setWidthDp is called before loadAd. With count 2 the listener reports loaded 2, and the
        // test adds the first feed view to the container itself.
        flow.setWidthDp(300);
        flow.loadAd(activity, "flow-1", 2, listener);
        await(() -> listener.views != null);
        ViewGroup ad = (ViewGroup) listener.views.get(0);
        container.addView(ad);
        // Clicking child 0 records click. Clicking child 1 records close and takes the view out of
        // the container.
        ad.getChildAt(0).performClick();
        ad.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("loaded 2", "exposure", "click", "close"), listener.calls);
        assertEquals(0, container.getChildCount());
    }
}

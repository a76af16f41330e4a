/*
 * Drives VideoAd against a local HTTP server whose base URL goes into the NetworkClient.SERVER
 * system property. The cases are a full server ad from prepare to reward and close, ration
 * selection with rollover to another advertiser, and the load timeout with and without a listener.
 * The listener is a Heard proxy, so assertions compare the ordered "name [args]" strings it
 * recorded. Robolectric's main looper is idled or advanced by hand so that posted callbacks and
 * timers run.
 */
package com.bravavik.android.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.VideoView;

import com.bravavik.android.j9.AdInfoBase;
import com.bravavik.android.listener.VideoAdListener;
import com.bravavik.android.net.NetworkClient;
import com.yd.common.pojo.Ration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.ref.WeakReference;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class VideoAdTest {
    /**
     * A fresh server per test, stopped in stop().
     */
    private StandInServer server;
    private Activity activity;
    private final Heard heard = new Heard();

    @Before
    public void start() throws Exception {
        server = StandInServer.start();
        // Requests in this test go to the local server; the timeout tests overwrite this with a
        // socket that never answers.
        System.setProperty(NetworkClient.SERVER, server.baseUrl());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void serverAdIsPreparedShownAndRewardedAndNoTimeoutFollows() throws Exception {
        VideoAd ad = new VideoAd();
        ad.requestAd(new WeakReference<>(activity), "video-s2s", 1, true, 5, true, heard.listener(VideoAdListener.class), null);
        // Heard.await idles the main looper for up to 10 s until the listener has heard
        // onVideoPrepared.
        Heard.await(() -> heard.has("onVideoPrepared"));
        assertTrue(ad.isReady());
        // The request id begins with "req-" and the place id.
        assertTrue(ad.requestId.startsWith("req-video-s2s-"));
        ad.show();
        // show() opens a dialog; its content's first child is the ad page, whose child 0 is the
        // VideoView and child 1 is the close control clicked below.
        ViewGroup page = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        VideoView video = (VideoView) page.getChildAt(0);
        assertTrue(shadowOf(video).getVideoPath().endsWith("/yd/video/video-s2s-0.mp4"));
        // Firing the completion listener by hand is what yields onVideoReward.
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        page.getChildAt(1).performClick();
        // Six idle seconds give any pending timeout its chance; the exact call list then shows
        // nothing came after onAdClose.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(Arrays.asList("onVideoPrepared []", "onAdShow []", "onVideoReward []", "onAdClose []"), heard.calls);
        assertFalse(ad.isReady());
    }

    @Test
    public void aRationWithoutAdapterRollsOverToAnotherAdvertiserAndNoRationIsAnError() {
        VideoAd ad = new VideoAd();
        // The fields requestAd would set are filled in directly, so ration selection runs without
        // the network.
        ad.contextRef = new WeakReference<>(activity);
        ad.placeId = "p";
        ad.setVideoListener(heard.listener(VideoAdListener.class));
        AdInfoBase place = new AdInfoBase();
        place.extra = "http://127.0.0.1/v.mp4";
        // The first ration has weight 10 and advertiser 1, the second weight 0 and the same
        // advertiser, the third weight 0 and advertiser 2.
        Ration channel = ration("gdt_5", 10, 1, new AdInfoBase());
        Ration sameAdvertiser = ration("csj_5", 0, 1, new AdInfoBase());
        Ration own = ration("s2s_5", 0, 2, place);
        Ration picked = ad.selectRation(new ArrayList<>(Arrays.asList(channel, sameAdvertiser, own)));
        // The weighted ration is picked, and only the other advertiser's ration is left for
        // rollover; the second ration shares advertiser 1 and is dropped.
        assertEquals(channel, picked);
        assertEquals(Collections.singletonList(own), ad.rolloverList);
        // The picked ration has no adapter, so loading rolls over to the remaining ration, which
        // empties rolloverList and prepares the video.
        ad.loadAd(picked, "_video");
        assertEquals(own, ad.currentRequest.ration);
        assertTrue(ad.rolloverList.isEmpty());
        assertEquals(Collections.singletonList("onVideoPrepared []"), heard.calls);
        // Selecting from an empty list leads the load to an onError with code -1, appended after
        // the earlier prepare.
        ad.loadAd(ad.selectRation(new ArrayList<>()), "_video");
        assertEquals(Arrays.asList("onVideoPrepared []", "onError [AdError2{code=-1, message=未能获取到渠道}]"), heard.calls);
    }

    private static Ration ration(String typeKey, int weight, int advertiserId, AdInfoBase place) {
        Ration ration = new Ration();
        ration.typeKey = typeKey;
        ration.weight = weight;
        ration.advertiserId = advertiserId;
        ration.adplaces = Collections.singletonList(place);
        return ration;
    }

    @Test
    public void theTimeoutFiresWhenNoAdArrives() throws Exception {
        // Bound to loopback with a backlog of 1, this socket is never accepted from, so the
        // request gets no answer.
        try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            System.setProperty(NetworkClient.SERVER, "http://127.0.0.1:" + silent.getLocalPort());
            VideoAd ad = new VideoAd();
            ad.requestAd(new WeakReference<>(activity), "video-s2s", 1, true, 2, false, heard.listener(VideoAdListener.class), null);
            // Nothing is heard by 4.9 s, and exactly one onError with code 7423 by 5.1 s, so the
            // timeout fires at about 5 s.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
            assertTrue(heard.calls.isEmpty());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            assertEquals(1, heard.calls.size());
            assertTrue(heard.calls.get(0).startsWith("onError [AdError2{code=7423"));
            assertNull(ad.currentRequest);
        }
    }

    @Test
    public void theTimeoutWithoutAListenerEndsTheLoad() throws Exception {
        try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            System.setProperty(NetworkClient.SERVER, "http://127.0.0.1:" + silent.getLocalPort());
            VideoAd ad = new VideoAd();
            // With no listener, the timeout must still end the load by clearing currentRequest.
            ad.requestAd(new WeakReference<>(activity), "video-s2s", 1, true, 2, false, null, null);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
            assertNull(ad.currentRequest);
        }
    }
}

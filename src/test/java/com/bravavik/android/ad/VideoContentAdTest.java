/*
 * Tests VideoContentAd, whose constructor itself starts the load. With channel "channel-a", the
 * local server's config yields a ration with advertiser 14, served by a KsContentAdapter whose
 * page fragment can be added to the activity and resumed. With an empty channel, onError reports
 * "config response is error". The last case points the client at a socket that never answers, and
 * the timeout must clear currentRequest even without a listener.
 */
package com.bravavik.android.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.bravavik.android.adapter.KsContentAdapter;
import com.bravavik.android.listener.VideoContentListener;
import com.bravavik.android.net.NetworkClient;
import com.bravavik.android.request.RequestParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class VideoContentAdTest {

    @Test
    public void theChannelConfigGivesAKuaishouPageAndNoChannelAnError() throws Exception {
        StandInServer server = StandInServer.start();
        System.setProperty(NetworkClient.SERVER, server.baseUrl());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Heard heard = new Heard();
        // No separate request call follows; building the ad starts the load.
        VideoContentAd ad = new VideoContentAd(new RequestParams(activity, "content-1", "channel-a", null, heard.listener(VideoContentListener.class)));
        Heard.await(() -> heard.has("onContentLoaded"));
        assertEquals("快手_14", ad.currentRequest.ration.typeKey);
        assertEquals(14, ad.currentRequest.ration.advertiserId);
        // The cast holds because the chosen ration's request is the adapter itself.
        KsContentAdapter adapter = (KsContentAdapter) ad.currentRequest;
        // commitNow attaches the fragment synchronously, so isResumed can be checked at once.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, adapter.page.getFragment()).commitNow();
        assertTrue(adapter.page.getFragment().isResumed());

        Heard noChannel = new Heard();
        // The same flow with an empty channel ends in the config error rather than a page.
        new VideoContentAd(new RequestParams(activity, "content-2", "", null, noChannel.listener(VideoContentListener.class)));
        Heard.await(() -> noChannel.has("onError"));
        assertEquals("onError [AdError2{code=-1, message=config response is error}]", noChannel.calls.get(0));
        server.stop();
    }

    @Test
    public void theTimeoutWithoutAListenerEndsTheLoad() throws Exception {
        // The socket on loopback is never accepted from, so no config answer arrives.
        try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            System.setProperty(NetworkClient.SERVER, "http://127.0.0.1:" + silent.getLocalPort());
            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            VideoContentAd ad = new VideoContentAd(new RequestParams(activity, "content-3", "channel-a", null, null));
            // Six seconds run past the load timeout on the main looper.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
            assertNull(ad.currentRequest);
        }
    }
}

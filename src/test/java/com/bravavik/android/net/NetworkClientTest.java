/*
 * Sends NetworkClient.request to a local server from StandInServer. The server's base URL goes in
 * the system property named by NetworkClient.SERVER. The callback arrives on another thread, so a
 * CountDownLatch lets the test thread wait for it. setUp initialises AppContext2 before any
 * request is made, and tearDown clears the property and stops the server so no other test inherits
 * them.
 */
package com.bravavik.android.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bravavik.android.common.AppContext2;
import com.bravavik.android.mediaconfig.MediaConfig;
import com.bravavik.android.report.ReportInfo;
import com.bravavik.android.response.ApiResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class NetworkClientTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        AppContext2.init(RuntimeEnvironment.getApplication());
        server = StandInServer.start();
        System.setProperty(NetworkClient.SERVER, server.baseUrl());
    }

    @After
    public void tearDown() {
        System.clearProperty(NetworkClient.SERVER);
        server.stop();
    }

    @Test
    public void mediaConfigComesFromTheServerTheSettingNames() throws Exception {
        final CountDownLatch answered = new CountDownLatch(1);
        // A one-element array, because the anonymous callback can only write to an effectively
        // final local.
        final ApiResponse<?>[] answer = new ApiResponse<?>[1];
        NetworkClient.request(new ReportInfo("app-7", 1, 2, 3), new NetworkClient.ResponseCallback<MediaConfig>() {
            @Override
            public void onSuccess(ApiResponse<MediaConfig> response) {
                answer[0] = response;
                answered.countDown();
            }

            @Override
            public void onFailure() {
                answered.countDown();
            }
        });
        // Either callback counts the latch down. Only the assertion that follows tells success
        // from failure.
        assertTrue(answered.await(10, TimeUnit.SECONDS));
        // The app id sent in the ReportInfo must come back in the parsed MediaConfig.
        assertEquals("app-7", ((MediaConfig) answer[0].data).appId);
    }

    @Test
    public void refusedRequestFailsAtOnceWithoutRetries() throws Exception {
        // Replaces the server URL with a port that has nothing listening, so the connection is
        // refused.
        System.setProperty(NetworkClient.SERVER, "http://127.0.0.1:" + StandInServer.closedPort());
        final CountDownLatch failed = new CountDownLatch(1);
        NetworkClient.request(new ReportInfo("app-7", 1, 2, 3), new NetworkClient.ResponseCallback<MediaConfig>() {
            @Override
            public void onSuccess(ApiResponse<MediaConfig> response) {
            }

            @Override
            public void onFailure() {
                failed.countDown();
            }
        });
        // A retry would come 1.5 s after the refusal.
        assertTrue(failed.await(1500, TimeUnit.MILLISECONDS));
    }
}

/*
 * Robolectric tests for FnReward. loadAndShow must start FnVideoActivity with the AdInfo built
 * from the server's reply, and with a session listener that wraps the caller's listener. Calling
 * show before the ad has arrived reports error 50204, either to the listener or, when the listener
 * is null, to the log tag error. Calls records each callback as a short string in arrival order.
 */
package com.dormelor.sdk.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.bravavik.android.ads.RewardVideoAd;
import com.dormelor.sdk.SdkTestBase;
import com.dormelor.sdk.activity.FnVideoActivity;
import com.dormelor.sdk.library.AdInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FnRewardTest extends SdkTestBase {

    @Test
    public void loadAndShowStartsTheVideoScreenWithTheAd() throws Exception {
        init("dm-app");
        Calls listener = new Calls();
        FnReward.getInstance().loadAndShow(activity, "reward-1", listener);
        await(() -> !listener.calls.isEmpty());
        // The started intent carries the ad as a serializable extra. Its material URL points at
        // the test server, and its first reward flow has ad id reward-1-flow.
        Intent started = shadowOf(activity).getNextStartedActivity();
        AdInfo ad = (AdInfo) started.getSerializableExtra(FnVideoActivity.EXTRA_AD_INFO);
        assertEquals(server.baseUrl() + "/dm/video/reward-1.mp4", ad.materialUrl);
        assertEquals("reward-1-flow", ad.rewardFlows.get(0).getAdsid());
        // FnVideoActivity.sessionListener must be a RewardVideoAd.SessionReporter holding this
        // same listener object.
        assertEquals(listener, ((RewardVideoAd.SessionReporter) FnVideoActivity.sessionListener).listener);
    }

    @Test
    public void showBeforeTheAdCameAnswers50204OrLogsItWithoutListenerAndLoadOnlyWaits() throws Exception {
        init("dm-app");
        // With a null listener, the early show has nowhere to report, so the failure must appear
        // in the log tagged error, starting with code:50204.
        FnReward.getInstance().load(activity, "reward-0", null);
        FnReward.getInstance().show();
        assertTrue(ShadowLog.getLogsForTag("error").stream().anyMatch(log -> log.msg.startsWith("code:50204")));
        Calls listener = new Calls();
        FnReward.getInstance().load(activity, "reward-1", listener);
        // show right after load records error 50204 first, and loaded arrives later. No activity
        // is started until the show call after loaded.
        FnReward.getInstance().show();
        await(() -> listener.calls.size() == 2);
        assertEquals("error 50204", listener.calls.get(0));
        assertEquals("loaded", listener.calls.get(1));
        assertNull(shadowOf(activity).getNextStartedActivity());
        FnReward.getInstance().show();
        assertTrue(shadowOf(activity).getNextStartedActivity() != null);
    }

    /**
     * Error codes are kept, but the message and detail are dropped, so the assertions compare
     * codes only.
     */
    static class Calls implements FnRewardListener {
        final List<String> calls = new ArrayList<>();

        @Override
        public void onLoaded() {
            calls.add("loaded");
        }

        @Override
        public void onError(int code, String message, String detail) {
            calls.add("error " + code);
        }

        @Override
        public void onClick() {
            calls.add("click");
        }

        @Override
        public void onReward() {
            calls.add("reward");
        }

        @Override
        public void onClose() {
            calls.add("close");
        }
    }
}

/*
 * Checks ConfigManager's slot choice through AdSdk, and its slot-group picking on its own. The
 * first test initialises the SDK against the test server and loads one interstitial unit five
 * times. Each load records either the content description of the shown ad's container or the error
 * code, so the list shows which slot answered. The second test feeds a parsed config straight into
 * ConfigManager and calls pickSlotGroups.
 */
package com.bravavik.android.config;

import static com.mob.gamesdk.GameSdkTest.awaitMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;

import com.bravavik.android.model.AdConfig2;
import com.google.gson.Gson;
import com.mob.adsdk.AdConfig;
import com.mob.adsdk.AdSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import sdk.host.HostResolver;
import standin.StandInAds;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ConfigManagerTest {

    @Test
    public void loadsGoByPriorityToTheShowCapPastASlotBlockedAfterItsErrorThenFindNoSlot() throws Exception {
        StandInServer server = StandInServer.start();
        // The host property makes the SDK fetch its config from the test server.
        System.setProperty(HostResolver.HOST_PROPERTY, server.baseUrl() + "/");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdConfig config = new AdConfig();
        config.setAppId("slots-app");
        AdSdk.getInstance().init(activity, config, null);
        // Initialisation finishes in the background, so loading waits until the SDK is working
        // with this app id.
        awaitMain(() -> AdSdk.getInstance().isWorking() && "slots-app".equals(AdSdk.getInstance().getConfig().getAppId()));
        List<String> answers = new ArrayList<>();
        AdSdk.InterstitialAdListener listener = new AdSdk.InterstitialAdListener() {
            @Override
            public void onAdLoad(String unitId) {
                // Each load moves the clock forward one second, so every load happens at a later
                // time than the one before.
                ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
            }

            @Override
            public void onAdShow(String unitId) {
                // The close view is found by its tag. Its parent's content description names the
                // shown ad, and clicking close ends that ad before the next load.
                View close = activity.getWindow().getDecorView().findViewWithTag(StandInAds.CLOSE);
                answers.add(((View) close.getParent()).getContentDescription().toString());
                close.performClick();
            }

            @Override
            public void onAdClick(String unitId) {
            }

            @Override
            public void onAdClose(String unitId) {
            }

            @Override
            public void onError(String unitId, int code, String msg) {
                answers.add(String.valueOf(code));
            }
        };
        for (int i = 1; i <= 5; i++) {
            int answered = i;
            AdSdk.getInstance().loadInterstitialAd(activity, "unit-choice", 0, listener);
            // Each pass waits for exactly one new answer, which keeps the five loads in order.
            awaitMain(() -> answers.size() == answered);
        }
        // Expected sequence: the first slot shows twice, matching its show cap. Then a slot
        // answers error -40004 and is blocked afterwards, the next slot shows, and finally no slot
        // is left, giving ERROR_NO_SLOT.
        assertEquals(Arrays.asList("GDT interstitial gdt-choice", "GDT interstitial gdt-choice", "-40004",
                "Meishu full-screen video meishu-choice", String.valueOf(AdSdk.ERROR_NO_SLOT)), answers);
        server.stop();
    }

    @Test
    public void groupsUnderOneKeyThatAllWeighNothingLeaveTheUnitAsItIs() {
        ConfigManager manager = new ConfigManager();
        // Both groups share groupKey "unit-a" and both have weight 0, so there is no weight to
        // pick by.
        manager.config = new Gson().fromJson("{\"slotGroups\":{\"unit-a\":{\"groupKey\":\"unit-a\",\"weight\":0},"
                + "\"unit-b\":{\"groupKey\":\"unit-a\",\"weight\":0}}}", AdConfig2.class);
        AdConfig2.AdSlotGroup a = manager.config.getSlotGroups().get("unit-a");
        manager.pickSlotGroups();
        // assertSame requires the very same group object to remain under "unit-a", not an equal
        // copy.
        assertSame(a, manager.config.getSlotGroups().get("unit-a"));
    }
}

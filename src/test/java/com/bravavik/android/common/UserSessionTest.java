/*
 * Covers how UserSession and IdManager choose and store identifiers, and the click rate limit. The
 * channel is saved as IdManager's user id and used to build a device id, and a non-empty userId is
 * saved as the session key. An empty userId falls back to a stored session key, or to the device
 * id when no key was stored. setUp clears the key-value stores and the IdManager singleton so each
 * test starts fresh.
 */
package com.bravavik.android.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;

import com.bravavik.android.storage.KeyValueStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserSessionTest {

    @Before
    public void setUp() {
        AppContext2.init(RuntimeEnvironment.getApplication());
        KeyValueStore.instances.clear();
        IdManager.instance = null;
    }

    @Test
    public void channelIsStoredAsUserIdAndBuildsTheDeviceIdThatStandsInForAMissingUserId() {
        UserSession.channel = "yd-store";
        UserSession.userId = "";
        String deviceId = UserSession.getUserId();
        // The device id starts with "yd_" and ends in one of ydtype101 to ydtype104; the test
        // checks only this form.
        assertTrue(deviceId, deviceId.matches("yd_.+ydtype10[1-4]"));
        assertEquals("yd-store", IdManager.getInstance().getUserId());
        UserSession.userId = "u42-7f";
        assertEquals("u42-7f", UserSession.getUserId());
        assertEquals("u42-7f", IdManager.getInstance().getSessionKey());
        // Dropping the singleton makes IdManager read from storage again, so getting an equal
        // device id shows the id was persisted, not only held in memory.
        IdManager.instance = null;
        assertEquals(deviceId, IdManager.getInstance().getDeviceId());
    }

    @Test
    public void theSessionKeyStoredBeforeARestartStandsInForAMissingUserId() {
        UserSession.channel = "yd-store";
        UserSession.userId = "u42-7f";
        UserSession.getUserId();
        IdManager.instance = null;
        UserSession.userId = "";
        assertEquals("u42-7f", UserSession.getUserId());
    }

    @Test
    public void anAndroidIdWithoutZeroOrDashBuildsTheDeviceId() {
        // With this ANDROID_ID, which contains no '0' and no '-', the device id ends in ydtype102.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "3f8a2b91c4d5e6a7");
        IdManager.getInstance().setUserId("yd-store");
        assertTrue(IdManager.getInstance().getDeviceId().endsWith("ydtype102"));
    }

    @Test
    public void clicksCountOnlyTwoSecondsApart() {
        // Worked example: 2100 ms since the last click passes the two-second check, and that call
        // records a new click time, so an immediate second call fails. A gap of 1500 ms also
        // fails.
        UserSession.lastClickTime = System.currentTimeMillis() - 2100;
        assertTrue(UserSession.checkClickInterval());
        assertFalse(UserSession.checkClickInterval());
        UserSession.lastClickTime = System.currentTimeMillis() - 1500;
        assertFalse(UserSession.checkClickInterval());
    }
}

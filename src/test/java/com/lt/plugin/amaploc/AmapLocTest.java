/*
 * Tests the AmapLoc location plugin in a Robolectric activity. agree writes the privacy flag to
 * KeyValueStore and grants the location permissions. Each test then calls getCurrentPosition or
 * stop and reads the answers, which the callback joins as code, data and keep separated by spaces.
 */
package com.lt.plugin.amaploc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Context;
import android.location.Location;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.bravavik.android.core.Callback;
import com.bravavik.android.core.Result;
import com.bravavik.android.storage.KeyValueStore;
import com.lt.plugin.ActivityBase;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AmapLocTest {

    private final List<String> answers = new ArrayList<>();
    private final Callback callback = (code, data, keep) -> answers.add(code + " " + data + " " + keep);
    private final ActivityBase activity = Robolectric.buildActivity(ActivityBase.class).setup().get();
    private final AmapLoc plugin = new AmapLoc();

    /**
     * The permissions are granted either way, so only the stored flag decides whether a position
     * request goes ahead.
     */
    private void agree(boolean agreed) {
        KeyValueStore.getInstance(activity).putString(Result.PRIVACY_AGREED, agreed ? "1" : "0");
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
    }

    @Test
    public void privacyNotAgreedAnswersNoSuccess() throws Exception {
        // Without agreement the answer is success false with keep false, and no client is created.
        agree(false);
        plugin.getCurrentPosition(new JSONObject(), activity, callback);
        assertEquals("0 {\"success\": false} false", answers.get(0));
        assertEquals(null, plugin.client);
    }

    @Test
    public void positionStartsTheClientAndAnswersEachFixAsJson() throws Exception {
        agree(true);
        plugin.getCurrentPosition(new JSONObject().put("timeOut", 10), activity, callback);
        assertNotNull(plugin.client);
        Location device = new Location("gps");
        device.setLatitude(39.9);
        device.setLongitude(116.4);
        // The location callback is driven directly with a fix built from an android Location,
        // rather than waiting for the client to report one.
        new AmapLoc.LocationCallback(callback).onLocationChanged(new AMapLocation(device));
        // The answer reads 0, then the JSON, then true. substring(2, length - 5) strips the
        // leading two characters and the five-character trailing space-true to leave the JSON.
        JSONObject fix = new JSONObject(answers.get(0).substring(2, answers.get(0).length() - 5));
        assertEquals(39.9, fix.getDouble("latitude"), 1e-9);
        assertTrue(fix.getBoolean("success"));
        assertTrue(answers.get(0).endsWith(" true"));
    }

    @Test
    public void watchPostsItsChannelAndStopAnswers() throws Exception {
        agree(true);
        // With watch true, the notification channel AMAP_LOC must exist once the looper has run.
        plugin.getCurrentPosition(new JSONObject().put("watch", true), activity, callback);
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager nm = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(nm.getNotificationChannel("AMAP_LOC"));
        plugin.stop(new JSONObject(), activity, callback);
        // stop answers code 0 with empty data and keep false, which leaves two spaces between 0
        // and false.
        assertEquals("0  false", answers.get(answers.size() - 1));
    }
}

/*
 * Walks the LocationHelper singleton through each path one after another, with a Heard proxy as
 * its callback. With no requested permissions the helper reports error 3001, and with GPS off,
 * 3003. In last-known-only mode, a fix set on the shadow LocationManager is read back as location
 * info. Update mode is then requested twice, and turning GPS off must yield a single
 * onProviderStateChanged, showing the repeat request did not register twice.
 */
package com.bravavik.android.ad2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.bravavik.android.ad.Heard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LocationHelperTest {

    @Test
    public void errorsThenTheLastFixThenUpdatesAndTheProviderTurnedOff() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Heard heard = new Heard();
        // Clears the singleton so state left by another test is not reused.
        LocationHelper.instance = null;
        LocationHelper helper = LocationHelper.getInstance().setContext(activity).setLastKnownOnly(false);
        helper.callback = heard.listener(LocationCallback.class);
        android.content.pm.PackageInfo app = shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName());
        String[] permissions = app.requestedPermissions;
        // With no requested permissions the permission check fails; the real list is put back
        // right after the call.
        app.requestedPermissions = new String[0];
        helper.startLocating();
        app.requestedPermissions = permissions;
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // With GPS disabled the next request fails with 3003.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        helper.startLocating();
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.23);
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        helper.setLastKnownOnly(true).startLocating();
        // Last-known-only mode answers from the stored fix without waiting for updates.
        assertEquals(31.23, helper.getLocationInfo().latitude, 0);
        helper.setLastKnownOnly(false).startLocating();
        // Asked again: the updates still come, once each.
        helper.startLocating();
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        // Idling delivers the provider change; the exact list shows it arrived once.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("onError [3001, The location permission is not obtained]", "onError [3003, Location not enabled]",
                "onProviderStateChanged [gps, false]"), heard.calls);
    }
}

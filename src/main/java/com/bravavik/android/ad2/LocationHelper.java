/*
 * Reads the device location through LocationManager in one of two modes set by lastKnownOnly. In
 * the default mode each requestLocation stores the best provider's cached fix in locationInfo,
 * which getLocationInfo returns. With lastKnownOnly false it instead registers a LocationForwarder
 * whose updates go to callback, and permission and disabled-GPS problems are reported there as
 * errors. getInstance hands out one shared helper, and setContext must be called before
 * startLocating since the context supplies the system service and the permission checks.
 */
package com.bravavik.android.ad2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;

import com.dormelor.sdk.library.LocationInfo;
import com.dormelor.sdk.common.helper.AppUtils;
import com.bravavik.android.log.Logger;

public class LocationHelper {
    public static final String TAG = "com.fn.sdk.library.q";

    /**
     * Created by the first getInstance call with no context; setContext has to follow before any
     * location call.
     */
    @SuppressLint("StaticFieldLeak")
    public static LocationHelper instance;
    public Context context;

    /**
     * Written only in last-known mode; null when the chosen provider has no cached fix.
     */
    public Location lastLocation;

    public LocationManager locationManager;
    public LocationInfo locationInfo;
    /**
     * Gets updates and errors only when lastKnownOnly is false; in the default mode a missing
     * permission is just logged.
     */
    public LocationCallback callback;
    public String provider;

    /**
     * true, the default, reads one cached fix per call; false subscribes to continuous updates.
     */
    public boolean lastKnownOnly = true;
    /** The listener of the updates requested last; a new request replaces it. */
    public LocationForwarder listener;

    public static LocationHelper getInstance() {
        if (instance == null) {
            instance = new LocationHelper();
        }
        return instance;
    }

    public LocationHelper() {
    }

    /**
     * Never returns null: without a stored fix it builds a new LocationInfo(false) on each call.
     */
    public LocationInfo getLocationInfo() {
        if (locationInfo == null) return new LocationInfo(false);
        return locationInfo;
    }

    /**
     * Returns null whenever GPS is off, even if another provider is enabled, and requestLocation
     * treats that as error 3003.
     */
    public final Criteria buildCriteria() {
        Logger.debug("", "isopengps=>" + isGpsEnabled());
        if (isGpsEnabled()) {
            for (String key : locationManager.getProviders(true)) {
                Logger.debug("", key);
            }
            Criteria criteria = new Criteria();
            //Set location accuracy
            criteria.setAccuracy(Criteria.ACCURACY_COARSE);

            // Set requirements for altitude information. If true, the service needs to provide altitude information, otherwise not
            criteria.setAltitudeRequired(false);

            // Set the requirement for the direction information. If true, the service needs to provide the direction information, otherwise not.
            criteria.setBearingRequired(false);

            // Set whether speed information is required
            criteria.setSpeedRequired(false);

            // Set the power requirements. Low power consumption
            criteria.setPowerRequirement(Criteria.POWER_LOW);

            return criteria;
        } else {
            return null;
        }
    }

    /**
     * Fetches the LocationManager on first use, so context must already be set; only the GPS
     * provider's state counts.
     */
    public boolean isGpsEnabled() {
        if (locationManager == null)
            locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Get the status of the GPS
        boolean gpsIsOpen = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

        if (gpsIsOpen) {
            return true;
        } else {
            return false;
        }
    }

    public void startLocating() {
        requestLocation();
    }

    public final void requestLocation() {
        if (locationManager == null)
            locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        // Judge Location permission
        PackageManager pm = context.getPackageManager();
        boolean fine = (pm.checkPermission("android.permission.ACCESS_FINE_LOCATION", context.getPackageName()) == PackageManager.PERMISSION_GRANTED);
        boolean coarse = (pm.checkPermission("android.permission.ACCESS_COARSE_LOCATION", context.getPackageName()) == PackageManager.PERMISSION_GRANTED);
        // Either permission is enough to go on; with neither, update mode reports 3001 to callback
        // and last-known mode only logs.
        if (!fine && !coarse) {
            if (!lastKnownOnly) {
                if (callback != null)
                    callback.onError(3001, "The location permission is not obtained");
            } else {
                Log.e(AppUtils.getSdkVersionName(), "The location permission is not obtained");
            }
            return;
        }

        Criteria criteria = buildCriteria();
        if (criteria != null) {
            if (lastKnownOnly) {
                // The best enabled provider for the criteria need not be GPS; when it has no
                // cached fix, locationInfo keeps its earlier value.
                lastLocation = locationManager.getLastKnownLocation(this.locationManager.getBestProvider(criteria, true));
                if (lastLocation != null) {
                    locationInfo = new LocationInfo(lastLocation.getLongitude(), lastLocation.getLatitude(),
                            lastLocation.getAltitude(), lastLocation.getAccuracy(), lastLocation.getBearing(), lastLocation.getSpeed(), lastLocation.getTime());
                }
            } else {
                provider = this.locationManager.getBestProvider(criteria, true);
                // Unregistering the earlier forwarder first keeps repeated calls from leaving old
                // listeners subscribed.
                if (listener != null)
                    this.locationManager.removeUpdates(listener);
                listener = new LocationForwarder(context, callback);

                // Zero minimum time and distance forward every fix the provider delivers; this
                // overload delivers on the calling thread's Looper, so that thread needs one.
                this.locationManager.requestLocationUpdates(provider, 0, 0, listener);
            }
        } else {
            // GPS off: update mode reports 3003 to callback, last-known mode does nothing.
            if (!lastKnownOnly && callback != null)
                callback.onError(3003, "Location not enabled");
        }
    }

    public LocationHelper setContext(Context context) {
        // A null context is ignored and the previous one kept.
        if (context != null)
            this.context = context;

        return this;
    }

    public LocationHelper setLastKnownOnly(boolean lastKnownOnly) {
        this.lastKnownOnly = lastKnownOnly;
        return this;
    }

    /**
     * Turns each fix into a LocationInfo with the same longitude, latitude, altitude, accuracy,
     * bearing, speed and time, and passes it and provider changes to callback; events are dropped
     * while callback is null.
     */
    public static class LocationForwarder implements LocationListener {
        public LocationCallback callback;

        public LocationForwarder(Context context, LocationCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onLocationChanged(Location location) {
            Log.d(TAG, "onLocationChanged=>" + location.getLongitude());
            LocationInfo info = new LocationInfo(location.getLongitude(), location.getLatitude(),
                    location.getAltitude(), location.getAccuracy(), location.getBearing(), location.getSpeed(), location.getTime());
            if (callback != null)
                callback.onLocationChanged(info);
        }

        @Override
        public void onProviderDisabled(String provider) {
            Log.e(TAG, "onProviderDisabled");
            if (callback != null)
                callback.onProviderStateChanged(provider, false);
        }

        @Override
        public void onProviderEnabled(String provider) {
            Log.e(TAG, "onProviderEnabled");
            if (callback != null)
                callback.onProviderStateChanged(provider, true);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            Log.e(TAG, "onStatusChanged");
            if (callback != null)
                callback.onStatusChanged(provider, status, extras);
        }
    }
}

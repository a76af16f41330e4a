package com.bravavik.android.ad2;

import android.os.Bundle;

import com.dormelor.sdk.library.LocationInfo;

/**
 * Receives LocationHelper's fixes, provider changes and errors (3001 no permission, 3003 location
 * off).
 */
public interface LocationCallback {

    void onError(int code, String msg);

    void onLocationChanged(LocationInfo info);

    void onProviderStateChanged(String provider, boolean enabled);

    void onStatusChanged(String provider, int status, Bundle extras);
}

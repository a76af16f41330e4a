package com.sigmob.windad;

import android.content.Context;
import android.util.Log;

/** Stand-in for the Sigmob windad SDK (not served by any registry): called members only; see standin.StandInAds. */
public class WindAds {
    private static final WindAds SHARED = new WindAds();

    public static WindAds sharedAds() {
        return SHARED;
    }

    /** Starts the SDK with the app's ids; each start is logged with its app id. */
    public boolean startWithOptions(Context context, WindAdOptions options) {
        Log.i("WindAds", "start appId=" + options.appId);
        return true;
    }

    public void setUserGDPRConsentStatus(int status) {
    }
}

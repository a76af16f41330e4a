package com.alratec.ad;

import android.content.Context;

/** Stand-in for the Octopus ad SDK's entry (not served by any registry): init keeps the app id. */
public class Octopus {

    private static String appId;

    public static void init(Context context, String appId) {
        Octopus.appId = appId;
    }

    public static String getAppId() {
        return appId;
    }
}

package com.alratec.group.manager;

import android.content.Context;

import com.jd.ad.sdk.bl.initsdk.JADYunSdk;

/** Initialises the JD SDK once, with the app id of the first request. */
public class JadSdkManager {

    private static boolean initialized;

    public static synchronized void init(Context context, String appId) {
        if (!initialized) {
            JADYunSdk.init(context.getApplicationContext(), appId);
            initialized = true;
        }
    }
}

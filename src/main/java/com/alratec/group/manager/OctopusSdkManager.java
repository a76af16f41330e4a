package com.alratec.group.manager;

import android.content.Context;

import com.alratec.ad.Octopus;

/** Initialises the Octopus SDK once, with the app id of the first request. */
public class OctopusSdkManager {

    private static boolean initialized;

    public static synchronized void init(Context context, String appId) {
        if (!initialized) {
            Octopus.init(context.getApplicationContext(), appId);
            initialized = true;
        }
    }
}

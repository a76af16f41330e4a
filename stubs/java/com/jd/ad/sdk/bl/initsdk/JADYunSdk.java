package com.jd.ad.sdk.bl.initsdk;

import android.content.Context;

/** Stand-in for the JD ad SDK's entry (not served by any registry): init keeps the app id. */
public class JADYunSdk {

    private static String appId;

    public static void init(Context context, String appId) {
        JADYunSdk.appId = appId;
    }

    public static String getAppId() {
        return appId;
    }
}

package com.meishu.sdk.core;

import android.content.Context;

/** Stand-in for the Meishu SDK (not served by any registry): called members only; see standin.StandInAds. */
public class AdSdk {
    public static void init(Context context, MSAdConfig config) {
    }
}

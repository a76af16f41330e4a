package com.beizi.fusion;

import android.content.Context;

/** Stand-in for the Beizi fusion SDK (not served by any registry): called members only; see standin.StandInAds. */
public class BeiZis {
    public static void init(Context context, String appId) {
    }
}

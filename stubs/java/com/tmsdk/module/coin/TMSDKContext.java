package com.tmsdk.module.coin;

import android.content.Context;
import android.util.Log;

import com.tencent.ep.commonbase.api.AppContext;

/** Stand-in for the Tencent TMS / ShanHu ad SDK (not served by any registry): called members only. */
public class TMSDKContext {
    private static boolean logEnabled;

    public static void setTMSDKLogEnable(boolean enabled) {
        logEnabled = enabled;
    }

    public static void init(Context context, AbsTMSConfig config) {
        AppContext.context = context.getApplicationContext();
        if (logEnabled) {
            Log.d("TMSDK", "init with " + config.getClass().getName());
        }
    }

    public static Context getApplicationContext() {
        return AppContext.context;
    }

    /** The coin product of the app; the config names none, so it is 0. */
    public static long getCoinProductId() {
        return 0;
    }
}

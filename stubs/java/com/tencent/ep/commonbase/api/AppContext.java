package com.tencent.ep.commonbase.api;

import android.content.Context;

/** Stand-in for the Tencent TMS / ShanHu ad SDK (not served by any registry): called members only. */
public class AppContext {
    /** The application context, set by TMSDKContext.init. */
    public static Context context;
}

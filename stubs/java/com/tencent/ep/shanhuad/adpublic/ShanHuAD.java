package com.tencent.ep.shanhuad.adpublic;

import android.content.Context;

/** Stand-in for the Tencent TMS / ShanHu ad SDK (not served by any registry): called members only. */
public class ShanHuAD {
    /** The coin product the ad SDK was started for; -1 until init. */
    public static long productId = -1;

    public static void init(Context context, H5BrowserListener browserListener, long productId) {
        ShanHuAD.productId = productId;
    }
}

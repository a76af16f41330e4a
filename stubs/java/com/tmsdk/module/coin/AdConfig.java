package com.tmsdk.module.coin;

import android.os.Bundle;

/** Stand-in for the Tencent TMS / ShanHu ad SDK (not served by any registry): called members only. */
public class AdConfig {
    public final int positionId;
    public final Bundle params;

    public AdConfig(int positionId, Bundle params) {
        this.positionId = positionId;
        this.params = params;
    }

    public enum AD_KEY {
        AD_NUM, AD_CHANNEL_NO
    }
}

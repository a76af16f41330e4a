package com.meishu.sdk.core.loader;

/** Stand-in for the Meishu SDK (not served by any registry): called members only; see standin.StandInAds. */
public class AdData {
    public int getPrice() {
        return 0;
    }
}

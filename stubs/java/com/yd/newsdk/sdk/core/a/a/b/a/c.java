package com.yd.newsdk.sdk.core.a.a.b.a;

/** Stand-in for the yd ad SDK (not served by any registry): called members only. */
public enum c {
    INTERSTITIAL
}

package com.yd.newsdk.sdk.core.a.a.b.a;

/** Stand-in for the yd ad SDK (not served by any registry): the ad platforms, each with its code. */
public enum b {
    TXSH(6);

    public final int a_5;

    b(int code) {
        a_5 = code;
    }
}

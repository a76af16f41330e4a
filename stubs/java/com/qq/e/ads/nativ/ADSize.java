package com.qq.e.ads.nativ;

/** Stand-in for the GDT (Tencent) ad SDK (not served by any registry): called members only; see standin.StandInAds. */
public class ADSize {
    public static final int AUTO_HEIGHT = -2;

    public ADSize(int width, int height) {
    }
}

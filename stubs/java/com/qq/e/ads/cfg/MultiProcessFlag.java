package com.qq.e.ads.cfg;

/** Stand-in for the GDT (Tencent) ad SDK (not served by any registry): called members only; see standin.StandInAds. */
public class MultiProcessFlag {
    public static void setMultiProcess(boolean multiProcess) {
    }
}

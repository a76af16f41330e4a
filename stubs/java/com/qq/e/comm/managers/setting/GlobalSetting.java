package com.qq.e.comm.managers.setting;

/** Stand-in for the GDT (Tencent) ad SDK (not served by any registry): called members only; see standin.StandInAds. */
public class GlobalSetting {
    public static void setAgreeReadAndroidId(boolean agree) {
    }
}

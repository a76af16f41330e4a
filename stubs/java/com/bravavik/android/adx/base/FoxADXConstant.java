package com.bravavik.android.adx.base;

/** Stand-in for the ADX reward-video SDK (not served by any registry): called members only. */
public class FoxADXConstant {

    public enum CURRENCY {
        RMB
    }
}

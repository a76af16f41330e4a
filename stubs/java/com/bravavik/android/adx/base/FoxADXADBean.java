package com.bravavik.android.adx.base;

/** Stand-in for the ADX reward-video SDK (not served by any registry): the ad that a load brought. */
public class FoxADXADBean {
    public final int adId;

    public FoxADXADBean(int adId) {
        this.adId = adId;
    }
}

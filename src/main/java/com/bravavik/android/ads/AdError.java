package com.bravavik.android.ads;

/**
 * An ad error as the listener gets it.
 */
public class AdError {
    public final String adId;
    public final int code;
    public final String msg;
    public String detail = "";

    public AdError(String adId, int code, String msg) {
        this.adId = adId;
        this.code = code;
        this.msg = msg;
    }
}

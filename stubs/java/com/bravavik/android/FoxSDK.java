package com.bravavik.android;

/** Stand-in for the ADX reward-video SDK (not served by any registry): called members only. */
public class FoxSDK {

    public static String getSDKName() {
        return "FoxSDK";
    }
}

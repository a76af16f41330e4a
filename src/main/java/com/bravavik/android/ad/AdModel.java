package com.bravavik.android.ad;

/** An ad that is being shown, with its exposure log as the ad server sent it. */
public class AdModel {
    /** JSON with the tracking urls to call once the ad is exposed: {"urls":[...]}. */
    public String exposureLog;
}

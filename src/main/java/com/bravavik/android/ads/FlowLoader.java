package com.bravavik.android.ads;

import android.app.Activity;

/**
 * The feed request under way: its activity, ad id, ad count and callback.
 */
public class FlowLoader {
    public static FlowLoader instance;
    public Activity activity;
    public String adId;
    public int adCount;
    public FlowCallback callback;
}

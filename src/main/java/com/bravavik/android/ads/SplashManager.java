package com.bravavik.android.ads;

import android.app.Activity;

/**
 * The splash request under way: its activity, ad id and callback.
 */
public class SplashManager {
    public static SplashManager instance;
    public Activity activity;
    public String adId;
    public SplashCallback callback;
}

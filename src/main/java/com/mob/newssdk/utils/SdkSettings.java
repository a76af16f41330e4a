package com.mob.newssdk.utils;

import android.content.Context;

import com.bravavik.android.utils.DisplayUtils;

/**
 * The device facts that the news init request sends: the screen's width and height in pixels.
 */
public class SdkSettings {

    private static final SdkSettings instance = new SdkSettings();

    public int width;
    public int height;

    public static SdkSettings getInstance() {
        return instance;
    }

    public void init(Context context) {
        width = DisplayUtils.getScreenWidth(context);
        height = DisplayUtils.getScreenHeight(context);
    }
}

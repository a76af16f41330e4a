package com.duoyou.task.openapi;

import android.content.Context;

import com.duoyou.task.sdk.WebViewFragment;

/**
 * Stand-in for the duoyou game SDK's entry point, which no registry serves: the members GameSdk
 * and AppGameFragment call. It keeps the ids that init is given and hands out the game list page
 * as a WebViewFragment; it makes no network calls.
 */
public class DyAdApi {

    private static final DyAdApi instance = new DyAdApi();

    private String appId;
    private int titleBarColor = 0xFF1E88E5;

    public static DyAdApi getDyAdApi() {
        return instance;
    }

    public void init(Context context, String appId, String appKey, String channel) {
        this.appId = appId;
    }

    public void setTitleBarColor(int color) {
        titleBarColor = color;
    }

    /** The game list of the given user, for the app that init named, as a page at pageHost. */
    public WebViewFragment getAdListFragment(String userId, String pageHost) {
        return WebViewFragment.newInstance(pageHost, "games of " + appId + " for " + userId, titleBarColor);
    }
}

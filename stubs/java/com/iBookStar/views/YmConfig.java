package com.iBookStar.views;

import android.content.Context;

import com.iBookStar.YmLoadManager;

/** Stand-in for the iBookStar Ym SDK (not served by any registry): called members only; see standin.StandInAds. */
public class YmConfig {
    private static final YmLoadManager LOAD_MANAGER = new YmLoadManager();

    public static void initNovel(Context context, String appId) {
    }

    public static void setTitleBarColors(int background, int text) {
    }

    public static YmLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }
}

package com.lt.plugin.bm_sdk;

import android.content.Context;
import android.content.SharedPreferences;

import com.bravavik.android.log.Logger;

/**
 * Stand-in for the host app's base of the ad plug-in: its preferences and the event report that
 * the host passes on to the page.
 */
public class BmBase {

    public void reportEvent(String adName, String event, String detail) {
        Logger.info("BmBase", adName + " " + event + " " + detail);
    }

    public SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("bm", Context.MODE_PRIVATE);
    }
}

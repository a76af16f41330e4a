package com.lt.plugin;

import android.app.Activity;
import android.content.Intent;

/**
 * Stand-in for the host app's splash page: the activity a plug-in's splash ad page extends, and
 * the call that starts it with its settings as extras.
 */
public class SplashActivityBase extends Activity {

    public static final String K_BOTTOM = "k_bottom";
    public static final String K_TIMEOUT = "k_timeout";
    public static final String K_UID = "k_uid";

    public static void show(ActivityBase activity, Class<? extends SplashActivityBase> splashActivity,
                            boolean bottom, int timeoutMs, String uid) {
        activity.startActivity(new Intent(activity, splashActivity)
                .putExtra(K_BOTTOM, bottom).putExtra(K_TIMEOUT, timeoutMs).putExtra(K_UID, uid));
    }
}

package com.bravavik.android.util;

import android.app.Activity;
import android.os.Build;

public class ActivityChecker {

    /** True while the activity can still show something: neither finishing nor destroyed. */
    public static boolean isValid(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return false;
        }
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || !activity.isDestroyed();
    }
}

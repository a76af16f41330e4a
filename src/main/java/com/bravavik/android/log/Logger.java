package com.bravavik.android.log;

import android.util.Log;

/**
 * Logger with configurable level
 */

public class Logger {
 
    /**
     * Lower values log more. With the default ERROR, warn prints nothing, and setLevel(Log.WARN)
     * enables both.
     */
    public static int level = Log.ERROR;

    public static void setLevel(int newLevel) {
        level = newLevel;
    }

    public static void warn(String tag, String message) {
        if (level <= Log.WARN) {
            Log.w(tag, message);
        }
    }

    public static void error(String tag, String message) {
        if (level <= Log.ERROR) {
            Log.e(tag, message);
        }
    }
}

/*
 * Writes to android.util.Log through one process-wide threshold. A message is printed only when
 * level is at or below its priority constant. With the default ERROR only errors show, and
 * setLevel(Log.INFO) also lets info and warn through. The one-argument forms log under TAG and
 * turn any object, null included, into text with String.valueOf.
 */
package com.bravavik.android.log;

import android.util.Log;

/**
 * Logger with configurable level
 */

public class Logger {
 
    /**
     * Public and static, so any caller can change it directly, and the change applies to every
     * later call in the process.
     */
    public static int level = Log.ERROR;

    public static void setLevel(int newLevel) {
        level = newLevel;
    }

    /** The tag of the one-argument forms. */
    public static final String TAG = "AdSdk";

    public static boolean isDebug() {
        return level <= Log.DEBUG;
    }

    public static void debug(String tag, String message) {
        if (level <= Log.DEBUG) {
            Log.d(tag, message);
        }
    }

    public static void info(String tag, String message) {
        if (level <= Log.INFO) {
            Log.i(tag, message);
        }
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

    public static void error(String tag, Object message) {
        error(tag, String.valueOf(message));
    }

    public static void debug(Object message) {
        debug(TAG, String.valueOf(message));
    }

    public static void info(Object message) {
        info(TAG, String.valueOf(message));
    }

    public static void warn(Object message) {
        warn(TAG, String.valueOf(message));
    }

    public static void error(Object message) {
        error(TAG, String.valueOf(message));
    }
}

package com.bravavik.android.report;

import android.text.TextUtils;
import android.util.Log;

import com.bravavik.android.log.Logger;

/**
 * Error reports of the SDK's own parts: each goes to the error log with its code.
 */
public class ErrorLogger {

    public static void log(String tag, int code, String message) {
        Logger.error(TextUtils.isEmpty(tag) ? Logger.TAG : tag, code + ": " + message);
    }

    public static void log(Throwable error) {
        Logger.error(Logger.TAG, Log.getStackTraceString(error));
    }
}

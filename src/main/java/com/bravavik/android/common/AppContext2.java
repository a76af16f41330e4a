package com.bravavik.android.common;

import android.app.Application;
import android.content.Context;

/**
 * The application context for helpers that are called without one. The SDK's init sets it.
 */
public class AppContext2 {

    private static Context context;

    public static void init(Context context) {
        AppContext2.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static Application getApplication() {
        return (Application) context;
    }
}

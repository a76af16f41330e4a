/*
 * Starts the QM ad SDK at most once per process with the application context; a static flag,
 * checked and set under the class lock, blocks repeat calls.
 */
package com.alratec.group.manager;

import android.content.Context;

import com.qumeng.advlib.api.AiClkAdManager;

/** Initialises the QM SDK once. */
public class SdkInitializer {

    private static boolean initialized;

    public static synchronized void init(Context context) {
        if (!initialized) {
            AiClkAdManager.getInstance().init(context.getApplicationContext());
            initialized = true;
        }
    }
}

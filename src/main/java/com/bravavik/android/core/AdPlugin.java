package com.bravavik.android.core;

import android.app.Application;

import com.lt.plugin.ActivityBase;

/** An ad plug-in: the host starts it with the app and asks it for a splash at launch. */
public interface AdPlugin {
    void initialize(Application application);

    boolean showSplash(ActivityBase activity);
}

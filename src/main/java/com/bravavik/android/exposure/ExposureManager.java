package com.bravavik.android.exposure;

import android.view.View;

import java.util.WeakHashMap;

public class ExposureManager {

    public static class SingletonHolder {
        public static final ExposureManager INSTANCE = new ExposureManager();
    }

    /**
     * Weak keys let a tracked view be collected without removing its entry.
     */
    public final WeakHashMap<View, ExposureTracker> viewExposures = new WeakHashMap<>();
}

package com.bravavik.android.exposure;

import android.view.View;

import com.bravavik.android.ad.AdModel;
import com.bravavik.android.callback.ExposureReporter;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public class ExposureManager {

    public static class SingletonHolder {
        public static final ExposureManager INSTANCE = new ExposureManager();
    }

    /**
     * Weak keys let a tracked view be collected without removing its entry.
     */
    public final WeakHashMap<View, ExposureTracker> viewExposures = new WeakHashMap<>();

    /**
     * Tracks the exposure of an ad's view from the time it is attached to a window (at once when
     * it already is). The ad is held weakly: the caller keeps it while it is shown.
     */
    public ExposureTracker track(View view, AdModel ad, ExposureReporter reporter, int exposureType) {
        ExposureTracker tracker = new ExposureTracker();
        tracker.handler = new WeakHandler(tracker);
        tracker.trackedView = new WeakReference<>(view);
        tracker.adRef = new WeakReference<>(ad);
        tracker.reporter = reporter;
        tracker.exposureType = exposureType;
        viewExposures.put(view, tracker);
        view.addOnAttachStateChangeListener(new AttachListener(tracker, view));
        view.addOnAttachStateChangeListener(new DetachListener(tracker, view));
        if (view.isAttachedToWindow()) {
            tracker.handler.sendEmptyMessage(1);
        }
        return tracker;
    }
}

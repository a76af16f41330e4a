package com.bravavik.android.exposure;

import android.view.View;

public class DetachListener implements View.OnAttachStateChangeListener {
    public final ExposureTracker tracker;
    public final View view;

    public DetachListener(ExposureTracker tracker, View view) {
        this.tracker = tracker;
        this.view = view;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        // Stops the tracker's pending checks and removes only itself, so later attachments of this
        // view are not seen here.
        if (tracker.handler != null) {
            tracker.handler.removeCallbacksAndMessages(null);
        }
        if (view != null) {
            view.removeOnAttachStateChangeListener(this);
        }
    }
}

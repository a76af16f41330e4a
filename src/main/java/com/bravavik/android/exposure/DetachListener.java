/*
 * Attach-state listener that ignores attach events and, on the first detach, removes itself from
 * the view it was built with.
 */
package com.bravavik.android.exposure;

import android.view.View;

public class DetachListener implements View.OnAttachStateChangeListener {
    public final View view;

    public DetachListener(ExposureTracker tracker, View view) {
        this.view = view;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        if (view != null) {
            view.removeOnAttachStateChangeListener(this);
        }
    }
}

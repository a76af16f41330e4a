/*
 * Starts exposure checks when the view attaches to a window by posting message 1 to the tracker's
 * handler, and removes itself on the first detach, so a later re-attach posts nothing.
 */
package com.bravavik.android.exposure;

import android.os.Handler;
import android.view.View;

public class AttachListener implements View.OnAttachStateChangeListener {
    public final ExposureTracker tracker;
    public final View view;

    public AttachListener(ExposureTracker tracker, View view) {
        this.tracker = tracker;
        this.view = view;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        Handler handler = tracker.handler;
        // A null handler means the tracker has already reported its exposure and retired.
        if (handler != null) {
            // 开始可见性检测
            handler.sendEmptyMessage(1);
        }
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        if (view != null) {
            view.removeOnAttachStateChangeListener(this);
        }
    }
}

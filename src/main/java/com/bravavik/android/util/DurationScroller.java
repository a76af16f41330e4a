/*
 * Scroller that runs every startScroll for the duration field, 800 ms unless setDuration changes
 * it.
 */
package com.bravavik.android.util;

import android.content.Context;
import android.widget.Scroller;

public class DurationScroller extends Scroller {
    public int duration = 800;

    public DurationScroller(Context context) {
        super(context);
    }


    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The caller's duration is replaced, so startScroll(0, 0, 100, 0, 200) still lasts 800 ms
        // by default.
        super.startScroll(startX, startY, dx, dy, this.duration);
    }


    /**
     * Affects only scrolls started after the call.
     */
    public void setDuration(int duration) {
        this.duration = duration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, duration);
    }
}

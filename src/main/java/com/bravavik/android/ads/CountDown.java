package com.bravavik.android.ads;

import android.os.SystemClock;

/**
 * A rate limit: at most {@code count} actions in each window of {@code seconds}.
 */
public class CountDown {
    public final int count;
    public final long windowMillis;
    public long windowStart = Long.MIN_VALUE / 2;
    public int used;

    public CountDown(int count, int seconds) {
        this.count = count;
        this.windowMillis = seconds * 1000L;
    }

    /** True, and counted, while the current window has room; a window starts with its first action. */
    public synchronized boolean isAllowed() {
        long now = SystemClock.elapsedRealtime();
        if (now - windowStart >= windowMillis) {
            windowStart = now;
            used = 0;
        }
        if (used >= count) {
            return false;
        }
        used++;
        return true;
    }

    /** True when the last window is over, so that an action may go ahead (it is counted). */
    public boolean isFinished() {
        return isAllowed();
    }
}

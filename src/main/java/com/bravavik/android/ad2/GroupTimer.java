package com.bravavik.android.ad2;

/**
 * Times one group on a thread of its own: onStart at once, onWait every tick with the time left,
 * and onTimeout when the time is up, unless cancel came first.
 */
public class GroupTimer {
    public static final long TICK_MS = 100;
    public final long millis;
    public final TimerCallback callback;
    public volatile boolean cancelled;

    public GroupTimer(long millis, TimerCallback callback) {
        this.millis = millis;
        this.callback = callback;
    }

    public void start() {
        new Thread(() -> {
            long end = System.currentTimeMillis() + millis;
            callback.onStart();
            while (!cancelled) {
                long left = end - System.currentTimeMillis();
                if (left <= 0) {
                    callback.onTimeout();
                    return;
                }
                callback.onWait(left);
                try {
                    Thread.sleep(Math.min(TICK_MS, left));
                } catch (InterruptedException e) {
                    return;
                }
            }
        }).start();
    }

    public void cancel() {
        cancelled = true;
    }
}

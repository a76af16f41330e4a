package com.bravavik.android.ad2;

/** Hears a GroupTimer: its start, each tick with the time left, and the end of its time. */
public interface TimerCallback {

    void onStart();

    void onWait(long leftMs);

    void onTimeout();
}

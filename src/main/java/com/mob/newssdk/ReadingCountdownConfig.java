/*
 * Groups the countdown view class, its layout parameters and its listener as passed to
 * NewsSdk.configReadingCountdown, which replaces its stored instance on each call. The getters
 * return the values exactly as stored, and the fields are public, so they can also be changed
 * directly.
 */
package com.mob.newssdk;

import android.view.ViewGroup;

public class ReadingCountdownConfig {

    public Class<? extends AbstractCountdownView> countdownViewClass;
    public NewsSdk.ReadingCountdownListener listener;
    public ViewGroup.LayoutParams layoutParams;

    public ReadingCountdownConfig(Class<? extends AbstractCountdownView> countdownViewClass, ViewGroup.LayoutParams layoutParams,
                                  NewsSdk.ReadingCountdownListener listener) {
        this.countdownViewClass = countdownViewClass;
        this.layoutParams = layoutParams;
        this.listener = listener;
    }

    public ViewGroup.LayoutParams getLayoutParams() {
        return layoutParams;
    }

    public NewsSdk.ReadingCountdownListener getListener() {
        return listener;
    }

    public Class<? extends AbstractCountdownView> getCountdownViewClass() {
        return countdownViewClass;
    }
}

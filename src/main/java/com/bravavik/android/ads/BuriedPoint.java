package com.bravavik.android.ads;

/**
 * Told when a video is paused or resumed.
 */
public interface BuriedPoint {

    void onPlayPaused(String url, Object[] extras);

    void onPlayResumed(String url, Object[] extras);
}

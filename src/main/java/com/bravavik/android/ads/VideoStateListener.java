package com.bravavik.android.ads;

/**
 * Hears a video view's states; a player's reportError reaches onError.
 */
public abstract class VideoStateListener {

    public void onShow() {
    }

    public void onPlay() {
    }

    public void onFinish() {
    }

    public void onComplete() {
    }

    /** Total and remaining time in milliseconds. */
    public void onProgress(long total, long remain) {
    }

    public abstract void onError(int code, String msg, String extra);

    public void reportError(int code, String msg, String extra) {
        onError(code, msg, extra);
    }
}

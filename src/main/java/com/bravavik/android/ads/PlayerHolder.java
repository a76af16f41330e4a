package com.bravavik.android.ads;

/**
 * The video screen's player and the listener of its states.
 */
public class PlayerHolder {
    public VideoStateListener stateListener;
    public VideoPlayer player;
}

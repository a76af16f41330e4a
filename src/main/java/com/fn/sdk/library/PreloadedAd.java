package com.fn.sdk.library;

/** Holds the states of a preloaded ad. */
public class PreloadedAd {

    public enum State {
        /** Loaded and ready to show. */
        IS_READ
    }
}

package com.fn.sdk.library;

/** Holds the states of a preloaded ad. */
public class o6 {

    public enum b {
        /** Loaded and ready to show. */
        IS_READ
    }
}

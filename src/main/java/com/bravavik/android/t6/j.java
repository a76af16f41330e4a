package com.bravavik.android.t6;

/** A callback without a value. */
public interface j {
    void ʻ();
}

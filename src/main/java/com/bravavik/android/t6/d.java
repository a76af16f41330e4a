package com.bravavik.android.t6;

/** A callback that takes two values. */
public interface d<A, B> {
    void ʻ(A a, B b);
}

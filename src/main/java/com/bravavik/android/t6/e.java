package com.bravavik.android.t6;

/** A callback that takes one value. */
public interface e<T> {
    void ʻ(T t);
}

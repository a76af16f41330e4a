/*
 * Mutable pair of two ints, readable through the getters or directly through the public fields.
 */
package com.bravavik.android.ad2;

public class IntPair {
    public int first;
    public int second;

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }

    public int getSecond() {
        return second;
    }

    public int getFirst() {
        return first;
    }
}

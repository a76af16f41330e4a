/*
 * A callback that receives two results at once, of any types A and B.
 */
package com.bravavik.android.core;

public interface RequestCallback<A, B> {
    void onResult(A data1, B data2);
}

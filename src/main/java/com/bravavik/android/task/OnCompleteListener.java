/*
 * Callback that receives a finished Task through its single onComplete method.
 */
package com.bravavik.android.task;

public interface OnCompleteListener<TResult> {

    void onComplete(Task<TResult> task);
}

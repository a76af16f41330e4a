package com.bravavik.android.taskcore;

import com.bravavik.android.task.Task;

/**
 * The task that TaskCompletionSource and TaskRunner hand out: it holds the result or the
 * exception once one of them is set.
 */
public class TaskImpl<TResult> extends Task<TResult> {

    public volatile boolean complete;
    public TResult result;
    public Exception exception;

    public void setResult(TResult result) {
        this.result = result;
        complete = true;
    }

    public void setException(Exception exception) {
        this.exception = exception;
        complete = true;
    }
}

/*
 * Lets a producer finish a task by hand: setResult and setException go to its one TaskImpl, which
 * getTask returns as the Task.
 */
package com.bravavik.android.task;

import com.bravavik.android.taskcore.TaskImpl;

public class TaskCompletionSource<TResult> {

    public final TaskImpl<TResult> task = new TaskImpl<>();

    public void setResult(TResult result) {
        task.setResult(result);
    }

    public Task<TResult> getTask() {
        return task;
    }

    public void setException(Exception exception) {
        task.setException(exception);
    }
}

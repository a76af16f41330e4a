/*
 * Runs a Callable as a Task through the shared TaskRunner, either on the calling thread via the
 * direct executor or on Tasks' background executor.
 */
package com.bravavik.android.task;

import com.bravavik.android.taskcore.TaskRunner;

import java.util.concurrent.Callable;

public class TaskExecutors {

    public static TaskRunner runner = new TaskRunner();

    public static <TResult> Task<TResult> call(final Callable<TResult> callable) {
        return runner.run(Tasks.getDirectExecutor(), callable);
    }

    public static <TResult> Task<TResult> callInBackground(final Callable<TResult> callable) {
        return runner.run(Tasks.getBackgroundExecutor(), callable);
    }
}

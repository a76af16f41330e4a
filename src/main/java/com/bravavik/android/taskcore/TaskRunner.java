package com.bravavik.android.taskcore;

import com.bravavik.android.task.Task;
import com.bravavik.android.task.TaskCompletionSource;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * Runs a callable on an executor and completes its task with what the callable returns or throws.
 */
public class TaskRunner {

    public <TResult> Task<TResult> run(Executor executor, final Callable<TResult> callable) {
        final TaskCompletionSource<TResult> source = new TaskCompletionSource<>();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    source.setResult(callable.call());
                } catch (Exception e) {
                    source.setException(e);
                }
            }
        });
        return source.getTask();
    }
}

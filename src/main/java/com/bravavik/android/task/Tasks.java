/*
 * Holds the process-wide executors that the task classes use: a background pool and a main
 * executor built by ExecutorFactory, plus a direct executor that runs work inline. One INSTANCE
 * created when the class loads owns all three, and the static getters return its fields, so every
 * caller shares the same pool. Constructing another Tasks would build separate executors that the
 * getters never hand out.
 */
package com.bravavik.android.task;

import com.bravavik.android.taskcore.ExecutorFactory;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class Tasks {

    public final ExecutorService backgroundExecutor;
    public final Executor directExecutor;
    public final Executor mainExecutor;

    public static final Tasks INSTANCE = new Tasks();

    public Tasks() {
        backgroundExecutor = ExecutorFactory.createBackgroundExecutor();
        directExecutor = new DirectExecutor();
        mainExecutor = ExecutorFactory.createMainExecutor();
    }

    /** Runs each command on the calling thread. */
    public static final class DirectExecutor implements Executor {
        @Override
        public final void execute(final Runnable cmd) {
            // Runs the command synchronously, so an exception it throws reaches the caller of
            // execute.
            cmd.run();
        }
    }

    public static ExecutorService getBackgroundExecutor() {
        return INSTANCE.backgroundExecutor;
    }

    public static Executor getDirectExecutor() {
        return INSTANCE.directExecutor;
    }
}

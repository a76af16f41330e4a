package com.bravavik.android.taskcore;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The executors behind Tasks: a pool for background work and one that posts to the main thread.
 */
public final class ExecutorFactory {

    public static ExecutorService createBackgroundExecutor() {
        return Executors.newCachedThreadPool();
    }

    public static Executor createMainExecutor() {
        final Handler handler = new Handler(Looper.getMainLooper());
        return new Executor() {
            @Override
            public void execute(Runnable command) {
                handler.post(command);
            }
        };
    }
}

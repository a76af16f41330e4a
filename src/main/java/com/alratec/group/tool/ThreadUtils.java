/*
 * Runs background tasks on one shared cached thread pool, which reuses idle threads and adds new
 * ones as needed.
 */
package com.alratec.group.tool;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadUtils {

    private static final ExecutorService executor = Executors.newCachedThreadPool();

    public static void execute(Runnable task) {
        executor.execute(task);
    }
}

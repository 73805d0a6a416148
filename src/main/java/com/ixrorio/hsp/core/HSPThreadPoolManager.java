/*
 * Runs tasks on one shared, process-wide cached thread pool. It has no shutdown method, and the
 * pool places no upper bound on its thread count.
 */
package com.ixrorio.hsp.core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class HSPThreadPoolManager {
    private static final ExecutorService sExecutor = Executors.newCachedThreadPool(new ThreadFactory() {
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "HSPThreadPool");
            // Daemon threads do not keep the JVM alive once all other threads have finished.
            thread.setDaemon(true);
            return thread;
        }
    });

    private HSPThreadPoolManager() {
    }

    /**
     * Returns at once; the task runs on an idle pooled thread if one is free, otherwise on a new
     * one.
     */
    public static void execute(Runnable task) {
        sExecutor.execute(task);
    }
}

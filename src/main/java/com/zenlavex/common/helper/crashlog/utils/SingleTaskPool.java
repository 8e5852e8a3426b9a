/*
 * Runs tasks on one worker thread that is created lazily: execute calls init first, and unInit
 * shuts the pool down and clears the field so the next execute builds a new one.
 */
package com.zenlavex.common.helper.crashlog.utils;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;

public class SingleTaskPool {

    private static ThreadPoolExecutor singleThreadExecutor;

    public static void execute(Runnable runnable) {
        init();
        singleThreadExecutor.execute(runnable);
    }

    public static synchronized void init() {
        if (singleThreadExecutor == null) {
            singleThreadExecutor = new ScheduledThreadPoolExecutor(1, new ThreadPoolExecutor.CallerRunsPolicy());
            // Replaces the handler passed to the constructor, so DiscardOldestPolicy is the one
            // that handles rejected tasks.
            singleThreadExecutor.setRejectedExecutionHandler(new ThreadPoolExecutor.DiscardOldestPolicy());
        }
    }

    public static void unInit() {
        if (singleThreadExecutor != null && !singleThreadExecutor.isShutdown()) {
            // Interrupts the running task and drops any queued ones.
            singleThreadExecutor.shutdownNow();
            singleThreadExecutor = null;
        }
    }
}

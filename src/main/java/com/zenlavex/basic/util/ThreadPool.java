/*
 * Creates one shared cached thread pool on first request; it adds threads on demand and reuses
 * idle ones. Double-checked locking on a volatile field gives every caller the same instance.
 */
package com.zenlavex.basic.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 共用线程池
 */
public class ThreadPool {
    private static volatile ExecutorService sCachedPool;

    public static ExecutorService getCachedPool() {
        if (sCachedPool == null) {
            synchronized (ThreadPool.class) {
                if (sCachedPool == null) {
                    sCachedPool = Executors.newCachedThreadPool();
                }
            }
        }
        return sCachedPool;
    }
}

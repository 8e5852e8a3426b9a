/*
 * Abstract repeating task: subclasses implement onTick, then start it with postAsync or
 * postAsyncDelay and end it with stop. Each start makes a fresh single-thread executor and resets
 * the count, so a restart begins again at tick 1. The start and stop methods are synchronized, so
 * they do not interleave.
 */
package com.zenlavex.common.helper.task;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 定时任务：在后台线程中按固定间隔（上次执行结束到下次开始）重复调用 onTick，传入已执行的次数（从 1 开始）。
 */
public abstract class TickTask {

    /**
     * Read only when a start method runs, so changing it later has no effect until the task is
     * started again.
     */
    private long mInterval = 1000;
    private ScheduledExecutorService mExecutor;
    private int mTickCount;

    public abstract void onTick(int tickCount);

    /**
     * 设置执行间隔（毫秒）
     */
    public TickTask setIntervalWithFixedDelay(long interval) {
        mInterval = interval;
        return this;
    }

    /**
     * 立即开始
     */
    public void postAsync() {
        postAsyncDelay(0);
    }

    /**
     * 延迟 delay 毫秒后开始
     */
    public synchronized void postAsyncDelay(long delay) {
        // Stops any earlier run first, so two executors never tick the same task at once.
        stop();
        mTickCount = 0;
        // A new executor each time, since one that was shut down cannot be reused.
        mExecutor = Executors.newSingleThreadScheduledExecutor();
        // Example: with delay 0 and interval 1000, ticks 1, 2, 3 run at about 0, 1000 and 2000 ms
        // plus each tick's run time; if onTick throws, the executor cancels later runs.
        mExecutor.scheduleWithFixedDelay(() -> onTick(++mTickCount), delay, mInterval, TimeUnit.MILLISECONDS);
    }

    /**
     * 停止，之后不再调用 onTick
     */
    public synchronized void stop() {
        if (mExecutor != null) {
            // shutdown lets a tick already running finish, but no new one is scheduled.
            mExecutor.shutdown();
            mExecutor = null;
        }
    }
}

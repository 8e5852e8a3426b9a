/*
 * Event value holding one flag, set once in the constructor: true asks to stop the timed task,
 * false to resume it.
 */
package com.zenlavex.common.event.main;

/**
 * 停止或恢复定时任务
 */
public class ChangeTickTaskStatusEvent {
    private boolean isStop;

    public ChangeTickTaskStatusEvent(boolean isStop) {
        this.isStop = isStop;
    }

    public boolean isStop() {
        return isStop;
    }
}

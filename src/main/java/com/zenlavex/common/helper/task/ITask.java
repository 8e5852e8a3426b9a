/*
 * Declares three ways to post a task: background, plain post, and UI-thread update.
 */
package com.zenlavex.common.helper.task;

public interface ITask {

    /**
     * 异步执行后台任务
     */
    void postAsync();

    void post();

    /**
     * 主线程更新UI
     */
    void postUI();

}

/*
 * Callback contract for a task's outcome: success, cancellation, or failure carrying ErrorInfo.
 */
package app.callback;

import error.ErrorInfo;

public interface TaskCallback {
    /**
     * 成功时回调
     */
    void onComplete();

    /**
     * 任务取消时回调
     */
    void onCancel();

    /***
     * 任务处理失败时回调
     */
    void onError(ErrorInfo e);
}

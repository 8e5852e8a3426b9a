/*
 * Runs on a worker thread to admit one upload task. It assigns the task key, drops duplicates,
 * reports a missing network, and otherwise saves the task and schedules it through UploadManager.
 * Listener callbacks are posted to manager.mainHandler, so they run on that handler's thread.
 */
package tddiag.upload

import com.tencent.tddiag.protocol.UploadListener
import com.tencent.tddiag.upload.UploadTask
import diagnose.DiagnoseHelper
import diagnose.Logger

internal class UploadTaskRunner(
    private val manager: UploadManager,
    private val task: UploadTask,
) : Runnable {
    override fun run() {
        try {
            // The task key must be set by this call, because later lines read taskKey with !!.
            UploadTaskStore.obtainTaskKey(task)
            // When the key is already in tasksByKey, the new listener gets onFailure(-1) and
            // nothing is scheduled.
            if (manager.tasksByKey.containsKey(task.taskKey)) {
                Logger.logInfo(TAG, "skip exist upload task id=${task.taskKey}")
                task.listener?.let {
                    manager.mainHandler.post(UploadCancelNotifier(it))
                }
                return
            }
            manager.tasksByKey[task.taskKey!!] = task
            if (!DiagnoseHelper.isNetworkAvailable(manager.context)) {
                Logger.logInfo(TAG, "can not upload due to no network")
                task.listener?.let {
                    manager.mainHandler.post(UploadNoNetworkNotifier(it))
                }
                // Without a network, the task is saved only if canRetry allows it with count 1,
                // and it is not scheduled now.
                if (UploadTaskStore.canRetry(task, 1)) {
                    Logger.logInfo(TAG, "save for retry")
                    UploadTaskStore.save(task, manager.context, false)
                }
                return
            }
            // retryCount is set and the task is persisted before scheduling.
            task.retryCount = 1
            UploadTaskStore.save(task, manager.context, false)
            UploadManager.scheduleTask(manager, task)
        } catch (t: Throwable) {
            // Rethrow unless the debug flag is explicitly turned off
            if (BuildConfig.DEBUG != false) {
                throw t
            } else {
                t.printStackTrace()
            }
        }
    }

    private class UploadCancelNotifier(val listener: UploadListener) : Runnable {
        override fun run() {
            listener.onFailure(-1)
        }
    }

    private class UploadNoNetworkNotifier(val listener: UploadListener) : Runnable {
        override fun run() {
            listener.onFailure(1)
        }
    }

    companion object {
        private const val TAG = "tddiag.upMgr"
    }
}

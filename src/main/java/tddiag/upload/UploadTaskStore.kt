/*
 * Keeps pending upload tasks as JSON strings in a private SharedPreferences file, keyed by each
 * task's taskKey. The prefs handle is created lazily by whichever of loadTasks, save or delete
 * runs first. obtainTaskKey must give a task its key before save, because entries are stored under
 * that key. loadTasks validates the stored entries, trims them to a capped set and deletes the
 * rest, while the remaining methods are pure checks on a task.
 */
package tddiag.upload

import android.content.Context
import android.content.SharedPreferences

import com.google.gson.JsonSyntaxException
import com.tencent.tddiag.protocol.UploadLogFailReasonType
import com.tencent.tddiag.upload.UploadTask

import diagnose.DiagnoseHelper
import diagnose.DiagnoseHelper.fromJson2
import diagnose.DiagnoseHelper.toJson2
import diagnose.Logger

internal object UploadTaskStore {
    /**
     * Every accessor checks isInitialized before use, since reading an unset lateinit throws.
     */
    private lateinit var prefs: SharedPreferences

    internal fun loadTasks(context: Context, importantLabels: Set<String>): LoadTasksResult {
        var existTasks = mutableListOf<UploadTask>()
        var toDeleteTaskList = mutableListOf<String>()
        if (!::prefs.isInitialized) {
            prefs = context.getSharedPreferences("cylaza_upload_task", Context.MODE_PRIVATE)
        }

        // Only String values are considered; an entry that fails to parse is logged but left
        // stored, so it is read again on the next load.
        prefs.all?.forEach {
            if (it.value is String) {
                try {
                    val task = (it.value as String).fromJson2(UploadTask::class.java)
                    // An entry counts only when its stored taskKey equals its preference key and
                    // clientInfo is set; otherwise its key is queued for removal.
                    if (task.taskKey == it.key && task.clientInfo != null) {
                        if (task.retryCount < 3) {
                            existTasks.add(task)
                        } else {
                            Logger.logInfo("tddiag.upMgr", "task ${it.key} reach retry limit")
                            toDeleteTaskList.add(it.key)
                        }
                    } else {
                        Logger.logInfo("tddiag.upMgr", "invalid task ${it.key}")
                        toDeleteTaskList.add(it.key)
                    }
                }
                catch (e: JsonSyntaxException) {
                    Logger.logError("tddiag.upMgr", "load task error", e)
                }
            }
        }

        // drop exceeded prior tasks
        if (existTasks.size > 5) {
            existTasks.sortBy {
                calcPriority(it, importantLabels)
            }
            existTasks.subList(5, existTasks.size).forEach {
                toDeleteTaskList.add(it.taskKey!!)
            }
            existTasks.subList(5, existTasks.size).clear()
        }

        // All removals go into one asynchronous edit, and the result reports the same deleted
        // keys.
        if (toDeleteTaskList.isNotEmpty()) {
            prefs.edit().apply {
                toDeleteTaskList.forEach { remove(it) }
            }.apply()
        }
        return LoadTasksResult(existTasks, toDeleteTaskList)
    }

    internal fun shouldCheckLimit(task: UploadTask, importantLabels: Set<String>): Boolean {
        // True exactly when calcPriority would give 2 or 100, so type 1 and important-label type 3
        // tasks skip the limit.
        return task.uploadType != 1 && (task.uploadType != 3 || !importantLabels.contains(task.label))
    }

    internal fun obtainTaskKey(task: UploadTask) {
        // Throws IllegalStateException if a key is already set; e.g. type 1 with taskId 42 gets
        // "pull_42".
        check(task.taskKey.isNullOrEmpty()) { "UploadTask should not reuse" }
        task.taskKey = if (task.uploadType == 1) {
            "pull_${task.taskId}"
        } else {
            "auto_${task.label}_${System.currentTimeMillis()}"
        }
    }

    /**
     * Lower values rank higher when loadTasks trims to five.
     */
    internal fun calcPriority(task: UploadTask, importantLabels: Set<String>): Int {
        return when (task.uploadType) {
            1 -> 0
            3 -> if (importantLabels.contains(task.label)) 1 else 2
            else -> 100
        }
    }

    internal fun save(task: UploadTask, context: Context, syncCommit: Boolean = false) {
        if (!::prefs.isInitialized) {
            prefs = context.getSharedPreferences("cylaza_upload_task", Context.MODE_PRIVATE)
        }
        val editor = prefs.edit().putString(task.taskKey, task.toJson2())
        // commit blocks until the write finishes, while apply queues it.
        if (syncCommit) {
            editor.commit()
        } else {
            editor.apply()
        }
    }

    internal fun delete(task: UploadTask, context: Context) {
        if (!::prefs.isInitialized) {
            prefs = context.getSharedPreferences("cylaza_upload_task", Context.MODE_PRIVATE)
        }
        prefs.edit().remove(task.taskKey).apply()
    }

    internal fun canRetry(task: UploadTask, @UploadLogFailReasonType failType: Int): Boolean {
        // The retry bound of 3 matches the limit that loadTasks enforces.
        return (failType == 1 || failType == 4)
                && task.retryCount < 3
                && !task.disableAsyncRetry
    }
}

/*
 * Runs one upload task on a worker: it signals start, skips tasks that are already uploaded, packs
 * the logs, applies traffic limits, and then starts the task and uploads the packed file. Outcomes
 * are reported through UploadManager's onSuccess, onFail or onLimited with a numeric code.
 * Unexpected errors are rethrown in debug builds and printed otherwise.
 */
package tddiag.upload

import android.os.SystemClock
import com.tencent.tddiag.upload.UploadTask
import diagnose.DiagnoseHelper
import diagnose.Logger
import java.io.File
import java.io.IOException

internal class UploadStartTask(private val uploadManager: UploadManager, private val task: UploadTask) : Runnable {
    override fun run() {
        try {
            Logger.logInfo("tddiag.upMgr", "startUpload id=${task.taskKey}")
            task.listener?.let { listener -> uploadManager.mainHandler.post { listener.onStart() } }
            // A task that already has a url counts as finished and goes straight to onSuccess
            // without packing.
            if (task.url.isNullOrEmpty() == false) {
                Logger.logInfo("tddiag.upMgr", "url exist, already uploaded")
                uploadManager.onSuccess(task)
                return
            }

            // pack
            task.packStartTime = SystemClock.elapsedRealtime()
            // Packing failures map to codes: IOException gives 3 and IllegalStateException gives
            // 2; a null file later gives 5 with "no log".
            val file: File? = try {
                UploadManager.packLogs(uploadManager, task)
            } catch (e: IOException) {
                return uploadManager.onFail(task, 3, e.message.toString())
            } catch (e: IllegalStateException) {
                return uploadManager.onFail(task, 2, e.message.toString())
            }
            if (file != null) {
                TraceReporter.reportUploadResult(true, task, 0, "")
                // A checked task must fit the general limiter and, on metered networks, the
                // metered limiter too; the first refusal ends with onLimited code 4 or 5. A
                // missing limiter is skipped.
                if (UploadTaskStore.shouldCheckLimit(task, uploadManager.extraTags)) {
                    uploadManager.trafficLimiter?.let { limiter ->
                        if (!limiter.tryAcquire(task.zipSize)) {
                            return uploadManager.onLimited(task, 4)
                        }
                    }

                    if (DiagnoseHelper.isNetworkMetered(uploadManager.context)) {
                        uploadManager.meteredTrafficLimiter?.let { limiter ->
                            if (!limiter.tryAcquire(task.zipSize)) {
                                return uploadManager.onLimited(task, 5)
                            }
                        }
                    }
                } else {
                    // Exempt tasks call tryAcquire with true and ignore the result, so they upload
                    // whatever it returns.
                    uploadManager.trafficLimiter?.tryAcquire(task.zipSize, true)
                    if (DiagnoseHelper.isNetworkMetered(uploadManager.context)) {
                        uploadManager.meteredTrafficLimiter?.tryAcquire(task.zipSize, true)
                    }
                }
                // start
                task.uploadStartTime = SystemClock.elapsedRealtime()
                // The upload goes ahead only when startTask returns true; an IOException from
                // uploadFile fails the task with onFail code 4.
                if (UploadManager.startTask(uploadManager, task)) {
                    // upload
                    try {
                        UploadManager.uploadFile(uploadManager, task, file)
                    } catch (e: IOException) {
                        return uploadManager.onFail(task, 4, e.toString())
                    }
                }
            } else {
                uploadManager.onFail(task, 5, "no log")
            }
        } catch (e: Throwable) {
            if (BuildConfig.DEBUG != false) throw e
            e.printStackTrace()
        }
    }
}

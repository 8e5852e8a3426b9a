/*
 * Sends diagnostic events as HTTP GET requests whose query string carries app, device and instance
 * identifiers plus key-value pairs for each event. report works out environment flags on the
 * calling thread and queues the request on a single-thread executor, so requests go out one at a
 * time in the order they were submitted. Each queued task builds the URL, sends it with a fresh
 * client and logs the response code. reportPackResult and reportUploadResult turn an upload task's
 * state and failure reason into small integer codes before calling report.
 */
package tddiag.upload

import android.app.ActivityManager
import android.net.Uri
import android.os.Build
import android.os.Debug
import android.os.Looper
import android.os.SystemClock
import com.tencent.tddiag.protocol.DeviceInfoAdapter
import com.tencent.tddiag.protocol.UploadLogFailReasonType
import com.tencent.tddiag.protocol.UploadType
import com.tencent.tddiag.upload.UploadTask
import diagnose.DiagnoseHelper.cutTo
import diagnose.Logger
import java.io.IOException
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request

object TraceReporter {

    private val sdkVersion = Build.VERSION.SDK_INT.toString()

    private val executor: ThreadPoolExecutor by lazy {
        // One worker with an unbounded queue; allowCoreThreadTimeOut lets that thread exit after
        // 10 idle seconds.
        ThreadPoolExecutor(1, 1, 10, TimeUnit.SECONDS, LinkedBlockingQueue<Runnable>()).apply {
            allowCoreThreadTimeOut(true)
        }
    }

    /**
     * Worked out once, by looking up a class by name; it is true only when that class can be
     * loaded.
     */
    private val isAutomation: Boolean by lazy {
        try {
            Class.forName("com.tencent.automationlib.Automation")
            true
        } catch (e: ClassNotFoundException) {
            false
        }
    }

    /**
     * These lazy values are first read inside ReportRunnable.run, so they are resolved on the
     * executor thread.
     */
    private val appLabel: String by lazy {
        val context = TDDiagCore.getContext()
        context.applicationInfo.loadLabel(context.packageManager).toString()
    }

    private val packageName by lazy {
        TDDiagCore.getContext().packageName
    }

    private val insId: String by lazy {
        TDDiagCore.getUuid()
    }

    private val deviceInfo: DeviceInfoAdapter by lazy {
        TDDiagCore.deviceInfoAdapter
    }

    /**
     * Read when a queued report runs, not when it is queued, so a change made in between is
     * included.
     */
    var tdid: String = ""

    var reportUrl = "https://report.example/kv"

    // '$' separates list items, so literal '$' is escaped
    @Suppress("UNCHECKED_CAST")
    private fun encodeValue(value: Any?): String {
        // Example: listOf("a$b", 2) becomes a\$b$2.
        return if (value is List<*>) {
            (value as List<Any?>).joinToString(separator = "$", transform = EscapeDollar)
        } else {
            value.toString().replace("$", "\\$")
        }
    }

    /**
     * The map is iterated only when run executes, not when the task is created.
     */
    private class ReportRunnable(
        val flags: Int,
        val code: Int,
        val map: Map<String, Any?>?
    ) : Runnable {

        override fun run() {
            try {
                val url = Uri.parse(reportUrl)
                        .buildUpon()
                        .appendQueryParameter("attaid", "YOUR_ATTA_ID")
                        .appendQueryParameter("token", "YOUR_ATTA_TOKEN")
                        .appendQueryParameter("pf", "Android")
                        .appendQueryParameter("hn", encodeValue(appLabel))
                        .appendQueryParameter("ha", packageName)
                        .appendQueryParameter("sdk", "0.4.11")
                        .appendQueryParameter("dt", encodeValue("${deviceInfo.brand}_${deviceInfo.model}"))
                        .appendQueryParameter("sys", sdkVersion)
                        .appendQueryParameter("tdid", encodeValue(tdid))
                        .appendQueryParameter("insid", insId)
                        .appendQueryParameter("af", flags.toString())
                        .appendQueryParameter("code", code.toString())
                        .apply {
                            // Extra pairs are appended after the fixed ones, and a key that
                            // repeats a fixed name adds a second parameter instead of replacing
                            // it.
                            map?.forEach { entry ->
                                appendQueryParameter(entry.key, encodeValue(entry.value))
                            }
                        }
                        .build()
                        .toString()
                val request = Request.Builder()
                        .url(url)
                        .get()
                        .build()
                try {
                    // A new client with no HTTP cache is built for every report.
                    val response = OkHttpClient.Builder()
                            .cache(null)
                            .build()
                            .newCall(request)
                            .execute()
                    response.use {
                        Logger.logInfo("tddiag.report", "report $url code=${response.code()}")
                    }
                } catch (e: IOException) {
                    // On a network failure the error is logged and the report is dropped without a
                    // retry.
                    Logger.logError("tddiag.report", "report $url error", e)
                }
            } catch (e: Throwable) {
                if (BuildConfig.DEBUG != false) {
                    throw e
                } else {
                    e.printStackTrace()
                }
            }
        }
    }

    fun report(code: Int, map: Map<String, Any?>?) {
        // 1: not on main thread, 2: debugger attached, 4: automated test or monkey
        var flags = 0
        // Computed here on the caller's thread, because inside run this check would always be
        // true.
        if (Looper.getMainLooper().thread != Thread.currentThread()) {
            flags = flags or 1
        }
        if (Debug.isDebuggerConnected()) {
            flags = flags or 2
        }
        if (isAutomation || ActivityManager.isUserAMonkey()) {
            flags = flags or 4
        }
        executor.execute(ReportRunnable(flags, code, map))
    }

    fun reportPackResult(success: Boolean, task: UploadTask, @UploadLogFailReasonType failReason: Int, msg: String) {
        // Example: a failed pack with reason 5 sends extra1 = 1, while any reason other than 2, 3
        // or 5 sends 0, the same as success.
        val failReason = if (success) {
            0
        } else {
            when (failReason) {
                2 -> 2
                3 -> 3
                5 -> 1
                else -> 0
            }
        }
        report(513, mapOf<String, Any?>(
                "status" to (if (success) 1 else 0),
                "cost" to (SystemClock.elapsedRealtime() - task.packStartTime),
                "source" to mapUploadType(task.uploadType),
                "task_id" to task.taskKey.toString(),
                "extra1" to failReason,
                "extra2" to task.zipSize,
                "extra3" to task.retryCount,
                "extra4" to msg.cutTo(500),
        ))
    }

    fun reportUploadResult(success: Boolean, task: UploadTask, @UploadLogFailReasonType failReason: Int, msg: String) {
        // The checks run in order and the first match wins. Example: a failure with a ticket, a
        // URL prefix, partCount 3 and an etag list holding an empty entry gives 6.
        val failReason = if (success) {
            0
        } else if (failReason == -2) {
            9
        } else if (failReason == 1) {
            2
        } else if (task.ticket == null) {
            3
        } else if (task.urlPrefix.isNullOrEmpty()) {
            4
        } else if (task.partCount < 2) {
            8
        } else if (task.etagList == null) {
            5
        } else if (task.etagList?.any {
                    it.isNullOrEmpty()
                } == true) {
            6
        } else {
            7
        }
        report(514, mapOf<String, Any?>(
                "status" to (if (success) 1 else 0),
                "cost" to (SystemClock.elapsedRealtime() - task.uploadStartTime),
                "source" to mapUploadType(task.uploadType),
                "task_id" to task.taskKey.toString(),
                "upload_type" to (if (task.partCount > 0) 1 else 0),
                "extra1" to failReason,
                "extra2" to task.zipSize,
                "extra3" to task.retryCount,
                "extra4" to msg.cutTo(500),
        ))
    }

    /**
     * Keeps 1, 2 and 3 as they are and maps every other value to 0.
     */
    fun mapUploadType(@UploadType uploadType: Int): Int =
            when (uploadType) {
                1 -> 1
                2 -> 2
                3 -> 3
                else -> 0
            }
}

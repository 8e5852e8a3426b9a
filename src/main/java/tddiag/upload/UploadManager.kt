/*
 * Queues diagnostic log uploads, packs the matching log files into a zip, and uploads that zip
 * through CosUploader, either in one request or in resumable parts. Status reports go to the
 * server at start, failure and success. Tasks move from a limiter check in scheduleTask, to
 * UploadStartTask on priorityExecutor, to packLogs and uploadFile, and end in onSuccess or onFail.
 * Work on tasksByKey and the task store is serialised on the single-thread uploadExecutor.
 * Listener callbacks are posted to the main thread through mainHandler. Tasks stored earlier are
 * reloaded and rescheduled in init.
 */
package tddiag.upload

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.tencent.tddiag.proguard.TDDiagLogReceiver
import com.tencent.tddiag.protocol.LoggerAdapter
import com.tencent.tddiag.protocol.UploadListener
import com.tencent.tddiag.protocol.UploadLogFailReasonType
import com.tencent.tddiag.upload.UploadTask
import tddiag.upload.PackingHelper.FileEntry
import diagnose.DiagnoseHelper
import diagnose.DiagnoseHelper.cutTo
import diagnose.Logger
import diagnose.upload.InitConfig
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.Calendar
import java.util.concurrent.Future
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.PriorityBlockingQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlin.math.roundToInt

internal class UploadManager(context: Context, config: InitConfig) {

  /**
   * Turns a part count into a whole percentage; for example 3 of 8 finished parts gives 37.5,
   * which is reported as 38.
   */
  private class ProgressNotifier(
    private val listener: UploadListener,
    private val finished: Int,
    private val total: Int
  ): Runnable {
    override fun run() {
      listener.onProgress((finished.toFloat() / total * 100f).roundToInt())
    }
  }

  private class FailureNotifier(
    private val listener: UploadListener,
    @UploadLogFailReasonType
    private val reason: Int
  ): Runnable {
    override fun run() {
      listener.onFailure(reason)
    }
  }

  private class SuccessNotifier(private val listener: UploadListener): Runnable {
    override fun run() {
      listener.onSuccess()
    }
  }

  /**
   * Reports the fixed reason -3; onSuccess posts it when the server rejects or fails the success
   * status of a task with a listener.
   */
  private class AbortFailureNotifier(private val listener: UploadListener): Runnable {
    override fun run() {
      listener.onFailure(-3)
    }
  }

  /**
   * Reports the fixed reason -4; onLimited posts it whenever scheduleTask refuses a task.
   */
  private class LimitFailureNotifier(private val listener: UploadListener): Runnable {
    override fun run() {
      listener.onFailure(-4)
    }
  }

  /**
   * Passed as the initializer to lazy, so the main-looper Handler is created on first use rather
   * than at construction.
   */
  private class MainHandlerProvider(): Function0<Handler> {
    override fun invoke(): Handler = Handler(Looper.getMainLooper())
    companion object { val instance = MainHandlerProvider() }
  }

  // Submitted part uploads (futures) are ordered ahead of plain queued runnables
  private class PriorityComparator : (Runnable, Runnable) -> Int {
    override fun invoke(o1: Runnable, o2: Runnable): Int {
      // For example, o1 a submitted FutureTask and o2 a plain UploadStartTask gives
      // false.compareTo(true) = -1, so o1 is taken first; two of the same kind compare equal.
      return (o2 is Future<*>).compareTo(o1 is Future<*>)
    }
  }

  private class TaskThreadFactory : (Runnable) -> Thread {
    override fun invoke(r: Runnable): Thread {
      return Thread(r, "tddiag_upload_${threadCounter.getAndIncrement()}")
    }
  }

  val context: Context
  val appId: String
  val appSecret: String
  val logger: LoggerAdapter

  /**
   * Single thread with an unbounded queue, so every block posted here runs one at a time in order;
   * the idle thread exits after 10 seconds.
   */
  private val uploadExecutor = ThreadPoolExecutor(
    1, 1,
    10, TimeUnit.SECONDS,
    LinkedBlockingQueue()
  ).also { it.allowCoreThreadTimeOut(true) }

  val mainHandler: Handler by lazy(MainHandlerProvider.instance)

  val extraTags: Set<String>

  /**
   * Built on first use with a store name, 10 and a 6-hour window; scheduleTask compares its events
   * with bottomLine, and onFail and onSuccess feed it results.
   */
  val fuseLimiter by lazy {
    FuseLimiter(context, "upload_fuse", 10, 6, TimeUnit.HOURS)
  }
  /**
   * Null when config.countLimit is null; otherwise the pair's first value and its second value, in
   * milliseconds, are passed on.
   */
  val countLimiter by lazy {
    config.countLimit?.let {
      RateLimiter(context, "upload_count", it.first, it.second, TimeUnit.MILLISECONDS)
    }
  }
  /**
   * Both traffic limiters are null when config.trafficLimit is null; this one takes the pair's
   * second value per day, the next one takes the first.
   */
  val meteredTrafficLimiter by lazy {
    config.trafficLimit?.let {
      RateLimiter(context, "upload_metered_traffic", it.second, 1, TimeUnit.DAYS)
    }
  }
  val trafficLimiter by lazy {
    config.trafficLimit?.let {
      RateLimiter(context, "upload_traffic", it.first, 1, TimeUnit.DAYS)
    }
  }

  /**
   * Runs start tasks and part uploads on one named thread; the priority queue only reorders work
   * still waiting, so part uploads overtake queued start tasks.
   */
  private val priorityExecutor = ThreadPoolExecutor(
    1, 1,
    10, TimeUnit.SECONDS,
    PriorityBlockingQueue<Runnable>(11, Comparator<Runnable>(PriorityComparator())),
    ThreadFactory(TaskThreadFactory())
  ).also { it.allowCoreThreadTimeOut(true) }

  /**
   * A plain HashMap; the shown code changes it only inside uploadExecutor blocks, so one thread at
   * a time touches it.
   */
  val tasksByKey = hashMapOf<String, UploadTask>()

  init {
    this.context = context
    this.appId = config.appId
    this.appSecret = config.appSecret
    this.logger = config.loggerAdapter
    this.extraTags = config.extraTags ?: emptySet()
    // Loading runs on uploadExecutor so the constructor returns at once and the map is filled
    // before any later queued work.
    uploadExecutor.execute {
      try {
        val store = UploadTaskStore.loadTasks(context, extraTags)
        val tasks = store.tasks
        val droppedKeys = store.droppedKeys
        Logger.logInfo("tddiag.upMgr", "loaded task loaded=${tasks.size} dropped=${droppedKeys.size}")
        if (droppedKeys.isNotEmpty()) {
          TraceReporter.report(
            529,
            mapOf(
              "task_id" to droppedKeys,
              "extra1" to 1
            )
          )
        }
        val loadCount = tasks.size + droppedKeys.size
        if (loadCount > 0) {
          TraceReporter.report(
            528,
            mapOf("extra1" to loadCount)
          )
        }
        if (tasks.isNotEmpty()) {
          tasks.forEach {
            // Every loaded task is registered, even when it is not resumed because there is no
            // network.
            tasksByKey[it.taskKey!!] = it
          }
          if (!DiagnoseHelper.isNetworkAvailable(context)) {
            Logger.logInfo("tddiag.upMgr", "skip resume due to no network")
          } else {
            tasks.forEach {
              // Each resume counts as a retry, and the count is stored before scheduling so it
              // survives another restart.
              ++it.retryCount
              UploadTaskStore.save(it, context, false)
              scheduleTask(this, it)
            }
          }
        }
      } catch (t: Throwable) {
        // Debug builds rethrow to surface the error; other builds only print it, so one bad load
        // does not kill the executor thread.
        if (BuildConfig.DEBUG != false) throw t
        t.printStackTrace()
      }
    }
  }

  /**
   * Hands the task to the upload queue, where UploadTaskRunner registers and schedules it.
   */
  fun uploadTask(task: UploadTask) {
    uploadExecutor.execute(UploadTaskRunner(this, task))
  }

  /**
   * Only stores the task (committed before returning when wait is set); the next load resumes it.
   */
  fun saveTask(task: UploadTask, wait: Boolean) {
    // The key is obtained first because the store files the task under it.
    UploadTaskStore.obtainTaskKey(task)
    UploadTaskStore.save(task, context, wait)
  }

  /**
   * Drops the task from memory and storage on uploadExecutor, posts reason -4 to the listener and
   * reports the limiter reason; scheduleTask passes 2 for the fuse limit and 3 for the count
   * limit.
   */
  fun onLimited(task: UploadTask, reason: Int) {
    Logger.logInfo("tddiag.upMgr", "upload limit task=${task.taskKey} reason=$reason")
    uploadExecutor.execute {
      try {
        tasksByKey.remove(task.taskKey)
        UploadTaskStore.delete(task, context)
      } catch (t: Throwable) {
        if (BuildConfig.DEBUG != false) throw t
        t.printStackTrace()
      }
    }
    task.listener?.let {
      mainHandler.post(LimitFailureNotifier(it))
    }
    TraceReporter.report(
      529,
      mapOf(
        "task_id" to (task.taskKey ?: ""),
        "extra1" to reason,
        "extra2" to (task.label ?: "")
      )
    )
  }

  /**
   * Ends or parks a failed task: a retryable task stays stored and only records a fuse failure,
   * while any other task is reported to the server and dropped. The listener is told in both
   * cases.
   */
  fun onFail(task: UploadTask, @UploadLogFailReasonType reason: Int, error: String) {
    val id = task.taskKey!!
    val hasRetry = UploadTaskStore.canRetry(task, reason)
    if (hasRetry) {
      Logger.logInfo("tddiag.upMgr", "onFail save for retry id=$id $error")
      uploadExecutor.execute { try {
        fuseLimiter.update(false)
      } catch(t: Throwable) {
        if (BuildConfig.DEBUG != false) throw t
        t.printStackTrace()
      } }
    } else {
      Logger.logInfo("tddiag.upMgr", "onFail id=$id $error")
      // Tasks of uploadType 3 send no failure status; for the others a network error while sending
      // is ignored so cleanup still runs.
      if (task.uploadType != 3) {
        try {
          val req = UploadStatusRequestFactory.buildFailRequest(task, reason, error)
          UploadStatusRequestFactory.sendUpdateStatus(req, appId, appSecret, task.clientInfo!!, 0)
        } catch (e: IOException) {
          // ignore
        }
      }
      uploadExecutor.execute {
        try {
          tasksByKey.remove(id)
          UploadTaskStore.delete(task, context)
          // Reason -2 comes from onStart when the server answers 1000, and it does not count as a
          // fuse failure.
          if (reason != -2) {
            fuseLimiter.update(false)
          }
        } catch(t: Throwable) {
          if (BuildConfig.DEBUG != false) throw t
          t.printStackTrace()
        }
      }
      task.zipName?.let {
        File(it).delete()
      }
    }
    task.listener?.let {
      mainHandler.post(
        FailureNotifier(
          it,
          reason
        )
      )
    }
    // Reasons 2, 3 and 5 are reported as upload results; every other reason is reported as a
    // packing result.
    if (reason == 2 ||
      reason == 3 ||
      reason == 5) {
      TraceReporter.reportUploadResult(false, task, reason, error)
    } else {
      TraceReporter.reportPackResult(false, task, reason, error)
    }
  }

  /**
   * Asks the server to start the upload and returns true only when it answers 0 with a ticket and
   * a non-empty URL prefix. Every other outcome has already gone through onFail when false is
   * returned: an IOException or an unknown code gives reason 1, a missing ticket gives 4, and code
   * 1000 gives -2.
   */
  private fun onStart(task: UploadTask): Boolean {
    Logger.logInfo("tddiag.upMgr", "onStart id=${task.taskKey}")
    val rsp = try {
      val req = UploadStatusRequestFactory.buildStartRequest(task)
      UploadStatusRequestFactory.sendUpdateStatus(req, appId, appSecret, task.clientInfo!!, 0)
    } catch (ioe: IOException) {
      onFail(
        task,
        1,
        "upload start failed $ioe"
      )
      return false
    }
    val serverTime = rsp.serverTime
    // A positive server time is passed to DiagnoseHelper.syncServerTime; zero or negative values
    // are ignored.
    if (serverTime > 0) {
      Logger.logInfo("tddiag.upMgr", "setServerTime $serverTime")
      DiagnoseHelper.syncServerTime(serverTime)
    }
    if (rsp.code == 0) {
      task.ticket = rsp.cosSecretInfo
      task.urlPrefix = rsp.uploadUrl
      if (task.ticket == null || task.urlPrefix.isNullOrEmpty()) {
        onFail(
          task,
          4,
          "get ticket failed"
        )
        return false
      } else {
        return true
      }
    } else if (rsp.code == 1000) {
      onFail(
        task,
        -2,
        "label limited: '${task.label}'"
      )
      return false
    }
    onFail(
      task, 1,
      "upload start rsp: ${rsp.code} ${rsp.msg}"
    )
    return false
  }

  fun onSuccess(task: UploadTask) {
    val taskKey = task.taskKey!!
    Logger.logInfo("tddiag.upMgr", "onSuccess id=$taskKey")
    // An empty url marks the first success; setting it to tmpPath and saving means a repeated
    // success step skips the packing report and zip deletion.
    if (task.url.isNullOrEmpty()) {
      TraceReporter.reportPackResult(true, task, 0, "")
      task.url = task.tmpPath
      UploadTaskStore.save(task, context, false)
      task.zipName?.let {
        File(it).delete()
      }
    }
    task.finishStartTime = SystemClock.elapsedRealtime()
    val (success, errorMsg) = try {
      val req = UploadStatusRequestFactory.buildSuccessRequest(task, logger.pubKey)
      val rsp = UploadStatusRequestFactory.sendUpdateStatus(req, appId, appSecret, task.clientInfo!!, 3)
      if (rsp.code == 0) {
        Pair(true, "")
      } else {
        Pair(false, "${rsp.code} ${rsp.msg}")
      }
    } catch (e: IOException) {
      Pair(false, e.toString())
    }
    uploadExecutor.execute { try {
      // If the server does not accept the success status, a task without a listener stays stored
      // so it can be resumed later; a task with a listener is dropped and told -3 instead.
      if (success || task.listener != null) {
        tasksByKey.remove(taskKey)
        UploadTaskStore.delete(task, context)
      }
      fuseLimiter.update(success)
    } catch(t: Throwable) {
      if (BuildConfig.DEBUG != false) throw t
      t.printStackTrace()
    } }
    if (task.listener != null) {
      if (success) {
        mainHandler.post(SuccessNotifier(task.listener!!))
      } else {
        mainHandler.post(AbortFailureNotifier(task.listener!!))
      }
    }
    TraceReporter.report(
      515,
      mapOf(
        "status" to (if (success) 1 else 0),
        "cost" to (SystemClock.elapsedRealtime() - task.finishStartTime),
        "source" to TraceReporter.mapUploadType(task.uploadType),
        "task_id" to task.taskKey.toString(),
        "upload_type" to (if (task.partCount > 0) 1 else 0),
        "extra3" to task.retryCount,
        "extra4" to errorMsg.cutTo(500)
      )
    )
  }

  /**
   * Called once by uploadFile with no error, and by ChunkUploadTask instances through the
   * companion. failureHandled makes the first error or the completion happen once. On an error,
   * all parts are cancelled without interrupt and the task fails with reason 4. Otherwise progress
   * is posted until every etag is filled, and then the multipart upload is completed.
   */
  private fun onPartsChecked(
    futures: List<Future<*>>,
    task: UploadTask,
    failureHandled: AtomicBoolean,
    e: Throwable?
  ) {
    if (e != null) {
      if (failureHandled.compareAndSet(false, true)) {
        // Locking futures waits until uploadFile has added every future, so none escapes the
        // cancel.
        synchronized(futures) { futures.forEach { it.cancel(false) } }
        onFail(task, 4, e.toString())
      }
      return
    }
    // Parts count as finished when their etag is non-empty; for example 2 filled etags out of 3
    // posts 67% and returns.
    val finished = task.etagList!!.count { !it.isNullOrEmpty() }
    val total = task.etagList!!.size
    if (finished < total) {
      task.listener?.let { mainHandler.post(ProgressNotifier(it, finished, total)) }
      return
    }
    if (failureHandled.compareAndSet(false, true)) {
      try {
        CosUploader.completeMultipartUpload(task.ticket!!, task.tmpPath!!,
          task.uploadId!!, task.etagList!!)
        onSuccess(task)
      } catch(e: IOException) {
        onFail(task, 4, e.toString())
      }
    }
  }

  @Throws(IOException::class)
  private fun uploadFile(task: UploadTask, file: File) {
    // The object URL is the server prefix from onStart followed by the objectKey chosen by
    // packLogs.
    task.tmpPath = "${task.urlPrefix}${task.objectKey}"
    val fileLen = file.length()
    // Files up to 10 MB go in a single request, larger ones in 5 MB parts
    if (fileLen <= 10_485_760) {
      CosUploader.simpleUpload(task.ticket!!, task.tmpPath!!, file)
      onSuccess(task)
      return
    }
    // The part count is rounded, not rounded up; for example 13 MiB gives 2.6, so 3 parts, and 12
    // MiB gives 2.4, so 2 parts, with the last one running to the end of the file.
    task.partCount = (fileLen.toFloat() / 5242880L).roundToInt()
    // A stored uploadId means an earlier multipart upload exists; its listed etags are reused, and
    // a listing error falls back to a new upload.
    if (!task.uploadId.isNullOrEmpty()) {
      task.etagList = try {
        CosUploader.listParts(task.ticket!!, task.tmpPath!!,
          task.uploadId!!, task.partCount)
      } catch(e: IOException) {
        null
      }
    }
    if (task.etagList == null) {
      task.uploadId = CosUploader.multipartInit(task.ticket!!, task.tmpPath!!)
      // The new uploadId is saved before any part is sent so that a restart can list and resume
      // its parts.
      UploadTaskStore.save(task, context, false)
      task.etagList = arrayOfNulls(task.partCount)
    }
    val futures = arrayListOf<Future<*>>()
    val failureHandled = AtomicBoolean(false)
    // The futures lock is held while submitting so a part that fails early cannot cancel the list
    // while it is still growing.
    synchronized(futures) {
      for (i in 1..task.partCount) {
        // Only parts without an etag still need uploading
        if (task.etagList!![i - 1].isNullOrEmpty()) {
          // Part i covers bytes from (i-1) times 5 MiB up to i times 5 MiB, exclusive; the last
          // part runs to fileLen, so with 3 parts on 13 MiB part 3 is 10 MiB to 13 MiB.
          val startPos = (i - 1) * 5242880L
          val endPos = if (i == task.partCount) {
            fileLen
          } else {
            i * 5242880L
          }
          futures.add(
            priorityExecutor.submit(ChunkUploadTask(
              startPos,
              endPos,
              i.toString(),
              i,
              this,
              task,
              fileLen,
              futures,
              file,
              failureHandled
            ))
          )
        }
      }
    }
    // This first check completes at once when a resumed upload already has every etag; otherwise
    // it posts the current progress.
    onPartsChecked(futures, task, failureHandled, null)
  }

  companion object {
    private val threadCounter = AtomicInteger(0)

    /**
     * Applies the fuse and count limits only when shouldCheckLimit says so. A full fuse window is
     * reset and checked again, and only a second full result refuses the task. Unchecked tasks
     * still take a count permit by force, so they use up quota without being refused.
     */
    fun scheduleTask(manager: UploadManager, task: UploadTask) {
      val shouldLimit = UploadTaskStore.shouldCheckLimit(task, manager.extraTags)
      if (shouldLimit) {
        if (manager.fuseLimiter.events >= manager.fuseLimiter.bottomLine) {
          manager.fuseLimiter.resetWindow(System.currentTimeMillis())
        }
        if (manager.fuseLimiter.events >= manager.fuseLimiter.bottomLine) {
          manager.onLimited(
            task,
            2
          )
          return
        }
        if (
          manager.countLimiter != null && !manager.countLimiter!!.tryAcquire()
        ) {
          manager.onLimited(
            task,
            3
          )
          return
        }
      } else {
        manager.countLimiter?.tryAcquire(force = true)
      }
      manager.priorityExecutor.execute(UploadStartTask(manager, task))
    }

    @Throws(IOException::class)
    fun startTask(manager: UploadManager, task: UploadTask): Boolean {
      return manager.onStart(task)
    }

    /**
     * Returns an existing zip unchanged when zipName still points to a file, so a resumed task is
     * not packed again. Otherwise it collects the log files and extra paths, trims them to a size
     * limit and zips them. It returns null when nothing was found, and throws when the trimming
     * leaves nothing.
     */
    @Throws(IOException::class)
    internal fun packLogs(manager: UploadManager, task: UploadTask): File? {
      if (!task.zipName.isNullOrEmpty()) {
        val existsFile = File(task.zipName!!)
        if (existsFile.isFile) {
          task.zipSize = existsFile.length()
          return existsFile
        }
      }
      val filesToPack = ArrayList<File>()
      // Timestamps are in seconds; any end time later than 15 minutes ago triggers the flush
      // broadcast and a 500 ms wait.
      val endDiff = task.endTimestamp - System.currentTimeMillis() / 1000
      // Recent logs may still be buffered; ask the logger to flush them first
      if (endDiff > -15 * 60) {
        TDDiagLogReceiver.sender.sendPackageBroadcast(
          manager.context,
          Intent("com.tencent.tddiag.ACTION_FLUSH_LOG")
        )
        Thread.sleep(500)
      }
      val logFiles = manager.logger.getLogFiles(
        task.startTimestamp,
        task.endTimestamp,
        task.includeCache
      )
      if (!logFiles.isNullOrEmpty()) {
        filesToPack.addAll(logFiles)
      }
      if (!task.extraPathList.isNullOrEmpty()) {
        filesToPack.addAll(task.extraPathList!!.map { File(it) })
      }
      if (filesToPack.isEmpty()) {
        return null
      }
      val context = manager.context
      // The limit is 200 MiB on a metered network unless uploadType is 1, and 500 MiB otherwise; a
      // sizeLimit from 1 up to one byte below that lowers it, so 50 MiB becomes the limit and 0
      // leaves it unchanged.
      var maxFileSize = if (task.uploadType != 1 &&
        DiagnoseHelper.isNetworkMetered(context)
      ) {
        200L * 1024L * 1024L
      } else {
        500L * 1024L * 1024L
      }
      if (task.sizeLimit in 1 until maxFileSize) {
        maxFileSize = task.sizeLimit
      }
      var totalSize: Long = 0
      val targetFiles = arrayListOf<FileEntry>()
      filesToPack.forEach {
        // The base is the parent of each top-level item, so a directory /a/logs packs its child
        // x.log as logs/x.log.
        val baseDir = it.parentFile?.absolutePath ?: ""
        val basePath = "$baseDir/"
        if (!it.canRead()) {
          Logger.logInfo("tddiag.pack", "can not read ${it.absolutePath}")
        } else if (it.isFile) {
          targetFiles.add(FileEntry(
            it,
            basePath
          ))
        } else if (it.isDirectory) {
          it.listFiles()?.forEach { childFile ->
            if (!childFile.canRead()) {
              Logger.logInfo("tddiag.pack", "can not read ${childFile.absolutePath}")
            } else if (childFile.isFile) {
              targetFiles.add(FileEntry(
                childFile,
                basePath
              ))
            } else if (childFile.isDirectory) {
              // Levels below the children are collected by PackingHelper.collectFiles with the same
              // base.
              childFile.listFiles()?.forEach { requiredFile ->
                PackingHelper.collectFiles(requiredFile, basePath, targetFiles)
              }
            } else {
              Logger.logInfo("tddiag.pack", "Invalid file type ${childFile.absolutePath}")
            }
          }
        } else {
          Logger.logInfo("tddiag.pack", "Invalid file type ${it.absolutePath}")
        }
      }
      // A first pass in list order only checks whether the total exceeds the limit, and stops as
      // soon as it does.
      for (entry in targetFiles) {
        totalSize += entry.length
        if (totalSize > maxFileSize) {
          break
        }
      }
      // Over the limit: keep files in sorted order until the limit is reached
      if (totalSize > maxFileSize) {
        targetFiles.sort()
        totalSize = 0
        // After sorting, the files are cut at the first one that pushes the running total over the
        // limit; for example with a limit of 100 and sorted lengths 30, 40, 50, the third file and
        // everything after it are dropped.
        for (i in targetFiles.indices) {
          totalSize += targetFiles[i].length
          if (totalSize > maxFileSize) {
            Logger.logInfo("tddiag.pack", "skip ${targetFiles.size - i} files due to too large")
            targetFiles.subList(i, targetFiles.size).clear()
            break
          }
        }
      }
      if (targetFiles.isEmpty()) {
        Logger.logInfo("tddiag.pack", "nothing packed")
        throw IllegalStateException("nothing packed, limit=$maxFileSize")
      } else {
        val outputDir = if (context.externalCacheDir?.canWrite() == true) {
          context.externalCacheDir
        } else {
          context.cacheDir
        }
        val tmp = File(outputDir, "cylaza_tmp")
        tmp.mkdirs()
        val outputFile = File(
          tmp, "${System.currentTimeMillis()
          }_${(Math.random() * Int.MAX_VALUE).toInt()}.zip")
        // A failed write deletes the partial zip before rethrowing, so a later run packs again
        // from scratch.
        try {
          ZipOutputStream(BufferedOutputStream(outputFile.outputStream())).use { zipStream ->
            targetFiles.forEach {
              val absolutePath = it.absolutePath
              val base = it.basePath
              if (!absolutePath.startsWith(base)) {
                throw IllegalStateException("base not match")
              } else {
                val path = absolutePath.substring(base.length)
                Logger.logDebug("tddiag.pack", "put path=$path")
                val entry = ZipEntry(path)
                entry.time = it.lastModified
                entry.size = it.length
                zipStream.putNextEntry(entry)
                // At most the recorded length is copied, so a file that grows while it is being
                // packed still matches the entry size set above.
                FileInputStream(it.file).use { inputStream -> copyUpTo(inputStream, zipStream, it.length) }
                zipStream.closeEntry()
              }
            }
          }
        } catch (e: Exception) {
          if (outputFile.exists()) {
            outputFile.delete()
          }
          throw e
        }
        task.zipName = outputFile.absolutePath
        val guid = task.clientInfo!!.guid
        val date = CosUploader.DATE_FORMAT.format(Calendar.getInstance().time)
        // The object name is made from the date, the first five characters of the guid (or
        // "null"), and a random number below 100000.
        task.objectKey = "TDOSLog_$date" +
          "_${guid?.take(5) ?: "null"}_${(Math.random() * 100_000).toInt()}.zip"
        // The uploadId is cleared because a new zip must not resume a multipart upload made for an
        // older one.
        task.uploadId = null
        task.zipSize = outputFile.length()
        UploadTaskStore.save(task, manager.context, false)
        return outputFile
      }
    }

    /**
     * Copies up to limit bytes and stops early at end of stream; a limit of 10000 reads 8192 bytes
     * and then 1808.
     */
    private fun copyUpTo(input: InputStream, output: OutputStream, limit: Long) {
      val buffer = ByteArray(8192)
      var remaining = limit
      while (remaining > 0) {
        val read = input.read(buffer, 0, minOf(buffer.size.toLong(), remaining).toInt())
        if (read < 0) break
        output.write(buffer, 0, read)
        remaining -= read
      }
    }

    @Throws(IOException::class)
    fun uploadFile(manager: UploadManager, task: UploadTask, file: File) {
      manager.uploadFile(task, file)
    }

    /**
     * Lets ChunkUploadTask report each finished or failed part to the private onPartsChecked.
     */
    fun onPartsChecked(
      manager: UploadManager,
      futures: List<Future<*>>,
      task: UploadTask,
      failureHandled: AtomicBoolean,
      exception: Throwable?
    ) {
      manager.onPartsChecked(futures, task, failureHandled, exception)
    }

    fun getFuseLimiter(manager: UploadManager): FuseLimiter {
      return manager.fuseLimiter
    }
  }
}

/*
 * Holds process-wide diagnostics state and is the entry point for setup, identity, config sync and
 * log upload. init must run first: it fills the lateinit adapters, the single-thread executor and
 * the config manager, and in the host process also the upload manager. setGuid builds clientInfo,
 * which syncLogs, onPush and uploadLogInternal need. Host-only calls throw IllegalStateException
 * in other processes, while upload forwards work from other processes to the host by broadcast.
 */
package tddiag.upload

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.tencent.tddiag.proguard.TDDiagLogReceiver
import com.tencent.tddiag.protocol.ClientInfo
import com.tencent.tddiag.protocol.DeviceInfoAdapter
import com.tencent.tddiag.protocol.LogLevel
import com.tencent.tddiag.protocol.LoggerAdapter
import com.tencent.tddiag.upload.UploadTask
import core.ConfigManager
import diagnose.DiagnoseHelper
import diagnose.DiagnoseHelper.toJson2
import diagnose.FeatureFlags
import diagnose.Logger
import diagnose.upload.InitConfig
import java.util.UUID
import java.util.concurrent.Executor
import java.util.concurrent.Executors

object TDDiagCore {
    /**
     * Set by init; getContext throws while it is null.
     */
    var appContext: Context? = null
    var appKey: String? = null

    var clientInfo: ClientInfo? = null

    /**
     * These lateinit fields are assigned only in init, so reading them before init throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var configManager: ConfigManager
    /**
     * Assigned only when init runs with isHost true, so non-host paths must never reach it.
     */
    internal lateinit var uploadManager: UploadManager
    lateinit var loggerAdapter: LoggerAdapter
    lateinit var executor: Executor
    lateinit var deviceInfoAdapter: DeviceInfoAdapter
    /**
     * Created on first use, so the main Handler is built only when something posts.
     */
    private val mainHandlerLazy = lazy { Handler(Looper.getMainLooper()) }
    fun init(app: Context, config: InitConfig, isHost: Boolean) {
        Logger.setLoggerAdapter(config.loggerAdapter)
        Logger.logInfo("tddiag.core", "init host=$isHost")
        appContext = app
        FeatureFlags.setHostProcess(isHost)
        DiagnoseHelper.setCgiHost(config.cgiHost)
        config.reportUrl?.let { TraceReporter.reportUrl = it }

        appKey = config.appKey
        loggerAdapter = config.loggerAdapter
        deviceInfoAdapter = config.deviceInfoAdapter

        // Shared with the config manager and used by initBugly; its tasks run one at a time on a
        // single thread.
        executor = Executors.newSingleThreadScheduledExecutor()

        configManager = ConfigManager(app, config.appId, config.appSecret, executor)

        TDDiagLogReceiver.sender.registerReceiver(app, isHost)

        if (isHost) {
            uploadManager = UploadManager(app, config)
            // After 10000 ms on the main thread, initBugly hands BuglyInitTask to the executor,
            // which keeps that preference work off startup and off the main thread.
            getMainHandler().postDelayed(DelayedActionRunnable(::initBugly), 10000L)
        }
    }

    private fun initBugly() {
        executor.execute(BuglyInitTask(getContext()))
    }

    fun setColorLevel(@LogLevel level: Int, sync: Boolean) {
        Logger.logInfo("tddiag.core", "setColorLevel $level")
        loggerAdapter.setColorLevel(level)
        // Only the host broadcasts the level, in the extra "level"; non-host calls or calls with
        // sync false change only the local adapter.
        if (sync && FeatureFlags.isHostProcess()) {
            TDDiagLogReceiver.sender.sendPackageBroadcast(getContext(), Intent("com.tencent.tddiag.ACTION_SET_COLOR_LEVEL").putExtra("level", level))
        }
    }

    fun setGuid(guid: String) {
        Logger.logInfo("tddiag.core", "setGuid $guid")
        if (!FeatureFlags.isHostProcess()) {
            throw IllegalStateException("call on host process only")
        }
        // A repeated guid returns early, keeping the existing clientInfo and skipping another
        // config request.
        if (clientInfo?.guid == guid) return
        TraceReporter.tdid = guid
        val context = getContext()
        clientInfo = ClientInfo(context, guid, UuidCache.getUuid(context), deviceInfoAdapter, appKey)
        // An empty guid still replaces clientInfo but makes no config request; syncLogs and onPush
        // then refuse because the guid is empty.
        if (guid.isNotEmpty()) {
            configManager.requestUpdate(clientInfo!!, force = false, source = 0)
        }
    }

    /**
     * Caches one uuid per process: it is first read from preferences, otherwise a random UUID is
     * generated and saved, and the value in memory is reused afterwards.
     */
    private object UuidCache {
        private var uuid: String? = null
        fun getUuid(context: Context): String {
            if (uuid == null) {
                uuid = context.getSharedPreferences("cylaza_uuid", Context.MODE_PRIVATE).let {
                    var value: String? = null
                    try {
                        value = it.getString("uuid", null)
                    } catch (ignore: ClassCastException) {
                        // stored value has another type
                    }
                    // A missing or wrongly typed entry ends up here and gets a fresh random UUID
                    // that overwrites it.
                    if (value == null) {
                        value = UUID.randomUUID().toString()
                        it.edit().putString("uuid", value).apply()
                    }
                    value
                }
            }
            return uuid!!
        }
    }

    fun syncLogs(force: Boolean): Boolean {
        Logger.logInfo("tddiag.core", "sync force=$force")
        if (!FeatureFlags.isHostProcess()) {
            throw IllegalStateException("call on host process only")
        }
        if (clientInfo?.guid.isNullOrEmpty()) {
            Logger.logInfo("tddiag.core", "can not sync, call TDDiag.setUserId() first")
            return false
        }
        // Returns whatever requestUpdate reports; false also comes back early when no guid is set.
        return configManager.requestUpdate(clientInfo!!, force, source = 0)
    }

    fun onPush(data: String) {
        Logger.logInfo("tddiag.core", "onPush $data")
        if (!FeatureFlags.isHostProcess()) {
            throw IllegalStateException("call on host process only")
        }
        if (clientInfo?.guid.isNullOrEmpty()) {
            Logger.logInfo("tddiag.core", "ignored push due to guid not set")
            return
        }
        // A push always forces an update and uses source = 1, whereas syncLogs uses source = 0.
        configManager.requestUpdate(clientInfo!!, force = true, source = 1)
    }

    /**
     * Throws until init has set appContext.
     */
    fun getContext(): Context = appContext ?: throw IllegalStateException("must call TDDiag.initialize() first")

    fun getMainHandler() = mainHandlerLazy.value

    fun getUuid(): String = UuidCache.getUuid(getContext())

    fun upload(task: UploadTask, sync: Boolean) {
        if (FeatureFlags.isHostProcess()) {
            uploadLogInternal(task, sync)
        } else {
            // uploadLogInternal throws outside the host, so the task is serialized with toJson2
            // and broadcast together with the sync flag.
            TDDiagLogReceiver.sender.sendPackageBroadcast(getContext(), Intent("com.tencent.tddiag.ACTION_UPLOAD_LOG").putExtra("task", task.toJson2()).putExtra("saveSync", sync))
            if (sync) {
                // wait briefly for the host process to handle the broadcast
                Thread.sleep(500)
                return
            }

            // In async mode the listener gets onStart and then onSuccess on the main thread right
            // away, whatever the host's real result is; sync mode never calls it.
            val listener = task.listener
            if (listener != null) {
                Logger.logError("tddiag.core", "listener only available in host process", IllegalStateException("not host process"))
                getMainHandler().post(ActionRunnable(listener::onStart))
                getMainHandler().post(ActionRunnable(listener::onSuccess))
            }
        }
    }

    internal fun uploadLogInternal(task: UploadTask, sync: Boolean) {
        Logger.logInfo("tddiag.core", "uploadLogInternal sync=$sync")
        if (!FeatureFlags.isHostProcess()) {
            throw IllegalStateException("call on host process only")
        }
        // Every type except 3 needs a non-empty guid and is otherwise dropped with an error log.
        if (task.uploadType != 3 && clientInfo?.guid.isNullOrEmpty()) {
            Logger.logError("tddiag.core", "can not upload, call TDDiag.setUserId() first", IllegalStateException("guid not set"))
            return
        }
        if (task.uploadType == 3 && clientInfo == null) {
            // this upload type works without a guid
            val context = getContext()
            // Built with an empty guid only while clientInfo is still null; an existing clientInfo
            // is kept as is, and a later setGuid replaces this one.
            clientInfo = ClientInfo(context, "", UuidCache.getUuid(context), deviceInfoAdapter, appKey)
        }
        task.clientInfo = clientInfo
        // With sync the task goes to saveTask with wait = true; otherwise it is handed to
        // uploadTask.
        if (sync) {
            uploadManager.saveTask(task, wait = true)
        } else {
            uploadManager.uploadTask(task)
        }
    }
}

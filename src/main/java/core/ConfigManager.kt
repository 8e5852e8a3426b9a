/*
 * Keeps a client's log configuration in step with a server and applies its colour (forced log
 * level) settings. At construction it restores the stored colour state on the executor.
 * requestUpdate then checks a stored next-check time per client guid and queues a fetch whose
 * result goes to onUpdate or onUpdateFail. Both methods write SharedPreferences keys suffixed with
 * the guid. shortTermColorState is shared by loadColorInfo, the fetch task and onUpdate. After a
 * successful fetch that carries colour or pull-log commands, the client sends an acknowledgement
 * and a trace event back to the server.
 */
package core

import android.content.Context
import android.os.SystemClock
import com.google.gson.JsonSyntaxException
import com.tencent.tddiag.protocol.ClientInfo
import com.tencent.tddiag.protocol.ColorCmdDetail
import com.tencent.tddiag.protocol.ColorLogCmdInfo
import com.tencent.tddiag.protocol.ColorStateLongTerm
import com.tencent.tddiag.protocol.LogLevel
import com.tencent.tddiag.protocol.PullLogCmdInfo
import com.tencent.tddiag.protocol.ReqUpdateLogConfigStatus
import com.tencent.tddiag.protocol.RspGetLogConfig
import com.tencent.tddiag.protocol.RspUpdateLogConfigStatus
import com.tencent.tddiag.upload.UploadTask
import tddiag.upload.TDDiagCore
import tddiag.upload.LogConfigFetcher
import tddiag.upload.TraceReporter
import diagnose.DiagnoseHelper.buildAuthHeaders
import diagnose.DiagnoseHelper.cutTo
import diagnose.DiagnoseHelper.fromJson2
import diagnose.DiagnoseHelper.isNetworkAvailable
import diagnose.DiagnoseHelper.nextSequence
import diagnose.DiagnoseHelper.postRequest
import diagnose.DiagnoseHelper.getServerTime
import diagnose.DiagnoseHelper.syncServerTime
import diagnose.DiagnoseHelper.toJson2
import diagnose.FeatureFlags
import diagnose.Logger.logError
import diagnose.Logger.logInfo
import java.io.IOException
import java.util.concurrent.Executor
import kotlin.math.min

/**
 * appId and appKey are passed to the config fetch and to buildAuthHeaders for the acknowledgement;
 * executor runs the initial load and every fetch.
 */
internal class ConfigManager(
    private val context: Context,
    private val appId: String,
    private val appKey: String,
    private val executor: Executor
) {

    /**
     * Opened on first access, which may happen on the executor thread (init task) or on the caller
     * of requestUpdate, whichever comes first.
     */
    private val prefs by lazy {
        context.getSharedPreferences("cylaza_config_record", Context.MODE_PRIVATE)
    }

    /**
     * Assigned by loadColorInfo and onUpdate; ColorState(false, 7) stands for no short-term
     * colour. Reading it before the first assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var shortTermColorState: ColorState

    init {
        // The stored state is loaded off the constructing thread, so the constructor returns
        // without reading preferences.
        executor.execute {
            runCatchingWithReport { loadColorInfo() }
        }
    }

    /**
     * Rebuilds the short-term and long-term colour states from stored JSON and applies the lower
     * of their levels; a stored value of the wrong type or with malformed JSON is logged and
     * treated as absent, which makes it invalid.
     */
    private fun loadColorInfo() {
        logInfo("tddiag.cfgMgr", "load color info")

        // 解析下发的短期染色信息
        val colorCmd = try {
            prefs.getString("colorInfo", null)
                ?.fromJson2(ColorCmdDetail::class.java)
        } catch (e: ClassCastException) {
            logError("tddiag.cfgMgr", "parse colorInfo error", e)
            null
        } catch (e: JsonSyntaxException) {
            logError("tddiag.cfgMgr", "parse colorInfo error", e)
            null
        }
        // A short-term command counts only while its endTimestamp is after server time, e.g.
        // endTimestamp 1000 is valid at server time 999 and invalid at 1000.
        shortTermColorState = if (ColorValidator.isCmdValid(colorCmd)) {
            ColorState(true, colorCmd!!.level)
        } else {
            ColorState(false, 7)
        }

        // 解析长期染色状态
        val colorState = try {
            prefs.getString("colorLong", null)
                ?.fromJson2(ColorStateLongTerm::class.java)
        } catch (e: ClassCastException) {
            logError("tddiag.cfgMgr", "parse colorLong error", e)
            null
        } catch (e: JsonSyntaxException) {
            logError("tddiag.cfgMgr", "parse colorLong error", e)
            null
        }
        // Long-term state has no expiry check; only its enabled flag decides.
        val longTermColorState = if (ColorValidator.isLongTermValid(colorState)) {
            ColorState(true, colorState!!.level)
        } else {
            ColorState(false, 7)
        }

        // 设置有效的染色等级，取更严格的一方
        if (shortTermColorState.enabled || longTermColorState.enabled) {
            // A disabled side carries level 7, so with short-term disabled and long-term enabled
            // at level 3 the result is min(7, 3) = 3.
            val minLevel = min(shortTermColorState.level, longTermColorState.level)
            logInfo("tddiag.cfgMgr", "set color level=$minLevel")
            // Restored from local storage, so sync is false here, unlike the call in
            // onUpdate.
            TDDiagCore.setColorLevel(minLevel, sync = false)
            // The 544 trace event is reported only from the host process.
            if (FeatureFlags.isHostProcess()) {
                TraceReporter.report(544, mapOf("status" to 1))
            }
        } else {
            logInfo("tddiag.cfgMgr", "no valid color info")
            // 若已过期，清除存储
            prefs.edit()
                .remove("colorInfo")
                .remove("colorLong")
                .apply()
        }
    }

    /**
     * 请求更新配置
     *
     * @param source 触发更新的来源
     * @return true 触发了新的更新请求，false 则跳过检查
     */
    fun requestUpdate(
        clientInfo: ClientInfo, force: Boolean, source: Int
    ): Boolean {
        // 检查更新间隔，在间隔内则应跳过
        if (!force) {
            // A missing key gives 0, and a value stored under another type also falls back to 0;
            // both let the update proceed.
            val nextCheckTime = try {
                prefs.getLong("next_check_" + clientInfo.guid, 0)
            } catch (e: ClassCastException) {
                0L
            }
            // 只在下次检查时间前 1 天内才跳过更新
            if (nextCheckTime - (24 * 60 * 60) <= getServerTime() && nextCheckTime > getServerTime()) {
                logInfo("tddiag.cfgMgr", "skip update due to interval too short")
                return false
            }
        }

        // Taken before queueing, so the reported cost includes time spent waiting in the executor.
        val startTime = SystemClock.elapsedRealtime()

        // requestUpdate returns true once the task is queued, even if the task later returns early
        // for lack of network or the fetch fails.
        executor.execute {
            runCatchingWithReport {
                if (!isNetworkAvailable(context)) {
                    logInfo("tddiag.cfgMgr", "skip update due to no network")
                    return@execute
                }

                // 从缓存中加载配置版本号
                val lastVersion = try {
                    // "0" is sent when no version has been stored for this guid yet.
                    prefs.getString("version_" + clientInfo.guid, "0")!!
                } catch (e: ClassCastException) {
                    "0"
                }
                logInfo("tddiag.cfgMgr", "update version=$lastVersion")

                // 获取日志配置
                try {
                    // This reads the lateinit field, so it relies on the init task having set it.
                    val hasColor = shortTermColorState.enabled
                    val rsp = LogConfigFetcher.fetchLogConfig(
                        appId, appKey, clientInfo, hasColor, lastVersion
                    )
                    val endTime = SystemClock.elapsedRealtime()
                    val cost = endTime - startTime
                    // resultType values passed to onUpdateFail: 1 for IOException, 2 for a
                    // non-zero response code, 3 for unparsable JSON.
                    if (rsp.code == 0) {
                        onUpdate(rsp, clientInfo, cost, source)
                    } else {
                        val msg = "${rsp.code} ${rsp.msg}"
                        onUpdateFail(
                            2, clientInfo, cost, source, msg
                        )
                    }
                } catch (e: IOException) {
                    logError("tddiag.cfgMgr", "getLogConfig error", e)
                    val endTime = SystemClock.elapsedRealtime()
                    val cost = endTime - startTime
                    onUpdateFail(
                        1, clientInfo, cost, source,
                        e.toString()
                    )
                } catch (e: JsonSyntaxException) {
                    logError("tddiag.cfgMgr", "getLogConfig error", e)
                    val endTime = SystemClock.elapsedRealtime()
                    val cost = endTime - startTime
                    onUpdateFail(
                        3, clientInfo, cost, source,
                        e.toString()
                    )
                }
            }
        }.let {
            return true
        }
    }

    private fun onUpdateFail(
        resultType: Int, clientInfo: ClientInfo, cost: Long,
        source: Int, msg: String
    ) {
        logInfo("tddiag.cfgMgr", "update fail")

        // 若失败，加入冷却时间，过 6 分钟后再次请求
        val nextCheckTime = getServerTime() + 360
        prefs.edit()
            .putLong("next_check_" + clientInfo.guid, nextCheckTime)
            .apply()

        // Failure is traced with status 0; the message is cut to 500 before reporting.
        TraceReporter.report(
            512,
            mapOf(
                "status" to 0,
                "cost" to cost,
                "source" to source,
                "extra1" to resultType,
                "extra2" to 0,
                "extra3" to 0,
                "extra4" to msg.cutTo(500)
            )
        )
    }

    /**
     * 对拉取后的日志配置的处理过程
     */
    private fun onUpdate(
        rsp: RspGetLogConfig, clientInfo: ClientInfo, cost: Long, source: Int
    ) {
        // 保存缓存
        prefs.edit()
            .putString("version_" + clientInfo.guid, rsp.version)
            .putLong(
                "next_check_" + clientInfo.guid,
                (rsp.serverTime + rsp.reqInterval)
            )
            .apply()

        val colorInfo = rsp.colorInfo
        // A reset clears the short-term state and its stored command and leaves colorLogCmdInfo
        // null, so no colour acknowledgement is sent.
        val colorLogCmdInfo = if (colorInfo != null && colorInfo.resetColorLevel) {
            logInfo("tddiag.cfgMgr", "onUpdate reset color level")
            shortTermColorState = ColorState(false, 7)
            prefs.edit()
                .remove("colorInfo")
                .apply()
            null
        } else {
            // When colorInfo or colorCmd is missing, this yields null and shortTermColorState
            // keeps its previous value.
            colorInfo?.colorCmd?.let {
                if (ColorValidator.isCmdValid(it)) {
                    logInfo("tddiag.cfgMgr", "onUpdate colorCmd level=${it.level}")
                    shortTermColorState = ColorState(true, it.level)
                    prefs.edit()
                        .putString("colorInfo", it.toJson2())
                        .apply()
                } else {
                    logInfo("tddiag.cfgMgr", "onUpdate colorCmd expired")
                    shortTermColorState = ColorState(false, 7)
                    prefs.edit()
                        .remove("colorInfo")
                        .apply()
                }
                // The command's taskId is acknowledged whether it was valid or already expired.
                ColorLogCmdInfo(it.taskId)
            }
        }
        // Plain let, not ?.let: a missing colorInfo reaches isLongTermValid as null, so a response
        // without colour info clears the stored long-term state. The resulting ColorState stays
        // local to this call.
        val colorState = colorInfo?.colorStateLongTerm.let {
            if (ColorValidator.isLongTermValid(it)) {
                logInfo("tddiag.cfgMgr", "onUpdate long term colored, level=${it!!.level}")
                val colorState = ColorState(true, it.level)
                prefs.edit()
                    .putString("colorLong", it.toJson2())
                    .apply()
                colorState
            } else {
                logInfo("tddiag.cfgMgr", "onUpdate not long term colored")
                prefs.edit()
                    .remove("colorLong")
                    .apply()
                ColorState(false, 7)
            }
        }

        // 若处于染色状态，设置有效的染色等级，取更严格的一方
        if (shortTermColorState.enabled || colorState.enabled) {
            val minLevel = min(shortTermColorState.level, colorState.level)
            logInfo("tddiag.cfgMgr", "set color level=$minLevel")
            TDDiagCore.setColorLevel(minLevel, sync = true)
        }

        // Only a non-empty task list is processed; otherwise pullLogCmdInfos is null and no pull
        // tasks are acknowledged.
        val pullLogCmdInfos = rsp.pullLogInfo?.cmdInfos?.takeIf { it.isNotEmpty() }?.let {
            logInfo("tddiag.cfgMgr", "onUpdate logCmd size=${it.size}")
            logInfo("tddiag.cfgMgr", "load log infos")
            // keys holds task ids handled by earlier updates for this guid; a stored value of the
            // wrong type is removed and treated as empty.
            val keys = hashSetOf<String>().apply {
                try {
                    val logInfo =
                        prefs.getStringSet("logInfo_" + clientInfo.guid, null)
                    if (logInfo != null) {
                        this.addAll(logInfo)
                    }
                } catch (e: ClassCastException) {
                    logError("tddiag.cfgMgr", "parse logInfo error", e)
                    prefs.edit().remove("logInfo_" + clientInfo.guid)
                        .apply()
                }
            }

            // current collects the id of every task in this response and then replaces the stored
            // set, so ids missing from this response are no longer remembered as handled.
            hashSetOf<String>().let { current ->
                it.mapIndexedNotNull { index, detail ->
                    val taskId = detail.taskId.toString()
                    when {
                        // 每次最多处理前 5 个任务
                        index >= 5 -> {
                            logInfo("tddiag.cfgMgr", "out of limit id=$taskId")
                        }

                        keys.contains(taskId) -> {
                            logInfo("tddiag.cfgMgr", "skip handled id=$taskId")
                        }

                        else -> {
                            logInfo("tddiag.cfgMgr", "upload by pull id=$taskId")
                            // 结束时间向后扩展 1 小时
                            detail.endTimestamp += 3600
                            TDDiagCore.uploadLogInternal(
                                UploadTask().apply {
                                    uploadType = 1
                                    this.taskId = detail.taskId
                                    startTimestamp = detail.startTimestamp
                                    endTimestamp = detail.endTimestamp
                                    extraPathList = detail.pathList
                                    includeCache = true
                                },
                                false
                            )
                        }
                    }
                    current.add(taskId)
                    // Every task, whether uploaded, skipped or over the limit, yields a
                    // PullLogCmdInfo, so the acknowledgement lists all of them.
                    PullLogCmdInfo(detail.taskId)
                }.also {
                    prefs.edit()
                        .putStringSet("logInfo_" + clientInfo.guid, current)
                        .apply()
                }
            }
        }

        // 向后台回报任务信息，即告知后台前端已成功拉取的任务
        logInfo(
            "tddiag.cfgMgr", "update success color=${colorLogCmdInfo != null} " +
                    "log=${pullLogCmdInfos != null}"
        )
        // An acknowledgement is sent only when there is a colour task or a pull-task list to
        // report.
        if (colorLogCmdInfo != null || pullLogCmdInfos != null) {
            try {
                val req = ReqUpdateLogConfigStatus().apply {
                    this.clientInfo = clientInfo
                    seq = nextSequence()
                    timestamp = getServerTime()
                    this.colorLogCmdInfo = colorLogCmdInfo
                    this.pullLogCmdInfos = pullLogCmdInfos
                }
                val reqJson = req.toJson2()
                val authHeaders = buildAuthHeaders(appId, appKey, reqJson)
                logInfo("tddiag.config", "updateLogConfigStatus req=$reqJson")
                // The request body is signed with buildAuthHeaders over the same JSON string that
                // is posted.
                val responseStr = postRequest(
                    "log_config/trpc.rconfig.log_task_svr.UploadLogStatusService/UpdateLogConfigStatus",
                    authHeaders, reqJson
                )
                logInfo("tddiag.config", "updateLogConfigStatus rsp=$responseStr")
                val rsp = responseStr.fromJson2(RspUpdateLogConfigStatus::class.java)
            } catch (e: IOException) {
                logError("tddiag.config", "updateLogConfigStatus error", e)
            } catch (e: JsonSyntaxException) {
                logError("tddiag.config", "updateLogConfigStatus error", e)
            }
            // extra2 is 1 when a colour task was acknowledged, and extra3 counts the pull tasks
            // listed.
            TraceReporter.report(
                512,
                mapOf(
                    "status" to 1,
                    "cost" to cost,
                    "source" to source,
                    "extra1" to 0,
                    "extra2" to (if (colorLogCmdInfo != null) 1 else 0),
                    "extra3" to (pullLogCmdInfos?.size ?: 0)
                )
            )
        }

        // A serverTime of zero or less is ignored, so the local clock offset is not reset by a
        // missing value.
        rsp.serverTime.takeIf { it > 0 }?.run {
            logInfo("tddiag.cfgMgr", "setServerTime $this")
            syncServerTime(this)
        }
    }

    /**
     * 日志染色状态
     *
     * @property enabled 染色状态
     * @property level 染色等级
     */
    private class ColorState(val enabled: Boolean, @LogLevel val level: Int)

    /**
     * 染色校验器，用于校验染色状态是否有效
     */
    companion object ColorValidator {

        /**
         * Both validators are private to the companion but are called unqualified from
         * ConfigManager's own methods.
         */
        private fun isCmdValid(colorCmd: ColorCmdDetail?): Boolean =
            colorCmd != null && colorCmd.endTimestamp > getServerTime()

        private fun isLongTermValid(colorState: ColorStateLongTerm?): Boolean =
            colorState != null && colorState.enabled
    }
}

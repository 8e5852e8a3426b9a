/*
 * Builds a log-config request from the caller's client info, color state and version, adds the
 * next sequence number and the server time, and serializes it to JSON. It then derives auth
 * headers from that JSON and posts it to the config service. The raw reply is parsed into
 * RspGetLogConfig, and both request and reply are logged.
 */
package tddiag.upload

import com.google.gson.JsonSyntaxException
import com.tencent.tddiag.protocol.ClientInfo
import com.tencent.tddiag.protocol.ReqGetLogConfig
import com.tencent.tddiag.protocol.RspGetLogConfig

import diagnose.DiagnoseHelper
import diagnose.DiagnoseHelper.fromJson2
import diagnose.DiagnoseHelper.toJson2
import diagnose.Logger

import java.io.IOException

object LogConfigFetcher {
    @Throws(IOException::class)
    fun fetchLogConfig(appId: String, appKey: String, clientInfo: ClientInfo, isColorState: Boolean, version: String): RspGetLogConfig {
        val req = ReqGetLogConfig().also {
            it.clientInfo = clientInfo
            it.isColorState = isColorState
            it.seq = DiagnoseHelper.nextSequence()
            it.timestamp = DiagnoseHelper.getServerTime()
            it.version = version
        }
        val json = req.toJson2()
        // The headers are computed from the same serialized body that is posted below.
        val headers = DiagnoseHelper.buildAuthHeaders(appId, appKey, json)
        Logger.logInfo("tddiag.config", "getLogConfig req=$json")
        val rspStr = DiagnoseHelper.postRequest("log_config/trpc.rconfig.log_task_svr.GetLogConfigService/GetLogConfig", headers, json)
        Logger.logInfo("tddiag.config", "getLogConfig rsp=$rspStr")
        // A parse failure is rethrown with the raw response text appended, so the error shows the
        // payload that failed to parse.
        try {
            return rspStr.fromJson2(RspGetLogConfig::class.java)
        } catch (e: JsonSyntaxException) {
            throw JsonSyntaxException(e.message + " rsp=${rspStr}")
        }
    }
}

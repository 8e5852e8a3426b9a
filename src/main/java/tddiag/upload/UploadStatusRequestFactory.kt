/*
 * Builds ReqUpdateLogUploadStatus messages that report an upload task's start (status 1), success
 * (status 2) or failure (status 3), and sends them to the log-status service. A caller builds a
 * request with one of the build functions and passes it to sendUpdateStatus. That function stamps
 * client info, sequence and time, then serializes the request to JSON. It derives auth headers
 * from that exact JSON, posts it and parses the reply.
 */
package tddiag.upload

import com.google.gson.JsonSyntaxException
import com.tencent.tddiag.protocol.AutoLogInfo
import com.tencent.tddiag.protocol.ClientInfo
import com.tencent.tddiag.protocol.PullLogCmdInfo
import com.tencent.tddiag.protocol.ReqUpdateLogUploadStatus
import com.tencent.tddiag.protocol.RspUpdateLogUploadStatus
import com.tencent.tddiag.protocol.UploadLogFailReasonType
import com.tencent.tddiag.upload.UploadTask
import diagnose.CryptoUtil
import diagnose.CryptoUtil.toHexString
import diagnose.DiagnoseHelper
import diagnose.DiagnoseHelper.fromJson2
import diagnose.DiagnoseHelper.toJson2
import diagnose.DiagnoseHelper.cutTo
import diagnose.Logger
import java.io.IOException

object UploadStatusRequestFactory {

    private const val TAG = "tddiag.upload"

    fun buildStartRequest(task: UploadTask) =
        ReqUpdateLogUploadStatus().apply {
            // Upload type 1 carries the task id in PullLogCmdInfo, and type 3 carries label,
            // summary and query list in AutoLogInfo. Any other type sets neither, and a null label
            // becomes an empty string.
            when (task.uploadType) {
                1 -> pullLogCmdInfo = PullLogCmdInfo(task.taskId)
                3 -> autoLogInfo = AutoLogInfo(
                    task.label ?: "",
                    task.summary,
                    task.queryInfoList,
                )
            }
            uploadType = task.uploadType
            uploadStatus = 1
        }

    fun buildFailRequest(task: UploadTask, @UploadLogFailReasonType reason: Int, msg: String) =
        ReqUpdateLogUploadStatus().apply {
            // Only type 1 attaches command info here, so a type 3 failure carries no AutoLogInfo.
            if (task.uploadType == 1) {
                pullLogCmdInfo = PullLogCmdInfo(task.taskId)
            }
            uploadType = task.uploadType
            uploadStatus = 3
            // Both the ext info and the failure message pass through cutTo(1024) before being set.
            extInfo = task.extraInfo?.cutTo(1024)
            reasonType = reason
            uploadFailReason = msg.cutTo(1024)
        }

    @Throws(IOException::class)
    fun buildSuccessRequest(task: UploadTask, encryptedPath: String?) =
        ReqUpdateLogUploadStatus().apply {
            when (task.uploadType) {
                1 -> pullLogCmdInfo = PullLogCmdInfo(task.taskId)
                3 -> autoLogInfo = AutoLogInfo(
                    task.label ?: "",
                    task.summary,
                    task.queryInfoList,
                )
            }
            uploadType = task.uploadType
            uploadStatus = 2
            cosUrl = task.url
            extInfo = task.extraInfo?.cutTo(1024)
            if (!encryptedPath.isNullOrEmpty()) {
                // encryptedVersion is the MD5 of the path string's bytes, written as 32 lowercase
                // hex characters; a null or empty path leaves it unset.
                encryptedVersion = CryptoUtil.getMd5(encryptedPath).toHexString()
            }
        }

    @Throws(IOException::class)
    fun sendUpdateStatus(
        req: ReqUpdateLogUploadStatus,
        appId: String,
        appKey: String,
        clientInfo: ClientInfo,
        timeoutSecond: Int,
    ): RspUpdateLogUploadStatus {
        // These fields are set before toJson2, so they are part of reqStr, which is both posted
        // and passed to buildAuthHeaders.
        req.clientInfo = clientInfo
        req.seq = DiagnoseHelper.nextSequence()
        req.timestamp = DiagnoseHelper.getServerTime()
        val reqStr = req.toJson2()
        val header = DiagnoseHelper.buildAuthHeaders(appId, appKey, reqStr)
        Logger.logInfo(TAG, "updateLogUploadStatus req=$reqStr")
        val rspText = DiagnoseHelper.postRequest(
            "log_status/trpc.rconfig.log_task_svr.UploadLogStatusService/UpdateLogUploadStatus",
            header,
            reqStr,
            timeoutSecond
        )
        Logger.logInfo(TAG, "updateLogUploadStatus rsp=$rspText")
        return try {
            // A malformed reply is rethrown as IOException carrying the raw response text,
            // matching the declared checked exception.
            rspText.fromJson2(RspUpdateLogUploadStatus::class.java)
        } catch (cause: JsonSyntaxException) {
            throw IOException("${cause.message} rsp=$rspText")
        }
    }
}

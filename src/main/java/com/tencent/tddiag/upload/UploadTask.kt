/*
 * One upload, held as a Gson-mapped record. The request fields come first: type, time range, extra
 * paths, label, summary, query list, cache flag and size limit. The progress fields follow, filled
 * in as the upload moves on: zip, object key, ticket, multipart id, part count, ETags and stage
 * start times. TDDiagLogReceiver rebuilds a task from a JSON string extra, and every field has a
 * default, so a key missing from that JSON keeps its default. @Transient keeps listener out of
 * that JSON, so a task rebuilt from it always has a null listener.
 */
package com.tencent.tddiag.upload

import com.tencent.tddiag.protocol.TmpCosSecretInfo
import com.tencent.tddiag.protocol.UploadListener
import com.tencent.tddiag.protocol.UploadType
import com.tencent.tddiag.protocol.ClientInfo
import com.tencent.tddiag.protocol.ExtQueryInfo

/**
 * 一次日志上传：请求参数与上传进度，以 JSON 存入 SharedPreferences 以便重试
 */
class UploadTask {

  @UploadType
  @JvmField
  var uploadType = 0

  /**
   * 拉取任务（uploadType 1）的后台任务 id
   */
  @JvmField
  var taskId: Long = 0

  @JvmField
  var label: String? = null

  /**
   * 日志时间段（秒）
   */
  @JvmField
  var startTimestamp: Long = 0

  @JvmField
  var endTimestamp: Long = 0

  @JvmField
  var extraPathList: List<String>? = null

  @JvmField
  var summary: String? = null

  @JvmField
  var extraInfo: String? = null

  @JvmField
  var queryInfoList: List<ExtQueryInfo>? = null

  @JvmField
  var includeCache = false

  @JvmField
  var sizeLimit: Long = 0

  @JvmField
  var disableAsyncRetry = false

  /**
   * 只在本进程内回调，不随任务保存
   */
  @Transient
  @JvmField
  var listener: UploadListener? = null

  @JvmField
  var clientInfo: ClientInfo? = null

  @JvmField
  var taskKey: String? = null

  @JvmField
  var retryCount = 0

  @JvmField
  var zipName: String? = null

  @JvmField
  var zipSize: Long = 0

  @JvmField
  var objectKey: String? = null

  /**
   * The same type that the upload status reply carries as its ticket. Its expiredTime is in
   * seconds.
   */
  @JvmField
  var ticket: TmpCosSecretInfo? = null

  @JvmField
  var urlPrefix: String? = null

  @JvmField
  var tmpPath: String? = null

  /**
   * 上传完成后的对象地址
   */
  @JvmField
  var url: String? = null

  @JvmField
  var uploadId: String? = null

  @JvmField
  var partCount = 0

  /**
   * The elements are nullable, so some slots can be empty while others hold values.
   */
  @JvmField
  var etagList: Array<String?>? = null

  /**
   * elapsedRealtime 计时起点
   */
  @JvmField
  var packStartTime: Long = 0

  @JvmField
  var uploadStartTime: Long = 0

  @JvmField
  var finishStartTime: Long = 0
}

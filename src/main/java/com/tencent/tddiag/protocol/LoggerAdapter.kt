/*
 * Only pubKey and the result of getLogFiles are nullable here. The throwable passed to
 * printDiagnoseLog may also be null, but tag and msg may not.
 */
package com.tencent.tddiag.protocol

import java.io.File

/**
 * 接入方的日志组件：打印诊断日志、设置染色等级、落盘并按时间段给出日志文件
 */
interface LoggerAdapter {
  /**
   * 日志加密公钥；为空表示日志未加密
   */
  val pubKey: String?

  fun printDiagnoseLog(tag: String, msg: String, throwable: Throwable?)

  fun setColorLevel(@LogLevel level: Int)

  fun flushLog()

  /**
   * 时间戳单位为秒
   */
  fun getLogFiles(startTimestamp: Long, endTimestamp: Long, includeCache: Boolean): List<File>?
}

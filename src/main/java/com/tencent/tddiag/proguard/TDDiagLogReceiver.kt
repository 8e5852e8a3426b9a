/*
 * Handles package-scoped diagnostic broadcasts that set a color level, flush logs or start a log
 * upload, and provides the sender that registers and sends them. BroadcastSender.registerReceiver
 * registers a new receiver at most once per process through the shared started flag, and skips the
 * main process entirely. Which second action it listens for depends on isHost. Upload requests
 * arrive as JSON in the "task" extra, are parsed into an UploadTask and passed to TDDiagCore
 * together with the saveSync flag.
 */
package com.tencent.tddiag.proguard

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.google.gson.JsonSyntaxException
import com.tencent.tddiag.upload.UploadTask
import tddiag.upload.FlushLogTask
import tddiag.upload.TDDiagCore
import diagnose.DiagnoseHelper.fromJson2
import diagnose.FeatureFlags
import diagnose.Logger
import java.util.concurrent.atomic.AtomicBoolean

class TDDiagLogReceiver : BroadcastReceiver() {

  companion object {
    @JvmField
    val sender = BroadcastSender()
    @JvmField
    val started = AtomicBoolean(false)
  }

  override fun onReceive(context: Context, intent: Intent) {
        when(intent.action) {
          "com.tencent.tddiag.ACTION_SET_COLOR_LEVEL" -> {
            // The color level is applied only while FeatureFlags.isHostProcess() is false, the
            // opposite of the upload branch below.
            if (!FeatureFlags.isHostProcess()) {
              val level = intent.getIntExtra("level", 0)
              Logger.logInfo("tddiag.receiver", "onReceive setColorLevel $level")
              // A missing extra reads as 0, so it is logged but ignored, like any level outside
              // 1..7.
              if (level in (1..7)) {
                TDDiagCore.setColorLevel(level, false)
              }
            }
          }
          "com.tencent.tddiag.ACTION_FLUSH_LOG" -> {
            Logger.logInfo("tddiag.core", "flushLog")
            // The flush is handed to TDDiagCore.executor instead of running in onReceive.
            TDDiagCore.executor.execute(FlushLogTask())
          }
          "com.tencent.tddiag.ACTION_UPLOAD_LOG" -> {
            if (FeatureFlags.isHostProcess()) {
              val json = intent.getStringExtra("task")
              // Defaults to false when the sender did not set it.
              val saveSync = intent.getBooleanExtra("saveSync", false)
              Logger.logInfo("tddiag.receiver", "onReceive uploadLog $json")
              if (json != null) {
                try {
                  // A null parse result skips the upload. Only JsonSyntaxException is caught; any
                  // other exception propagates.
                  json.fromJson2(UploadTask::class.java)?.run {
                    TDDiagCore.uploadLogInternal(this, saveSync)
                  }
                } catch (e: JsonSyntaxException) {
                  Logger.logError("tddiag.receiver", "parse task error", e)
                }
              }
            }
          }
        }
  }

  class BroadcastSender {

    /**
     * The manifest entry serves the main process; every other process registers here, once.
     */
    fun registerReceiver(context: Context, isHost: Boolean) {
      // The main-process check runs first, so the main process never flips started to true.
      if (FeatureFlags.isMainProcess(context) || !started.compareAndSet(false, true)) return
      val filter = IntentFilter("com.tencent.tddiag.ACTION_FLUSH_LOG")
      // A receiver registered with isHost true gets flush and upload only, so it never sees the
      // color-level action.
      filter.addAction(if (isHost) "com.tencent.tddiag.ACTION_UPLOAD_LOG" else "com.tencent.tddiag.ACTION_SET_COLOR_LEVEL")
      // Only senders holding this package-derived permission can reach the receiver.
      context.registerReceiver(TDDiagLogReceiver(), filter, "${context.packageName}.permission.TDOS_DIAGNOSE_BROADCAST", null)
    }

    fun sendPackageBroadcast(context: Context, intent: Intent) {
      val packageName = context.packageName
      intent.setPackage(packageName)
      // Delivery is limited to this package and to receivers holding the same permission.
      context.sendBroadcast(intent, "$packageName.permission.TDOS_DIAGNOSE_BROADCAST")
    }
  }
}

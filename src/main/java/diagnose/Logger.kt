/*
 * Sends diagnose logs to an injected LoggerAdapter when one is set, and otherwise to
 * android.util.Log; debug messages are dropped.
 */
package diagnose

import android.util.Log
import com.tencent.tddiag.protocol.LoggerAdapter

object Logger {
    private var loggerAdapter: LoggerAdapter? = null

    fun logDebug(tag: String, msg: String) {
        // Debug logging is disabled
    }

    fun logInfo(tag: String, msg: String) {
        if (loggerAdapter != null) {
            loggerAdapter!!.printDiagnoseLog(tag, msg, null)
        } else {
            Log.i(tag, msg)
        }
    }

    fun logError(tag: String, msg: String, th: Throwable) {
        if (loggerAdapter != null) {
            loggerAdapter!!.printDiagnoseLog(tag, msg, th)
        } else {
            Log.e(tag, msg, th)
        }
    }

    /**
     * Passing null sends info and error output back to android.util.Log.
     */
    fun setLoggerAdapter(adapter: LoggerAdapter?) {
        loggerAdapter = adapter
    }
}

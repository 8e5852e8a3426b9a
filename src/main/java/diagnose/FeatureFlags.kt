/*
 * Holds process-wide flags that are set or computed once and then cached: whether this is the host
 * process, whether it is the app's main process, and the current process name.
 */
package diagnose

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.os.Build

object FeatureFlags {

    private const val TAG = "ProcessUtil"

    private var processName: String? = null
    private var hostProcess: Boolean? = null
    private var mainProcess: Boolean? = null

    fun isHostProcess(): Boolean {
        if (hostProcess == null) {
            // hostProcess has no default, so setHostProcess must run first; otherwise this throws
            // IllegalStateException.
            error("call TDDiag.install() first")
        }
        return hostProcess!!
    }

    fun setHostProcess(host: Boolean) {
        // Repeating the same value is allowed, but switching to the other value throws.
        if (hostProcess != null && hostProcess != host) {
            error("host process already set")
        }
        hostProcess = host
    }

    fun isMainProcess(context: Context): Boolean {
        if (mainProcess == null) {
            // Cached after the first call, so the context passed then decides the answer for later
            // calls.
            mainProcess = getProcessName() == context.packageName
        }
        return mainProcess!!
    }

    @JvmStatic
    fun getProcessName(): String {
        if (processName == null) {
            processName = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                Application.getProcessName()
            } else {
                // Below API 28, the static ActivityThread.currentProcessName is called by
                // reflection, which is why invoke gets a null receiver.
                try {
                    @SuppressLint("PrivateApi") val activityThread =
                        Class.forName("android.app.ActivityThread")
                    val getProcessName = activityThread.getDeclaredMethod("currentProcessName")
                    getProcessName.invoke(null) as String
                } catch (e: Exception) {
                    // The fallback is cached as well, so reflection is not retried.
                    Logger.logError(TAG, "get process name error", e)
                    ""
                }
            }
        }
        return processName!!
    }
}

/*
 * Flushes buffered logs through the logger adapter; debug builds rethrow failures, and other
 * builds print them.
 */
package tddiag.upload

internal class FlushLogTask : Runnable {
    override fun run() {
        try {
            TDDiagCore.loggerAdapter.flushLog()
        } catch (e: Throwable) {
            if (BuildConfig.DEBUG != false) throw e
            e.printStackTrace()
        }
    }
}

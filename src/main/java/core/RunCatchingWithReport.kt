package core

import tddiag.upload.BuildConfig

/**
 * Runs block; a failure is rethrown when DEBUG is not false, otherwise only printed.
 */
internal inline fun runCatchingWithReport(block: () -> Unit) {
    try {
        block()
    } catch (t: Throwable) {
        if (BuildConfig.DEBUG != false) throw t
        t.printStackTrace()
    }
}

/*
 * Runs the wrapped function; TDDiagCore posts it ten seconds after host init.
 */
package tddiag.upload

internal class DelayedActionRunnable(private val action: () -> Unit) : Runnable {
    override fun run() {
        action()
    }
}

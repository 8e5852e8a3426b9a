/*
 * Wraps a no-argument function so it can be posted as a Runnable.
 */
package tddiag.upload

internal class ActionRunnable(private val action: () -> Unit) : Runnable {
    override fun run() {
        action()
    }
}

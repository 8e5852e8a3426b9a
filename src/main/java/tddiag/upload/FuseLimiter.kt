/*
 * Counts events within a cool-down window and keeps the count and window start in private
 * SharedPreferences, under keys prefixed with name, so they outlive the process. Stored values are
 * reused only if the saved sign bottomLine/coolDown matches the current settings; otherwise both
 * start at zero. events and bottomLine are public for callers, and update either counts one event
 * or clears the count, then persists the result.
 */
package tddiag.upload

import android.content.Context
import android.content.SharedPreferences
import diagnose.Logger
import java.util.concurrent.TimeUnit

internal class FuseLimiter(
    context: Context,
    private val name: String,
    val bottomLine: Int,
    coolDown: Long,
    timeUnit: TimeUnit
) {
    private val coolDown = timeUnit.toMillis(coolDown)
    private val prefs: SharedPreferences

    var events = 0
    private var time = 0L

    init {
        check(bottomLine > 0) { "expect bottomLine > 0, but $bottomLine" }
        // Inside init, coolDown names the constructor argument in timeUnit units, not the
        // converted millisecond property.
        check(coolDown > 0) { "expect coolDown > 0, but $coolDown" }
        prefs = context.getSharedPreferences("cylaza_fuse_limiter", Context.MODE_PRIVATE)
        load()
        Logger.logDebug(TAG_LIMIT, "FuseLimiter $name events=$events time=$time")
    }

    private fun load() {
        val loaded = try {
            val currentSign = "$bottomLine/$coolDown"
            val storedSign = prefs.getString("${name}_sign", null)
            if (currentSign == storedSign) {
                events = prefs.getInt("${name}_events", 0)
                time = prefs.getLong("${name}_time", 0L)
                true
            } else {
                false
            }
        } catch (e: ClassCastException) {
            false
        }
        if (!loaded) {
            events = 0
            time = 0L
        }
    }


    // 如果跨窗口，重置
    fun resetWindow(now: Long) {
        val coolDownTime = time + coolDown
        // Resets when the stored start lies after now, as after a clock change, or when the window
        // has ended. Example: with time 1000 and coolDown 60000, now 61000 resets and now 60999
        // does not.
        if (time > now || coolDownTime <= now) {
            events = 0
            time = now
        }
    }

    /**
     * reset true clears the count and skips the write when it is already zero. Otherwise the
     * window is checked first and the count then grows by one. In both cases time becomes now, so
     * the window restarts at the latest update, and apply writes to disk asynchronously.
     */
    fun update(reset: Boolean) {
        val now: Long
        val newEvents: Int
        if (reset) {
            if (events == 0) {
                return
            }
            now = System.currentTimeMillis()
            newEvents = 0
        } else {
            now = System.currentTimeMillis()
            if (events > 0) {
                resetWindow(now)
            }
            newEvents = events + 1
        }
        events = newEvents
        time = now
        prefs.edit()
            .putString("${name}_sign", "$bottomLine/$coolDown")
            .putInt("${name}_events", newEvents)
            .putLong("${name}_time", now)
            .apply()
    }
}

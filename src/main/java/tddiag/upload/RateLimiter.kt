/*
 * Token-bucket limiter whose permit count and refill time are saved in shared preferences under
 * keys prefixed by the given name, so the budget carries over to new instances. Construction
 * checks the limit and period, derives the time per permit and loads the saved state. tryAcquire
 * adds permits for the time elapsed, spends them and writes the new state back.
 */
package tddiag.upload

import android.content.Context
import android.content.SharedPreferences
import diagnose.Logger
import java.util.concurrent.TimeUnit

class RateLimiter(context: Context, private val name: String, private val limit: Long, period: Long, timeUnit: TimeUnit) {

    private var permits = 0L

    private var lastRefillTime = 0L

    init {
        if (limit <= 0) {
            error("expect limit > 0, but $limit")
        }
        if (period <= 0) {
            error("expect period > 0, but $period")
        }
    }

    private val periodMillis = timeUnit.toMillis(period)

    /**
     * Milliseconds per permit, e.g. a limit of 10 over one minute gives 6000.0.
     */
    private val permitIntervalMillis = periodMillis.toDouble() / limit

    private val prefs: SharedPreferences = context.getSharedPreferences("cylaza_rate_limiter", Context.MODE_PRIVATE)

    /**
     * Must come after the property initializers above, because load reads limit, periodMillis and
     * prefs.
     */
    init {
        load()
        Logger.logDebug("tddiag.limit", "RateLimiter $name permits=$permits time=$lastRefillTime")
    }

    // stored state is only used when it was saved with the same limit and period
    private fun load() {
        var loaded = false
        try {
            if ("$limit/$periodMillis" == prefs.getString("${name}_sign", null)) {
                // Capped so that a stored count can never exceed the current limit.
                permits = prefs.getLong("${name}_permits", 0L).coerceAtMost(limit)
                lastRefillTime = prefs.getLong("${name}_time", 0L)
                loaded = true
            }
        } catch (e: ClassCastException) {
        }
        if (!loaded) {
            permits = 0L
            lastRefillTime = 0L
        }
    }

    fun tryAcquire(count: Long = 1L, force: Boolean = false): Boolean {
        val now = System.currentTimeMillis()
        // A refill time later than now, or one at least a full period old, resets the bucket to
        // full.
        if (lastRefillTime <= now && lastRefillTime + periodMillis > now) {
            // Example: with 6000 ms per permit, 13000 ms elapsed gives 2 new permits.
            val newPermits = ((now - lastRefillTime) / permitIntervalMillis).toLong()

            if (permits + newPermits < limit) {
                if (newPermits >= 1) {
                    permits += newPermits
                    // Advances only by whole permits, so in the example the leftover 1000 ms
                    // counts toward the next permit.
                    lastRefillTime += (newPermits * permitIntervalMillis).toLong()
                }
            } else {
                permits = limit
                lastRefillTime = now
            }
        } else {
            permits = limit
            lastRefillTime = now
        }
        // force spends permits even when too few are left, so permits can drop below zero.
        if (force || permits >= count) {
            permits -= count
            // State is saved only when a permit is granted; apply writes it asynchronously.
            prefs.edit().putString("${name}_sign", "$limit/$periodMillis")
                    .putLong("${name}_permits", permits)
                    .putLong("${name}_time", lastRefillTime)
                    .apply()
            return true
        }
        return false
    }
}

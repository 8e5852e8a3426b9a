package tddiag.upload

/**
 * The library's build flags (release build).
 */
object BuildConfig {
    const val DEBUG = false
}

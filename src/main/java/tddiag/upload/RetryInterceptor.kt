package tddiag.upload

import diagnose.Logger
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**
 * maxRetry counts extra attempts, so 3 allows up to 4 requests.
 */
class RetryInterceptor(private val maxRetry: Int) : Interceptor {

    /**
     * Not used by intercept, which counts attempts for each call on its own.
     */
    private var attempts = 0

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var attempts = 0
        while (true) {
            // linear backoff: wait attempts * 5s before each retry
            if (attempts > 0) {
                val backoff = attempts * 5000L
                Logger.logInfo("tddiag.retry", "retry $attempts for ${request.url()} in $backoff" + "ms")
                Thread.sleep(backoff)
            }
            val response = try {
                chain.proceed(request)
            } catch (e: IOException) {
                // Timeouts and other I/O failures are retried; anything else is thrown at once.
                if (attempts >= maxRetry) {
                    throw e
                }
                attempts++
                continue
            }
            // 4xx responses are returned at once, since resending the same request gives the same
            // answer. Other failures are retried.
            if (response.isSuccessful || response.code() in 400..499 || attempts >= maxRetry) {
                return response
            }
            response.close()
            attempts++
        }
    }
}

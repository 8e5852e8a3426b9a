package cylaza.upload

import diagnose.Logger
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

internal class RetryInterceptor(private val maxRetries: Int) : Interceptor {

    /**
     * Kept across calls to intercept and not reset in this class.
     */
    private var attempts = 0

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        while (true) {
            // linear backoff: wait attempts * 5s before each retry
            if (attempts > 0) {
                val backoff = attempts * 5000L
                Logger.info("cylaza.retry", "retry $attempts for ${request.url} in $backoff" + "ms")
                Thread.sleep(backoff)
            }
            try {
                return chain.proceed(request)
            } catch (e: IOException) {
                // maxRetries counts total failed tries. With 3, the request runs up to 3 times,
                // waiting 5 s and then 10 s.
                if (++attempts >= maxRetries) {
                    throw e
                }
            }
        }
    }
}

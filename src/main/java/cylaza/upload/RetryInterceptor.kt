package cylaza.upload

import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException
import java.net.SocketTimeoutException

/**
 * maxRetry counts extra attempts, so 3 allows up to 4 requests.
 */
class RetryInterceptor(private val maxRetry: Int) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var retry = 0
        while (true) {
            val response = runCatching {
                chain.proceed(chain.request())
            }.onFailure { throwable ->
                if (throwable !is SocketTimeoutException || retry >= maxRetry) {
                    throw throwable
                }
            }.getOrElse {
                retry++
                continue
            }
            // 4xx responses are returned at once, since resending the same request gives the same
            // answer. Other failures are retried.
            if (response.isSuccessful || response.code in 400..499 || retry >= maxRetry) {
                return response
            }
            retry++
        }
    }
}

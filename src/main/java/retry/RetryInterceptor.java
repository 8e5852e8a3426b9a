/*
 * Sends each request through the OkHttp chain and, while the response is unsuccessful, closes it
 * and resends the same request until maxRetries extra attempts are used. A response that is still
 * unsuccessful is checked against a fixed set of status codes. Those codes end the call with a
 * Retrofit HttpException, and any other code is returned to the caller as is.
 */
package retry;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.HttpException;

public class RetryInterceptor implements Interceptor {
    public int maxRetries;

    private static final int UNAUTHORIZED = 401;
    private static final int REQUEST_TIMEOUT = 408;
    private static final int INTERNAL_SERVER_ERROR = 500;
    private static final int BAD_GATEWAY = 502;
    private static final int SERVICE_UNAVAILABLE = 503;
    private static final int GATEWAY_TIMEOUT = 504;
    private static final int FORBIDDEN = 403;
    private static final int NOT_FOUND = 404;

    public RetryInterceptor(int maxRetries) {
        this.maxRetries = maxRetries;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        Response response = chain.proceed(originalRequest);
        // With maxRetries 2, a request that fails every time is sent three times; zero or a
        // negative value gives a single send.
        int retryCount = 0;

        while (!response.isSuccessful() && retryCount < maxRetries) {
            retryCount++;
            // Closing frees the previous response's body and connection before the next proceed.
            response.close();
            response = chain.proceed(originalRequest);
        }

        if (!response.isSuccessful() && isRetryableCode(response.code())) {
            throw new HttpException(retrofit2.Response.error(response.body(), response));
        }

        return response;
    }

    private boolean isRetryableCode(int code) {
        switch (code) {
            case UNAUTHORIZED:
            case REQUEST_TIMEOUT:
            case INTERNAL_SERVER_ERROR:
            case BAD_GATEWAY:
            case SERVICE_UNAVAILABLE:
            case FORBIDDEN:
            case NOT_FOUND:
            case GATEWAY_TIMEOUT:
                return true;
            default:
                return false;
        }
    }
}

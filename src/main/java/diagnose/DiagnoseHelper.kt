/*
 * Provides shared helpers for a diagnostics client: trimming strings to a UTF-8 byte limit,
 * signing content with HMAC-SHA256, checking connectivity, posting JSON, tracking server time,
 * issuing sequence numbers and converting JSON. setCgiHost must run before postRequest, which puts
 * the stored host in front of every URL. syncServerTime stores an offset that getServerTime adds
 * to the time since boot.
 */
package diagnose

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.SystemClock
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import diagnose.CryptoUtil.toHexString
import java.io.IOException
import java.util.concurrent.atomic.AtomicInteger
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import tddiag.upload.RetryInterceptor
import tddiag.upload.TraceReporter

object DiagnoseHelper {
    @JvmStatic
    fun String.cutTo(limit: Int): String {
        // Trims the string so its UTF-8 encoding fits in limit bytes. A string of at most limit/4
        // chars always fits and is returned as is; for example, with limit 10, strings of up to 2
        // chars are returned unchanged.
        check(limit >= 4) { "expect limit >= 4, but $limit" }
        if (this.length <= limit / MAX_UTF8_BYTE_LENGTH) {
            return this
        }
        // More than limit chars can never fit, because each char encodes to at least one byte.
        val result = if (this.length > limit) this.substring(0, limit) else this
        val bytes = result.toByteArray(Charsets.UTF_8)
        if (bytes.size <= limit) {
            return result
        }
        // Keeps the first limit - 3 bytes and decodes them again; for limit 10 that is 7 bytes.
        return String(bytes, 0, limit - MAX_UTF8_BYTE_LENGTH + 1, Charsets.UTF_8)
    }

    /** UTF-8 字符最多可能用到的字节数 */
    private const val MAX_UTF8_BYTE_LENGTH = 4

    // CGI 认证码
    @Throws(IOException::class)
    fun buildAuthHeaders(appId: String, appKey: String, content: String): Map<String, String> {
        // The hex HMAC-SHA256 of content, keyed by appKey, is meant to be sent as headers through
        // postRequest.
        val sig = CryptoUtil.getHmacSha256(content, appKey).toHexString()
        return mapOf("AppId" to appId, "Signature" to sig)
    }

    fun isNetworkAvailable(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        // On Android Q and later, a network counts only with a Wi-Fi, cellular, Bluetooth or
        // Ethernet transport. A missing service or network gives false.
        val available = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            cm?.getNetworkCapabilities(cm.activeNetwork)?.run {
                hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) ||
                        hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
            }
        } else {
            cm?.activeNetworkInfo?.isAvailable
        }
        return available ?: false
    }

    fun isNetworkMetered(context: Context): Boolean {
        // No usable network is treated as metered, and so is a missing ConnectivityManager.
        if (!isNetworkAvailable(context)) {
            return true
        }
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        return cm?.isActiveNetworkMetered ?: true
    }

    @Throws(IOException::class)
    fun postRequest(url: String, headers: Map<String, String>, content: String, retryCount: Int = 0): String {
        val body = RequestBody.create(MediaType.get("application/json; charset=utf-8"), content)
        var requestBuilder = Request.Builder()
            .url(cgiHost + url)
            .post(body)
        for (header in headers) {
            requestBuilder = requestBuilder.addHeader(header.key, header.value)
        }
        val request = requestBuilder.build()
        // A new client is built for each call.
        val clientBuilder = OkHttpClient.Builder()
        // A retry interceptor is added only when retryCount is above 1.
        if (retryCount > 1) {
            clientBuilder.addInterceptor(RetryInterceptor(retryCount))
        }
        val client = clientBuilder.build()
        val response = client.newCall(request).execute()
        // Both the response and its body are closed after reading, and a null body throws
        // IOException.
        response.use { resp ->
            resp.body().use { responseBody ->
                return responseBody?.string() ?: throw IOException("response.body() is null")
            }
        }
    }

    // 时间同步：记录服务器时间（秒）与开机时长（秒）的差值
    private var serverTimeOffset: Long = System.currentTimeMillis() / 1000 - SystemClock.elapsedRealtime() / 1000

    fun syncServerTime(serverTime: Long) {
        val delta = Math.abs(serverTime - System.currentTimeMillis() / 1000)
        // A gap of more than 1800 seconds between the server clock and the device clock reports
        // trace 769 with the signed difference.
        if (delta > 1800) {
            TraceReporter.report(
                769,
                mapOf(
                    "extra1" to (serverTime - System.currentTimeMillis() / 1000),
                )
            )
        }
        // Server seconds minus seconds since boot; for example, server time 1000 with 200 s of
        // uptime stores 800, so later readings ignore changes to the device wall clock.
        serverTimeOffset = serverTime - SystemClock.elapsedRealtime() / 1000
    }

    fun getServerTime(): Long {
        return SystemClock.elapsedRealtime() / 1000 + serverTimeOffset
    }

    /**
     * Starts at 1; getAndIncrement gives each caller its own value across threads.
     */
    private val sequence = AtomicInteger(1)
    fun nextSequence(): Long = sequence.getAndIncrement().toLong()

    private val gson by lazy { Gson() }
    /**
     * Gson returns null for empty input, and this turns that null into an exception.
     */
    fun <T> String.fromJson2(classOfT: Class<T>): T = gson.fromJson(this, classOfT) ?: throw JsonSyntaxException("empty")
    fun Any.toJson2(): String = gson.toJson(this)

    /**
     * Reading it before setCgiHost runs throws UninitializedPropertyAccessException.
     */
    private lateinit var cgiHost: String
    fun setCgiHost(env: String) {
        cgiHost = env
    }
}

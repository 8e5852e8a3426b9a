/*
 * Runs one log upload end to end against a MockWebServer that stands in for every host the SDK is
 * given: the config and status endpoints, the storage PUT, and the report URL. The dispatcher
 * records each request and answers by path, and the status reply that carries upload_status 1
 * hands out an upload URL and temporary credentials that point back to the same server. The test
 * then waits for the listener's outcome and checks the recorded traffic: the endpoints hit, the
 * two status reports, the signed PUT, the zip's content and the report's query.
 */
package tddiag.upload

import android.app.Application
import android.os.Build
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.tencent.tddiag.protocol.UploadListener
import com.tencent.tddiag.protocol.DeviceInfoAdapter
import com.tencent.tddiag.protocol.LoggerAdapter
import diagnose.upload.InitConfig
import diagnose.upload.TaskFiles
import diagnose.upload.UploadParam
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.ByteArrayInputStream
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import java.util.zip.ZipInputStream

/** The README example: TDDiagCore.init with every host on a local server, then one log upload. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TDDiagUploadTest {

    private val server = MockWebServer()
    /**
     * A copy-on-write list, because the dispatcher adds requests from the server's threads while
     * the test thread reads them.
     */
    private val requests = CopyOnWriteArrayList<RecordedRequest>()

    @Before
    fun setUp() {
        // Branch order matters: the upload_status 1 check must come before the plain log_status
        // branch, or no upload URL would ever be returned.
        server.setDispatcher(object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                requests.add(request)
                val path = request.path
                // Seconds, used both as server_time and as the base of the credentials' expiry,
                // which falls 600 s later.
                val now = System.currentTimeMillis() / 1000
                return when {
                    path.startsWith("/cgi/log_config/") ->
                        MockResponse().setBody("""{"ret_code":0,"version":"1","server_time":$now,"req_interval":3600}""")
                    // The body is cloned so that this check does not consume it, and the
                    // assertions can still read it afterwards.
                    path.startsWith("/cgi/log_status/") && request.body.clone().readUtf8().contains("\"upload_status\":1") ->
                        MockResponse().setBody(
                            """{"ret_code":0,"server_time":$now,"upload_url":"${server.url("/cos/")}",""" +
                                """"cos_secret_info":{"secret_id":"id","secret_key":"key","security_token":"token","expired_time":${now + 600}}}"""
                        )
                    path.startsWith("/cgi/log_status/") -> MockResponse().setBody("""{"ret_code":0}""")
                    path.startsWith("/cos/") -> MockResponse().setHeader("ETag", "\"etag-1\"")
                    else -> MockResponse()
                }
            }
        })
        // The server is started here, before the test runs, so the URLs passed to init and put
        // into upload_url point at a port that is listening.
        server.start()
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    @Test
    fun uploadsLogsToTheConfiguredHosts() {
        val app = RuntimeEnvironment.getApplication()
        // Two lines of text, which the zip check later expects back byte for byte.
        val logFile = File(app.filesDir, "logs/app.log").apply {
            parentFile!!.mkdirs()
            writeText("line 1\nline 2\n")
        }

        // --- README example ---
        val logger = object : LoggerAdapter {
            override val pubKey: String? = null
            override fun printDiagnoseLog(tag: String, msg: String, throwable: Throwable?) = println("$tag: $msg")
            override fun setColorLevel(level: Int) {}
            override fun flushLog() {}
            // The time window and the cache flag are ignored and the one file is returned, so the
            // uploaded zip has a single entry, app.log.
            override fun getLogFiles(startTimestamp: Long, endTimestamp: Long, includeCache: Boolean) = listOf(logFile)
        }
        val device = object : DeviceInfoAdapter {
            override val brand: String = Build.BRAND
            override val model: String = Build.MODEL
        }
        // Both cgiHost and reportUrl come from server.url, so every call the SDK makes reaches the
        // dispatcher.
        TDDiagCore.init(
            app,
            InitConfig(
                appId = "demo-app",
                appSecret = "demo-secret",
                appKey = null,
                cgiHost = server.url("/cgi/").toString(),
                loggerAdapter = logger,
                deviceInfoAdapter = device,
                reportUrl = server.url("/kv").toString()
            ),
            true
        )
        TDDiagCore.setGuid("user-1")
        // Thread-safe, because the listener may be called off the test thread.
        val events = CopyOnWriteArrayList<String>()
        TaskFiles.upload(
            UploadParam("feedback")
                .setExtraInfo("from settings", null)
                .setListener(object : UploadListener {
                    override fun onStart() { events.add("start") }
                    override fun onProgress(percent: Int) {}
                    override fun onSuccess() { events.add("success") }
                    override fun onFailure(reason: Int) { events.add("failure $reason") }
                }, true)
        )
        // --- end of example ---

        waitFor { events.isNotEmpty() && events.last() != "start" }
        // Exactly start then success; a failed upload would show up here as "failure <reason>".
        assertEquals(listOf("start", "success"), events)

        // The /kv report is not covered by the first wait, so it gets its own wait before requests
        // are inspected.
        waitFor { requests.any { it.path.startsWith("/kv?") } }
        // Query strings are dropped so that paths compare against fixed endpoint paths.
        val paths = requests.map { it.path.substringBefore('?') }
        assertTrue(paths.toString(), paths.contains("/cgi/log_config/trpc.rconfig.log_task_svr.GetLogConfigService/GetLogConfig"))
        val status = requests.filter { it.path.startsWith("/cgi/log_status/") }.map { it.body.clone().readUtf8() }
        // One report carries the label given in UploadParam, and the other carries status 2 after
        // the upload.
        assertEquals(2, status.size)
        assertTrue(status[0], status[0].contains("\"label\":\"feedback\""))
        assertTrue(status[1], status[1].contains("\"upload_status\":2"))
        assertEquals("demo-app", requests.first { it.path.startsWith("/cgi/") }.getHeader("AppId"))

        // single fails if there are no PUT requests or more than one, so the log is uploaded
        // exactly once.
        val put = requests.single { it.method == "PUT" }
        assertTrue(put.path, put.path.startsWith("/cos/TDOSLog_") && put.path.endsWith(".zip"))
        // Ties the final status report to the object actually stored, by its full URL on the mock
        // server.
        assertTrue(status[1], status[1].contains("\"cos_url\":\"${server.url(put.path)}\""))
        // q-ak must be the secret_id that the status reply handed out.
        assertTrue(put.getHeader("Authorization")!!.startsWith("q-sign-algorithm=sha1&q-ak=id&"))
        ZipInputStream(ByteArrayInputStream(put.body.readByteArray())).use { zip ->
            assertEquals("app.log", zip.nextEntry!!.name)
            assertEquals("line 1\nline 2\n", zip.readBytes().decodeToString())
        }
        assertTrue(requests.first { it.path.startsWith("/kv?") }.path.contains("insid="))
    }

    private fun waitFor(condition: () -> Boolean) {
        // A 20-second limit; a timeout does not fail here but leaves the following assertions to
        // fail.
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) {
            // Runs the tasks queued on Robolectric's main looper, which would otherwise never run
            // while the test thread loops.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // One more pass, so that main-thread work queued just before the condition became true
        // runs before the assertions.
        shadowOf(Looper.getMainLooper()).idle()
    }
}

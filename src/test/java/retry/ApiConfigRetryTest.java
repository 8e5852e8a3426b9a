/*
 * Sends requests through an OkHttp client built with ApiConfig and then RetryInterceptor(1) to a
 * local MockWebServer, whose URL is put in the host system property before each test and cleared
 * after it. Each test queues responses, makes one GET through the get helper with an optional
 * base_url header, then checks what reached the server or what the caller got back. The server
 * answers in queue order, so one retried call uses up two queued responses.
 */
package retry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import retrofit2.HttpException;

/** ApiConfig sends every base_url key to the host of the setting; RetryInterceptor retries once, then throws for its codes. */
public class ApiConfigRetryTest {
    private final MockWebServer server = new MockWebServer();
    private OkHttpClient client;

    @Before
    public void setUp() throws IOException {
        server.start();
        // The property must be set before any call, because the host is read when a request is
        // made; url("/") gives a base that ends in a slash.
        System.setProperty(ApiConstants.HOST_PROPERTY, server.url("/").toString());
        // OkHttp runs application interceptors in the order they are added, so ApiConfig rewrites
        // the request before RetryInterceptor repeats it.
        client = new OkHttpClient.Builder().addInterceptor(new ApiConfig()).addInterceptor(new RetryInterceptor(1)).build();
    }

    @After
    public void tearDown() throws IOException {
        // Clearing the property keeps this server's URL from reaching other test classes in the
        // same JVM.
        System.clearProperty(ApiConstants.HOST_PROPERTY);
        server.shutdown();
    }

    private Response get(String key) throws IOException {
        Request.Builder request = new Request.Builder().url("https://placeholder.example/api/topic/list.html?pageNow=1");
        // A null key leaves the header off entirely, so the default route is tested too.
        if (key != null) {
            request.header("base_url", key);
        }
        return client.newCall(request.build()).execute();
    }

    @Test
    public void hostComesFromSettingAndHeaderIsDropped() throws Exception {
        server.enqueue(new MockResponse().setBody("{}"));
        try (Response response = get("wen")) {
            assertEquals(200, response.code());
        }
        RecordedRequest request = server.takeRequest();
        // Only the path and query of the request URL are expected to reach the server.
        assertEquals("/api/topic/list.html?pageNow=1", request.getPath());
        assertNull(request.getHeader("base_url"));
    }

    @Test
    public void failedResponseIsRetriedOncePerRequest() throws Exception {
        // The second round gets a 500 first as well, so it shows each new call has its own single
        // retry.
        for (int i = 0; i < 2; i++) {
            server.enqueue(new MockResponse().setResponseCode(500));
            server.enqueue(new MockResponse().setBody("{}"));
            try (Response response = get("api2")) {
                assertEquals(200, response.code());
            }
        }
        assertEquals(4, server.getRequestCount());
    }

    @Test
    public void retryableCodeThrowsOtherCodesReturn() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(503));
        server.enqueue(new MockResponse().setResponseCode(503));
        try {
            get("pass").close();
            // Reached only if the call returned instead of throwing.
            fail("503 after the retry should throw");
        } catch (HttpException e) {
            assertEquals(503, e.code());
        }
        // Two 409s are queued so the check holds whether or not 409 is retried; only that the code
        // comes back, not thrown, is checked.
        server.enqueue(new MockResponse().setResponseCode(409));
        server.enqueue(new MockResponse().setResponseCode(409));
        try (Response response = get(null)) {
            assertEquals(409, response.code());
        }
    }
}

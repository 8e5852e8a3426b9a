/*
 * Sends real OkHttp calls through CommonParamInterceptor and then TokenInterceptor to a
 * MockWebServer, and inspects what arrived. GET requests get the common client parameters in the
 * query and, while a cookie is stored, the token pair in both the query and the headers. Form
 * POSTs get the same parameters appended as fields, and a noCookie header is stripped and keeps
 * the token out. A body whose CODE rejects the token logs the user out and posts events on the
 * default EventBus, which Events records. setUp registers it, and tearDown unregisters it and
 * shuts the server down.
 */
package com.zenlavex.common.interceptor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.zenlavex.basic.util.JsonUtils;
import com.zenlavex.common.R;
import com.zenlavex.common.entity.user.LoginEntity;
import com.zenlavex.common.event.user.ResetAliasTagsEvent;
import com.zenlavex.common.event.user.TokenInvalidEvent;
import com.zenlavex.common.event.user.UserStatusChangedEvent;
import com.zenlavex.common.helper.cache.PmCacheHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * CommonParamInterceptor and TokenInterceptor, in the order HttpClientBase adds them, on requests to a local
 * MockWebServer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InterceptorsTest {

    /**
     * Collects what the interceptors post on the app's EventBus from this test's calls (they run on the test's thread;
     * screens left open by other test classes may post on theirs).
     */
    public static class Events {
        /**
         * Holds the events in posting order; the token-invalid test checks them by index.
         */
        final List<Object> posted = new ArrayList<>();
        /**
         * Each handler compares against this thread, so an event posted from any other thread is
         * dropped rather than added to posted.
         */
        final Thread thread = Thread.currentThread();

        @Subscribe
        public void onTokenInvalid(TokenInvalidEvent event) {
            if (Thread.currentThread() == thread) {
                posted.add(event);
            }
        }

        @Subscribe
        public void onUserStatus(UserStatusChangedEvent event) {
            if (Thread.currentThread() == thread) {
                posted.add(event);
            }
        }

        @Subscribe
        public void onResetAlias(ResetAliasTagsEvent event) {
            if (Thread.currentThread() == thread) {
                posted.add(event);
            }
        }
    }

    private final MockWebServer server = new MockWebServer();
    private final Events events = new Events();
    private Application app;
    private String versionName;
    private OkHttpClient client;

    @Before
    public void setUp() throws Exception {
        // The server must be running before the tests call server.url(...), since that URL carries
        // its bound port.
        server.start();
        app = RuntimeEnvironment.getApplication();
        // Read from the package info so the assertions follow whatever version the build sets, not
        // a fixed string.
        versionName = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        PmCacheHelper.initialize(app);
        // OkHttp runs application interceptors in the order they are added, so
        // CommonParamInterceptor sees each request before TokenInterceptor does.
        client = new OkHttpClient.Builder()
                .addInterceptor(new CommonParamInterceptor(app))
                .addInterceptor(new TokenInterceptor(app))
                .build();
        EventBus.getDefault().register(events);
    }

    @After
    public void tearDown() throws IOException {
        // EventBus.getDefault() outlives the test, so the subscriber is unregistered here to stop
        // it from collecting events after the test ends.
        EventBus.getDefault().unregister(events);
        server.shutdown();
    }

    /**
     * Stores the token pair the assertions expect, which makes PmCacheHelper report a logged-in
     * user.
     */
    private static void logIn() {
        PmCacheHelper.getInstance().updateUserCookie(JsonUtils.parseToObject(
                "{\"token\":\"tok-1\",\"tokenSecret\":\"sec-1\"}", LoginEntity.PMCookieBean.class));
    }

    /**
     * Queues one canned response and runs the call synchronously. The string returned is the body
     * the caller receives after both interceptors. try-with-resources closes the response.
     */
    private String call(Request.Builder request, String responseBody) throws IOException {
        server.enqueue(new MockResponse().setBody(responseBody));
        try (Response response = client.newCall(request.build()).execute()) {
            return response.body().string();
        }
    }

    @Test
    public void getCarriesCommonParamsAndTokenPairWhenLoggedIn() throws Exception {
        logIn();
        // The URL already carries pageNow, and the checks below show the added parameters sit
        // beside it without dropping it.
        call(new Request.Builder().url(server.url("/api/article/list?pageNow=1")), "{\"CODE\":200}");

        RecordedRequest sent = server.takeRequest();
        HttpUrl url = sent.getRequestUrl();
        assertEquals("1", url.queryParameter("pageNow"));
        assertEquals("Android", url.queryParameter("_cT"));
        assertEquals(versionName, url.queryParameter("_cV"));
        assertEquals("PM", url.queryParameter("_cA"));
        assertEquals("tok-1", url.queryParameter("COMMON_ACCESS_TOKEN"));
        assertEquals("sec-1", url.queryParameter("COMMON_ACCESS_TOKEN_SECRET"));
        assertEquals("zenlavex-app-android-" + versionName, sent.getHeader("CONSUMER-APP-NAME"));
        assertEquals("Android", sent.getHeader("_cT"));
        assertEquals("tok-1", sent.getHeader("COMMON_ACCESS_TOKEN"));
        assertEquals("sec-1", sent.getHeader("COMMON_ACCESS_TOKEN_SECRET"));
    }

    @Test
    public void formPostGetsParamsAsFieldsAndNoCookieLeavesTheTokenOut() throws Exception {
        logIn();
        call(new Request.Builder().url(server.url("/api/comment/add"))
                .header("noCookie", "1")
                .post(new FormBody.Builder().add("content", "hi there").build()), "{\"CODE\":200}");

        RecordedRequest sent = server.takeRequest();
        // _cP is read back from the request header because the test does not fix its value. The
        // exact string shows the common fields are appended after the caller's field in the order
        // _cT, _cV, _cP, _cA, with the space form-encoded as %20.
        assertEquals("content=hi%20there&_cT=Android&_cV=" + versionName + "&_cP=" + sent.getHeader("_cP") + "&_cA=PM",
                sent.getBody().readUtf8());
        assertEquals("PM", sent.getHeader("_cA"));
        // The noCookie marker is removed before sending, and the token headers stay out even
        // though a cookie is stored.
        assertNull(sent.getHeader("noCookie"));
        assertNull(sent.getHeader("COMMON_ACCESS_TOKEN"));
    }

    @Test
    public void formPostSendsTheTokenPairAsStored() throws Exception {
        PmCacheHelper.getInstance().updateUserCookie(JsonUtils.parseToObject(
                "{\"token\":\"tok+1=\",\"tokenSecret\":\"sec+1=\"}", LoginEntity.PMCookieBean.class));
        call(new Request.Builder().url(server.url("/api/comment/add"))
                .post(new FormBody.Builder().add("content", "hi").build()), "{\"CODE\":200}");

        // Parses the form body as a query string so HttpUrl decodes it; the values come back with
        // their + and = exactly as stored, not turned into spaces or split.
        HttpUrl form = HttpUrl.get("http://form/?" + server.takeRequest().getBody().readUtf8());
        assertEquals("tok+1=", form.queryParameter("COMMON_ACCESS_TOKEN"));
        assertEquals("sec+1=", form.queryParameter("COMMON_ACCESS_TOKEN_SECRET"));
    }

    @Test
    public void tokenInvalidBodyLogsOutAndPostsItsEventsOnce() throws Exception {
        logIn();
        // The response is HTTP 200, so the rejection lies only in the body's CODE, which the
        // interceptor has to read to find it.
        String invalid = "{\"CODE\":401,\"MESSAGE\":\"\",\"RESULT\":null}";
        // the body still reaches the caller after the interceptor has read it
        assertEquals(invalid, call(new Request.Builder().url(server.url("/api/user/info")), invalid));

        assertFalse(PmCacheHelper.getInstance().isUserLogin());
        // Three events in this order: token invalid, carrying the code and the tips string; user
        // status changed to logged out; and an alias-tag reset with scenesType 2.
        assertEquals(3, events.posted.size());
        TokenInvalidEvent tokenInvalid = (TokenInvalidEvent) events.posted.get(0);
        assertEquals(401, tokenInvalid.tokenInvalidCode);
        assertEquals(app.getString(R.string.dialog_token_invalid_tips2), tokenInvalid.tokenInvalidTips);
        assertFalse(((UserStatusChangedEvent) events.posted.get(1)).isLogged());
        assertEquals(2, ((ResetAliasTagsEvent) events.posted.get(2)).scenesType);

        // a second rejection while logged out tells the pages nothing more
        events.posted.clear();
        // CODE 400 also counts as a rejection, since a ResetAliasTagsEvent is still posted for it.
        call(new Request.Builder().url(server.url("/api/user/info")), "{\"CODE\":400,\"MESSAGE\":\"expired\"}");
        assertEquals(1, events.posted.size());
        assertTrue(events.posted.get(0) instanceof ResetAliasTagsEvent);
    }
}

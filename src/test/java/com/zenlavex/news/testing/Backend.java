package com.zenlavex.news.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenlavex.basic.base.BaseApp;
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.http.api.BaseApi;
import com.zenlavex.basic.util.ImageLoaderUtils;
import com.zenlavex.basic.util.JsonUtils;
import com.zenlavex.basic.widget.ToastUtils;
import com.zenlavex.common.entity.user.LoginEntity;
import com.zenlavex.common.entity.user.UserCenterInfoEntity;
import com.zenlavex.common.helper.cache.PmCacheHelper;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import retry.ApiConstants;
import server.ApiServer;

/**
 * The app's surroundings in the tests: the API stand-in server (started once, before the app's classes read their
 * hosts), what the app's start sets up before any screen, and a login at the server stored as the login flow stores it.
 */
public final class Backend {
    public static final ApiServer SERVER;

    static {
        try {
            SERVER = ApiServer.start(0);
        } catch (IOException e) {
            throw new ExceptionInInitializerError(e);
        }
        System.setProperty(ApiConstants.HOST_PROPERTY, SERVER.url());
    }

    private Backend() {
    }

    /** The app's base Application, without module setup (screens reach the app through BaseApp.getInstance()). */
    public static class App extends BaseApp {
        @Override
        public void initModuleApp(Application application) {
        }

        @Override
        public void initModuleData(Application application) {
        }
    }

    /** Points the app at the server again (another test class may have moved it), puts the device online, gives the
     *  app a fresh event bus (screens an earlier test left open would otherwise answer this test's events, each
     *  startup step then multiplying the next) and sets up what the app's start (AppPreInitializer, PmApplication)
     *  sets up before any screen. */
    public static void initApp(Application app) {
        ReflectionHelpers.setField(EventBusHelper.getInstance(), "eventBus", EventBus.builder().build());
        Screens.online();
        System.setProperty(ApiConstants.HOST_PROPERTY, SERVER.url());
        BaseApi.init(app);
        ImageLoaderUtils.init(app);
        ToastUtils.init(app);
        PmCacheHelper.initialize(app);
        RouterHelper.init(app, false);
    }

    /** Logs in at the server (account plus Base64 password, as the login screen sends it) and stores the login. */
    public static LoginEntity.PMCookieBean loginAs(String account, String password) throws IOException {
        LoginEntity.PMCookieBean cookie = login(account, password);
        PmCacheHelper.getInstance().updateUserCookie(cookie);
        PmCacheHelper.getInstance().updateUserInfo(userInfo(cookie));
        return cookie;
    }

    /** Logs in at the server without storing the login. */
    public static LoginEntity.PMCookieBean login(String account, String password) throws IOException {
        String pwd = android.util.Base64.encodeToString(password.getBytes(StandardCharsets.UTF_8), android.util.Base64.NO_WRAP);
        JsonObject result = call("POST", "api/loginByAPI.html", "account=" + account + "&pwd=" + pwd, null);
        return JsonUtils.parseToObject(result.toString(), LoginEntity.class).getPmCookie();
    }

    /** The user's centre info, as the login flow stores it after logging in. */
    public static UserCenterInfoEntity userInfo(LoginEntity.PMCookieBean cookie) throws IOException {
        JsonObject result = call("GET", "api/user1/V4/myIndex.html", null, cookie);
        return JsonUtils.parseToObject(result.toString(), UserCenterInfoEntity.class);
    }

    /**
     * Lets the server's answers reach the main thread and runs what they post, with the clock moving on (0.8 s), so
     * that delayed work runs while the screen it belongs to is there; then goes on, the clock going with real time,
     * until the server has had no request in flight and the main thread nothing to run for 0.4 s of the clock (at
     * most 5 s). While the server is answering the clock stands still, so a slow answer is, to the app, a quick one.
     */
    public static void settle() throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        for (int clock = 0, quiet = 0; (clock < 800 || quiet < 400) && System.currentTimeMillis() < end; ) {
            Thread.sleep(25);
            int step = SERVER.inFlight() > 0 ? 0 : clock < 800 ? 100 : 25;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step));
            clock += step;
            quiet = step > 0 && shadowOf(Looper.getMainLooper()).isIdle() ? quiet + step : 0;
        }
    }

    private static JsonObject call(String method, String path, String form, LoginEntity.PMCookieBean cookie) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(SERVER.url() + path).openConnection();
        c.setRequestMethod(method);
        if (cookie != null) {
            c.setRequestProperty("COMMON_ACCESS_TOKEN", cookie.getToken());
            c.setRequestProperty("COMMON_ACCESS_TOKEN_SECRET", cookie.getTokenSecret());
        }
        if (form != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream os = c.getOutputStream()) {
                os.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            in.transferTo(body);
        }
        JsonObject envelope = JsonParser.parseString(body.toString(StandardCharsets.UTF_8)).getAsJsonObject();
        if (envelope.get("CODE").getAsInt() != 200) {
            throw new IOException(path + ": " + envelope);
        }
        return envelope.getAsJsonObject("RESULT");
    }
}

/*
 * Exercises the login cookie kept by PmCacheHelper. A cookie parsed from a login response makes
 * isUserLogin true until userLogout clears it, while the last login phone survives logout. The
 * second test shows that an update with empty token fields, or a null one, leaves the stored
 * cookie in place. Each test calls initialize with the Robolectric application before getInstance.
 */
package com.zenlavex.common.helper.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.zenlavex.basic.util.JsonUtils;
import com.zenlavex.common.entity.user.LoginEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** PmCacheHelper keeps the login cookie in the MMKV store as the login flow writes it, until logout. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PmCacheHelperTest {

    @Test
    public void keepsLoginCookieUntilLogout() {
        PmCacheHelper.initialize(RuntimeEnvironment.getApplication());
        PmCacheHelper cache = PmCacheHelper.getInstance();
        // The test starts logged out, so the true checked below can only come from the cookie
        // saved in this test.
        assertFalse(cache.isUserLogin());

        // as UserLoginContract does with the server's login result
        LoginEntity login = JsonUtils.parseToObject(
                "{\"isNeedChangePwd\":0,\"pmCookie\":{\"token\":\"tok-1\",\"tokenSecret\":\"sec-1\"}}", LoginEntity.class);
        cache.updateUserCookie(login.getPmCookie());
        cache.updateLastLoginPhone("13800000000");

        assertTrue(cache.isUserLogin());
        LoginEntity.PMCookieBean cookie = cache.getUserCookie();
        assertEquals("tok-1", cookie.getToken());
        assertEquals("sec-1", cookie.getTokenSecret());

        cache.userLogout();
        assertFalse(cache.isUserLogin());
        assertNull(cache.getUserCookie());
        // The last login phone is stored apart from the cookie, so logout does not clear it.
        assertEquals("13800000000", cache.getLastLoginPhone());
    }

    @Test
    public void cookieWithoutTokenDoesNotReplaceTheLogin() {
        PmCacheHelper.initialize(RuntimeEnvironment.getApplication());
        PmCacheHelper cache = PmCacheHelper.getInstance();
        cache.updateUserCookie(JsonUtils.parseToObject("{\"token\":\"tok-1\",\"tokenSecret\":\"sec-1\"}",
                LoginEntity.PMCookieBean.class));

        // An empty token and secret, and then null, are both ignored rather than replacing or
        // clearing the stored pair, so the user stays logged in with tok-1.
        cache.updateUserCookie(JsonUtils.parseToObject("{\"token\":\"\",\"tokenSecret\":\"\"}", LoginEntity.PMCookieBean.class));
        cache.updateUserCookie(null);

        assertTrue(cache.isUserLogin());
        assertEquals("tok-1", cache.getUserCookie().getToken());
    }
}

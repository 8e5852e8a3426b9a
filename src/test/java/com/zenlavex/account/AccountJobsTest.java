/*
 * Robolectric tests drive the account screens as a user would. They open routes, type into fields
 * and tap buttons or shown text, then check the user cached by PmCacheHelper and what the server
 * returns through AccountApis. Each test starts logged out. Phone numbers come from a random base
 * plus a shared counter, and smsCode gets verification codes by calling the captcha endpoints on
 * the "pass" host. The await, open and next helpers wait up to 5000 ms, and next also asserts
 * which screen was started.
 */
package com.zenlavex.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.zenlavex.account.ui.act.BackPwdResetActivity;
import com.zenlavex.account.ui.act.BackPwdSendCodeActivity;
import com.zenlavex.account.ui.act.BackPwdVerifyActivity;
import com.zenlavex.account.ui.act.BindPhoneChangeActivity;
import com.zenlavex.account.ui.act.CancelAccountWebActivity;
import com.zenlavex.account.ui.act.ChangePwdActivity;
import com.zenlavex.account.ui.act.OverseaRegisterSuccessActivity;
import com.zenlavex.account.ui.act.RegisterInfoActivity;
import com.zenlavex.account.ui.act.SetPwdActivity;
import com.zenlavex.account.ui.act.UserLoginActivity;
import com.zenlavex.account.ui.act.WeChatAccountActivity;
import com.zenlavex.account.ui.contract.BaseAccountContract;
import com.zenlavex.basic.http.HttpUtils;
import com.zenlavex.basic.http.response.HttpResult;
import com.zenlavex.common.api.apis.AccountApis;
import com.zenlavex.common.api.manager.UserApiManager;
import com.zenlavex.common.constant.Configs;
import com.zenlavex.common.entity.user.UserInfoEntity;
import com.zenlavex.common.helper.PmJavascriptInterface;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.news.testing.Backend;
import com.zenlavex.news.testing.Host;
import com.zenlavex.news.testing.Screens;
import com.zenlavex.news.ui.act.MainActivity;
import com.zenlavex.user.ui.act.AccountManagementActivity;
import com.zenlavex.basic.helper.RouterHelper;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import retry.ApiConstants;

/** The account jobs, through their screens, against the API stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Backend.App.class)
public class AccountJobsTest {
    /**
     * Password given to every account that newUser registers. Tests log in with it or check that
     * it was replaced.
     */
    private static final String PASSWORD = "pass1234";
    /**
     * A random base in [0, 40,000,000) that freshPhone adds to the counter. Example: base
     * 12,345,678 and counter 1 give "13712345679". The sum stays below 100,000,000, so the number
     * always has eight digits after "137".
     */
    private static final int PHONE_BASE = new Random().nextInt(40_000_000);
    /**
     * Shared by all tests in the class, so every freshPhone call in a run gets a different number.
     */
    private static final AtomicInteger SEQ = new AtomicInteger();

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Runs before the logout, so the app is initialised for the server before any cache or API
        // call.
        Backend.initApp(app);
        // Clears any login left by the previous test, so tests that expect a logged-out state do
        // not depend on the order they run in.
        PmCacheHelper.getInstance().userLogout();
    }

    // a WeChat account already bound logs in from the login hub, which closes once the user is logged in
    @Test
    public void weChatLoginOfABoundAccountLogsInFromTheHub() throws Exception {
        String phone = newUser();
        Backend.loginAs(phone, PASSWORD);
        // Binds the WeChat ids to the account while it is logged in, then logs out. The later
        // WeChat login must create the session itself. substring(7) takes the last four digits of
        // the eleven-digit phone.
        accounts().appAutoBind("open-" + phone, "union-" + phone, "token", "微信" + phone.substring(7)).blockingFirst();
        PmCacheHelper.getInstance().userLogout();

        Activity hub = open("/Account/WeChatLogin");
        // The presenter is fetched by reflection and called with the ids bound above, instead of
        // going through the WeChat authorisation buttons.
        BaseAccountContract.Presenter<?> presenter = presenter(hub);
        presenter.loginWeChatUser("union-" + phone, "open-" + phone, "token", null, "微信");
        // The hub closing is what shows that the login completed. The two assertions then check
        // the cached user and the last login account.
        await(hub::isFinishing);
        assertEquals(phone, PmCacheHelper.getInstance().getUserInfo().getLoginUser());
        assertEquals(phone, PmCacheHelper.getInstance().getLastLoginAccount());
    }

    // 10 (rule): without the WeChat app the hub only says so and sends nothing
    @Test
    public void weChatLoginWithoutWeChatInstalledOnlyTellsTheUser() throws Exception {
        Activity hub = open("/Account/WeChatLogin");
        // Ticks the agreement before pressing the WeChat button, which is how the other login
        // tests reach the login action too.
        hub.findViewById(R.id.itv_choice).performClick();
        hub.findViewById(R.id.lly_we_chat_login).performClick();
        Backend.settle();
        assertEquals(app.getString(R.string.toast_not_check_we_chat_app), toast());
        // After the toast, the test expects no screen start within 300 ms and no cached login.
        assertNull(Host.nextStartedActivity(300));
        assertFalse(PmCacheHelper.getInstance().isUserLogin());
    }

    // phone + password on the login screen
    @Test
    public void passwordLoginStoresTheUserAndClosesTheLoginScreen() throws Exception {
        // The flag true opens the password form of the login route. The SMS test opens the same
        // route with false.
        Activity login = open("/Account/Login", "PwdLogin", true);
        type(login, R.id.input_login_account, "13800000002");
        type(login, R.id.input_password, "123456");
        login.findViewById(R.id.itv_choice).performClick();
        login.findViewById(R.id.btn_login).performClick();
        await(login::isFinishing);
        // Expects the nickname the server holds for this preset account, so the test depends on
        // the server's preset data.
        assertEquals("运营小林", PmCacheHelper.getInstance().getUserInfo().getNickName());
        assertEquals("13800000002", PmCacheHelper.getInstance().getLastLoginAccount());
        assertEquals(app.getString(R.string.toast_login_success), toast());
    }

    // 10 + 11: from the hub a user logs in by tapping and filling what the screens show
    @Test
    public void hubAndLoginScreenShowTheirEntriesFieldsAndButtons() throws Exception {
        Activity hub = open("/Account/WeChatLogin");
        // Works only from visible text, as a user sees it: tap and fill find views by string
        // resources, not by ids.
        tap(Screens.root(hub), app.getString(R.string.login_zenlavex));
        Activity login = Host.start(next(UserLoginActivity.class)).get();
        View root = Screens.root(login);
        fill(root, app.getString(R.string.account_login_pwd_hint), "13800000002");
        fill(root, app.getString(R.string.please_input_pwd), "123456");
        // The agreement tick is found by the icon-font string it shows while unticked. tap then
        // climbs to the clickable row around it.
        tap(root, app.getString(R.string.ic_account_unselect_bold));
        tap(root, app.getString(R.string.account_login));
        await(login::isFinishing);
        assertEquals("13800000002", PmCacheHelper.getInstance().getLastLoginAccount());
    }

    // the agreement tick draws a mark of the icon font, and a different one once ticked
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void loginAgreementTickShowsWhetherTheUserAgreed() throws Exception {
        Activity login = open("/Account/Login", "PwdLogin", true);
        TextView tick = login.findViewById(R.id.itv_choice);
        String unticked = tick.getText().toString();
        tick.performClick();
        String ticked = tick.getText().toString();
        assertNotEquals(unticked, ticked);
        // Both marks must differ and both must exist in the paint's font, so a tick that switches
        // to a missing glyph also fails. The failure message shows both strings.
        assertTrue(unticked + " " + ticked, tick.getPaint().hasGlyph(unticked) && tick.getPaint().hasGlyph(ticked));
    }

    // 11 + 15: SMS login of a new phone asks for a password, which then logs in
    @Test
    public void smsLoginOfANewPhoneSetsAPasswordAndLogsIn() throws Exception {
        // A fresh phone has no account on the server, which is the case that must lead to the
        // set-password screen.
        String phone = freshPhone();
        // The code is requested before the screen opens, so the test types the code the server
        // recorded for this phone.
        String code = smsCode(phone);
        Activity login = open("/Account/Login", "PwdLogin", false);
        type(login, R.id.input_login_account, phone);
        type(login, R.id.input_sms, code);
        login.findViewById(R.id.itv_choice).performClick();
        login.findViewById(R.id.btn_login).performClick();
        Intent next = next(SetPwdActivity.class);
        // The phone is passed to the next screen in the "account" extra. SetPwdActivity needs it
        // to complete the login.
        assertEquals(phone, next.getStringExtra("account"));

        Activity setPwd = Host.start(next).get();
        type(setPwd, R.id.input_password, "newpass66");
        setPwd.findViewById(R.id.btn_save).performClick();
        await(setPwd::isFinishing);
        assertEquals(phone, PmCacheHelper.getInstance().getUserInfo().getLoginUser());
        // A new server login with the chosen password returns a token, which proves the password
        // was saved.
        assertNotNull(Backend.login(phone, "newpass66").getToken());
    }

    // phone registration, code checked on the first screen, nickname and password on the second
    @Test
    public void registeringAPhoneLogsTheNewUserIn() throws Exception {
        String phone = freshPhone();
        String code = smsCode(phone);
        Activity register = open("/Account/Register");
        type(register, R.id.input_register_phone, phone);
        type(register, R.id.input_sms, code);
        register.findViewById(R.id.itv_choice).performClick();
        register.findViewById(R.id.btn_register_next).performClick();

        Activity info = Host.start(next(RegisterInfoActivity.class)).get();
        // The last four digits of the phone make the nickname differ between registrations.
        type(info, R.id.input_nick_name, "新人" + phone.substring(7));
        type(info, R.id.input_password, PASSWORD);
        info.findViewById(R.id.btn_register).performClick();
        // Registration is judged by the cache getting a user, not by a screen closing.
        await(() -> PmCacheHelper.getInstance().getUserInfo() != null);
        assertEquals("新人" + phone.substring(7), PmCacheHelper.getInstance().getUserInfo().getNickName());
        assertEquals(phone, PmCacheHelper.getInstance().getLastLoginAccount());
    }

    // overseas (email) registration
    @Test
    public void overseasRegistrationCreatesTheEmailAccount() throws Exception {
        // Built from a fresh phone number so each run registers an email the server has not seen.
        String email = "o" + freshPhone() + "@example.org";
        Activity register = open("/Account/OverseaRegisterAct");
        type(register, R.id.input_english_name, "Tom");
        type(register, R.id.input_nick_name, "海外汤姆");
        type(register, R.id.input_email, email);
        register.findViewById(R.id.btn_commit).performClick();
        next(OverseaRegisterSuccessActivity.class);
        // isExistedUser looks the account up by email, which confirms the server created it.
        assertEquals(email, accounts().isExistedUser(email).blockingFirst().getResult().getUserEmail());
    }

    // 13 (rule): a malformed email is refused on the screen, nothing is sent
    @Test
    public void overseasRegistrationRefusesABadEmail() throws Exception {
        Activity register = open("/Account/OverseaRegisterAct");
        type(register, R.id.input_english_name, "Tom");
        type(register, R.id.input_nick_name, "海外汤姆");
        type(register, R.id.input_email, "not-an-email");
        register.findViewById(R.id.btn_commit).performClick();
        Backend.settle();
        // The screen's own validation refuses the address. No next screen within 300 ms shows the
        // request was not sent.
        assertEquals("邮箱格式不对", toast());
        assertNull(Host.nextStartedActivity(300));
    }

    // forgotten password: account -> code -> verify -> new password -> login screen
    @Test
    public void recoveringAPasswordBySmsSetsTheNewPassword() throws Exception {
        String phone = newUser();
        Activity account = open("/Account/BackPwdAccount");
        type(account, R.id.input_back_account, phone);
        account.findViewById(R.id.btn_back_pwd_next).performClick();
        BackPwdSendCodeActivity send = (BackPwdSendCodeActivity) Host.start(next(BackPwdSendCodeActivity.class)).get();
        // The code is requested after the send-code screen is up and before onCodeSent, which
        // stands for the captcha step reporting success.
        String code = smsCode(phone);
        send.onCodeSent(); // what the captcha SDK reports once the SMS is out

        Activity verify = Host.start(next(BackPwdVerifyActivity.class)).get();
        type(verify, R.id.et_phone_ver_code, code);
        verify.findViewById(R.id.btn_phone_next).performClick();
        Activity reset = Host.start(next(BackPwdResetActivity.class)).get();
        type(reset, R.id.input_new_password, "reset789");
        reset.findViewById(R.id.btn_reset_password).performClick();
        // The reset flow ends by starting the login screen. The server login below confirms the
        // new password.
        next(UserLoginActivity.class);
        assertNotNull(Backend.login(phone, "reset789").getToken());
    }

    // first WeChat login of an unbound WeChat goes to binding; binding a new phone registers and logs in
    @Test
    public void firstWeChatLoginBindsANewPhoneAccount() throws Exception {
        // A union id made unique per run, so the server treats it as a WeChat account not yet
        // bound.
        String union = "union-new-" + freshPhone();
        Activity hub = open("/Account/WeChatLogin");
        BaseAccountContract.Presenter<?> presenter = presenter(hub);
        presenter.loginWeChatUser(union, "open-1", "token", null, "小微");
        Intent account = next(WeChatAccountActivity.class);
        assertEquals(union, account.getStringExtra("unionid"));
        // The unbound WeChat login only opens the binding choice and logs nobody in.
        assertFalse(PmCacheHelper.getInstance().isUserLogin());

        String phone = freshPhone();
        String code = smsCode(phone);
        // Route parameters are given as alternating key and value. The same openid, unionid and
        // name are passed on from the WeChat login above.
        Activity bind = open("/Account/weChatBindRegister", "phone", phone, "openid", "open-1", "unionid", union,
                "accessToken", "token", "iconurl", "", "name", "小微");
        type(bind, R.id.input_ver, code);
        type(bind, R.id.input_set_password, PASSWORD);
        bind.findViewById(R.id.btn_bind_register_phone).performClick();
        await(() -> PmCacheHelper.getInstance().getUserInfo() != null);
        assertEquals(phone, PmCacheHelper.getInstance().getUserInfo().getLoginUser());
        // A wechatBind value of 1 shows the new phone account is linked to WeChat after binding.
        assertEquals(1, accounts().isExistedUser(phone).blockingFirst().getResult().getWechatBind());
    }

    // account management shows the account and leads to change password when one is set
    @Test
    public void accountManagementShowsTheAccountAndOpensChangePassword() throws Exception {
        Backend.loginAs("13800000003", "123456");
        Activity manage = open("/User/AccountManagement");
        // The screen loads the profile asynchronously, so the test waits for the masked phone:
        // first three digits, four stars, last four.
        await(() -> text(manage, R.id.sil_phone).contains("138****0003"));
        assertTrue(text(manage, R.id.sil_we_chat_name).contains("未绑定"));
        manage.findViewById(R.id.sil_change_pwd).performClick();
        next(ChangePwdActivity.class);
    }

    // change password with the old one
    @Test
    public void changingThePasswordNeedsTheOldOne() throws Exception {
        String phone = newUser();
        Backend.loginAs(phone, PASSWORD);
        Activity change = open("/Account/changePwd");
        // A wrong old password must produce the server's error toast and leave the screen open.
        // The second try uses the right one.
        type(change, R.id.input_old_pwd, "wrong-old");
        type(change, R.id.input_new_pwd, "changed99");
        change.findViewById(R.id.btn_confirm).performClick();
        await(() -> "原密码错误".equals(toast()));
        assertFalse(change.isFinishing());

        type(change, R.id.input_old_pwd, PASSWORD);
        change.findViewById(R.id.btn_confirm).performClick();
        await(change::isFinishing);
        assertNotNull(Backend.login(phone, "changed99").getToken());
    }

    // the bound phone is shown, and a new one is bound with its code
    @Test
    public void bindingANewPhoneReplacesTheBoundOne() throws Exception {
        String phone = newUser();
        Backend.loginAs(phone, PASSWORD);
        Activity status = open("/Account/BindPhoneStatus", "phone", phone);
        // Example of the masking: 13712345679 is shown as "137****5679".
        assertTrue(text(status, R.id.tv_bind_phone).contains(phone.substring(0, 3) + "****" + phone.substring(7)));

        String newPhone = freshPhone();
        String code = smsCode(newPhone);
        Activity change = open("/Account/BindPhoneChange", "phone", phone);
        type(change, R.id.input_new_phone, newPhone);
        type(change, R.id.input_ver_code, code);
        change.findViewById(R.id.tv_commit).performClick();
        await(change::isFinishing);
        assertEquals("绑定成功", toast());
        // The server profile, not only the screen's toast, must show the new mobile.
        assertEquals(newPhone, profile().getMobile());

        // the status page then offers the new number for the next change
        ReflectionHelpers.callInstanceMethod(status, "onActivityResult",
                ReflectionHelpers.ClassParameter.from(int.class, 100),
                ReflectionHelpers.ClassParameter.from(int.class, shadowOf(change).getResultCode()),
                ReflectionHelpers.ClassParameter.from(Intent.class, shadowOf(change).getResultIntent()));
        tap(status.getWindow().getDecorView(), "更换 ");
        // The next change screen must start from the newly bound number.
        assertEquals(newPhone, next(BindPhoneChangeActivity.class).getStringExtra("phone"));
    }

    // tapping next before typing a new number does not crash the change screen
    @Test
    public void nextWithoutANewPhoneKeepsTheChangeScreen() throws Exception {
        String phone = newUser();
        Backend.loginAs(phone, PASSWORD);
        Activity change = open("/Account/BindPhoneChange", "phone", phone);
        // Tapping next with the new-number field empty must leave the screen open, with no crash.
        change.findViewById(R.id.tv_next).performClick();
        Backend.settle();
        assertFalse(change.isFinishing());
    }

    // a WeChat user sets a phone and password, then unbinds WeChat
    @Test
    public void settingAPhonePasswordThenUnbindsWeChat() throws Exception {
        String phone = newUser();
        Backend.loginAs(phone, PASSWORD);
        // Binds WeChat to a password account so the set-phone screen has a bound WeChat to remove.
        accounts().appAutoBind("open-" + phone, "union-" + phone, "token", "微信").blockingFirst();
        String newPhone = freshPhone();
        String code = smsCode(newPhone);

        Activity set = open("/Account/SetPhonePwd", "unionid", "union-" + phone);
        type(set, R.id.input_bind_phone, newPhone);
        type(set, R.id.input_ver_code, code);
        set.findViewById(R.id.tv_next_step).performClick();
        // The password section appears only after the phone and code are accepted, so the test
        // waits for it to become visible.
        await(() -> set.findViewById(R.id.lly_set_pwd).getVisibility() == View.VISIBLE);
        type(set, R.id.input_set_pwd, "phonepwd1");
        set.findViewById(R.id.tv_save).performClick();
        // Saving asks for confirmation in a dialog, and only the confirm button goes on to the
        // unbind.
        dialogWith(R.id.tv_confirm).findViewById(R.id.tv_confirm).performClick();
        await(set::isFinishing);
        assertEquals("解绑成功", toast());
        assertNotNull(Backend.login(newPhone, "phonepwd1").getToken());
        // A wechatBind value of 0 for the new phone shows WeChat was unbound after the password
        // was set.
        assertEquals(0, accounts().isExistedUser(newPhone).blockingFirst().getResult().getWechatBind());
    }

    // the cancel-account page; the page's success report logs out and back returns to the main screen
    @Test
    public void cancellingTheAccountLogsOutAndBackGoesHome() throws Exception {
        Backend.loginAs("13800000004", "123456");
        Activity manage = open("/User/AccountManagement");
        // The cancellation entry gets its click listener only after the screen has loaded, so the
        // test waits for the listener before clicking.
        await(() -> manage.findViewById(R.id.tv_account_cancellation).hasOnClickListeners());
        manage.findViewById(R.id.tv_account_cancellation).performClick();
        Intent web = next(CancelAccountWebActivity.class);
        assertEquals(Configs.LINK.CANCEL_ACCOUNT, web.getStringExtra("web_url"));

        Activity page = Host.start(web).get();
        // Calls the page's JavaScript bridge directly with a success result, as the web page
        // would. This is what logs the user out.
        new PmJavascriptInterface(app).cancelAccountResult("{\"success\":true}");
        Backend.settle();
        assertFalse(PmCacheHelper.getInstance().isUserLogin());
        // Back from the cancel page must start the main screen.
        page.onBackPressed();
        next(MainActivity.class);
    }

    // ---- helpers -----------------------------------------------------------------------------

    private static AccountApis accounts() {
        return UserApiManager.getInstance().getAccountApis();
    }

    private static UserInfoEntity.ProfileBean profile() {
        // Needs a logged-in user: the cached cookie's token and secret authorise the profile
        // request, which blocks for the first result.
        return accounts().getUserInfo(PmCacheHelper.getInstance().getUserCookie().getToken(),
                PmCacheHelper.getInstance().getUserCookie().getTokenSecret()).blockingFirst().getResult().getProfile();
    }

    /** Opens a route as the app does (RouterHelper, ARouter's interceptors) and brings its screen up. */
    private static Activity open(String path, Object... params) throws Exception {
        // Navigation goes through the app's router, so the intent the test gets is the one its
        // interceptors let through. The test waits up to 5000 ms for it and then starts the
        // screen.
        RouterHelper.getInstance().navigate(path, params);
        Intent intent = Host.nextStartedActivity(5000);
        assertNotNull("nothing started for " + path, intent);
        return Host.start(intent).get();
    }

    /** The next activity the app started, which must be of the given class. */
    private static Intent next(Class<? extends Activity> type) {
        Intent intent = Host.nextStartedActivity(5000);
        assertNotNull("nothing started, expected " + type.getSimpleName(), intent);
        // Compares the started component's class name, so a subclass or a different screen fails
        // with both names shown.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @SuppressWarnings("unchecked")
    private static <P> P presenter(Activity screen) {
        // An unchecked cast: the caller's variable type decides P, and a wrong type fails only
        // where the value is used.
        return (P) ReflectionHelpers.callInstanceMethod(screen, "getPresenter");
    }

    private static void await(BooleanSupplier condition) {
        // The failure message includes the latest toast, which is often the app's own explanation
        // of why the condition was not reached.
        assertTrue("condition not reached; last toast: " + toast(), Host.await(condition, 5000));
    }

    /** The showing dialog that holds a view with the id, waiting for it. */
    private static Dialog dialogWith(int id) {
        // A one-element array, because the lambda cannot assign a local variable. It carries the
        // match out of await.
        Dialog[] found = new Dialog[1];
        await(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                // Takes the first dialog that is both showing and holds a view with the id.
                // Dialogs that were dismissed are skipped.
                if (d.isShowing() && d.findViewById(id) != null) {
                    found[0] = d;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Types into the field (or the first EditText inside the view) with the given id. */
    private static void type(Activity screen, int id, String text) {
        // When the id names a container, the first EditText found depth-first receives the text.
        editText(screen.findViewById(id)).setText(text);
    }

    /** Taps the shown word as a finger would: the touch lands on the word or the clickable row around it. */
    private static void tap(View root, String text) throws InterruptedException {
        View view = Screens.find(root, text);
        assertNotNull("no '" + text + "' on " + Screens.texts(root), view);
        // Climbs from the matched text to the nearest clickable ancestor, stopping when the parent
        // is no longer a View.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Lets the click's follow-up work run before the caller checks any result.
        Backend.settle();
    }

    /** Types into the shown field whose hint is the given text. */
    private static void fill(View root, String hint, String text) {
        // A missing field fails with every text on the screen in the message.
        EditText field = field(root, hint);
        assertNotNull("no field '" + hint + "' on " + Screens.texts(root), field);
        field.setText(text);
    }

    private static EditText field(View view, String hint) {
        // Depth-first search. A field matches only if it is shown and its hint equals the text
        // exactly, so hidden forms on the same screen are skipped.
        if (view instanceof EditText && view.isShown() && hint.contentEquals(((EditText) view).getHint())) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = field(((ViewGroup) view).getChildAt(i), hint);
                if (found != null) {
                    return found;
                }
            }
        }
        // Returns null when no field in this subtree matches. The parent then goes on to its next
        // child.
        return null;
    }

    private static EditText editText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = editText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        // Returns null when the subtree holds no EditText, which makes type fail on the setText
        // call.
        return null;
    }

    /** All text shown in the view and its children. */
    private static String text(Activity screen, int id) {
        return text(screen.findViewById(id));
    }

    private static String text(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) {
            // A TextView contributes its text, a space and its hint, so checks by contains match
            // either one. A group joins its children with spaces. Other views add nothing.
            out.append(((TextView) view).getText()).append(' ').append(((TextView) view).getHint());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(text(((ViewGroup) view).getChildAt(i))).append(' ');
            }
        }
        return out.toString();
    }

    /** The latest toast's text (plain or the app's icon toast). */
    private static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        // The app's icon toast shows its text in tv_toast. Without that view the plain toast text
        // is used, and with no toast at all the result is null.
        TextView custom = toast.getView() == null ? null : toast.getView().findViewById(R.id.tv_toast);
        return custom != null ? custom.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    private static String freshPhone() {
        // Example: base 5 and the first counter value 1 give "13700000006".
        return String.format("137%08d", PHONE_BASE + SEQ.incrementAndGet());
    }

    /** A new account (fresh phone, PASSWORD) registered at the server, not logged in. */
    private static String newUser() throws Exception {
        String phone = freshPhone();
        // Registers straight through the API with a fresh code. The nickname ends with the phone's
        // last four digits.
        HttpResult<?> registered = accounts().completeRegister(smsCode(phone), phone, "用户" + phone.substring(7), PASSWORD).blockingFirst();
        // Fails with the server's message unless the response code is 200, so a failed
        // registration stops the test here.
        assertEquals(registered.getMESSAGE(), 200, registered.getCode());
        return phone;
    }

    /** Has the captcha servlets (as BaseAccountContract's CaptchaTask and VerifyLoginTask call them) send a code to the phone. */
    private static String smsCode(String phone) throws Exception {
        String pass = ApiConstants.host("pass");
        // The timestamp parameter makes every start request URL different. The challenge returned
        // here is sent back in the verify call.
        JSONObject api1 = new JSONObject(HttpUtils.requestGet(pass + "sys/StartCaptchaServlet.html?t=" + System.currentTimeMillis()));
        JSONObject api2 = new JSONObject().put("geetest_challenge", api1.getString("challenge"))
                .put("geetest_validate", "validate").put("geetest_seccode", "validate|jordan");
        // The verify call carries the phone and a type of 0. The server then records a code for
        // that phone, which is read back below.
        HttpUtils.requestPost(pass + "sys/VerifyLoginServlet.html", api2.toString(), phone, 0);
        return Backend.SERVER.lastCode(phone);
    }

    // with WeChat installed and bound, unbinding it in account management leaves it shown unbound
    @Test
    public void unbindingWeChatShowsItUnbound() throws Exception {
        String phone = newUser();
        Backend.loginAs(phone, PASSWORD);
        accounts().appAutoBind("open-" + phone, "union-" + phone, "token", "微信号").blockingFirst();
        // Registers a package with the WeChat package name in the shadow package manager, so the
        // app sees WeChat as installed and shows the unbind switch.
        android.content.pm.PackageInfo wechat = new android.content.pm.PackageInfo();
        wechat.packageName = "com.tencent.mm";
        org.robolectric.Shadows.shadowOf(app.getPackageManager()).installPackage(wechat);
        Activity manage = open("/User/AccountManagement");
        await(() -> text(manage, R.id.sil_we_chat_name).contains("微信号"));

        // The switch asks for confirmation, so the dialog's confirm button has to be pressed
        // before anything is sent.
        manage.findViewById(R.id.switch_we_chat).performClick();
        dialogWith(R.id.tv_confirm).findViewById(R.id.tv_confirm).performClick();
        await(() -> text(manage, R.id.sil_we_chat_name).contains("未绑定"));
        // The server profile must hold an empty WeChat name after the unbind, matching the "未绑定"
        // the screen shows.
        assertEquals("", profile().getWechat());
    }
}

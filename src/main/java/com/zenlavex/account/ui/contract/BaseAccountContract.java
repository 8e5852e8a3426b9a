/*
 * Provides the shared view contract and presenter base for the account screens: the presenter
 * sends account requests through the inherited parse call and reports outcomes to the view through
 * AccountView callbacks or toasts. Password and WeChat logins store the returned cookie and then
 * call loadUserInfo, which refreshes the cache, posts user-state events and signs the analytics
 * profile in. The SMS captcha flow runs in two background steps: CaptchaTask fetches the initial
 * JSON the captcha dialog needs, and after the user solves it VerifyLoginTask posts the result and
 * handleCaptchaResult picks onCodeSent or onCodeSendFailed. The captcha helper is created in
 * onCreate, so that lifecycle call must come before startGeetest or startGeetestFlow.
 */
package com.zenlavex.account.ui.contract;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.JsonObject;
import com.zenlavex.account.R;
import com.zenlavex.basic.base.BaseView;
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.http.api.HttpCallback;
import com.zenlavex.basic.http.exception.ErrorMessages;
import com.zenlavex.basic.http.response.HttpResult;
import com.zenlavex.basic.util.AppUtils;
import com.zenlavex.basic.util.LogUtils;
import com.zenlavex.basic.widget.ToastUtils;
import com.zenlavex.common.api.manager.UserApiManager;
import com.zenlavex.common.entity.EmptyBean;
import com.zenlavex.common.entity.user.LoginEntity;
import com.zenlavex.common.entity.user.UserCenterInfoEntity;
import com.zenlavex.common.entity.user.UserRegisterInfoEntity;
import com.zenlavex.common.event.user.ResetAliasTagsEvent;
import com.zenlavex.common.event.user.UserStatusChangedEvent;
import com.zenlavex.common.helper.ThirdLoginHelper;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.helper.share.UMengHelper;
import com.zenlavex.common.ui.act.BaseBindingActivity;

import java.util.Map;

import org.json.JSONObject;

import com.zenlavex.basic.http.HttpUtils;
import retry.ApiConfig;
import app.config.ResponseCode;

public class BaseAccountContract {

    public interface AccountView extends BaseView {
        void onEmailCodeSent();
        void onPhoneChecked();
        void onMobileCodeVerified();
        void onEmailCodeVerified();
        void onCodeSent();
        void onCodeSendFailed();
        void onUserInfoLoaded();
        void onUserExistChecked(boolean valid, @Nullable UserRegisterInfoEntity result);
    }

    public static class Presenter<T extends AccountView> extends com.zenlavex.basic.base.BasePresenter<T>{

        /**
         * Created once in onCreate from the host activity and reused by every captcha run, whereas
         * configBean is replaced on each startGeetestFlow call and read back by the listener when
         * the API1 data arrives.
         */
        private com.geetest.sdk.GT3GeetestUtils geetestUtils;
        private com.geetest.sdk.GT3ConfigBean configBean;
        //密码错误次数
        int failCount = 0;

        public Presenter(T view) {
            super(view);
        }

        /**
         * 检查用户是否已经注册
         * @param account  手机号或者邮箱
         */
        public void checkUserExists(String account) {
            // Reports only through onUserExistChecked: any completed response gives valid=true
            // with the returned entity, which may be null, whatever the success flag; a server
            // error message gives false and null. No loading dialog is shown for this check.
            parse(UserApiManager.getInstance().getAccountApis().isExistedUser(account), new HttpCallback<HttpResult<UserRegisterInfoEntity>>() {
                @Override
                public void onNext(HttpResult<UserRegisterInfoEntity> result, boolean success) {
                    mView.onUserExistChecked(true, result.getResult());
                }

                @Override
                public void onErrorMessage(int errorCode, String message) {
                    mView.onUserExistChecked(false, null);
                }
            });
        }

        /**
         * @param phone 手机号码
         */
        public void checkPhone(String phone) {
            // onPhoneChecked is called on any completed response regardless of the success flag;
            // an empty server error message falls back to a fixed text asking the user to check
            // the number.
            mView.showLoadingDialog("获取中...");
            parse(UserApiManager.getInstance().getAccountApis().checkPhone(phone), new HttpCallback<HttpResult>() {
                @Override
                public void onNext(HttpResult result, boolean success) {
                    mView.onPhoneChecked();
                }

                @Override
                public void onErrorMessage(int errorCode, String message) {
                    mView.showIconToastError(TextUtils.isEmpty(message) ? "号码有误，请检查后重试": message);
                }
            });
        }

        public void checkMobileCode(String phone, String code) {
            mView.showLoadingDialog("获取中...");
            // Same pattern as checkPhone, applied to an SMS code: a completed response calls
            // onMobileCodeVerified, and a server error becomes a toast with a fixed fallback when
            // the message is empty.
            parse(UserApiManager.getInstance().getAccountApis().checkValCodeInMobile(phone, code), new HttpCallback<HttpResult>() {
                @Override
                public void onErrorMessage(int errorCode, String message) {
                    mView.showIconToastError(TextUtils.isEmpty(message) ? "验证错误，请检查后重试": message);
                }

                @Override
                public void onNext(HttpResult result, boolean success) {
                    mView.onMobileCodeVerified();
                }
            });
        }

        public void checkEmailCode(String email, String code) {
            mView.showLoadingDialog(R.string.loading_checking);
            // The email check parses into a raw JsonObject rather than an HttpResult, so nothing
            // in the body is read; reaching onNext counts as verified.
            parse(UserApiManager.getInstance().getAccountApis().checkValCodeByEmail(email, code), new HttpCallback<JsonObject>() {
                @Override
                public void onNext(JsonObject object, boolean success) {
                    mView.onEmailCodeVerified();
                }

                @Override
                public void onErrorMessage(int errorCode, String message) {
                    mView.showIconToastError(TextUtils.isEmpty(message) ? "验证错误，请检查后重试": message);
                }
            });
        }


        //------------------------------启动极验验证-------------------------------------------
        /**
         * 启动验证流程
         *
         * @param phone 手机号
         */
        public void startGeetest(String phone) {
            // Code type 0 is carried through to VerifyLoginTask as codeType, together with the
            // phone number.
            startGeetestFlow(phone, 0);
        }

        /**
         * 启动验证
         * @param phone 手机号
         * @param type 验证码类型
         */
        public void startGeetestFlow(final String phone, final int type) {
            // A fresh config bean is built on every start, so settings from an earlier run are not
            // carried over; geetestUtils itself must already exist from onCreate.
            configBean = new com.geetest.sdk.GT3ConfigBean();
            // 设置验证模式
            configBean.setPattern(1);
            // 设置点击灰色区域是否消失
            configBean.setCanceledOnTouchOutside(true);
            // 设置语言
            configBean.setLang(null);
            // 设置超时时间
            configBean.setTimeout(10000);
            // 设置webview请求超时
            configBean.setWebviewTimeout(10000);
            // 设置回调监听
            configBean.setListener(new com.geetest.sdk.GT3Listener() {

                /**
                 * 网络请求API1
                 */
                @Override
                public void onButtonClick() {
                    // API1 step: the initial captcha JSON is fetched off the main thread, and
                    // AsyncTask hands it to handleApi1Json in onPostExecute on the main thread.
                    new CaptchaTask(this::handleApi1Json).execute();
                }

                /**
                 * 网络请求API2
                 * @param result 极验二次验证的json格式参数
                 */
                @Override
                public void onDialogResult(String result) {
                    LogUtils.logD("GT3BaseListener-->onDialogResult-->" + result);
                    // API2 step: result is the dialog's second-stage JSON; VerifyLoginTask posts
                    // it with phone and type, and the response string goes to handleCaptchaResult
                    // with phone as the tag.
                    new VerifyLoginTask(phone, type, response -> handleCaptchaResult(response, phone)).execute(result);
                }

                @Override
                public void onStatistics(String result) {
                    LogUtils.logD("GT3BaseListener-->onStatistics-->" + result);
                }

                /**
                 * 拼接api2所需的json
                 */
                private void handleApi1Json(JSONObject jsonObject) {
                    // The API1 JSON is placed on the shared configBean before getGeetest is
                    // called; if CaptchaTask could not parse the reply, the value set here is
                    // null.
                    configBean.setApi1Json(jsonObject);
                    geetestUtils.getGeetest();
                }

                /**
                 * 验证的结果集
                 */
                private void handleCaptchaResult(String response, String tag) {
                    // An empty or null response, which VerifyLoginTask returns when the dialog
                    // result was empty, only shows the failed dialog and calls no view method.
                    if (!TextUtils.isEmpty(response)) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String status = jsonObject.optString("status");
                            // The outcome is read from status, falling back to result when status
                            // is empty; for example {"status":"","result":"success","sendMms":1}
                            // counts as success.
                            String result = TextUtils.isEmpty(status) ? jsonObject.optString("result") : status;
                            if ("success".equals(result)) {

                                // tag is the phone number. When one is present, success also
                                // requires sendMms to equal 1, so {"status":"success","sendMms":0}
                                // shows the send-failure toast, the failed dialog and
                                // onCodeSendFailed. A missing sendMms makes getInt throw, which
                                // lands in the catch below.
                                if (!TextUtils.isEmpty(tag)) {
                                    //有验证结果，还需要判断是否发送成功
                                    if (1 == jsonObject.getInt("sendMms")) {
                                        geetestUtils.showSuccessDialog();
                                        mView.onCodeSent();
                                    } else {
                                        mView.showIconToastError(mContext.getString(R.string.toast_send_ver_fail_please_try));
                                        geetestUtils.showFailedDialog();
                                        mView.onCodeSendFailed();
                                    }
                                } else {
                                    // Without a phone number, captcha success alone counts as
                                    // sent; here the view is told before the success dialog, the
                                    // reverse of the order used above.
                                    mView.onCodeSent();
                                    geetestUtils.showSuccessDialog();
                                }
                            } else {
                                // Any other outcome is a failure: the toast appears only when a
                                // phone number was given, but the failed dialog and
                                // onCodeSendFailed follow in both cases.
                                if (!TextUtils.isEmpty(tag)) {
                                    mView.showIconToastError(mContext.getString(R.string.toast_send_ver_fail_please_try));
                                }
                                geetestUtils.showFailedDialog();
                                mView.onCodeSendFailed();
                            }
                        } catch (Exception e) {
                            // Malformed JSON or a missing sendMms ends here: the failed dialog is
                            // shown, but onCodeSendFailed is not called.
                            geetestUtils.showFailedDialog();
                            e.printStackTrace();
                        }
                    } else {
                        geetestUtils.showFailedDialog();
                    }
                }

                @Override
                public void onReceiveCaptchaCode(int i) {
                    LogUtils.logD("GT3BaseListener-->onReceiveCaptchaCode-->" + i);
                }

                @Override
                public void onDialogReady(String i) {
                    LogUtils.logD("GT3BaseListener-->onDialogReady-->" + i);
                }

                /**
                 * 关闭验证时回调
                 */
                @Override
                public void onClosed(int integer) {
                    LogUtils.logD("GT3BaseListener-->onClosed-->" + integer);
                }

                /**
                 * 验证成功的回调
                 */
                @Override
                public void onSuccess(String geetest) {
                    LogUtils.logD("GT3BaseListener-->onSuccess-->" + geetest);
                }

                /**
                 * 验证失败的回调
                 */
                @Override
                public void onFailed(com.geetest.sdk.GT3ErrorBean errorBean) {
                    LogUtils.logD("GT3BaseListener-->onFailed-->" + errorBean.toString());
                }
            });
            // init receives the finished config, including the listener above, before
            // startCustomFlow begins the captcha flow.
            geetestUtils.init(configBean);
            geetestUtils.startCustomFlow();
        }


        //-----------------------网络请求------------------------
        /**
         * 登录请求类
         */
        static class VerifyLoginTask extends AsyncTask<String, Void, String> {

            /**
             * Static, so it holds no presenter reference; its result reaches the presenter only
             * through callback, which runs in onPostExecute on the main thread. The URL is built
             * when the task is created, from the API_PASS host plus the servlet path.
             */
            private String url = ApiConfig.ApiHostEnv.API_PASS + "sys/VerifyLoginServlet.html";
            private VerifyResultCallback callback;
            private String phone;
            private int codeType;

            private VerifyLoginTask(String phone, int codeType, VerifyResultCallback callback) {
                this.phone = phone;
                this.codeType = codeType;
                this.callback = callback;
            }

            @Override
            protected String doInBackground(String... params) {
                if (!TextUtils.isEmpty(phone)) {
                    LogUtils.logD("SmsReceiver0", "短信号码：" + phone + "--验证码类型：" + codeType);
                }

                // params[0] is the dialog's result JSON. It is posted together with phone and
                // codeType; when it is empty no request is sent and null is returned, which
                // handleCaptchaResult treats as a failure.
                if (!TextUtils.isEmpty(params[0])) {
                    return HttpUtils.requestPost(url, params[0], phone, codeType);
                }

                return null;
            }

            @Override
            protected void onPostExecute(String s) {
                LogUtils.logD("RequestAPI2-->onPostExecute: " + s);
                if (null != callback) {
                    callback.onVerifyResult(s);
                }
            }
        }

        /**
         * api1 获取极验初始化请求类
         */
        static class CaptchaTask extends AsyncTask<Void, Void, JSONObject> {

            /**
             * Fetches the API1 data; like VerifyLoginTask it is static and reports only through
             * its callback on the main thread.
             */
            private String url = ApiConfig.ApiHostEnv.API_PASS + "sys/StartCaptchaServlet.html";
            private CaptchaCallback callback;

            private CaptchaTask(CaptchaCallback callback) {
                this.callback = callback;
            }

            /**
             * 请求方法
             */
            @Override
            protected JSONObject doInBackground(Void... params) {
                // The current time in milliseconds is appended as t, so each request URL is
                // different. Any exception while parsing the body is printed and null is returned,
                // and that null reaches handleApi1Json.
                String result = HttpUtils.requestGet(url + "?t=" + System.currentTimeMillis());
                LogUtils.logD("doInBackground: " + result);
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return jsonObject;
            }

            /**
             * 请求结果回调
             */
            @Override
            protected void onPostExecute(JSONObject jsonObject) {
                LogUtils.logD("RequestAPI1-->onPostExecute: " + jsonObject);
                if (null != callback) {
                    callback.onCaptchaResult(jsonObject);
                }
            }
        }

        /**
         * 验证结果的回调接口
         */
        public interface VerifyResultCallback {
            /**
             * Lets the static VerifyLoginTask report back without holding the presenter; the
             * listener supplies it as a lambda.
             */
            void onVerifyResult(String result);
        }

        /**
         * API1的回调接口
         */
        public interface CaptchaCallback {
            /**
             * Same role for CaptchaTask; the JSONObject is null when the API1 body could not be
             * parsed.
             */
            void onCaptchaResult(JSONObject jsonObject);
        }
        //----------------------极验验证 over---------------------------


        /**
         * 发送邮箱验证码
         * @param email 邮箱
         */
        public void sendEmailCode(String email) {
            // A completed response calls onEmailCodeSent whatever its success flag; a server error
            // always shows the same fixed toast and does not show the server message.
            mView.showLoadingDialog(R.string.loading_sending);
            parse(UserApiManager.getInstance().getAccountApis().postCodeByEmail(email), new HttpCallback<HttpResult<EmptyBean>>() {
                @Override
                public void onNext(HttpResult<EmptyBean> result, boolean success) {
                    mView.onEmailCodeSent();
                }

                @Override
                public void onErrorMessage(int errorCode, String message) {
                    mView.showIconToastError("发送验证码失败，请稍后重试");
                }
            });
        }
        /**
         * 获取最新用户信息
         * @param from 登录来源
         */
        public void loadUserInfo(String from) {
            // Called by both logins once a cookie has been stored; from is the login source and is
            // used only for the analytics sign-in below.
            mView.showLoadingDialog("获取信息中...");
            parse(UserApiManager.getInstance().getUserApis().getMyCenterInfo(), new HttpCallback<HttpResult<UserCenterInfoEntity>>() {

                @Override
                public void onError(Throwable e) {
                    String msg = com.zenlavex.basic.http.exception.ErrorMessages.error(mContext, e);
                    // Network or parsing failures use the text mapped by ErrorMessages, falling
                    // back to a fixed message when it is empty.
                    mView.showIconToastError(TextUtils.isEmpty(msg) ? "获取信息失败" : msg);
                }

                @Override
                public void onNext(HttpResult<UserCenterInfoEntity> result, boolean success) {
                    // The cache and the analytics sign-in are updated only when an entity came
                    // back. The events below run either way.
                    if (null != result.getResult()) {
                        PmCacheHelper.getInstance().updateUserInfo(result.getResult());
                        PmCacheHelper.getInstance().updateLastLoginAccount(result.getResult().getLoginUser());
                    }

                    // 更新推送别名和标签
                    EventBusHelper.getInstance().post(new ResetAliasTagsEvent(1));
                    // 通知用户状态已变更
                    EventBusHelper.getInstance().post(new UserStatusChangedEvent(true));

                    // Analytics sign-in: a non-empty source other than account passes a null
                    // provider, and otherwise from itself is passed. So weChat gives (null, uid),
                    // account gives (account, uid), and a null or empty from is passed through
                    // unchanged.
                    if (null != result.getResult()) {
                        if (!TextUtils.isEmpty(from) && !"account".equals(from)) {
                            UMengHelper.onProfileSignIn(null, String.valueOf(result.getResult().getUid()));
                        } else {
                            UMengHelper.onProfileSignIn(from, String.valueOf(result.getResult().getUid()));
                        }
                    }

                    // onUserInfoLoaded fires even when no entity came back; the events above are
                    // posted in that case too.
                    mView.onUserInfoLoaded();
                }

                @Override
                public void onErrorMessage(int errorCode, String message) {
                    mView.showIconToastError(TextUtils.isEmpty(message) ? "获取信息失败" : message);
                }
            });
        }

        /**
         * 账号密码登录
         */
        public void login(String account, String pwd) {
            mView.showLoadingDialog(mContext.getResources().getString(R.string.loading_account_logon));
            // The password is Base64-encoded before sending, for example abc becomes YWJj; with
            // Base64.DEFAULT the encoder also appends a trailing newline.
            parse(UserApiManager.getInstance().getAccountApis().login(account, Base64.encodeToString(pwd.getBytes(), Base64.DEFAULT)), new HttpCallback<HttpResult<LoginEntity>>() {
                @Override
                public void onError(Throwable e) {
                    mView.closeLoadingDialog();
                    String msg = ErrorMessages.error(mContext, e);
                    mView.showIconToastError(TextUtils.isEmpty(msg)? "登录失败" : msg);
                }

                @Override
                public void onErrorMessage(int errorCode, String message) {
                    // A wrong password increments failCount, a banned account gets a fixed notice,
                    // and other codes show the server message or a fixed fallback; the dialog
                    // closes after the toast in every branch.
                    if(ResponseCode.CODE_ERROR_PWD == errorCode) {
                        mView.showIconToastError("密码错误，请重新输入");
                        failCount ++;
                    } else if(ResponseCode.ACCOUNT_BANNED == errorCode) {
                        mView.showIconToastError("该账户已被管理员暂时封禁，如有疑问请联系管理员");
                    } else {
                        mView.showIconToastError(TextUtils.isEmpty(message) ? "登录失败" : message);
                    }
                    mView.closeLoadingDialog();
                }

                @Override
                public void onNext(HttpResult<LoginEntity> result, boolean success) {
                    // With an entity, the cookie is stored before loadUserInfo starts its
                    // follow-up request, and the success analytics event is sent only in that
                    // case.
                    if (null != result.getResult()) {
                        LoginEntity.PMCookieBean pmCookieBean = result.getResult().getPmCookie();
                        //登录成功
                        PmCacheHelper.getInstance().updateUserCookie(pmCookieBean);

                        //获取最新用户信息
                        loadUserInfo("account");
                        UMengHelper.onEvent(mContext, "login_success_login");
                    }
                }
            }, false);
        }

        /******************** 微信登录操作*****************************/
        /**
         * 微信登录
         */
        public void loginWithWeChat() {
            //如果没有安装微信客户端，不进行登录
            if (!AppUtils.isWeChatInstalled(mContext)) {
                // Without the WeChat app installed, only a plain toast is shown; no loading dialog
                // or request is started.
                mView.showToast(mContext.getString(R.string.toast_not_check_we_chat_app));
                return;
            }
            UMengHelper.onEvent(mContext, "login_click_weChatLogin");
            mView.showLoadingDialog(mContext.getString(R.string.loading_we_chat_logging_in));
            ThirdLoginHelper thirdLoginHelper = new ThirdLoginHelper();
            try {
                // The host activity must be a BaseBindingActivity; any exception thrown while
                // starting the platform request, including from that cast, is caught and printed.
                thirdLoginHelper.getWeChatPlatformInfo((BaseBindingActivity) getActivity(), new ThirdLoginHelper.OnLoginListener() {
                    @Override
                    public void onLogin(boolean loginSuccess, String msg, String platName, Map<String, String> info) {
                        // Only a successful result with an info map goes on; openid, unionid,
                        // accessToken, iconurl and name are read from it, and any of them may be
                        // null.
                        if(loginSuccess && info != null) {
                            String openid = info.get("openid");
                            String unionid = info.get("unionid");
                            String accessToken = info.get("accessToken");
                            String iconurl = info.get("iconurl");
                            String name = info.get("name");
                            // The nickname is cut to its first 10 chars, so a 13-character name
                            // keeps 10; a null or empty name becomes the empty string.
                            if(!TextUtils.isEmpty(name)){
                                //名称最多保留前10个字符
                                if (name.length()>10) {
                                    name = name.substring(0, 10);
                                }
                            } else {
                                name = "";
                            }
                            loginWeChatUser(unionid, openid, accessToken, iconurl, name);
                        } else {
                            // On failure msg is used as the warning text.
                            mView.showIconToastWarning(msg);
                            mView.closeLoadingDialog();
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Only unionId and openId are sent to the server; the other three values are kept so they
         * can be forwarded to the bind screen.
         */
        public void loginWeChatUser(String unionId, String openId, String accessToken, String iconUrl, String name) {
            LogUtils.logD("微信登录："+"------" + mContext.getString(R.string.loading_we_chat_logging_in));
            mView.showLoadingDialog(mContext.getString(R.string.loading_we_chat_logging_in));
            parse(UserApiManager.getInstance().getAccountApis().loginByWeChat(unionId, openId), new HttpCallback<HttpResult<LoginEntity>>() {

                @Override
                public void onComplete() {
                    super.onComplete();
                    LogUtils.logD("微信登录："+"------完成");
                }

                @Override
                public void onError(Throwable e) {
                    LogUtils.logD("微信登录："+"------异常>>"+e.getMessage());
                    mView.closeLoadingDialog();
                    String msg = com.zenlavex.basic.http.exception.ErrorMessages.error(mContext, e);
                    ToastUtils.showShort(TextUtils.isEmpty(msg) ? "微信登录失败,请稍后重试" : msg);
                }

                @Override
                public void onErrorMessage(int errorCode, String message) {
                    LogUtils.logD("微信登录："+"------失败>>"+message);
                    // An unregistered or unbound WeChat user is routed to /Account/weChatAccount
                    // with all five values as extras; other errors show the server message as it
                    // is, even when it is empty.
                    if (ResponseCode.CODE_UNAME_NOT_REG == errorCode || ResponseCode.NOT_BIND == errorCode) {
                        RouterHelper.getInstance().navigate("/Account/weChatAccount", "openid", openId, "unionid", unionId, "accessToken", accessToken, "iconurl", iconUrl, "name", name);
                    } else {
                        mView.showIconToastError(message);
                    }
                    mView.closeLoadingDialog();
                }

                @Override
                public void onNext(HttpResult<LoginEntity> result, boolean success) {
                    LogUtils.logD("微信登录："+"------成功");
                    // With an entity, the cookie is cached and loadUserInfo runs with source
                    // weChat, which signs the analytics profile in with a null provider; the
                    // dialog closes and the success event is sent either way.
                    if (null != result.getResult()) {
                        PmCacheHelper.getInstance().updateUserCookie(result.getResult().getPmCookie());
                        loadUserInfo("weChat");
                    }
                    mView.closeLoadingDialog();
                    UMengHelper.onEvent(mContext, "login_success_weChatLogin");
                }
            });
        }

        @Override
        public void onCreate( @NonNull LifecycleOwner owner) {
            super.onCreate(owner);
            // The captcha helper needs the activity, so it is created here; startGeetestFlow uses
            // it and must not run before this.
            geetestUtils = new com.geetest.sdk.GT3GeetestUtils(getActivity());
        }
    }
}

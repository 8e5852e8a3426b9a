/*
 * Retrofit service interface declaring the account HTTP endpoints: password and verification-code
 * login, account and code checks, registration, password resets, and linking or unlinking a WeChat
 * identity to a phone or email account. A Retrofit instance turns each method into a request. The
 * Observable methods send nothing until subscribed, and the one Call method runs only when execute
 * or enqueue is invoked. Every endpoint except getUserInfo and unBindMaiMai carries the header
 * base_url:pass. getUserInfo sends no such header and passes its token pair as query parameters,
 * while unBindMaiMai sends base_url:vip.
 */
package com.zenlavex.common.api.apis;

import com.google.gson.JsonObject;
import com.zenlavex.basic.http.response.HttpResult;
import com.zenlavex.common.entity.EmptyBean;
import com.zenlavex.common.entity.user.LoginEntity;
import com.zenlavex.common.entity.user.UserInfoEntity;
import com.zenlavex.common.entity.user.UserRegisterInfoEntity;

import io.reactivex.Observable;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AccountApis {
    //登陆
    @POST("api/loginByAPI.html")
    @Headers({"base_url:pass"})
    @FormUrlEncoded
    Observable<HttpResult<LoginEntity>> login(@Field("account") String account, @Field("pwd") String pwd);

    //获取用户信息
    @GET("user/profileV3.html")
    Observable<HttpResult<UserInfoEntity>> getUserInfo(@Query("COMMON_ACCESS_TOKEN") String COMMON_ACCESS_TOKEN, @Query("COMMON_ACCESS_TOKEN_SECRET") String COMMON_ACCESS_TOKEN_SECRET);

    //判断账号是否存在
    @GET("api/isExistedUser.html")
    @Headers({"base_url:pass"})
    Observable<HttpResult<UserRegisterInfoEntity>> isExistedUser(@Query("account") String account);

    //获取验证码
    @GET("api/postCodeByEmail.html")
    @Headers({"base_url:pass"})
    Observable<HttpResult<EmptyBean>> postCodeByEmail(@Query("email") String email);

    //注册
    @POST("api/regist.html")
    @Headers({"base_url:pass"})
    @FormUrlEncoded
    Observable<HttpResult<EmptyBean>> completeRegister(@Field("validateCode") String validateCode, @Field("phone") String phone, @Field("nickName") String nickName, @Field("passWord") String passWord);

    /**
     * Declared with the raw HttpResult type, so no payload type is bound and callers get no typed
     * data back. The same holds for the other reset and check methods below.
     */
    @GET("api/checkPhone.html")
    @Headers({"base_url:pass"})
    Observable<HttpResult> checkPhone(@Query("phone") String phone);

    /**
     * The uid, new password and phone travel in a form body. Retrofit binds values by the
     * annotation key, so the server sees userPass no matter what the Java parameter is called.
     */
    @POST("api/resetPwdByMobile3.html")
    @Headers({"base_url:pass"})
    @FormUrlEncoded
    Observable<HttpResult> resetPwdByMobile(@Field("uid") String uid, @Field("userPass") String userPass, @Field("userPhone") String userPhone);

    /**
     * Email counterpart of resetPwdByMobile. The password key here is newPassword, not userPass,
     * and each key is sent exactly as written.
     */
    @POST("api/resetPwdByEmail.html")
    @Headers({"base_url:pass"})
    @FormUrlEncoded
    Observable<HttpResult> resetPwdByEmail(@Field("uid") String uid, @Field("newPassword") String newPassword, @Field("email") String email);

    /**
     * Checks a phone verification code with a GET, so the phone and code go in the URL query
     * string.
     */
    @GET("api/checkValiCodeInMobile.html")
    @Headers({"base_url:pass"})
    Observable<HttpResult> checkValCodeInMobile(@Query("phone") String phone, @Query("verifyCode") String verifyCode);

    /**
     * Logs in with a phone code instead of a password and parses the same LoginEntity type as
     * login, so both login paths yield one result shape.
     */
    @GET("api/verifyCodeLoginByAPI.html")
    @Headers({"base_url:pass"})
    Observable<HttpResult<LoginEntity>> verifyCodeLoginByAPI(@Query("mobile") String mobile, @Query("code") String code);

    /**
     * Unlike the phone check, the response is parsed as a plain Gson JsonObject with no HttpResult
     * wrapper, so callers must read its fields themselves.
     */
    @GET("api/checkValiCodeByEmail.html")
    @Headers({"base_url:pass"})
    Observable<JsonObject> checkValCodeByEmail(@Query("email") String email, @Query("verifyCode") String verifyCode);

    /**
     * Sends only the phone number and new password as form fields; no code is part of this
     * request.
     */
    @POST("api/verifyCodeResetPwd.html")
    @Headers({"base_url:pass"})
    @FormUrlEncoded
    Observable<HttpResult> verifyCodeResetPwd(@Field("mobile") String mobile, @Field("pwd") String pwd);

    /**
     * The only method returning a Retrofit Call instead of an Observable. The request is sent only
     * when the caller invokes execute (blocking) or enqueue (callback), and the body is read as a
     * raw JsonObject. Its path starts with reg/ rather than api/.
     */
    @POST("reg/regist.html")
    @Headers({"base_url:pass"})
    @FormUrlEncoded
    Call<JsonObject> register(@Field("account") String account, @Field("nickName") String nickName, @Field("email") String email, @Field("pwd") String pwd, @Field("FFROMSYS") String FFROMSYS, @Field("description") String description, @Field("avatar") String avatar);

    /**
     * A GET whose three values go in the URL query. The Java parameter userName is sent under the
     * key name.
     */
    @GET("api/overseasRegist.html")
    @Headers({"base_url:pass"})
    Observable<HttpResult> overseaRegister(@Query("name") String userName, @Query("nickName") String nickName, @Query("email") String email);

    /**
     * Sends only the old and new passwords; no account identifier is among the fields. The path
     * has no .html suffix and is sent exactly as declared.
     */
    @FormUrlEncoded
    @Headers({"base_url:pass"})
    @POST("api/resetPwdByOriginPwd")
    Observable<HttpResult> resetPwdByOriginPwd(@Field("originPwd") String originPwd, @Field("newPwd") String newPwd);

    //微信
    @GET("api/wx/loginByAPI.html")
    @Headers({"base_url:pass"})
    Observable<HttpResult<LoginEntity>> loginByWeChat(@Query("unionId") String unionId, @Query("openId") String openId);

    /**
     * Ten form fields, bound by annotation key rather than by position. Here openId precedes
     * unionId, the reverse of loginByWeChat, so the argument order matters to callers. Keys such
     * as assesstoken are sent verbatim.
     */
    @FormUrlEncoded
    @Headers("base_url:pass")
    @POST("api/wx/appAutoRegist.html")
    Observable<HttpResult<LoginEntity>> appAutoRegister(@Field("openId") String openId, @Field("unionId") String unionId,
                                                        @Field("assesstoken") String assesstoken, @Field("avatar") String avatar, @Field("phone") String phone, @Field("pwd") String pwd,
                                                        @Field("type") String type, @Field("nickName") String nickName, @Field("wechatName") String wechatName, @Field("verifyCode") String verifyCode);

    /**
     * Binds using only the four WeChat-side fields. No phone, email or code is sent, and the
     * result is typed as EmptyBean.
     */
    @FormUrlEncoded
    @Headers("base_url:pass")
    @POST("api/wx/appAutoBind.html")
    Observable<HttpResult<EmptyBean>> appAutoBind(@Field("openId") String openId, @Field("unionId") String unionId,
                                                  @Field("assesstoken") String assesstoken, @Field("wechatName") String wechatName);

    /**
     * Phone variant: sends phone, uid and a verification code together with the WeChat fields and
     * parses a LoginEntity.
     */
    @FormUrlEncoded
    @Headers("base_url:pass")
    @POST("api/wx/appAutoPhone.html")
    Observable<HttpResult<LoginEntity>> appAutoPhoneByVer(@Field("openId") String openId, @Field("unionId") String unionId,
                                                          @Field("assesstoken") String assesstoken, @Field("phone") String phone,
                                                          @Field("uid") String uid, @Field("verifyCode") String verifyCode, @Field("wechatName") String wechatName);

    /**
     * Same field set as appAutoPhoneByVer, with email in place of phone, posted to its own path.
     */
    @FormUrlEncoded
    @Headers("base_url:pass")
    @POST("api/wx/appAutoRegistByEmail.html")
    Observable<HttpResult<LoginEntity>> appAutoEmailByVer(@Field("openId") String openId, @Field("unionId") String unionId,
                                                          @Field("assesstoken") String assesstoken, @Field("email") String email,
                                                          @Field("uid") String uid, @Field("verifyCode") String verifyCode, @Field("wechatName") String wechatName);

    /**
     * Differs from appAutoEmailByVer only by sending pwd instead of verifyCode, and it posts to a
     * different path.
     */
    @FormUrlEncoded
    @Headers("base_url:pass")
    @POST("api/wx/appAutoRegistEmail.html")
    Observable<HttpResult<LoginEntity>> appAutoEmail(@Field("openId") String openId, @Field("unionId") String unionId,
                                                     @Field("assesstoken") String assesstoken, @Field("email") String email,
                                                     @Field("uid") String uid, @Field("pwd") String pwd, @Field("wechatName") String wechatName);

    /**
     * A GET under the api/u/ prefix, with the phone and code in the query string.
     */
    @GET("api/u/bindPhone.html")
    @Headers("base_url:pass")
    Observable<HttpResult<EmptyBean>> bindPhone(@Query("phone") String phone, @Query("verifyCode") String verifyCode);

    /**
     * Sends unionId as its only field, so the unbind is identified by that value alone.
     */
    @FormUrlEncoded
    @Headers("base_url:pass")
    @POST("api/wx/appRemoveBind.html")
    Observable<HttpResult<EmptyBean>> appRemoveBind(@Field("unionId") String unionId);

    /**
     * The password is sent under the key password, unlike pwd, passWord and userPass in other
     * methods, together with phone and code.
     */
    @FormUrlEncoded
    @Headers("base_url:pass")
    @POST("api/wx/appResetUser.html")
    Observable<HttpResult<EmptyBean>> appResetUser(@Field("password") String password, @Field("phone") String phone, @Field("verifyCode") String verifyCode);

    /**
     * Takes no arguments. It is the only account endpoint tagged base_url:vip.
     */
    @GET("api/maimai/unBind.html")
    @Headers("base_url:vip")
    Observable<HttpResult<EmptyBean>> unBindMaiMai();


}

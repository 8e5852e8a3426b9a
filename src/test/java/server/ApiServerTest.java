/*
 * Exercises the app's account, question and article-comment flows end to end against one shared
 * in-process ApiServer under Robolectric. setUp points the host property at that server,
 * initializes BaseApi and PmCacheHelper, logs out any saved user and turns RecordingView's
 * trampoline on; tearDown turns it off. Most tests build a contract presenter around a
 * RecordingView's proxy view, call one presenter method, then read the recorded callbacks with
 * last and called. Other checks call the *Apis interfaces directly and block on the first
 * emission. The helpers make unique phones, fetch SMS codes through the captcha endpoints and log
 * new users in, so no test reuses another's account.
 */
package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.Base64;

import com.zenlavex.account.ui.act.RegisterInfoActivity;
import com.zenlavex.news.testing.Backend;
import com.zenlavex.news.testing.RecordingView;
import com.zenlavex.account.ui.act.UserLoginActivity;
import com.zenlavex.account.ui.contract.RegisterInfoContract;
import com.zenlavex.account.ui.contract.UserLoginContract;
import com.zenlavex.article.enity.PublishCommentBean;
import com.zenlavex.article.ui.act.ArticleDetailActivity;
import com.zenlavex.article.ui.contract.ArticleDetailContract;
import com.zenlavex.basic.http.HttpUtils;
import com.zenlavex.basic.http.api.BaseApi;
import com.zenlavex.basic.http.response.HttpResult;
import com.zenlavex.basic.http.response.ListResult;
import com.zenlavex.basic.util.JsonUtils;
import com.zenlavex.common.api.apis.AccountApis;
import com.zenlavex.common.api.apis.ArticlesApis;
import com.zenlavex.common.api.apis.QuestionApis;
import com.zenlavex.common.api.apis.UserApis;
import com.zenlavex.common.api.manager.ArticlesApiManager;
import com.zenlavex.common.api.manager.QuestionApiManager;
import com.zenlavex.common.api.manager.UserApiManager;
import com.zenlavex.common.entity.article.ArticleCommentEntity;
import com.zenlavex.common.entity.article.CommentReplyEntity;
import com.zenlavex.common.entity.question.PublishQuesResultEntity;
import com.zenlavex.common.entity.question.WenItemBaseEntity;
import com.zenlavex.common.entity.question.WenItemQuestionEntity;
import com.zenlavex.common.entity.user.LoginEntity;
import com.zenlavex.common.entity.user.UserCenterInfoEntity;
import com.zenlavex.common.entity.user.UserInfoEntity;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.news.ui.act.MainActivity;
import com.zenlavex.wen.ui.contract.TabWenNewestContract;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retry.ApiConstants;

/**
 * The API stand-in started in-process, driven through the app's *ApiManager services and its contracts'
 * presenters (each given a recording view on its screen's activity), with RxJava run synchronously.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiServerTest {

    /** The one API stand-in of the test run (the app fixes some hosts when their class first loads). */
    private static final ApiServer SERVER = Backend.SERVER;
    /**
     * Shared by every account created here; logInNewUser and the wrong-password check both depend
     * on it.
     */
    private static final String PASSWORD = "pass1234";
    /**
     * A random base from 0 to 49,999,999 plus the counter keeps phones unique in a run and
     * unlikely to repeat those of earlier runs; e.g. base 12,345,678 with counter 1 gives
     * "13912345679".
     */
    private static final int PHONE_BASE = new Random().nextInt(50_000_000);
    /**
     * Also used for question titles, so phones and titles draw from one sequence of values.
     */
    private static final AtomicInteger SEQ = new AtomicInteger();

    private Application app;

    @Before
    public void setUp() {
        // other test classes point the property at their own servers; ApiConfig reads it per request
        System.setProperty(ApiConstants.HOST_PROPERTY, SERVER.url());
        app = RuntimeEnvironment.getApplication();
        BaseApi.init(app);
        PmCacheHelper.initialize(app);
        // Each test starts logged out; the first 401 check in
        // badTokenGets401AndTheTokenInterceptorLogsOut needs no saved token.
        PmCacheHelper.getInstance().userLogout();
        // With the trampoline on, the presenter's calls finish before the presenter method
        // returns, so the recorded callbacks can be read right after it.
        RecordingView.onTrampoline();
    }

    @After
    public void tearDown() {
        RecordingView.offTrampoline();
    }

    // ---- the account flow --------------------------------------------------------------------

    @Test
    public void registerLogInAndReadTheUserCentre() throws Exception {
        // Every base_url key, and no key, must resolve to this server's URL, which shows the
        // property took effect.
        for (String key : new String[]{null, "pass", "wen", "api2"}) {
            assertEquals(SERVER.url(), ApiConstants.host(key));
        }
        String phone = freshPhone();
        // A phone is 11 characters, so substring(5) keeps its last six digits and the nickname is
        // unique for each phone.
        String nick = "新用户" + phone.substring(5);
        RecordingView<RegisterInfoContract.RegisterInfoView> screen = new RecordingView<>(RegisterInfoContract.RegisterInfoView.class, RegisterInfoActivity.class);

        // RegisterInfoActivity's arguments (nickname, password, code, phone); the presenter then logs in (login) and loads the user centre
        new RegisterInfoContract.Presenter(screen.view).register(nick, PASSWORD, smsCode(phone), phone);

        // The presenter registers, logs in and loads the user centre in one chain, so
        // onUserInfoLoaded being recorded shows the whole chain ran.
        screen.last("onUserInfoLoaded");
        // The recorded calls are the failure message, so a failure shows what the screen received
        // instead.
        assertFalse(screen.toString(), screen.called("showIconToastError"));
        assertTrue(PmCacheHelper.getInstance().isUserLogin());
        UserCenterInfoEntity centre = PmCacheHelper.getInstance().getUserInfo();
        assertEquals(nick, centre.getNickName());
        assertEquals(phone, centre.getLoginUser());
        assertEquals(phone, PmCacheHelper.getInstance().getLastLoginAccount());

        // the saved pair reads the same account's profile (as EditUserInfoContract asks for it)
        LoginEntity.PMCookieBean cookie = PmCacheHelper.getInstance().getUserCookie();
        // The saved token pair must read the same account: same uid as the user centre and the
        // registered phone.
        HttpResult<UserInfoEntity> profile = accounts().getUserInfo(cookie.getToken(), cookie.getTokenSecret()).blockingFirst();
        assertEquals(profile.getMESSAGE(), 200, profile.getCode());
        assertEquals(centre.getUid(), profile.getResult().getProfile().getUid());
        assertEquals(phone, profile.getResult().getProfile().getMobile());
    }

    @Test
    public void registrationAndLogInErrorsReachTheirScreens() throws Exception {
        RecordingView<RegisterInfoContract.RegisterInfoView> register = new RecordingView<>(RegisterInfoContract.RegisterInfoView.class, RegisterInfoActivity.class);
        RegisterInfoContract.Presenter registerInfo = new RegisterInfoContract.Presenter(register.view);
        String phone = freshPhone();

        // a code other than the one issued: the server's message (50103)
        registerInfo.register("错码" + phone.substring(5), PASSWORD, smsCode(phone) + "0", phone);
        assertEquals("验证码错误", register.last("showIconToastError")[0]);
        // a phone already registered, with its right code: the screen's own text for 50213
        registerInfo.register("重号" + phone.substring(5), PASSWORD, smsCode("13800000001"), "13800000001");
        // The expected text is the screen's own string resource, not a message from the server.
        assertEquals(app.getString(com.zenlavex.account.R.string.toast_phone_have_used), register.last("showIconToastError")[0]);

        RecordingView<UserLoginContract.UserLoginView> login = new RecordingView<>(UserLoginContract.UserLoginView.class, UserLoginActivity.class);
        UserLoginContract.Presenter userLogin = new UserLoginContract.Presenter(login.view);
        // a wrong password: the screen's wrong-password text for 50105; an unknown account: the server's message (50104)
        userLogin.loginByPassword("13800000001", "not-" + PASSWORD);
        assertEquals("密码错误，请重新输入", login.last("showIconToastError")[0]);
        // A fresh phone has never been registered.
        userLogin.loginByPassword(freshPhone(), PASSWORD);
        assertEquals("该账号尚未注册", login.last("showIconToastError")[0]);

        // None of the four failures may reach the user centre or leave a login behind.
        assertFalse(register.called("onUserInfoLoaded") || login.called("onUserInfoLoaded"));
        assertFalse(PmCacheHelper.getInstance().isUserLogin());
    }

    @Test
    public void badTokenGets401AndTheTokenInterceptorLogsOut() throws Exception {
        // no token: the user centre is refused, while the public newest list still answers
        assertEquals(401, users().getMyCenterInfo().blockingFirst().getCode());
        assertEquals(200, questions().getIndexQuesList(1, System.currentTimeMillis()).blockingFirst().getCode());

        // a pair the server never issued, on the account flow's user-centre load: TokenInterceptor logs out
        // and BasePresenter leaves 401 to it (no toast, no onUserInfoLoaded)
        saveCookie("forged", "forged");
        RecordingView<UserLoginContract.UserLoginView> login = new RecordingView<>(UserLoginContract.UserLoginView.class, UserLoginActivity.class);
        new UserLoginContract.Presenter(login.view).loadUserInfo("account");
        // The 401 from the user centre must have cleared the saved login.
        assertFalse(PmCacheHelper.getInstance().isUserLogin());
        assertFalse(login.toString(), login.called("onUserInfoLoaded") || login.called("showIconToastError"));

        // an issued token with the wrong secret is refused the same way
        logInNewUser();
        // A real token with a secret the server did not issue.
        saveCookie(PmCacheHelper.getInstance().getUserCookie().getToken(), "wrong-secret");
        assertEquals(401, users().getMyCenterInfo().blockingFirst().getCode());
        assertFalse(PmCacheHelper.getInstance().isUserLogin());
    }

    // ---- questions ---------------------------------------------------------------------------

    @Test
    public void publishedQuestionLeadsTheNewestList() throws Exception {
        logInNewUser();
        // The counter suffix makes the title unique, so the top newest item can be matched by both
        // id and title.
        String title = "新功能的留存该怎么衡量？" + SEQ.incrementAndGet();
        // the call QuestionPublishContract.publishQuestion makes for a new question (null id, lines as <br/>)
        HttpResult<PublishQuesResultEntity> published = questions().publishQuestion(null, title, "先看次日留存<br/>再看七日留存",
                "wen::question_publish@publication", null).blockingFirst();
        // The server's message is the failure text, so a rejected publication explains itself.
        assertEquals(published.getMESSAGE(), 200, published.getCode());
        int questionId = published.getResult().getQuestionId();
        assertTrue(published.getResult().getXp().isToast());
        // Makes the current time passed as the cursor below later than the question's time.
        Thread.sleep(2);

        // TabWenNewestFragment refreshes with page 1 and the current time as the cursor
        RecordingView<TabWenNewestContract.TabWenNewestView> screen = new RecordingView<>(TabWenNewestContract.TabWenNewestView.class, MainActivity.class);
        TabWenNewestContract.Presenter newest = new TabWenNewestContract.Presenter(screen.view);
        newest.loadNewest(1, System.currentTimeMillis());
        // Only question-type items are kept, so index 0 is the newest question.
        List<WenItemQuestionEntity> page1 = questionItems(screen.last("showNewestList"));
        assertEquals(questionId, page1.get(0).getId());
        assertEquals(title, page1.get(0).getTitle());
        // The user is new, so this is their only question.
        assertEquals(1, users().getMyCenterInfo().blockingFirst().getResult().getQuestionCount());

        // a later page continues below the cursor (a question's modifyTime) with the questions after it
        assertTrue(page1.size() > 3);
        // Clearing means last reads only page 2's callback.
        screen.clear();
        // Page 2 must hold exactly page 1's items after the cursor item, in order: with ids
        // [9,8,7,6,5], the cursor from 7 gives [6,5].
        newest.loadNewest(2, page1.get(2).getModifyTime());
        List<WenItemQuestionEntity> page2 = questionItems(screen.last("showNewestList"));
        assertEquals(ids(page1.subList(3, page1.size())), ids(page2));
    }

    // ---- article comments --------------------------------------------------------------------

    @Test
    public void commentOnAnArticleAndPageThroughItsComments() throws Exception {
        logInNewUser();
        // A different article from commentPagesSayWhetherMoreFollow, so the two tests' comment
        // counts stay apart.
        int articleId = 2;
        RecordingView<ArticleDetailContract.ArticleDetailView> screen = new RecordingView<>(ArticleDetailContract.ArticleDetailView.class, ArticleDetailActivity.class);
        ArticleDetailContract.Presenter detail = new ArticleDetailContract.Presenter(screen.view);
        // Ends as the id of comment 11, the newest, which the reply below targets.
        int newestId = 0;
        for (int i = 1; i <= 11; i++) {
            screen.clear();
            // -1 marks a top-level comment, which reports through onCommentPublished.
            detail.publishComment(articleId, new PublishCommentBean("第" + i + "条评论"), -1);
            Object[] published = screen.last("onCommentPublished");
            // The first argument is the success flag; the second is the created comment.
            assertEquals(screen.toString(), true, published[0]);
            assertEquals("第" + i + "条评论", ((ArticleCommentEntity) published[1]).getContent());
            newestId = ((ArticleCommentEntity) published[1]).getId();
        }
        // a reply (position >= 0) to the newest comment
        PublishCommentBean reply = new PublishCommentBean("回复第11条");
        reply.setReplyToId(newestId);
        screen.clear();
        // Position 0 makes this a reply, which reports through onReplyPublished.
        detail.publishComment(articleId, reply, 0);
        Object[] replied = screen.last("onReplyPublished");
        assertEquals(true, replied[0]);
        assertEquals(newestId, ((CommentReplyEntity) replied[1]).getParentCommentId());

        // the detail screen's paging: 10 a page, the count with page 1, newest first, the reply under its comment
        List<ArticleCommentEntity> comments = new ArrayList<>();
        // With 10 per page, 11 comments give pages of 10, 1 and 0; page 3 shows that reading past
        // the end returns nothing rather than an error.
        for (int page = 1; page <= 3; page++) {
            screen.clear();
            detail.loadArticleComments(articleId, page);
            Object[] loaded = screen.last("onCommentsLoaded");
            assertEquals(true, loaded[0]);
            @SuppressWarnings("unchecked")
            List<ArticleCommentEntity> records = (List<ArticleCommentEntity>) loaded[1];
            assertEquals(page == 1 ? 10 : page == 2 ? 1 : 0, records.size());
            comments.addAll(records);
        }
        // Only top-level comments are counted; the reply must not appear as a twelfth.
        assertEquals(11, comments.size());
        // Newest first: comment 11 opens page 1 and comment 1 is last on page 2.
        assertEquals("第11条评论", comments.get(0).getContent());
        assertEquals("第1条评论", comments.get(10).getContent());
        // The reply is nested under the comment it answers.
        assertEquals("回复第11条", comments.get(0).getReplies().get(0).getContent());
    }

    @Test
    public void commentPagesSayWhetherMoreFollow() throws Exception {
        logInNewUser();
        // A different article from the other comment test, so its counts start clean.
        int articleId = 4;
        for (int i = 1; i <= 10; i++) {
            comment(articleId, "评论" + i);
        }
        // exactly one full page: nothing more
        ListResult<ArticleCommentEntity> only = comments(articleId, 1);
        assertEquals(10, only.getRecords().size());
        assertFalse(only.isHasMore());

        comment(articleId, "评论11");
        ListResult<ArticleCommentEntity> first = comments(articleId, 1);
        ListResult<ArticleCommentEntity> last = comments(articleId, 2);
        ListResult<ArticleCommentEntity> beyond = comments(articleId, 3);
        // The eleventh comment spills onto page 2, so only page 1 reports more.
        assertTrue(first.isHasMore());
        assertFalse(last.isHasMore());
        assertFalse(beyond.isHasMore());
        assertEquals(1, last.getRecords().size());
        assertEquals(0, beyond.getRecords().size());
        // Total is the page count: 11 comments at 10 a page make 2 pages, and totalCount is the
        // comment count.
        assertEquals(2, last.getPageNow());
        assertEquals(11, last.getTotalCount());
        assertEquals(2, last.getTotal());
    }

    // ---- helpers -----------------------------------------------------------------------------

    private static AccountApis accounts() {
        return UserApiManager.getInstance().getAccountApis();
    }

    private static UserApis users() {
        return UserApiManager.getInstance().getUserApis();
    }

    private static QuestionApis questions() {
        return QuestionApiManager.getInstance().getApis();
    }

    private static ArticlesApis articles() {
        return ArticlesApiManager.getInstance().getApis();
    }

    private static String freshPhone() {
        // The counter keeps the eight digits unique; e.g. 12,345,678 + 2 gives "13912345680".
        return String.format("139%08d", PHONE_BASE + SEQ.incrementAndGet());
    }

    /** The code the captcha servlets (BaseAccountContract's CaptchaTask and VerifyLoginTask, through HttpUtils) have sent to the phone. */
    private static String smsCode(String phone) throws Exception {
        // The host ends in a slash, as the first account test checks, so the paths can be appended
        // directly.
        String pass = ApiConstants.host("pass");
        JSONObject api1 = new JSONObject(HttpUtils.requestGet(pass + "sys/StartCaptchaServlet.html?t=" + System.currentTimeMillis()));
        // The challenge from the first servlet is sent back in the verify request.
        JSONObject api2 = new JSONObject().put("geetest_challenge", api1.getString("challenge"))
                .put("geetest_validate", "validate").put("geetest_seccode", "validate|jordan");
        // The phone goes with the verify request, so the server issues a code for that phone.
        JSONObject sent = new JSONObject(HttpUtils.requestPost(pass + "sys/VerifyLoginServlet.html", api2.toString(), phone, 0));
        // The send must succeed before a code is read.
        assertEquals("success", sent.getString("status"));
        // The code comes from the server's record of what it sent, so no real message is needed.
        String code = SERVER.lastCode(phone);
        assertNotNull(code);
        return code;
    }

    /** Registers a new account and logs it in as the account flow does (password Base64-encoded, the pair saved with PmCacheHelper). */
    private static void logInNewUser() throws Exception {
        String phone = freshPhone();
        // completeRegister takes code, phone, nickname, password, in a different order from the
        // presenter's register(nick, password, code, phone).
        HttpResult<?> registered = accounts().completeRegister(smsCode(phone), phone, "用户" + phone.substring(5), PASSWORD).blockingFirst();
        assertEquals(registered.getMESSAGE(), 200, registered.getCode());
        // Login expects the password Base64-encoded.
        HttpResult<LoginEntity> login = accounts().login(phone, Base64.encodeToString(PASSWORD.getBytes(), Base64.DEFAULT)).blockingFirst();
        assertEquals(login.getMESSAGE(), 200, login.getCode());
        // Saving the cookie makes later API calls in the test run as this user, e.g. the question
        // count check.
        PmCacheHelper.getInstance().updateUserCookie(login.getResult().getPmCookie());
    }

    private static void saveCookie(String token, String secret) {
        // Plain concatenation works here because no token or secret used in this class has a quote
        // or backslash.
        PmCacheHelper.getInstance().updateUserCookie(JsonUtils.parseToObject(
                "{\"token\":\"" + token + "\",\"tokenSecret\":\"" + secret + "\"}", LoginEntity.PMCookieBean.class));
    }

    /** A top-level comment as ArticleDetailContract.publishComment sends it (PublishCommentBean as JSON). */
    private static void comment(int articleId, String text) {
        // The bean is serialized to JSON and sent with a UTF-8 JSON content type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), JsonUtils.parseToJson(new PublishCommentBean(text)));
        HttpResult<?> result = articles().articleComment(articleId, body, "article::article_detail@comment", null).blockingFirst();
        // The server's message is the failure text.
        assertEquals(result.getMESSAGE(), 200, result.getCode());
    }

    private static ListResult<ArticleCommentEntity> comments(int articleId, int page) {
        // A page size of 10, the same as the detail screen's pages.
        HttpResult<ListResult<ArticleCommentEntity>> result = articles().getArticleComments(articleId, page, 10).blockingFirst();
        assertEquals(result.getMESSAGE(), 200, result.getCode());
        return result.getResult();
    }

    /** The question items of a showNewestList(loadedSuccess, list) call, as TabWenNewestFragment reads them. */
    private static List<WenItemQuestionEntity> questionItems(Object[] showNewestList) {
        // The first argument is the success flag and the second the mixed item list.
        assertEquals(true, showNewestList[0]);
        List<WenItemQuestionEntity> out = new ArrayList<>();
        for (Object o : (List<?>) showNewestList[1]) {
            WenItemBaseEntity<?> item = (WenItemBaseEntity<?>) o;
            // Item type 0 marks a question; other item types are skipped.
            if (item.getItemType() == 0) {
                // Each question item's payload is parsed again into a question entity.
                out.add(JsonUtils.parseToObject(item.getItem(), WenItemQuestionEntity.class));
            }
        }
        return out;
    }

    private static List<Integer> ids(List<WenItemQuestionEntity> questions) {
        List<Integer> out = new ArrayList<>();
        // Keeps the list order, so page lists can be compared id by id.
        questions.forEach(q -> out.add(q.getId()));
        return out;
    }
}

/*
 * Turns a link into in-app navigation: hosts, paths and query values are read from the link and
 * mapped to router paths with extras, and any link that is not recognised opens in the common web
 * page. Each route carries "from" and, on most routes, a location string from
 * getSpecialEventLocation. Course links need two network calls. getCanWatch asks whether the
 * course can be watched, and when its answer is not enough, getCourseDetail fetches the full
 * detail. checkCourseType then picks a native page or the web page. checkStationUrl uses the same
 * host rules but only reports whether a link belongs to one of the known hosts.
 */
package com.zenlavex.common.helper;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import app.config.AppConfig;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zenlavex.basic.helper.ActivityStack;
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.http.exception.ErrorMessages;
import com.zenlavex.basic.http.response.HttpResult;
import com.zenlavex.basic.util.AppUtils;
import com.zenlavex.basic.util.LogUtils;
import com.zenlavex.basic.widget.ToastUtils;
import com.zenlavex.common.R;
import com.zenlavex.common.api.manager.CourseApiManager;
import com.zenlavex.common.entity.course.CourseAuthorityResultEntity;
import com.zenlavex.common.entity.course.CourseDetailEntity;
import com.zenlavex.common.event.main.ChangeMainSelectTabEvent;
import com.zenlavex.common.interceptor.LoginInterceptor;
import com.zenlavex.common.utils.EncryptDecryptUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.zenlavex.basic.util.DebugLogger;

/**
 * app 各个场景的跳转
 */
public class ScenesJumpHelper {

    /**
     * 通过传入的类型 跳转
     */
    public static void checkJumpByType(Context context, String fromWhere, String url) {

        // The main page is started first when fromWhere is "fromAdWelcome" or the activity stack
        // holds fewer than two activities. The target page is then started after it. In every
        // other case only the target page is opened.
        DebugLogger.debug("ScenesJump [跳转逻辑]:-------pageURL>>" + url);

        /* 跳转主页 */
        if ("fromAdWelcome".equals(fromWhere) || ActivityStack.getInstance().getSize() < 2) {
            // The green channel skips LoginInterceptor, so the page it reports events from is put on here.
            Postcard main = ARouter.getInstance().build("/APP/Main");
            LoginInterceptor.checkEventLocationPre(main);
            // This navigation runs before jumpAct below, so the main page is requested first and
            // the target page is started after it.
            main.greenChannel().navigation(context);
        }

        // A null or empty url opens nothing. The app is brought to the front, or launched, and the
        // unknown-type message is shown. The main-page step above has already run either way.
        if (!TextUtils.isEmpty(url)) {
            jumpAct(context, fromWhere, url);
        } else {
            jumpUnsupportedTypes(context, context.getString(R.string.toast_unknown_type_please_try_update_app));
        }
    }

    /**
     * 按链接的域名和路径跳转到对应页面
     */
    public static void jumpAct(Context context, String fromWhere, String url) {
        // The link is split into host, path and query. The host selects a group of known pages,
        // the exact path selects one page, and the query values become the route extras.
        Uri uri = Uri.parse(url);
        //用于调试
        LogUtils.logD("ScenesJump --[跳转Uri] \n host>>" + uri.getHost() +
                "\n path>>" + uri.getPath() +
                "\n query>>" + uri.getQuery());
        if (TextUtils.isEmpty(uri.getHost()) || TextUtils.isEmpty(uri.getPath())) {
            if (!TextUtils.isEmpty(url)) {
                RouterHelper.getInstance().navigate("/Common/CommonWeb", "web_url", url, "from", fromWhere);
            }
        } else {

            // Each domain takes its debug or release form from AppConfig.IS_DEBUG. The hosts are
            // tested in the order API, API2, WEN, ZHAOPIN, VIP, and the first match wins.
            // matchesDomain also accepts subdomains.
            String API_DOMAIN = AppConfig.IS_DEBUG ? "t.api.portal.example" : "api.portal.example";
            String API2_DOMAIN = AppConfig.IS_DEBUG ? "t.api2.portal.example" : "api2.portal.example";
            String WEN_DOMAIN = AppConfig.IS_DEBUG ? "t.wen.portal.example" : "wen.portal.example";
            String VIP_DOMAIN = AppConfig.IS_DEBUG ? "t.vip.course.example" : "vip.course.example";
            String ZHAOPIN_DOMAIN = AppConfig.IS_DEBUG ? "t.jobs.example" : "www.jobs.example";

            // This is worked out once and shared by every branch below, including the web
            // fallbacks.
            String specialEventLocation = getSpecialEventLocation(fromWhere, uri);

            if (matchesDomain(uri, API_DOMAIN)) {
                // The trimmed path must equal a case label exactly, and the query is not part of
                // it. A trailing slash or different letter case sends the link to the default web
                // page.
                String path = uri.getPath().trim();
                switch (path) {

                    case "/page/zenlavex/index.html": {
                        String indexType = uri.getQueryParameter("indexType");
                        Integer tabIndex = parseIntOrNull(indexType);
                        if (tabIndex != null) {
                            // Only an int string selects a tab, because it is used for both
                            // the route and the event.
                            RouterHelper.getInstance().navigate("/APP/Main", "from", fromWhere, "index", tabIndex.intValue(), "SpecialEventLocation", specialEventLocation);
                            EventBusHelper.getInstance().post(new ChangeMainSelectTabEvent(tabIndex.intValue(), -1));
                        } else {
                            RouterHelper.getInstance().navigate("/APP/Main", "from", fromWhere, "SpecialEventLocation", specialEventLocation);
                        }
                        break;
                    }
                    case "/page/zenlavex/articleDetail.html": {
                        String articleId = uri.getQueryParameter("articleId");
                        // Digit-only ids that fit an int are passed as Integer, anything else as the
                        // original String. "123" becomes 123, "a12" stays "a12". Without articleId
                        // no page opens.
                        Object id = idParam(articleId);
                        if (id != null) {
                            RouterHelper.getInstance().navigate("/Article/ArticleDetail", "id", id);
                        }
                        break;
                    }
                    case "/page/zenlavex/articleOrActiveDetail.html": {
                        String newsId = uri.getQueryParameter("newsId");
                        Object id = idParam(newsId);
                        if (id != null) {
                            RouterHelper.getInstance().navigate("/Article/ArticleDetail", "id", id);
                        }
                        break;
                    }
                    case "/page/zenlavex/activeDetail.html": {
                        String activityId = uri.getQueryParameter("activeId");
                        Object id = idParam(activityId);
                        if (id != null) {
                            RouterHelper.getInstance().navigate("/Event/EventDetail", "id", id);
                        }
                        break;
                    }
                    case "/page/zenlavex/actives.html": {
                        RouterHelper.getInstance().navigate("/Event/EventList");
                        break;
                    }
                    case "/page/zenlavex/myXp.html": {
                        RouterHelper.getInstance().navigate("/User/UserSignIn", "from", fromWhere, "SpecialEventLocation", specialEventLocation);
                        break;
                    }
                    case "/page/zenlavex/integralsMall.html": {
                        RouterHelper.getInstance().navigate("/User/IntegralsMall", "from", fromWhere);
                        break;
                    }
                    case "/page/zenlavex/myFans.html": {
                        RouterHelper.getInstance().navigate("/User/UserRelationShipsByType", "type", "fans");
                        break;
                    }
                    case "/page/zenlavex/subAuthorNewList.html": {
                        // The tab, position and third-tab values are fixed here, so this route
                        // ignores any query values in the link.
                        RouterHelper.getInstance().navigate("/APP/Main", "from", fromWhere, "index", 0, "position", 0, "thirdTab", 3, "SpecialEventLocation", specialEventLocation);
                        break;
                    }
                    case "/m/thinktank/kpi.html": {
                        // The whole original url is passed on, so the page loads the same link
                        // with a fixed title and the right-side more button turned off.
                        RouterHelper.getInstance().navigate("/User/ThinkTankWeb", "web_title", "智囊团", "web_url", url, "from", fromWhere, "web_isAddRightMore", false);
                        break;
                    }
                    default: {
                        // A path on this host that matches no case still opens inside the app, as
                        // a web page with the original url.
                        RouterHelper.getInstance().navigate("/Common/CommonWeb", "web_url", url, "from", fromWhere, "SpecialEventLocation", specialEventLocation);
                        break;
                    }
                }
            } else if (matchesDomain(uri, API2_DOMAIN)) {
                String path = uri.getPath().trim();
                switch (path) {
                    case "/page/zenlavex/userProfile.html": {
                        String uid = uri.getQueryParameter("uid");
                        Object id = idParam(uid);
                        if (id != null) {
                            RouterHelper.getInstance().navigate("/User/UserProfile", "uid", id);
                        }
                        break;
                    }
                    case "/page/zenlavex/dynamicDetail.html": {
                        String dynamicId = uri.getQueryParameter("dynamicId");
                        Object id = idParam(dynamicId);
                        if (id != null) {
                            RouterHelper.getInstance().navigate("/Dynamic/DynamicDetail", "id", id);
                        }
                        break;
                    }
                    default: {
                        RouterHelper.getInstance().navigate("/Common/CommonWeb", "web_url", url, "from", fromWhere, "SpecialEventLocation", specialEventLocation);
                        break;
                    }
                }
            } else if (matchesDomain(uri, WEN_DOMAIN)) {
                String path = uri.getPath().trim();
                switch (path) {
                    case "/page/wen/quesSpecialDetail.html": {
                        String activeId = uri.getQueryParameter("activeId");
                        // Unlike the idParam routes, the raw query value is passed as a String and
                        // may be null, so the page opens even when activeId is missing.
                        RouterHelper.getInstance().navigate("/Wen/QuesActivityDetail", "from", fromWhere, "quesTopicId", activeId, "SpecialEventLocation", specialEventLocation);
                        break;
                    }
                    case "/page/wen/quesAnsDetail.html": {
                        String questionId = uri.getQueryParameter("questionId");
                        RouterHelper.getInstance().navigate("/Wen/QuestionDetail", "from", fromWhere, "questionId", questionId, "SpecialEventLocation", specialEventLocation);
                        break;
                    }
                    case "/page/wen/answerDetail.html": {
                        String commentId = uri.getQueryParameter("commentId");
                        Object id = idParam(commentId);
                        if (id != null) {
                            RouterHelper.getInstance().navigate("/Wen/AnswerDetail", "from", fromWhere, "answerId", id, "SpecialEventLocation", specialEventLocation);
                        }
                        break;
                    }
                    case "/page/wen/personalPage.html": {
                        String uid = uri.getQueryParameter("uid");
                        Object id = idParam(uid);
                        if (id != null) {
                            RouterHelper.getInstance().navigate("/User/UserProfile", "uid", id);
                        }
                        break;
                    }
                    case "/page/wen/rewardQuesList.html": {
                        RouterHelper.getInstance().navigate("/Wen/RewardQuesList", "from", fromWhere, "SpecialEventLocation", specialEventLocation);
                        break;
                    }
                    case "/page/wen/messageTransit.html": {
                        String messageId = uri.getQueryParameter("messageId");
                        RouterHelper.getInstance().navigate("/Wen/QuestionTransit", "messageId", messageId, "from", fromWhere, "SpecialEventLocation", specialEventLocation);
                        break;
                    }
                    case "/page/wen/myMessage.html": {
                        String indexType = uri.getQueryParameter("indexType");
                        // When indexType is given, idParam makes the extra an Integer for
                        // digit-only text ("2" becomes 2) or leaves it a String ("x"). Without
                        // indexType the route gets no index extra at all.
                        Object index = indexType;
                        if (!TextUtils.isEmpty(indexType)) {
                            index = idParam(indexType);
                            RouterHelper.getInstance().navigate("/Message/PlatformMsg", "from", fromWhere, "index", index, "SpecialEventLocation", specialEventLocation);
                        } else {
                            RouterHelper.getInstance().navigate("/Message/PlatformMsg", "from", fromWhere, "SpecialEventLocation", specialEventLocation);
                        }
                        break;
                    }
                    case "/page/wen/questionTopicDetail.html": {
                        String topicId = uri.getQueryParameter("topicId");
                        // topicId is parsed to int; a missing or non-numeric one opens the link as a web page.
                        Integer quesTopicId = parseIntOrNull(topicId);
                        if (quesTopicId != null) {
                            RouterHelper.getInstance().navigate("/Wen/WenTopicDetail", "from", fromWhere, "quesTopicId", quesTopicId.intValue(), "SpecialEventLocation", specialEventLocation);
                        } else {
                            RouterHelper.getInstance().navigate("/Common/CommonWeb", "web_url", url, "from", fromWhere, "SpecialEventLocation", specialEventLocation);
                        }
                        break;
                    }
                    default: {
                        RouterHelper.getInstance().navigate("/Common/CommonWeb", "web_url", url, "from", fromWhere, "SpecialEventLocation", specialEventLocation);
                        break;
                    }
                }

            } else if (matchesDomain(uri, ZHAOPIN_DOMAIN)) {
                String path = uri.getPath().trim();
                switch (path) {
                    case "/page/zhaopin/companyDetail.html": {
                        String recruitId = uri.getQueryParameter("companyId");
                        // companyId and jobId are passed as raw Strings and may be null. The page
                        // is opened whether or not they are present.
                        RouterHelper.getInstance().navigate("/Job/CompanyDetail", "companyId", recruitId, "from", fromWhere, "SpecialEventLocation", specialEventLocation);
                        break;
                    }
                    case "/page/zhaopin/jobDetail.html": {
                        String jobId = uri.getQueryParameter("jobId");
                        RouterHelper.getInstance().navigate("/Job/JobDetail", "jobId", jobId, "type", 0, "from", fromWhere, "SpecialEventLocation", specialEventLocation);
                        break;
                    }
                    default: {
                        RouterHelper.getInstance().navigate("/Common/CommonWeb", "web_url", url, "from", fromWhere, "SpecialEventLocation", specialEventLocation);
                        break;
                    }
                }
            } else if (matchesDomain(uri, VIP_DOMAIN)) {
                String path = uri.getPath().trim();
                switch (path) {
                    case "/page/qidianla/courseDetail.html": {
                        // Only an int courseId starts the course check. For example "15" calls
                        // getCanWatch with 15, while a missing or non-numeric value opens the link
                        // as a web page.
                        Integer courseId = parseIntOrNull(uri.getQueryParameter("courseId"));
                        if (courseId != null) {
                            getCanWatch(context, courseId.intValue(), fromWhere, specialEventLocation);
                        } else {
                            RouterHelper.getInstance().navigate("/Common/CommonWeb", "web_url", url, "from", fromWhere, "SpecialEventLocation", specialEventLocation);
                        }
                        break;
                    }
                    default: {
                        RouterHelper.getInstance().navigate("/Common/CommonWeb", "web_url", url, "from", fromWhere, "SpecialEventLocation", specialEventLocation);
                        break;
                    }
                }
            } else {
                // A host outside all five domains still opens inside the app as a web page.
                RouterHelper.getInstance().navigate("/Common/CommonWeb", "web_url", url, "from", fromWhere, "SpecialEventLocation", specialEventLocation);
            }
        }
    }

    /**
     * 获取 SpecialEventLocation
     */
    public static String getSpecialEventLocation(String fromWhere, Uri uri) {
        // The first matching rule wins: push, external link and internal link give fixed labels,
        // then a non-empty ads_channel query value, then any fromWhere starting with "fromAd". For
        // example "fromPush" with ads_channel=c1 gives "special::push". "fromAdSplash" with
        // ads_channel=c1 gives "c1", and without it gives "fromAdSplash". Anything else gives
        // null.
        String specialEventLocation = null;
        if ("fromPush".equals(fromWhere)) {
            specialEventLocation = "special::push";
        } else if ("fromExternalLink".equals(fromWhere)) {
            specialEventLocation = "special::out_link";
        } else if ("fromInternalLink".equals(fromWhere)) {
            specialEventLocation = "special::in_link";
        } else if (!TextUtils.isEmpty(uri.getQueryParameter("ads_channel"))) {
            specialEventLocation = uri.getQueryParameter("ads_channel");
        } else if (fromWhere.startsWith("fromAd")) {
            // fromWhere must be non-null when the earlier rules do not match, because startsWith
            // is called on it here.
            specialEventLocation = fromWhere;
        }
        return specialEventLocation;
    }

    /**
     * This only delegates, so it carries the same main-page step and empty-url handling as
     * checkJumpByType.
     */
    public static void urlLinkJumpAct(Context context, String fromWhere, String url) {
        checkJumpByType(context, fromWhere, url);
    }

    /**
     * 查询课程是否可被用户观看
     */
    public static void getCanWatch(Context context, int courseId, String form, String specialEventLocation) {
        // The toast is shown before the request starts. Nothing closes it, so it simply times out.
        ToastUtils.showShort(context.getString(R.string.loading_get_course_info));
        // The id is encoded before it is sent. The request runs on the IO scheduler and its
        // callbacks run on the main thread, so the navigation and toasts below are on the UI
        // thread.
        CourseApiManager.getInstance().getApis().checkAuthority(EncryptDecryptUtils.encodeId(courseId), -1).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new io.reactivex.observers.DisposableObserver<HttpResult<CourseAuthorityResultEntity>>() {
            @Override
            public void onNext(HttpResult<CourseAuthorityResultEntity> entityHttpResult) {
                // Only a watchable answer with play type 0 or 4 navigates from here. A failed
                // response, an empty result, a course that cannot be watched or any other play
                // type starts the second lookup in getCourseDetail instead.
                if (entityHttpResult != null && entityHttpResult.isOk(context)) {
                    if (entityHttpResult.getResult() != null) {
                        if (entityHttpResult.getResult().isCanWatch()) {
                            // Play type 0 opens the course learning page with the authority result
                            // as an extra. Play type 4 opens the live course page.
                            int playType = entityHttpResult.getResult().getCourseBaseInfo().getPlayType();
                            switch (playType) {
                                case 0: {
                                    RouterHelper.getInstance().navigate("/Course/SpecialCourseLearning",
                                            "from", form,
                                            "CourseDetailEntity", entityHttpResult.getResult(),
                                            "courseId", courseId,
                                            "SpecialEventLocation", specialEventLocation);
                                    break;
                                }
                                case 4: {
                                    RouterHelper.getInstance().navigate("/Course/LiveCourseDetail", "from", form, "courseId", courseId, "SpecialEventLocation", specialEventLocation);
                                    break;
                                }
                                default: {
                                    getCourseDetail(context, courseId, form, specialEventLocation);
                                    break;
                                }
                            }
                        } else {
                            getCourseDetail(context, courseId, form, specialEventLocation);
                        }
                    } else {
                        getCourseDetail(context, courseId, form, specialEventLocation);
                    }
                } else {
                    getCourseDetail(context, courseId, form, specialEventLocation);
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed request does not fall back to getCourseDetail. It only shows the mapped
                // error message, or the fixed retry message when that is empty.
                String errorMsg = ErrorMessages.error(context, e);
                ToastUtils.showShort(TextUtils.isEmpty(errorMsg) ? "获取权限失败，稍后重试" : errorMsg);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 获取课程详情
     */
    private static void getCourseDetail(Context context, int courseId, String form, String specialEventLocation) {
        // Unlike the authority check, this request sends courseId as plain decimal text, so 15 is
        // sent as "15".
        CourseApiManager.getInstance().getApis().getCourseDetail(String.valueOf(courseId)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new io.reactivex.observers.DisposableObserver<HttpResult<CourseDetailEntity>>() {

            @Override
            public void onNext(HttpResult<CourseDetailEntity> entityHttpResult) {
                // An OK response with a course goes on to checkCourseType. An OK response with a
                // result but no course shows the empty-data toast. An OK response with a null
                // result does nothing. A response that is not OK shows the retry toast.
                if (entityHttpResult != null && entityHttpResult.isOk(context)) {
                    if (entityHttpResult.getResult() != null) {
                        if (entityHttpResult.getResult().getCourse() != null) {
                            checkCourseType(entityHttpResult, courseId, specialEventLocation, form);
                        } else {
                            ToastUtils.showShort("获取数据为空");
                        }
                    }
                } else {
                    ToastUtils.showShort("获取权限失败，稍后重试");
                }
            }

            @Override
            public void onError(Throwable e) {
                // Any request error only shows the retry toast, and no page is opened.
                ToastUtils.showShort("获取权限失败，稍后重试");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 验证课程信息跳转到合适的页面
     */
    private static void checkCourseType(HttpResult<CourseDetailEntity> entityHttpResult, int courseId, String specialEventLocation, String form) {
        // The course url is read up front so that every web fallback below can use it.
        String courseUrl = entityHttpResult.getResult().getCourse().getCourseUrl();
        // Three cases open a native page. Play type 0 with player type "0" or "1" opens the
        // learning page. Play type 4 opens the live course page. Every other case opens the course
        // url as a web page, including a course that cannot be watched or a missing info1 or
        // player type.
        if (entityHttpResult.getResult().isCanWatch()) {
            int playType = entityHttpResult.getResult().getCourse().getPlayType();
            switch (playType) {
                case 0: {
                    if (entityHttpResult.getResult().getCourse().getInfo1() != null) {
                        if (!TextUtils.isEmpty(entityHttpResult.getResult().getCourse().getInfo1().getPlayerType())) {
                            String playerType = entityHttpResult.getResult().getCourse().getInfo1().getPlayerType();
                            switch (playerType) {
                                case "0":
                                case "1": {
                                    RouterHelper.getInstance().navigate("/Course/SpecialCourseLearning", "CourseDetailEntity", entityHttpResult.getResult(), "courseId", courseId, "from", form, "SpecialEventLocation", specialEventLocation);
                                    break;
                                }
                                default:
                                    startWebViewActivity(courseUrl, entityHttpResult, form);
                                    break;
                            }
                        } else {
                            startWebViewActivity(courseUrl, entityHttpResult, form);
                        }
                    } else {
                        startWebViewActivity(courseUrl, entityHttpResult, form);
                    }
                    break;
                }
                case 4: {
                    // This live-course route passes only courseId and from. No
                    // SpecialEventLocation extra is added.
                    RouterHelper.getInstance().navigate("/Course/LiveCourseDetail", "courseId", courseId, "from", form);
                    break;
                }
                default: {
                    startWebViewActivity(courseUrl, entityHttpResult, form);
                    break;
                }
            }
        } else {
            startWebViewActivity(courseUrl, entityHttpResult, form);
        }
    }

    private static void startWebViewActivity(String courseUrl, HttpResult<CourseDetailEntity> entityHttpResult, String form) {
        // When the given url is empty, the course's url is read again. If both are empty, only a
        // toast is shown and no page opens.
        if (TextUtils.isEmpty(courseUrl)) {
            if (entityHttpResult.getResult().getCourse() != null && !TextUtils.isEmpty(entityHttpResult.getResult().getCourse().getCourseUrl())) {
                courseUrl = entityHttpResult.getResult().getCourse().getCourseUrl();
                RouterHelper.getInstance().navigate("/Common/CommonWeb", "web_url", courseUrl, "from", form);
            } else {
                ToastUtils.showShort("未获取到地址");
            }
        } else {
            RouterHelper.getInstance().navigate("/Common/CommonWeb", "web_url", courseUrl, "from", form);
        }
    }

    public static void jumpUnsupportedTypes(Context context, String url) {
        // The app is brought to the front if it is already running, or launched if it is not. The
        // second argument is then shown as toast text, whatever it contains.
        if (AppUtils.isRunning(context, context.getPackageName())) {
            AppUtils.setTopApp(context);
        } else {
            AppUtils.runApp(context, context.getPackageName());
        }
        ToastUtils.showShort(url);
    }

    /**
     * This returns true only when the link has both a host and a path, the host matches one of the
     * five domains (subdomains included), and the link text contains "/page/" anywhere, including
     * the query.
     */
    public static boolean checkStationUrl(String url) {
        Uri uri = Uri.parse(url);
        LogUtils.logD("ScenesJump --[跳转Uri] \n host>>" + uri.getHost() +
                "\n path>>" + uri.getPath() +
                "\n query>>" + uri.getQuery());
        if (TextUtils.isEmpty(uri.getHost()) || TextUtils.isEmpty(uri.getPath())) {
            return false;
        } else {

            String API_DOMAIN = AppConfig.IS_DEBUG ? "t.api.portal.example" : "api.portal.example";
            String API2_DOMAIN = AppConfig.IS_DEBUG ? "t.api2.portal.example" : "api2.portal.example";
            String WEN_DOMAIN = AppConfig.IS_DEBUG ? "t.wen.portal.example" : "wen.portal.example";
            String VIP_DOMAIN = AppConfig.IS_DEBUG ? "t.vip.course.example" : "vip.course.example";
            String ZHAOPIN_DOMAIN = AppConfig.IS_DEBUG ? "t.jobs.example" : "www.jobs.example";

            if (matchesDomain(uri, API_DOMAIN) ||
                    matchesDomain(uri, API2_DOMAIN) ||
                    matchesDomain(uri, WEN_DOMAIN) ||
                    matchesDomain(uri, VIP_DOMAIN) ||
                    matchesDomain(uri, ZHAOPIN_DOMAIN)) {
                return url.contains("/page/");
            }
            return false;
        }
    }

    /**
     * Parses an int, or returns null when the text is missing or not an int.
     */
    private static Integer parseIntOrNull(String value) {
        // parseInt accepts an optional sign, so "-3" and "+3" parse. Spaces, decimals and values
        // beyond the int range throw and give null.
        if (value == null) {
            return null;
        }
        try {
            return Integer.valueOf(Integer.parseInt(value));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Digit-only text that fits an int becomes Integer, anything else stays as given.
     */
    private static Object idParam(String value) {
        // The digit check rejects signs before parsing. So "123" becomes 123 and "-5" stays "-5",
        // while "99999999999" matches but overflows and stays as given. Empty text stays "", and
        // null gives null, which the callers treat as "open nothing".
        Integer number = (value != null && value.matches("\\d+")) ? parseIntOrNull(value) : null;
        return number != null ? number : value;
    }

    /**
     * 链接的域名是否为指定域名或其子域名
     */
    private static boolean matchesDomain(Uri uri, String domain) {
        String host = uri.getHost();
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        // Both sides are lower-cased with Locale.ROOT, so the comparison ignores case and is not
        // affected by rules of the device locale.
        host = host.toLowerCase(java.util.Locale.ROOT);
        String target = domain.toLowerCase(java.util.Locale.ROOT);
        // The leading dot means only whole labels match. For a domain d, "m.d" matches, while a
        // host that only ends with the same letters but has no dot before them does not.
        return host.equals(target) || host.endsWith("." + target);
    }

}

/*
 * Keeps app settings, login state and cached screen data in key-value stores reached through
 * MMKVUtils, with JsonUtils used where a value is kept as JSON text. Callers reach the single
 * lazily created instance through getInstance. initialize stores the application context and sets
 * up MMKVUtils. Most accessors go through getKvUtil(), which opens the default store and, once a
 * context is set, calls importOldSp on each access. Article details live in a separate store
 * selected through CACHE_ID. Accessors come in get/update pairs keyed by string constants or
 * literals, and a few keys are built by appending a caller's type or key to a prefix.
 */
package com.zenlavex.common.helper.cache;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.zenlavex.basic.util.JsonUtils;
import com.zenlavex.basic.util.SPUtils;
import com.zenlavex.common.entity.address.CityDivision;
import com.zenlavex.common.entity.article.ArticleDetailEntity;
import com.zenlavex.common.entity.article.ArticleReadLocalRecordEntity;
import com.zenlavex.common.entity.article.ArticleTopicListEntity;
import com.zenlavex.common.entity.article.ArticleTypesEntity;
import com.zenlavex.common.entity.article.UserFollowArticleListEntity;
import com.zenlavex.common.entity.common.ReportModuleEntity;
import com.zenlavex.common.entity.course.CourseTabEntity;
import com.zenlavex.common.entity.dynamic.DynamicEntity;
import com.zenlavex.common.entity.dynamic.TopicEntity;
import com.zenlavex.common.entity.eventtracking.EventsCacheEntity;
import com.zenlavex.common.entity.other.GlobalConfigEntity;
import com.zenlavex.common.entity.other.ScreenImageEntity;
import com.zenlavex.common.entity.other.TagListEntity;
import com.zenlavex.common.entity.other.UnderReviewStateEntity;
import com.zenlavex.common.entity.push.PushSwitchConfigEntity;
import com.zenlavex.common.entity.question.QualityAnswerListEntity;
import com.zenlavex.common.entity.question.QuesRecommendListEntity;
import com.zenlavex.common.entity.question.WenItemBaseEntity;
import com.zenlavex.common.entity.question.WenTopicListEntity;
import com.zenlavex.common.entity.recommend.FlashNewsListEntity;
import com.zenlavex.common.entity.recommend.HomeLatestEntity;
import com.zenlavex.common.entity.recommend.HomeRecommendEntity;
import com.zenlavex.common.entity.recommend.ItemHotArticleEntity;
import com.zenlavex.common.entity.relationship.RelationUserEntity;
import com.zenlavex.common.entity.resouceskin.ResSkinConfig;
import com.zenlavex.common.entity.user.LoginEntity;
import com.zenlavex.common.entity.user.RequestExchangeInfoBean;
import com.zenlavex.common.entity.user.UserCenterInfoEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The instance holds no fields of its own: every value lives in the MMKVUtils stores, so the
 * shared instance is only a handle for the accessors.
 */
public class PmCacheHelper {
    /**
     * Holder for the shared instance; it is set on the first getInstance call and kept for the
     * life of the process.
     */
    @SuppressLint("StaticFieldLeak")
    private static PmCacheHelper mInstance;
    /**
     * Set only by initialize, and always to the application context, so a static field does not
     * keep an Activity alive. It stays null until initialize runs, and getKvUtil checks for that
     * before calling importOldSp.
     */
    @SuppressLint("StaticFieldLeak")
    private static Context mContext;

    /**
     * Double-checked creation: the outer check lets later calls skip the lock, and the inner check
     * under the class lock stops two threads that both saw null from each building an instance.
     */
    public static PmCacheHelper getInstance() {
        if (mInstance == null) {
            synchronized (PmCacheHelper.class) {
                if (mInstance == null) {
                    mInstance = new PmCacheHelper();
                }
            }
        }
        return mInstance;
    }

    /**
     * getApplicationContext is taken before storing, so the static field holds the long-lived app
     * context rather than the caller's. MMKVUtils.initialize is handed the context as passed in.
     */
    public static void initialize(Context context) {
        mContext = context.getApplicationContext();
        MMKVUtils.initialize(context);
    }

    /**
     * Returns the store named by cacheId without the old-preferences import. The article detail
     * methods use this overload, so they never trigger importOldSp.
     */
    public MMKVUtils getKvUtil(@CACHE_ID String cacheId) {
        return MMKVUtils.getInstance(cacheId);
    }

    /**
     * Nearly every accessor below goes through here. importOldSp runs on every call once mContext
     * is set, not only the first, so its work repeats on each read and write. Before initialize
     * the check is false and the plain default store is returned.
     */
    public MMKVUtils getKvUtil() {
        final MMKVUtils kvUtil = getKvUtil(CACHE_ID.defaultMMKV);
        if (mContext != null) {
            kvUtil.importOldSp(mContext);
        }
        return kvUtil;
    }

    /**
     * Wraps SPUtils over the stored application context; if initialize has not run, mContext is
     * still null and is passed through as null.
     */
    private SPUtils getSP() {
        return SPUtils.getInstance(mContext);
    }

    /**
     * 是否是第一次安装启动app
     */
    private static final String KEY_NEW_INSTALL_APP = "is_NewInstallApp";

    /**
     * 是否同意过隐私政策
     */
    private static final String KEY_AGREED_PRIVACY_AGREEMENT = "is_AgreedPrivacyAgreement";

    /**
     * 移动网路下是否允许播放音频/视频
     */
    private static final String KEY_ALLOW_CELLULAR_PLAY = "is_AllowCellularPlay";

    /**
     * 是否正在切换主题模式
     */
    private static final String KEY_THEME_MODE_SWITCH = "is_ThemeModeSwitching";

    /**
     * 用户是否允许显示后台操作提示的弹窗
     */
    private static final String KEY_ALLOW_SHOW_BG_OPERA_DIALOG = "is_AllowShowBgOperaDialog";

    /**
     * 开启测试状态切换
     */
    private static final String KEY_OPEN_DEV_TEST_STATUS = "switch_OpenDevTestStatus";

    /**
     * 记录用户上次登录账号
     */
    private static final String TAG_LAST_LOGIN_ACCOUNT = "tag_LastLoginAccount";

    /**
     * 记录用户上次登录手机号
     */
    private static final String TAG_LAST_LOGIN_PHONE = "tag_LastLoginPhone";


    /**
     * 用户自定义的设备唯一标识
     */
    private static final String TAG_CUSTOM_DEVICE_ID = "tag_CustomDeviceId";
    /**
     * 暂存的新闻类型
     */
    private static final String DATA_ARTICLE_TYPES = "data_articleTypes";
    /**
     * 暂存浏览历史记录
     */
    private static final String DATA_ARTICLE_READ_HISTORYS = "data_articleReadHistorys";

    /**
     * 登录用户Cookie数据保存
     */
    private static final String DATA_USER_COOKIE = "data_UserCookie";
    /**
     * 个人中心首页用户信息
     */
    private static final String DATA_USER_INFO = "data_UserInfo";
    /**
     * 上次显示引导页时的版本
     */
    private static final String DATA_SHOW_SPLASH_PAGE_LAST_VERSION = "tag_ShowSplashPageLastVersion";
    /**
     * 资源皮肤配置
     */
    private static final String DATA_RESOURCE_SKINS = "data_ResourceSkins";
    /**
     * 预览管理选中的皮肤
     */
    private static final String DATA_PREVIEW_SKINS = "data_PreviewSkins";
    /**
     * 首页新闻分页类型tab
     */
    private static final String DATA_TAB_HOME_ARTICLE_TOPIC = "data_TabHomeArticleTopic";
    /**
     * 首页：推荐
     */
    private static final String DATA_TAB_HOME_RECOMMEND = "data_TabHomeRecommend";
    /**
     * 首页：热门榜单，按类型区分
     */
    private static final String DATA_TAB_HOME_HOT_RANK = "data_TabHomeHotRanks_";
    /**
     * 首页：最新
     */
    private static final String DATA_TAB_HOME_LATEST_MONTH_HOT_RANK = "data_TabHomeNewest";
    /**
     * 首页：快讯
     */
    private static final String DATA_TAB_HOME_FLASH_NEWS = "data_TabHomeFlashNews";
    /**
     * 首页：社区讨论话题
     */
    private static final String DATA_TAB_HOME_WEN_TOPIC = "data_TabHomeWenTopic";
    /**
     * 首页：关注信息
     */
    private static final String DATA_TAB_HOME_FOLLOW = "data_TabHomeFollow";

    /**
     * 问：推荐问题
     */
    private static final String DATA_TAB_WEN_RECOMMEND = "data_TabWenRecommend";
    /**
     * 问：推荐回答
     */
    private static final String DATA_TAB_WEN_RECOMMEND_ANSWER = "data_TabWenRecommendAnswer";
    /**
     * 问：最新
     */
    private static final String DATA_TAB_WEN_NEWEST = "data_TabWenNewest";

    /**
     * 暂存的广告
     */
    private static final String DATA_SPLASH_SCREEN_AD = "data_SplashScreenAd";

    /**
     * 圈子讨论tab数据
     */
    private static final String DATA_TAB_DYNAMIC_LIST = "data_TabDynamicList_";
    /**
     * 发布动态用到的话题列表
     */
    private static final String DATA_TAB_DYNAMIC_TOPIC = "data_TabDynamicTopic";

    /**
     * 关注和粉丝
     */
    private static final String DATA_TAB_RELATION_LIST = "data_TabRelationships_";
    /**
     * 文库Tab
     */
    private static final String DATA_TAB_COURSE_INDEX = "data_CourseTabIndex";

    /**
     * 标签配置
     */
    private static final String DATA_TAB_TAG_LIST_CONFIG = "data_TagListConfig";

    /**
     * 当前主题
     */
    private static final String KEY_CURRENT_THEME_MODE = "tag_CurrentThemeMode";

    /**
     * WebView可返回的次数
     */
    private static final String DATA_LAST_WEB_VIEW_CAN_BACK_SUM = "tag_WebViewCanBackCount";

    /**
     * 上次的推送开关配置
     */
    private static final String DATA_PUSH_SWITCH_LAST_CONFIG = "data_PushSwitchLastConfig";

    /**
     * 上次提交的兑换收货信息
     */
    private static final String DATA_LAST_SUBMIT_EXCHANGE_INFO = "data_LastSubmitExchangeInfo";


    /**
     * The default of true means a fresh install with no stored value counts as new until
     * updateNewInstallApp(false) is written.
     */
    public boolean isNewInstallApp() {
        return getKvUtil().decodeBoolean(KEY_NEW_INSTALL_APP, true);
    }

    public void updateNewInstallApp(boolean isNew) {
        getKvUtil().encode(KEY_NEW_INSTALL_APP, isNew);
    }

    /**
     * The default of false means an absent value is read as not agreed, so agreement must be
     * written explicitly.
     */
    public boolean isAgreedPrivacyAgreement() {
        return getKvUtil().decodeBoolean(KEY_AGREED_PRIVACY_AGREEMENT, false);
    }

    public void updateAgreedPrivacyAgreement(boolean isAgreed) {
        getKvUtil().encode(KEY_AGREED_PRIVACY_AGREEMENT, isAgreed);
    }

    /**
     * Uses the one-argument decode, so an unset key yields whatever default MMKVUtils applies
     * rather than one chosen here.
     */
    public boolean isThemeModeSwitching() {
        return getKvUtil().decodeBoolean(KEY_THEME_MODE_SWITCH);
    }

    public void updateThemeModeSwitching(boolean isSwitching) {
        getKvUtil().encode(KEY_THEME_MODE_SWITCH, isSwitching);
    }

    /**
     * Defaults to true: the dialog is allowed until the user turns it off through
     * updateAllowShowBgOperaDialog.
     */
    public boolean isAllowShowBgOperaDialog() {
        return getKvUtil().decodeBoolean(KEY_ALLOW_SHOW_BG_OPERA_DIALOG, true);
    }

    public void updateAllowShowBgOperaDialog(boolean isAllow) {
        getKvUtil().encode(KEY_ALLOW_SHOW_BG_OPERA_DIALOG, isAllow);
    }

    /**
     * Defaults to false, so the test status is off unless it was saved as on.
     */
    public boolean isOpenDevTestStatus() {
        return getKvUtil().decodeBoolean(KEY_OPEN_DEV_TEST_STATUS, false);
    }

    public void updateOpenDevTestStatus(boolean isOpen) {
        getKvUtil().encode(KEY_OPEN_DEV_TEST_STATUS, isOpen);
    }

    /**
     * Removes the key from the default store only. Entries in the ArticleDetails store are not
     * reached this way and need deleteArticleDetailById or clearArticleDetails.
     */
    public void removeKey(String key) {
        getKvUtil().removeKey(key);
    }

    /**
     * Returns the string saved by updateLastLoginAccount. userLogout does not remove this key, so
     * the value survives a logout.
     */
    public String getLastLoginAccount() {
        return getKvUtil().decodeString(TAG_LAST_LOGIN_ACCOUNT);
    }

    public void updateLastLoginAccount(String account) {
        getKvUtil().encode(TAG_LAST_LOGIN_ACCOUNT, account);
    }

    public String getLastLoginPhone() {
        return getKvUtil().decodeString(TAG_LAST_LOGIN_PHONE);
    }

    public void updateLastLoginPhone(String phone) {
        getKvUtil().encode(TAG_LAST_LOGIN_PHONE, phone);
    }

    /**
     * The key literal is repeated in the getter and the setter. Renaming it in one place alone
     * would make the getter stop seeing values the setter writes.
     */
    public String getLastStartUpVersion() {
        return getKvUtil().decodeString("tag_LastStartUpVersion");
    }

    public void updateLastStartUpVersion(String version) {
        getKvUtil().encode("tag_LastStartUpVersion", version);
    }

    public String getSearchHotKeys() {
        return getKvUtil().decodeString("data_SearchHotKeys");
    }

    public void updateSearchHotKeys(String hotKeys) {
        getKvUtil().encode("data_SearchHotKeys", hotKeys);
    }

    /**
     * This id is read from the default store, so it stays until the key is removed through
     * removeKey.
     */
    public String getCustomDeviceId() {
        return getKvUtil().decodeString(TAG_CUSTOM_DEVICE_ID);
    }

    public void updateCustomDeviceId(String deviceId) {
        getKvUtil().encode(TAG_CUSTOM_DEVICE_ID, deviceId);
    }

    /**
     * Lists are written with encode(list) and read back through decodePureList with the element
     * class. The class given here must match the element type that was written under this key.
     */
    public List<ArticleTypesEntity> getArticleTypeList() {
        return getKvUtil().decodePureList(DATA_ARTICLE_TYPES, ArticleTypesEntity.class);
    }

    public void updateArticleTypeList(List<ArticleTypesEntity> list) {
        getKvUtil().encode(DATA_ARTICLE_TYPES, list);
    }

    public List<ArticleReadLocalRecordEntity> getArticleReadHistoryList() {
        return getKvUtil().decodePureList(DATA_ARTICLE_READ_HISTORYS, ArticleReadLocalRecordEntity.class);
    }

    public void updateArticleReadHistoryList(List<ArticleReadLocalRecordEntity> historyList) {
        getKvUtil().encode(DATA_ARTICLE_READ_HISTORYS, historyList);
    }

    /**
     * Returns null when no cookie is stored, for example after userLogout has removed it.
     */
    public LoginEntity.PMCookieBean getUserCookie() {
        return getKvUtil().decodeObject(DATA_USER_COOKIE, LoginEntity.PMCookieBean.class);
    }

    /**
     * A null cookie, or one whose token is empty, is ignored and any earlier cookie stays in
     * place. Clearing the login goes through userLogout, not through passing null here.
     */
    public void updateUserCookie(LoginEntity.PMCookieBean data) {
        if (data != null && !TextUtils.isEmpty(data.getToken())) {
            getKvUtil().encode(DATA_USER_COOKIE, data);
        }
    }

    /**
     * Removes the cookie, the user info and the last push switch config together. After this,
     * isUserLogin returns false, getUserUid returns -1 and isAddedPersonalTags returns false. The
     * last login account and phone keys are kept.
     */
    public void userLogout() {
        getKvUtil().removeKey(DATA_USER_COOKIE);
        getKvUtil().removeKey(DATA_USER_INFO);
        getKvUtil().removeKey(DATA_PUSH_SWITCH_LAST_CONFIG);
    }

    /**
     * Taken from the cached user info, not from the cookie. It returns -1 when no info is cached,
     * for example after userLogout.
     */
    public int getUserUid() {
        UserCenterInfoEntity info = getUserInfo();
        return info != null ? info.getUid() : -1;
    }

    /**
     * 用户是否登录
     */
    public boolean isUserLogin() {
        // Uses the same null and empty-token test as updateUserCookie, so a cookie that method
        // accepted is one this check treats as logged in.
        LoginEntity.PMCookieBean cookie = getUserCookie();
        return cookie != null && !TextUtils.isEmpty(cookie.getToken());
    }

    public UserCenterInfoEntity getUserInfo() {
        return getKvUtil().decodeObject(DATA_USER_INFO, UserCenterInfoEntity.class);
    }

    public void updateUserInfo(UserCenterInfoEntity data) {
        getKvUtil().encode(DATA_USER_INFO, data);
    }

    /**
     * Skins are saved as a JSON string built by JsonUtils.parseToJson, not through the list encode
     * used by other keys. They are read back with decodeString and parsed here. When no string is
     * stored the result is null, not an empty list.
     */
    public List<ResSkinConfig> getResourceSkins() {
        String json = getKvUtil().decodeString(DATA_RESOURCE_SKINS);
        if (json != null) {
            return JsonUtils.parseToPureList(json, ResSkinConfig.class);
        } else {
            return null;
        }
    }

    /**
     * The JSON text is what lands in the store, and getResourceSkins parses it back with the same
     * element class.
     */
    public void updateResourceSkins(ArrayList<ResSkinConfig> skins) {
        getKvUtil().encode(DATA_RESOURCE_SKINS, JsonUtils.parseToJson(skins));
    }

    /**
     * Stored as a single object, separate from the skin list key, so changing the preview does not
     * alter getResourceSkins.
     */
    public ResSkinConfig getPreviewSkin() {
        return getKvUtil().decodeObject(DATA_PREVIEW_SKINS, ResSkinConfig.class);
    }

    public void updatePreviewSkin(ResSkinConfig skinConfig) {
        getKvUtil().encode(DATA_PREVIEW_SKINS, skinConfig);
    }

    public CourseTabEntity getTabCourseIndex() {
        return getKvUtil().decodeObject(DATA_TAB_COURSE_INDEX, CourseTabEntity.class);
    }

    public void updateTabCourseIndex(CourseTabEntity data) {
        getKvUtil().encode(DATA_TAB_COURSE_INDEX, data);
    }

    public ArticleTopicListEntity getTabHomeArticleTopic() {
        return getKvUtil().decodeObject(DATA_TAB_HOME_ARTICLE_TOPIC, ArticleTopicListEntity.class);
    }

    public void updateTabHomeArticleTopic(ArticleTopicListEntity data) {
        getKvUtil().encode(DATA_TAB_HOME_ARTICLE_TOPIC, data);
    }

    public HomeRecommendEntity getTabHomeRecommend() {
        return getKvUtil().decodeObject(DATA_TAB_HOME_RECOMMEND, HomeRecommendEntity.class);
    }

    public void updateTabHomeRecommend(HomeRecommendEntity responseInfo) {
        getKvUtil().encode(DATA_TAB_HOME_RECOMMEND, responseInfo);
    }

    /**
     * The key is the prefix plus type: type "week" reads "data_TabHomeHotRanks_week". Each type
     * keeps its own entry, and updateTabHomeHotRank must be given the same type string to write
     * it.
     */
    public List<ItemHotArticleEntity> getTabHomeHotRank(String type) {
        return getKvUtil().decodePureList(DATA_TAB_HOME_HOT_RANK + type, ItemHotArticleEntity.class);
    }

    public void updateTabHomeHotRank(String type, List<ItemHotArticleEntity> data) {
        getKvUtil().encode(DATA_TAB_HOME_HOT_RANK + type, data);
    }

    /**
     * Reads the key held in DATA_TAB_HOME_LATEST_MONTH_HOT_RANK, the same constant that
     * updateTabHomeNewest writes.
     */
    public HomeLatestEntity getTabHomeNewest() {
        return getKvUtil().decodeObject(DATA_TAB_HOME_LATEST_MONTH_HOT_RANK, HomeLatestEntity.class);
    }

    public void updateTabHomeNewest(HomeLatestEntity data) {
        getKvUtil().encode(DATA_TAB_HOME_LATEST_MONTH_HOT_RANK, data);
    }

    public FlashNewsListEntity getTabHomeFlashNews() {
        return getKvUtil().decodeObject(DATA_TAB_HOME_FLASH_NEWS, FlashNewsListEntity.class);
    }

    public void updateTabHomeFlashNews(FlashNewsListEntity data) {
        getKvUtil().encode(DATA_TAB_HOME_FLASH_NEWS, data);
    }

    public WenTopicListEntity getTabHomeWenTopic() {
        return getKvUtil().decodeObject(DATA_TAB_HOME_WEN_TOPIC, WenTopicListEntity.class);
    }

    public void updateTabHomeWenTopic(WenTopicListEntity data) {
        getKvUtil().encode(DATA_TAB_HOME_WEN_TOPIC, data);
    }

    public UserFollowArticleListEntity getTabHomeFollow() {
        return getKvUtil().decodeObject(DATA_TAB_HOME_FOLLOW, UserFollowArticleListEntity.class);
    }

    public void updateTabHomeFollow(UserFollowArticleListEntity data) {
        getKvUtil().encode(DATA_TAB_HOME_FOLLOW, data);
    }

    public QuesRecommendListEntity getTabWenRecommend() {
        return getKvUtil().decodeObject(DATA_TAB_WEN_RECOMMEND, QuesRecommendListEntity.class);
    }

    public void updateTabWenRecommend(QuesRecommendListEntity data) {
        getKvUtil().encode(DATA_TAB_WEN_RECOMMEND, data);
    }

    public List<QualityAnswerListEntity.ListBean> getTabWenRecommendAnswer() {
        return getKvUtil().decodePureList(DATA_TAB_WEN_RECOMMEND_ANSWER, QualityAnswerListEntity.ListBean.class);
    }

    public void updateTabWenRecommendAnswer(List<QualityAnswerListEntity.ListBean> data) {
        getKvUtil().encode(DATA_TAB_WEN_RECOMMEND_ANSWER, data);
    }

    public List<WenItemBaseEntity> getTabWenNewest() {
        return getKvUtil().decodePureList(DATA_TAB_WEN_NEWEST, WenItemBaseEntity.class);
    }

    public void updateTabWenNewest(List<WenItemBaseEntity> data) {
        getKvUtil().encode(DATA_TAB_WEN_NEWEST, data);
    }

    /**
     * The key is the prefix plus the int type in decimal, so type 3 maps to
     * "data_TabDynamicList_3". Each type's list is cached separately.
     */
    public List<DynamicEntity> getTabDynamicList(int type) {
        return getKvUtil().decodePureList(DATA_TAB_DYNAMIC_LIST + type, DynamicEntity.class);
    }

    public void updateTabDynamicList(int type, List<DynamicEntity> data) {
        getKvUtil().encode(DATA_TAB_DYNAMIC_LIST + type, data);
    }

    public List<TopicEntity> getTabDynamicTopicList() {
        return getKvUtil().decodePureList(DATA_TAB_DYNAMIC_TOPIC, TopicEntity.class);
    }

    public void updateTabDynamicTopicList(List<TopicEntity> data) {
        getKvUtil().encode(DATA_TAB_DYNAMIC_TOPIC, data);
    }

    /**
     * The key is the prefix plus the caller's key. getTabRelationList must be given the same key
     * string to read this list back.
     */
    public void updateTabRelationList(String key, List<RelationUserEntity> entityList) {
        getKvUtil().encode(DATA_TAB_RELATION_LIST + key, entityList);
    }

    public List<RelationUserEntity> getTabRelationList(String key) {
        return getKvUtil().decodePureList(DATA_TAB_RELATION_LIST + key, RelationUserEntity.class);
    }


    public TagListEntity getTagListConfig() {
        return getKvUtil().decodeObject(DATA_TAB_TAG_LIST_CONFIG, TagListEntity.class);
    }

    public void updateTagListConfig(TagListEntity tagList) {
        getKvUtil().encode(DATA_TAB_TAG_LIST_CONFIG, tagList);
    }

    public UnderReviewStateEntity getUnderReviewStateConfig() {
        // The literal key here must match the one in updateUnderReviewStateConfig exactly, since
        // no shared constant ties them together.
        return getKvUtil().decodeObject("data_ReleaseCheckStateConfig", UnderReviewStateEntity.class);
    }

    public void updateUnderReviewStateConfig(UnderReviewStateEntity state) {
        getKvUtil().encode("data_ReleaseCheckStateConfig", state);
    }

    /**
     * True only when user info is cached and getIsHasFirstTag() equals 1. With no cached info,
     * which includes the state after userLogout, it returns false.
     */
    public boolean isAddedPersonalTags() {
        UserCenterInfoEntity entity = getUserInfo();
        return entity != null && 1 == entity.getIsHasFirstTag();
    }

    public List<ReportModuleEntity> getReportModulesConfig() {
        return getKvUtil().decodePureList("data_ConfigReportModules", ReportModuleEntity.class);
    }

    public void updateReportModulesConfig(List<ReportModuleEntity> data) {
        getKvUtil().encode("data_ConfigReportModules", data);
    }

    /**
     * Holds a version string that the caller compares; nothing here parses or orders versions.
     */
    public String getShowSplashPageLastVersion() {
        return getKvUtil().decodeString(DATA_SHOW_SPLASH_PAGE_LAST_VERSION);
    }

    public void updateShowSplashPageLastVersion(String lastVersion) {
        getKvUtil().encode(DATA_SHOW_SPLASH_PAGE_LAST_VERSION, lastVersion);
    }

    public boolean isShownGuideQuesPriseAnswerShare() {
        return getKvUtil().decodeBoolean("is_ShownGuideQuesPriseAnswerShare");
    }

    public void updateShownGuideQuesPriseAnswerShare(boolean isShown) {
        getKvUtil().encode("is_ShownGuideQuesPriseAnswerShare", isShown);
    }

    public boolean isShownGuideQuesMyselfAnswerShare() {
        return getKvUtil().decodeBoolean("is_ShownGuideQuesMyselfAnswerShare");
    }

    public void updateShownGuideQuesMyselfAnswerShare(boolean isShown) {
        getKvUtil().encode("is_ShownGuideQuesMyselfAnswerShare", isShown);
    }

    /**
     * Defaults to true, so syncing is on until false is written.
     */
    public boolean isSynCreateDynamic() {
        return getKvUtil().decodeBoolean("is_syn_create_dynamic", true);
    }

    public void updateSynCreateDynamic(boolean isShown) {
        getKvUtil().encode("is_syn_create_dynamic", isShown);
    }

    public boolean isAllowShowDialogGuideAnswerRewardQues() {
        return getKvUtil().decodeBoolean("is_AllowShowDialogGuideAnswerRewardQues");
    }

    public void updateAllowShowDialogGuideAnswerRewardQues(boolean isAllow) {
        getKvUtil().encode("is_AllowShowDialogGuideAnswerRewardQues", isAllow);
    }

    /**
     * Kept as one string; any list format inside it is decided by the caller, and this accessor
     * only stores and returns it.
     */
    public String getJumpAddInterestTagsPageUidListByMain() {
        return getKvUtil().decodeString("tag_JumpAddInterestTagsPageUidListByMain");
    }

    public void updateJumpAddInterestTagsPageUidListByMain(String uids) {
        getKvUtil().encode("tag_JumpAddInterestTagsPageUidListByMain", uids);
    }

    public String getQuesSkipsInterestTagsPageUidListByQuesDetail() {
        return getKvUtil().decodeString("tag_QuesSkipsInterestTagsPageUidListByQuesDetail");
    }

    public void updateQuesSkipsInterestTagsPageUidListByQuesDetail(String uids) {
        getKvUtil().encode("tag_QuesSkipsInterestTagsPageUidListByQuesDetail", uids);
    }

    /**
     * The stop flag and the last-shown time are separate keys. Writing one leaves the other as it
     * was, and the flag reads with the one-argument decode default.
     */
    public boolean isStopReadManyArticleGuideFollowAuthorDialog() {
        return getKvUtil().decodeBoolean("is_StopReadManyArticleGuideFollowAuthorDialog");
    }

    /**
     * Returns the long saved by the matching update method, in whatever unit the caller wrote.
     */
    public long getReadManyArticleGuideFollowAuthorDialogLastTime() {
        return getKvUtil().decodeLong("tag_ReadManyArticleGuideFollowAuthorDialogLastTime");
    }

    public void updateReadManyArticleGuideFollowAuthorDialogLastTime(long lastTime) {
        getKvUtil().encode("tag_ReadManyArticleGuideFollowAuthorDialogLastTime", lastTime);
    }

    public void updateStopReadManyArticleGuideFollowAuthorDialog(boolean isStop) {
        getKvUtil().encode("is_StopReadManyArticleGuideFollowAuthorDialog", isStop);
    }

    /**
     * The literal here must match the one in updateStopShowArticleCommentGuideFollowAuthorDialog
     * character for character, or the flag written there would not be read back.
     */
    public boolean isStopShowArticleCommentGuideFollowAuthorDialog() {
        return getKvUtil().decodeBoolean("is_StopShowArt   icleCommentGuideFollowAuthorDialog");
    }

    public long getArticleCommentGuideFollowAuthorDialogLastTime() {
        return getKvUtil().decodeLong("tag_ArticleCommentGuideFollowAuthorDialogLastTime");
    }

    public void updateArticleCommentGuideFollowAuthorDialogLastTime(long lastTime) {
        getKvUtil().encode("tag_ArticleCommentGuideFollowAuthorDialogLastTime", lastTime);
    }

    public void updateStopShowArticleCommentGuideFollowAuthorDialog(boolean isStop) {
        getKvUtil().encode("is_StopShowArt   icleCommentGuideFollowAuthorDialog", isStop);
    }

    /**
     * Uses the one-argument decode, so whether cellular playback is allowed before any choice
     * depends on the MMKVUtils default.
     */
    public boolean isAllowCellularPlay() {
        return getKvUtil().decodeBoolean(KEY_ALLOW_CELLULAR_PLAY);
    }

    public void updateAllowCellularPlay(boolean isAllow) {
        getKvUtil().encode(KEY_ALLOW_CELLULAR_PLAY, isAllow);
    }

    public long getCellularPlayLastTipsTime() {
        return getKvUtil().decodeLong("tag_CellularPlayLastTipsTime");
    }

    public void updateCellularPlayLastTipsTime(long lastTime) {
        getKvUtil().encode("tag_CellularPlayLastTipsTime", lastTime);
    }

    public boolean isOpenSequentialPlay() {
        return getKvUtil().decodeBoolean("is_OpenSequentialPlay");
    }

    public void updateOpenSequentialPlay(boolean isOpen) {
        getKvUtil().encode("is_OpenSequentialPlay", isOpen);
    }

    /**
     * Cached and temp event lists use separate keys of the same type, so writing one never changes
     * the other.
     */
    public EventsCacheEntity getEventCacheList() {
        return getKvUtil().decodeObject("data_EventCacheList", EventsCacheEntity.class);
    }

    public void updateEventCacheList(EventsCacheEntity cache) {
        getKvUtil().encode("data_EventCacheList", cache);
    }

    public EventsCacheEntity getEventTempList() {
        return getKvUtil().decodeObject("data_EventTempList", EventsCacheEntity.class);
    }

    public void updateEventTempList(EventsCacheEntity cache) {
        getKvUtil().encode("data_EventTempList", cache);
    }

    public void updateCheckNotificationSwitchStatusLastTime(long lastTime) {
        getKvUtil().encode("tag_CheckNotificationSwitchStatusLastTime", lastTime);
    }

    public long getCheckNotificationSwitchStatusLastTime() {
        return getKvUtil().decodeLong("tag_CheckNotificationSwitchStatusLastTime");
    }

    public long getPushGuideDialogFollowQueGetAnsLastTime() {
        return getKvUtil().decodeLong("tag_PushGuideDialogFollowQueGetAnsLastTime");
    }

    public void updatePushGuideDialogFollowQueGetAnsLastTime(long lastTime) {
        getKvUtil().encode("tag_PushGuideDialogFollowQueGetAnsLastTime", lastTime);
    }

    public boolean isStopShowPushGuideDialogFollowQueGetAns() {
        return getKvUtil().decodeBoolean("is_StopShowPushGuideDialogFollowQueGetAns");
    }

    public void updateStopShowPushGuideDialogFollowQueGetAns(boolean isStop) {
        getKvUtil().encode("is_StopShowPushGuideDialogFollowQueGetAns", isStop);
    }

    public boolean isStopShowSubArticleUpdatesPushGuideDialog() {
        return getKvUtil().decodeBoolean("is_StopShowSubArticleUpdatesPushGuideDialog");
    }

    public void updateStopShowSubArticleUpdatesPushGuideDialog(boolean isStop) {
        getKvUtil().encode("is_StopShowSubArticleUpdatesPushGuideDialog", isStop);
    }

    public void updateSubArticleUpdatesPushGuideDialogLastTime(long lastTime) {
        getKvUtil().encode("tag_SubArticleUpdatesPushGuideDialogLastTime", lastTime);
    }

    public long getSubArticleUpdatesPushGuideDialogLastTime() {
        return getKvUtil().decodeLong("tag_SubArticleUpdatesPushGuideDialogLastTime");
    }

    public void updatePushGuideDialogSubArticleAndQaLastTime(long lastTime) {
        getKvUtil().encode("tag_PushGuideDialogSubArticleAndQaLastTime", lastTime);
    }

    public long getPushGuideDialogSubArticleAndQaLastTime() {
        return getKvUtil().decodeLong("tag_PushGuideDialogSubArticleAndQaLastTime");
    }

    /**
     * Passes false explicitly as the default, unlike the one-argument flag reads nearby.
     */
    public boolean isStopShowPushGuideDialogSubArticleAndQa() {
        return getKvUtil().decodeBoolean("is_StopShowPushGuideDialogSubArticleAndQa", false);
    }

    public void updateStopShowPushGuideDialogSubArticleAndQa(boolean isStop) {
        getKvUtil().encode("is_StopShowPushGuideDialogSubArticleAndQa", isStop);
    }

    /**
     * This key is also removed by userLogout, so getPushSwitchLastConfig returns null after a
     * logout until a new config is written.
     */
    public void updatePushSwitchLastConfig(PushSwitchConfigEntity entity) {
        getKvUtil().encode(DATA_PUSH_SWITCH_LAST_CONFIG, entity);
    }

    public PushSwitchConfigEntity getPushSwitchLastConfig() {
        return getKvUtil().decodeObject(DATA_PUSH_SWITCH_LAST_CONFIG, PushSwitchConfigEntity.class);
    }

    public void updateLastSubmitExchangeInfo(RequestExchangeInfoBean.ExpressInfoBean infoBean) {
        getKvUtil().encode(DATA_LAST_SUBMIT_EXCHANGE_INFO, infoBean);
    }

    public RequestExchangeInfoBean.ExpressInfoBean getLastSubmitExchangeInfo() {
        return getKvUtil().decodeObject(DATA_LAST_SUBMIT_EXCHANGE_INFO, RequestExchangeInfoBean.ExpressInfoBean.class);
    }

    public void updateUpdateDialogLastShowTime(long lastTime) {
        getKvUtil().encode("tag_UpdateDialogLastShowTime", lastTime);
    }

    public long getUpdateDialogLastShowTime() {
        return getKvUtil().decodeLong("tag_UpdateDialogLastShowTime");
    }

    public void updateUpdateDialogLastVersion(String version) {
        getKvUtil().encode("tag_UpdateDialogLastVersion", version);
    }

    public String getUpdateDialogLastVersion() {
        return getKvUtil().decodeString("tag_UpdateDialogLastVersion");
    }

    /**
     * Returns 17 when no zoom value has been saved.
     */
    public float getLastArticleTextZoomValue() {
        return getKvUtil().decodeFloat("tag_LastArticleTextZoomValue", 17f);
    }

    public void updateLastArticleTextZoomValue(float value) {
        getKvUtil().encode("tag_LastArticleTextZoomValue", value);
    }

    public long getOpenPushSceneDialogLastTime() {
        return getKvUtil().decodeLong("tag_OpenPushSceneDialogLastTime");
    }

    public void updateOpenPushSceneDialogLastTime(long lastTime) {
        getKvUtil().encode("tag_OpenPushSceneDialogLastTime", lastTime);
    }

    public long getShowGuideShareArticleDetailLastTime() {
        return getKvUtil().decodeLong("tag_ShowGuideShareArticleDetailLastTime");
    }

    public void updateShowGuideShareArticleDetailLastTime(long lastTime) {
        getKvUtil().encode("tag_ShowGuideShareArticleDetailLastTime", lastTime);
    }

    public boolean isClosedRelationshipFriendTips() {
        return getKvUtil().decodeBoolean("is_ClosedRelationshipFriendTips");
    }

    public void updateClosedRelationshipFriendTips(boolean isClosed) {
        getKvUtil().encode("is_ClosedRelationshipFriendTips", isClosed);
    }

    /**
     * The activity id and name use two independent keys, so each must be updated on its own to
     * keep them in step.
     */
    public String getResumeActId() {
        return getKvUtil().decodeString("tag_ResumeActId");
    }

    public void updateResumeActId(String resumeActId) {
        getKvUtil().encode("tag_ResumeActId", resumeActId);
    }

    public String getResumeActName() {
        return getKvUtil().decodeString("tag_ResumeActName");
    }

    public void updateResumeActName(String resumeActName) {
        getKvUtil().encode("tag_ResumeActName", resumeActName);
    }

    public void updateCurrentThemeMode(int themeMode) {
        getKvUtil().encode(KEY_CURRENT_THEME_MODE, themeMode);
    }

    public int getCurrentThemeMode() {
        // Returns -1 when no theme mode has been saved, so callers can tell the unset case apart
        // from a stored mode.
        return getKvUtil().decodeInt(KEY_CURRENT_THEME_MODE, -1);
    }

    public GlobalConfigEntity getGlobalConfig() {
        return getKvUtil().decodeObject("data_GlobalConfig", GlobalConfigEntity.class);
    }

    public void updateGlobalConfig(GlobalConfigEntity config) {
        getKvUtil().encode("data_GlobalConfig", config);
    }

    public CityDivision getCityDivision() {
        return getKvUtil().decodeObject("data_CityDivision", CityDivision.class);
    }

    public void updateCityDivision(CityDivision division) {
        getKvUtil().encode("data_CityDivision", division);
    }

    public ScreenImageEntity.ImgsBean getSplashScreenAd() {
        return getKvUtil().decodeObject(DATA_SPLASH_SCREEN_AD, ScreenImageEntity.ImgsBean.class);
    }

    public void updateSplashScreenAd(ScreenImageEntity.ImgsBean splashScreenAd) {
        getKvUtil().encode(DATA_SPLASH_SCREEN_AD, splashScreenAd);
    }

    /**
     * Uses the one-argument decodeInt, so with nothing stored the count is the MMKVUtils default.
     */
    public int getWebViewCanBackCount() {
        return getKvUtil().decodeInt(DATA_LAST_WEB_VIEW_CAN_BACK_SUM);
    }

    public void updateWebViewCanBackCount(int canBack) {
        getKvUtil().encode(DATA_LAST_WEB_VIEW_CAN_BACK_SUM, canBack);
    }

    public long getQuesDetailRewardDialogShowLastTime() {
        return getKvUtil().decodeLong("tag_QuesDetailRewardDialogShowLastTime");
    }

    public void updateQuesDetailRewardDialogShowLastTime(long lastTime) {
        getKvUtil().encode("tag_QuesDetailRewardDialogShowLastTime", lastTime);
    }

    /**
     * Shared by the getter and the setter below, so both always use the same key.
     */
    private static final String KEY_TAG_QUES_DAILY_QUESTION_DIALOG_SHOW_LAST_TIME = "tag_QuesDailyQuestionDialogShowLastTime";

    public long getQuesDailyQuestionDialogShowLastTime() {
        return getKvUtil().decodeLong(KEY_TAG_QUES_DAILY_QUESTION_DIALOG_SHOW_LAST_TIME);
    }

    public void updateQuesDailyQuestionDialogShowLastTime(long lastTime) {
        getKvUtil().encode(KEY_TAG_QUES_DAILY_QUESTION_DIALOG_SHOW_LAST_TIME, lastTime);
    }

    public void updateQuesInviteLetterDialogShowLastTime(long lastTime) {
        getKvUtil().encode("tag_QuesInviteLetterDialogShowLastTime", lastTime);
    }

    public long getQuesInviteLetterDialogShowLastTime() {
        return getKvUtil().decodeLong("tag_QuesInviteLetterDialogShowLastTime");
    }

    /**
     * One key shared by the get, add and reset methods for the close counter.
     */
    private static final String KEY_TAG_QUES_LOGIN_USER_CLOSE_DAILY_QUESTION_DIALOG_COUNT = "tag_QuesLoginUserCloseDailyQuestionDialogCount";

    public int getQuesLoginUserCloseDailyQuestionDialogCount() {
        return getKvUtil().decodeInt(KEY_TAG_QUES_LOGIN_USER_CLOSE_DAILY_QUESTION_DIALOG_COUNT);
    }

    /**
     * Reads the current count, or the decodeInt default when it is unset, and stores that plus
     * one. A stored 2 becomes 3.
     */
    public void addQuesLoginUserCloseDailyQuestionDialogCount() {
        final int oldCount = getQuesLoginUserCloseDailyQuestionDialogCount();
        getKvUtil().encode(KEY_TAG_QUES_LOGIN_USER_CLOSE_DAILY_QUESTION_DIALOG_COUNT, oldCount + 1);
    }

    /**
     * Writes 0 rather than removing the key, so later reads return 0 whatever the unset default
     * is.
     */
    public void resetQuesLoginUserCloseDailyQuestionDialogCount() {
        getKvUtil().encode(KEY_TAG_QUES_LOGIN_USER_CLOSE_DAILY_QUESTION_DIALOG_COUNT, 0);
    }

    /**
     * The annotation marks getKvUtil's parameter, and its String constants name the stores.
     * defaultMMKV backs most accessors, and ArticleDetails holds article detail entries keyed by
     * article id.
     */
    public @interface CACHE_ID {
        String defaultMMKV = "defaultMMKV";
        String ArticleDetails = "ArticleDetails";
    }

    /**
     * The key is the id in decimal, matching what updateArticleDetail writes: artId 57 reads the
     * key "57" from the ArticleDetails store.
     */
    public ArticleDetailEntity getArticleDetailById(int artId) {
        return getKvUtil(CACHE_ID.ArticleDetails).decodeObject(String.valueOf(artId), ArticleDetailEntity.class);
    }

    /**
     * Returns every entry of the ArticleDetails store as MMKVUtils.getAll reports it, keyed by the
     * decimal id strings.
     */
    public Map<String, ?> getArticleDetails() {
        return getKvUtil(CACHE_ID.ArticleDetails).getAll();
    }

    /**
     * Nothing is stored when artDetail or its news info is null. The id is getID() when that is
     * positive, otherwise getId(). With ID 0 and id 57 the entry goes under "57"; with ID 12 it
     * goes under "12" whatever id holds. Writing again for the same id replaces the entry.
     */
    public void updateArticleDetail(ArticleDetailEntity artDetail) {
        if (artDetail != null && artDetail.getNewsInfo() != null) {
            int artId = artDetail.getNewsInfo().getID() > 0 ? artDetail.getNewsInfo()
                    .getID() : artDetail.getNewsInfo().getId();
            getKvUtil(CACHE_ID.ArticleDetails).encode(String.valueOf(artId), artDetail);
        }
    }

    /**
     * Uses the same decimal key as getArticleDetailById, so it removes exactly the entry that
     * method would read.
     */
    public void deleteArticleDetailById(int artId) {
        getKvUtil(CACHE_ID.ArticleDetails).removeKey(String.valueOf(artId));
    }

    /**
     * Wipes only the ArticleDetails store. Settings, login data and the other caches in the
     * default store are untouched.
     */
    public void clearArticleDetails() {
        getKvUtil(CACHE_ID.ArticleDetails).clearAll();
    }


}

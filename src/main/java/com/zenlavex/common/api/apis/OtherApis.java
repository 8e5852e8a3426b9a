/*
 * Declares Retrofit endpoints for miscellaneous app services: reports, update and publish checks,
 * ads, tags, device binding, payment status, file upload, configuration, search, push switches,
 * city data, share counters and event logging. Each method returns an RxJava Observable, so no
 * request goes out until a caller subscribes, and each subscription sends its own request. Most
 * results are wrapped in HttpResult, while saveUserTags, bindDevice, forbidDailyQuesFeedback,
 * viewedOrForbidGuideArticleShare and adClickStatistics hand back the raw Gson JsonObject for the
 * caller to read. Many methods carry a base_url header naming api2, wen, vip, user, ad or dts, and
 * the others send no such header. Several methods also take event_location and event_location_pre
 * headers per call.
 */
package com.zenlavex.common.api.apis;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.Part;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import com.google.gson.JsonObject;
import com.zenlavex.basic.http.response.HttpResult;
import com.zenlavex.common.constant.Type;
import com.zenlavex.common.entity.EmptyBean;
import com.zenlavex.common.entity.address.CityDivision;
import com.zenlavex.common.entity.common.AnalysisLinkInfoEntity;
import com.zenlavex.common.entity.common.FileUploadResultEntity;
import com.zenlavex.common.entity.common.IndustryCategoriesEntity;
import com.zenlavex.common.entity.common.ReportModuleEntity;
import com.zenlavex.common.entity.common.ReportTypeEntity;
import com.zenlavex.common.entity.common.SearchCompanyEntity;
import com.zenlavex.common.entity.common.SearchUniversityEntity;
import com.zenlavex.common.entity.course.CourseDetailEntity;
import com.zenlavex.common.entity.other.AdPopEntity;
import com.zenlavex.common.entity.other.CheckRecentlyDataEntity;
import com.zenlavex.common.entity.other.CommonExpResult;
import com.zenlavex.common.entity.other.DeviceIdEntity;
import com.zenlavex.common.entity.other.GlobalConfigEntity;
import com.zenlavex.common.entity.other.ScreenImageEntity;
import com.zenlavex.common.entity.other.TagListEntity;
import com.zenlavex.common.entity.other.UnderReviewStateEntity;
import com.zenlavex.common.entity.other.UpdateBean;
import com.zenlavex.common.entity.push.PushSwitchConfigEntity;
import com.zenlavex.common.entity.user.SettingUpdateBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 其他接口
 */
public interface OtherApis {

    /**
     * 举报
     */
    @Headers({"base_url:api2", "Content-Type:application/json;charset=UTF-8"})
    @POST("api/report")
    Observable<HttpResult> report(@Body RequestBody body);

    /**
     * 检查更新
     */
    @GET("config/cVersion.html")
    Observable<HttpResult<UpdateBean>> checkUpdate();

    /**
     * 检测该版本是否上架
     */
    @GET("config/publish/state.html")
    Observable<HttpResult<UnderReviewStateEntity>> publishState();

    /**
     * 弹窗广告
     */
    @GET("config/popV4.html")
    Observable<HttpResult<AdPopEntity>> getAdPopInfo();

    /**
     * 获取标签列表
     */
    @Headers({"base_url:wen"})
    @GET("api/tag/tagList.html")
    Observable<HttpResult<TagListEntity>> getConfigTagList(@Query("tagType") int tagType);

    /**
     * 保存用户选择的专业标签
     */
    @FormUrlEncoded
    @Headers("base_url:wen")
    @POST("api/tag/saveUserTags.html")
    Observable<JsonObject> saveUserTags(@Field("tags") String tags,
                                        @Header("event_location") String loc,
                                        @Header("event_location_pre") String locPre);

    /**
     * 绑定设备信息
     */
    @FormUrlEncoded
    @POST("user/bindDeviceInfo.html")
    Observable<JsonObject> bindDevice(@Field("mobileType") String mobileType,
                                      @Field("deviceId") String deviceId,
                                      @Field("sysVersion") String sysVersion,
                                      @Field("curVersion") String curVersion,
                                      @Field("initVersion") String initVersion,
                                      @Field("channel") String channel,
                                      @Field("imeiId") String imeiId);

    /**
     * 查询支付结果. The path starts with a slash, so Retrofit resolves it against the host root and
     * drops any path segment of the base URL, unlike the other methods here whose relative paths
     * are appended to it. The caller's tradeNo is sent as the orderno query parameter, for example
     * tradeNo "A1" gives "/pay/ispay.html?orderno=A1".
     */
    @GET("/pay/ispay.html")
    @Headers("base_url:vip")
    Observable<HttpResult> checkPayResult(@Query("orderno") String tradeNo);

    /**
     * 分析文章链接，营销模版获取标题，id等信息
     */
    @FormUrlEncoded
    @Headers({"base_url:api2"})
    @POST("link")
    Observable<HttpResult<AnalysisLinkInfoEntity>> analysisLinks(@Field("link") String link);

    /**
     * 被禁用后的问答反馈
     */
    @FormUrlEncoded
    @Headers("base_url:wen")
    @POST("api/user1/v45/notAllowDailyQuestion")
    Observable<JsonObject> forbidDailyQuesFeedback(@Field("content") String content);

    /**
     * 文章分享引导：已查看或禁止
     */
    @FormUrlEncoded
    @POST("news/v45/viewedOrForbid")
    Observable<JsonObject> viewedOrForbidGuideArticleShare(@Field("newsId") int newsId, @Field("type") int type);

    /**
     * 获取启动广告
     */
    @GET("config/screenImg.html")
    Observable<HttpResult<ScreenImageEntity>> screenImage();

    /**
     * 上传文件
     */
    @Headers("base_url:api2")
    @Multipart
    @POST("api/file-upload")
    Observable<HttpResult<FileUploadResultEntity>> fileUpload(@Part MultipartBody.Part[] parts);

    /**
     * 获取全局配置. It takes no parameters and sends only the api2 base_url header, so each subscription
     * fetches the whole GlobalConfigEntity again and holds no cached copy.
     */
    @GET("api/config/global")
    @Headers({"base_url:api2"})
    Observable<HttpResult<GlobalConfigEntity>> getGlobalConfig();

    /**
     * 获取公司数据
     */
    @GET("seachAPI/getCompanyData")
    Observable<HttpResult<List<SearchCompanyEntity>>> searchCompanies(@Query("key") String key);

    /**
     * 获取学校数据
     */
    @GET("seachAPI/getSchoolData")
    Observable<HttpResult<List<SearchUniversityEntity>>> searchSchools(@Query("key") String key);

    /**
     * 获取行业信息
     */
    @GET("api/industries")
    @Headers("base_url:api2")
    Observable<HttpResult<IndustryCategoriesEntity>> getIndustries();

    /**
     * 查询设备id
     */
    @GET("device/query/queryDeviceId.html")
    @Headers("base_url:user")
    Observable<HttpResult<DeviceIdEntity>> queryDeviceId(@Query("OAID") String oaid,
                                                         @Query("VAID") String vaid,
                                                         @Query("AAID") String aaid,
                                                         @Query("combinedID") String combinedID);

    /**
     * 获取推送所有通道
     */
    @GET("config/pushSwitchList.html")
    Observable<HttpResult<PushSwitchConfigEntity>> pushSwitchList();

    /**
     * 更新推送总开关
     */
    @POST("config/updatePushSwitch.html")
    @FormUrlEncoded
    Observable<HttpResult<EmptyBean>> updatePushSwitch(@Field("pushType") int pushType,
                                                       @Field("pushValue") int pushValue,
                                                       @Header("event_location") String loc,
                                                       @Header("event_location_pre") String locPre);

    @GET("config/visionUpdating")
    Observable<HttpResult<SettingUpdateBean>> settingCheckUpdate(@Header("event_location") String loc,
                                                                 @Header("event_location_pre") String locPre);

    /**
     * 检查模块数据是否最新. The module string is placed into the path segment and URL-encoded by Retrofit by
     * default, so a value holding a slash is sent as %2F inside one segment and does not add a
     * path level. A null module makes Retrofit throw when the request is built.
     */
    @GET("app/{module}/is-up-to-date")
    @Headers({"base_url:api2"})
    Observable<HttpResult<CheckRecentlyDataEntity>> checkUpToDate(@Path("module") String module);

    /**
     * 获取城市数据
     */
    @GET("api/common/cityData")
    @Headers({"base_url:api2"})
    Observable<HttpResult<CityDivision>> getCityData(@Query("versionCode") String version);

    /**
     * 获取举报模块
     */
    @GET("api/report/module/options")
    @Headers({"base_url:api2"})
    Observable<HttpResult<List<ReportModuleEntity>>> getReportModules();

    /**
     * 个性化推荐开关
     */
    @FormUrlEncoded
    @POST("api/personalized/recommend")
    @Headers({"base_url:api2"})
    Observable<HttpResult> updateRecommendSwitch(@Field("switchesValue") int switchesValue);

    /**
     * 获取举报标签
     */
    @GET("api/report/type/options")
    @Headers({"base_url:api2"})
    Observable<HttpResult<List<ReportTypeEntity>>> getReportTypes(@Query("moduleId") int moduleId);

    /**
     * 广告点击统计
     */
    @Headers({"base_url:ad"})
    @FormUrlEncoded
    @POST("statistics/click")
    Observable<JsonObject>adClickStatistics(@Field("adId") int adId,
                                      @Field("clientType") String clientType,
                                      @Field("adType") int adType,
                                      @Field("locationType") String locationType);
    /**
     * 获取分享经验
     * @return HttpResult<CommonExpResult>
     */
    @Headers("base_url:wen")
    @GET("common/share.html")
    Observable<HttpResult<CommonExpResult>> shareExp();

    /**
     * 课程详情
     */
    @Headers("base_url:vip")
    @GET("api/course/v2/courseDetail.html")
    Observable<HttpResult<CourseDetailEntity>> getCourseDetail(@Query("courseId") String courseId);

    /**
     * 上报埋点事件. The upload time is sent as the log_upload_time header, and the long is turned into
     * its decimal string, so 1700 becomes "1700". The body must already be a JSON RequestBody
     * built by the caller, since this method does no serialization. It sends the dts base_url
     * header, which no other method in this interface uses.
     */
    @POST("log/receiver/app")
    @Headers(value = {"base_url:dts", "Content-Type:application/json;charset=UTF-8"})
    Observable<HttpResult> collectionEvent(@Header("log_upload_time") long time,
                                           @Body RequestBody body);

    /**
     * 分享计数. The type value fills the first path segment and the share id the second, so type
     * "news" with sid 12 requests api/share/counter/news/12. The type parameter carries the
     * Type.SHARE_MODULE_SCENE annotation, so callers should pass a value that annotation accepts.
     */
    @POST("api/share/counter/{type}/{sid}")
    @Headers(value = {"base_url:api2"})
    Observable<HttpResult> shareCounter(@Path("type") @Type.SHARE_MODULE_SCENE String type,
                                        @Path("sid") int sid);
}

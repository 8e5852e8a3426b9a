/*
 * Declares the user-centre endpoints as one Retrofit service, covering favourites, sign-in
 * records, points goods and their exchange, question and answer activity, messages, resume entries
 * and profile reads. Each method returns a cold RxJava Observable, so nothing is sent until a
 * subscriber attaches, and the body is parsed into the declared type, most often an HttpResult
 * wrapper. Many methods carry a fixed base_url header set to wen, qidian or api2, while the rest
 * send none. Paging comes in three shapes: PN with PS, pageNow with pageSize, or a long LTime or
 * timestamp value passed as-is.
 */
package com.zenlavex.common.api.apis;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import com.google.gson.JsonObject;
import com.zenlavex.basic.http.response.HttpResult;
import com.zenlavex.basic.http.response.ListResult;
import com.zenlavex.common.entity.DefaultBean;
import com.zenlavex.common.entity.dynamic.DynamicVideoEntity;
import com.zenlavex.common.entity.push.PushTagsEntity;
import com.zenlavex.common.entity.user.AnswerListEntity;
import com.zenlavex.common.entity.user.ArticleListEntity;
import com.zenlavex.common.entity.user.ArticleReadRecord;
import com.zenlavex.common.entity.user.AvatarBean;
import com.zenlavex.common.entity.user.ExchangeRecordsEntity;
import com.zenlavex.common.entity.user.ExchangeResultEntity;
import com.zenlavex.common.entity.user.FavoriteArticlesEntity;
import com.zenlavex.common.entity.user.FavoriteArticlesTypesEntity;
import com.zenlavex.common.entity.user.FavoriteGoldenSentencesEntity;
import com.zenlavex.common.entity.user.IntegralCouponEntity;
import com.zenlavex.common.entity.user.IntegralCourseEntity;
import com.zenlavex.common.entity.user.IntegralGoodsEntity;
import com.zenlavex.common.entity.user.IntegralMaterialEntity;
import com.zenlavex.common.entity.user.MyFollowListEntity;
import com.zenlavex.common.entity.user.MyInviteMsgEntity;
import com.zenlavex.common.entity.user.MyMsgEntity;
import com.zenlavex.common.entity.user.MyQuesActivityListEntity;
import com.zenlavex.common.entity.user.QuestionListEntity;
import com.zenlavex.common.entity.user.ReaderListEntity;
import com.zenlavex.common.entity.user.SignGiftEntity;
import com.zenlavex.common.entity.user.SignRecordEntity;
import com.zenlavex.common.entity.user.UserCenterInfoEntity;
import com.zenlavex.common.entity.user.UserCourseEntity;
import com.zenlavex.common.entity.user.UserFavoriteAnswerListEntity;
import com.zenlavex.common.entity.user.UserFavoriteArticleTopicsEntity;
import com.zenlavex.common.entity.user.UserFavoriteQuestionListEntity;
import com.zenlavex.common.entity.user.UserFavoriteTypeListEntity;
import com.zenlavex.common.entity.user.UserFavoriteWenTopicListEntity;
import com.zenlavex.common.entity.user.UserProfileEntity;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public interface UserApis {
    /**
     * The cid argument is sent under the query name type. PN and PS are the page and page size, as
     * in getExchangeRecords.
     */
    @GET("user/V4/favoriteList.html")
    Observable<HttpResult<FavoriteArticlesEntity>> getMyFavoriteList(@Query("type") String cid,
                                                                 @Query("PN") int PN,
                                                                 @Query("PS") int PS);

    /**
     * The newsId travels in the query string. A null value for either event header leaves that
     * header off the request.
     */
    @GET("user/cancleFavorite.html")
    Observable<HttpResult<JsonObject>> cancelFavoriteNew(@Query("newsId") String newsId,
                                                     @Header("event_location") String eventLocation,
                                                     @Header("event_location_pre") String eventLocationPre
    );

    @GET("integral/goods")
    Observable<HttpResult<IntegralGoodsEntity>> getIntegralGoods();

    /**
     * The position argument is sent as sequence; being an int, it is always present.
     */
    @GET("user/signUp.html")
    Observable<HttpResult<SignGiftEntity>> signUp(@Query("sequence") int position);

    @GET("user/signRecord.html")
    Observable<HttpResult<SignRecordEntity>> getSignRecord();

    /**
     * The int id argument is sent under the query name giftId.
     */
    @GET("user/getGift.html")
    Observable<HttpResult<JsonObject>> getGift(@Query("giftId") int id);

    @GET("user/userAppTags.html")
    Observable<HttpResult<PushTagsEntity>> getUserPushTags();

    /**
     * Retrofit hands the full generic return type to the converter, so the data is parsed as a
     * List of UserCourseEntity rather than an untyped list.
     */
    @GET("app/user/courses")
    @Headers("base_url:qidian")
    Observable<HttpResult<List<UserCourseEntity>>> getUserCourses(@Query("uid") int uid);

    @GET("topic/userSubscribedTopics")
    Observable<HttpResult<UserFavoriteArticleTopicsEntity>> getSubArticleTopicList(@Query("PN") int pn,
                                                                               @Query("PS") int ps);

    /**
     * Uses the same PN and PS paging as getSubArticleTopicList, but is sent with base_url wen.
     */
    @GET("api/questionTopic/userSubscribedQuestionTopics")
    @Headers("base_url:wen")
    Observable<HttpResult<UserFavoriteWenTopicListEntity>> getSubQuestionTopicList(@Query("PN") int pn,
                                                                               @Query("PS") int ps);

    @GET("api/user1/V4/myIndex.html")
    @Headers("base_url:wen")
    Observable<HttpResult<UserCenterInfoEntity>> getMyCenterInfo();

    /**
     * Pages by the long LTime, written in decimal, together with PS; there is no page number. Each
     * next page is requested by passing a new LTime.
     */
    @GET("api/user1/questionlist.html")
    @Headers("base_url:wen")
    Observable<HttpResult<QuestionListEntity>> getUserQuesList(@Query("UID") int uid,
                                                           @Query("LTime") long ltime,
                                                           @Query("PS") int ps);

    /**
     * Has the same UID, LTime and PS shape as getUserQuesList, on the answers path.
     */
    @GET("api/user1/commentlist.html")
    @Headers("base_url:wen")
    Observable<HttpResult<AnswerListEntity>> getUserAnswerList(@Query("UID") int uid,
                                                           @Query("LTime") long ltime,
                                                           @Query("PS") int ps);

    @GET("api/user1/attentionQuestionList.html")
    @Headers("base_url:wen")
    Observable<HttpResult<UserFavoriteQuestionListEntity>> getMyAttentionQuestionList(@Query("PN") int PN,
                                                                                  @Query("PS") int PS);

    @GET("api/user1/attentionCommentList.html")
    @Headers("base_url:wen")
    Observable<HttpResult<UserFavoriteAnswerListEntity>> getMyAttentionCommentList(@Query("PN") int PN,
                                                                               @Query("PS") int PS);

    /**
     * Shares its path with getMyQuesPlaceList, and the UID query is the only difference. Retrofit
     * omits a null query value, so a null UID produces exactly the request getMyQuesPlaceList
     * sends.
     */
    @GET("api/user1/activeList.html")
    @Headers("base_url:wen")//问答的用户主页的接口
    Observable<HttpResult<MyQuesActivityListEntity>> getPersonalQuesPlaceList(@Query("UID") String UID,
                                                                          @Query("PN") int PN,
                                                                          @Query("PS") int PS);

    @GET("api/user1/activeList.html")
    @Headers("base_url:wen")
    Observable<HttpResult<MyQuesActivityListEntity>> getMyQuesPlaceList(@Query("PN") int PN,
                                                                    @Query("PS") int PS);

    /**
     * The parameters run PS then LTime, the reverse of getUserQuesList, so callers must pass the
     * page size first.
     */
    @GET("api/user1/followList.html")
    @Headers("base_url:wen")
    Observable<HttpResult<MyFollowListEntity>> getMyAttentionList(@Query("PS") int PS,
                                                              @Query("LTime") long ltime);

    /**
     * Declared with the raw HttpResult type, so the converter gets no type argument for the
     * wrapped data. The POST declares no body or field parameters.
     */
    @POST("api/user1/v45/tagUserNotNewbie")
    @Headers("base_url:wen")
    Observable<HttpResult> updateUserNotNewbie();

    /**
     * Sends only PN; no page size goes with it.
     */
    @GET("author/myReader.html")
    Observable<HttpResult<ReaderListEntity>> getReaderList(@Query("PN") int PN);

    @GET("author/myArtical.html")
    Observable<HttpResult<ArticleListEntity>> getUserArticleList(@Query("UID") int UID,
                                                             @Query("PN") int PN,
                                                             @Query("PS") int PS);

    /**
     * This lookup and the three below each send one int id and differ only in path and parsed
     * type. The coupon and course paths are reused by the POST exchange methods further down.
     */
    @GET("integral/goods/virtual/coupon")
    Observable<HttpResult<IntegralCouponEntity>> getIntegralVirtualCoupon(@Query("id") int id);

    @GET("integral/goods/permission")
    Observable<HttpResult<DefaultBean>> getIntegralGoodsPermission(@Query("id") int id);

    @GET("integral/goods/material")
    Observable<HttpResult<IntegralMaterialEntity>> getIntegralMaterial(@Query("id") int id);

    @GET("integral/goods/virtual/course")
    Observable<HttpResult<IntegralCourseEntity>> getIntegralVirtualCourse(@Query("id") int id);

    @GET("integral/exchange/logs")
    Observable<HttpResult<ExchangeRecordsEntity>> getExchangeRecords(@Query("PN") int page,
                                                                 @Query("PS") int pageSize);

    /**
     * Form-encoded POST, so both fields go into the body and a null value is left out. The image
     * is a String field, so the caller must already have turned it into text.
     */
    @FormUrlEncoded
    @POST("user/updateAvatar.html")
    Observable<HttpResult<AvatarBean>> uploadAvatarImg(@Field("imgFormat") String format,
                                                   @Field("imgFile") String file);

    /**
     * Returns the bare JsonObject, so no HttpResult parsing happens. Both type and value are sent
     * as form fields.
     */
    @FormUrlEncoded
    @POST("user/updateUInfoV4.html")
    Observable<JsonObject> updateUserInfo(@Field("type") String type,
                                      @Field("value") String value
    );


    /**
     * The RequestBody is sent unchanged with its own content type, so the caller alone builds its
     * contents.
     */
    @POST("integral/goods/exchange/material")
    Observable<HttpResult<DefaultBean>> exchangeMaterial(@Body RequestBody body,
                                                     @Header("event_location") String eventLocation,
                                                     @Header("event_location_pre") String eventLocationPre
    );

    /**
     * The response parses into ExchangeResultEntity, the same type the two exchange POSTs below
     * return.
     */
    @GET("integral/course/permission")
    Observable<HttpResult<ExchangeResultEntity>> getIntegralCoursePermission(@Query("id") int id);

    /**
     * Uses the same path as getIntegralVirtualCoupon, but as a form POST the id goes into the body
     * rather than the query.
     */
    @FormUrlEncoded
    @POST("integral/goods/virtual/coupon")
    Observable<HttpResult<ExchangeResultEntity>> exchangeVirtualCoupon(@Field("id") int id,
                                                                   @Header("event_location") String eventLocation,
                                                                   @Header("event_location_pre") String eventLocationPre
    );

    /**
     * Mirrors exchangeVirtualCoupon on the course path that getIntegralVirtualCourse reads with
     * GET.
     */
    @FormUrlEncoded
    @POST("integral/goods/virtual/course")
    Observable<HttpResult<ExchangeResultEntity>> exchangeVirtualCourse(@Field("id") int id,
                                                                   @Header("event_location") String eventLocation,
                                                                   @Header("event_location_pre") String eventLocationPre
    );

    /**
     * Sends type, PS and LTime in the query string and pages by LTime, as getMyAttentionList does.
     */
    @GET("api/message/V4/listData.html")
    @Headers("base_url:wen")
    Observable<HttpResult<MyMsgEntity>> getMyMsg(@Query("type") int type,
                                             @Query("PS") int ps,
                                             @Query("LTime") long ltime);

    /**
     * Pages with pageNow and pageSize rather than PN and PS.
     */
    @GET("api/user1/invitationRecords.html")
    @Headers("base_url:wen")
    Observable<HttpResult<MyInviteMsgEntity>> getMyInviteMsg(@Query("pageNow") int pageNow,
                                                         @Query("pageSize") int pageSize);


    /**
     * One method covers both saving and editing, so whatever tells them apart must be in the body
     * the caller builds.
     */
    @POST("user/education")
    @Headers("base_url:api2")
    Observable<HttpResult> saveOrEditEducationInfo(@Body RequestBody body);

    @POST("user/work")
    @Headers("base_url:api2")
    Observable<HttpResult> saveOrEditWorkInfo(@Body RequestBody body);

    /**
     * The int id is put into the path as decimal text, so 42 gives user/education/42.
     */
    @DELETE("user/education/{educationId}")
    @Headers("base_url:api2")
    Observable<HttpResult> deleteEducationResume(@Path("educationId") int educationId);

    /**
     * Works like deleteEducationResume, with workId filling the path.
     */
    @DELETE("user/work/{workId}")
    @Headers("base_url:api2")
    Observable<HttpResult> deleteWorkResume(@Path("workId") int workId);

    /**
     * The authenticated value is sent as a form field; being an int, it is always present.
     */
    @FormUrlEncoded
    @POST("user/attestation")
    @Headers("base_url:api2")
    Observable<HttpResult> switchAttestation(@Field("authenticated") int authenticated);

    //个人经历
    @GET("user/profile")
    @Headers("base_url:api2")
    Observable<HttpResult<UserProfileEntity>> getUserProfile(@Query("uid") int uid);

    //浏览历史
    @GET("app/article/footprint")
    @Headers("base_url:api2")
    Observable<HttpResult<ListResult<ArticleReadRecord>>> getArticleReadHistory(@Query("timestamp") long timestamp);

    //金句收藏
    @GET("news/goldenSentences.html")
    Observable<HttpResult<FavoriteGoldenSentencesEntity>> getGoldenSentences(@Query("PN") int PN, @Query("PS") int PS);

    //收藏列表类型
    @GET("user/typeListV4.html")
    Observable<HttpResult<FavoriteArticlesTypesEntity>> getFavoriteTypes();

    //视频收藏
    @GET("views/videos/collection")
    @Headers("base_url:api2")
    Observable<HttpResult<ListResult<DynamicVideoEntity>>> getFavoriteVideos(@Query("pageNow") int pageNow, @Query("viewId") int viewId);

    //收藏列表数量
    @GET("user/collectionsCount.html")
    Observable<HttpResult<UserFavoriteTypeListEntity>> getFavoriteTypeList();

}

package com.zenlavex.common.api.apis;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import com.zenlavex.basic.http.response.HttpResult;
import com.zenlavex.common.entity.dynamic.CommentReplyEntity;
import com.zenlavex.common.entity.dynamic.DynamicCommentEntity;
import com.zenlavex.common.entity.dynamic.DynamicCommentsEntity;
import com.zenlavex.common.entity.dynamic.DynamicEntity;
import com.zenlavex.common.entity.dynamic.DynamicListEntity;
import com.zenlavex.common.entity.dynamic.DynamicVideoEntity;
import com.zenlavex.common.entity.dynamic.TopicEntity;
import com.zenlavex.common.entity.dynamic.TopicListEntity;
import com.zenlavex.common.entity.dynamic.TopicMembersEntity;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

/**
 * 动态相关接口
 */
public interface DynamicApis {

    /**
     * 获取动态详情
     */
    @Headers("base_url:api2")
    @GET("views/view/{viewId}")
    Observable<HttpResult<DynamicEntity>> getDynamicDetail(@Path("viewId") int viewId,@Query("clientType") int clientType);

    /**
     * 动态点赞
     */
    @Headers("base_url:api2")
    @PUT("views/view/{viewId}/praise")
    Observable<HttpResult> dynamicPraise(@Path("viewId") int viewId,
                                         @Header("event_location") String loc,
                                         @Header("event_location_pre") String locPre);

    /**
     * 动态取消点赞
     */
    @Headers("base_url:api2")
    @DELETE("views/view/{viewId}/praise")
    Observable<HttpResult> dynamicUnPraise(@Path("viewId") int viewId,
                                           @Header("event_location") String loc,
                                           @Header("event_location_pre") String locPre);

    /**
     * 动态收藏
     */
    @Headers("base_url:api2")
    @POST("views/view/{viewId}/favorite")
    Observable<HttpResult> dynamicFavorite(@Path("viewId") int viewId,
                                           @Header("event_location") String loc,
                                           @Header("event_location_pre") String locPre);

    /**
     * 动态取消收藏
     */
    @Headers("base_url:api2")
    @DELETE("views/view/{viewId}/favorite")
    Observable<HttpResult> dynamicUnFavorite(@Path("viewId") int viewId,
                                             @Header("event_location") String loc,
                                             @Header("event_location_pre") String locPre);

    /**
     * 获取动态统计信息：阅读数
     */
    @Headers("base_url:api2")
    @GET("views/views/read")
    Observable<HttpResult> dynamicStatisticsRead(@Query("ids") String ids);

    /**
     * 删除动态
     */
    @Headers("base_url:api2")
    @DELETE("views/view/{viewId}")
    Observable<HttpResult> deleteDynamic(@Path("viewId") int viewId,
                                         @Header("event_location") String loc,
                                         @Header("event_location_pre") String locPre);

    /**
     * 获取话题的讨论的动态
     */
    @Headers("base_url:api2")
    @GET("views/tag/{tagId}/views")
    Observable<HttpResult<DynamicListEntity>> getTopicDynamicLists(@Path("tagId") int tagId,
                                                                   @Query("lastTime") long lastTime,
                                                                   @Query("clientType") int clientType);

    /**
     * 获取动态视频
     */
    @Headers("base_url:api2")
    @GET("views/videos")
    Observable<HttpResult<com.zenlavex.basic.http.response.ListResult<DynamicVideoEntity>>> getDynamicVideos(
            @Query("pageNow") int pageNow, @Query("viewId") int viewId, @Query("uid") int uid);



    /**
     * 获取动态视频
     */
    @Headers("base_url:api2")
    @GET("views/videos")
    Observable<HttpResult<com.zenlavex.basic.http.response.ListResult<DynamicVideoEntity>>> getSearchVideos(
            @Query("pageNow") int pageNow, @Query("keyWord") String keyWord, @Query("sortType") int sortType);


    /**
     * 获取热门视频列表
     */
    @Headers("base_url:api2")
    @GET("views/hotVideos")
    Observable<HttpResult<List<DynamicVideoEntity>>> getHotVideos();

    /**
     * 发布动态
     */
    @Headers({"base_url:api2", "Content-Type:application/json;charset=UTF-8"})
    @POST("views/view")
    Observable<HttpResult<DynamicEntity>>
    publishDynamic(@Body RequestBody body,
                   @Header("event_location") String loc,
                   @Header("event_location_pre") String locPre);

    /**
     * 获取话题细情
     */
    @Headers("base_url:api2")
    @GET("views/tag/{tagId}")
    Observable<HttpResult<TopicEntity>> getTopicDetail(@Path("tagId") int tagId);

    /**
     * 获取话题列表
     */
    @Headers("base_url:api2")
    @GET("views/topics")
    Observable<HttpResult<TopicListEntity>> getTopics();

    /**
     * 关注话题
     */
    @FormUrlEncoded
    @Headers("base_url:api2")
    @POST("views/tag/follow")
    Observable<HttpResult>
    followTopic(@Field("tagId") int tagId,
                @Header("event_location") String loc,
                @Header("event_location_pre") String locPre);

    /**
     * 取消关注话题
     */
    @Headers("base_url:api2")
    @DELETE("views/tag/follow")
    Observable<HttpResult> unFollowTopic(@Query("tagId") int tagId,
                                         @Header("event_location") String loc,
                                         @Header("event_location_pre") String locPre);

    /**
     * 获取话题成员
     */
    @Headers("base_url:api2")
    @GET("views/tag/{tagId}/users")
    Observable<HttpResult<TopicMembersEntity>> getTopicUsers(@Path("tagId") int tagId,
                                                                 @Query("PN") int PN,
                                                                 @Query("clientType") int clientType);

    /**
     * 获取用户动态列表
     */
    @Headers("base_url:api2")
    @GET("views/publishs")
    Observable<HttpResult<DynamicListEntity>> getUserDynamics(@Query("uid") int uid,
                                                              @Query("clientType") int clientType,
                                                              @Query("lastTime") long lastTime);

    /**
     * 获取动态列表
     */
    @Headers("base_url:api2")
    @GET("views/timeline")
    Observable<HttpResult<DynamicListEntity>> getDynamicLists(@Query("clientType") int clientType,
                                                              @Query("viewsContentType") int viewsContentType,
                                                              @Query("lastTime") long lastTime);

    /**
     * 获取动态评论
     */
    @Headers("base_url:api2")
    @GET("views/view/{viewId}/comments")
    Observable<HttpResult<DynamicCommentsEntity>> getDynamicComments(@Path("viewId") int viewId,
                                                                     @Query("clientType") int clientType,
                                                                     @Query("PN") int PN);

    /**
     * 评论
     */
    @Headers({"base_url:api2", "Content-Type:application/json;charset=UTF-8"})
    @POST("views/view/{viewId}/comment")
    Observable<HttpResult<DynamicCommentEntity>>
    comment(@Path("viewId") int viewId,
            @Body RequestBody body,
            @Header("event_location") String eventLocation,
            @Header("event_location_pre") String eventLocationPre);

    /**
     * 删除评论
     */
    @Headers("base_url:api2")
    @DELETE("views/view/comment/{commentId}")
    Observable<HttpResult> deleteComment(@Path("commentId") int commentId,
                                         @Header("event_location") String loc,
                                         @Header("event_location_pre") String locPre);
    /**
     * 回复
     */
    @Headers({"base_url:api2", "Content-Type:application/json;charset=UTF-8"})
    @POST("views/comment/{commentId}/reply")
    Observable<HttpResult<CommentReplyEntity>>
    commentReply(@Path("commentId") int commentId,
            @Body RequestBody body,
            @Header("event_location") String eventLocation,
            @Header("event_location_pre") String eventLocationPre);

    /**
     * 回复点赞
     */
    @Headers("base_url:api2")
    @PUT("views/reply/{replyId}/praise")
    Observable<HttpResult>
    replyPraise(@Path("replyId") int replyId,
                @Header("event_location") String eventLocation,
                @Header("event_location_pre") String eventLocationPre);

    /**
     * 回复取消点赞
     */
    @Headers("base_url:api2")
    @DELETE("views/reply/{replyId}/praise")
    Observable<HttpResult>
    replyUnPraise(@Path("replyId") int replyId,
                  @Header("event_location") String eventLocation,
                  @Header("event_location_pre") String eventLocationPre);

    /**
     * 删除回复
     */
    @Headers("base_url:api2")
    @DELETE("views/comment/reply/{replyId}")
    Observable<HttpResult> deleteReply(@Path("replyId") int replyId,
                                       @Header("event_location") String loc,
                                       @Header("event_location_pre") String locPre);

    /**
     * 评论点赞
     */
    @Headers("base_url:api2")
    @PUT("views/comment/{commentId}/praise")
    Observable<HttpResult>
    commentPraise(@Path("commentId") int commentId,
                  @Header("event_location") String eventLocation,
                  @Header("event_location_pre") String eventLocationPre);

    /**
     * 评论取消点赞
     */
    @Headers("base_url:api2")
    @DELETE("views/comment/{commentId}/praise")
    Observable<HttpResult>
    commentUnPraise(@Path("commentId") int commentId,
                    @Header("event_location") String eventLocation,
                    @Header("event_location_pre") String eventLocationPre);

    /**
     * 转发动态
     */
    @Headers({"base_url:api2", "Content-Type:application/json;charset=UTF-8"})
    @POST("api/share-for-views/{sid}")
    Observable<HttpResult> shareToDynamic(@Path("sid") int sid,
                                          @Body RequestBody body,
                                          @Header("event_location") String eventLocation,
                                          @Header("event_location_pre") String eventLocationPre);
}

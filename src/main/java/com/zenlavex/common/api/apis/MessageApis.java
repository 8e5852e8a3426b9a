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

import com.zenlavex.basic.http.response.HttpResult;
import com.zenlavex.basic.http.response.ListMoreResult;
import com.zenlavex.basic.http.response.ListResult;
import com.zenlavex.common.entity.message.ChatTopicDetailEntity;
import com.zenlavex.common.entity.message.InformEntity;
import com.zenlavex.common.entity.message.ItemChatMultiEntity;
import com.zenlavex.common.entity.message.MessageNotificationEntity;
import com.zenlavex.common.entity.message.TopicInfoEntity;
import com.zenlavex.common.entity.message.UnReadCountEntity;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

/**
 * 私信相关接口
 */
public interface MessageApis {

    /**
     * 删除私信消息
     */
    @Headers("base_url:api2")
    @DELETE("message/topic/message/{messageId}")
    Observable<HttpResult> deleteMessage(@Path("messageId") int messageId,
                                         @Header("event_location") String loc,
                                         @Header("event_location_pre") String locPre);

    /**
     * 删除消息话题
     */
    @Headers("base_url:api2")
    @DELETE("message/topic/{topicId}")
    Observable<HttpResult> deleteTopic(@Path("topicId") int topicId,
                                       @Header("event_location") String loc,
                                       @Header("event_location_pre") String locPre);

    /**
     * 获取私信话题列表（分页）
     */
    @Headers("base_url:api2")
    @GET("message/topic/list")
    Observable<HttpResult<ListMoreResult<TopicInfoEntity>>> getMessageTopics(@Query("PS") int ps,
                                                                             @Query("lastQueryTime") long lastQueryTime,
                                                                             @Query("queryType") int queryType);

    /**
     * 重发消息
     */
    @FormUrlEncoded
    @Headers("base_url:api2")
    @POST("message/topic/messages/again")
    Observable<HttpResult<List<ItemChatMultiEntity>>>
    resendMessage(@Field("messageId") int messageId, @Field("toUid") int toUid,
                  @Header("event_location") String loc,
                  @Header("event_location_pre") String locPre);

    /**
     * 发送消息
     */
    @Headers("base_url:api2")
    @POST("message/topic/messages")
    Observable<HttpResult<List<ItemChatMultiEntity>>> sendMessage(@Body RequestBody requestBody,
                                            @Header("event_location") String loc,
                                            @Header("event_location_pre") String locPre);


    /**
     * 获取话题信息
     */
    @Headers("base_url:api2")
    @GET("message/topicInfo")
    Observable<HttpResult<ChatTopicDetailEntity>>
    getTopicInfo(@Query("toUid") int toUid);

    /**
     * 获取话题消息记录
     */
    @Headers("base_url:api2")
    @GET("message/topic/messages")
    Observable<HttpResult<ListMoreResult<ItemChatMultiEntity>>>
    getTopicMessages(@Query("PS") int PS,
                     @Query("lastQueryTime") long lastQueryTime,
                     @Query("queryType") int queryType,
                     @Query("topicId") int topicId);

    /**
     * 系统消息列表
     */
    @Headers("base_url:api2")
    @GET("informs")
    Observable<HttpResult<ListResult<InformEntity>>>
    getInforms(@Query("type") int type, @Query("timestamp") long timestamp);

    /**
     * 获取系统消息列表
     */
    @Headers("base_url:api2")
    @GET("informs")
    Observable<HttpResult<ListMoreResult<MessageNotificationEntity>>>
    getInforms(@Query("timestamp") long timestamp, @Query("type") int type);

    /**
     * 获取消息未读数
     */
    @Headers("base_url:api2")
    @GET("informs/un-read")
    Observable<HttpResult<UnReadCountEntity>> getMsgUnReadCount();
}

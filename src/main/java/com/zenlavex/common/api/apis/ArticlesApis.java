/*
 * Retrofit service interface for article content. It covers article detail, reading progress,
 * likes, favourites and evaluations, golden-sentence collection and share cards, reward payments,
 * topics and events, comments and replies, flash news and the followed-author feed. Endpoints
 * tagged base_url:api2 all live under app/, use path variables and page with pageNow/pageSize,
 * while the rest send no base_url header and mostly page with PN and PS. Many write actions take
 * event_location and event_location_pre as header arguments; Retrofit sends each as a request
 * header and omits it when null. Each Observable issues its request on subscription.
 */
package com.zenlavex.common.api.apis;

import com.google.gson.JsonObject;
import com.zenlavex.basic.http.response.HttpResult;
import com.zenlavex.basic.http.response.ListResult;
import com.zenlavex.common.entity.article.AliEntity;
import com.zenlavex.common.entity.article.ArticleCommentEntity;
import com.zenlavex.common.entity.article.ArticleDetailEntity;
import com.zenlavex.common.entity.article.ArticleTopicDetailEntity;
import com.zenlavex.common.entity.article.ArticleTopicListEntity;
import com.zenlavex.common.entity.article.ArticleTypesEntity;
import com.zenlavex.common.entity.article.CommentOrReplyResultEntity;
import com.zenlavex.common.entity.article.CommentReplyEntity;
import com.zenlavex.common.entity.article.GoldenSentenceCardEntitiy;
import com.zenlavex.common.entity.article.GoldenSentenceEntity;
import com.zenlavex.common.entity.article.HotAudiosEntity;
import com.zenlavex.common.entity.article.ImageTextEntity;
import com.zenlavex.common.entity.article.PayInfoEntity;
import com.zenlavex.common.entity.article.ReadCompleteResultEntity;
import com.zenlavex.common.entity.article.ShareArticleCardEntity;
import com.zenlavex.common.entity.article.ShareFlashNewsCardEntity;
import com.zenlavex.common.entity.article.TypeArticlesEntity;
import com.zenlavex.common.entity.article.UserFollowArticleListEntity;
import com.zenlavex.common.entity.event.EventBannerEntity;
import com.zenlavex.common.entity.event.EventCommentsEntity;
import com.zenlavex.common.entity.event.EventListEntity;
import com.zenlavex.common.entity.other.CommentResultEntity;
import com.zenlavex.common.entity.other.CommonExpResult;
import com.zenlavex.common.entity.other.WeChatPayEntity;
import com.zenlavex.common.entity.recommend.FlashNewsEntity;
import com.zenlavex.common.entity.recommend.FlashNewsListEntity;
import com.zenlavex.common.entity.recommend.ItemHotArticleEntity;
import com.zenlavex.common.entity.user.UserFavoriteArticleTopicsEntity;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Field;
import retrofit2.http.Path;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Ids declared as int are primitives, so they can never be omitted. Retrofit writes them as
 * decimal strings, so an id of 0 is sent as 0.
 */
public interface ArticlesApis {

    //打赏
    @POST("reward/toReward.html")
    @FormUrlEncoded
    Observable<HttpResult<PayInfoEntity>> getRewardInfo(@Field("authorId") int authorId, @Field("title") String title);


    /**
     * Removes a favourite through a GET, with the article id under newsId in the query and the two
     * event headers attached.
     */
    @GET("user/cancleFavorite.html")
    Observable<HttpResult<JsonObject>> cancelFavoriteNew(@Query("newsId") int newsId, @Header("event_location") String event_location, @Header("event_location_pre") String event_location_pre);

    /**
     * The cwith int is sent beside the id as a second query value. Both are primitives, so both
     * are always present.
     */
    @GET("news/detailV4.html")
    Observable<HttpResult<ArticleDetailEntity>> getArtOrActiveDetail(@Query("id") int newsId, @Query("cwith") int cwith);

    /**
     * Takes the same id and count pair as updateReadTime but calls news/completeRead and parses a
     * ReadCompleteResultEntity rather than a JsonObject payload.
     */
    @GET("news/completeRead.html")
    Observable<HttpResult<ReadCompleteResultEntity>> completeRead(@Query("id") int articleId, @Query("count") int count);

    /**
     * Returns a bare JsonObject with no HttpResult envelope. type is a free string passed through
     * unchanged.
     */
    @GET("news/viewReading.html")
    Observable<JsonObject> viewReading(@Query("id") int id, @Query("type") String type);

    /**
     * Takes the article id as a String, as do praiseArticle and shareSuccessStatistics, while most
     * other article calls take an int, so callers convert before calling.
     */
    @GET("news/dislike.html")
    Observable<HttpResult> disLike(@Query("id") String articleId,
                                   @Header("event_location") String event_location,
                                   @Header("event_location_pre") String event_location_pre);

    /**
     * A form POST to a versioned path without .html. evaluate is sent as an int, and the reply
     * carries a CommonExpResult.
     */
    @POST("news/v45/evaluate")
    @FormUrlEncoded
    Observable<HttpResult<CommonExpResult>> evaluateArticle(@Field("newsId") int newsId,
                                                            @Field("evaluate") int evaluate,
                                                            @Header("event_location") String event_location,
                                                            @Header("event_location_pre") String event_location_pre);

    /**
     * favoriteArticle and cancelFavoriteNew send the same newsId key and header pair and differ
     * only in path. The same arguments can therefore toggle a favourite either way.
     */
    @GET("user/favorite.html")
    Observable<HttpResult<JsonObject>> favoriteArticle(@Query("newsId") int newsId, @Header("event_location") String event_location, @Header("event_location_pre") String event_location_pre);

    @GET("news/praise.html")
    Observable<HttpResult> praiseArticle(@Query("id") String articleId, @Header("event_location") String event_location, @Header("event_location_pre") String event_location_pre);

    /**
     * Reports a completed share by String id and reads the payload as a JsonObject.
     */
    @GET("news/share.html")
    Observable<HttpResult<JsonObject>> shareSuccessStatistics(@Query("id") String articleId);

    /**
     * Fetches a prebuilt share card for an int article id via the query string.
     */
    @GET("api/news/getShareCardV45")
    Observable<HttpResult<ShareArticleCardEntity>> getArticleShareCard(@Query("id") int articleId);

    //金句收藏
    @POST("news/goldenSentence.html")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<HttpResult<GoldenSentenceEntity>> favoriteGoldenSentence(@Body RequestBody requestBody, @Header("event_location") String event_location, @Header("event_location_pre") String event_location_pre);

    //金句取消收藏
    @DELETE("news/goldenSentence.html")
    Observable<HttpResult<JsonObject>> unFavoriteGoldenSentence(@Query("id") int id, @Header("event_location") String event_location, @Header("event_location_pre") String event_location_pre);

    //获取金句卡片信息
    @GET("news/goldenSentences/shareCard.html")
    Observable<HttpResult<GoldenSentenceCardEntitiy>> getSentenceCard(@Query("id") int articleId);

    /**
     * Uses the same path as getSentenceCard, but as a POST with a JSON body. Retrofit lets the
     * declared Content-Type header override whatever media type the RequestBody was built with, as
     * in favoriteGoldenSentence, so the body bytes must really be JSON.
     */
    @POST("news/goldenSentences/shareCard.html")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<HttpResult<GoldenSentenceCardEntitiy>> createSentenceCard(@Body RequestBody requestBody);

    //热门音频
    @GET("news/hotAudio.html")
    Observable<HttpResult<HotAudiosEntity>> getHotAudios();

    /**
     * A GET with id and count in the query, answered by a JsonObject payload inside the envelope.
     */
    @GET("news/read.html")
    Observable<HttpResult<JsonObject>> updateReadTime(@Query("id") int articleId, @Query("count") int count);

    /**
     * ids are ints, while totalFee, payType, platType and source are passed as strings exactly as
     * given. Any amount formatting must therefore happen before the call.
     */
    @GET("reward/wxAppPay.html")
    Observable<HttpResult<WeChatPayEntity>> weChatPay(@Query("authorId") int authorId, @Query("articleId") int articleId,
                                                      @Query("totalFee") String totalFee, @Query("payType") String payType,
                                                      @Query("platType") String platType, @Query("source") String source,
                                                      @Header("event_location") String event_location, @Header("event_location_pre") String event_location_pre);

    /**
     * Takes the same arguments as weChatPay, but the response is parsed straight into AliEntity
     * without the HttpResult envelope.
     */
    @GET("reward/aliAppPay.html")
    Observable<AliEntity> aLiPay(@Query("authorId") int authorId, @Query("articleId") int articleId,
                                 @Query("totalFee") String totalFee, @Query("payType") String payType,
                                 @Query("platType") String platType, @Query("source") String source,
                                 @Header("event_location") String event_location, @Header("event_location_pre") String event_location_pre);

    /**
     * Takes no parameters, so the whole topic list arrives in one response.
     */
    @GET("topic/v3/show.html")
    Observable<HttpResult<ArticleTopicListEntity>> getArticleTopicList();


    /**
     * @param termTaxonomyId 专题taxonomyId
     * @param PN             页码
     * @param PS             条数
     * @return 返回值
     */
    @GET("topic/v3/articles.html")
    Observable<HttpResult<ArticleTopicDetailEntity>> getArticleTopicDetailList(@Query("term_taxonomy_id") int termTaxonomyId, @Query("PN") int PN, @Query("PS") int PS);


    /**
     * Returns a bare JsonObject. authorId is a String form field, and a null value is left out of
     * the form.
     */
    @POST("author/isSubAuthor.html")
    @FormUrlEncoded
    Observable<JsonObject> isSubAuthor(@Field("authorId") String authorId);

    /**
     * subArticleTopic and unSubArticleTopic post the same id field and headers to sibling paths,
     * so a caller switches between them by the current subscription state.
     */
    @POST("topic/subscribe")
    @FormUrlEncoded
    Observable<HttpResult> subArticleTopic(@Field("id") int articleTopicId, @Header("event_location") String event_location, @Header("event_location_pre") String event_location_pre);

    @POST("topic/unSubscribe")
    @FormUrlEncoded
    Observable<HttpResult> unSubArticleTopic(@Field("id") int articleTopicId, @Header("event_location") String event_location, @Header("event_location_pre") String event_location_pre);

    /**
     * Pages with PS plus LTime rather than a page number. LTime, key and type are passed through
     * as given.
     */
    @GET("news/v4/activeList.html")
    Observable<HttpResult<EventListEntity>> getActiveList(@Query("PS") int PS, @Query("type") int type, @Query("key") String key, @Query("LTime") String ltime);

    @GET("config/activeV4.html")
    Observable<HttpResult<EventBannerEntity>> getEventBanner();

    /**
     * The argument order here is PS then PN, the reverse of getArticleTopicDetailList. Both are
     * ints, so swapping them still compiles.
     */
    @GET("comment/V4/list")
    Observable<HttpResult<EventCommentsEntity>> getCommentList(@Query("newsId") int newsId, @Query("PS") int PS, @Query("PN") int PN);

    /**
     * Publishes through a GET, so the comment text travels URL-encoded in the query string and a
     * longer comment means a longer URL.
     */
    @GET("comment/save.html")
    Observable<HttpResult<CommentResultEntity>> publishEventComment(@Query("newsId") int newsId, @Query("content") String content, @Header("event_location") String event_location, @Header("event_location_pre") String event_location_pre);

    /**
     * Adds parentId to name the comment being answered; otherwise it matches publishEventComment.
     */
    @GET("comment/saveReply.html")
    Observable<HttpResult<CommentResultEntity>> replyEventComment(@Query("newsId") int newsId, @Query("parentId") int parentId, @Query("content") String content, @Header("event_location") String event_location, @Header("event_location_pre") String event_location_pre);

    /**
     * Pages with PN before PS, matching the topic detail list.
     */
    @GET("topic/subscribedTopics")
    Observable<HttpResult<UserFavoriteArticleTopicsEntity>> getSubArticleTopicList(@Query("PN") int PN, @Query("PS") int PS);

    /**
     * The int id is substituted into the path as its decimal string.
     */
    @GET("app/imageText/{id}")
    @Headers("base_url:api2")
    Observable<HttpResult<ImageTextEntity>> getImageTextDetail(@Path("id") int id);

    /**
     * Pages with pageNow, pageSize and a uid query, and the items arrive wrapped in ListResult
     * inside HttpResult.
     */
    @GET("app/imageTexts")
    @Headers("base_url:api2")
    Observable<HttpResult<ListResult<ImageTextEntity>>> getImageTexts(@Query("pageNow") int pageNow, @Query("pageSize") int pageSize, @Query("uid") int uid);

    /**
     * The payload is a List, built by Gson from the declared generic element type.
     */
    @GET("app/article/type")
    @Headers("base_url:api2")
    Observable<HttpResult<List<ArticleTypesEntity>>> getArticleTypes();

    /**
     * @param type      文章分类名
     * @param timestamp 最新更新时间戳
     * @return articles
     */
    @GET("app/article/type/{typeKey}/list")
    @Headers("base_url:api2")
    Observable<HttpResult<TypeArticlesEntity>> getArticlesByType(@Path("typeKey") String type, @Query("timestamp") long timestamp);

    /**
     * @param range day、week、month
     * @return 返回列表
     */
    @GET("app/article/popular/{timeRange}")
    @Headers("base_url:api2")
    Observable<HttpResult<List<ItemHotArticleEntity>>> getArticleRanges(@Path("timeRange") String range);

    /**
     * Posts a top-level comment as a JSON body. articleCommentReply sends to this same URL with
     * the same method and headers and differs only in the result type it parses, so in these
     * declarations only the body tells the two requests apart.
     */
    @POST("app/article/{articleId}/comment")
    @Headers({"Content-Type:application/json;charset=UTF-8", "base_url:api2"})
    Observable<HttpResult<CommentOrReplyResultEntity<ArticleCommentEntity>>> articleComment(@Path("articleId") int articleId, @Body RequestBody body, @Header("event_location") String event_location, @Header("event_location_pre") String event_location_pre);

    /**
     * Pages with pageNow and pageSize, with the article id in the path and the list wrapped in
     * ListResult.
     */
    @GET("app/article/{articleId}/comments")
    @Headers("base_url:api2")
    Observable<HttpResult<ListResult<ArticleCommentEntity>>> getArticleComments(@Path("articleId") int articleId,
                                                                                @Query("pageNow") int pageNow,
                                                                                @Query("pageSize") int pageSize);

    /**
     * Parses the reply as CommentReplyEntity inside CommentOrReplyResultEntity. Because the
     * declared Content-Type wins, the RequestBody must hold JSON.
     */
    @POST("app/article/{articleId}/comment")
    @Headers({"Content-Type:application/json;charset=UTF-8", "base_url:api2"})
    Observable<HttpResult<CommentOrReplyResultEntity<CommentReplyEntity>>> articleCommentReply(@Path("articleId") int articleId, @Body RequestBody body, @Header("event_location") String event_location, @Header("event_location_pre") String event_location_pre);

    @POST("app/article/{articleId}/{commentId}/praise")
    @Headers("base_url:api2")
    Observable<HttpResult> commentPraise(@Path("articleId") int articleId, @Path("commentId") int commentId);

    @DELETE("app/article/{articleId}/{commentId}/praise")
    @Headers("base_url:api2")
    Observable<HttpResult> commentUnPraise(@Path("articleId") int articleId, @Path("commentId") int commentId);

    /**
     * Deletes by comment id alone; unlike the praise calls, the article id is not part of this
     * path.
     */
    @DELETE("app/article/comment/{commentId}")
    @Headers("base_url:api2")
    Observable<HttpResult> deleteComment(@Path("commentId") int commentId);

    /**
     * Pages by pageNow only; no page size is sent.
     */
    @GET("app/article/flash-news")
    @Headers("base_url:api2")
    Observable<HttpResult<FlashNewsListEntity>> getFlashNewsList(@Query("pageNow") int pageNow);

    /**
     * Fetches one flash news item, with the id substituted into the path.
     */
    @GET("app/article/flash-news/{id}")
    @Headers("base_url:api2")
    Observable<HttpResult<FlashNewsEntity>> getFlashNews(@Path("id") int id);

    /**
     * Fetches the share card for one flash news item by its path id.
     */
    @GET("app/article/flash-news/share-card/{id}")
    @Headers("base_url:api2")
    Observable<HttpResult<ShareFlashNewsCardEntity>> getFlashNewsCard(@Path("id") int id);

    /**
     * A POST with no body parameter, so Retrofit sends an empty body and only the path id and the
     * event headers carry data.
     */
    @POST("app/article/flash-news/{id}/praise")
    @Headers("base_url:api2")
    Observable<HttpResult> priseFlashNews(@Path("id") int id, @Header("event_location") String event_location, @Header("event_location_pre") String event_location_pre);

    /**
     * todaySize is a third int beside PS and PN. All three are primitives and are always sent, in
     * the order PS, PN.
     */
    @GET("author/followAuthorsArticle")
    Observable<HttpResult<UserFollowArticleListEntity>> followAuthorsArticle(@Query("PS") int PS, @Query("PN") int PN, @Query("todaySize") int todaySize);
}

/*
 * Declares the Retrofit calls the app makes for its question-and-answer feature: home feeds,
 * question and answer details, replies, likes, follows, topics, guest activities, reward
 * questions, payment and reporting. Each method only describes an HTTP request, and Retrofit
 * builds it from the annotations. The request goes out only when a caller subscribes to the
 * returned RxJava Observable. Every method carries a static base_url header ('wen' on all but one)
 * that tags the host group, while the relative path picks the endpoint. Most results come wrapped
 * in HttpResult; a few come as a raw Gson JsonObject that the caller must read itself. Many calls
 * also take two per-call tracking headers, event_location and event_location_pre.
 */
package com.zenlavex.common.api.apis;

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
import com.zenlavex.common.entity.DefaultBean;
import com.zenlavex.common.entity.EmptyBean;
import com.zenlavex.common.entity.other.CommonExpResult;
import com.zenlavex.common.entity.other.UpLoadImgResultEntity;
import com.zenlavex.common.entity.question.ActivityAskQuesListEntity;
import com.zenlavex.common.entity.question.AnswerDetailEntity;
import com.zenlavex.common.entity.question.AnswerResultEntity;
import com.zenlavex.common.entity.question.AnswerTransferEntity;
import com.zenlavex.common.entity.question.GuestReplyListEntity;
import com.zenlavex.common.entity.question.InvitationMsgListEntity;
import com.zenlavex.common.entity.question.InvitationResultEntity;
import com.zenlavex.common.entity.question.LabelQuestionListEntity;
import com.zenlavex.common.entity.question.NewQuesListEntity;
import com.zenlavex.common.entity.question.PublishQuesPayInfoEntity;
import com.zenlavex.common.entity.question.PublishQuesResultEntity;
import com.zenlavex.common.entity.question.QaSubjectInfoEntity;
import com.zenlavex.common.entity.question.QualityAnswerListEntity;
import com.zenlavex.common.entity.question.QuesActivityListEntity;
import com.zenlavex.common.entity.question.QuesConfigEntity;
import com.zenlavex.common.entity.question.QuesRecommendListEntity;
import com.zenlavex.common.entity.question.QuesTransferEntity;
import com.zenlavex.common.entity.question.QuestionAnswerEntity;
import com.zenlavex.common.entity.question.QuestionDetailEntity;
import com.zenlavex.common.entity.question.QuestionReplyEntity;
import com.zenlavex.common.entity.question.QuestionTransferEntity;
import com.zenlavex.common.entity.question.RankListEntity;
import com.zenlavex.common.entity.question.RecommendAnswerResultEntity;
import com.zenlavex.common.entity.question.ReplyResultEntity;
import com.zenlavex.common.entity.question.RewardCountEntity;
import com.zenlavex.common.entity.question.RewardInfoDetailEntity;
import com.zenlavex.common.entity.question.RewardQuesListEntity;
import com.zenlavex.common.entity.question.RewardQuestionListEntity;
import com.zenlavex.common.entity.question.RewardTypeListEntity;
import com.zenlavex.common.entity.question.SaveRewardQuesResultEntity;
import com.zenlavex.common.entity.question.ShareQuesCardEntity;
import com.zenlavex.common.entity.question.SimilarQuesResultEntity;
import com.zenlavex.common.entity.question.SubscribedLastUpdateWenEntity;
import com.zenlavex.common.entity.question.TopicQuesListEntity;
import com.zenlavex.common.entity.question.UnReceiveRewardInfoEntity;
import com.zenlavex.common.entity.question.WenActivityDetailEntity;
import com.zenlavex.common.entity.question.WenTabListEntity;
import com.zenlavex.common.entity.question.WenTopicListEntity;
import com.zenlavex.common.entity.user.UserFavoriteWenTopicListEntity;

import io.reactivex.Observable;

/**
 * Some endpoints back more than one method. api/qp/praise.html serves the three praise calls,
 * which differ only in the ids they send; praiseAnswer puts questionId in the form body but
 * commentId in the URL query string. api/reward/saveRewardQuestion.html serves both reward-save
 * calls, and the points variant adds a goodsId field. Paging keys differ between endpoints (PN/PS
 * in some, pageNow/pageSize in others), and question ids are int in some methods and String in
 * others, so each signature must be matched exactly.
 */
public interface QuestionApis {

    //获取问答首页最新问答列表(时间轴)
    @Headers("base_url:wen")
    @GET("api/main/indexLatestList.html")
    Observable<HttpResult<WenTabListEntity>> getIndexQuesList(@Query("PN") int pageNow, @Query("LTime") long lastTime);

    //获取问答首页推荐问答列表
    @Headers("base_url:wen")
    @GET("api/main/indexRecommendListV5")
    Observable<HttpResult<QuesRecommendListEntity>> getRecommendList2(@Query("pageNow") int pageNow, @Query("_cS") int cacheSeq);

    //获取问答首页热门活动列表
    @Headers("base_url:wen")
    @GET("api/main/indexActivelist.html")
    Observable<HttpResult<QuesActivityListEntity>> getQuesActivityList(@Query("PN") int pageNow);

    //获取问答通用配置
    @Headers("base_url:wen")
    @GET("common/config.html")
    Observable<HttpResult<QuesConfigEntity>> getQuesCommonConfig();

    //获取优质回答推荐列表
    @Headers("base_url:wen")
    @GET("api/main/indexCommentRecommendList.htm")
    Observable<HttpResult<QualityAnswerListEntity>> getRecommendCommentList(@Query("PN") int pageNow, @Query("PS") int pageSize);

    //问答的点赞
    @Headers("base_url:wen")
    @FormUrlEncoded
    @POST("api/qp/praise.html")
    Observable<HttpResult> praiseQues(@Field("questionId") int quesId, @Header("event_location") String eventLocation, @Header("event_location_pre") String eventSource);

    //问答回复的点赞
    @Headers("base_url:wen")
    @FormUrlEncoded
    @POST("api/qp/praise.html")
    Observable<HttpResult> praiseAnswer(@Field("questionId") int quesId, @Query("commentId") int answerId, @Header("event_location") String eventLocation, @Header("event_location_pre") String eventSource);

    //活动问答回复的点赞
    @Headers("base_url:wen")
    @FormUrlEncoded
    @POST("api/qp/praise.html")
    Observable<HttpResult> praiseActivityAnswer(@Field("activityId") String activityId, @Field("questionId") int quesId, @Field("commentId") int commentId, @Header("event_location") String eventLocation, @Header("event_location_pre") String eventSource);

    /**
     * Follows a question; the id is a String here, while the praise calls take an int. Both
     * tracking headers are set per call, and Retrofit leaves out any header whose argument is
     * null.
     */
    @Headers("base_url:wen")
    @FormUrlEncoded
    @POST("api/qatt/attention.html")
    Observable<HttpResult> attention(@Field("questionId") String quesId, @Header("event_location") String eventLocation, @Header("event_location_pre") String eventSource);

    /**
     * Counterpart of attention on a sibling path, with the same field and headers, so a toggle can
     * pass identical arguments to either call.
     */
    @Headers("base_url:wen")
    @FormUrlEncoded
    @POST("api/qatt/cancelAttention.html")
    Observable<HttpResult> cancelAttention(@Field("questionId") String quesId, @Header("event_location") String eventLocation, @Header("event_location_pre") String eventSource);

    /**
     * Follows a single answer by its int commentId. The path ends in .htm rather than .html,
     * unlike the question-level follow calls, so the suffix must stay as written.
     */
    @Headers("base_url:wen")
    @FormUrlEncoded
    @POST("api/qatt/commentAttention.htm")
    Observable<HttpResult> commentAttention(@Field("commentId") int commentId, @Header("event_location") String eventLocation, @Header("event_location_pre") String eventSource);

    /**
     * Undoes commentAttention with the same argument list and the same .htm suffix.
     */
    @Headers("base_url:wen")
    @FormUrlEncoded
    @POST("api/qatt/commentCancelAttention.htm")
    Observable<HttpResult> commentCancelAttention(@Field("commentId") int commentId, @Header("event_location") String eventLocation, @Header("event_location_pre") String eventSource);

    //查询问答的经验奖励
    @Headers("base_url:wen")
    @GET("api/question1/queryQuestionXp.html")
    Observable<HttpResult<CommonExpResult>> queryQuestionXp(@Query("id") String quesId);

    //保存标签接口
    @Headers("base_url:wen")
    @GET("api/question1/savetags.html")
    Observable<JsonObject> saveQuestionTags(@Query("questionId") int quesId, @Query("tags") String tags, @Header("event_location") String eventLocation, @Header("event_location_pre") String eventSource);

    //选择标签搜索相关问答列表
    @Headers("base_url:wen")
    @GET("api/question1/searchByTags.html")
    Observable<HttpResult<LabelQuestionListEntity>> getSearchTagList(@Query("tags") String tags, @Query("orderBy") int orderBy, @Query("pageNow") int pageNow, @Query("pageSize") int pageSize, @Header("event_location") String eventLocation, @Header("event_location_pre") String eventSource);

    /**
     * Fetches one question by its String id; this read sends no tracking headers.
     */
    @Headers("base_url:wen")
    @GET("api/question1/detail.html")
    Observable<HttpResult<QuestionDetailEntity>> getQuestionDetail(@Query("questionId") String quesId);

    /**
     * Pages through a question's answers. PN is the page number and orderBy an int passed through
     * unchanged; both are primitives and are always sent, so 0 is a real value, not an absent one.
     */
    @Headers("base_url:wen")
    @GET("api/qc/list.html")
    Observable<HttpResult<QuestionAnswerEntity>> getAnswerList(@Query("questionId") String quesId, @Query("PN") int pageNow, @Query("orderBy") int orderBy);

    /**
     * Loads one answer; the parameter is named answerId but is sent under the commentId query key,
     * the same key getReplyList uses.
     */
    @Headers("base_url:wen")
    @GET("api/qc/detail.html")
    Observable<HttpResult<AnswerDetailEntity>> getAnswerDetail(@Query("commentId") int answerId);

    /**
     * Pages the replies under one answer, sending commentId, PN and PS exactly as given.
     */
    @Headers("base_url:wen")
    @GET("api/qr/list.html")
    Observable<HttpResult<QuestionReplyEntity>> getReplyList(@Query("commentId") int answerId, @Query("PN") int pageNow, @Query("PS") int pageSize);

    /**
     * A state-changing call made as a GET: the question id goes in the query string, the tracking
     * headers are attached, and the result carries a DefaultBean payload.
     */
    @Headers("base_url:wen")
    @GET("api/question1/takeToBottom.html")
    Observable<HttpResult<DefaultBean>> takeQuesToBottom(@Query("questionId") int quesId, @Header("event_location") String eventLocation, @Header("event_location_pre") String eventSource);

    /**
     * Feed of new questions keyed by a time cursor in LTime; isIndex and _cS are ints forwarded as
     * given. It uses a separate endpoint from getIndexQuesList.
     */
    @Headers("base_url:wen")
    @GET("api/main/indexNewlistV4.html")
    Observable<HttpResult<NewQuesListEntity>> getNewQuesList(@Query("isIndex") int isIndex, @Query("LTime") long lTime, @Query("_cS") int cS);

    /**
     * The method adds no parameters of its own; the result is an InvitationMsgListEntity.
     */
    @Headers("base_url:wen")
    @GET("api/question1/queryUserInvitationsMsg.html")
    Observable<HttpResult<InvitationMsgListEntity>> queryInvitationsMsg();

    /**
     * The payload type is EmptyBean, so callers can act only on the HttpResult wrapper.
     */
    @Headers("base_url:wen")
    @GET("api/question1/checkUserInvitationsMsg.html")
    Observable<HttpResult<EmptyBean>> checkUserInvitationsMsg();

    /**
     * Asks user invitedUid to answer questionId, with both sent as form fields; the question id is
     * a String and the user id an int.
     */
    @Headers("base_url:wen")
    @FormUrlEncoded
    @POST("api/question1/invitation.html")
    Observable<HttpResult<InvitationResultEntity>> invitationAnswer(@Field("questionId") String questionId,
                                                                    @Field("invitedUid") int invitedUid,
                                                                    @Header("event_location") String eventLocation,
                                                                    @Header("event_location_pre") String eventSource);


    /**
     * Deletes a question through a GET with the id in the query string; like the other delete
     * calls, the result carries a CommonExpResult.
     */
    @Headers("base_url:wen")
    @GET("api/question1/delete.html")
    Observable<HttpResult<CommonExpResult>> deleteQuestion(@Query("questionId") int quesId, @Header("event_location") String eventLocation, @Header("event_location_pre") String eventSource);

    /**
     * Deletes an answer; questionId and commentId both go in the form body.
     */
    @Headers("base_url:wen")
    @FormUrlEncoded
    @POST("api/qc/delete.html")
    Observable<HttpResult<CommonExpResult>> deleteAnswer(@Field("questionId") int quesId, @Field("commentId") int commentId, @Header("event_location") String eventLocation, @Header("event_location_pre") String eventSource);

    /**
     * Deletes a reply, identified by replyId together with its questionId, both sent as form
     * fields.
     */
    @Headers("base_url:wen")
    @FormUrlEncoded
    @POST("api/qr/delete.html")
    Observable<HttpResult<CommonExpResult>> deleteReply(@Field("questionId") int quesId, @Field("replyId") int replyId, @Header("event_location") String eventLocation, @Header("event_location_pre") String eventSource);

    /**
     * Looks up transfer data by a message id, under the message path rather than the question
     * path.
     */
    @Headers("base_url:wen")
    @GET("api/message/transferData.html")
    Observable<HttpResult<QuestionTransferEntity>> getQuesTransferInfo(@Query("messageId") String messageId);

    /**
     * Same kind of lookup for an answer, keyed by commentId passed as a String.
     */
    @Headers("base_url:wen")
    @GET("api/qc/answerTransfer.html")
    Observable<HttpResult<AnswerTransferEntity>> getAnswerTransferInfo(@Query("commentId") String commentId);


    /**
     * Marks an answer as best. The response is a raw JsonObject, not an HttpResult, so the caller
     * must read the result out of the JSON tree itself.
     */
    @Headers("base_url:wen")
    @FormUrlEncoded
    @POST("api/question1/chooseBest.html")
    Observable<JsonObject> chooseBestAnswer(@Field("questionId") int quesId, @Field("commentId") int answerId
            , @Header("event_location") String eventLocation, @Header("event_location_pre") String eventSource);

    /**
     * Edits an answer's text. The ids are Strings here, no tracking headers are sent, and form
     * encoding percent-encodes content, so any characters survive the trip.
     */
    @Headers("base_url:wen")
    @FormUrlEncoded
    @POST("api/qc/updateComment.html")
    Observable<JsonObject> updateComment(@Field("questionId") String quesId, @Field("commentId") String answerId, @Field("content") String content);

    /**
     * The only method on the wen2 host group and the only one with a path parameter. Retrofit
     * URL-encodes bizId into the path, so an id such as a/b becomes inform/transfer/a%2Fb instead
     * of adding an extra path segment.
     */
    @Headers("base_url:wen2")
    @GET("inform/transfer/{id}")
    Observable<HttpResult<QuesTransferEntity>> getQuesTransfer(@Path("id") String bizId);

    /**
     * Lists the questions in one topic: id is the topic id, and the list is paged with PN and PS.
     */
    @Headers("base_url:wen")
    @GET("api/questionTopic/questionList.htm")
    Observable<HttpResult<TopicQuesListEntity>> getSubjectQuestionList(@Query("id") int topicId, @Query("PN") int pageNow, @Query("PS") int pageSize);

    /**
     * Pages through all topics with PN and PS.
     */
    @Headers("base_url:wen")
    @GET("api/questionTopic/list.htm")
    Observable<HttpResult<WenTopicListEntity>> getQaSubjectList(@Query("PN") int pageNow, @Query("PS") int pageSize);

    /**
     * Loads header info for one topic, using the same id key as getSubjectQuestionList.
     */
    @Headers("base_url:wen")
    @GET("api/questionTopic/info.htm")
    Observable<HttpResult<QaSubjectInfoEntity>> getQaSubjectInfo(@Query("id") int topicId);

    /**
     * Loads an activity's detail by its String activityId.
     */
    @Headers("base_url:wen")
    @GET("api/activity/detail.html")
    Observable<HttpResult<WenActivityDetailEntity>> getQuesPlaceDetail(@Query("activityId") String activityId);

    /**
     * Submits a question to an activity guest through a GET, so content and desc travel
     * URL-encoded in the query string, and Retrofit leaves out a null desc. The result is a raw
     * JsonObject that the caller parses.
     */
    @Headers("base_url:wen")
    @GET("api/activity/ask.html")
    Observable<JsonObject> askQuesForGuest(@Query("activityId") String activityId, @Query("content") String content,
                                           @Query("desc") String desc, @Header("event_location") String eventLocation,
                                           @Header("event_location_pre") String eventSource);

    /**
     * Posts a guest's answer, also as GET query parameters, with a raw JsonObject result and no
     * tracking headers.
     */
    @Headers("base_url:wen")
    @GET("api/activity/answer.html")
    Observable<JsonObject> guestReply(@Query("questionId") String questionId, @Query("content") String content);

    /**
     * Pages the fans' questions in an activity with PN and PS.
     */
    @Headers("base_url:wen")
    @GET("api/activity/listQuestion.html")
    Observable<HttpResult<ActivityAskQuesListEntity>> getFansAskQuesList(@Query("activityId") String activityId, @Query("PN") int pageNow, @Query("PS") int pageSize);

    /**
     * Pages guest replies with a time cursor in LTime and a size in PS rather than a page number.
     */
    @Headers("base_url:wen")
    @GET("api/activity/listAnswer.html")
    Observable<HttpResult<GuestReplyListEntity>> getGuestReplyList(@Query("activityId") String activityId, @Query("LTime") long lTime, @Query("PS") int pageSize);

    /**
     * Fetches question and answer counts for an activity as a raw JsonObject.
     */
    @Headers("base_url:wen")
    @GET("api/activity/queAnsNum.html")
    Observable<JsonObject> getGuestReplyFansAnsCount(@Query("activityId") String activityId);

    /**
     * Lists the topics the user subscribes to. The path has no file suffix, and the payload type
     * comes from the user entity package.
     */
    @Headers("base_url:wen")
    @GET("api/questionTopic/subscribedQuestionTopics")
    Observable<HttpResult<UserFavoriteWenTopicListEntity>> getSubQaSubjectList(@Query("PN") int pageNow, @Query("PS") int pageSize);

    /**
     * Subscribes to a topic by its int id, sent in the form body.
     */
    @Headers("base_url:wen")
    @FormUrlEncoded
    @POST("api/questionTopic/subscribe")
    Observable<HttpResult> subQaSubject(@Field("id") int id, @Header("event_location") String eventLocation, @Header("event_location_pre") String eventSource);

    /**
     * Reverses subQaSubject with the same arguments.
     */
    @Headers("base_url:wen")
    @FormUrlEncoded
    @POST("api/questionTopic/unSubscribe")
    Observable<HttpResult> unSubQaSubject(@Field("id") int id, @Header("event_location") String eventLocation, @Header("event_location_pre") String eventSource);

    /**
     * Takes no arguments and returns a RewardQuestionListEntity.
     */
    @Headers("base_url:wen")
    @GET("api/question1/checkRewardQuestion.html")
    Observable<HttpResult<RewardQuestionListEntity>> checkRewardQuestion();

    //获取问答悬赏问题列表
    @Headers("base_url:wen")
    @GET("api/question1/rewardList.html")
    Observable<HttpResult<RewardQuesListEntity>> getRewardQuesList(@Query("state") String state, @Query("pageNow") int pageNow, @Query("pageSize") int pageSize);

    //获取排行榜
    @Headers("base_url:wen")
    @GET("api/user1/queryRankIng.html")
    Observable<HttpResult<RankListEntity>> getRankIng();

    /**
     * Searches for similar questions; the text is sent under the query key data, so it is
     * URL-encoded into the URL.
     */
    @Headers("base_url:wen")
    @GET("api/question1/search.html")
    Observable<HttpResult<SimilarQuesResultEntity>> searchSimilarQuesByText(@Query("data") String query);

    /**
     * Publishes a question with title and content as form fields; questionId is a String.
     */
    @Headers("base_url:wen")
    @FormUrlEncoded
    @POST("api/question1/publish.html")
    Observable<HttpResult<PublishQuesResultEntity>> publishQuestion(@Field("questionId") String quesId,
                                                                    @Field("title") String title,
                                                                    @Field("content") String content,
                                                                    @Header("event_location") String eventLocation,
                                                                    @Header("event_location_pre") String eventSource);

    /**
     * Posts an answer with every field form-encoded. The int fields type, isAttention and
     * audioSize are always sent, even when 0. Retrofit leaves out the String fields images and
     * audio when they are null, so a text-only answer can pass null for both.
     */
    @Headers("base_url:wen")
    @FormUrlEncoded
    @POST("api/qc/comment.html")
    Observable<HttpResult<AnswerResultEntity>> publishComment(@Field("questionId") String quesId,
                                                              @Field("type") int type,
                                                              @Field("isAttention") int isAttention,
                                                              @Field("content") String content,
                                                              @Field("images") String images,
                                                              @Field("audio") String audio,
                                                              @Field("audioSize") int audioSize,
                                                              @Header("event_location") String eventLocation,
                                                              @Header("event_location_pre") String eventSource);

    //保存问答悬赏信息(积分悬赏)
    @Headers("base_url:wen")
    @FormUrlEncoded
    @POST("api/reward/saveRewardQuestion.html")
    Observable<HttpResult<SaveRewardQuesResultEntity>> saveIntegralRewardQuestion(@Field("questionId") String quesId,
                                                                                  @Field("title") String title,
                                                                                  @Field("content") String content,
                                                                                  @Field("questionType") int quesType,
                                                                                  @Field("goodsId") int goodsId,
                                                                                  @Field("reward") int reward,
                                                                                  @Header("event_location") String eventLocation,
                                                                                  @Header("event_location_pre") String eventSource);

    //保存问答悬赏信息
    @Headers("base_url:wen")
    @FormUrlEncoded
    @POST("api/reward/saveRewardQuestion.html")
    Observable<HttpResult<SaveRewardQuesResultEntity>> saveRewardQuestion(@Field("questionId") String quesId,
                                                                          @Field("title") String title,
                                                                          @Field("content") String content,
                                                                          @Field("questionType") int quesType,
                                                                          @Field("reward") int reward,
                                                                          @Header("event_location") String eventLocation,
                                                                          @Header("event_location_pre") String eventSource);

    //获取问答分享卡片信息
    @Headers("base_url:wen")
    @GET("api/question1/getShareCard.html")
    Observable<HttpResult<ShareQuesCardEntity>> getQuesShareCard(@Query("id") String quesId);

    //上传富文本图片
    @Headers("base_url:wen")
    @FormUrlEncoded
    @POST("upload/uploadAPIImg.html")
    Observable<HttpResult<UpLoadImgResultEntity>> uploadEditorImg(@Field("imgFormat") String imgFormat, @Field("imgFile") String imgFile);

    //获取悬赏类型列表
    @Headers("base_url:wen")
    @GET("api/reward/beginReward.html")
    Observable<HttpResult<RewardTypeListEntity>> getRewardTypeList();

    //获取悬赏信息
    @Headers("base_url:wen")
    @GET("api/question1/showRewardInfo.html")
    Observable<HttpResult<RewardInfoDetailEntity>> showRewardInfo(@Query("id") String quesId);

    //获取悬赏详情
    @Headers("base_url:wen")
    @GET("api/question1/getReward.html")
    Observable<HttpResult<RewardInfoDetailEntity>> getReward(@Query("id") int id, @Header("event_location") String eventLocation, @Header("event_location_pre") String eventSource);

    //获取未领取悬赏信息
    @Headers("base_url:wen")
    @GET("api/question1/checkReward.html")
    Observable<HttpResult<UnReceiveRewardInfoEntity>> checkReward();

    /**
     * Requests payment info for a reward order: orderNo identifies the order, and payType is
     * forwarded as an int.
     */
    @Headers("base_url:wen")
    @POST("api/reward/pay.html")
    @FormUrlEncoded
    Observable<HttpResult<PublishQuesPayInfoEntity>> quesRewardPay(@Field("orderNo") String orderNo, @Field("payType") int payType);

    //获取悬赏奖励数量
    @Headers("base_url:wen")
    @GET("api/reward/getRewardCount.html")
    Observable<HttpResult<RewardCountEntity>> getRewardCount(@Query("rewardType") int rewardType, @Query("reward") int reward);

    // 举报
    @Headers("base_url:wen")
    @POST("api/report/save.html")
    @FormUrlEncoded
    Observable<HttpResult> saveReport(@Field("type") int type, @Field("sid") String commentId,
                                      @Field("questionId") int quesId, @Field("reportType") int reportType,
                                      @Header("event_location") String eventLocation, @Header("event_location_pre") String eventSource);

    // 问答回复
    @Headers("base_url:wen")
    @POST("api/qr/reply.html")
    @FormUrlEncoded
    Observable<HttpResult<ReplyResultEntity>> reply(@Field("questionId") int quesId, @Field("commentId") String commentId,
                                                    @Field("reply2Uid") String reply2Uid, @Field("reply2replyId") String reply2replyId,
                                                    @Field("reply2UName") String reply2UName, @Field("content") String content,
                                                    @Header("event_location") String eventLocation, @Header("event_location_pre") String eventSource);

    // 推荐回答
    @Headers("base_url:wen")
    @POST("api/qc/recommend.html")
    @FormUrlEncoded
    Observable<HttpResult<RecommendAnswerResultEntity>> recommendAnswer(@Field("commentId") int commentId,
                                               @Header("event_location") String eventLocation, @Header("event_location_pre") String eventSource);

    /**
     * Fetches the latest questions and answers from followed users, using a time cursor sent as
     * time and a page size in PS; the path has no file suffix.
     */
    @Headers("base_url:wen")
    @GET("api/question1/latestQAFromSubscribedUser")
    Observable<HttpResult<SubscribedLastUpdateWenEntity>> getSubscribedLastUpdateWen(@Query("time") long time, @Query("PS") int pageSize);
}

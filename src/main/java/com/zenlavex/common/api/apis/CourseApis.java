/*
 * Retrofit service interface for course features: study attendance and playback records, classroom
 * and college index pages, video info, course details, comments and evaluations, access checks,
 * and live or special course learning pages. Each request is tagged with a base_url header of
 * either qidian or vip. The app/ paths carry qidian, while the api/ and studyRecord/ paths carry
 * vip. Every method returns an RxJava Observable, which sends its request on subscription.
 */
package com.zenlavex.common.api.apis;

import com.google.gson.JsonObject;
import com.zenlavex.basic.http.response.HttpResult;
import com.zenlavex.common.entity.course.CourseAuthorityResultEntity;
import com.zenlavex.common.entity.course.CourseCommentEntity;
import com.zenlavex.common.entity.course.CourseDetailEntity;
import com.zenlavex.common.entity.course.CourseIndexEntity;
import com.zenlavex.common.entity.course.CourseTabEntity;
import com.zenlavex.common.entity.course.UpdatePlayRecordResultEntity;
import com.zenlavex.common.entity.course.VideoInfoEntity;
import com.zenlavex.common.entity.course.live.LiveCourseLearningEntity;
import com.zenlavex.common.entity.course.special.CourseEvaluationsEntity;
import com.zenlavex.common.entity.course.special.SpecialCourseLearningEntity;
import com.zenlavex.common.entity.other.CommonExpResult;

import io.reactivex.Observable;

import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Field;
import retrofit2.http.Path;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * courseId is an int in addCourseStudyRecord but a String elsewhere here, so a caller holding a
 * String id must parse it for that one call. updatePlayRecord is a POST carrying every value as a
 * query parameter, so Retrofit sends it with an empty body; its longs and the double lastSpeed are
 * written with their toString form.
 */
public interface CourseApis {
    //课程的学习考勤
    @FormUrlEncoded
    @POST("app/course/add-course-study")
    @Headers("base_url:qidian")
    Observable<HttpResult> addCourseStudyRecord(@Field("courseId") int courseId, @Field("videoId") int videoId);

    //课程播放历史记录
    @POST("studyRecord/updateRecordApi.html")
    @Headers("base_url:vip")
    Observable<HttpResult<UpdatePlayRecordResultEntity>> updatePlayRecord(@Query("courseId") String courseId,
                                                                          @Query("videoId") int videoId,
                                                                          @Query("timeMark") long timeMark,
                                                                          @Query("watchLength") long watchLength,
                                                                          @Query("bitrate") int bitrate,
                                                                          @Query("lastSpeed") double lastSpeed,
                                                                          @Header("event_location") String event_location, @Header("event_location_pre") String event_location_pre);


    /**
     * Takes no arguments and returns the classroom tab data.
     */
    @GET("app/class-room/index")
    @Headers("base_url:qidian")
    Observable<HttpResult<CourseTabEntity>> getCourseTabIndex();

    /**
     * _cS is a required int query parameter, sent under that key verbatim.
     */
    @GET("api/main/v3/collegeIndex.html")
    @Headers("base_url:vip")
    Observable<HttpResult<CourseIndexEntity>> getTabIndex(@Query("_cS") int _cS);

    /**
     * Reports an index click by type and id and reads the reply as a bare JsonObject with no
     * envelope.
     */
    @GET("api/main/v3/indexClick.html")
    @Headers("base_url:vip")
    Observable<JsonObject> collegeIndexClick(@Query("type") int type, @Query("id") int id);

    /**
     * Both ids are primitive ints, so both query values are always sent.
     */
    @GET("api/video/getVideoInfo.html")
    @Headers("base_url:vip")
    Observable<HttpResult<VideoInfoEntity>> getVideoInfo(@Query("knowledgeMapId") int knowledgeMapId, @Query("videoId") int videoId);

    //获取课程详情
    @GET("api/course/v2/courseDetail.html")
    @Headers("base_url:vip")
    Observable<HttpResult<CourseDetailEntity>> getCourseDetail(@Query("courseId") String courseId);

    /**
     * Pages with PN and PS, with the course id passed as a String query value.
     */
    @GET("api/grade/list.html")
    @Headers("base_url:vip")
    Observable<HttpResult<CourseCommentEntity>> getCourseCommentList(@Query("courseId") String courseId, @Query("PN") int PN, @Query("PS") int PS);

    //播放时间增长
    @GET("studyRecord/updateXpApi.html")
    @Headers("base_url:vip")
    Observable<HttpResult<CommonExpResult>> studyRecordExp(@Query("videoId") String videoId);

    /**
     * The query string is fixed inside the relative path, so the call takes no arguments and
     * always sends those four values. The reply is read as a bare JsonObject.
     */
    @GET("api/fx/code.html?showType=1&subjectType=6&courseId=0&subjectId=0")
    @Headers("base_url:vip")
    Observable<JsonObject> getQidianShareCard();

    /**
     * playType is a boxed Integer, so passing null drops that query parameter and sends only the
     * path id. The String courseId is URL-encoded into its path segment.
     */
    @GET("app/course/courses/{courseId}/authority")
    @Headers("base_url:qidian")
    Observable<HttpResult<CourseAuthorityResultEntity>> checkAuthority(@Path("courseId") String courseId,
                                                                       @Query("playType") Integer PlayType);


    //直播课
    @GET("app/course/live-courses/{courseId}/learning")
    @Headers("base_url:qidian")
    Observable<HttpResult<LiveCourseLearningEntity>> liveCourseLearning(@Path("courseId") String liveId);


    /**
     * @param specialId 课程id
     */
    @GET("app/course/special-courses/{courseId}/learning")
    @Headers("base_url:qidian")
    Observable<HttpResult<SpecialCourseLearningEntity>> specialCourseLearning(@Path("courseId") String specialId);

    /**
     * @param page     页数
     * @param per      每页条数
     * @param specialId 课程id
     */
    @GET("app/course/special-courses/{courseId}/evaluations")
    @Headers("base_url:qidian")
    Observable<HttpResult<CourseEvaluationsEntity>> specialCourseEvaluations(@Path("courseId") String specialId,
                                                                             @Query("page") int page,
                                                                             @Query("per") int per);

}

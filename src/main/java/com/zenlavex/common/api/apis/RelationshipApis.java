/*
 * Declares the Retrofit calls for following users and listing relationships. The lists come from
 * the api2 host group as HttpResult<ListResult<…>>, paged with pageNow and pageSize. The single
 * follow, unfollow and batch-follow actions go to the wen host group as GET requests with the two
 * tracking headers.
 */
package com.zenlavex.common.api.apis;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import com.zenlavex.basic.http.response.HttpResult;
import com.zenlavex.basic.http.response.ListResult;
import com.zenlavex.common.entity.other.CommonExpResult;
import com.zenlavex.common.entity.relationship.RecommendAuthorEntity;
import com.zenlavex.common.entity.relationship.RelationUserEntity;

import io.reactivex.Observable;

import java.util.List;

public interface RelationshipApis {

    @Headers("base_url:api2")
    @GET("app/user-relationship/recommend")
    Observable<HttpResult<ListResult<RelationUserEntity>>> getRelationshipRecommends(@Query("pageNow") int pageNow, @Query("pageSize") int pageSize);

    /**
     * The relationship string fills the path segment, so the caller picks the list endpoint under
     * app/user-relationship; Retrofit URL-encodes the value, so it cannot add segments.
     */
    @Headers("base_url:api2")
    @GET("app/user-relationship/{relationship}")
    Observable<HttpResult<ListResult<RelationUserEntity>>> getRelationshipByType(@Path("relationship") String relationship, @Query("pageNow") int pageNow, @Query("pageSize") int pageSize);

    @Headers("base_url:api2")
    @GET("app/user-relationship/recommend-authors")
    Observable<HttpResult<ListResult<RecommendAuthorEntity>>> getRecommendAuthors(@Query("pageNow") int pageNow, @Query("pageSize") int pageSize);

    /**
     * Unlike the other lists, this one returns a plain List with no ListResult wrapper and takes
     * no paging.
     */
    @Headers("base_url:api2")
    @GET("app/user-relationship/unfollow-recommend-authors")
    Observable<HttpResult<List<RecommendAuthorEntity>>> getRecommendUnFollowAuthors();

    @Headers("base_url:wen")
    @GET("api/userRelation/follow.html")
    Observable<HttpResult<CommonExpResult>> followUserOld(@Query("friendUid") int friendUid, @Header("event_location") String eventLocation, @Header("event_location_pre") String eventSource);

    @Headers("base_url:wen")
    @GET("api/userRelation/unFollow.html")
    Observable<HttpResult<CommonExpResult>> unFollowUserOld(@Query("friendUid") int friendUid, @Header("event_location") String eventLocation, @Header("event_location_pre") String eventSource);

    /**
     * All ids are sent in the single friendUids string, in whatever format the caller builds.
     */
    @Headers("base_url:wen")
    @GET("api/userRelation/batchFollow")
    Observable<HttpResult<CommonExpResult>> batchFollowUser(@Query("friendUids") String friendUids, @Header("event_location") String eventLocation, @Header("event_location_pre") String eventSource);

    /**
     * A POST with no body parameter, so Retrofit sends an empty request body; the result has no
     * typed payload.
     */
    @Headers("base_url:api2")
    @POST("app/user-relationship/personal-social-relationship-cache")
    Observable<HttpResult> recommendRelationship();

}

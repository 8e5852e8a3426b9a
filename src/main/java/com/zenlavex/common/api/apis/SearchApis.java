/*
 * Declares the search endpoints as a Retrofit service interface. Retrofit builds the
 * implementation, and each method returns a cold RxJava Observable whose request is sent only once
 * it is subscribed. Three methods share one path and one parameter list, and differ only in the
 * entity type the body is parsed into. The tab value a caller passes must therefore agree with the
 * method it calls. Most calls forward the two event_location values as request headers, and two
 * calls also add a fixed base_url header.
 */
package com.zenlavex.common.api.apis;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Query;

import com.google.gson.JsonObject;
import com.zenlavex.basic.http.response.HttpResult;
import com.zenlavex.common.entity.search.HotKeysEntity;
import com.zenlavex.common.entity.search.SearchArticleEntity;
import com.zenlavex.common.entity.search.SearchAuthorsEntity;
import com.zenlavex.common.entity.search.SearchCourseEntity;
import com.zenlavex.common.entity.search.SearchCourseTypeEntity;
import com.zenlavex.common.entity.search.SearchQuesEntity;
import com.zenlavex.common.entity.search.SearchTypeEntity;
import com.zenlavex.common.entity.search.SearchUsersEntity;

import io.reactivex.Observable;

public interface SearchApis {

    /**
     * The body is parsed as SearchArticleEntity whatever tab is sent, so tab has to select article
     * results for this parse to fit. A null key or idSearch is left out of the query string by
     * Retrofit, not sent as the text null.
     */
    @GET("seachAPI/V4/getData.html")
    Observable<HttpResult<SearchArticleEntity>> getSearchArticles(
            @Query("page") int page,
            @Query("tab") int tab,
            @Query("key") String key,
            @Query("idSearch") String idSearch,
            @Query("sortType") int sortType,
            @Header("event_location") String eventLocation,
            @Header("event_location_pre") String eventLocationPre);


    /**
     * Takes no page, tab or sort values. A null eventLocation or eventLocationPre drops that
     * header from the request instead of sending it empty.
     */
    @GET("seachAPI/V4/getDataAll")
    Observable<HttpResult<SearchTypeEntity>> getSearchAll(@Query("key") String key,
                                                      @Query("idSearch") String idSearch,
                                                      @Header("event_location") String eventLocation,
                                                      @Header("event_location_pre") String eventLocationPre);

    /**
     * Builds the same request as getSearchArticles and getSearchAuthor; only the parse target
     * differs, so the caller's tab picks question results.
     */
    @GET("seachAPI/V4/getData.html")
    Observable<HttpResult<SearchQuesEntity>> getSearchQuestion(@Query("page") int page,
                                                           @Query("tab") int tab,
                                                           @Query("key") String key,
                                                           @Query("idSearch") String idSearch,
                                                           @Query("sortType") int sortType,
                                                           @Header("event_location") String eventLocation,
                                                           @Header("event_location_pre") String eventLocationPre);

    /**
     * Uses a path of its own and has no tab parameter. Paging is by a single page number, not the
     * PN and PS pair used by getSearchCourse.
     */
    @GET("seachAPI/getUserData")
    Observable<HttpResult<SearchUsersEntity>> getSearchUser(@Query("page") int page,
                                                        @Query("key") String key,
                                                        @Query("idSearch") String idSearch,
                                                        @Query("sortType") int sortType, //排序
                                                        @Header("event_location") String eventLocation,
                                                        @Header("event_location_pre") String eventLocationPre);

    /**
     * A third reader of the shared getData path; tab must match the author parse.
     */
    @GET("seachAPI/V4/getData.html")
    Observable<HttpResult<SearchAuthorsEntity>> getSearchAuthor(@Query("page") int page,
                                                            @Query("tab") int tab,
                                                            @Query("key") String key,
                                                            @Query("idSearch") String idSearch,
                                                            @Query("sortType") int sortType,
                                                            @Header("event_location") String eventLocation,
                                                            @Header("event_location_pre") String eventLocationPre);

    /**
     * Each call carries the fixed header base_url with the value vip, next to the two event
     * headers. PN and PS follow the page and page-size pairing that getExchangeRecords spells out
     * in its parameter names, so PN 2 and PS 20 adds PN=2&PS=20 to the query.
     */
    @GET("api/main/v2/search.html")
    @Headers("base_url:vip")
    Observable<HttpResult<SearchCourseEntity>> getSearchCourse(@Query("key") String key,
                                                           @Query("orderType") int orderType,
                                                           @Query("PN") int PN,
                                                           @Query("PS") int PS,
                                                           @Header("event_location") String eventLocation,
                                                           @Header("event_location_pre") String eventLocationPre);

    /**
     * Returns the bare JSON object with no HttpResult wrapper and sends no event headers. The
     * idSearch argument goes out under the query name id, not idSearch.
     */
    @GET("search/recordlog.html")
    Observable<JsonObject> searchRecord(@Query("key") String key,
                                    @Query("page") int page,
                                    @Query("tab") int tab,
                                    @Query("id") String idSearch,
                                    @Query("cmid") String cmid);

    /**
     * Has no arguments, so every call builds the same request.
     */
    @GET("recommend/hot/searchKeys.html")
    Observable<HttpResult<HotKeysEntity>> getHotKeywords();

    /**
     * A second course search, sent with base_url qidian. It passes the search text as keyword
     * rather than key, pages by page and per instead of PN and PS, and parses into
     * SearchCourseTypeEntity.
     */
    @GET("pm/search")
    @Headers("base_url:qidian")
    Observable<HttpResult<SearchCourseTypeEntity>> searchCourse(@Query("keyword") String keyword, @Query("sortType") int sortType,
                                                        @Query("page") int page, @Query("per") int per,
                                                        @Header("event_location") String eventLocation,
                                                        @Header("event_location_pre") String eventLocationPre
    );

}

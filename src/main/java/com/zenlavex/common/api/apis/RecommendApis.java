/*
 * Declares the Retrofit calls for the home screen's content on the api2 host group: daily picks,
 * the latest feed, the recommended feed, and a POST that forwards a body the caller builds. Each
 * call returns a cold RxJava Observable, so a request goes out only on subscription.
 */
package com.zenlavex.common.api.apis;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import com.zenlavex.basic.http.response.HttpResult;
import com.zenlavex.common.entity.recommend.DailyNewsEntity;
import com.zenlavex.common.entity.recommend.HomeLatestEntity;
import com.zenlavex.common.entity.recommend.HomeRecommendEntity;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface RecommendApis {

    //获取每日精选内容
    @Headers("base_url:api2")
    @GET("app/daily-news")
    Observable<HttpResult<DailyNewsEntity>> getDailyNews();

    //获取最新资讯内容
    @Headers("base_url:api2")
    @GET("app/article/latest")
    Observable<HttpResult<HomeLatestEntity>> getHomeNewest(@Query("pageNow") int pageNow, @Query("articleTimestamp") long articleTimestamp, @Query("questionTimestamp") long questionTimestamp);

    //获取推荐资讯内容
    @Headers("base_url:api2")
    @GET("app/article/recommends")
    Observable<HttpResult<HomeRecommendEntity>> getHomeRecommend(@Query("pageNow") int pageNow);

    /**
     * The body is an okhttp RequestBody that Retrofit sends as it is, with no converter, so the
     * content type depends on how the caller created it.
     */
    @Headers("base_url:api2")
    @POST("app/article/personal/recommend/constractor")
    Observable<HttpResult> recommendContractor(@Body RequestBody body);

}

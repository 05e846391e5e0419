/*
 * Declares the backend HTTP API, and Retrofit generates its implementation. RetrofitManager binds
 * it to a base URL, and each relative path here resolves against that URL. Every method returns an
 * RxJava 1 Observable that performs the request on subscription and emits the converted response
 * body. GET endpoints send their map as query parameters, while @FormUrlEncoded POST endpoints
 * send it as form fields. getHtml takes a full URL through @Url and returns the body as a String.
 * The subscribed-articles call adds a fixed header built from constants: Cache-Control: public,
 * max-age=120.
 */
package com.brirolio.media.app.utils.net;

import com.brirolio.media.app.bean.MediaArticlesListBeanList;
import com.brirolio.media.app.bean.MediaInfoBean;
import com.brirolio.media.app.bean.MySubscribedBeanList;
import com.brirolio.media.app.bean.RecommendBeanList;
import com.brirolio.media.app.bean.RequestTaskBean;
import com.brirolio.media.app.bean.SearchResultListBeanList;
import com.brirolio.media.app.bean.SearchSuggestionBeanList;
import com.brirolio.media.app.bean.SoGouSearchDataBean;
import com.brirolio.media.app.bean.SubscribedArticlesBeanList;
import com.brirolio.media.app.bean.UserBean;
import com.brirolio.media.app.utils.Constants;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import rx.Observable;

/**
 * Annotation values must be compile-time constants, so a header can join static final fields only,
 * as the subscribed-articles call does.
 */
public interface BriroLioService {

    //常规token请求
    // rest/user/brirolio/variable
    @GET("rest/user/brirolio/variable")
    Observable<SoGouSearchDataBean> getSearchDataBean(@QueryMap Map<String, String> params);

    //常规token请求
    // rest/user/brirolio/login
    @FormUrlEncoded
    @POST("rest/user/brirolio/login")
    Observable<UserBean> login(@FieldMap Map<String, String> params);

    //非常规get请求
    @GET
    Observable<String> getHtml(@Url String url);

    //常规token请求
    // rest/user/brirolio/media/recommend
    @GET("rest/user/brirolio/media/recommend")
    Observable<RecommendBeanList> getRecommendBeanList(@QueryMap Map<String, String> params);

    //常规token请求
    // rest/user/brirolio/media/subscribe
    @GET("rest/user/brirolio/media/subscribe")
    Observable<MySubscribedBeanList> getMySubscribedBeanList(@QueryMap Map<String, String> params);

    //常规token请求
    // rest/user/brirolio/media/search
    @FormUrlEncoded
    @POST("rest/user/brirolio/media/search")
    Observable<SearchResultListBeanList> getSearchResultListBeanList(@FieldMap Map<String, String> params);

    //常规token请求
    // rest/user/brirolio/media/subscribe
    @FormUrlEncoded
    @POST("rest/user/brirolio/media/subscribe")
    Observable<RequestTaskBean> getSubscribe(@FieldMap Map<String, String> params);

    //常规token请求，max-age 需要与 only-if-cached组合使用
    @GET("rest/user/brirolio/article/subscribed")
    @Headers(Constants.CACHE_CONTROL_AGE + Constants.CACHE_STALE_SHORT)//cache for 120 s
    Observable<SubscribedArticlesBeanList> getSubscribedArticlesBeanList(@QueryMap Map<String, String> params);

    //常规token请求
    @GET("rest/user/brirolio/media/search/suggestion/list")
    Observable<SearchSuggestionBeanList> getSearchSuggestionBeanList(@QueryMap Map<String, String> params);

    //常规token请求
    // rest/user/brirolio/media/articles
    @FormUrlEncoded
    @POST("rest/user/brirolio/media/articles")
    Observable<MediaArticlesListBeanList> getMediaListBeanList(@FieldMap Map<String, String> params);

    //常规token请求
    // rest/user/brirolio/media/info
    @FormUrlEncoded
    @POST("rest/user/brirolio/media/info")
    Observable<MediaInfoBean> getMediaInfoBean(@FieldMap Map<String, String> params);
}

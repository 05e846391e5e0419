/*
 * Single instance that builds Retrofit services on one shared OkHttp client with a disk cache and
 * three interceptors. A call passes the cookie interceptor, then the offline one that asks for
 * cached copies when there is no network, and, only when it reaches the server, the one that
 * stamps the response's Cache-Control. A system property can replace the base URLs.
 */
package com.brirolio.media.app.utils.net;

import android.text.TextUtils;

import com.brirolio.media.app.utils.ConfigDataSaveUtil;
import com.brirolio.media.app.utils.Constants;
import com.brirolio.media.app.utils.NetUtils;
import com.brirolio.media.app.utils.Utility;

import java.io.File;
import java.io.IOException;
import java.util.List;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Retrofit管理：带用户cookie和Http缓存的请求服务
 */
public enum RetrofitManager {
    INSTANCE;

    /**
     * 设置此系统属性时，代码中的服务器地址都改为它（如本机的服务器替身）
     */
    public static final String SERVER_PROPERTY = "brirolio.server";

    /**
     * 10 × 1024 × 1024 = 10,485,760 bytes of cached responses.
     */
    private static final long CACHE_SIZE = 10 * 1024 * 1024;

    private OkHttpClient mOkHttpClient;
    private String mCachePath;

    /**
     * 设置了服务器属性时返回它，否则返回原地址
     */
    public static String resolveBaseUrl(String baseUrl) {
        String server = System.getProperty(SERVER_PROPERTY);
        // An empty property counts as unset, so the given URL is kept.
        return TextUtils.isEmpty(server) ? baseUrl : server;
    }

    public BriroLioService getNetDataServiceByObservable(String baseUrl) {
        // A new Retrofit and service proxy is built on each call; only the OkHttp client is
        // shared. The scalars converter is added first, so String bodies are handled as plain text
        // before Gson is tried.
        return new Retrofit.Builder()
                .baseUrl(resolveBaseUrl(baseUrl))
                .client(getOkHttpClient())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(BriroLioService.class);
    }

    /**
     * synchronized so concurrent first calls build a single client; a new client with a new cache
     * replaces it whenever the cache directory path differs from the stored one.
     */
    private synchronized OkHttpClient getOkHttpClient() {
        String cachePath = Utility.briroLioHttpCacheByString();
        if (mOkHttpClient == null || !cachePath.equals(mCachePath)) {
            mCachePath = cachePath;
            mOkHttpClient = new OkHttpClient.Builder()
                    .cache(new Cache(new File(cachePath), CACHE_SIZE))
                    .addInterceptor(mCookieInterceptor)
                    .addInterceptor(mOfflineCacheInterceptor)
                    .addNetworkInterceptor(mCacheControlInterceptor)
                    .build();
        }
        return mOkHttpClient;
    }

    /**
     * 请求带上保存的用户cookie，并保存响应设置的cookie
     */
    private final Interceptor mCookieInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // An empty stored cookie means no Cookie header is added.
            String userCookie = ConfigDataSaveUtil.getUserCookie();
            if (!TextUtils.isEmpty(userCookie)) {
                request = request.newBuilder().header("Cookie", userCookie).build();
            }
            Response response = chain.proceed(request);
            List<String> cookies = response.headers("Set-Cookie");
            if (!cookies.isEmpty()) {
                // Only the first Set-Cookie header is kept, cut at its first semicolon so
                // attributes drop out: a=1; Path=/ is stored as a=1.
                ConfigDataSaveUtil.saveUserCookie(cookies.get(0).split(";")[0]);
            }
            return response;
        }
    };

    /**
     * 无网络时只读缓存
     */
    private final Interceptor mOfflineCacheInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // As an application interceptor this runs before the cache is consulted, so offline
            // requests carry the CACHE_CONTROL_CACHE header into the cache lookup.
            if (!NetUtils.isNetworkConnected()) {
                request = request.newBuilder().header("Cache-Control", Constants.CACHE_CONTROL_CACHE).build();
            }
            return chain.proceed(request);
        }
    };

    /**
     * 服务器的响应按请求声明的Cache-Control缓存，未声明的不缓存
     */
    private final Interceptor mCacheControlInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // The request's own Cache-Control, or CACHE_CONTROL_NETWORK when it declares none, is
            // written onto the response so the cache stores it by that rule.
            String cacheControl = request.cacheControl().toString();
            if (TextUtils.isEmpty(cacheControl)) {
                cacheControl = Constants.CACHE_CONTROL_NETWORK;
            }
            return chain.proceed(request).newBuilder()
                    .removeHeader("Pragma")
                    .header("Cache-Control", cacheControl)
                    .build();
        }
    };
}

/*
 * Network helpers: a blocking GET on one shared OkHttp client, and a connectivity check that uses
 * the context held by AppContextUtil.
 */
package com.brirolio.media.app.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 网络工具类
 */
public class NetUtils {

    private static final OkHttpClient sClient = new OkHttpClient();

    /**
     * 同步GET请求，需在子线程调用
     *
     * @param url     请求地址
     * @param headers 请求头，可为null
     * @return 响应内容
     */
    public static String getNetDataByGet(String url, Map<String, Object> headers) throws IOException {
        Request.Builder builder = new Request.Builder().url(url);
        if (headers != null) {
            for (Map.Entry<String, Object> header : headers.entrySet()) {
                // header replaces earlier values of the same name; values are turned into text, so
                // a null value is sent as the text null.
                builder.header(header.getKey(), String.valueOf(header.getValue()));
            }
        }
        // try-with-resources closes the response on every path, including the thrown IOException.
        try (Response response = sClient.newCall(builder.build()).execute()) {
            // Any status outside 200 to 299 becomes an IOException carrying the code and URL, so
            // callers only ever receive successful bodies.
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " for " + url);
            }
            return response.body().string();
        }
    }

    /**
     * 判断网络是否连接
     */
    public static boolean isNetworkConnected() {
        ConnectivityManager manager = (ConnectivityManager) AppContextUtil.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        // No active network gives null and counts as disconnected.
        return networkInfo != null && networkInfo.isConnected();
    }
}

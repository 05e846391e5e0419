/*
 * Builds the query parameter maps for each request on a shared base of platform and app version,
 * plus the article detail URL. Each call returns a fresh mutable HashMap, so builders such as
 * getMidPrams and getSubscribePrams add keys to a map no other call shares.
 */
package com.brirolio.media.app.utils.net;

import android.content.Context;
import android.provider.Settings;

import com.brirolio.media.app.utils.Utility;

import java.util.HashMap;
import java.util.Map;

/**
 * 各请求的参数和地址
 */
public class UrlConstants {

    /**
     * 常规参数：设备和版本
     */
    public static Map<String, String> defaultUrlPrams(Context context) {
        Map<String, String> params = new HashMap<>();
        params.put("platform", "android");
        // An unknown package makes the version an empty string.
        params.put("version", Utility.getVersionName(context, context.getPackageName()));
        return params;
    }

    public static Map<String, String> getLoginPrams(Context context) {
        Map<String, String> params = defaultUrlPrams(context);
        // String.valueOf turns a null ANDROID_ID into the text null rather than leaving the value
        // out.
        params.put("device_id", String.valueOf(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID)));
        return params;
    }

    public static Map<String, String> getRecommendPrams(Context context) {
        return defaultUrlPrams(context);
    }

    public static Map<String, String> getMySubscribedPrams(Context context, int page) {
        return getPagePrams(context, page);
    }

    public static Map<String, String> getSubscribedPrams(Context context, int page) {
        return getPagePrams(context, page);
    }

    public static Map<String, String> getSearchSuggestionPrams(Context context, String keyword) {
        Map<String, String> params = defaultUrlPrams(context);
        params.put("keyword", keyword);
        return params;
    }

    public static Map<String, String> getSearchListPrams(Context context, String html) {
        Map<String, String> params = defaultUrlPrams(context);
        // A null html is likewise sent as the text null.
        params.put("html", String.valueOf(html));
        return params;
    }

    public static Map<String, String> getMidPrams(Context context, String mid) {
        Map<String, String> params = defaultUrlPrams(context);
        params.put("mid", mid);
        return params;
    }

    public static Map<String, String> getMediaMidPrams(Context context, String mid, int page) {
        Map<String, String> params = getPagePrams(context, page);
        params.put("mid", mid);
        return params;
    }

    /**
     * @param isSubscribed 当前是否已订阅：已订阅则请求取消订阅
     */
    public static Map<String, String> getSubscribePrams(Context context, String mid, boolean isSubscribed) {
        Map<String, String> params = getMidPrams(context, mid);
        // The action is the opposite of the current state: true sends unsubscribe, false sends
        // subscribe.
        params.put("action", isSubscribed ? "unsubscribe" : "subscribe");
        return params;
    }

    /**
     * 文章详情页地址
     */
    public static String getArticlesDetaiUrl(String aid) {
        // Goes through resolveBaseUrl so the server property also changes the detail page address;
        // aid is appended exactly as given.
        return RetrofitManager.resolveBaseUrl("http://api.newsreader.example/") + "rest/user/brirolio/article/detail?aid=" + aid;
    }

    /**
     * Adds the page number as text, e.g. page 2 becomes page=2, on top of the base parameters.
     */
    private static Map<String, String> getPagePrams(Context context, int page) {
        Map<String, String> params = defaultUrlPrams(context);
        params.put("page", String.valueOf(page));
        return params;
    }
}

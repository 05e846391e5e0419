/*
 * Holds shared keys, broadcast-style action names, request codes and HTTP cache settings used
 * across the app. The preference keys here are the ones ConfigDataSaveUtil reads and writes.
 */
package com.brirolio.media.app.utils;

public class Constants {
    //公众号数据请求的非常规任务的action
    public static final String GET_ARTICLES_DATA_TASK_ACTION = "GET_ARTICLES_DATA_TASK_ACTION";
    //公众号数据请求的非常规任务队列的key
    public static final String GET_ARTICLES_DATA_TASK_KEY = "GET_ARTICLES_DATA_TASK_KEY";
    //获取配置数据(如搜索配置，用户登录的cookie等)的action
    public static final String GET_CONFIG_DATA_ACTION = "GET_CONFIG_DATA_ACTION";

    /**
     * Key for the login cookie, which is written only when non-empty and read back with an
     * empty-string default.
     */
    public static final String USER_COOKIE_KEY = "USER_COOKIE_KEY";
    /**
     * This key and the next two hold the search config fields that saveSearchConfigData writes
     * together; the page number is stored as an int.
     */
    public static final String SOUGOU_SEARCH_URL_KEY = "SOUGOU_SEARCH_URL_KEY";
    public static final String SOUGOU_SEARCH_COOKIE_KEY = "SOUGOU_SEARCH_COOKIE_KEY";
    public static final String SOUGOU_SEARCH_PAGE_NUM_KEY = "SOUGOU_SEARCH_PAGE_NUM_KEY";

    public static final String FIRST_GUIDE_KEY = "FIRST_GUIDE_KEY";

    public static final String SEARCH_KEYWORD_KEY = "SEARCH_KEYWORD_KEY";

    public static final String MEDIA_INFO_MID_KEY = "MEDIA_INFO_MID_KEY";
    public static final String MEDIA_SUBSCRIBED_POSITION_KEY = "MEDIA_SUBSCRIBED_POSITION_KEY";

    public static final String ARTICLES_INFO_TITLE_KEY = "ARTICLES_INFO_TITLE_KEY";
    public static final String ARTICLES_INFO_IMGURL_KEY = "ARTICLES_INFO_IMGURL_KEY";
    public static final String ARTICLES_INFO_CONTENT_KEY = "ARTICLES_INFO_CONTENT_KEY";
    public static final String ARTICLES_INFO_AID_KEY = "ARTICLES_INFO_AID_KEY";

    /**
     * The two request codes only need to differ so that onActivityResult can tell which screen
     * returned.
     */
    public static final int SEARCH_RESULT_LIST_REQUESTCODE = 110;//公众号搜索结果返回
    public static final int MEDIA_SUBSCRIBE_REQUESTCODE =120;//公众号订阅或取消订阅

    public static final String UPDATE_SUBSCRIBED_ACTION = "UPDATE_SUBSCRIBED_ACTION";
    public static final String UPDATE_SUBSCRIBED_FIRST_ACTION = "UPDATE_SUBSCRIBED_FIRST_ACTION";

    //Age 是缓存创建到现在的时间  Cache-Control: public, max-age=10
    public static final String CACHE_CONTROL_AGE = "Cache-Control: public, max-age=";
    //max-age 指定时间内会读缓存，超过后就会进行网络访问,max-age 需要与 only-if-cached组合使用
    public static final String CACHE_CONTROL_CACHE = "only-if-cached, max-stale=604800";
    /**
     * max-age=0 makes any cached response stale at once, so it has to be checked with the server.
     */
    public static final String CACHE_CONTROL_NETWORK = "max-age=0";

    /**
     * 60 * 2 = 120 seconds, appended to CACHE_CONTROL_AGE to form the subscribed-articles header.
     */
    public static final int CACHE_STALE_SHORT = 60 * 2;
    /**
     * 60 * 60 * 24 * 7 = 604800 seconds, seven days, the same figure written as max-stale in
     * CACHE_CONTROL_CACHE.
     */
    public static final int CACHE_STALE_LONG = 60 * 60 * 24 * 7;

}

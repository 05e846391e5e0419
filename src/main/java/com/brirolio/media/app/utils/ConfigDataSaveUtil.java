/*
 * Persists configuration in shared preferences through SharePreferencesUtils. It uses the
 * application context, so callers never pass a Context. The search config is stored as three
 * values under keys from Constants. The user cookie is written and read back under
 * USER_COOKIE_KEY.
 */
package com.brirolio.media.app.utils;

import android.text.TextUtils;

import com.brirolio.media.app.BriroLioApplication;
import com.brirolio.media.app.bean.SoGouSearchDataBean;

/**
 * 配置数据保存的工具类
 */
public class ConfigDataSaveUtil {

    /**
     * 保存获取的搜索的相关固定数据
     *
     * @param searchDataBean
     */
    public static void saveSearchConfigData(SoGouSearchDataBean searchDataBean) {
        //保存最新的搜索url到本地
        SharePreferencesUtils.setPreferenceString(BriroLioApplication.getContext(), Constants.SOUGOU_SEARCH_URL_KEY, searchDataBean.getWeixin_sogou_search_url());
        //保存最新的搜索uCookie到本地
        SharePreferencesUtils.setPreferenceString(BriroLioApplication.getContext(), Constants.SOUGOU_SEARCH_COOKIE_KEY, searchDataBean.getWeixin_sogou_request_cookie());
        //保存搜索的页码数到本地
        SharePreferencesUtils.setPreferenceInt(BriroLioApplication.getContext(), Constants.SOUGOU_SEARCH_PAGE_NUM_KEY, searchDataBean.getWeixin_sogou_request_media_articles_page_num());
    }

    /**
     * 保存用户cookie
     *
     * @param userCookie
     */
    public static void saveUserCookie(String userCookie) {
        // A null or empty cookie is skipped, so a blank value never overwrites the cookie already
        // stored.
        if (!TextUtils.isEmpty(userCookie)) {
            //保存用户cookie到本地
            SharePreferencesUtils.setPreferenceString(BriroLioApplication.getContext(), Constants.USER_COOKIE_KEY, userCookie);
        }
    }

    /**
     * 获取用户cookie
     *
     * @return
     */
    public static String getUserCookie() {
        // The empty-string default is what callers get before any cookie has been saved.
        String cookieStr = SharePreferencesUtils.getPreferenceString(BriroLioApplication.getContext(), Constants.USER_COOKIE_KEY, "");
        return cookieStr;
    }

}

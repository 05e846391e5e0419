/*
 * Keeps the application context in a static field; init must run before getContext, which returns
 * null until then.
 */
package com.brirolio.media.app.utils;

import android.content.Context;

/**
 * 保存应用Context，供不带Context参数的工具类使用
 */
public class AppContextUtil {

    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }
}

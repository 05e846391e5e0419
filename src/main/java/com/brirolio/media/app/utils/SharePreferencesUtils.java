/*
 * Static read and write helpers for strings, ints and booleans kept in one private preferences
 * file, each call looking the file up by its fixed name.
 */
package com.brirolio.media.app.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地配置的读写，所有值都保存在同一个文件中
 */
public class SharePreferencesUtils {

    private static final String PREFERENCES_NAME = "brirolio_preferences";

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static String getPreferenceString(Context context, String key, String defaultValue) {
        return getPreferences(context).getString(key, defaultValue);
    }

    public static void setPreferenceString(Context context, String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read right after sees the new value but a failed disk write is not reported.
        getPreferences(context).edit().putString(key, value).apply();
    }

    public static void setPreferenceInt(Context context, String key, int value) {
        getPreferences(context).edit().putInt(key, value).apply();
    }

    public static boolean getPreferenceBoolean(Context context, String key, boolean defaultValue) {
        return getPreferences(context).getBoolean(key, defaultValue);
    }

    public static void setPreferenceBoolean(Context context, String key, boolean value) {
        getPreferences(context).edit().putBoolean(key, value).apply();
    }
}

/*
 * Assorted helpers: relative time text, version lookup, local broadcasts, recursive file deletion,
 * the HTTP cache path, subscribe toggling, JSON to map and the share panel. The subscribe flow
 * uses RetrofitManager for the request and ConfigService for the task the server returns, and
 * RetrofitManager reads the cache path when it builds its client.
 */
package com.brirolio.media.app.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.brirolio.media.app.bean.RequestTaskBean;
import com.brirolio.media.app.service.ConfigService;
import com.brirolio.media.app.utils.net.RetrofitManager;
import com.brirolio.media.app.utils.net.UrlConstants;
import com.brirolio.media.app.utils.onekeyshare.OnekeyShareThemeImpl;
import com.brirolio.media.app.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 通用工具类
 */
public class Utility {

    /**
     * Millisecond units: 60,000 per minute, 3,600,000 per hour, 86,400,000 per day.
     */
    private static final long MINUTE = 60 * 1000;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    /**
     * 友好的时间显示：一分钟内为刚刚，一小时内为几分钟前，一天内为几小时前，更早为日期
     *
     * @param publishTime 格式为 yyyy-MM-dd HH:mm:ss
     * @return 无法解析时为空字符串
     */
    public static String getFriendlyTime(Context context, String publishTime) {
        if (TextUtils.isEmpty(publishTime)) {
            return "";
        }
        Date date;
        try {
            // Parsed in the device's default time zone; Locale.US keeps digit parsing independent
            // of the user's language.
            date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(publishTime);
        } catch (ParseException e) {
            return "";
        }
        long diff = System.currentTimeMillis() - date.getTime();
        // Future times (negative diff) and anything a day old or more fall back to the plain date.
        if (diff < 0 || diff >= DAY) {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);
        } else if (diff >= HOUR) {
            return context.getString(R.string.time_hours_ago, (int) (diff / HOUR));
        } else if (diff >= MINUTE) {
            return context.getString(R.string.time_minutes_ago, (int) (diff / MINUTE));
        }
        // Anything under 60,000 ms, including a diff of exactly 0.
        return context.getString(R.string.time_just_now);
    }

    /**
     * 获取应用版本名称
     */
    public static String getVersionName(Context context, String packageName) {
        try {
            // Flag 0 asks for no extra package details; an unknown package yields an empty string.
            return context.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 发送订阅更新的本地广播
     */
    public static void sentUpdateSubscribedBroadcast(Context context, String action) {
        // LocalBroadcastManager delivers only to receivers registered with it in this process, so
        // the action must match one of those registrations.
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(action));
    }

    /**
     * 删除文件夹中的文件
     *
     * @param path           文件夹路径
     * @param deleteThisPath 是否连同文件夹本身一起删除
     */
    public static void deleteFolderFile(String path, boolean deleteThisPath) {
        File file = new File(path);
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                // Children are always removed together with their own folders, depth first,
                // because a directory can only be deleted once it is empty.
                deleteFolderFile(child.getAbsolutePath(), true);
            }
        }
        // The top folder is kept unless deleteThisPath is set, while a plain file path is deleted
        // either way; a missing path lists as null and its delete simply fails.
        if (deleteThisPath || !file.isDirectory()) {
            file.delete();
        }
    }

    /**
     * Http缓存文件夹路径
     */
    public static String briroLioHttpCacheByString() {
        // RetrofitManager compares this path with its last one and rebuilds its client when they
        // differ.
        return AppContextUtil.getContext().getCacheDir().getAbsolutePath() + File.separator + "brirolio_http_cache";
    }

    /**
     * 订阅或取消订阅，服务器返回的请求任务交给ConfigService执行
     *
     * @param mid          媒体id
     * @param isSubscribed 当前是否已订阅：已订阅则取消订阅，否则订阅
     */
    public static void subscribe(String mid, boolean isSubscribed, Observer<RequestTaskBean> observer) {
        final Context context = AppContextUtil.getContext();
        // The request runs on the io scheduler and its results arrive on the main thread.
        RetrofitManager.INSTANCE.getNetDataServiceByObservable("http://api.newsreader.example/")
                .getSubscribe(UrlConstants.getSubscribePrams(context, mid, isSubscribed))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<RequestTaskBean>() {
                    @Override
                    public void call(RequestTaskBean requestTaskBean) {
                        Intent intent = new Intent(context, ConfigService.class);
                        intent.setAction(Constants.GET_ARTICLES_DATA_TASK_ACTION);
                        intent.putExtra(Constants.GET_ARTICLES_DATA_TASK_KEY, requestTaskBean);
                        context.startService(intent);
                    }
                })
                .subscribe(observer);
    }

    /**
     * Json对象转为Map
     */
    public static Map<String, Object> getMapForJson(String json) throws JSONException {
        JSONObject jsonObject = new JSONObject(json);
        Map<String, Object> map = new HashMap<>();
        Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // Values stay as org.json gives them: nested objects and arrays remain JSONObject or
            // JSONArray, and JSON null becomes JSONObject.NULL. Input that is not a JSON object
            // throws JSONException.
            map.put(key, jsonObject.get(key));
        }
        return map;
    }

    /**
     * 一键分享
     *
     * @param platform        平台名称，为null时显示所有平台的分享面板
     * @param showContentEdit 是否显示编辑页
     */
    public static void showShare(Context context, String platform, boolean showContentEdit, String title, String text, String imageUrl, String url) {
        OnekeyShareThemeImpl theme = new OnekeyShareThemeImpl(context);
        theme.setShareContent(title, text, imageUrl, url);
        // The current orientation picks the landscape or portrait panel when platform is null.
        theme.show(platform, context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);
    }
}

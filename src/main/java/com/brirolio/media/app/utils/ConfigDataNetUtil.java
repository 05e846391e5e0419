/*
 * Fetches configuration from the backend over the network. getLoginData and getSearchConfigData
 * get the Retrofit service for one base URL from RetrofitManager and send parameters built from
 * the Context. Each runs its request on the io scheduler and hands the parsed bean, or the error,
 * to the caller's Observer on the Android main thread. executeTask instead turns a RequestTaskBean
 * into a plain GET and passes the returned HTML string on, doing every step on the io scheduler.
 */
package com.brirolio.media.app.utils;

import android.content.Context;

import com.brirolio.media.app.bean.RequestTaskBean;
import com.brirolio.media.app.bean.SoGouSearchDataBean;
import com.brirolio.media.app.bean.UserBean;
import com.brirolio.media.app.utils.net.RetrofitManager;
import com.brirolio.media.app.utils.net.UrlConstants;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ConfigDataNetUtil {
    private static ExecutorService singleTaskExecutor = Executors.newSingleThreadExecutor();
    private static ExecutorService allTaskExecutor = Executors.newCachedThreadPool();

    /**
     * 请求登录
     *
     * @param context  context
     * @param observer observer
     */
    public static void getLoginData(Context context, Observer<UserBean> observer) {
        // Subscribing starts the request, so nothing is sent until subscribe runs.
        // observeOn(mainThread) lets the observer update views directly, and a network failure
        // reaches it as onError.
        RetrofitManager.INSTANCE
                .getNetDataServiceByObservable("https://api.newsreader.example/")
                .login(UrlConstants.getLoginPrams(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 获取搜索数据配置
     *
     * @param context
     * @param observer
     */
    public static void getSearchConfigData(final Context context, Observer<SoGouSearchDataBean> observer) {
        // Same threading as login, but the map goes out as GET query parameters built by
        // defaultUrlPrams rather than as login form fields.
        RetrofitManager.INSTANCE
                .getNetDataServiceByObservable("https://api.newsreader.example/")
                .getSearchDataBean(UrlConstants.defaultUrlPrams(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void executeTask(RequestTaskBean requestTaskBean) {
        // A null task is ignored, and no observable is ever created.
        if (requestTaskBean != null) {
            // Wrapping the task in just and flatMap makes both the header parsing and the GET run
            // only after subscription, on the io scheduler.
            Observable.just(requestTaskBean)
                    .flatMap(new Func1<RequestTaskBean, Observable<String>>() {
                        @Override
                        public Observable<String> call(final RequestTaskBean requestTaskBean) {
                            // Stays null if the headers cannot be parsed as JSON, and the GET is
                            // then made with null params.
                            Map<String, Object> params = null;
                            try {
                                params = Utility.getMapForJson(requestTaskBean.getHeaders());
                            } catch (Exception e) {

                            }
                            String html = null;
                            try {
                                // If the request throws, html stays null, so the subscriber below
                                // still receives one value (null) and no error.
                                html = NetUtils.getNetDataByGet(requestTaskBean.getRequest_url(), params);
                            } catch (Exception e) {
                            }
                            return Observable.just(html);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(new Action1<String>() {
                        @Override
                        public void call(String html) {
                            try {
                                Map<String, Object> transmitDataParams = new HashMap<>();
                                transmitDataParams.put("html", html);

                            } catch (Exception e) {
                            }
                        }
                    });
        }
    }

}

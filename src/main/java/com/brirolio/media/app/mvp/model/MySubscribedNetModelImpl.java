/*
 * Loads the subscribed list for a given number on an IO thread and hands the result or the error
 * to an OnMySubscribedRequestListener on the main thread. Each call replaces the request held in
 * mSubscription, so only the latest call can still report.
 */
package com.brirolio.media.app.mvp.model;

import com.brirolio.media.app.BriroLioApplication;
import com.brirolio.media.app.bean.MySubscribedBeanList;
import com.brirolio.media.app.utils.net.RetrofitManager;
import com.brirolio.media.app.utils.net.UrlConstants;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.SerialSubscription;

/**
 * 功能描述：获我的订阅Model实现类
 */

public class MySubscribedNetModelImpl implements MySubscribedNetModel {

    /**
     * The latest request; starting a new one cancels it, so a late reply to an older request is
     * dropped.
     */
    private final SerialSubscription mSubscription = new SerialSubscription();

    /**
     * 回调接口
     */
    public interface OnMySubscribedRequestListener {
        void onSuccess(MySubscribedBeanList mySubscribedBeanList);
        void onError(Throwable throwable);
    }

    @Override
    public void loadMySubscribedNetData(int number, final OnMySubscribedRequestListener onMySubscribedRequestListener) {
        // The number is put into the request parameters together with the application context;
        // setting the new request cancels an earlier one still in flight, so its late reply never
        // reaches its listener.
        mSubscription.set(RetrofitManager.INSTANCE.getNetDataServiceByObservable("http://api.newsreader.example/")
                .getMySubscribedBeanList(UrlConstants.getMySubscribedPrams(BriroLioApplication.getContext(),number))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

                .subscribe(new Observer<MySubscribedBeanList>() {

                    // Completion is ignored; the listener gets onSuccess for each reply or
                    // onError.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        onMySubscribedRequestListener.onError(e);
                    }

                    @Override
                    public void onNext(MySubscribedBeanList mySubscribedBeanList) {
                        onMySubscribedRequestListener.onSuccess(mySubscribedBeanList);
                    }
                }));
    }
}

/*
 * Loads the SubscribedArticlesBeanList for a given number on an IO thread and passes the list, or
 * the error, to an OnSubscribedArticlesRequestListener on the main thread. Requests go through
 * mSubscription, so a new call cancels the previous one if it has not answered yet.
 */
package com.brirolio.media.app.mvp.model;

import com.brirolio.media.app.BriroLioApplication;
import com.brirolio.media.app.bean.SubscribedArticlesBeanList;
import com.brirolio.media.app.utils.net.RetrofitManager;
import com.brirolio.media.app.utils.net.UrlConstants;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.SerialSubscription;

/**
 * 功能描述：  获取订阅搜童的文章Model实现类
 */

public class SubscribedArticlesModelImpl implements SubscribedArticlesModel {

    /**
     * The latest request; starting a new one cancels it, so a late reply to an older request is
     * dropped.
     */
    private final SerialSubscription mSubscription = new SerialSubscription();

    /**
     * 回调接口
     */
    public interface OnSubscribedArticlesRequestListener {
        void onSuccess(SubscribedArticlesBeanList subscribedArticlesBeanList);

        void onError(Throwable throwable);
    }


    @Override
    public void loadSubscribedArticlesNetData(int number, final OnSubscribedArticlesRequestListener onSubscribedArticlesRequestListener) {
        // The number goes into the request parameters with the application context; the request
        // runs on an IO thread and its callbacks on the main thread.
        mSubscription.set(RetrofitManager.INSTANCE.getNetDataServiceByObservable("http://api.newsreader.example/").getSubscribedArticlesBeanList(UrlConstants.getSubscribedPrams(BriroLioApplication.getContext(),number))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SubscribedArticlesBeanList>() {
                    // Completion is not reported; the listener hears only onSuccess for each reply
                    // or onError.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        onSubscribedArticlesRequestListener.onError(e);
                    }

                    @Override
                    public void onNext(SubscribedArticlesBeanList subscribedArticlesBeanList) {
                        onSubscribedArticlesRequestListener.onSuccess(subscribedArticlesBeanList);
                    }
                }));
    }

}

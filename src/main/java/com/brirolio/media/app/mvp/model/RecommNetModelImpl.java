/*
 * Fetches one list for an OnRecommRequestListener on an IO thread and reports it, or the error, on
 * the main thread.
 */
package com.brirolio.media.app.mvp.model;

import com.brirolio.media.app.BriroLioApplication;
import com.brirolio.media.app.bean.RecommendBeanList;
import com.brirolio.media.app.utils.net.RetrofitManager;
import com.brirolio.media.app.utils.net.UrlConstants;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 功能描述：获取推荐搜童Model实现类
 */
public class RecommNetModelImpl implements RecommNetModel {
    /**
     * 回调接口
     */
    public interface OnRecommRequestListener {
        void onSuccess(RecommendBeanList recommendBeanList);

        void onError(Throwable throwable);
    }

    @Override
    public void loadRecommNetData(final OnRecommRequestListener onRecommRequestListener) {
        // The returned Subscription is not kept, so a call cannot be cancelled; overlapping calls
        // each run to the end and each report to their own listener.
        RetrofitManager.INSTANCE.getNetDataServiceByObservable("http://api.newsreader.example/")
                .getRecommendBeanList(UrlConstants.getRecommendPrams(BriroLioApplication.getContext()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

                .subscribe(new Observer<RecommendBeanList>() {

                    // Completion is not passed on; the listener sees only onSuccess or onError.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        onRecommRequestListener.onError(e);
                    }

                    @Override
                    public void onNext(RecommendBeanList recommendBeanList) {
                        onRecommRequestListener.onSuccess(recommendBeanList);
                    }
                });
    }
}

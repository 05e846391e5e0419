/*
 * Fetches search suggestions for a query while allowing one request at a time, and delivers the
 * list or the error on the main thread. mSubscription holds the running request: a load starts
 * only when it is null or already unsubscribed. cancelSearchSuggestion clears it so the next load
 * can start.
 */
package com.brirolio.media.app.mvp.model;

import android.text.TextUtils;

import com.brirolio.media.app.BriroLioApplication;
import com.brirolio.media.app.bean.SearchSuggestionBean;
import com.brirolio.media.app.bean.SearchSuggestionBeanList;
import com.brirolio.media.app.utils.net.RetrofitManager;
import com.brirolio.media.app.utils.net.UrlConstants;

import java.util.List;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 功能描述：获取搜索提示Model实现类
 */

public class SearchSuggestionNetModelImpl implements SearchSuggestionNetModel {

    /**
     * 回调接口
     */
    public interface OnSearchSuggestionRequestListener {
        void onSuccess(List<SearchSuggestionBean> searchSuggestionBeanList);

        void onError(Throwable throwable);
    }

    private Subscription mSubscription;

    @Override
    public void loadSearchSuggestionNetData(final String query, final OnSearchSuggestionRequestListener onSearchSuggestionRequestListener) {
        // A query arriving while a request is still active is dropped, not queued: typing a then
        // ab quickly sends only a. The subscription counts as unsubscribed once it finishes or
        // fails, which lets the next load through.
        if (mSubscription == null || mSubscription.isUnsubscribed()) {
            mSubscription = RetrofitManager.INSTANCE.getNetDataServiceByObservable("http://api.newsreader.example/").getSearchSuggestionBeanList(UrlConstants.getSearchSuggestionPrams(BriroLioApplication.getContext(), query))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<SearchSuggestionBeanList>() {

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            onSearchSuggestionRequestListener.onError(e);
                        }

                        @Override
                        public void onNext(SearchSuggestionBeanList searchSuggestionBeanList) {
                            // A reply is dropped when the query it was sent for is empty.
                            if (!TextUtils.isEmpty(query)) {
                                onSearchSuggestionRequestListener.onSuccess(searchSuggestionBeanList.getSearchSuggestionBeanList());
                            }
                        }
                    });
        }
    }

    @Override
    public void cancelSearchSuggestion() {
        // Unsubscribing stops any late reply from reaching the listener, and nulling lets the next
        // load start at once.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
            mSubscription = null;
        }
    }


}

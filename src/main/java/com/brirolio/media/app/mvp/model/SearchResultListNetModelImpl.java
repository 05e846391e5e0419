/*
 * Searches in two steps: it first fetches a search page as HTML for the query, then sends that
 * HTML to the API and reports the returned result list. The page URL comes from a template kept in
 * shared preferences. Both steps run on an IO thread, and the listener is called on the main
 * thread with the result or with an error from either step.
 */
package com.brirolio.media.app.mvp.model;

import android.text.TextUtils;

import com.brirolio.media.app.BriroLioApplication;
import com.brirolio.media.app.bean.SearchResultListBeanList;
import com.brirolio.media.app.utils.Constants;
import com.brirolio.media.app.utils.NetUtils;
import com.brirolio.media.app.utils.SharePreferencesUtils;
import com.brirolio.media.app.utils.net.RetrofitManager;
import com.brirolio.media.app.utils.net.UrlConstants;

import java.net.URLEncoder;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 功能描述：获取搜索结果列表Model实现类
 */

public class SearchResultListNetModelImpl implements SearchResultListNetModel {

    /**
     * 回调接口
     */
    public interface OnSearchResultListRequestListener {
        void onSuccess(SearchResultListBeanList searchResultListBeanList);

        void onError(Throwable throwable);
    }


    /**
     * 获取查询URL
     * @param query 查询关键字
     * @return url
     */
    public String getSouGouSearchUrl(String query) {
        // The template is read on every call with an empty default, and an empty or missing value
        // gives null. Otherwise each %s is replaced by the form-encoded query, so template q=%s
        // with query a b gives q=a+b.
        String url = SharePreferencesUtils.getPreferenceString(BriroLioApplication.getContext(), 
        		Constants.SOUGOU_SEARCH_URL_KEY, "");
        if (TextUtils.isEmpty(url)) {
            url = null;
        } else {
            url = url.replace("%s", URLEncoder.encode(query));
        }

        return url;
    }

    private void getSogouHtml(final String keyword, final OnSearchResultListRequestListener onSearchResultListRequestListener) {
        // Wrapping the keyword in just lets the blocking page fetch run inside the chain, on the
        // IO thread chosen by subscribeOn, instead of on the calling thread.
        Observable.just(keyword)
                .flatMap(new Func1<String, Observable<String>>() {
                    @Override
                    public Observable<String> call(String keyword) {
                        // If the fetch throws, the error goes to the subscriber and nothing is sent
                        // on to the API step.
                        String html = null;
                        try {
                            html = NetUtils.getNetDataByGet(getSouGouSearchUrl(keyword), null);
                        } catch (Exception e) {
                            e.printStackTrace();
                            return Observable.error(e);
                        }
                        return Observable.just(html);
                    }
                })
                .flatMap(new Func1<String, Observable<SearchResultListBeanList>>() {
                    @Override
                    public Observable<SearchResultListBeanList> call(String html) {
                        // The whole HTML text is passed into the request parameters for the second
                        // call.
                        return RetrofitManager.INSTANCE.getNetDataServiceByObservable("http://api.newsreader.example/").getSearchResultListBeanList(UrlConstants.getSearchListPrams(BriroLioApplication.getContext(), html));
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SearchResultListBeanList>() {
                    // Completion is ignored; the listener receives onSuccess for the list or
                    // onError.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        onSearchResultListRequestListener.onError(e);
                    }

                    @Override
                    public void onNext(SearchResultListBeanList searchResultListBeanList) {
                        onSearchResultListRequestListener.onSuccess(searchResultListBeanList);
                    }
                });
    }

    @Override
    public void loadSearchResultListNetData(final String query, final OnSearchResultListRequestListener onSearchResultListRequestListener) {
        // Delegates; every call starts a new, independent request, and nothing is kept that could
        // cancel it.
        getSogouHtml(query,onSearchResultListRequestListener);
    }

}

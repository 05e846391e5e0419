/*
 * Fetches search suggestions for a keyword through a model this class creates, showing progress
 * until the suggestions arrive, the request fails, or it is cancelled. Results fill the suggestion
 * list. Both cancelling and failing hide the progress and tell the model to cancel.
 */
package com.brirolio.media.app.mvp.presenter;

import com.brirolio.media.app.bean.SearchSuggestionBean;
import com.brirolio.media.app.mvp.model.SearchSuggestionNetModel;
import com.brirolio.media.app.mvp.model.SearchSuggestionNetModelImpl;
import com.brirolio.media.app.mvp.view.SearchSuggestionViews;
import com.brirolio.media.app.utils.NetUtils;

import java.util.List;

public class SearchSuggestionPresenterImpl implements SearchSuggestionPresenter,
        SearchSuggestionNetModelImpl.OnSearchSuggestionRequestListener {

    private SearchSuggestionViews searchSuggestionViews;
    private SearchSuggestionNetModel searchSuggestionNetModel;

    public SearchSuggestionPresenterImpl(SearchSuggestionViews searchSuggestionViews) {
        this.searchSuggestionViews = searchSuggestionViews;
        this.searchSuggestionNetModel = new SearchSuggestionNetModelImpl();
    }

    /**
     * 取消搜索建议请求
     */
    @Override
    public void cancelSearchSuggestion() {
        searchSuggestionViews.hideSuggestionsProgress();
        searchSuggestionNetModel.cancelSearchSuggestion();
    }

    /**
     * 加载搜索建议数据
     *
     * @param keyword 搜索建议关键词
     */
    @Override
    public void loadSearchSuggestionNetData(String keyword) {
        searchSuggestionViews.showSuggestionsProgress();
        searchSuggestionNetModel.loadSearchSuggestionNetData(keyword, this);
    }

    @Override
    public void onSuccess(List<SearchSuggestionBean> searchSuggestionBeanList) {
        searchSuggestionViews.hideSuggestionsProgress();
        searchSuggestionViews.showSuggestionsListView(searchSuggestionBeanList);
    }

    @Override
    public void onError(Throwable e) {
        if (!NetUtils.isNetworkConnected()) {
            searchSuggestionViews.showNoNetToast();
        }
        searchSuggestionViews.hideSuggestionsProgress();
        // The suggestion list is hidden on failure, so the suggestions shown before are not left
        // on screen.
        searchSuggestionViews.hideSuggestionsListView();
        // After a failure the model is told to cancel as well, the same step
        // cancelSearchSuggestion takes, before the view receives the error.
        searchSuggestionNetModel.cancelSearchSuggestion();
        searchSuggestionViews.showSearchSuggestionGetNetDataError(e);
    }
}

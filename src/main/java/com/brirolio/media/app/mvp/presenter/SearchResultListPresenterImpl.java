/*
 * Runs a keyword search through a model this class creates and reports back to the view through
 * the listener methods, with progress shown while waiting. Unlike the paged presenters it keeps no
 * page, so each result is judged on its own.
 */
package com.brirolio.media.app.mvp.presenter;

import com.brirolio.media.app.bean.SearchResultListBeanList;
import com.brirolio.media.app.mvp.model.SearchResultListNetModel;
import com.brirolio.media.app.mvp.model.SearchResultListNetModelImpl;
import com.brirolio.media.app.mvp.view.SearchResultListViews;
import com.brirolio.media.app.utils.NetUtils;

public class SearchResultListPresenterImpl implements SearchResultListPresenter,
        SearchResultListNetModelImpl.OnSearchResultListRequestListener {

    private SearchResultListViews searchResultListViews;
    private SearchResultListNetModel searchResultListNetModel;

    public SearchResultListPresenterImpl(SearchResultListViews searchResultListViews) {
        this.searchResultListViews = searchResultListViews;
        this.searchResultListNetModel = new SearchResultListNetModelImpl();
    }

    /**
     * 根据关键词加载搜索列表的Json数据
     *
     * @param keyword 搜索关键词
     */
    @Override
    public void loadSearchResultListNetData(String keyword) {
        searchResultListViews.showSearchResultProgress();
        searchResultListNetModel.loadSearchResultListNetData(keyword, this);
    }

    @Override
    public void onSuccess(SearchResultListBeanList searchResultListBeanList) {
        searchResultListViews.hideSearchResultProgress();
        searchResultListViews.getNetData(searchResultListBeanList);
        // Any empty result shows the no-results hint, for example 0 matches for a keyword, while
        // one or more matches hides it.
        if (searchResultListBeanList.getData().size() == 0) {
            searchResultListViews.showSearchResultNullHint();
        } else {
            searchResultListViews.hideSearchResultNullHint();
        }
    }

    @Override
    public void onError(Throwable e) {
        if (!NetUtils.isNetworkConnected()) {
            searchResultListViews.showNoNetToast();
        }
        // Hiding the hint on failure means a hint left by an earlier empty search does not stay
        // next to the error feedback.
        searchResultListViews.hideSearchResultNullHint();
        searchResultListViews.hideSearchResultProgress();
        searchResultListViews.showNetFailSnackbar();
        searchResultListViews.showGetNetDataError(e);
    }
}

/*
 * Callbacks for the search result screen: network feedback, progress and an empty-result hint to
 * toggle, and the loaded results or the error.
 */
package com.brirolio.media.app.mvp.view;

import com.brirolio.media.app.bean.SearchResultListBeanList;

/**
 * 搜索结果列表界面
 */
public interface SearchResultListViews {

    void showNoNetToast();

    void showNetFailSnackbar();

    void showSearchResultProgress();

    void hideSearchResultProgress();

    void showSearchResultNullHint();

    void hideSearchResultNullHint();

    void getNetData(SearchResultListBeanList searchResultListBeanList);

    void showGetNetDataError(Throwable e);
}

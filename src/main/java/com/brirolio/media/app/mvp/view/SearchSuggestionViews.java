/*
 * Callbacks for search suggestions: a no-network toast, progress toggling, the suggestion list
 * shown with its entries or hidden, and an error callback.
 */
package com.brirolio.media.app.mvp.view;

import com.brirolio.media.app.bean.SearchSuggestionBean;

import java.util.List;

/**
 * 搜索建议界面
 */
public interface SearchSuggestionViews {

    void showNoNetToast();

    void showSuggestionsProgress();

    void hideSuggestionsProgress();

    void showSuggestionsListView(List<SearchSuggestionBean> searchSuggestionBeanList);

    void hideSuggestionsListView();

    void showSearchSuggestionGetNetDataError(Throwable e);
}

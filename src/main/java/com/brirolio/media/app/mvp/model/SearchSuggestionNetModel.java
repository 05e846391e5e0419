/*
 * Declares starting a search-suggestion request for a query and cancelling the one in flight.
 */
package com.brirolio.media.app.mvp.model;

/**
 * 功能描述：获取搜索提示Model
 */

public interface SearchSuggestionNetModel {

    void cancelSearchSuggestion();
    void loadSearchSuggestionNetData(String query, SearchSuggestionNetModelImpl.OnSearchSuggestionRequestListener onSearchSuggestionRequestListener);
}

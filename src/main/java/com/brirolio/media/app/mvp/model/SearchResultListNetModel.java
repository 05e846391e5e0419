/*
 * Declares loading search results for a query string, answered through a listener.
 */
package com.brirolio.media.app.mvp.model;

/**
 * 功能描述：获取搜索结果列表Model
 */

public interface SearchResultListNetModel {

    void loadSearchResultListNetData(String query, SearchResultListNetModelImpl.OnSearchResultListRequestListener onSearchResultListRequestListener);
}

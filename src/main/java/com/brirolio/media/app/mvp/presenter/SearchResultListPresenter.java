/*
 * Contract for loading search results for a keyword from the network.
 */
package com.brirolio.media.app.mvp.presenter;

public interface SearchResultListPresenter {

    /**
     * 根据关键词加载搜索列表的Json数据
     *
     * @param keyword 搜索关键词
     */
    void loadSearchResultListNetData(String keyword);
}

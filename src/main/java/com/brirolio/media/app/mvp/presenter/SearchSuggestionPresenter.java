/*
 * Contract for starting and cancelling network requests for search suggestions by keyword.
 */
package com.brirolio.media.app.mvp.presenter;

public interface SearchSuggestionPresenter {

    /**
     * 加载搜索建议数据
     *
     * @param keyword 搜索建议关键词
     */
    void loadSearchSuggestionNetData(String keyword);

    /**
     * 取消搜索建议请求
     */
    void cancelSearchSuggestion();
}

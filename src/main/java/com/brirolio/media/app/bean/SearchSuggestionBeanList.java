/*
 * Wrapper for search suggestions; unlike the other list wrappers its field is named
 * searchSuggestionBeanList, not data.
 */
package com.brirolio.media.app.bean;

import java.util.List;

/**
 * 搜索建议的列表
 */
public class SearchSuggestionBeanList {
    private List<SearchSuggestionBean> searchSuggestionBeanList;

    public List<SearchSuggestionBean> getSearchSuggestionBeanList() {
        return searchSuggestionBeanList;
    }
}

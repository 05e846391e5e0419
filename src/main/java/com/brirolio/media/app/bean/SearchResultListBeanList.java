/*
 * Wrapper whose data field holds the search result entries.
 */
package com.brirolio.media.app.bean;

import java.util.List;

/**
 * SearchResultListBean的列表
 */
public class SearchResultListBeanList {
    private List<SearchResultListBean> data;

    public List<SearchResultListBean> getData() {
        return data;
    }
}

/*
 * Wrapper whose data field holds the recommended media accounts.
 */
package com.brirolio.media.app.bean;

import java.util.List;

/**
 * RecommendBean的列表
 */
public class RecommendBeanList {
    private List<RecommendBean> data;

    public List<RecommendBean> getData() {
        return data;
    }
}

/*
 * Wrapper whose data field holds articles from subscribed media accounts.
 */
package com.brirolio.media.app.bean;

import java.util.List;

/**
 * SubscribedArticlesBean的列表
 */
public class SubscribedArticlesBeanList {
    private List<SubscribedArticlesBean> data;

    public List<SubscribedArticlesBean> getData() {
        return data;
    }
}

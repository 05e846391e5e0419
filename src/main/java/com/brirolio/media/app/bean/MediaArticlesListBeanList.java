/*
 * Wrapper whose data field holds a list of media article beans.
 */
package com.brirolio.media.app.bean;

import java.util.List;

/**
 * MediaArticlesListBean的列表
 */
public class MediaArticlesListBeanList {
    private List<MediaArticlesListBean> data;

    public List<MediaArticlesListBean> getData() {
        return data;
    }
}

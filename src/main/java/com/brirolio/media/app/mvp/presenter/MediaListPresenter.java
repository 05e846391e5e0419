package com.brirolio.media.app.mvp.presenter;

/**
 * des:自媒体文章列表相关操作接口
 */
public interface MediaListPresenter {

    /**
     * 自媒体文章列表加载的网络数据
     *
     * @param mid 媒体号
     */
    void loadMediaListNetData(String mid);

    /**
     * 自媒体列表加载的网络数据
     *
     * @param mid  媒体号
     * @param page 加载页码
     */
    void loadMediaListNetDataByPage(String mid, int page);
}

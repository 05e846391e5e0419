package com.brirolio.media.app.mvp.presenter;

/**
 * des:获取已订阅的自媒体列表接口
 */
public interface MySubscribedPresenter {

    /**
     * 获取已订阅的自媒体列表的Json数据
     */
    void loadMySubscribedNetData(int page);
}

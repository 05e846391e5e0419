package com.brirolio.media.app.mvp.presenter;

/**
 * des:获取订阅包文章列表接口
 */
public interface SubscribedArticlesPresenter {

    /**
     * 获取订阅包结果
     */
    void loadSubscribedArticlesNetData(int page);
}

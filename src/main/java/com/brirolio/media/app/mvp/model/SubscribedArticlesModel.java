package com.brirolio.media.app.mvp.model;

/**
 * 功能描述：获取订阅搜童的文章Model
 */

public interface SubscribedArticlesModel {

    /**
     * Loads the articles of subscribed media.
     */
    void loadSubscribedArticlesNetData(int number, SubscribedArticlesModelImpl.OnSubscribedArticlesRequestListener onSubscribedArticlesRequestListener);
}

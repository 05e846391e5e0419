/*
 * Contract for loading the recommended media accounts from the network.
 */
package com.brirolio.media.app.mvp.presenter;

public interface RecommNetPresenter {

    /**
     * 获取推荐自媒体的Json数据
     */
    void loadRecommNetData();
}

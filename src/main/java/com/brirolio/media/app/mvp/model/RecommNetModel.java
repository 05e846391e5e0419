/*
 * Declares one load call whose result goes to an OnRecommRequestListener.
 */
package com.brirolio.media.app.mvp.model;

/**
 * 功能描述：获取推荐搜童Model
 */

public interface RecommNetModel {

    void loadRecommNetData(RecommNetModelImpl.OnRecommRequestListener onRecommRequestListener);
}

/*
 * Declares the two ways to load a media's article list: the first load by mid, and later pages.
 */
package com.brirolio.media.app.mvp.model;

/**
 * 功能描述：获取搜童文章列表Model
 */

public interface MediaListNetModel {

    void loadMediaListNetData(String mid, MediaListNetModelImpl.OnMediaListRequestListener onMediaListRequestListener);

    void loadMediaListNetDataByPage(String mid,int page, MediaListNetModelImpl.OnMediaListRequestListener onMediaListRequestListener);
}

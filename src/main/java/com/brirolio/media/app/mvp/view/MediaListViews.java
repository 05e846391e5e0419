/*
 * Callbacks a media article screen implements: network and progress feedback, the media info
 * result or its failure, and the article list result or its error.
 */
package com.brirolio.media.app.mvp.view;

import com.brirolio.media.app.bean.MediaArticlesListBeanList;
import com.brirolio.media.app.bean.MediaInfoBean;

/**
 * 自媒体文章列表界面
 */
public interface MediaListViews {

    void showNoNetToast();

    void showNetFailSnackbar();

    void showProgress();

    void hideProgress();

    void getMediaInfoNetData(MediaInfoBean mediaInfoBean);

    void showMediaInfoError();

    void getMediaListNetData(MediaArticlesListBeanList mediaArticlesListBeanList);

    void showMediaListNetDataError(Throwable e);
}

/*
 * Drives one media account's screen. The load methods pass a media ID, plus a page for later
 * pages, to a model this class creates itself, and they name this presenter as the listener. The
 * listener methods then update the view. Account info and the article list come back through
 * separate callbacks.
 */
package com.brirolio.media.app.mvp.presenter;

import com.brirolio.media.app.bean.MediaArticlesListBeanList;
import com.brirolio.media.app.bean.MediaInfoBean;
import com.brirolio.media.app.mvp.model.MediaListNetModel;
import com.brirolio.media.app.mvp.model.MediaListNetModelImpl;
import com.brirolio.media.app.mvp.view.MediaListViews;
import com.brirolio.media.app.utils.NetUtils;

public class MediaListPresenterImpl implements MediaListPresenter,
        MediaListNetModelImpl.OnMediaListRequestListener {

    private MediaListViews mediaListViews;
    private MediaListNetModel mediaListNetModel;

    public MediaListPresenterImpl(MediaListViews mediaListViews) {
        this.mediaListViews = mediaListViews;
        this.mediaListNetModel = new MediaListNetModelImpl();
    }

    /**
     * 获取媒体内容
     *
     * @param mid 媒体ID
     */
    @Override
    public void loadMediaListNetData(String mid) {
        // Only this first load shows progress, and it stays up until the article list or an error
        // callback hides it.
        mediaListViews.showProgress();
        mediaListNetModel.loadMediaListNetData(mid, this);
    }

    /**
     * 分页加载内容
     *
     * @param page 页码
     */
    @Override
    public void loadMediaListNetDataByPage(String mid, int page) {
        // No progress is shown here. Results come back through the same onSuccess and onError as
        // the first load, and the presenter passes no page number to the view.
        mediaListNetModel.loadMediaListNetDataByPage(mid, page, this);
    }

    @Override
    public void getMediaInfo(MediaInfoBean mediaInfoBean) {
        // Progress is left visible here, because the article list result or an error is what hides
        // it.
        mediaListViews.getMediaInfoNetData(mediaInfoBean);
    }

    @Override
    public void getMediaInfoError() {
        mediaListViews.hideProgress();
        mediaListViews.showMediaInfoError();
    }

    @Override
    public void onSuccess(MediaArticlesListBeanList recommendBeanList) {
        mediaListViews.hideProgress();
        mediaListViews.getMediaListNetData(recommendBeanList);
    }

    @Override
    public void onError(Throwable e) {
        // The offline toast is extra: the snackbar and error callback below run for every failure,
        // whether a connection exists or not.
        if (!NetUtils.isNetworkConnected()) {
            mediaListViews.showNoNetToast();
        }
        mediaListViews.hideProgress();
        mediaListViews.showNetFailSnackbar();
        mediaListViews.showMediaListNetDataError(e);
    }
}

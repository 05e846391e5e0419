/*
 * Callbacks for the subscribed-articles screen: network feedback, progress, an empty hint to show
 * or hide, and the loaded articles or the error.
 */
package com.brirolio.media.app.mvp.view;

import com.brirolio.media.app.bean.SubscribedArticlesBeanList;

/**
 * 订阅文章列表界面
 */
public interface SubscribedArticlesViews {

    void showNoNetToast();

    void showNetFailSnackbar();

    void showProgress();

    void hideProgress();

    void showSubscribedNullHint();

    void hideSubscribedNullHint();

    void getNetData(SubscribedArticlesBeanList subscribedArticlesBeanList);

    void showGetNetDataError(Throwable e);
}

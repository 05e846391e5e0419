/*
 * Callbacks for the subscribed-media screen: network and progress feedback, an empty-list hint to
 * show or hide, and the loaded list or its error.
 */
package com.brirolio.media.app.mvp.view;

import com.brirolio.media.app.bean.MySubscribedBeanList;

/**
 * 我的订阅界面
 */
public interface MySubscribedView {

    void showNoNetToast();

    void showNetFailSnackbar();

    void showProgress();

    void hideProgress();

    void showMySubscribedNullHint();

    void hideMySubscribedNullHint();

    void getNetData(MySubscribedBeanList mySubscribedBeanList);

    void showGetNetDataError(Throwable throwable);
}

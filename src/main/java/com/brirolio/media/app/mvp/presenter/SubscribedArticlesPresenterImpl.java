/*
 * Each load records the page and asks a model this class creates for that page, naming this
 * presenter as the listener. The callbacks then update the view. Only a first-page load clears the
 * empty hint and shows progress, so loading more keeps the current list and hint as they are until
 * the result arrives.
 */
package com.brirolio.media.app.mvp.presenter;

import com.brirolio.media.app.bean.SubscribedArticlesBeanList;
import com.brirolio.media.app.mvp.model.SubscribedArticlesModel;
import com.brirolio.media.app.mvp.model.SubscribedArticlesModelImpl;
import com.brirolio.media.app.mvp.view.SubscribedArticlesViews;
import com.brirolio.media.app.utils.NetUtils;

/**
 * Presenter for articles from subscribed accounts, loaded page by page.
 */
public class SubscribedArticlesPresenterImpl implements SubscribedArticlesPresenter,
        SubscribedArticlesModelImpl.OnSubscribedArticlesRequestListener {

    private SubscribedArticlesViews subscribedArticlesViews;
    private SubscribedArticlesModel subscribedArticlesModel ;
    // 分页加载时记录页数
    private int mPage = 0;

    public SubscribedArticlesPresenterImpl(SubscribedArticlesViews subscribedArticlesViews) {
        this.subscribedArticlesViews = subscribedArticlesViews;
        this.subscribedArticlesModel = new SubscribedArticlesModelImpl();
    }

    /**
     * @param page 页数
     */
    @Override
    public void loadSubscribedArticlesNetData(int page) {
        mPage = page;
        if (page == 0) {
            subscribedArticlesViews.hideSubscribedNullHint();
            subscribedArticlesViews.showProgress();
        }
        // Connectivity is checked before sending, so an offline user gets the toast at once. The
        // request is still sent either way.
        if (!NetUtils.isNetworkConnected()) {
            subscribedArticlesViews.showNoNetToast();
        }
        subscribedArticlesModel.loadSubscribedArticlesNetData(page, this);
    }

    @Override
    public void onSuccess(SubscribedArticlesBeanList subscribedArticlesBeanList) {
        subscribedArticlesViews.hideProgress();
        subscribedArticlesViews.getNetData(subscribedArticlesBeanList);
        // The empty hint appears only when page 0 is empty or has no data list; an empty later
        // page means the end of the list.
        if ((subscribedArticlesBeanList.getData() == null || subscribedArticlesBeanList.getData().size() == 0) && mPage == 0) {
            subscribedArticlesViews.showSubscribedNullHint();
        } else {
            subscribedArticlesViews.hideSubscribedNullHint();
        }
    }

    @Override
    public void onError(Throwable e) {
        // Progress and the snackbar are handled for every failure. The offline toast appears only
        // when no connection is found at the time of failure.
        subscribedArticlesViews.hideProgress();
        subscribedArticlesViews.showNetFailSnackbar();
        if (!NetUtils.isNetworkConnected()) {
            subscribedArticlesViews.showNoNetToast();
        }
        subscribedArticlesViews.showGetNetDataError(e);
    }
}

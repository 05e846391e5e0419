/*
 * Loads the user's subscribed media accounts page by page through a model this class creates, with
 * this presenter as its listener. The requested page is kept, so a result can tell a first page
 * apart from later ones.
 */
package com.brirolio.media.app.mvp.presenter;

import com.brirolio.media.app.bean.MySubscribedBeanList;
import com.brirolio.media.app.mvp.model.MySubscribedNetModel;
import com.brirolio.media.app.mvp.model.MySubscribedNetModelImpl;
import com.brirolio.media.app.mvp.view.MySubscribedView;
import com.brirolio.media.app.utils.NetUtils;

public class MySubscribedPresenterImpl implements MySubscribedPresenter,
        MySubscribedNetModelImpl.OnMySubscribedRequestListener {

    private MySubscribedView mMySubscribedView;
    private MySubscribedNetModel mMySubscribedNetModel ;
    // 分页加载时记录页数
    private int mPage;

    public MySubscribedPresenterImpl(MySubscribedView mySubscribedView) {
        this.mMySubscribedView = mySubscribedView;
        mMySubscribedNetModel = new MySubscribedNetModelImpl();
    }

    /**
     * 获取已订阅的自媒体列表的Json数据
     * @param page 页数
     */
    @Override
    public void loadMySubscribedNetData(int page) {
        // Stored before the request is sent, so when a callback runs, mPage is the page of the
        // latest request.
        mPage = page;
        if (page == 0) {
            mMySubscribedView.showProgress();
        }
        mMySubscribedNetModel.loadMySubscribedNetData(page, this);
    }

    @Override
    public void onSuccess(MySubscribedBeanList mySubscribedBeanList) {
        mMySubscribedView.hideProgress();
        mMySubscribedView.getNetData(mySubscribedBeanList);
        // Only an empty first page means no subscriptions. For example, page 0 with 0 items shows
        // the hint, while page 3 with 0 items hides it and just ends the list.
        if (mySubscribedBeanList.getData().size() == 0 && mPage == 0) {
            mMySubscribedView.showMySubscribedNullHint();
        } else {
            mMySubscribedView.hideMySubscribedNullHint();
        }
    }

    @Override
    public void onError(Throwable e) {
        if (!NetUtils.isNetworkConnected()) {
            mMySubscribedView.showNoNetToast();
        }
        mMySubscribedView.hideProgress();
        mMySubscribedView.showNetFailSnackbar();
        mMySubscribedView.showGetNetDataError(e);
    }
}

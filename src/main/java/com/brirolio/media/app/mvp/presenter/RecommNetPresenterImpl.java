/*
 * Loads recommended media accounts through a model this class creates, with this presenter as its
 * listener. Around each request it switches the view's progress, grid and change button.
 */
package com.brirolio.media.app.mvp.presenter;

import com.brirolio.media.app.bean.RecommendBeanList;
import com.brirolio.media.app.mvp.model.RecommNetModel;
import com.brirolio.media.app.mvp.model.RecommNetModelImpl;
import com.brirolio.media.app.mvp.view.RecommViews;
import com.brirolio.media.app.utils.NetUtils;

public class RecommNetPresenterImpl implements RecommNetPresenter,
        RecommNetModelImpl.OnRecommRequestListener{

    private RecommViews mRecommViews;
    private RecommNetModel mRecommNetModel;

    public RecommNetPresenterImpl(RecommViews recommViews) {
        this.mRecommViews = recommViews;
        mRecommNetModel = new RecommNetModelImpl();
    }

    /**
     * 加载推荐列表数据
     */
    @Override
    public void loadRecommNetData() {
        mRecommViews.showRecommProgress();
        // The grid stays hidden while loading, and only onSuccess shows it again.
        mRecommViews.hideRecommGv();
        mRecommNetModel.loadRecommNetData(this);
    }

    @Override
    public void onSuccess(RecommendBeanList recommendBeanList) {

        mRecommViews.hideRecommProgress();
        mRecommViews.showRecommGv();
        // View state is set before the data is handed over. A failure hides the change button, so
        // it shows only after a successful load.
        mRecommViews.showRecommChangeBtn();
        mRecommViews.getRecommNetData(recommendBeanList);
    }

    @Override
    public void onError(Throwable e) {
        if (!NetUtils.isNetworkConnected()) {
            mRecommViews.showNoNetToast();
        }
        mRecommViews.hideRecommProgress();
        mRecommViews.hideRecommGv();
        mRecommViews.hideRecommChangeBtn();
        mRecommViews.showNetFailSnackbar();
        mRecommViews.showRecommGetNetDataError(e);
    }
}

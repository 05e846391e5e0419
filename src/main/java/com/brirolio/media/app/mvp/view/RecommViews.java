/*
 * Callbacks for the recommended-media section: network feedback, separate show and hide calls for
 * its progress, change button and grid, and the loaded list or its error.
 */
package com.brirolio.media.app.mvp.view;

import com.brirolio.media.app.bean.RecommendBeanList;

/**
 * 推荐自媒体界面
 */
public interface RecommViews {

    void showNoNetToast();

    void showNetFailSnackbar();

    void showRecommProgress();

    void hideRecommProgress();

    void showRecommChangeBtn();

    void hideRecommChangeBtn();

    void showRecommGv();

    void hideRecommGv();

    void getRecommNetData(RecommendBeanList recommendBeanList);

    void showRecommGetNetDataError(Throwable e);
}

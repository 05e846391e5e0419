/*
 * Loads a media's article list in two chained network steps and reports each stage to an
 * OnMediaListRequestListener. The first load fetches the info bean for mid on an IO thread and
 * hands it to the listener through the main-thread worker. When its res is not 0, it then requests
 * page 0 of the list using the info's _id. Later pages skip the info step and request the list
 * directly. Both loads share one SerialSubscription, so starting either cancels whichever request
 * is still running, and list results and errors arrive on the main thread.
 */
package com.brirolio.media.app.mvp.model;

import com.brirolio.media.app.BriroLioApplication;
import com.brirolio.media.app.bean.MediaArticlesListBeanList;
import com.brirolio.media.app.bean.MediaInfoBean;
import com.brirolio.media.app.utils.net.BriroLioService;
import com.brirolio.media.app.utils.net.RetrofitManager;
import com.brirolio.media.app.utils.net.UrlConstants;

import rx.Observable;
import rx.Observer;
import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.SerialSubscription;

/**
 * 功能描述：  获取搜童文章列表Model实现类
 */

public class MediaListNetModelImpl implements MediaListNetModel {

    /**
     * Main-thread worker for listener calls made from inside the chain; it is replaced on every
     * first load, so dispatchOnMainThread works only after loadMediaListNetData has set it.
     */
    Scheduler.Worker mWorker;

    /**
     * The latest request; starting a new one cancels it, so a late reply to an older request is
     * dropped.
     */
    private final SerialSubscription mSubscription = new SerialSubscription();

    /**
     * 回调接口
     */
    public interface OnMediaListRequestListener {
        void getMediaInfoError();

        void getMediaInfo(MediaInfoBean mediaInfo);

        void onSuccess(MediaArticlesListBeanList mediaArticlesListBean);

        void onError(Throwable throwable);
    }

    @Override
    public void loadMediaListNetData(String mid, final OnMediaListRequestListener onMediaListRequestListener) {
        final BriroLioService mBriroLioService = RetrofitManager.INSTANCE.getNetDataServiceByObservable("http://api.newsreader.example/");
        // Created before subscribing, because the flatMap below runs on the IO thread and posts
        // through this worker.
        mWorker = AndroidSchedulers.mainThread().createWorker();
        mSubscription.set(mBriroLioService.getMediaInfoBean(UrlConstants.getMidPrams(BriroLioApplication.getContext(), mid))
                .flatMap(new Func1<MediaInfoBean, Observable<MediaArticlesListBeanList>>() {
                    @Override
                    public Observable<MediaArticlesListBeanList> call(final MediaInfoBean mediaInfoBean) {
                        // The flatMap runs on the IO thread, so listener calls here are posted to
                        // the main thread instead of made directly; getMediaInfo is posted for
                        // every info reply, before res is checked.
                        dispatchOnMainThread(new Action0() {
                            @Override
                            public void call() {
                                onMediaListRequestListener.getMediaInfo(mediaInfoBean);
                            }
                        });

                        Observable<MediaArticlesListBeanList> observable = null;
                        // A res of 0 posts getMediaInfoError after getMediaInfo and builds no list
                        // request; any other value requests page 0 using the _id from the info,
                        // not the caller's mid.
                        if (mediaInfoBean.getRes() == 0) {
                            dispatchOnMainThread(new Action0() {
                                @Override
                                public void call() {
                                    onMediaListRequestListener.getMediaInfoError();
                                }
                            });
                        } else {
                            observable = mBriroLioService.getMediaListBeanList(UrlConstants.getMediaMidPrams(BriroLioApplication.getContext(), mediaInfoBean.get_id(), 0));
                        }
                        return observable;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MediaArticlesListBeanList>() {
                    // Completion is not reported; the listener hears only onSuccess for each list
                    // and onError.
                    @Override
                    public void onCompleted() {

                    }

                    // A failure of either request is delivered here, on the main thread.
                    @Override
                    public void onError(Throwable e) {
                        onMediaListRequestListener.onError(e);
                    }

                    @Override
                    public void onNext(MediaArticlesListBeanList mediaListBeanList) {
                        onMediaListRequestListener.onSuccess(mediaListBeanList);
                    }
                }));
    }

    @Override
    public void loadMediaListNetDataByPage(String mid, int page, final OnMediaListRequestListener onMediaListRequestListener) {
        // Requests one page directly, with mid used as the id and no info step; setting it cancels
        // a first load or earlier page still in flight.
        mSubscription.set(RetrofitManager.INSTANCE.getNetDataServiceByObservable("http://api.newsreader.example/")
                .getMediaListBeanList(UrlConstants.getMediaMidPrams(BriroLioApplication.getContext(), mid, page))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MediaArticlesListBeanList>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        onMediaListRequestListener.onError(e);
                    }

                    @Override
                    public void onNext(MediaArticlesListBeanList mediaArticlesListBean) {
                        onMediaListRequestListener.onSuccess(mediaArticlesListBean);
                    }
                }));
    }

    /**
     * Runs the action on the main thread through mWorker, so it needs the worker created by
     * loadMediaListNetData.
     */
    private void dispatchOnMainThread(Action0 action) {
        mWorker.schedule(action);
    }
}

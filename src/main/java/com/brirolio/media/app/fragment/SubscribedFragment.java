/*
 * Shows the user's subscribed articles as a paged list. A SubscribedArticlesPresenterImpl loads
 * pages and reports back through the view methods here. A pull-down, either local broadcast, or
 * init once the first-guide flag is false sets mPage to 0 and isRefresh, so the next delivered
 * page replaces the list. Scrolling to the end while the adapter's footer is shown requests page
 * mPage, and each delivered page advances it. Hiding the footer ends paging.
 */
package com.brirolio.media.app.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.brirolio.media.app.R;
import com.brirolio.media.app.activity.ArticlesDetailActivity;
import com.brirolio.media.app.activity.MainActivity;
import com.brirolio.media.app.adapter.SubscribedArticlesAdapter;
import com.brirolio.media.app.base.BaseFragment;
import com.brirolio.media.app.bean.SubscribedArticlesBean;
import com.brirolio.media.app.bean.SubscribedArticlesBeanList;
import com.brirolio.media.app.mvp.presenter.SubscribedArticlesPresenter;
import com.brirolio.media.app.mvp.presenter.SubscribedArticlesPresenterImpl;
import com.brirolio.media.app.mvp.view.SubscribedArticlesViews;
import com.brirolio.media.app.utils.Constants;
import com.brirolio.media.app.utils.SharePreferencesUtils;
import com.brirolio.media.app.utils.Utility;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户订阅内容的Fragment
 */
public class SubscribedFragment extends BaseFragment implements SubscribedArticlesViews, SwipeRefreshLayout.OnRefreshListener {

    public static final String TAG = SubscribedFragment.class.getName();
    @Bind(R.id.subscribed_rv)
    RecyclerView mSubscribedRv;

    @Bind(R.id.subscribed_list_null_tv)
    TextView mSubscribedNullHintTv;

    @Bind(R.id.subscribed_swipe_layout)
    SwipeRefreshLayout mSubscribedSrl;

    @Bind(R.id.subscribed_main_fl)
    FrameLayout mSubscribedMainFl;

    private SubscribedArticlesAdapter mSubscribedArticlesAdapter;
    private LinearLayoutManager mLayoutManager;

    /**
     * Holds every loaded page in display order; item clicks read from it by adapter position.
     */
    private List<SubscribedArticlesBean> mSubscribedList = new ArrayList<SubscribedArticlesBean>();
    private SubscribedArticlesPresenter mSubscribedArticlesPresenter;

    /**
     * Set by onRefresh and cleared by the next getNetData once it has emptied the list, so a
     * refresh replaces the items rather than appending to them.
     */
    private boolean isRefresh = false;// 是否刷新
    /**
     * Page number for the next request: 0 after a refresh, raised by one per delivered page.
     */
    private int mPage = 0;// 当前页数

    public static SubscribedFragment newInstance() {
        return new SubscribedFragment();
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_subscribe;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        /**
         * 注册订阅更改广播
         */
        IntentFilter intentFilter = new IntentFilter();
        // Both actions trigger a refresh; only UPDATE_SUBSCRIBED_ACTION also deletes the cached
        // HTTP files first.
        intentFilter.addAction(Constants.UPDATE_SUBSCRIBED_ACTION);
        intentFilter.addAction(Constants.UPDATE_SUBSCRIBED_FIRST_ACTION);
        // Registered on every init and unregistered when the view is destroyed.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mUpdateSubscribedReceiver, intentFilter);

        // The presenter receives this fragment as its view, so its callbacks reach the methods
        // below.
        mSubscribedArticlesPresenter = new SubscribedArticlesPresenterImpl(this);
        /**
         * 设置下拉刷新颜色
         */
        mSubscribedSrl.setColorSchemeResources(R.color.colorAccent);
        /**
         * 添加下拉刷新
         */
        mSubscribedSrl.setOnRefreshListener(this);
        /**
         * 设置列表为线性列表效果
         * 设置列表为固定尺寸
         * 设置列表更新默认动画效果
         * 设置列表适配器
         */
        mLayoutManager = new LinearLayoutManager(getActivity());
        mSubscribedRv.setLayoutManager(mLayoutManager);
        // Tells the RecyclerView that item changes do not alter its own size, so it need not lay
        // itself out again on each update.
        mSubscribedRv.setHasFixedSize(true);
        mSubscribedRv.setItemAnimator(new DefaultItemAnimator());
        mSubscribedArticlesAdapter = new SubscribedArticlesAdapter(getActivity());
        mSubscribedRv.setAdapter(mSubscribedArticlesAdapter);

        /**
         * 添加滚动监听
         */
        mSubscribedRv.addOnScrollListener(mOnScrollListener);
        mSubscribedArticlesAdapter.setOnItemClickListener(new SubscribedArticlesAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Position indexes mSubscribedList directly, so it must match the adapter's order;
                // an article without images is opened with no image address.
                SubscribedArticlesBean subscribedArticlesBean = mSubscribedList.get(position);
                if (subscribedArticlesBean != null) {
                    String aid = subscribedArticlesBean.get_id();
                    String title = subscribedArticlesBean.getTitle();
                    String content = subscribedArticlesBean.getAbstracts();
                    String imgUrl = subscribedArticlesBean.getImage().isEmpty() ? null : subscribedArticlesBean.getImage().get(0).getUrl();
                    ArticlesDetailActivity.launch(getActivity(), aid, title, content, imgUrl);
                }
            }
        });
        /**
         * 获取第一次引导页开关
         * 如果为True，不进行网络请求
         */
        if (!SharePreferencesUtils.getPreferenceBoolean(getActivity(), Constants.FIRST_GUIDE_KEY, true)) {
            /**
             * 网络数据请求
             * 刷新订阅界面
             */
            onRefresh();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mUpdateSubscribedReceiver);
    }


    /**
     * The Snackbar stays until dismissed. Its retry asks for page mPage again, which is still the
     * failed page because mPage advances only in getNetData. A failed refresh keeps isRefresh
     * true, so retrying it still clears the old list.
     */
    @Override
    public void showNetFailSnackbar() {
        /**
         * 加载网络数据失败后，底部显示Snackbar，含重新加载按钮
         */
        Snackbar.make(mSubscribedMainFl, R.string.load_fail, Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.refresh, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        /**
                         * 网络请求第mPage页的数据
                         */
                        mSubscribedArticlesPresenter.loadSubscribedArticlesNetData(mPage);
                    }
                }).show();
    }

    /**
     * 显示刷新Loading
     */
    @Override
    public void showProgress() {
        setRefreshing(mSubscribedSrl, true);
    }

    /**
     * 隐藏刷新Loading
     */
    @Override
    public void hideProgress() {
        setRefreshing(mSubscribedSrl, false);
    }

    /**
     * 断网提示
     */
    @Override
    public void showNoNetToast() {
        Toast.makeText(getActivity(), R.string.load_fail_toast, Toast.LENGTH_SHORT).show();
    }

    /**
     * 请求网络数据失败
     * 设置底部显示数据为False
     * 更新列表数据
     *
     * @param e
     */
    @Override
    public void showGetNetDataError(Throwable e) {
        // With the footer hidden, the scroll listener stops requesting pages until a later load
        // shows the footer again.
        mSubscribedArticlesAdapter.isShowFooter(false);
        mSubscribedArticlesAdapter.notifyDataSetChanged();
    }

    /**
     * 隐藏订阅空提示语
     */
    @Override
    public void hideSubscribedNullHint() {
        mSubscribedNullHintTv.setVisibility(View.GONE);
    }

    /**
     * 显示订阅空提示语
     * 设置底部显示数据为False
     * 更新列表数据
     */
    @Override
    public void showSubscribedNullHint() {
        mSubscribedArticlesAdapter.isShowFooter(false);
        mSubscribedArticlesAdapter.notifyDataSetChanged();
        // The footer is hidden as well, so an empty subscription list triggers no further page
        // requests.
        mSubscribedNullHintTv.setVisibility(View.VISIBLE);
    }

    /**
     * 请求网络数据代码
     * 设置底部显示数据为True
     * 接口获取数据
     * 页号自增
     *
     * @param subscribedArticlesBeanList
     */
    @Override
    public void getNetData(SubscribedArticlesBeanList subscribedArticlesBeanList) {
        // After a refresh, the old items are cleared only when the first page arrives, so they
        // stay on screen while it loads.
        if (isRefresh && mSubscribedList != null) {
            mSubscribedList.clear();
            isRefresh = false;
        }
        // The footer is shown by default, meaning more pages may follow.
        mSubscribedArticlesAdapter.isShowFooter(true);
        // A page without a data list adds nothing, like an empty one.
        if (subscribedArticlesBeanList.getData() != null) {
            mSubscribedList.addAll(subscribedArticlesBeanList.getData());
        }

        // Page 0 passes the whole list to the adapter, while later pages only notify it. Only a
        // later page that is empty or has no data hides the footer, so an empty page 0 leaves it
        // shown. For example, pages 0 and 1 of 10 items and then an empty page 2 take mPage to 1,
        // 2 and 3, and paging stops after page 2.
        if (mPage == 0) {
            mSubscribedArticlesAdapter.setData(mSubscribedList);
        } else {
            if (subscribedArticlesBeanList.getData() == null || subscribedArticlesBeanList.getData().size() == 0) {
                mSubscribedArticlesAdapter.isShowFooter(false);
            }
            mSubscribedArticlesAdapter.notifyDataSetChanged();
        }
        /**
         * 请求获取数据后，页号自增一
         */
        mPage++;
    }

    @Override
    public void onRefresh() {
        /**
         * 设置是否刷新为True
         * 设置页号为第一页
         * 根据页号，请求网络数据
         */
        isRefresh = true;
        mPage = 0;
        // Nothing is cleared here. If the request fails, the old list stays visible and isRefresh
        // stays set until a page is delivered.
        mSubscribedArticlesPresenter.loadSubscribedArticlesNetData(mPage);
    }

    /**
     * 自定义滚到监听方法
     */
    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {

        // Updated on each scroll step and read when scrolling stops.
        private int lastVisibleItem;


        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            /**
             * 获取列表项的最后可见项位置索引
             */
            lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            /**
             * 判断向下拉到是否停止滚动
             * 判断最后索引位置+1是否等于列表数量
             * 判断适配器是否显示底部
             * 网络请求显示列表数据
             */
            if (newState == RecyclerView.SCROLL_STATE_IDLE
                    && lastVisibleItem + 1 == mSubscribedArticlesAdapter.getItemCount()
                    && mSubscribedArticlesAdapter.isShowFooter()) {
                // Fires when scrolling has stopped with the last adapter position on screen, for
                // example position 20 when the adapter holds 21 items, and only while the footer
                // is shown; it asks for the page after the last one delivered.
                mSubscribedArticlesPresenter.loadSubscribedArticlesNetData(mPage);
            }
        }
    };

    /**
     * 广播接收器
     * 注册更新订阅界面广播
     */
    private BroadcastReceiver mUpdateSubscribedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            try {
                // Both branches show the floating action button through the hosting MainActivity
                // and then reload from page 0. The subscription-change branch first deletes the
                // files under the folder from Utility.briroLioHttpCacheByString(), with false
                // passed to deleteFolderFile.
                switch (action) {
                    case Constants.UPDATE_SUBSCRIBED_ACTION:
                        /**
                         * 清空缓存数据
                         * 滑出浮动菜单
                         * 刷新数据列表
                         */
                        Utility.deleteFolderFile(Utility.briroLioHttpCacheByString(), false);
                        ((MainActivity)getActivity()).showFloatingActionButton();
                        onRefresh();
                        break;
                    case Constants.UPDATE_SUBSCRIBED_FIRST_ACTION:
                        /**
                         * 滑出浮动菜单
                         * 刷新数据列表
                         */
                        ((MainActivity)getActivity()).showFloatingActionButton();
                        onRefresh();
                        break;
                    default:
                        break;

                }
            } catch (Exception e) {

            }
        }
    };
}

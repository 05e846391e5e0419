/*
 * Runs the search screen, which has a floating search box with live suggestions and a grid of
 * recommended entries that can be subscribed to in place. init asks for missing runtime
 * permissions, creates two presenters and starts the recommendation load, then registers the
 * search-box and adapter callbacks. The presenters report back through the RecommViews and
 * SearchSuggestionViews methods to toggle progress, refill recommendList or swap the suggestion
 * rows. recommendList is shared by the adapter, the grid click handler, the subscribe callbacks
 * and onActivityResult, so a position means the same entry in all of them. Keywords that are
 * typed, picked from suggestions or returned from the result screen lead into
 * SearchResultListActivity, and onDestroy turns the final subscribe state into a broadcast and a
 * preference write.
 */
package com.brirolio.media.app.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.arlib.floatingsearchview.FloatingSearchView;
import com.arlib.floatingsearchview.suggestions.SearchSuggestionsAdapter;
import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.brirolio.media.app.R;
import com.brirolio.media.app.adapter.RecommAdapter;
import com.brirolio.media.app.base.BaseActivity;
import com.brirolio.media.app.bean.RecommendBean;
import com.brirolio.media.app.bean.RecommendBeanList;
import com.brirolio.media.app.bean.RequestTaskBean;
import com.brirolio.media.app.bean.SearchSuggestionBean;
import com.brirolio.media.app.mvp.presenter.RecommNetPresenterImpl;
import com.brirolio.media.app.mvp.presenter.SearchSuggestionPresenterImpl;
import com.brirolio.media.app.mvp.view.RecommViews;
import com.brirolio.media.app.mvp.view.SearchSuggestionViews;
import com.brirolio.media.app.utils.Constants;
import com.brirolio.media.app.utils.SharePreferencesUtils;
import com.brirolio.media.app.utils.Utility;
import com.brirolio.media.app.widget.LoadingButton;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

public class SearchActivity extends BaseActivity implements RecommViews, SearchSuggestionViews, ActivityCompat.OnRequestPermissionsResultCallback {

    /**
     * Request code passed to requestPermissions for the single prompt raised by isHavePermissions.
     */
    private static final int REQUEST_PERMISSION_CODE = 1;

    @Bind(R.id.search_view_layout)
    FloatingSearchView mFloatingSearchView;               //FloatingSearchView搜索框
    @Bind(R.id.recomm_pb)
    CircularProgressView mRecommPb;                       // ProgressBar
    @Bind(R.id.change_a_batch_fl)
    FrameLayout mChangeBtn;                               // 换一换按钮
    @Bind(R.id.recomm_gv)
    GridView mMainGv;                                     // 搜索推荐GridView
    @Bind(R.id.main_layout)
    FrameLayout mMainFl;                                  // 主界面布局

    /**
     * Fetches suggestions for the typed text and reports through the SearchSuggestionViews methods
     * below.
     */
    private SearchSuggestionPresenterImpl mSearchSuggestionPresenterImpl;   // Presenter操作
    /**
     * Loads a recommendation batch and reports through the RecommViews methods below.
     */
    private RecommNetPresenterImpl mRecommNetPresenterImpl;                 // Presenter操作
    /**
     * Backing list for mRecommAdapter; it is cleared and refilled in place and never replaced, so
     * the adapter keeps the same instance.
     */
    private List<RecommendBean> recommendList = new ArrayList<>();
    private RecommAdapter mRecommAdapter;

    // 需要的全部权限
    private static final String[] PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE
    };

    /**
     * 判断是否缺少某个权限
     *
     * @param permission
     */
    public boolean isLacksPermission(String permission) {
        // Returns true only for PERMISSION_DENIED, which is what a permission not yet granted
        // reports.
        return ActivityCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_DENIED;
    }

    @Override
    protected void lowVersionsLollipop() {
    }

    /**
     * 判断是否有2个运行时权限
     */
    private void isHavePermissions() {
        // 6.0才用动态权限
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            // Only still-denied permissions are collected; with storage granted and phone state
            // denied, the array holds just READ_PHONE_STATE.
            List<String> permissionList = new ArrayList<>();
            // 过滤调已经同意的权限
            for (String permission : PERMISSIONS) {
                if (isLacksPermission(permission)) {
                    permissionList.add(permission);
                }
            }
            String[] permissionArray = permissionList.toArray(new String[permissionList.size()]);
            // 申请权限
            if (permissionArray.length > 0) {
                // Reached only when at least one permission is missing, so no empty prompt is ever
                // shown.
                ActivityCompat.requestPermissions(this, permissionArray, REQUEST_PERMISSION_CODE);
            }
        }

    }

    /**
     * 启动当前Activity
     *
     * @param context
     */
    public static void launch(Context context) {
        // Uses plain startActivity, so this screen returns no result to its caller.
        Intent intent = new Intent(context, SearchActivity.class);
        context.startActivity(intent);
    }

    // 该方法返回结果调用
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK replies are handled; any other result code leaves the search box and list
        // as they are.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                // 搜索结果界面返回的关键词
                case Constants.SEARCH_RESULT_LIST_REQUESTCODE:
                    // SearchResultListActivity.clickResultTitleIv sends this keyword back with
                    // RESULT_OK under SEARCH_KEYWORD_KEY after that screen was started with this
                    // request code.
                    String keyWord = data.getStringExtra(Constants.SEARCH_KEYWORD_KEY);

                    // Focusing the bar first opens it for editing, and the returned keyword then
                    // appears as its text.
                    mFloatingSearchView.setSearchFocused(true);
                    mFloatingSearchView.setSearchText(keyWord);
                    break;

                // 返回的订阅状态变化
                case Constants.MEDIA_SUBSCRIBE_REQUESTCODE:
                    // -1 is the default when no position came back and means there is nothing to
                    // toggle; any other value indexes recommendList, e.g. 3 flips entry 3 from
                    // unsubscribed to subscribed and the grid redraws.
                    int position = data.getIntExtra(Constants.MEDIA_SUBSCRIBED_POSITION_KEY, -1);
                    if (position != -1) {
                        // 切换对应列表项的订阅状态
                        RecommendBean recommendBean = recommendList.get(position);
                        recommendBean.setIsSubscribe(!recommendBean.isSubscribe());
                        mRecommAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_search;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // 检测权限
        isHavePermissions();

        // Both presenters get this activity as their view, which is why it implements RecommViews
        // and SearchSuggestionViews.
        mSearchSuggestionPresenterImpl = new SearchSuggestionPresenterImpl(this);
        mRecommNetPresenterImpl = new RecommNetPresenterImpl(this);
        // Starts the first batch; getRecommNetData replaces recommendList when the data arrives.
        mRecommNetPresenterImpl.loadRecommNetData();              // 获取网络数据

        mRecommAdapter = new RecommAdapter(this, recommendList);
        mMainGv.setAdapter(mRecommAdapter);

        // 设置搜索框回调
        mFloatingSearchView.setOnQueryChangeListener(new FloatingSearchView.OnQueryChangeListener() {
            @Override
            public void onSearchTextChanged(String oldQuery, String newQuery) {
                // An empty query cancels any pending suggestion request and empties the dropdown;
                // otherwise the trimmed text is requested, so "  news " and "news" look up the
                // same thing.
                if (TextUtils.isEmpty(newQuery)) {
                    mSearchSuggestionPresenterImpl.cancelSearchSuggestion();
                    mFloatingSearchView.clearSuggestions();
                } else {
                    mSearchSuggestionPresenterImpl.loadSearchSuggestionNetData(newQuery.trim());
                }
            }
        });

        // 去除搜索建议前面默认绘制的图标
        mFloatingSearchView.setOnBindSuggestionCallback(new SearchSuggestionsAdapter.OnBindSuggestionCallback() {
            @Override
            public void onBindSuggestion(View suggestionView, ImageView leftIcon, TextView bodyText, SearchSuggestion item, int itemPosition) {
                leftIcon.setVisibility(View.GONE);
            }
        });

        // 搜索框左侧按钮回调
        mFloatingSearchView.setOnHomeActionClickListener(new FloatingSearchView.OnHomeActionClickListener() {
            @Override
            public void onHomeClicked() {
                // The left button closes the screen, which runs onDestroy and its subscription
                // broadcast.
                finish();
            }
        });

        // 搜索框右侧按钮回调
        mFloatingSearchView.setOnMenuItemClickListener(new FloatingSearchView.OnMenuItemClickListener() {
            @Override
            public void onActionMenuItemSelected(MenuItem item) {
                int itemId = item.getItemId();
                // 进入已订阅号列表界面
                if (itemId == R.id.menu_search_subscribe) {
                    // Only the subscribe menu item has an action; other menu ids are ignored.
                    MySubscribedActivity.launch(SearchActivity.this);
                }
            }
        });

        // 搜索框回调
        mFloatingSearchView.setOnSearchListener(new FloatingSearchView.OnSearchListener() {
            @Override
            public void onSuggestionClicked(SearchSuggestion searchSuggestion) {
                // The suggestion body is the keyword; a suggestion with an empty body opens
                // nothing.
                String keyWord = searchSuggestion.getBody();
                if (!TextUtils.isEmpty(keyWord)) {
                    SearchResultListActivity.launch(SearchActivity.this, keyWord);
                }
            }

            @Override
            public void onSearchAction(String currentQuery) {
                // The text is read back from the view instead of from currentQuery; when it is
                // empty no result screen opens.
                String keyWord = mFloatingSearchView.getQuery();
                if (!TextUtils.isEmpty(keyWord)) {
                    SearchResultListActivity.launch(SearchActivity.this, keyWord);
                }
            }
        });

        // 搜索框焦点监听
        mFloatingSearchView.setOnFocusChangeListener(new FloatingSearchView.OnFocusChangeListener() {
            @Override
            public void onFocus() {
            }

            @Override
            public void onFocusCleared() {
                //删除联想词列表
                mSearchSuggestionPresenterImpl.cancelSearchSuggestion();
                mFloatingSearchView.clearSuggestions();
            }
        });

        // 订阅按钮点击事件
        mRecommAdapter.setOnSubscribeBtnClickListener(new RecommAdapter.OnSubscribeBtnClickListener() {
            @Override
            public void onSubscribeBtnClick(int position, final LoadingButton loadingButton) {
                // The position comes from the adapter row and indexes recommendList. The current
                // flag is passed to Utility.subscribe, so the same call subscribes or unsubscribes
                // depending on it.
                final RecommendBean recommendBean = recommendList.get(position);

                // 根据当前列表项订阅状态，进行相应的订阅或取消订阅请求操作
                Utility.subscribe(recommendBean.get_id(), recommendBean.isSubscribe(), new Observer<RequestTaskBean>() {
                    // 没有其他处理逻辑
                    @Override
                    public void onCompleted() {
                    }

                    // 请求失败时，先用内部数据恢复列表项状态
                    @Override
                    public void onError(Throwable e) {
                        // The stored flag is not flipped on failure, so pushing it to the button
                        // puts the row back to its state before the request.
                        recommendBean.setIsSubscribe(recommendBean.isSubscribe());
                        loadingButton.setSubscribeState(recommendBean.isSubscribe());
                        mRecommAdapter.notifyDataSetChanged();
                    }

                    // 成功订阅或取消订阅，更新列表项状态
                    @Override
                    public void onNext(RequestTaskBean requestTaskBean) {
                        // 更新数据与按钮状态
                        recommendBean.setIsSubscribe(!recommendBean.isSubscribe());
                        // The flag flips only after a successful reply, e.g. false becomes true
                        // and the button shows subscribed.
                        loadingButton.setSubscribeState(recommendBean.isSubscribe());
                        // 刷新列表
                        mRecommAdapter.notifyDataSetChanged();
                    }
                });
            }
        });

    }

    /**
     * 判断搜索界面是否发生订阅变化
     *
     * @return 变化状态
     */
    private boolean isSentUpdateSubscribed() {
        // Returns true if any entry in the current batch is subscribed, and false for an empty
        // list; entries from batches replaced by change-a-batch are no longer counted.
        boolean flag = false;
        // 列表中存在已订阅项时返回true
        for (RecommendBean recommendBean : recommendList) {
            if (recommendBean.isSubscribe()) {
                flag = true;
            }
        }
        return flag;
    }

    // 换一换按钮
    @OnClick(R.id.change_a_batch_fl)
    public void clickChangeABatch() {
        // Guards a click that arrives before init has created the presenter.
        if (mRecommNetPresenterImpl != null) {
            mRecommNetPresenterImpl.loadRecommNetData();
        }
    }

    // 搜索推荐GridView条目
    @OnItemClick(R.id.recomm_gv)
    public void onRecommItemClick(View view, int position, long id) {
        // The position indexes recommendList directly; an entry with an empty id opens nothing.
        String articlesId = recommendList.get(position).get_id();
        if (!TextUtils.isEmpty(articlesId)) {
            ArticlesListActivity.launch(SearchActivity.this, articlesId, position);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the search bar has focus, Back cancels pending suggestions, clears focus and
        // returns true to consume the event, so the screen stays open. A second Back reaches super
        // and leaves.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 当搜索框存在时，并且获取焦点时，清除焦点
            if (mFloatingSearchView != null && mFloatingSearchView.isSearchBarFocused()) {
                mSearchSuggestionPresenterImpl.cancelSearchSuggestion();
                mFloatingSearchView.clearFocus();
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    // 通用请求网络数据失败
    @Override
    public void showNoNetToast() {
        // Short toast for a failed load; this path offers no retry, unlike showNetFailSnackbar.
        Toast.makeText(SearchActivity.this, R.string.load_fail_toast, Toast.LENGTH_SHORT).show();
    }

    // 通用请求网络数据失败
    @Override
    public void showNetFailSnackbar() {
        // LENGTH_INDEFINITE keeps the Snackbar on mMainFl until its refresh action is tapped or it
        // is dismissed.
        Snackbar.make(mMainFl, R.string.load_fail, Snackbar.LENGTH_INDEFINITE).setAction(R.string.refresh, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 重新请求网络数据
                if (mRecommNetPresenterImpl != null) {
                    // 请求网络数据前，移除原有数据
                    recommendList.clear();
                    // The old batch is removed and the grid redrawn before reloading, so stale
                    // entries are not shown during the request.
                    mRecommAdapter.notifyDataSetChanged();
                    mRecommNetPresenterImpl.loadRecommNetData();
                }
            }
        }).show();
    }

    @Override
    public void showRecommProgress() {
        // Spinner for the recommendation load, separate from the suggestion progress shown inside
        // the search box.
        mRecommPb.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideRecommProgress() {
        mRecommPb.setVisibility(View.GONE);
    }

    @Override
    public void showRecommChangeBtn() {
        mChangeBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideRecommChangeBtn() {
        mChangeBtn.setVisibility(View.GONE);
    }

    @Override
    public void showRecommGv() {
        mMainGv.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideRecommGv() {
        // INVISIBLE, unlike GONE, keeps the grid's space in the layout while it is hidden.
        mMainGv.setVisibility(View.INVISIBLE);
    }

    @Override
    public void getRecommNetData(RecommendBeanList recommendBeanList) {
        // The batch is replaced in place; subscription changes made on the old batch stay only on
        // the server side from here on.
        recommendList.clear();
        recommendList.addAll(recommendBeanList.getData());
        mRecommAdapter.notifyDataSetChanged();
    }

    @Override
    public void showRecommGetNetDataError(Throwable e) {

    }

    @Override
    public void showSuggestionsProgress() {
        mFloatingSearchView.showProgress();
    }

    @Override
    public void hideSuggestionsProgress() {
        mFloatingSearchView.hideProgress();
    }

    @Override
    public void showSuggestionsListView(List<SearchSuggestionBean> searchSuggestionBeanList) {
        // swapSuggestions replaces the dropdown rows with the given list.
        mFloatingSearchView.swapSuggestions(searchSuggestionBeanList);
    }

    @Override
    public void hideSuggestionsListView() {
        mFloatingSearchView.clearSuggestions();
    }

    @Override
    public void showSearchSuggestionGetNetDataError(Throwable e) {
    }

    /**
     * super runs first, then the broadcast is chosen. Both branches write FIRST_GUIDE_KEY as
     * false, so the first-run broadcast is sent only while that key is still true or absent. After
     * that, only leaving with a subscribed entry broadcasts. Example: first visit, nothing
     * subscribed, key missing so it reads as true, UPDATE_SUBSCRIBED_FIRST_ACTION is sent and the
     * key becomes false.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        // 搜索界面存在已订阅项
        if (isSentUpdateSubscribed()) {
            // 发送广播，通知更新订阅
            Utility.sentUpdateSubscribedBroadcast(SearchActivity.this, Constants.UPDATE_SUBSCRIBED_ACTION);

            // 之后就不需要显示引导页
            SharePreferencesUtils.setPreferenceBoolean(SearchActivity.this,
                    Constants.FIRST_GUIDE_KEY, false);
        }
        // 首次启动搜索界面
        else if (SharePreferencesUtils.getPreferenceBoolean(SearchActivity.this,
                Constants.FIRST_GUIDE_KEY, true)) {
            // 发送首次启动广播
            Utility.sentUpdateSubscribedBroadcast(SearchActivity.this, Constants.UPDATE_SUBSCRIBED_FIRST_ACTION);

            // 成功启动搜索界面，后续再不显示引导页
            SharePreferencesUtils.setPreferenceBoolean(SearchActivity.this,
                    Constants.FIRST_GUIDE_KEY, false);
        }
    }
}

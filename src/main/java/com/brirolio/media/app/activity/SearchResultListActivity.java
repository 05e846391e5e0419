/*
 * Shows the articles found for one keyword, which is handed over in the launching intent. init
 * trims the keyword, shows it as the title and asks the presenter to search. The results come back
 * through the SearchResultListViews methods, which toggle the spinner and the empty hint and fill
 * resultList. Tapping a result opens ArticlesListActivity for its id. Tapping the title returns
 * the keyword to SearchActivity as RESULT_OK, while the back icon closes the screen without a
 * result.
 */
package com.brirolio.media.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.brirolio.media.app.R;
import com.brirolio.media.app.adapter.SearchResultListAdapter;
import com.brirolio.media.app.base.BaseActivity;
import com.brirolio.media.app.bean.SearchResultListBean;
import com.brirolio.media.app.bean.SearchResultListBeanList;
import com.brirolio.media.app.mvp.presenter.SearchResultListPresenterImpl;
import com.brirolio.media.app.mvp.view.SearchResultListViews;
import com.brirolio.media.app.utils.Constants;

import java.util.ArrayList;
import java.util.List;

// 搜索的文章列表展示键值列表
public class SearchResultListActivity extends BaseActivity implements SearchResultListViews {

    /**
     * Anchor view for the retry Snackbar.
     */
    @Bind(R.id.search_result_main_ll)
    LinearLayout mMainLl;                               // Snackbar
    @Bind(R.id.search_list_null_tv)
    TextView mNullHintTv;                               // 提示无搜索结果
    @Bind(R.id.search_result_keyword_tv)
    TextView mResultKeywordTv;                          // 搜索关键词显示
    @Bind(R.id.search_result_list_srl)
    SwipeRefreshLayout mSwipeRefreshLayout;             // 刷新布局
    @Bind(R.id.search_result_list_rv)
    ListView mSearchLv;                                 // 显示搜索结果列表

    private SearchResultListPresenterImpl mSearchResultListPresenterImpl; // 关键词搜索Presenter操作
    private List<SearchResultListBean> resultList = new ArrayList<>();
    private SearchResultListAdapter mSearchResultListAdapter;             // 搜索列表适配器
    /**
     * Trimmed keyword; it is shown, searched, retried and sent back to the caller.
     */
    private String keyWord;

    /**
     * 启动当前Activity
     *
     * @param activity
     */
    public static void launch(Activity activity, String keyword) {
        // Started for a result under SEARCH_RESULT_LIST_REQUESTCODE, so
        // SearchActivity.onActivityResult can tell this reply apart and put the keyword back into
        // its search box.
        Intent intent = new Intent(activity, SearchResultListActivity.class);
        intent.putExtra(Constants.SEARCH_KEYWORD_KEY, keyword);
        activity.startActivityForResult(intent, Constants.SEARCH_RESULT_LIST_REQUESTCODE);
    }

    @Override
    protected void lowVersionsLollipop() {

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_search_result_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Trimmed once here, so " news " is displayed, searched and returned as "news".
        keyWord = getIntent().getStringExtra(Constants.SEARCH_KEYWORD_KEY).trim();

        // 设置旋转显示动画时颜色样式
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorAccent);
        // 禁用下拉刷新
        mSwipeRefreshLayout.setEnabled(false);

        // With pulling disabled, the refresh layout only serves as the spinner driven by
        // showSearchResultProgress and hideSearchResultProgress.
        mSearchResultListPresenterImpl = new SearchResultListPresenterImpl(this);

        // An empty keyword leaves the title blank and sends no request, so the list stays empty.
        if (!TextUtils.isEmpty(keyWord)) {
            mResultKeywordTv.setText(keyWord);
            mSearchResultListPresenterImpl.loadSearchResultListNetData(keyWord);
        }
        mSearchResultListAdapter = new SearchResultListAdapter(this, resultList);
        mSearchLv.setAdapter(mSearchResultListAdapter);
    }

    // 退出当前界面
    @OnClick(R.id.search_result_back_iv)
    public void clickBackIv() {
        finish();
    }

    // 回到SearchActivity界面
    @OnClick(R.id.search_result_keyword_tv)
    public void clickResultTitleIv() {

        // 向上一层Activity通信，显示搜索框中内容
        Intent intent = getIntent();
        // The launching intent already holds the keyword; it is overwritten with the trimmed value
        // and returned with RESULT_OK, and SearchActivity then refocuses its box with that text.
        intent.putExtra(Constants.SEARCH_KEYWORD_KEY, keyWord);
        SearchResultListActivity.this.setResult(RESULT_OK, intent);
        finish();
    }

    // 搜索结果列表项的响应事件
    @OnItemClick(R.id.search_result_list_rv)
    public void onSearchResultItemClick(View view, int position, long id) {
        // The position indexes resultList; -1 is passed as the position argument, where
        // SearchActivity passes its grid position.
        SearchResultListBean searchResultListBean = resultList.get(position);
        if (searchResultListBean != null) {
            ArticlesListActivity.launch(SearchResultListActivity.this, searchResultListBean.getId(), -1);
        }
    }

    // 通用请求网络数据失败
    @Override
    public void showNoNetToast() {
        Toast.makeText(SearchResultListActivity.this, R.string.load_fail_toast, Toast.LENGTH_SHORT).show();
    }

    // 通用请求网络数据失败
    @Override
    public void showNetFailSnackbar() {
        Snackbar.make(mMainLl, R.string.load_fail, Snackbar.LENGTH_INDEFINITE).setAction(R.string.refresh, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 重新请求网络数据
                if (mSearchResultListPresenterImpl != null) {
                    // Repeats the request for the same trimmed keyword.
                    mSearchResultListPresenterImpl.loadSearchResultListNetData(keyWord);
                }
            }
        }).show();
    }

    @Override
    public void showSearchResultProgress() {
        // setRefreshing comes from BaseActivity and drives the disabled SwipeRefreshLayout's
        // spinner.
        setRefreshing(mSwipeRefreshLayout, true);
    }

    @Override
    public void hideSearchResultProgress() {
        setRefreshing(mSwipeRefreshLayout, false);
    }

    @Override
    public void showSearchResultNullHint() {
        mNullHintTv.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideSearchResultNullHint() {
        mNullHintTv.setVisibility(View.GONE);
    }

    @Override
    public void getNetData(SearchResultListBeanList searchResultListBeanList) {
        // Appends the delivered items to the end of resultList and redraws the list; getData must
        // not return null, because addAll rejects null.
        resultList.addAll(searchResultListBeanList.getData());
        mSearchResultListAdapter.notifyDataSetChanged();
    }

    @Override
    public void showGetNetDataError(Throwable e) {

    }
}

/*
 * Shows the user's subscribed media as a paged list with pull-to-refresh, loaded through a
 * presenter. init wires up the views and calls onRefresh, which asks the presenter for page 0. The
 * presenter answers through the view methods: getNetData replaces the list for page 0 or appends
 * later pages, then notifies the adapter. Scrolling to the end requests the next page, but
 * isLoadFinish and isFirstLoad stop this while a request is pending or before page 0 has arrived.
 * Tapping an entry with a non-empty id opens ArticlesListActivity for it.
 */
package com.brirolio.media.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.brirolio.media.app.R;
import com.brirolio.media.app.adapter.MySubscribedMediaAdapter;
import com.brirolio.media.app.base.BaseActivity;
import com.brirolio.media.app.bean.MySubscribedBean;
import com.brirolio.media.app.bean.MySubscribedBeanList;
import com.brirolio.media.app.mvp.presenter.MySubscribedPresenter;
import com.brirolio.media.app.mvp.presenter.MySubscribedPresenterImpl;
import com.brirolio.media.app.mvp.view.MySubscribedView;
import com.brirolio.media.app.utils.Constants;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 我的订阅Activity
 */


public class MySubscribedActivity extends BaseActivity implements MySubscribedView,
        SwipeRefreshLayout.OnRefreshListener, AbsListView.OnScrollListener {
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.my_subscribed_lv)
    ListView mSubscribedLv;
    @Bind(R.id.my_subscribed_list_null_tv)
    TextView mSubscribedNullHintTv;
    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.my_subscribed_swipe_layout)
    SwipeRefreshLayout mSubscribedSrl;
    @Bind(R.id.my_subscribed_main_fl)
    FrameLayout mSubscribedMainFl;
    @Bind(R.id.toolbar_bottom_line)
    ImageView mLine;

    /**
     * Loading footer added to the list in init, made visible when onScroll requests a page and
     * hidden again by getNetData.
     */
    View mFooter;

    private MySubscribedMediaAdapter mMySubscribedAdapter;
    private MySubscribedPresenter mMySubscribedPresenter;
    private List<MySubscribedBean> mSubscribedList=new ArrayList<>();
    /**
     * Zero-based index of the page last requested; onRefresh resets it to 0 and onScroll
     * increments it.
     */
    private int mPage=0;

    /**
     * True only after a non-empty page has been applied; onScroll clears it when it starts a
     * request, so it also blocks duplicate page requests.
     */
    protected boolean isLoadFinish=true;
    /**
     * Set by onRefresh and cleared when page 0's data arrives, so scroll events during a refresh
     * cannot request page 1.
     */
    private boolean isFirstLoad=true;


    public static void launch(Context context){
        Intent intent=new Intent(context,MySubscribedActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.acrivity_my_subscribed;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTitle.setText(getString(R.string.title_subscribed));
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The presenter is created here because onRefresh at the end of init uses it immediately.
        mMySubscribedPresenter=new MySubscribedPresenterImpl(this);
        mSubscribedSrl.setColorSchemeResources(R.color.colorAccent);
        mSubscribedSrl.setOnRefreshListener(this);
        // The footer is added before setAdapter, which older ListView versions require; it starts
        // hidden until a next page is requested.
        mFooter=View.inflate(this,R.layout.item_footer,null);
        mSubscribedLv.addFooterView(mFooter);
        mFooter.setVisibility(View.GONE);
        mMySubscribedAdapter=new MySubscribedMediaAdapter(this,mSubscribedList);
        mSubscribedLv.setAdapter(mMySubscribedAdapter);
        mSubscribedLv.setOnScrollListener(this);
        mSubscribedLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // the footer view has no entry in the list
                if(position>=mSubscribedList.size()){
                    return;
                }
                // Entries whose id is empty are ignored, so the tap does nothing.
                String mid= mSubscribedList.get(position).get_id();
                if(!TextUtils.isEmpty(mid)){
                    ArticlesListActivity.launch(MySubscribedActivity.this,mid,-2);
                }
            }
        });
        // Starts the first load from page 0 once every listener and the adapter are in place.
        onRefresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for the subscribe request code reloads; any other result leaves
        // the list as it is.
        if(resultCode== RESULT_OK){
            switch (requestCode){
                case Constants.MEDIA_SUBSCRIBE_REQUESTCODE:
                    onRefresh();
                    break;
                default:
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void lowVersionsLollipop() {
        mLine.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNoNetToast() {
        Toast.makeText(this, R.string.load_fail_toast, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showNetFailSnackbar() {
        Snackbar.make(mSubscribedMainFl, R.string.load_fail, Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.refresh, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retry asks again for the current mPage without touching the flags, so a
                        // failed next page is re-requested rather than page 0.
                        mMySubscribedPresenter.loadMySubscribedNetData(mPage);
                    }
                })
                .show();
    }

    @Override
    public void showProgress() {
        setRefreshing(mSubscribedSrl, true);
    }

    @Override
    public void hideProgress() {
        setRefreshing(mSubscribedSrl, false);
    }

    @Override
    public void showMySubscribedNullHint() {
        mSubscribedNullHintTv.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideMySubscribedNullHint() {
        mSubscribedNullHintTv.setVisibility(View.GONE);
    }

    @Override
    public void getNetData(MySubscribedBeanList mySubscribedBeanList) {
        // Page 0 replaces the list. For example, a refresh that returns 10 items leaves 10
        // entries; a later page 1 with 10 more grows the list to 20.
        if(mPage==0) {
            mSubscribedList.clear();
            isFirstLoad=false;
        }
        // An empty page marks the end of the data. isLoadFinish stays false until a refresh, so
        // further scrolling requests no other page. The footer is hidden again after every page.
        mFooter.setVisibility(View.GONE);
        if(mySubscribedBeanList.getData().size()==0){
            isLoadFinish=false;
        }else{
            isLoadFinish=true;
            mSubscribedList.addAll(mySubscribedBeanList.getData());
        }
        mMySubscribedAdapter.notifyDataSetChanged();
    }

    @Override
    public void showGetNetDataError(Throwable throwable) {
    }

    @Override
    public void onRefresh() {
        // Resetting both values before the request makes the next getNetData call treat its data
        // as a fresh first page.
        isFirstLoad=true;
        mPage=0;
        mMySubscribedPresenter.loadMySubscribedNetData(mPage);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // load the next page once the end of the list is reached
        if(firstVisibleItem+visibleItemCount==totalItemCount&&isLoadFinish&&!isFirstLoad){
            mFooter.setVisibility(View.VISIBLE);
            mPage++;
            // Cleared before the request so that the many onScroll calls fired while it is pending
            // do not request the same page again.
            isLoadFinish = false;
            mMySubscribedPresenter.loadMySubscribedNetData(mPage);
        }
    }
}

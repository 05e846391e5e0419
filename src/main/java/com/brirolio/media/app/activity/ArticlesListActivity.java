/*
 * Shows one media source with a header (logo, name, description, subscribe button) above a paged
 * list of its articles. init reads the media id and caller position from the intent, adds the
 * header and footer, and asks the presenter for data. The MediaListViews callbacks fill the header
 * and replace or extend mData. Scrolling to the end requests the next page through mPage, gated by
 * isLoadFinish and isFirstLoad, and pull to refresh starts again at page 0. Subscription changes
 * are measured against currentSubsState: they become an activity result when the user leaves and a
 * broadcast in onDestroy.
 */
package com.brirolio.media.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnItemClick;

import com.brirolio.media.app.R;
import com.brirolio.media.app.adapter.MediaArticlesAdapter;
import com.brirolio.media.app.base.BaseActivity;
import com.brirolio.media.app.bean.MediaArticlesListBean;
import com.brirolio.media.app.bean.MediaArticlesListBeanList;
import com.brirolio.media.app.bean.MediaInfoBean;
import com.brirolio.media.app.bean.RequestTaskBean;
import com.brirolio.media.app.mvp.presenter.MediaListPresenterImpl;
import com.brirolio.media.app.mvp.view.MediaListViews;
import com.brirolio.media.app.utils.Constants;
import com.brirolio.media.app.utils.LoadImageUtil;
import com.brirolio.media.app.utils.Utility;
import com.brirolio.media.app.widget.LoadingButton;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

public class ArticlesListActivity extends BaseActivity implements MediaListViews, SwipeRefreshLayout.OnRefreshListener, AbsListView.OnScrollListener {
    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.toolbar_bottom_line)
    ImageView mLine;
    @Bind(R.id.media_articles_lv)
    ListView mMediaLv;
    @Bind(R.id.media_swipe_layout)
    SwipeRefreshLayout mSwipeRefreshWidget;
    @Bind(R.id.media_main_layout)
    LinearLayout mMediaMainLayout;
    @Bind(R.id.media_articles_null_tv)
    TextView mArticlesNullTv;
    /**
     * The footer row under the list, shown only while a next page request is pending.
     */
    private View mFooter;
    private View mHeaderView;
    private CircleImageView mMediaIconCv;
    private TextView mMediaNameTv;
    private TextView mMediaContentTv;
    private LoadingButton mSubscribeBtn;
    /**
     * Presenter that fetches the media info and article pages for getMid.
     */
    private MediaListPresenterImpl mMediaListPresenterImpl;

    private String getMid; // 媒体的id
    private int getPosition; // 传入的媒体位置

    private MediaArticlesAdapter mMediaArticlesAdapter;
    private List<MediaArticlesListBean> mData = new ArrayList<>(); // 文章列表

    /**
     * Snapshot of the subscribe state as first loaded. The button's live state is compared against
     * it to decide whether anything changed.
     */
    private boolean currentSubsState = false; // 当前订阅的状态
    /**
     * Index of the last page requested. When it is 0, the next page response replaces the list
     * instead of extending it.
     */
    private int mPage = 0; // 默认为0页 用于分页加载

    /**
     * Also held false while a page request is in flight, so that repeated scroll events do not
     * start a second request.
     */
    protected boolean isLoadFinish = true; // 是否加载完成 默认为true

    /**
     * While true, onScroll never pages; only a response to a page 0 request clears it.
     */
    private boolean isFirstLoad = true; // 是否是第一次为下拉刷新 默认为true

    @Override
    protected void lowVersionsLollipop() {
        // Makes the divider drawn under the toolbar visible.
        mLine.setVisibility(View.VISIBLE);
    }

    /**
     * 跳转并传递mid参数
     *
     * @param activity 调用该方法的Activity
     */
    public static void launch(Activity activity, String mid, int position) {
        Intent intent = new Intent(activity, ArticlesListActivity.class);
        intent.putExtra(Constants.MEDIA_INFO_MID_KEY, mid);
        intent.putExtra(Constants.MEDIA_SUBSCRIBED_POSITION_KEY, position);
        // Started for a result so that sentSubscribeState can report a changed subscription back
        // to the caller under MEDIA_SUBSCRIBE_REQUESTCODE.
        activity.startActivityForResult(intent, Constants.MEDIA_SUBSCRIBE_REQUESTCODE);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_media_list_layout;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTitle.setText(getString(R.string.title_media_detail));
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getMid = getIntent().getStringExtra(Constants.MEDIA_INFO_MID_KEY);
        // A value of -1 means the caller passed no position; sentSubscribeState then sets no
        // result.
        getPosition = getIntent().getIntExtra(Constants.MEDIA_SUBSCRIBED_POSITION_KEY, -1);

        mSwipeRefreshWidget.setColorSchemeResources(R.color.colorAccent);
        mSwipeRefreshWidget.setOnRefreshListener(this);

        // The header and footer are added before setAdapter, which older Android versions require.
        addHeaderView(); // 为Listview设置头
        mFooter = View.inflate(this, R.layout.item_footer, null); // 为listview设置脚
        mMediaLv.addFooterView(mFooter);
        // The footer is added once and then only hidden or shown, so it always stays the last list
        // row.
        mFooter.setVisibility(View.GONE);
        mMediaArticlesAdapter = new MediaArticlesAdapter(this, mData);
        mMediaLv.setAdapter(mMediaArticlesAdapter);
        mMediaLv.setOnScrollListener(this);

        mMediaListPresenterImpl = new MediaListPresenterImpl(this);
        mMediaListPresenterImpl.loadMediaListNetData(getMid);
    }

    /**
     * List positions include the header at 0, so article i sits at position i + 1, and the
     * position after the last article is the footer. For example, with 3 articles, positions 1 to
     * 3 open mData 0 to 2, while position 0 (header) and position 4 (footer) do nothing.
     */
    @OnItemClick(R.id.media_articles_lv)
    public void onArticlesItemClick(View view, int position, long id) {
        // 跳过头布局和脚布局
        if (mMediaLv.getHeaderViewsCount() > 0 && position > 0 && position <= mData.size()) {
            MediaArticlesListBean mediaArticlesListBean = mData.get(position - 1);
            if (mediaArticlesListBean != null) {
                String aid = mediaArticlesListBean.get_id();
                String title = mediaArticlesListBean.getTitle();
                String content = mediaArticlesListBean.getAbstracts();
                // An article without images is opened with no image address.
                String imgUrl = mediaArticlesListBean.getImage().isEmpty() ? null : mediaArticlesListBean.getImage().get(0).getUrl();
                ArticlesDetailActivity.launch(this, aid, title, content, imgUrl);
            }
        }
    }

    /**
     * 为Listview设置头
     */
    private void addHeaderView() {
        // The guard keeps repeated calls from stacking a second header on the list.
        if (mMediaLv.getHeaderViewsCount() == 0) {
            // With a null root the attach flag has no effect; the inflated header is attached by
            // addHeaderView below.
            mHeaderView = LayoutInflater.from(this).inflate(R.layout.include_media_header, null, true);
            mMediaIconCv = (CircleImageView) mHeaderView.findViewById(R.id.result_media_icon);
            mMediaNameTv = (TextView) mHeaderView.findViewById(R.id.result_media_name);
            mMediaContentTv = (TextView) mHeaderView.findViewById(R.id.result_media_content);
            mSubscribeBtn = (LoadingButton) mHeaderView.findViewById(R.id.result_media_loading_btn);
            mMediaLv.addHeaderView(mHeaderView);
        }
    }

    /**
     * 显示Listview的头
     */
    private void showHeader(final MediaInfoBean mediaInfoBean) {
        // The subscribe button is made visible here, once media info has arrived.
        mSubscribeBtn.setVisibility(View.VISIBLE);
        LoadImageUtil.loadImg(getApplicationContext(), mediaInfoBean.getLogo(), mMediaIconCv);
        mMediaNameTv.setText(mediaInfoBean.getName());
        // An empty description collapses its text view instead of leaving a blank line.
        mMediaContentTv.setVisibility(TextUtils.isEmpty(mediaInfoBean.getMedia_desc()) ? View.GONE : View.VISIBLE);
        mMediaContentTv.setText(mediaInfoBean.getMedia_desc());

        // Taken before any tap, so it is the baseline for both sentSubscribeState and onDestroy.
        currentSubsState = mediaInfoBean.isSubscribed(); // 设置初始订阅的状态
        mSubscribeBtn.setSubscribeState(mediaInfoBean.isSubscribed());
        mSubscribeBtn.setOnClickLoadingButtonListener(new LoadingButton.OnClickLoadingButtonListener() {
            @Override
            public void onClickLoadingBtn(LoadingButton loadingButton) {
                // The request uses the button's current state, so each tap undoes the last one.
                Utility.subscribe(mediaInfoBean.get_id(), mSubscribeBtn.isSubscribe(), new Observer<RequestTaskBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the button keeps its state; reapplying the state redraws it
                        // without a change.
                        mSubscribeBtn.setSubscribeState(mSubscribeBtn.isSubscribe());
                    }

                    @Override
                    public void onNext(RequestTaskBean requestTaskBean) {
                        // Only a successful request flips the button, so the live state follows
                        // the server's answer.
                        mSubscribeBtn.setSubscribeState(!mSubscribeBtn.isSubscribe());
                    }
                });
            }
        });
    }

    /**
     * The Up arrow reports the subscription change and finishes, the same way the back key does.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;
        switch (item.getItemId()) {
            case android.R.id.home:
                sentSubscribeState();
                finish();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }

        return result;
    }

    private void sentSubscribeState() {
        // A result is set only when the state differs from the snapshot and a position was passed.
        // Example: opened with the source subscribed (true) and one successful tap makes it false;
        // false differs from true, so with position 3 the caller gets RESULT_OK and 3. Two taps
        // bring it back to true, and no result is set.
        if (currentSubsState != mSubscribeBtn.isSubscribe() && getPosition != -1) { // 推送结果并且是当前页面被订阅状态改变
            // Reuses the launching intent, which already carries the media id.
            Intent intent = getIntent();
            intent.putExtra(Constants.MEDIA_SUBSCRIBED_POSITION_KEY, getPosition);
            setResult(RESULT_OK, intent);
        }
    }

    @Override
    public void onBackPressed() {
        // Runs before super, because the result must be set before the activity finishes.
        sentSubscribeState();
        super.onBackPressed();
    }


    /**
     * 如果用户在订阅按钮上有变化，发送广播通知所有接收广播的地方进行数据刷新
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unlike the result, the broadcast does not depend on a position being passed; any
        // difference from the snapshot sends it.
        if (currentSubsState != mSubscribeBtn.isSubscribe()) {
            Utility.sentUpdateSubscribedBroadcast(this, Constants.UPDATE_SUBSCRIBED_ACTION);
        }

    }


    @Override
    public void showNetFailSnackbar() {
        // The snackbar stays until its retry action is used, and the retry reloads with the same
        // media id.
        Snackbar.make(mMediaMainLayout, R.string.load_fail, Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.refresh, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mMediaListPresenterImpl != null) {
                            mMediaListPresenterImpl.loadMediaListNetData(getMid);
                        }
                    }
                }).show();
    }

    @Override
    public void showProgress() {
        setRefreshing(mSwipeRefreshWidget, true);
    }

    @Override
    public void hideProgress() {
        setRefreshing(mSwipeRefreshWidget, false);
    }

    @Override
    public void getMediaListNetData(MediaArticlesListBeanList mediaArticlesListBeanList) {
        // A response to a page 0 request (first load or refresh) replaces the old list, and
        // clearing isFirstLoad here is what enables scroll paging.
        if (mPage == 0) {
            mData.clear();
            isFirstLoad = false; // 成功请求则可重置为false
        }

        // An empty page ends paging until a refresh: isLoadFinish stays false, so onScroll does
        // not request again. The footer is hidden again after every page.
        mFooter.setVisibility(View.GONE);
        if (mediaArticlesListBeanList.getData().size() == 0) {
            isLoadFinish = false; // 如果没有返回结果，则设置为false 即没有数据可加载了
        } else {
            isLoadFinish = true;
            mData.addAll(mediaArticlesListBeanList.getData());
        }
        // The adapter shares the mData list, so one notify shows both clears and appends.
        mMediaArticlesAdapter.notifyDataSetChanged();

    }

    @Override
    public void getMediaInfoNetData(MediaInfoBean mediaInfoBean) {
        showHeader(mediaInfoBean);
    }

    @Override
    public void showMediaListNetDataError(Throwable e) {

    }

    @Override
    public void showNoNetToast() {
        Toast.makeText(this, R.string.load_fail_toast, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMediaInfoError() {
        // When the media info fails, the empty text takes the list's place.
        mMediaLv.setVisibility(View.GONE);
        mArticlesNullTv.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRefresh() {
        // Setting isFirstLoad blocks scroll paging until the refreshed first page arrives, and
        // resetting mPage makes that page replace the list.
        isFirstLoad = true; // 下拉刷新时置为true 当请求成功后则置为false
        mPage = 0;
        mMediaListPresenterImpl.loadMediaListNetData(getMid);
    }


    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // totalItemCount includes the header and footer rows. With a header, 10 articles and the
        // footer (12 rows), first visible 4 plus 8 visible gives 12, so the end has been reached.
        int lastVisibleCount = firstVisibleItem + visibleItemCount;
        if (lastVisibleCount == totalItemCount && isLoadFinish && !isFirstLoad) {
            mFooter.setVisibility(View.VISIBLE); // 显示脚布局
            mPage++;
            // Cleared before the request so that scroll events arriving during it cannot raise
            // mPage again; getMediaListNetData sets the flag again.
            isLoadFinish = false;
            mMediaListPresenterImpl.loadMediaListNetDataByPage(getMid, mPage);
        }
    }
}

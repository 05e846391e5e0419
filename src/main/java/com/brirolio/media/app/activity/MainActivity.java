/*
 * Hosts the home screen: the subscribed list fragment under a toolbar, a search button, and a menu
 * entry for the user's subscriptions. A first-run guide fragment is added too when the first-guide
 * preference is true, which is also its default. When no login cookie is stored, init requests
 * login data. A connectivity receiver, registered at the end of init and unregistered in
 * onDestroy, makes the same request when the network comes back with the cookie still empty.
 * Closing the guide also opens the search screen.
 */
package com.brirolio.media.app.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.growingio.android.sdk.collection.GrowingIO;
import com.brirolio.media.app.R;
import com.brirolio.media.app.base.BaseActivity;
import com.brirolio.media.app.bean.UserBean;
import com.brirolio.media.app.fragment.FistGuideFragment;
import com.brirolio.media.app.fragment.SubscribedFragment;
import com.brirolio.media.app.utils.ConfigDataNetUtil;
import com.brirolio.media.app.utils.ConfigDataSaveUtil;
import com.brirolio.media.app.utils.Constants;
import com.brirolio.media.app.utils.SharePreferencesUtils;

import rx.Observer;

public class MainActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.main_fab)
    FloatingActionButton mFab;
    @Bind(R.id.title)
    TextView mTitle;

    private FragmentManager mFragmentManager;

    private Fragment mFirstGuideFragment; // 第一次启动app时的引导页

    private ConnectionChangeReceiver mConnectionChangeReceiver; // 监听网络变化广播


    @Override
    protected void lowVersionsLollipop() {

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_main;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        /**
         * 当登录cookie为空时，第一次获取。
         */
        String userCookie = ConfigDataSaveUtil.getUserCookie();
        // The observer ignores every callback, so a failed request is not retried here; the
        // connectivity receiver tries again once the network returns.
        if (TextUtils.isEmpty(userCookie)) {
            ConfigDataNetUtil.getLoginData(this, new Observer<UserBean>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(UserBean userBean) {

                }
            });
        }


        mTitle.setText(getString(R.string.brirolio_app_name));

        // Stored before initView, which uses it for both fragment transactions.
        mFragmentManager = getSupportFragmentManager();
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        initView();

        /**
         * growing io 相关设置
         */
        GrowingIO.startTracing(this, "YOUR_GROWINGIO_PROJECT_ID");
        GrowingIO.setScheme("growing.YOUR_GROWINGIO_URL_SCHEME");

        // Registered last; onDestroy removes it through unRegisterReceiver.
        registerReceiver();
    }

    @OnClick(R.id.main_fab)
    public void clickSearchFab() {
        SearchActivity.launch(this);
    }

    /**
     * 根据首次启动app初始化view
     */
    private void initView() {
        // The preference defaults to true, so a store with no value shows the guide.
        boolean isFirst = SharePreferencesUtils.getPreferenceBoolean(this, Constants.FIRST_GUIDE_KEY, true);
        if (isFirst) {
            // The guide goes into main_layout and the main fragment into main_content_layout, so
            // adding the main fragment afterwards does not replace the guide.
            addFirstGuideFragment();
        }
        addMainFragment();
    }

    /**
     * 显示搜索按钮
     */
    public void showFloatingActionButton() {
        if (!mFab.isShown() && mFab != null) {
            mFab.show();
        }
    }

    /**
     * 显示主要Fragment
     */
    private void addMainFragment() {
        // Both show and the visibility flags are set, which makes the toolbar, title and button
        // appear however they were left.
        mFab.show();
        mTitle.setVisibility(View.VISIBLE);
        mToolbar.setVisibility(View.VISIBLE);
        mFab.setVisibility(View.VISIBLE);


        Fragment subscribedFragment = SubscribedFragment.newInstance();
        // commitAllowingStateLoss lets the transaction go through even after the activity's state
        // has been saved, at the cost of that state not including it.
        mFragmentManager.beginTransaction().replace(R.id.main_content_layout, subscribedFragment, SubscribedFragment.TAG).commitAllowingStateLoss();

    }


    /**
     * 显示首次引导Fragment
     */
    public void addFirstGuideFragment() {
        mFirstGuideFragment = FistGuideFragment.newInstance();
        mFragmentManager.beginTransaction().replace(R.id.main_layout, mFirstGuideFragment, FistGuideFragment.TAG).commitAllowingStateLoss();

    }

    /**
     * 取消首次引导页，并跳转到搜索页。
     */
    public void closeFirstGuideFragment() {
        // The guide is removed only while it is still on screen; the search screen opens either
        // way.
        if (mFirstGuideFragment != null && mFirstGuideFragment.isVisible()) {
            mFragmentManager.beginTransaction().remove(mFirstGuideFragment).commitAllowingStateLoss(); // 提交事务
        }

        SearchActivity.launch(this);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        int id = item.getItemId();
        switch (id) {
            case R.id.action_my_subscribed:
                MySubscribedActivity.launch(this);
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;

        }
        return result;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unRegisterReceiver skips the call when no receiver was ever registered.
        unRegisterReceiver();
    }

    private void registerReceiver() {
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION); // 设置filter过滤网络状态的改变
        mConnectionChangeReceiver = new ConnectionChangeReceiver();
        registerReceiver(mConnectionChangeReceiver, intentFilter);
    }

    private void unRegisterReceiver() {
        if (mConnectionChangeReceiver != null) {
            unregisterReceiver(mConnectionChangeReceiver);
        }
    }

    /**
     * An inner class, so it can reach the activity's application context when it repeats the login
     * request.
     */
    public class ConnectionChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager manager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);

            // A null active network means no connection, so nothing is requested.
            NetworkInfo activeNetworkInfo = manager.getActiveNetworkInfo();

            if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                // 当有网络链接时，判断cookie是否为空，如果为空，则重新请求。
                boolean isEmptyCookie = TextUtils.isEmpty(ConfigDataSaveUtil.getUserCookie());
                if (isEmptyCookie) {
                    // The application context is passed rather than the broadcast's context
                    // argument.
                    ConfigDataNetUtil.getLoginData(getApplicationContext(), new Observer<UserBean>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(UserBean userBean) {

                        }
                    });
                }

            }


        }
    }
}

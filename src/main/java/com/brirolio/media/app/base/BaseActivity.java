package com.brirolio.media.app.base;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

public abstract class BaseActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout is set before ButterKnife binds, so the bound views exist when init runs.
        setContentView(getContentView());
        ButterKnife.bind(this);
        init(savedInstanceState);
        // Runs after init so that code for versions below 21 can adjust what init set up.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            lowVersionsLollipop();
        }
    }

    /**
     * if the init method would interface method which is below 21 version
     * do work here
     */
    protected abstract void lowVersionsLollipop();

    /**
     * get layout
     *
     * @return
     */
    protected abstract int getContentView();

    /**
     * init here
     *
     * @param savedInstanceState
     */
    protected abstract void init(Bundle savedInstanceState);

    /**
     * set refresh layout refreshing state
     *
     * @param refreshLayout
     * @param isRefresh
     */
    protected void setRefreshing(final SwipeRefreshLayout refreshLayout, final boolean isRefresh) {

        // Posting waits until the layout is attached, as setRefreshing called too early in
        // onCreate may not show the spinner.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(isRefresh);
            }
        });
    }
}

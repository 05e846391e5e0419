/*
 * Base fragment that inflates the layout named by getContentView, binds its views with
 * ButterKnife, then calls init, so subclasses only supply a layout id and setup code.
 */
package com.brirolio.media.app.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

public abstract class BaseFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getContentView(), container, false);
        // Binding comes before init so the bound fields are already set when init reads them.
        ButterKnife.bind(this, view);
        init(savedInstanceState);
        return view;
    }

    /**
     * get layout
     */
    protected abstract int getContentView();

    /**
     * init here
     */
    protected abstract void init(Bundle savedInstanceState);

    /**
     * set refresh layout refreshing state
     */
    protected void setRefreshing(final SwipeRefreshLayout refreshLayout, final boolean isRefresh) {
        // Posting defers setRefreshing until the layout's message queue runs it, after the work
        // currently running on the main thread.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(isRefresh);
            }
        });
    }
}

/*
 * Binds the search result screen's views into a SearchResultListActivity and connects three
 * handlers. bind resolves each id in source and stores the cast view in its field. It forwards
 * list item clicks with view, position and id to onSearchResultItemClick, and routes taps on the
 * keyword title and the back icon to clickResultTitleIv and clickBackIv. The back icon is looked
 * up only for its listener and has no field. unbind nulls the five fields that bind filled.
 */
package com.brirolio.media.app.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brirolio.media.app.R;

public class SearchResultListActivity$$ViewBinder<T extends SearchResultListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when an id is not in the layout, so
        // each id here must exist in activity_search_result_list.
        view = finder.findRequiredView(source, R.id.search_result_main_ll, "field 'mMainLl'");
        target.mMainLl = finder.castView(view, R.id.search_result_main_ll, "field 'mMainLl'");
        view = finder.findRequiredView(source, R.id.search_result_list_srl, "field 'mSwipeRefreshLayout'");
        target.mSwipeRefreshLayout = finder.castView(view, R.id.search_result_list_srl, "field 'mSwipeRefreshLayout'");
        // This view must be an AdapterView, because it is cast to one below to attach the item
        // listener, and the target field is typed ListView.
        view = finder.findRequiredView(source, R.id.search_result_list_rv, "field 'mSearchLv' and method 'onSearchResultItemClick'");
        target.mSearchLv = finder.castView(view, R.id.search_result_list_rv, "field 'mSearchLv'");
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
                target.onSearchResultItemClick(p1, p2, p3);
            }
        });
        view = finder.findRequiredView(source, R.id.search_list_null_tv, "field 'mNullHintTv'");
        target.mNullHintTv = finder.castView(view, R.id.search_list_null_tv, "field 'mNullHintTv'");
        view = finder.findRequiredView(source, R.id.search_result_keyword_tv, "field 'mResultKeywordTv' and method 'clickResultTitleIv'");
        target.mResultKeywordTv = finder.castView(view, R.id.search_result_keyword_tv, "field 'mResultKeywordTv'");
        // Debounced, so a quick double tap on the title runs clickResultTitleIv once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickResultTitleIv();
            }
        });
        // No field keeps this view, but findRequiredView still fails if the back icon is missing
        // from the layout.
        view = finder.findRequiredView(source, R.id.search_result_back_iv, "method 'clickBackIv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBackIv();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // After unbind these fields are null and must not be read by the activity.
        target.mMainLl = null;
        target.mSwipeRefreshLayout = null;
        target.mSearchLv = null;
        target.mNullHintTv = null;
        target.mResultKeywordTv = null;
    }
}

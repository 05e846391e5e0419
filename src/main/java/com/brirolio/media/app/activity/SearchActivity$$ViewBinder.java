/*
 * Binds the search screen's views into a SearchActivity and connects two of them to its handlers.
 * bind resolves each id in source, stores the cast view in the matching field, and attaches
 * listeners. A tap on the change-a-batch frame calls clickChangeABatch, and a grid item click
 * passes view, position and id to onRecommItemClick. unbind sets the five fields back to null, so
 * they hold views only between the two calls.
 */
package com.brirolio.media.app.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.arlib.floatingsearchview.FloatingSearchView;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.brirolio.media.app.R;

public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error that names the quoted field if the id is not in the
        // layout, so every id bound here must exist in activity_search.
        view = finder.findRequiredView(source, R.id.recomm_pb, "field 'mRecommPb'");
        target.mRecommPb = finder.castView(view, R.id.recomm_pb, "field 'mRecommPb'");
        view = finder.findRequiredView(source, R.id.main_layout, "field 'mMainFl'");
        target.mMainFl = finder.castView(view, R.id.main_layout, "field 'mMainFl'");
        view = finder.findRequiredView(source, R.id.change_a_batch_fl, "field 'mChangeBtn' and method 'clickChangeABatch'");
        target.mChangeBtn = finder.castView(view, R.id.change_a_batch_fl, "field 'mChangeBtn'");
        // DebouncingOnClickListener drops clicks that come in quick succession, so a rapid double
        // tap starts a single batch reload.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickChangeABatch();
            }
        });
        view = finder.findRequiredView(source, R.id.recomm_gv, "field 'mMainGv' and method 'onRecommItemClick'");
        target.mMainGv = finder.castView(view, R.id.recomm_gv, "field 'mMainGv'");
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
                target.onRecommItemClick(p1, p2, p3);
            }
        });
        view = finder.findRequiredView(source, R.id.search_view_layout, "field 'mFloatingSearchView'");
        target.mFloatingSearchView = finder.castView(view, R.id.search_view_layout, "field 'mFloatingSearchView'");
    }

    @Override
    public void unbind(T target) {
        // After unbind, any of these fields read by the activity is null.
        target.mRecommPb = null;
        target.mMainFl = null;
        target.mChangeBtn = null;
        target.mMainGv = null;
        target.mFloatingSearchView = null;
    }
}

/*
 * Binds the home screen's toolbar, search button and title from the layout, routes the button's
 * clicks to clickSearchFab, and nulls the three fields on unbind.
 */
package com.brirolio.media.app.activity;

import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brirolio.media.app.R;

public class MainActivity$$ViewBinder<T extends com.brirolio.media.app.activity.MainActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.main_fab, "field 'mFab' and method 'clickSearchFab'");
        target.mFab = finder.castView(view, R.id.main_fab, "field 'mFab'");
        // ButterKnife's debouncing listener ignores further clicks that come in quick succession,
        // so a double tap launches the search screen once.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.clickSearchFab();
                    }
                });
        view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
        target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the click listener stays on the button.
        target.mToolbar = null;
        target.mFab = null;
        target.mTitle = null;
    }
}

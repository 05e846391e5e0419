/*
 * Fills the seven view fields of the article list screen from the inflated layout and empties them
 * again on unbind. Each lookup is a required one, and the quoted text names the field so that
 * ButterKnife can name it in the error when the id is missing from the layout. The list view is
 * bound once and serves as both a field and the source of item clicks.
 */
package com.brirolio.media.app.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brirolio.media.app.R;

/**
 * Binds the activity's views by id and wires the list item click to onArticlesItemClick.
 */
public class ArticlesListActivity$$ViewBinder<T extends com.brirolio.media.app.activity.ArticlesListActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The one local view is reused for each lookup, and each lookup is followed at once by the
        // cast into its field.
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        // A single lookup feeds both the mMediaLv field and the click wiring, so the description
        // names both the field and the method.
        view = finder.findRequiredView(source, R.id.media_articles_lv, "field 'mMediaLv' and method 'onArticlesItemClick'");
        target.mMediaLv = finder.castView(view, R.id.media_articles_lv, "field 'mMediaLv'");
        ((AdapterView<?>) view).setOnItemClickListener(
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(
                            AdapterView<?> p0,
                            View p1,
                            int p2,
                            long p3
                    ) {
                        // The parent view p0 is dropped; position p2 counts the list header as row
                        // 0, which onArticlesItemClick allows for.
                        target.onArticlesItemClick(p1, p2, p3);
                    }
                });
        view = finder.findRequiredView(source, R.id.media_swipe_layout, "field 'mSwipeRefreshWidget'");
        target.mSwipeRefreshWidget = finder.castView(view, R.id.media_swipe_layout, "field 'mSwipeRefreshWidget'");
        view = finder.findRequiredView(source, R.id.media_main_layout, "field 'mMediaMainLayout'");
        target.mMediaMainLayout = finder.castView(view, R.id.media_main_layout, "field 'mMediaMainLayout'");
        view = finder.findRequiredView(source, R.id.toolbar_bottom_line, "field 'mLine'");
        target.mLine = finder.castView(view, R.id.toolbar_bottom_line, "field 'mLine'");
        view = finder.findRequiredView(source, R.id.media_articles_null_tv, "field 'mArticlesNullTv'");
        target.mArticlesNullTv = finder.castView(view, R.id.media_articles_null_tv, "field 'mArticlesNullTv'");
        view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
        target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    }

    /**
     * Nulls exactly the fields that bind assigned; the item click listener set in bind stays on
     * the list view.
     */
    @Override
    public void unbind(T target) {
        target.mToolbar = null;
        target.mMediaLv = null;
        target.mSwipeRefreshWidget = null;
        target.mMediaMainLayout = null;
        target.mLine = null;
        target.mArticlesNullTv = null;
        target.mTitle = null;
    }
}

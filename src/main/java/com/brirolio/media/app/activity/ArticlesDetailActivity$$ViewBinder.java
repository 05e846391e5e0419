/*
 * Fills the five view fields of an ArticlesDetailActivity from its layout and clears them again.
 * bind looks up each id in the source, casts it to the field's type and writes it straight into
 * the target, which is why those fields can't be private. unbind sets the same five fields to null
 * so the views aren't kept after the activity is done. Each field name must match between this
 * class, the activity and the layout ids.
 */
package com.brirolio.media.app.activity;

import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.brirolio.media.app.R;

public class ArticlesDetailActivity$$ViewBinder<T extends ArticlesDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails instead of returning null when an id is missing, and the quoted field
   * text is used in that error message; castView fails if the view has a different type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.media_articles_detail_webview, "field 'mDetailWebView'");
    target.mDetailWebView = (WebView) finder.castView(view, R.id.media_articles_detail_webview, "field 'mDetailWebView'");
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'mDetailWebPb'");
    target.mDetailWebPb = (ProgressBar) finder.castView(view, R.id.progress_bar, "field 'mDetailWebPb'");
    view = finder.findRequiredView(source, R.id.toolbar_bottom_line, "field 'mLine'");
    target.mLine = (ImageView) finder.castView(view, R.id.toolbar_bottom_line, "field 'mLine'");
    view = finder.findRequiredView(source, R.id.media_articles_detail_main_cl, "field 'mMainLayout'");
    target.mMainLayout = (CoordinatorLayout) finder.castView(view, R.id.media_articles_detail_main_cl, "field 'mMainLayout'");
  }

  /**
   * Only the fields set in bind are cleared; the views themselves are not touched.
   */
  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mDetailWebView = null;
    target.mDetailWebPb = null;
    target.mLine = null;
    target.mMainLayout = null;
  }
}

/*
 * Binds SubscribedFragment's list, its empty-list hint, its pull-to-refresh container and its
 * outer frame by id, and nulls all four on unbind. Every lookup is required, so the layout must
 * contain all four ids.
 */
package com.brirolio.media.app.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brirolio.media.app.R;

public class SubscribedFragment$$ViewBinder<T extends SubscribedFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.subscribed_rv, "field 'mSubscribedRv'");
    target.mSubscribedRv = finder.castView(view, R.id.subscribed_rv, "field 'mSubscribedRv'");
    view = finder.findRequiredView(source, R.id.subscribed_list_null_tv, "field 'mSubscribedNullHintTv'");
    target.mSubscribedNullHintTv = finder.castView(view, R.id.subscribed_list_null_tv, "field 'mSubscribedNullHintTv'");
    view = finder.findRequiredView(source, R.id.subscribed_swipe_layout, "field 'mSubscribedSrl'");
    target.mSubscribedSrl = finder.castView(view, R.id.subscribed_swipe_layout, "field 'mSubscribedSrl'");
    // The outer frame is the view the fragment hands to its load-failure Snackbar.
    view = finder.findRequiredView(source, R.id.subscribed_main_fl, "field 'mSubscribedMainFl'");
    target.mSubscribedMainFl = finder.castView(view, R.id.subscribed_main_fl, "field 'mSubscribedMainFl'");
  }

  /**
   * Fragment code that touches these views after this call finds null.
   */
  @Override public void unbind(T target) {
    target.mSubscribedRv = null;
    target.mSubscribedNullHintTv = null;
    target.mSubscribedSrl = null;
    target.mSubscribedMainFl = null;
  }
}

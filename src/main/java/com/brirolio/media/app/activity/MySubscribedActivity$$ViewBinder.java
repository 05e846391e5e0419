/*
 * Copies seven views from the inflated layout into the activity's package-visible fields. bind
 * looks up each view by id through the finder and casts it to the field's declared type. unbind
 * sets the same fields back to null. The quoted field text passed with each id names the field in
 * the finder's error when that view is missing.
 */
package com.brirolio.media.app.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brirolio.media.app.R;

/**
 * T is bounded by the activity, so the binder also accepts subclasses; each call writes only into
 * the target it is given.
 */
public class MySubscribedActivity$$ViewBinder<T extends MySubscribedActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair first finds the required view and then casts it; castView infers its return type
    // from the field being assigned.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.my_subscribed_lv, "field 'mSubscribedLv'");
    target.mSubscribedLv = finder.castView(view, R.id.my_subscribed_lv, "field 'mSubscribedLv'");
    view = finder.findRequiredView(source, R.id.my_subscribed_list_null_tv, "field 'mSubscribedNullHintTv'");
    target.mSubscribedNullHintTv = finder.castView(view, R.id.my_subscribed_list_null_tv, "field 'mSubscribedNullHintTv'");
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.my_subscribed_swipe_layout, "field 'mSubscribedSrl'");
    target.mSubscribedSrl = finder.castView(view, R.id.my_subscribed_swipe_layout, "field 'mSubscribedSrl'");
    view = finder.findRequiredView(source, R.id.my_subscribed_main_fl, "field 'mSubscribedMainFl'");
    target.mSubscribedMainFl = finder.castView(view, R.id.my_subscribed_main_fl, "field 'mSubscribedMainFl'");
    view = finder.findRequiredView(source, R.id.toolbar_bottom_line, "field 'mLine'");
    target.mLine = finder.castView(view, R.id.toolbar_bottom_line, "field 'mLine'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every field that bind set drops the target's references to the bound views, so these
    // fields must not be read again until bind runs.
    target.mToolbar = null;
    target.mSubscribedLv = null;
    target.mSubscribedNullHintTv = null;
    target.mTitle = null;
    target.mSubscribedSrl = null;
    target.mSubscribedMainFl = null;
    target.mLine = null;
  }
}

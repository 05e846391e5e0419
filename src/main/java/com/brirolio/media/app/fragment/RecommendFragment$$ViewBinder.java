/*
 * Puts the view with id recomm_recycler_view into RecommendFragment.mSubsRv on bind and sets it to
 * null on unbind, so the field is usable only between those two calls.
 */
package com.brirolio.media.app.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.brirolio.media.app.R;

public class RecommendFragment$$ViewBinder<T extends RecommendFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recomm_recycler_view, "field 'mSubsRv'");
    target.mSubsRv = finder.castView(view, R.id.recomm_recycler_view, "field 'mSubsRv'");
  }

  @Override public void unbind(T target) {
    target.mSubsRv = null;
  }
}

/*
 * Copies three views from an inflated layout into FistGuideFragment's fields on bind and sets them
 * back to null on unbind; bind has to run before the fragment reads mLogoLayout, mGuideLayout or
 * mTv.
 */
package com.brirolio.media.app.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brirolio.media.app.R;

public class FistGuideFragment$$ViewBinder<T extends FistGuideFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at once if an id is absent, and the quoted field name appears in its
    // error, so a layout without one of these ids cannot bind.
    view = finder.findRequiredView(source, R.id.long_ma_logo_layout, "field 'mLogoLayout'");
    target.mLogoLayout = finder.castView(view, R.id.long_ma_logo_layout, "field 'mLogoLayout'");
    view = finder.findRequiredView(source, R.id.first_guide_layout, "field 'mGuideLayout'");
    target.mGuideLayout = finder.castView(view, R.id.first_guide_layout, "field 'mGuideLayout'");
    view = finder.findRequiredView(source, R.id.long_ma_app_name, "field 'mTv'");
    target.mTv = finder.castView(view, R.id.long_ma_app_name, "field 'mTv'");
  }

  /**
   * After this the fragment's view fields are null and must not be read.
   */
  @Override public void unbind(T target) {
    target.mLogoLayout = null;
    target.mGuideLayout = null;
    target.mTv = null;
  }
}

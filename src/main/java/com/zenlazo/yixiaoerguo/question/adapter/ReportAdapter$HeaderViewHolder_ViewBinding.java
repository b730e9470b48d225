/*
 * Binds a report header holder to its layout. The constructor looks up sixteen views under source
 * by id, casts each to its declared widget class and stores it in the holder's matching field, and
 * unbind clears those fields again. The constructor runs once and unbind may then run at most
 * once, because a second unbind finds target already null and throws. Every lookup is required, so
 * a layout that lacks one of these ids, or has a view of another type under it, fails during
 * construction instead of leaving a field null.
 */
package com.zenlazo.yixiaoerguo.question.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.widget.CircularProgressView;

public final class ReportAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind runs; null afterwards marks the bindings as cleared.
   */
  private ReportAdapter.HeaderViewHolder target;

  @UiThread
  public ReportAdapter$HeaderViewHolder_ViewBinding(ReportAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name goes into the failure message when the view is missing or is not a
    // TextView.
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvScoreDes = Utils.findRequiredViewAsType(source, R.id.tv_score_des, "field 'tvScoreDes'", TextView.class);
    target.tvTellYou = Utils.findRequiredViewAsType(source, R.id.tv_tell_you, "field 'tvTellYou'", TextView.class);
    target.ivHonour = Utils.findRequiredViewAsType(source, R.id.iv_honour, "field 'ivHonour'", ImageView.class);
    // The four progress rings must be CircularProgressView instances, not just any View, or the
    // required lookup fails.
    target.cpv1 = Utils.findRequiredViewAsType(source, R.id.cpv_1, "field 'cpv1'", CircularProgressView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.cpv2 = Utils.findRequiredViewAsType(source, R.id.cpv_2, "field 'cpv2'", CircularProgressView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.cpv3 = Utils.findRequiredViewAsType(source, R.id.cpv_3, "field 'cpv3'", CircularProgressView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    target.cpv4 = Utils.findRequiredViewAsType(source, R.id.cpv_4, "field 'cpv4'", CircularProgressView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv4'", TextView.class);
    target.llCourses = Utils.findRequiredViewAsType(source, R.id.ll_courses, "field 'llCourses'", LinearLayout.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.llPresented = Utils.findRequiredViewAsType(source, R.id.llPresented, "field 'llPresented'", LinearLayout.class);
    target.llPresentedContainer = Utils.findRequiredViewAsType(source, R.id.llPresentedContainer, "field 'llPresentedContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ReportAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields are nulled, so a repeat call hits the check above
    // instead of running again.
    this.target = null;

    // Nulling each reference means the holder's fields no longer point at the views of its layout.
    target.tvScore = null;
    target.tvScoreDes = null;
    target.tvTellYou = null;
    target.ivHonour = null;
    target.cpv1 = null;
    target.tv1 = null;
    target.cpv2 = null;
    target.tv2 = null;
    target.cpv3 = null;
    target.tv3 = null;
    target.cpv4 = null;
    target.tv4 = null;
    target.llCourses = null;
    target.llContainer = null;
    target.llPresented = null;
    target.llPresentedContainer = null;
  }
}

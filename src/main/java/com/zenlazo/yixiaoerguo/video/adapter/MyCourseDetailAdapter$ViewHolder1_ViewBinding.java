/*
 * Binds the six views of a recorded or replay course row into the holder's fields, looking each
 * one up by id in the row view. unbind then clears those fields so the holder no longer refers to
 * the views.
 */
package com.zenlazo.yixiaoerguo.video.adapter;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlazo.yixiaoerguo.R;

public final class MyCourseDetailAdapter$ViewHolder1_ViewBinding implements Unbinder {
  private MyCourseDetailAdapter.ViewHolder1 target;

  /**
   * Each lookup throws an exception naming the field if source lacks the id or holds another view
   * class there, so the row layout must contain all six ids with these types.
   */
  @UiThread
  public MyCourseDetailAdapter$ViewHolder1_ViewBinding(MyCourseDetailAdapter.ViewHolder1 target, View source) {
    this.target = target;

    target.rlCourse = Utils.findRequiredViewAsType(source, R.id.rl_course, "field 'rlCourse'", RelativeLayout.class);
    target.flIvDownload = Utils.findRequiredViewAsType(source, R.id.fl_iv_download, "field 'flIvDownload'", FrameLayout.class);
    target.ivDownload = Utils.findRequiredViewAsType(source, R.id.iv_download, "field 'ivDownload'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tvTeacher'", TextView.class);
    target.tvReview = Utils.findRequiredViewAsType(source, R.id.tv_review, "field 'tvReview'", TextView.class);
  }

  @Override
  public void unbind() {
    MyCourseDetailAdapter.ViewHolder1 target = this.target;
    // A second unbind call throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlCourse = null;
    target.flIvDownload = null;
    target.ivDownload = null;
    target.tvName = null;
    target.tvTeacher = null;
    target.tvReview = null;
  }
}

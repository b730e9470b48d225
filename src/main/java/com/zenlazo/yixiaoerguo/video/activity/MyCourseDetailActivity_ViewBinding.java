/*
 * Binds views from a course-detail layout to fields of a MyCourseDetailActivity and later releases
 * them through ButterKnife's Unbinder. The constructor looks up each view by id under a root view
 * and assigns it to the matching field; unbind clears those fields and drops the activity
 * reference, and may succeed only once.
 */
package com.zenlazo.yixiaoerguo.video.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlazo.yixiaoerguo.R;

public class MyCourseDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind; null afterwards marks the bindings as cleared.
   */
  private MyCourseDetailActivity target;

  @UiThread
  public MyCourseDetailActivity_ViewBinding(MyCourseDetailActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set or the lookups
    // fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCourseDetailActivity_ViewBinding(MyCourseDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source, and typed lookups also fail on a class
    // mismatch; the quoted text names the field in that error.
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.rcCourseDetail = Utils.findRequiredViewAsType(source, R.id.rc_course_detail, "field 'rcCourseDetail'", RecyclerView.class);
    // Kept as a plain View, with no cast.
    target.headerFloating = Utils.findRequiredView(source, R.id.header_floating, "field 'headerFloating'");
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
    target.tvHeaderTime = Utils.findRequiredViewAsType(source, R.id.tv_header_time, "field 'tvHeaderTime'", TextView.class);
    target.llEntranceQQ = Utils.findRequiredViewAsType(source, R.id.ll_entrance_qq, "field 'llEntranceQQ'", LinearLayout.class);
    target.llEntranceFile = Utils.findRequiredViewAsType(source, R.id.ll_entrance_file, "field 'llEntranceFile'", LinearLayout.class);
    target.llEntranceExpress = Utils.findRequiredViewAsType(source, R.id.ll_entrance_express, "field 'llEntranceExpress'", LinearLayout.class);
    target.ivReviewFloating = Utils.findRequiredViewAsType(source, R.id.iv_review_floating, "field 'ivReviewFloating'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCourseDetailActivity target = this.target;
    // A second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the views be released along with the activity.
    target.rlRoot = null;
    target.rcCourseDetail = null;
    target.headerFloating = null;
    target.tvHeaderTitle = null;
    target.tvHeaderTime = null;
    target.llEntranceQQ = null;
    target.llEntranceFile = null;
    target.llEntranceExpress = null;
    target.ivReviewFloating = null;
  }
}

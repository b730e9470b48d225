/*
 * Binds the six views of a live course row (name, teacher, header, time, animated image and play
 * button) into the holder's fields by id. unbind then nulls them so the holder no longer keeps the
 * views.
 */
package com.zenlazo.yixiaoerguo.video.adapter;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlazo.yixiaoerguo.R;

public final class MyCourseDetailAdapter$ViewHolder2_ViewBinding implements Unbinder {
  private MyCourseDetailAdapter.ViewHolder2 target;

  /**
   * Every id must be present in source with the matching view class, or the lookup throws and
   * names the field that failed.
   */
  @UiThread
  public MyCourseDetailAdapter$ViewHolder2_ViewBinding(MyCourseDetailAdapter.ViewHolder2 target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tvTeacher'", TextView.class);
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'llHeader'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.btnPlay = Utils.findRequiredViewAsType(source, R.id.btn_play, "field 'btnPlay'", Button.class);
  }

  @Override
  public void unbind() {
    MyCourseDetailAdapter.ViewHolder2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind call fails the check above and throws.
    this.target = null;

    target.tvName = null;
    target.tvTeacher = null;
    target.llHeader = null;
    target.tvTime = null;
    target.ivImage = null;
    target.btnPlay = null;
  }
}

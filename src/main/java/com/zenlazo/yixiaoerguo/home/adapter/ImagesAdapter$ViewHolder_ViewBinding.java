/*
 * Puts the two views of an ImagesAdapter row into its holder fields when constructed, and clears
 * them in unbind. unbind runs only once: a second call finds target null and throws
 * IllegalStateException.
 */
package com.zenlazo.yixiaoerguo.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlazo.yixiaoerguo.R;

public final class ImagesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ImagesAdapter.ViewHolder target;

  @UiThread
  public ImagesAdapter$ViewHolder_ViewBinding(ImagesAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row has no view with this id or if the view is of another type.
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.ivCourseDetail = Utils.findRequiredViewAsType(source, R.id.iv_course_detail, "field 'ivCourseDetail'", ImageView.class);
  }

  @Override
  public void unbind() {
    ImagesAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContainer = null;
    target.ivCourseDetail = null;
  }
}

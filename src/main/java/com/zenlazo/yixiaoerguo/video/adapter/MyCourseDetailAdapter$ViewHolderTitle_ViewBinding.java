/*
 * Binds the single title text view of a section-title row by id and releases it on unbind; a
 * second unbind throws because the target is already cleared.
 */
package com.zenlazo.yixiaoerguo.video.adapter;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlazo.yixiaoerguo.R;

public final class MyCourseDetailAdapter$ViewHolderTitle_ViewBinding implements Unbinder {
  private MyCourseDetailAdapter.ViewHolderTitle target;

  @UiThread
  public MyCourseDetailAdapter$ViewHolderTitle_ViewBinding(MyCourseDetailAdapter.ViewHolderTitle target, View source) {
    this.target = target;

    // Throws, naming tvTitle, if the row layout lacks that id or holds another view class there.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    MyCourseDetailAdapter.ViewHolderTitle target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
